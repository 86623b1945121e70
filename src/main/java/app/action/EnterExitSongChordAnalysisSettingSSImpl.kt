/*
 * On enter, copies the song's analysis config (tempo magnitude, time signature, mixed-meter flag)
 * into the song state and records the current chord key as previousChordKey. On exit, it reruns
 * audio analysis only when the chord key now differs from that recorded key. Analysis errors are
 * stored as CoreError entries instead of failing the exit, and the analysis start is passed to
 * analysisQueueSS.applyFlag with false.
 */
package app.action

import app.audio3.FlagSetter
import app.audio3.StartStopControl
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

public class EnterExitSongChordAnalysisSettingSSImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector.analyzeAudioSS(),
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector.analysisQueueSS(),
) : EnterExitSongChordAnalysisSettingSS {

    override fun enter(): Completable {
        return enhanceCompletable(Completable.defer() { analyzeWithConfig() }, "EnterExitSongChordAnalysisSettingSS.entry")
    }

    override fun exit(): Completable {
        // 設定された解析設定と現在の状態を比較して解析が必要な場合のみ解析を行う。
        return enhanceCompletable(Completable.defer() { analyzeIfKeyChanged() }, "EnterExitSongChordAnalysisSettingSS.exit")
    }

    private fun analyzeAudio(): Completable {
        val source = analyzeAudioSS.start()
                .onErrorResumeNext(Function<Throwable, CompletableSource> { error ->
                    dispatchUpdate(this.store) {
                        it.errors.add(error as CoreError)
                    }
                })
        // The error-handled start is not returned directly; analysisQueueSS.applyFlag(source,
        // false) wraps it, and that result is what exit subscribes to.
        return analysisQueueSS.applyFlag(source, false)
    }

    private fun analyzeWithConfig(): CompletableSource {
        val analysisData = this.store.state().song.ralreRixData
        val config = analysisData?.analysisConfig
        if (analysisData == null || config == null) {
            // Thrown inside defer, so enter() itself returns normally and the error reaches
            // subscribers of the Completable.
            throw CoreError.AnalysisDataNotFound
        }
        return dispatchUpdate(this.store) {
            with (it.song) {
                setTempoMagnitude(config.tempoMagnitude)
                setTimeSignature(config.timeSignature)
                useMixedMeters = analysisData.useMixedMeters
                previousChordKey = chordKey.value as com.dalratix.kotlinmusiccomponentlib.Key
            }
        }
    }

    private fun analyzeIfKeyChanged(): CompletableSource {
        // 設定された key が前回の解析設定と違う場合のみ解析 SS を実行する。
        val song = this.store.state().song
        val previousKey = song.previousChordKey
                ?: return Completable.complete()
        val currentKey = song.chordKey.value
        // For example, entering with key C and leaving with key G runs analyzeAudio, while leaving
        // with C completes immediately.
        return if (currentKey == previousKey) Completable.complete() else analyzeAudio()
    }

}

package app.action

import app.audio3.FlagSetter
import app.audio3.StartStopControl
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.rx.function.i_2
import com.dalratix.sp_front.core.error.CoreError
import ze.b_2
import ze.f_2

public class EnterExitSongChordAnalysisSettingSSImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector.analyzeAudioSS(),
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector.analysisQueueSS(),
) : EnterExitSongChordAnalysisSettingSS {

    override fun enter(): b_2 {
        return enhanceCompletable(b_2.m() { analyzeWithConfig() }, "EnterExitSongChordAnalysisSettingSS.entry")
    }

    override fun exit(): b_2 {
        // 設定された解析設定と現在の状態を比較して解析が必要な場合のみ解析を行う。
        return enhanceCompletable(b_2.m() { analyzeIfKeyChanged() }, "EnterExitSongChordAnalysisSettingSS.exit")
    }

    private fun analyzeAudio(): b_2 {
        val source = analyzeAudioSS.start()
                .z(i_2<Throwable, f_2> { error ->
                    dispatchUpdate(this.store) {
                        // The cast throws ClassCastException for a failure that is not a
                        // CoreError, so only CoreError failures are added to errors.
                        it.errors.add(error as CoreError)
                    }
                })
        return analysisQueueSS.applyFlag(source, false)
    }

    private fun analyzeWithConfig(): f_2 {
        val analysisData = this.store.state().song.ralreRixData()
        val config = analysisData?.analysisConfig
        if (analysisData == null || config == null) {
            // With no analysis data or no config, entry fails here before any store update.
            throw CoreError.AnalysisDataNotFound
        }
        return dispatchUpdate(this.store) {
            with (it.song) {
                setTempoMagnitude(config.tempoMagnitude)
                setTimeSignature(config.timeSignature)
                setUseMixedMeters(analysisData.useMixedMeters())
                // The key held at entry is saved as the previous chord key.
                setPreviousChordKey(key().value())
            }
        }
    }

    private fun analyzeIfKeyChanged(): f_2 {
        // 設定された key が前回の解析設定と違う場合のみ解析 SS を実行する。
        val song = this.store.state().song
        val previousKey = song.useMelodySuppressor()
                ?: return b_2.j()
        val currentKey = song.key().value()
        // Analysis runs only when the current key differs from the previous key.
        return if (currentKey == previousKey) b_2.j() else analyzeAudio()
    }

}

/*
 * Analyzes the song's standard MIDI file when stop() is subscribed. In one store update it then
 * writes the result, a tempo map built from the result's tatum info and length, and the lyric
 * language that was used.
 */
package app.midi2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinsmfutilitylib.SMFAnalyzer
import com.dalratix.kotlinsmfutilitylib.SMFAnalyzerProtocol
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class ExecuteSMFAnalyze(
    store: AppStore = InjectorHolder.component().appStore(),
    smfAnalyzer: SMFAnalyzerProtocol = SMFAnalyzer(),
) : StopControl {
    /**
     * Built once but deferred, so each subscription rereads the URL and language and reruns the
     * analysis.
     */
    private val analysisAction = Completable.defer {
        val language = store.state().song.lyricLanguage
        // A missing URL fails with a logic error before the analyzer is called.
        val uri = store.state().song.smfURLForAnalysis()
            ?: return@defer Completable.error(
                LogicErrors.createLogicError("予め smfURLForAnalysis に解析対象のURLがセットされている想定です。")
            )
        val musicData = try {
            smfAnalyzer.analyze(uri, language, NoteValue.Sixteenth)
        } catch (t: Throwable) {
            // Any exception from the analyzer is replaced by FailedToAnalyzeSMF, so its own type
            // and message are lost.
            return@defer Completable.error(CoreError.FailedToAnalyzeSMF)
        }

        dispatchUpdate(store) {
            it.song.smfAnalysisResult = musicData
            val musicStructure = musicData.musicStructure
            it.song.tempoMap = (
                TempoMap.from(
                    musicStructure.tatumRelatedInfoSequence,
                    musicStructure.length
                )
            )
            it.song.previousLyricLanguage = language
        }
    }

    override fun stop(): Completable =
        enhanceCompletable(analysisAction, "ExecuteSMFAnalyzeSS.execute")
}

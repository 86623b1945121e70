/*
 * Loads the stored analysis data for a song and copies its tempo, time signature, key and beat
 * shift, along with a play-mode config, into the app state. It then records the chosen pattern id
 * for that song. The chain is applyContext, then stateWriter, then the repository load, then a
 * single dispatchUpdate. The pattern id is written through the LongSetter only after that update
 * completes.
 */
package app.audio3

import ca.AudioSongID as AudioSongId
import app.di.injector
import app.initial.MusicComponentApi
import app.model2.LongValue
import app.registration.LongSetter
import app.repository.AnalysisDataRepo
import app.repository.ArrangePatternRepo
import app.rx.enhanceCompletable
import app.ralrerix.AudioAnalysisData
import app.state.AppState
import app.store.AppStateStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.LogicError
import java.util.Optional
import io.reactivex.Completable

class AudioAnalysisDataToState(
        store: AppStateStore = injector.appStateStore(),
        analysisDataRepo: AnalysisDataRepo = injector.analysisDataRepo(),
        arrangePatternRepo: ArrangePatternRepo = injector.arrangePatternRepo(),
        initialValue: MusicComponentApi = injector.musicComponentApi(),
        arrangePatternConfigMaker: PlayModeProvider = injector.arrangePatternConfigMaker,
        updateAudioAnalysisDataSS: LongSetter = injector.longSetter()
) : ContextAction {
    /**
     * Each call to stateWriter calls load for the given id. The state is written only when that
     * load emits, inside flatMapCompletable.
     */
    private val stateWriter: (AudioSongId) -> Completable = { audioSongID ->
        analysisDataRepo.load(audioSongID)
                .flatMapCompletable { optAnalysisData: Optional<AudioAnalysisData> ->
                    val analysisData: AudioAnalysisData? = if (optAnalysisData.isPresent) optAnalysisData.get() else null
                    val analysisConfig = analysisData?.analysisConfig
                    val musicStructure = analysisData?.analyzedStructure

                    // An empty Optional or a missing config or structure throws inside
                    // flatMapCompletable, so the Completable fails before any state is written.
                    // After this check, all three values smart-cast to non-null.
                    if (analysisData == null || analysisConfig == null || musicStructure == null) {
                        throw LogicError.LogicError("AudioAnalysisData が取得できません")
                    }

                    // The key comes from the analyzed structure, and its type also selects the
                    // key-type value written below.
                    val originalKey = MusicStructureKeys.firstKey(musicStructure)
                    val patternConfig = arrangePatternConfigMaker.getPlayMode()

                    // All setters run in one update. The andThen means the pattern id is stored
                    // only if the update succeeds, so a failed update skips the id write.
                    dispatchUpdate(store) { appState: AppState ->
                        appState.song.setArrangePatternConfig(patternConfig)
                        appState.song.setTempoMagnitude(analysisConfig.tempoMagnitude)
                        appState.song.setTimeSignature(analysisConfig.timeSignature)
                        appState.song.setKeyTypeValue(initialValue.getKeyTypeValue(originalKey.type))
                        appState.song.keyHolder().set(originalKey)
                        // A missing beat shift becomes 0 within measurePositionRange; for example,
                        // a null beatShift gives LongValue(value = 0, defaultValue = 0).
                        appState.song.setBeatShift(LongValue(
                                range = analysisData.measurePositionRange,
                                value = analysisData.beatShift ?: 0,
                                defaultValue = 0))
                    }.andThen(updateAudioAnalysisDataSS.setLongValue(audioSongID, patternConfig.userSelectedPattern.id))
                }
    }

    /**
     * The label passed to enhanceCompletable identifies this chain.
     */
    override fun applyContext(audioSongID: AudioSongId): Completable {
        return enhanceCompletable(stateWriter(audioSongID), "AudioAnalysisDataToStateSS.write()")
    }

}

/*
 * Resizes the song display area and, for one combination of song state, also re-runs the score
 * analysis toggle after the resize. The state is read inside Completable.defer, so the branch is
 * picked at each subscription rather than when createScreenUseCase is called.
 */
package app.score

import app.di.InjectorHolder
import app.midi2.ToggleFactory
import app.model2.Progress
import app.model3.SPSize as SpSize
import app.rx.enhanceCompletable
import app.store.AppStore
import app.usecase3.Applier
import io.reactivex.Completable

internal class ChangeScoreScreenUC(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val analyzeSMFForScoreSS: ToggleFactory = InjectorHolder.injector.analyzeSMFForScoreSS(),
    private val changeSongDisplayAreaSizeUC: Applier = InjectorHolder.injector.changeSongDisplayAreaSizeUC(),
) : ChangeScreenUseCase {

    companion object {
        private fun computeScreenUseCase(self: ChangeScoreScreenUC, size: SpSize): Completable {
            return self.run {
                val state = store.currentState()
                when {
                    // The first three branches do the same plain resize; a later condition is
                    // checked only when all earlier ones are false.
                    state.song.let { it.beatIndexOfChordEditBubble == null && it.recommendedChords.isEnabled } ->
                        changeSongDisplayAreaSizeUC.apply(size)

                    state.song.let { it.lastEditedChords == null } ->
                        changeSongDisplayAreaSizeUC.apply(size)

                    state.song.let { it.audioSongPosition != Progress.processing } ->
                        changeSongDisplayAreaSizeUC.apply(size)

                    else -> {
                        // Reached only when a chord-edit bubble is set or recommended chords are
                        // off, lastEditedChords is non-null and audioSongPosition is processing;
                        // only this path runs createToggle, strictly after the resize completes.
                        val setNewSize = changeSongDisplayAreaSizeUC.apply(size)
                        val updateBeatIndexes = analyzeSMFForScoreSS.createToggle()
                        Completable.concat(
                            listOf(
                                setNewSize,
                                updateBeatIndexes,
                            )
                        ).enhanceCompletable("ChangeScoreScreenUC")
                    }
                }
            }
        }
    }

    override fun createScreenUseCase(size: SpSize) = Completable.defer {
        computeScreenUseCase(this, size)
    }
}

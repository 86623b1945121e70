/*
 * Selects a song and then runs follow-up steps that depend on the app's mode stack. move() does
 * nothing unless some step of the stack lies in the SongSelectMenu segment. When it does act, it
 * selects the track, pauses the playlist, clears the selection, and calls play() if playback was
 * running beforehand. add() and remove() run move() and then either hide search or add SongMain.
 * Both follow-ups are deferred, so they read the mode stack only after move() has finished. If the
 * selection chain fails, the pause and the clear run again and the original error is passed on.
 */
package app.usecase3

import app.navigation.ItemObservables as ObserveUseCase
import app.state.hasStepInSegment
import app.state.lastStep
import app.store.AppStore
import app.store.dispatchUpdate
import app.audio.SongRef
import app.di.InjectorHolder
import app.model3.AppMode
import app.rx.enhanceCompletable as reportLabel
import app.song.PlaybackState2 as PlaybackState
import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.usecase3.PlaylistController as ChangeSongModeUseCase
import app.usecase3.Transport as PlaylistUC
import app.usecase3.LoopControl as PlayUseCase
import app.usecase3.VisibilityControl as VisibilityUseCase

class SelectSongUseCase(
    private val changeSongModeUC: ChangeSongModeUseCase = InjectorHolder.injector().changeSongModeUC(),
    private val playlistUC: PlaylistUC = InjectorHolder.injector().playlistUC(),
    private val store: AppStore = InjectorHolder.injector().store(),
    private val playUC: PlayUseCase = InjectorHolder.injector().playUC(),

    private val changeAppModeUC: ObserveUseCase = InjectorHolder.injector().changeAppModeUC(),
    private val endSearchSongUC: VisibilityUseCase = InjectorHolder.injector().endSearchSongUC(),


    ) : QueueEditor {

    /**
     * After the selection, search is hidden unless the top step of the mode stack is
     * SongSelectBralaNoAuthentication.
     */
    override fun add(songID: SongRef): Completable =
        Completable.concat(
            listOf(
                move(songID),
                Completable.defer { endSearchIfNeeded() },
            )
        ).reportLabel("selectSongUC.selectSongAndExitSearch")

    /**
     * After the selection, SongMain is added unless the top step of the mode stack is
     * SongSelectBralaNoAuthentication.
     */
    override fun remove(songID: SongRef) =
        Completable.concat(
            listOf(
                move(songID),
                Completable.defer { moveToSongMainIfNeeded() },
            )
        ).reportLabel("selectSongUC.selectSongAndMoveToSongMain")


    override fun move(songID: SongRef): Completable =
        Completable.defer {
            buildSelectSongFlow(songID)
        }.reportLabel(
            "SelectSongUC.select songID $songID"
        )

    /**
     * Deferred, so canPlay is evaluated only when this step is reached in the chain, which is
     * after the selection has changed and been cleared.
     */
    fun play() =
        Completable.defer { playIfNeeded() }

    /**
     * Sets musicLibrary's selected entry to null. Both the success path and the error path of the
     * select flow use it.
     */
    fun clearSelection(): Completable = dispatchUpdate(store) { it.song().musicLibrary.setSelected(null) }


    /**
     * The song is changed only when some step of the mode stack lies in the SongSelectMenu
     * segment; otherwise Completable.complete() is returned.
     */
    private fun buildSelectSongFlow(songID: SongRef): CompletableSource {

        val state = store.current
        val steps = state.appMode.steps

        // If no step of the stack lies in SongSelectMenu, the flow completes without selecting
        // anything. The follow-ups in add() and remove() still run, because concat carries on
        // after a completed step.
        val songSelect = steps.hasStepInSegment(AppMode.SongSelectMenu)
        if (!songSelect) {
            return Completable.complete()
        }

        // The playback state is captured before selectTrack and pause run, so it is the state
        // before the change that decides whether play() is chained.
        val shouldPlay = state.song().playbackState() == PlaybackState.Playing

        return changeSongModeUC.selectTrack(songID)
            .andThen(playlistUC.pause())
            .andThen(clearSelection())
            .andThen(
                when {
                    shouldPlay -> play()
                    else -> Completable.complete()
                }
            ).onErrorResumeNext {
                // On failure restore the playlist and clear the selection, then pass the error on
                error ->
                playlistUC.pause()
                    .andThen(
                        clearSelection(),
                    )
                    .andThen(
                        Completable.error(error)
                    )
            }
    }


    private fun endSearchIfNeeded(

    ): CompletableSource {
        val current = store.current.appMode.steps.lastStep()

        // Search stays visible only when the top of the stack is SongSelectBralaNoAuthentication.
        // For any other top step it is hidden.
        if (current == AppMode.SongSelectBralaNoAuthentication) {
            return Completable.complete()
        }
        return endSearchSongUC.setVisible(false)
    }

    private fun moveToSongMainIfNeeded(

    ): CompletableSource {
        val current = store.current.appMode.steps.lastStep()
        if (
            current == AppMode.SongSelectBralaNoAuthentication
        )
            // The same top-step exception as for search: in SongSelectBralaNoAuthentication, no
            // SongMain step is added.
            return Completable.complete()

        return changeAppModeUC.observeAdded(
            AppMode.SongMain,
        )
    }

    private fun playIfNeeded(): CompletableSource {
        val state = store.current
        val shouldPlay: Boolean =
            state
                .song()
                .canPlay(
                    state.song().song,
                    state.instrumentSpec()
                )

        // When canPlay reports false for the current song and instrument spec, the step completes
        // with no further call.
        if (shouldPlay == false) return Completable.complete()

        return playUC.stop()
    }
}

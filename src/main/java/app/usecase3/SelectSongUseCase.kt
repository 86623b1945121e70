package app.usecase3

import appmode.ObserveUseCase
import app.state.hasStepInSegment
import app.state.lastStep
import app.store.AppStore
import app.store.dispatchUpdate
import app.audio.SongRef
import app.di.InjectorHolder
import app.model3.AppMode
import rx.reportLabel
import app.song.PlaybackState
import ze.b_2
import ze.f_2

/**
 * Selects a song, then either hides song search or adds SongMain, depending on which entry point
 * is called.
 */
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
    override fun add(songID: SongRef): b_2 =
        b_2.k(
            listOf(
                move(songID),
                b_2.m { endSearchIfNeeded() },
            )
        ).reportLabel("selectSongUC.selectSongAndExitSearch")

    /**
     * After the selection, SongMain is added unless the top step of the mode stack is
     * SongSelectBralaNoAuthentication.
     */
    override fun remove(songID: SongRef) =
        b_2.k(
            listOf(
                move(songID),
                b_2.m { moveToSongMainIfNeeded() },
            )
        ).reportLabel("selectSongUC.selectSongAndMoveToSongMain")


    override fun move(songID: SongRef): b_2 =
        b_2.m {
            buildSelectSongFlow(songID)
        }.reportLabel(
            "SelectSongUC.select songID $songID"
        )

    fun play() =
        b_2.m { playIfNeeded() }

    fun clearSelection(): b_2 = dispatchUpdate(store) { it.song().selectedItem().setValue(null) }


    /**
     * The song is changed only when some step of the mode stack lies in the SongSelectMenu
     * segment; otherwise b_2.j() is returned.
     */
    private fun buildSelectSongFlow(songID: SongRef): f_2 {

        val state = store.current
        val steps = state.appMode().stack()

        val songSelect = hasStepInSegment(steps, AppMode.SongSelectMenu)
        if (!songSelect) {
            return b_2.j()
        }

        // Read before the change steps are chained, so play() is added only if something was
        // playing when the song was selected. play() still checks canPlay itself.
        val shouldPlay = state.song().playbackState() == PlaybackState.Playing

        // The order is: change the song, refresh the playlist, clear the selection, then play if
        // needed.
        return changeSongModeUC.change(songID)
            .e(playlistUC.refresh())
            .e(clearSelection())
            .e(
                when {
                    shouldPlay -> play()
                    else -> b_2.j()
                }
            ).z {
                // On failure restore the playlist and clear the selection, then pass the error on
                error ->
                playlistUC.restore()
                    .e(
                        clearSelection(),
                    )
                    .e(
                        b_2.v(error)
                    )
            }
    }


    private fun endSearchIfNeeded(

    ): f_2 {
        val current = lastStep(store.current.appMode().stack())

        if (current == AppMode.SongSelectBralaNoAuthentication) {
            return b_2.j()
        }
        return endSearchSongUC.setVisible(false)
    }

    private fun moveToSongMainIfNeeded(

    ): f_2 {
        val current = lastStep(store.current.appMode().stack())
        if (
            current == AppMode.SongSelectBralaNoAuthentication
        )
            return b_2.j()

        return changeAppModeUC.observeAdded(
            AppMode.SongMain,
        )
    }

    /**
     * Plays only when song state reports that the selected song ID can be played with the current
     * instrument spec.
     */
    private fun playIfNeeded(): f_2 {
        val state = store.current
        val shouldPlay: Boolean =
            state
                .song()
                .canPlay(
                    state.songSelect().selectedSongID(),
                    state.instrumentSpec()
                )

        if (shouldPlay == false) return b_2.j()

        return playUC.play()
    }
}

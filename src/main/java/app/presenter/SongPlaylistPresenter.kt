package app.presenter

import ze.o_2
import xf.c_2
import app.action2.ActionType
import app.action2.SPAction
import presentation.process
import app.autofire.StateSource
import app.disposable.a_2
import qf.a
import app.rx.function.i_2
import app.rx.function.k_2
import app.usecase3.StepControl
import app.usecase3.Transport
import ze.n_2

/**
 * Three subscriptions on actions, one per action type, each held in disposables. Every pushed
 * SPAction is tested by all three filters.
 */
class SongPlaylistPresenter(
        playlistUC: Transport,
        transportSongPlaylistUC: StepControl
) : StateSource {

    private val actions = c_2.p1<SPAction>()
    override fun currentState(): o_2<SPAction> {
        return actions
    }

    private val disposables = a_2()

    init {
        actions.j0(PlayActionFilter)
                .z(PlayPlaylistMapper(playlistUC))
                .N0()
                .a(disposables)

        actions.j0(NextActionFilter)
                .z(NextSongMapper(transportSongPlaylistUC))
                .N0()
                .a(disposables)

        actions.j0(PreviousActionFilter)
                .z(PreviousSongMapper(transportSongPlaylistUC))
                .N0()
                .a(disposables)
    }

    /**
     * Matches PlaylistToggleRepeat. Each such action resumes the transport.
     */
    private object PlayActionFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.PlaylistToggleRepeat
        }
    }

    private class PlayPlaylistMapper constructor(private val transport: Transport) : i_2<SPAction, n_2<*>> {
        override fun apply(action: SPAction): n_2<*> {
            return this.transport.resume().process().M()
        }
    }

    /**
     * Matches PlaylistPreviousSong. Each such action calls stepControl.previous().
     */
    private object NextActionFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.PlaylistPreviousSong
        }
    }

    private class NextSongMapper constructor(transportSongPlaylistUC: StepControl) : i_2<SPAction, n_2<*>> {

        private val stepControl: StepControl = transportSongPlaylistUC

        override fun apply(action: SPAction): n_2<*> {
            return this.stepControl.previous().process().M()
        }
    }

    /**
     * Matches PlaylistNextSong. Each such action calls stepControl.setEnabled(false).
     */
    private object PreviousActionFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.PlaylistNextSong
        }
    }

    private class PreviousSongMapper constructor(transportSongPlaylistUC: StepControl) : i_2<SPAction, n_2<*>> {

        private val stepControl: StepControl = transportSongPlaylistUC

        override fun apply(action: SPAction): n_2<*> {
            return this.stepControl.setEnabled(false).process().M()
        }
    }
}

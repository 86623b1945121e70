/*
 * Routes playlist actions pushed through the returned Observer into three pipelines over one
 * PublishSubject. Each pipeline selects one ActionType and calls a Transport or StepControl method
 * via concatMap, so the calls within one pipeline run one after another. As written,
 * PlaylistToggleRepeat calls Transport.resume, PlaylistPreviousSong calls StepControl.previous,
 * and PlaylistNextSong calls StepControl.setEnabled(false). All subscriptions are collected in one
 * CompositeDisposable.
 */
package app.presenter

import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.process
import app.autofire.StateSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.usecase3.StepControl
import app.usecase3.Transport
import io.reactivex.ObservableSource

class SongPlaylistPresenter(
        playlistUC: Transport,
        transportSongPlaylistUC: StepControl
) : StateSource {

    private val actions = PublishSubject.create<SPAction>()
    override fun currentState(): Observer<SPAction> {
        return actions
    }

    private val disposables = CompositeDisposable()

    /**
     * The pipelines are independent: an action matching one filter is ignored by the other two,
     * and an error in one ends only that pipeline while the subject keeps feeding the others.
     */
    init {
        actions.filter(PlayActionFilter)
                .concatMap(PlayPlaylistMapper(playlistUC))
                .subscribe()
                .addTo(disposables)

        actions.filter(NextActionFilter)
                .concatMap(NextSongMapper(transportSongPlaylistUC))
                .subscribe()
                .addTo(disposables)

        actions.filter(PreviousActionFilter)
                .concatMap(PreviousSongMapper(transportSongPlaylistUC))
                .subscribe()
                .addTo(disposables)
    }

    private object PlayActionFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.PlaylistToggleRepeat
        }
    }

    /**
     * The action's contents are not read; only its type, already checked by PlayActionFilter,
     * decides whether resume runs.
     */
    private class PlayPlaylistMapper constructor(private val transport: Transport) : Function<SPAction, ObservableSource<*>> {
        override fun apply(action: SPAction): ObservableSource<*> {
            return this.transport.resume().process().toObservable<Any>()
        }
    }

    private object NextActionFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.PlaylistPreviousSong
        }
    }

    /**
     * Holds the same StepControl instance as PreviousSongMapper, so both pipelines act on one
     * object.
     */
    private class NextSongMapper constructor(transportSongPlaylistUC: StepControl) : Function<SPAction, ObservableSource<*>> {

        private val stepControl: StepControl = transportSongPlaylistUC

        override fun apply(action: SPAction): ObservableSource<*> {
            return this.stepControl.previous().process().toObservable<Any>()
        }
    }

    private object PreviousActionFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.PlaylistNextSong
        }
    }

    private class PreviousSongMapper constructor(transportSongPlaylistUC: StepControl) : Function<SPAction, ObservableSource<*>> {

        private val stepControl: StepControl = transportSongPlaylistUC

        /**
         * Ignores the action and always passes false to setEnabled.
         */
        override fun apply(action: SPAction): ObservableSource<*> {
            return this.stepControl.setEnabled(false).process().toObservable<Any>()
        }
    }
}

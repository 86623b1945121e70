/*
 * Changes the song display mode from actions that callers push into a subject. Only SetDisplayMode
 * actions are kept, and each action's long value is converted by LongToEnumConverter into a
 * SongDisplayMode. That mode is handed to the Applier2 use case, and concatMap runs the calls one
 * at a time in arrival order. The subscription is made once in init and held in disposables.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.withErrorHandling
import app.model3.SongDisplayMode
import app.usecase3.Applier2
import io.reactivex.rxkotlin.addTo

class SongDisplayModePresenter(changeSongDisplayModeUC: Applier2) : StateSource {
        private object DisplayModeActionFilter: io.reactivex.functions.Predicate<SPAction> {
            override fun test(it: SPAction): Boolean = it.type == ActionType.SetDisplayMode
        }

        private object DisplayModeMapper: io.reactivex.functions.Function<SPAction, SongDisplayMode> {
            /**
             * Every SetDisplayMode action must carry a long value, because the !! operators throw
             * otherwise.
             */
            override fun apply(it: SPAction): SongDisplayMode =
                LongToEnumConverter.convertLongValue(it.value!!.longValue!!)
        }

        private class ChangeDisplayModeMapper(private val changeSongDisplayModeUC: Applier2):
            io.reactivex.functions.Function<SongDisplayMode, io.reactivex.ObservableSource<*>> {
            /**
             * The next mode change is not started until this Observable completes, because
             * concatMap queues the returned sources.
             */
            override fun apply(it: SongDisplayMode): io.reactivex.ObservableSource<*> =
                changeSongDisplayModeUC.apply(it).withErrorHandling().toObservable<Any>()
        }

        private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
        private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * This is the same subject typed as an Observer, so whatever callers push through
     * currentState() feeds the pipeline built in init.
     */
    private val state: io.reactivex.Observer<SPAction> = actionSubject

    override fun currentState(): io.reactivex.Observer<SPAction> = state

    init {
            actionSubject
                .filter(DisplayModeActionFilter)
                .map(DisplayModeMapper)
                .concatMap(ChangeDisplayModeMapper(changeSongDisplayModeUC))
                .subscribe()
                .addTo(disposables)
        }
    }

/*
 * Turns quick-start toggle actions into calls to MuteToggle.toggle(). Actions sent through the
 * Observer returned by currentState() are filtered by type, and concatMap runs one toggle per
 * match, each after the previous one finishes.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase3.MuteToggle
import io.reactivex.rxkotlin.addTo

class MidiSongQuickStartHandler(changeMIDISongQuickStartUC: MuteToggle) : StateSource {

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject.filter(QuickStartFilter)
                .concatMap(QuickStartToggleMapper(
                    changeMIDISongQuickStartUC
                ))
                .subscribe().addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    private object QuickStartFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ToggleQuickStart
        }
    }

    class QuickStartToggleMapper(private val changeMIDISongQuickStartUC: MuteToggle) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<*> {
            // The payload is ignored, and each ToggleQuickStart action produces its own toggle()
            // call. Duplicate actions are not collapsed, so two actions mean two calls.
            return SerialProcessor.process(changeMIDISongQuickStartUC.toggle()).toObservable<Any>()
        }
    }

}

/*
 * Runs a playback command each time an ExecuteMidieditSetup action is pushed into the subject from
 * currentState. The one chain in init filters by type, never reads the action's payload, and
 * through concatMap starts each SerialProcessor-wrapped play() only after the previous one has
 * finished.
 */
package app.presenter

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase3.PlaybackCommands
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class MidiEditEffects2(executeMIDIEditUC: PlaybackCommands) : StateSource {

    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        actionSubject
            .filter(MidiEditActionFilter)
            .concatMap(ExecuteMidiEditMapper(executeMIDIEditUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }

    object MidiEditActionFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ExecuteMidieditSetup
        }
    }

    /**
     * Every matching action makes a new play() call, so two actions in a row queue two plays
     * rather than one.
     */
    class ExecuteMidiEditMapper(private val executeMIDIEditUC: PlaybackCommands) :
        Function<SPAction, ObservableSource<*>> {
        override fun apply(value: SPAction): ObservableSource<*> {
            return SerialProcessor.process(executeMIDIEditUC.play()).toObservable<Any>()
        }
    }

}

/*
 * Turns four MIDI edit action types, pushed into the subject from currentState, into use case
 * calls. Save and overwrite both call setEnabled, with false and true, cancel calls cancel, and a
 * file name change passes the action's string to search. Each type has its own chain, so concatMap
 * orders work only within one type, and calls of different types are not ordered against each
 * other.
 */
package app.presenter

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.CancellableSwitch
import app.usecase3.SearchControl
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class MidiEditConfirmEffects constructor(
    saveMIDIEditUC: CancellableSwitch,
    changeMIDIEditFileNameUC: SearchControl
) : StateSource {

    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()

    /**
     * Holds the four subscriptions made in init.
     */
    private val disposables = CompositeDisposable()

    init {
        // Save passes false and overwrite passes true to the same setEnabled call, and that
        // boolean is the only difference between the two paths.
        actionSubject
            .filter { action ->
                action.type == ActionType.ExecuteMidieditSave
            }
            .concatMap { oden ->
                saveMIDIEditUC.setEnabled(false)
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { action ->
                action.type == ActionType.ExecuteMidieditOverwrite
            }
            .concatMap { oden ->
                saveMIDIEditUC.setEnabled(true)
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { action ->
                action.type == ActionType.ExecuteMidieditCancel
            }
            .concatMap { oden ->
                saveMIDIEditUC.cancel()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // The !! on value10 and stringValue throws when the action carries no string. The error
        // ends only this chain, so the other three stay subscribed.
        actionSubject
            .filter { action ->
                action.type == ActionType.ChangeMidieditFileName
            }
            .concatMap { oden ->
                changeMIDIEditFileNameUC.search(oden.value10!!.stringValue!!)
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }
}

/*
 * Runs executeMIDIEditUC.pause() through SerialProcessor whenever an ExecuteMidieditDelete action
 * arrives on the subject returned by currentState. concatMap makes each run wait until the
 * previous one completes, and all other action types are ignored.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase3.PlaybackCommands
import io.reactivex.rxkotlin.addTo

class MidiEditEffects3(executeMIDIEditUC: PlaybackCommands) : StateSource {
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    init {
        actionSubject
            .filter { action -> action.type == ActionType.ExecuteMidieditDelete }
            .concatMap { _ ->
                SerialProcessor
                    .process(executeMIDIEditUC.pause())
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject
}

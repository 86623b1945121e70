/*
 * Turns SetSpeakerMode actions into speaker mode changes. The int payload is mapped through
 * SwitchMode.findSpeakerMode and handed to EnqueueControl.enqueue. concatMap keeps the enqueues in
 * arrival order.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.findSpeakerMode
import app.settings7.SwitchMode
import app.usecase2.EnqueueControl
import io.reactivex.rxkotlin.addTo

class SpeakerModeEffects(
    changeSpeakerModeUC: EnqueueControl
) : StateSource {
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Action payload value -> speaker mode -> enqueue the change
        actionSubject
            .filter { it.type == ActionType.SetSpeakerMode }
            .map { it.value!!.intValue!! }
            .map { SwitchMode.findSpeakerMode(it) }
            .concatMap {
                changeSpeakerModeUC.enqueue(it)
                    .process()
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}

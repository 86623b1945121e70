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
            .j0 { it.type == ActionType.SetSpeakerMode }
            .x0 { it.payload!!.intValue!! }
            .x0 { SwitchMode.findSpeakerMode(it) }
            .z {
                // Gets whatever findSpeakerMode returned for the int payload; a null payload or
                // intValue throws at the !! before this point.
                changeSpeakerModeUC.enqueue(it)
                    .process()
                .M()
            }
            .N0()
            .a(disposables)
    }
}

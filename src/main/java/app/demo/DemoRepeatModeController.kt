/*
 * Listens for SetDemoRepeatMode actions pushed into actionSubject. It converts each action's
 * integer value to a repeat mode and applies the modes in order through the change use case.
 */
package app.demo

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.demo2.ChangeDemoRepeatModeUC
import app.settings7.RepeatMode as VoiceMode
import io.reactivex.rxkotlin.addTo

class DemoRepeatModeController(
    changeDemoRepeatModeUC: ChangeDemoRepeatModeUC
) : StateSource {

    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        val d1 = actionSubject
            .filter { it.type == ActionType.SetDemoRepeatMode }
            .map { action ->
                VoiceMode.fromValue(action.value10!!.intValue!!)!!
            }
            .concatMap { mode ->
                changeDemoRepeatModeUC.change(mode).process().toObservable<Any>()
            }
            .subscribe()
        d1.addTo(disposables)
    }
}

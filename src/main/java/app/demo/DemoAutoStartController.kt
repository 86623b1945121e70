/*
 * Turns actions pushed into actionSubject through currentState() into demo auto-start work. The
 * first chain takes only SetDemoAutoStart actions, maps each to a SleepTimer and applies it
 * through the change use case. The second chain runs the trigger update for any action. Disposing
 * disposables stops both subscriptions.
 */
package app.demo

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.demo2.DemoAutoStartTrigger
import app.demo2.DemoAutoStartUseCase
import app.demo4.SleepTimer
import app.mapping.findByValue
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

class DemoAutoStartController(
    changeDemoAutoStartUC: DemoAutoStartUseCase,
    demoAutoStartTriggerUC: DemoAutoStartTrigger
) : StateSource {

    /**
     * A PublishSubject does not replay, so only actions sent after both chains subscribe in init
     * reach them.
     */
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // This expects each SetDemoAutoStart action to carry value10 with a non-null intValue.
        // concatMap waits for one change to finish before starting the next, so changes apply in
        // the order they arrive.
        val d1 = actionSubject
            .filter { it.type == ActionType.SetDemoAutoStart }
            .map { action ->
                SleepTimer.findByValue(action.value10!!.intValue!!)
            }
            .concatMap { t ->
                changeDemoAutoStartUC.change(t).process().toObservable<Any>()
            }
            .subscribe()
        d1.addTo(disposables)

        // Reacts to every action, not only the auto-start ones
        val d2 = actionSubject
            .throttleLatest(5, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap { demoAutoStartTriggerUC.update().process().toObservable<Any>() }
            .subscribe()
        d2.addTo(disposables)
    }
}

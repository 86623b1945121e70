/*
 * Restarts a countdown each time update() is called and runs the auto-start judge when the
 * countdown ends. The countdown length is the sleep timer in the store's demo auto-start settings,
 * and it runs on the injected scheduler. When the timer is Off, no countdown starts and the judge
 * is not called. The subscription is made once, in the constructor.
 */
package app.demo2

import app.demo4.SleepTimer
import app.di.injector
import app.rx.enhanceCompletable
import app.holder.fromTask as completableOf
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo

internal class DemoAutoStartTriggerUC(
    store: AppStore = injector.store,
    scheduler: Scheduler = injector.scheduler,
    demoPlayAutoStartJudgeSS: AutoStartJudge = injector.autoStartJudge
) : DemoAutoStartTrigger {
    private val updateSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val sub = io.reactivex.disposables.CompositeDisposable()

    init {
        // switchMap drops any pending countdown when a new signal arrives, so only the latest
        // update() can reach the judge.
        updateSubject.switchMap {
            val demo = store.state.demo
            if (demo.autoStart.sleepTimer == SleepTimer.Off) {
                Observable.empty()
            } else {
                Observable.timer(
                    demo.autoStart.sleepTimer.toSeconds(),
                    demo.autoStart.sleepTimer.unit,
                    scheduler)
            }
        }.flatMapCompletable {
            demoPlayAutoStartJudgeSS.judge()
        }.subscribe().addTo(sub)
    }

    /**
     * The signal is pushed only when the returned Completable is subscribed, not when update() is
     * called.
     */
    override fun update(): Completable {
        val event = enhanceCompletable(completableOf {
            updateSubject.onNext(Unit)
        }, "DemoAutoStartTriggerUC.update")
        return event
    }
}

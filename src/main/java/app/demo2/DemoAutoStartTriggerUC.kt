package app.demo2

import app.demo4.SleepTimer
import app.di.injector
import app.rx.enhanceCompletable
import app.rxutil.completableOf
import app.store.AppStore
import ze.b_2
import ze.k_2
import ze.p_2

internal class DemoAutoStartTriggerUC(
    store: AppStore = injector.store,
    scheduler: p_2 = injector.scheduler,
    demoPlayAutoStartJudgeSS: AutoStartJudge = injector.autoStartJudge
) : DemoAutoStartTrigger {
    /**
     * Each value pushed here starts one wait and then one judge run in the chain set up below.
     */
    private val updateSubject = xf.c_2.p1<Unit>()
    private val sub = af.a_2()

    init {
        qf.a_2.a(updateSubject.U0 {
            val demo = store.state.demo
            // With the sleep timer Off, the timer's seconds and unit are not used at all.
            if (demo.autoStart.sleepTimer == SleepTimer.Off) {
                k_2.g0()
            } else {
                k_2.f1(
                    demo.autoStart.sleepTimer.toSeconds(),
                    demo.autoStart.sleepTimer.unit,
                    scheduler)
            }
        }.o0 {
            // judge() calls update() again on every refusal path, so each refusal re-arms this
            // wait and auto-start is re-checked later.
            demoPlayAutoStartJudgeSS.judge()
        }.D(), sub)
    }

    /**
     * Only emits into the subject; the waiting and judging happen in the chain built in init.
     */
    override fun update(): b_2 {
        val event = enhanceCompletable(completableOf {
            updateSubject.g(Unit)
        }, "DemoAutoStartTriggerUC.update")
        return event
    }
}

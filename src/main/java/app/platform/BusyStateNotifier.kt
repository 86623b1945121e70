package app.platform

import app.dialog.BusyStateSource
import xf.c_2
import ze.Observable
import ze.Scheduler

/**
 * Every call to busyState derives from the single busySubject created here.
 */
internal class BusyStateNotifier(private val notifyScheduler: Scheduler) : BusyStateSource {

    private val busySubject: c_2<Boolean> = c_2.p1()

    override fun busyState(): Observable<Boolean> = busySubject.B0(notifyScheduler)
}

/*
 * Exposes a Boolean busy-state stream whose values reach subscribers on the scheduler passed in at
 * construction.
 */
package app.platform

import app.dialog.BusyStateSource
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Scheduler

internal class BusyStateNotifier(private val notifyScheduler: Scheduler) : BusyStateSource {

    private val busySubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun busyState(): Observable<Boolean> = busySubject.observeOn(notifyScheduler)
}

/*
 * Turns update requests into delayed auto-start signals for the demo. Each update call pushes a
 * value into a subject, and together with the app state the judge decides whether auto start is
 * scheduled, while the demo's auto-start setting picks the delay. A scheduled request starts a
 * one-shot timer on the given scheduler, and an unscheduled one starts nothing. Because each
 * request replaces the previous timer, only the most recent timer can fire onto triggers.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.switchLatest
import io.reactivex.subjects.PublishSubject

import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.AutoStartScheduleTimerJudge
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.VariousPlayStatusForDemo
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

import java.util.concurrent.TimeUnit

class DemoAutoStartTriggerUCImpl(
    appStateStore: Store<AppState>,
    autoStartScheduleTimerJudge: AutoStartScheduleTimerJudge,
    variousPlayStatusForDemo: VariousPlayStatusForDemo,
    scheduler: Scheduler
) : DemoAutoStartTriggerUC {
    /**
     * Replaced in init, so subscribers always get the timer stream, never this empty one.
     */
    override var triggers: Observable<Unit> = Observable.empty()

    /**
     * Lazy: nothing is pushed until the returned Completable is subscribed. The push is lost if no
     * one is subscribed to triggers at that moment.
     */
    override fun update(): Completable {
        return Completable.create { observer ->
            triggerSubject.onNext(Unit)
            observer.onComplete()
        }
    }

    private val triggerSubject = PublishSubject.create<Unit>()

    init {
        val scheduleTrigger = MediaSessionCompat.b6(triggerSubject, appStateStore.observe())
            .map { (_, appState) ->
                Pair(
                    autoStartScheduleTimerJudge.shouldAutoStart(appState, variousPlayStatusForDemo),
                    appState.demo.autoStart
                )
            }

        // Only the latest schedule counts; a new trigger replaces a pending timer
        triggers = scheduleTrigger
            .map { (isScheduled, autoStart) ->
                if (isScheduled) {
                    // Delay in seconds for each auto start setting, in declaration order
                    val time: Long = when (autoStart.ordinal) {
                        0 -> 0L
                        1 -> 30L
                        2 -> 60L
                        3 -> 300L
                        4 -> 600L
                        5 -> 900L
                        else -> throw IllegalArgumentException()
                    }

                    // For ordinal 2 the delay is 60, so the first tick comes after 60 seconds and
                    // take(1) then completes the timer.
                    Observable.interval(time, time, TimeUnit.SECONDS, scheduler)
                        .filter { it >= 0L }
                        .take(1)
                } else {
                    // Switching to this empty stream cancels any pending timer, so an unscheduled
                    // state stops an earlier countdown.
                    Observable.empty<Long>()
                }
            }
            .switchLatest()
            .map { Unit }
    }
}

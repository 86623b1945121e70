/*
 * Turns taps into a tempo: tap restarts a reset timer, stores the tap time in a two-entry window
 * and, from the second tap on, returns beats per minute from the gap between the stored taps. If
 * no tap arrives within the timer's interval, reset clears the count and the window, so the next
 * tap starts over.
 */
package app.di

import app.crypto2.CurrentTimeGettable
import app.crypto2.SystemCurrentTime
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

class TapTempo(
    timerScheduler: io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.computation(),
    ucScheduler: io.reactivex.Scheduler = injector.getUcScheduler(),
    private val currentTimeGettable: CurrentTimeGettable = SystemCurrentTime()
) : TapTempoSource {
    private val minTapCount = 2
    private val tapWindow = 2
    /**
     * Sets the idle timeout: 60 / 32 * 1000 gives 1875 ms before a pause ends the tapping.
     */
    private val defaultBpm = 32.0

    private var tapCount = 0L
    private var tapTimes = mutableListOf<Date>()
    private val updateSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        val resetTimer = io.reactivex.Observable
            .timer(getDefaultIntervalMillis(), TimeUnit.MILLISECONDS, timerScheduler)
            .observeOn(ucScheduler)
            .ignoreElements()

        // Every tap restarts the timer; once it runs out without a new tap, the count is reset.
        val disposable = updateSubject
            .switchMap { _: Unit -> resetTimer.doOnComplete { reset() }.toObservable<Unit>() }
            .subscribe()
        disposable.addTo(disposables)
    }

    override fun tap(): Long? {
        updateSubject.onNext(Unit)
        recordTap(currentTimeGettable.now())
        tapCount += 1L

        // The first tap after a reset has no interval yet, so it yields null.
        if (tapCount < minTapCount) {
            return null
        }

        return computeBpm()
    }

    override fun getTapCount(): Long = tapCount

    private fun computeBpm(): Long {
        val firstTime = tapTimes[0]
        val lastTime = tapTimes[tapWindow - 1]
        val intervalSec = (lastTime.time - firstTime.time).toDouble() / (tapWindow - 1)
        // The gap is in milliseconds, hence the factor 1000: taps 500 ms apart give 60 / 500 *
        // 1000 = 120.
        return Math.rint(60.0 / intervalSec * 1000.0).toLong()
    }

    private fun recordTap(date: Date) {
        tapTimes.add(date)
        if (tapTimes.size > tapWindow) {
            // Keeps only the newest two taps, so a window of [a, b, c] becomes [b, c].
            tapTimes = tapTimes.subList(1, tapWindow + 1)
        }
    }

    private fun getDefaultIntervalMillis(): Long {
        return (60.0 / defaultBpm * 1000).toLong()
    }

    private fun reset() {
        tapCount = 0L
        tapTimes = mutableListOf()
    }
}

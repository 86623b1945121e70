/*
 * Runs a restartable one-shot timer and reports its life as TimerEvent values on getStream().
 * start() pushes into updateSubject, and the switchMap set up in init drops any running timer and
 * subscribes a fresh one, emitting Start on subscribe and Stop on completion. stop() pushes into
 * stopSubject, whose takeUntil ends the running timer early, which also emits Stop.
 */
package app.usecase3

import java.util.concurrent.TimeUnit

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.rxkotlin.addTo
import io.reactivex.plugins.RxJavaPlugins
import app.di.InjectorHolder
import io.reactivex.subjects.PublishSubject
import app.rx.enhanceCompletable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.holder.CompletableTasks
import app.usecase3.StartStopAction as TimerEvent

/**
 * Each call to [start] restarts a one-shot timer of [interval] and emits [TimerEvent.Start] when it
 * is subscribed; [TimerEvent.Stop] is emitted when that timer is done.
 */
class UpdateTimer(
  interval: Long,
  intervalTimeUnit: TimeUnit,
  timerScheduler: Scheduler =
    RxJavaPlugins.createSingleScheduler(RxThreadFactory("UpdateTimer.timerScheduler")),
  ucScheduler: Scheduler = InjectorHolder.injector.getUcScheduler()
) : StreamPlayer {

  private val updateSubject = PublishSubject.create<Unit>()
  /**
   * A PublishSubject does not replay, so a stop with no timer running is lost.
   */
  private val stopSubject = PublishSubject.create<Unit>()
  /**
   * No replay: subscribers to getStream() see only events emitted after they subscribe.
   */
  private val timerSubject = PublishSubject.create<TimerEvent>()

  /**
   * Holds the one subscription made in init.
   */
  private val timerDisposable = CompositeDisposable()

  init {
    // Built once but resubscribed by each switchMap, and every subscription starts a new
    // countdown. Example with a 1 s interval: start at t=0 and again at t=0.5 gives Start, Start,
    // then Stop at t=1.5; the first timer is disposed by the switch, so it emits no Stop.
    Observable.timer(interval, intervalTimeUnit, timerScheduler)
      .observeOn(ucScheduler)
      .takeUntil(stopSubject)
      .ignoreElements()
      .let { timer ->
        updateSubject
          .switchMap { _ ->
            timer
              .doOnComplete { timerSubject.onNext(TimerEvent.Stop) }
              .doOnSubscribe { timerSubject.onNext(TimerEvent.Start) }
              .toObservable<Unit>()
          }
          .ignoreElements()
          .subscribe()
      }.addTo(timerDisposable)
  }

  /**
   * Returns the subject itself, so events arrive on whichever thread emitted them.
   */
  override fun getStream(): Observable<TimerEvent> =
    timerSubject

  /**
   * Calling this while a timer runs restarts the countdown rather than adding a second timer.
   */
  override fun start(): Completable {
    return enhanceCompletable(
      CompletableTasks.fromTask { updateSubject.onNext(Unit) },
      "UpdateTimer.update"
    )
  }

  /**
   * Ends the running timer early; Stop is then emitted on the thread that pushes into stopSubject.
   */
  override fun stop(): Completable {
    return enhanceCompletable(
      CompletableTasks.fromTask { stopSubject.onNext(Unit) },
      "UpdateTimer.stop"
    )
  }
}

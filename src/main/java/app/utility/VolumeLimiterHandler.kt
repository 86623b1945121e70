/*
 * Routes volume-limiter actions to two controls through three chains that are subscribed at
 * construction and fed by one shared subject. ToggleVolumeLimiter calls toggle on the limiter
 * control. ActionTypeSetVolumeLimitPoint is throttled and becomes a setPlayback call with a scaled
 * slider value and an in-progress flag. SetDefaultVolumeLimitPoint calls stopAll on the playback
 * control. Each chain uses a concat operator, so within one chain a call completes before the next
 * begins, but the chains do not wait on each other.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.usecase2.PlaybackStateControl
import app.usecase2.VolumeLimiterToggler as VolumeLimiterControl
import io.reactivex.rxkotlin.addTo

class VolumeLimiterHandler(
    private val changeVolumeLimiterUC: VolumeLimiterControl,
    private val changeVolumeLimitPointUC: PlaybackStateControl,
) : StateSource {
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
            .filter(VolumeLimiterToggleFilter)
            .concatMap(VolumeLimiterToggleMapper(changeVolumeLimiterUC))
            .subscribe()
            .addTo(disposables)

        // concatMapCompletable is used here, so only the completion or error of each call matters
        // and no values flow downstream.
        actionSubject.filter(SetVolumeLimitPointFilter)
            .throttle()
            .concatMapCompletable(VolumeLimitPointMapper(changeVolumeLimitPointUC))
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(VolumeLimitPointTypeFilter)
            .concatMapCompletable(VolumeLimitPointGetMapper(changeVolumeLimitPointUC))
            .subscribe()
            .addTo(disposables)

    }

    override fun currentState(): io.reactivex.Observer<SPAction> = getCurrentState()

    fun getCurrentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    private object VolumeLimiterToggleFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleVolumeLimiter
        }
    }

    private class VolumeLimiterToggleMapper(
        private val changeVolumeLimiterUC: VolumeLimiterControl
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return changeVolumeLimiterUC
                .toggle()
                .process()
                .toObservable<Any>()
        }
    }

    private object SetVolumeLimitPointFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeSetVolumeLimitPoint
        }
    }

    private class VolumeLimitPointMapper(
        private val changeVolumeLimitPointUC: PlaybackStateControl
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.CompletableSource> {
        override fun apply(it: SPAction): io.reactivex.CompletableSource {

            // This is true for every change event other than DragCompleted, so ongoing drag
            // updates send true and the release sends false. payload and sliderValue must be
            // non-null here and below.
            val isOngoing = it
                .payload!!
                .sliderValue!!
                .changeEvent != SliderChangeEvent.DragCompleted

            // The raw slider value is converted by ValueScaler before it is passed on as the limit
            // point.
            val value = ValueScaler.toScaledLong(it
                .payload!!
                .sliderValue!!
                .value
            )
            return changeVolumeLimitPointUC
                .setPlayback(value, isOngoing)
                .process(false)
        }
    }

    private object VolumeLimitPointTypeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultVolumeLimitPoint
        }
    }

    private class VolumeLimitPointGetMapper(
        private val changeVolumeLimitPointUC: PlaybackStateControl
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.CompletableSource> {
        override fun apply(it: SPAction): io.reactivex.CompletableSource {
            // The default-limit-point action is handled by stopAll and reads nothing from the
            // action, so its payload may be null.
            return changeVolumeLimitPointUC
                .stopAll()
                .process()
        }
    }
}

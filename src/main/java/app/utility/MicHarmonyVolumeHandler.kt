/*
 * Routes harmony-volume actions to the zoom control. Every action pushed into the shared subject
 * is offered to two chains that are subscribed at construction: one for slider moves and one for
 * resetting to the default. Slider actions become setZoom calls that carry the slider value as a
 * Ratio and an in-progress flag. Default actions call resetZoom, and both results pass through
 * process before being turned into observables.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.usecase2.ZoomControl
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.rxkotlin.addTo

class MicHarmonyVolumeHandler(private val changeMicHarmonyVolumeUC: ZoomControl) : StateSource {
    /**
     * Shared entry point for both chains. As a PublishSubject it delivers only the actions sent
     * after the chains in init have subscribed, and each action reaches both filters.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Slider moves are throttled and then flat-mapped, so a new setZoom can start before an
        // earlier one has finished.
        actionSubject
            .filter(MicHarmonyVolumeTypeFilter)
            .throttle()
            .flatMap(MicHarmonyVolumeMapper(changeMicHarmonyVolumeUC))
            .subscribe()
            .addTo(disposables)

        // concatMap makes each reset wait for the previous one to complete, which keeps resets in
        // arrival order.
        actionSubject
            .filter(MicHarmonyVolumeSetFilter)
            .concatMap(MicHarmonyToggleMapper(changeMicHarmonyVolumeUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> = getCurrentState()

    fun getCurrentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    private object MicHarmonyVolumeTypeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetHarmonyVolume
        }
    }

    private class MicHarmonyVolumeMapper(
    private val changeMicHarmonyVolumeUC: ZoomControl
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            // payload and sliderValue must be non-null, otherwise the !! throws. The second
            // argument is true for any change event except DragCompleted, so mid-drag updates pass
            // true and the final release passes false.
            return changeMicHarmonyVolumeUC
                .setZoom(Ratio(it
                    .payload!!
                    .sliderValue!!
                    .value),
                it
                    .payload!!
                    .sliderValue!!
                    .changeEvent != SliderChangeEvent.DragCompleted
                )
                .process(false)
                .toObservable<Any>()
        }
    }

    private object MicHarmonyVolumeSetFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultHarmonyVolume
        }
    }

    private class MicHarmonyToggleMapper(
    private val changeMicHarmonyVolumeUC: ZoomControl
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return changeMicHarmonyVolumeUC
                .resetZoom()
                .process()
                .toObservable<Any>()
        }
    }
}

/*
 * Receives SPAction values through the subject returned by currentState and sends them down two
 * pipelines that init sets up when the controller is built. SetMicVolume actions are throttled and
 * each becomes a ChangeVolumeUC volume change for the Mic keyboard part. SetDefaultMicVolume
 * actions restore the mic volume from the instrument, one request at a time. Both subscriptions
 * are kept in disposables.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.mixing.ChangeVolumeUC
import app.state.KeyboardPart
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class MicVolumeController(
    changeVolumeUC: ChangeVolumeUC
) : StateSource {
    /**
     * A PublishSubject does not replay earlier items, but init subscribes both pipelines during
     * construction, so every action pushed through currentState reaches them.
     */
    private val actionSubject = PublishSubject.create<SPAction>()
    override fun currentState(): Observer<SPAction>
        = actionSubject

    private val disposables = CompositeDisposable()

    init {
        // flatMap lets a new slider change start while an earlier one is still running, so changes
        // made during a drag are not queued behind each other.
        actionSubject.filter(IsSetMicVolumeFilter)
            .throttle()
            .flatMap(MicVolumeChangeMapper(changeVolumeUC))
            .subscribe()
            .addTo(disposables)

        // concatMap runs restore requests one after another, in the order they arrive.
        actionSubject.filter(IsGetMicVolumeFilter)
            .concatMap(GetMicVolumeMapper(changeVolumeUC))
            .subscribe()
            .addTo(disposables)
    }

    private object IsSetMicVolumeFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean = isSetMicVolume(action)

        private fun isSetMicVolume(action: SPAction): Boolean =
            action.type == ActionType.SetMicVolume
    }

    private class MicVolumeChangeMapper(
        private val changeVolumeUC: ChangeVolumeUC
    ) : Function<SPAction, ObservableSource<*>> {
        override fun apply(t: SPAction): ObservableSource<*> = toVolumeChange(t)

        private fun toVolumeChange(action: SPAction): ObservableSource<*> {
            // isChanging is true for every slider event except DragCompleted, so a drag sends
            // in-progress changes followed by one final change when the slider is released. A null
            // value or sliderValue throws here, which ends this pipeline with an error.
            val isChanging =
                action.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted

            return changeVolumeUC
                .changeVolume(
                    Ratio(action.value!!.sliderValue!!.value),
                    KeyboardPart.Mic,
                    isChanging
                )
                .process(false)
                .toObservable<Any>()
        }
    }

    private object IsGetMicVolumeFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean = isGetMicVolume(action)

        /**
         * This matches SetDefaultMicVolume, so the filter sends restore-default actions to
         * GetMicVolumeMapper.
         */
        private fun isGetMicVolume(action: SPAction): Boolean =
            action.type == ActionType.SetDefaultMicVolume
    }

    private class GetMicVolumeMapper(
        private val changeVolumeUC: ChangeVolumeUC
    ) : Function<SPAction, ObservableSource<*>> {
        override fun apply(t: SPAction): ObservableSource<*> = getMicVolume(t)
        private fun getMicVolume(action: SPAction): ObservableSource<*> =
            changeVolumeUC
                .setDefaultFromInstrument(KeyboardPart.Mic)
                .process()
                .toObservable<Any>()
    }
}

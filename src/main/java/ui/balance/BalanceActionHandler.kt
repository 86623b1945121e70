/*
 * Routes volume actions pushed into one shared PublishSubject to two controls: the metronome
 * rhythm volume (RatioControl) and the AuxIn part volume (ChangeVolumeUC). In init, four
 * subscriptions each filter the same subject by action type. The two slider streams are throttled
 * and use flatMapSingle, so overlapping updates all run to completion. The two reset streams use
 * switchMapSingle instead. All four subscription handles are gathered in one CompositeDisposable.
 */
package ui.balance

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import io.reactivex.disposables.CompositeDisposable
import app.rhythm.RatioControl
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import app.rx.function.ThrowingFunction
import app.rx.function.ThrowingPredicate
import io.reactivex.subjects.PublishSubject
import app.state.KeyboardPart
import app.mixing.ChangeVolumeUC
import com.dalratix.kotlinutilitylib.Ratio

class BalanceActionHandler(
    changeVolumeUC: ChangeVolumeUC,
    changeMetronomeRhythmVolumeUC: RatioControl
) : StateSource {
    /**
     * Returns the subject itself as an Observer, so every action a caller sends reaches all four
     * filters set up in init.
     */
    override fun currentState(): Observer<SPAction> = actionSubject

    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // Rhythm Volume
        val partVolumeActions = actionSubject
            .filter(MetronomeRhythmVolumeFilter)
            .throttle()
            .flatMapSingle(MetronomeRhythmVolumeMapper(changeMetronomeRhythmVolumeUC))
            .subscribe()
        partVolumeActions.addTo(disposables)
        // switchMapSingle disposes a reset still in flight when a newer reset action arrives, so
        // only the latest reset's Single is kept.
        val partVolumeResetActions = actionSubject
            .filter(MetronomeRhythmResetFilter)
            .switchMapSingle(MetronomeRhythmResetMapper(changeMetronomeRhythmVolumeUC))
            .subscribe()
        partVolumeResetActions.addTo(disposables)
        // Part Volume - Aux In
        val partVolumeAuxInActions = actionSubject
            .filter(AuxInVolumeFilter)
            .throttle()
            .flatMapSingle(AuxInVolumeMapper(changeVolumeUC))
            .subscribe()
        partVolumeAuxInActions.addTo(disposables)
        val partVolumeAuxInResetActions = actionSubject
            .filter(PartVolumeResetFilter)
            .switchMapSingle(AuxInResetMapper(changeVolumeUC))
            .subscribe()
        partVolumeAuxInResetActions.addTo(disposables)
    }

    // フィルタ：Rhythm Volume

    private object MetronomeRhythmVolumeFilter : ThrowingPredicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMetronomeRhythmVolume
        }
    }

    private class MetronomeRhythmVolumeMapper(
        private val changeMetronomeRhythmVolumeUC: RatioControl
    ) : ThrowingFunction<SPAction, Single<*>> {
        override fun apply(t: SPAction): Single<*> {
            return toMetronomeRhythmVolume(t)
        }

        private fun toMetronomeRhythmVolume(action: SPAction): Single<*> {
            // forceUpdate is true for every slider event except DragCompleted: move events while
            // dragging pass true, and the final release passes false. The payload and sliderValue
            // are force-unwrapped, so an action of this type without a slider value throws
            // NullPointerException inside the stream.
            val forceUpdate = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            val ratio = Ratio(action.payload!!.sliderValue!!.value)
            // The completion of process(false) is turned into a Single emitting Unit, which is the
            // shape flatMapSingle expects from this mapper.
            return changeMetronomeRhythmVolumeUC.applyRatio(ratio, forceUpdate)
                .process(false)
                .toSingleDefault(Unit)
        }
    }

    // フィルタ：Reset Rhythm Volume

    private object MetronomeRhythmResetFilter : ThrowingPredicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetDefaultMetronomeRhythmVolume
        }
    }

    private class MetronomeRhythmResetMapper(
        private val changeMetronomeRhythmVolumeUC: RatioControl
    ) : ThrowingFunction<SPAction, Single<*>> {
        override fun apply(t: SPAction): Single<*> {
            return toMetronomeRhythmReset(t)
        }

        /**
         * The action's payload is not read; any matching action triggers the same reset() call.
         */
        private fun toMetronomeRhythmReset(action: SPAction): Single<*> =
            changeMetronomeRhythmVolumeUC.reset().process().toSingleDefault(Unit)
    }

    // フィルタ：Part Volume

    private object AuxInVolumeFilter : ThrowingPredicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetPartVolumeAuxIn
        }
    }

    private class AuxInVolumeMapper(private val changeVolumeUC: ChangeVolumeUC) :
        ThrowingFunction<SPAction, Single<*>> {
        override fun apply(t: SPAction): Single<*> {
            return toAuxInVolume(t)
        }

        private fun toAuxInVolume(action: SPAction): Single<*> {
            val forceUpdate = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            val ratio = Ratio(action.payload!!.sliderValue!!.value)
            // The target part is always KeyboardPart.AuxIn, whatever else the action carries.
            return changeVolumeUC.changeVolume(
                ratio, KeyboardPart.AuxIn, forceUpdate
            ).process(false).toSingleDefault(Unit)
        }
    }

    // フィルタ：Reset Part Volume

    private object PartVolumeResetFilter : ThrowingPredicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            // Only SetDefaultPartVolumeAuxIn passes; reset actions for other parts are not matched
            // by any stream here.
            return t.type == ActionType.SetDefaultPartVolumeAuxIn
        }
    }

    private class AuxInResetMapper(private val changeVolumeUC: ChangeVolumeUC) :
        ThrowingFunction<SPAction, Single<*>> {
        override fun apply(t: SPAction): Single<*> {
            return toAuxInReset(t)
        }

        /**
         * Restores the AuxIn volume through setDefaultFromInstrument and wraps its completion as a
         * Single of Unit, like the rhythm reset.
         */
        private fun toAuxInReset(action: SPAction): Single<*> =
            changeVolumeUC.setDefaultFromInstrument(KeyboardPart.AuxIn).process().toSingleDefault(Unit)
    }
}

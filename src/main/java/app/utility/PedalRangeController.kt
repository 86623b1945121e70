/*
 * Sends pedal range actions to MoveControl. SetPedalRangeGlide moves the Glide control and
 * SetPedalRangePitchBend moves the PitchBend control, each to the long value carried by the
 * action. Each action type has its own filter and concatMap pipeline, subscribed in init. Requests
 * of one type therefore run strictly in arrival order, while the two types proceed independently
 * of each other.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.settings7.ControlChange2
import app.usecase2.MoveControl
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class PedalRangeController(
    changePedalRangeUC: MoveControl
) : StateSource {
    private val actionSubject = PublishSubject.create<SPAction>()
    override fun currentState(): Observer<SPAction>
        = actionSubject

    private val disposables = CompositeDisposable()

    init {
        // concatMap waits for each glide move to complete before it starts the next one, so the
        // last requested range is the one applied last.
        actionSubject.filter(IsSetPedalRangeFilter)
            .concatMap(SetGlidePedalRangeMapper(changePedalRangeUC))
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(IsGetPedalRangeFilter)
            .concatMap(SetPitchBendPedalRangeMapper(changePedalRangeUC))
            .subscribe()
            .addTo(disposables)
    }

    private object IsSetPedalRangeFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean = isSetPedalRange(action)

        private fun isSetPedalRange(action: SPAction): Boolean =
            action.type == ActionType.SetPedalRangeGlide
    }

    private class SetGlidePedalRangeMapper(
        private val changePedalRangeUC: MoveControl
    ) : Function<SPAction, ObservableSource<*>> {
        override fun apply(t: SPAction): ObservableSource<*> = setGlidePedalRange(t)

        private fun setGlidePedalRange(action: SPAction): ObservableSource<*> {
            // The long value is passed to moveTo unchanged as the target. A missing value or
            // longValue throws, which ends the glide pipeline with an error, and later glide
            // actions are then no longer handled.
            val range = action.value!!.longValue!!

            return changePedalRangeUC
                .moveTo(range, ControlChange2.Glide)
                .process()
                .toObservable<Any>()
        }
    }

    /**
     * This matches SetPedalRangePitchBend, so it feeds the pitch-bend mapper, not a read of the
     * range.
     */
    private object IsGetPedalRangeFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean = isGetPedalRange(action)

        private fun isGetPedalRange(action: SPAction): Boolean =
            action.type == ActionType.SetPedalRangePitchBend
    }

    private class SetPitchBendPedalRangeMapper(
        private val changePedalRangeUC: MoveControl
    ) : Function<SPAction, ObservableSource<*>> {
        override fun apply(t: SPAction): ObservableSource<*> = setPitchBendPedalRange(t)
        private fun setPitchBendPedalRange(action: SPAction): ObservableSource<*> {
            // Same steps as the glide mapper, but the target control is PitchBend. A null value or
            // longValue ends the pitch-bend pipeline in the same way.
            val range = action.value!!.longValue!!

            return changePedalRangeUC
                .moveTo(range, ControlChange2.PitchBend)
                .process()
                .toObservable<Any>()
        }
    }
}

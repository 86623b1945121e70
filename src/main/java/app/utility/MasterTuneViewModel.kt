package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import com.dalratix.kotlinutilitylib.Ratio
import app.usecase2.RatioControlI2 as ChangeMasterTuneUC
import io.reactivex.rxkotlin.addTo

/**
 * Sorts each SPAction pushed into actionSubject by its type into its own pipeline, and each
 * pipeline calls one method of changeMasterTuneUC. The two AutoFireController instances receive
 * start and stop streams and turn them into IncDecEvent values. Every subscription goes into
 * disposables, so disposing it stops all pipelines.
 */
class MasterTuneViewModel(changeMasterTuneUC : ChangeMasterTuneUC, private val incAccelerator : AutoFireController,
                          private val decAccelerator : AutoFireController) : StateSource {

    /**
     * A PublishSubject replays nothing, so an action reaches only the pipelines already
     * subscribed; init subscribes all of them during construction.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    /**
     * Exposed only as an Observer, so callers can push actions with onNext but cannot subscribe to
     * the stream.
     */
    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject
    /**
     * Holds every subscription made in init; this class never disposes it, so the owner must call
     * dispose or clear.
     */
    val disposables : io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()


    init {
        // SetMastertune actions pass through throttle before flatMap, and flatMap subscribes to
        // each resulting source at once. The concatMap pipelines below instead wait for one source
        // to complete before starting the next, so their calls run in arrival order.
        actionSubject.filter(SetMasterTuneFilter)
                .throttle()
                .flatMap(SetMasterTuneMapper(changeMasterTuneUC))
                .subscribe().addTo(disposables)

        // SetDefaultMastertune actions lead to changeMasterTuneUC.hide().
        actionSubject.filter(MasterTuneEventFilter)
                .concatMap(MasterTuneResetMapper(changeMasterTuneUC))
                .subscribe().addTo(disposables)

        // IncrementMastertune actions lead to setVisible(false).
        actionSubject.filter(ResetActionFilter)
                .concatMap(MasterTuneDecMapper(changeMasterTuneUC))
                .subscribe().addTo(disposables)

        // DecrementMastertune actions lead to setEnabled(false).
        actionSubject.filter(IncActionFilter)
                .concatMap(MasterTuneIncMapper(changeMasterTuneUC))
                .subscribe().addTo(disposables)

        // Start-continuous-decrement actions are reduced to Unit, so the accelerator sees only
        // when they occur, not their payload.
        val decActions = actionSubject.filter(DecActionFilter)
                .map(DecActionIgnoreMapper)

        // Stop-continuous-decrement actions, also reduced to Unit, are the second stream given to
        // decAccelerator.
        val incActions = actionSubject.filter(IncActionTypeFilter)
                .map(IncActionIgnoreMapper)

        // Start-continuous-increment actions become the first stream given to incAccelerator.
        val tuneStepActions = actionSubject.filter(TuneStepFilter)
                .map(TuneStepIgnoreMapper)

        // Stop-continuous-increment actions become the second stream given to incAccelerator.
        val tuneResetActions = actionSubject.filter(TuneResetFilter)
                .map(TuneResetIgnoreMapper)

        // Start/stop actions of the continuous change drive the accelerators
        incAccelerator.autoFire(tuneStepActions, tuneResetActions)
                .flatMap(IncAcceleratorMapper(changeMasterTuneUC))
                .subscribe().addTo(disposables)

        // Each IncDecEvent from decAccelerator is sent through DecAcceleratorMapper, and flatMap
        // lets these calls overlap.
        decAccelerator.autoFire(decActions, incActions)
                .flatMap(DecAcceleratorMapper(changeMasterTuneUC))
                .subscribe().addTo(disposables)
    }

    /**
     * Public, unlike the other filters, and matches SetMastertune only.
     */
    object SetMasterTuneFilter : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMastertune
        }

    }

    private object MasterTuneEventFilter : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetDefaultMastertune
        }
    }

    private object ResetActionFilter : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.IncrementMastertune
        }
    }

    private object IncActionFilter : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.DecrementMastertune
        }
    }

    private object DecActionFilter : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStartContinuousDecrementMastertune
        }
    }

    private object IncActionTypeFilter : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStopContinuousDecrementMastertune
        }
    }

    private object TuneStepFilter : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStartContinuousIncrementMastertune
        }
    }

    private object TuneResetFilter : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStopContinuousIncrementMastertune
        }
    }

    /**
     * Ignores the action's contents and calls only hide() for each matching action.
     */
    private class MasterTuneResetMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return process(changeMasterTuneUC.hide()).toObservable<Any>()
        }
    }

    private class MasterTuneDecMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return process(changeMasterTuneUC.setVisible(false)).toObservable<Any>()
        }
    }

    private class MasterTuneIncMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return process(changeMasterTuneUC.setEnabled(false)).toObservable<Any>()
        }
    }


    /**
     * Discards the action so the stream carries only Unit signals.
     */
    private object IncActionIgnoreMapper : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(it: SPAction) {}
    }


    /**
     * Passes true to setVisible when the event type is AutoFiring and false for any other type.
     * For example, an AutoFiring event gives setVisible(true).
     */
    class IncAcceleratorMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : io.reactivex.functions.Function<AutoFireController.IncDecEvent, io.reactivex.ObservableSource<*>> {
        override fun apply(event: AutoFireController.IncDecEvent): io.reactivex.ObservableSource<*> {
            return process(changeMasterTuneUC.setVisible(event.type == AutoFireController.AutoFireType.AutoFiring), false).toObservable<Any>()
        }

    }

    /**
     * Same mapping as IncAcceleratorMapper but calls setEnabled, so AutoFiring gives
     * setEnabled(true) and any other type gives false.
     */
    class DecAcceleratorMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : io.reactivex.functions.Function<AutoFireController.IncDecEvent, io.reactivex.ObservableSource<*>> {
        override fun apply(event: AutoFireController.IncDecEvent): io.reactivex.ObservableSource<*> {
            return process(changeMasterTuneUC.setEnabled(event.type == AutoFireController.AutoFireType.AutoFiring), false).toObservable<Any>()
        }

    }


    private object DecActionIgnoreMapper : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(it: SPAction) {}
    }

    private object TuneStepIgnoreMapper : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(it: SPAction) {}
    }

    private object TuneResetIgnoreMapper : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(it: SPAction) {}
    }

    /**
     * The !! operators require action.value and its sliderValue to be non-null. A null throws
     * NullPointerException out of apply, which ends the set pipeline with an error.
     */
    class SetMasterTuneMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {

        @Throws(Exception::class)
        override fun apply(action: SPAction): io.reactivex.ObservableSource<*> {
            // The second argument to setRatio is false only for DragCompleted. A slider event with
            // any other change event passes true along with the Ratio built from
            // sliderValue.value.
            return process(
                    changeMasterTuneUC.setRatio(Ratio(action.value!!.sliderValue!!.value), action.value.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted),
                    false).toObservable<Any>()
        }
    }

}

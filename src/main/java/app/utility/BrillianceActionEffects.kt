/*
 * Turns brilliance-related actions into calls on the TransportControls use case. Callers push each
 * SPAction through the Observer returned by currentState, and seven filtered pipelines attached in
 * init pick it up. Each predicate matches one distinct ActionType, so an action is handled by at
 * most one pipeline. SetBrilliance actions become a ColorTone applied through applyConfig. The
 * three user slider actions are throttled and become setTime, seekLater or seekAt with an offset.
 * The three default actions call rewind, stopTransport or forward. Every subscription is held in
 * one CompositeDisposable owned by this object.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.mapping.toTone
import app.settings7.ColorTone
import app.usecase2.TransportControls
import io.reactivex.rxkotlin.addTo

class BrillianceActionEffects(changeBrillianceUC: TransportControls) : StateSource {
    /**
     * Hot subject with no replay: an action pushed here reaches only pipelines already subscribed,
     * which is why every pipeline is attached in init.
     */
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()

    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    /**
     * Must stay declared above init, because Kotlin runs property initializers and init blocks in
     * source order and addTo would otherwise receive a container that is not yet set.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap waits for each applyConfig result to complete before starting the next, so
        // consecutive SetBrilliance actions are applied one at a time in arrival order.
        actionSubject
                        .filter(IsLoadBrillianceAction)
                        .map(BrillianceActionToTimestamp)
                        .map(TimestampToTime)
                        .concatMap(ChangeBrillianceEffect(changeBrillianceUC))
                        .subscribe().addTo(disposables)
        // The slider pipelines use flatMap, so a new slider value starts its call at once even if
        // an earlier call is still running, and the calls may overlap.
        actionSubject
                        .filter(IsSetBrillianceUserLowAction)
                        .throttle()
                        .flatMap(SetBrillianceUserLowEffect(changeBrillianceUC))
                        .subscribe().addTo(disposables)
        actionSubject
                        .filter(IsSetBrillianceUserMidAction)
                        .throttle()
                        .flatMap(SetBrillianceUserMidEffect(changeBrillianceUC))
                        .subscribe().addTo(disposables)
        actionSubject
                        .filter(IsSetBrillianceUserHighAction)
                        .throttle()
                        .flatMap(SetBrillianceUserHighEffect(changeBrillianceUC))
                        .subscribe().addTo(disposables)
        // The default Low, Mid and High pipelines use concatMap, so repeated presses run their
        // transport calls strictly in order.
        actionSubject
                        .filter(IsBrillianceLowAction)
                        .concatMap(BrillianceLowEffect(changeBrillianceUC))
                        .subscribe().addTo(disposables)
        actionSubject
                        .filter(IsBrillianceMidAction)
                        .concatMap(BrillianceMidEffect(changeBrillianceUC))
                        .subscribe().addTo(disposables)
        actionSubject
                        .filter(IsBrillianceHighAction)
                        .concatMap(BrillianceHighEffect(changeBrillianceUC))
                        .subscribe().addTo(disposables)
    }

    /**
     * Applies the ColorTone produced by TimestampToTime via applyConfig and exposes the processed
     * result as an Observable for concatMap.
     */
    private class ChangeBrillianceEffect(private val changeBrillianceUC: TransportControls) : io.reactivex.functions.Function<ColorTone, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(it: ColorTone): io.reactivex.ObservableSource<*> {
            return changeBrillianceUC
                    .applyConfig(it)
                    .process()
                    .toObservable<Any>()
        }
    }

    /**
     * Reads the action's intValue as the number later passed to ColorTone.toTone; both value and
     * intValue must be non-null, or the !! throws inside the pipeline.
     */
    private object BrillianceActionToTimestamp : io.reactivex.functions.Function<SPAction, Long> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): Long {
            return it.value!!.intValue!!
        }

    }

    private class SetBrillianceUserLowEffect(private val changeBrillianceUC: TransportControls) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(action: SPAction): io.reactivex.ObservableSource<*> {
            // True for every slider event except DragCompleted, so intermediate drag updates pass
            // true and the final release passes false.
            val isUserChange = action.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            // Worked example: index 9 gives setTime(3, …), index 6 gives 0 and index 2 gives -4;
            // the subtraction with 6L yields a Long.
            return changeBrillianceUC
                    // slider index 6 is the zero point
                    .setTime(action.value!!.divisionSliderValue!!.index - 6L, isUserChange)
                    .process(false)
                    .toObservable<Any>()
        }

    }

    private class SetBrillianceUserMidEffect(private val changeBrillianceUC: TransportControls) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(action: SPAction): io.reactivex.ObservableSource<*> {
            val isUserChange = action.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            // Same offset rule as the Low effect, passed to seekLater: index 8 gives 2.
            return changeBrillianceUC
                    // slider index 6 is the zero point
                    .seekLater(action.value!!.divisionSliderValue!!.index - 6L, isUserChange)
                    .process(false)
                    .toObservable<Any>()
        }

    }

    private class SetBrillianceUserHighEffect(private val changeBrillianceUC: TransportControls) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(action: SPAction): io.reactivex.ObservableSource<*> {
            val isUserChange = action.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            // Same offset rule, passed to seekAt: index 4 gives -2; isUserChange is derived from
            // DragCompleted exactly as above.
            return changeBrillianceUC
                    // slider index 6 is the zero point
                    .seekAt(action.value!!.divisionSliderValue!!.index - 6L, isUserChange)
                    .process(false)
                    .toObservable<Any>()
        }

    }

    /**
     * Ignores the action's payload and invokes rewind once per matching action.
     */
    private class BrillianceLowEffect(private val changeBrillianceUC: TransportControls) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return changeBrillianceUC
                    .rewind()
                    .process()
                    .toObservable<Any>()
        }
    }

    private class BrillianceMidEffect(private val changeBrillianceUC: TransportControls) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return changeBrillianceUC
                    .stopTransport()
                    .process()
                    .toObservable<Any>()
        }
    }

    /**
     * Like the other default effects, this calls process() with no argument, unlike the slider
     * effects' process(false).
     */
    private class BrillianceHighEffect(private val changeBrillianceUC: TransportControls) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return changeBrillianceUC
                    .forward()
                    .process()
                    .toObservable<Any>()
        }
    }

    /**
     * Matches only SetBrilliance, the one action type routed through the ColorTone conversion.
     */
    private object IsLoadBrillianceAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetBrilliance
        }

    }

    private object IsSetBrillianceUserHighAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetBrillianceUserHigh
        }

    }

    private object IsSetBrillianceUserLowAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetBrillianceUserLow
        }

    }

    private object IsSetBrillianceUserMidAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetBrillianceUserMid
        }

    }

    /**
     * Despite the name, this matches SetDefaultBrillianceUserLow; the Mid and High predicates
     * below follow the same pattern.
     */
    private object IsBrillianceLowAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultBrillianceUserLow
        }

    }

    private object IsBrillianceMidAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultBrillianceUserMid
        }

    }

    private object IsBrillianceHighAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultBrillianceUserHigh
        }

    }

    private object TimestampToTime : io.reactivex.functions.Function<Long, ColorTone> {
        @Throws(Exception::class)
        override fun apply(it: Long): ColorTone {
            return ColorTone.toTone(it)
        }

    }
}

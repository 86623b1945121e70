/*
 * Routes keyboard settings actions to use cases that change the touch curve and the fixed
 * velocity. Callers push SPAction values into the subject returned by currentState(). Each
 * reactive chain built in init filters that one stream by ActionType, maps it to a use-case call
 * wrapped by SerialProcessor, and subscribes. Continuous increment and decrement go through the
 * two AutoFireController instances, which turn start and stop actions into a series of step
 * events. Every subscription is collected in one CompositeDisposable.
 */
package piano.settings

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.throttle
import app.mapping.toTouchCurve
import app.settings7.Hardness
import com.dalratix.kotlinutilitylib.Ratio
import usecase.ChangeKeyboardTouchCurveUC
import usecase.ChangeMasterEqUseCase
import io.reactivex.rxkotlin.addTo

/**
 * incAccelerator is used only for the increment chain and decAccelerator only for the decrement
 * chain, so the two held-down directions are driven by separate controllers.
 */
class KeyboardTouchSettingsStore(
        changeKeyboardTouchCurveUC: ChangeKeyboardTouchCurveUC,
        changeKeyboardFixVelocityUC: ChangeMasterEqUseCase,
        private val incAccelerator: AutoFireController,
        private val decAccelerator: AutoFireController
    ) : StateSource {

        /**
         * Each filter object below is a stateless predicate that passes one ActionType. Because
         * every chain in init starts with one of them, an action reaches only the chains whose
         * filter matches its type.
         */
        private object SetTouchCurveFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SetKeyboardSettingTouchCurve
            }
        }

        private object ActionToValue : io.reactivex.functions.Function<SPAction, Hardness> {
            override fun apply(t: SPAction): Hardness {
                // Actions of type SetKeyboardSettingTouchCurve must carry a payload with a
                // non-null intValue. If either is null, `!!` throws inside map, RxJava turns that
                // into an error, and the error ends this chain, so later touch-curve actions are
                // dropped.
                return Hardness.Lookup.toTouchCurve(t.payload!!.intValue!!)
            }
        }

        private class SetTouchCurveMapper(
                private val changeKeyboardTouchCurveUC: ChangeKeyboardTouchCurveUC
        ) : io.reactivex.functions.Function<Hardness, io.reactivex.ObservableSource<*>> {

            /**
             * The use case's work, passed through SerialProcessor.process, is turned into an
             * Observable so that concatMap can wait for it to finish before it handles the next
             * curve.
             */
            override fun apply(t: Hardness): io.reactivex.ObservableSource<*> {
                return SerialProcessor.process(changeKeyboardTouchCurveUC.changeTouchCurve(t))
                        .toObservable<Any>()
            }
        }

        private object SelectPreviousTouchCurveFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SelectPreviousTouchCurve
            }
        }

        private class ResetTouchCurveMapper(
                private val changeKeyboardTouchCurveUC: ChangeKeyboardTouchCurveUC
        ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {

            /**
             * The action's payload is ignored; only changePreviousType is run for each
             * SelectPreviousTouchCurve action.
             */
            override fun apply(t: SPAction): io.reactivex.ObservableSource<*> {
                return SerialProcessor.process(changeKeyboardTouchCurveUC.changePreviousType())
                        .toObservable<Any>()
            }
        }

        private object SelectNextTouchCurveFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SelectNextTouchCurve
            }
        }

        private class SetTouchCurveDefaultMapper(
                private val changeKeyboardTouchCurveUC: ChangeKeyboardTouchCurveUC
        ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {

            /**
             * The payload is ignored here too; each SelectNextTouchCurve action runs
             * changeNextType.
             */
            override fun apply(t: SPAction): io.reactivex.ObservableSource<*> {
                return SerialProcessor.process(changeKeyboardTouchCurveUC.changeNextType())
                        .toObservable<Any>()
            }
        }

        private object SetFixVelocityFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SetFixVelocity
            }
        }

        private class SetFixVelocityMapper(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {

            override fun apply(t: SPAction): io.reactivex.ObservableSource<*> {
                // The second argument to change is true while the drag is still going and false
                // once it completes. For example, a move event with value 0.6 calls
                // change(Ratio(0.6), true), and the final DragCompleted event calls
                // change(Ratio(0.6), false). Both payload and sliderValue must be non-null, or
                // `!!` throws.
                val sliderChangeEventIsComplete = t.payload!!.sliderValue!!.changeEvent == SliderChangeEvent.DragCompleted
                val value = Ratio(t.payload!!.sliderValue!!.value)
                return SerialProcessor.submit(
                        changeKeyboardFixVelocityUC.change(value, !sliderChangeEventIsComplete), false
                )   .toObservable<Any>()
            }
        }

        private object SetDefaultFixVelocityFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SetDefaultFixVelocity
            }
        }

        private class SetDefaultFixVelocityMapper(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {

            override fun apply(t: SPAction): io.reactivex.ObservableSource<*> {
                // This needs no payload: the use case's setDefault supplies the value.
                return SerialProcessor.process(changeKeyboardFixVelocityUC.setDefault())
                        .toObservable<Any>()
            }
        }

        private object IncrementFixVelocityFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.IncrementFixVelocity
            }
        }

        private class IncrementFixVelocityMapper(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase)
            : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
            override fun apply(t: SPAction): io.reactivex.ObservableSource<*> {
                // A single tap always passes false. The accelerator chains pass true only for
                // auto-fired repeats.
                return SerialProcessor.process(changeKeyboardFixVelocityUC.increment(false))
                        .toObservable<Any>()
            }
        }

        private object DecrementFixVelocityFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.DecrementFixVelocity
            }
        }

        private class DecrementFixVelocityMapper(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
            override fun apply(t: SPAction): io.reactivex.ObservableSource<*> {
                return SerialProcessor.process(changeKeyboardFixVelocityUC.decrement(false))
                        .toObservable<Any>()
            }
        }

        private object StartIncrementFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.ActionTypeStartContinuousIncrementFixVelocity
            }
        }

        /**
         * The action is discarded, and the body returns Unit. autoFire then gets only a start
         * signal with no payload, and the three ...ToUnit objects below do the same for their own
         * signals.
         */
        private object StartIncrementToUnit : io.reactivex.functions.Function<SPAction, Unit> {
            override fun apply(t: SPAction) {
            }
        }

        private object StopIncrementFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.ActionTypeStopContinuousIncrementFixVelocity
            }
        }

        private object StopIncrementToUnit : io.reactivex.functions.Function<SPAction, Unit> {
            override fun apply(t: SPAction) {
            }
        }

        private object StartDecrementFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.ActionTypeStartContinuousDecrementFixVelocity
            }
        }

        private object StartDecrementToUnit : io.reactivex.functions.Function<SPAction, Unit> {
            override fun apply(t: SPAction) {
            }
        }

        private object StopDecrementFilter : io.reactivex.functions.Predicate<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.ActionTypeStopContinuousDecrementFixVelocity
            }
        }

        private object StopDecrementToUnit : io.reactivex.functions.Function<SPAction, Unit> {
            override fun apply(t: SPAction) {
            }
        }

        private class AcceleratorIncAction(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : io.reactivex.functions.Function<AutoFireController.IncDecEvent, io.reactivex.ObservableSource<*>> {

            override fun apply(t: AutoFireController.IncDecEvent): io.reactivex.ObservableSource<*> {
                // The flag is true only when the event's type is AutoFiring. A first step passes
                // false, and the repeated steps while the control is held pass true.
                return SerialProcessor.submit(changeKeyboardFixVelocityUC.increment(t.type == AutoFireController.AutoFireType.AutoFiring), false)
                        .toObservable<Any>()
            }
        }

        private class AcceleratorDecAction(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : io.reactivex.functions.Function<AutoFireController.IncDecEvent, io.reactivex.ObservableSource<*>> {

            override fun apply(t: AutoFireController.IncDecEvent): io.reactivex.ObservableSource<*> {
                return SerialProcessor.submit(changeKeyboardFixVelocityUC.decrement(t.type == AutoFireController.AutoFireType.AutoFiring), false)
                        .toObservable<Any>()
            }
        }

        /**
         * A PublishSubject delivers only to observers that are subscribed at the moment of
         * emission. All chains subscribe in init, so every action sent after construction reaches
         * each filter.
         */
        private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
        /**
         * It holds the nine subscriptions made in init: seven filtered chains and two accelerator
         * chains.
         */
        private val disposables = io.reactivex.disposables.CompositeDisposable()

        /**
         * concatMap runs one use-case call at a time, in arrival order. Two quick touch-curve
         * actions therefore apply one after the other and do not interleave.
         */
        init {
            actionSubject
                    .filter(SetTouchCurveFilter)
                    .map(ActionToValue)
                    .concatMap(SetTouchCurveMapper(
                            changeKeyboardTouchCurveUC))
                    .subscribe()
                    .let { it.addTo(disposables) }

            actionSubject
                    .filter(SelectPreviousTouchCurveFilter)
                    .concatMap(ResetTouchCurveMapper(
                            changeKeyboardTouchCurveUC))
                    .subscribe()
                    .let { it.addTo(disposables) }

            actionSubject
                    .filter(SelectNextTouchCurveFilter)
                    .concatMap(SetTouchCurveDefaultMapper(
                            changeKeyboardTouchCurveUC))
                    .subscribe()
                    .let { it.addTo(disposables) }

            // This chain uses flatMap rather than concatMap, so a new slider value is submitted
            // without waiting for the previous one to finish. The stream is first passed through
            // throttle from the autofire package.
            actionSubject
                    .filter(SetFixVelocityFilter)
                    .throttle()
                    .flatMap(SetFixVelocityMapper(
                            changeKeyboardFixVelocityUC))
                    .subscribe()
                    .let { it.addTo(disposables) }

            actionSubject
                    .filter(SetDefaultFixVelocityFilter)
                    .concatMap(SetDefaultFixVelocityMapper(
                            changeKeyboardFixVelocityUC))
                    .subscribe()
                    .let { it.addTo(disposables) }

            actionSubject
                    .filter(IncrementFixVelocityFilter)
                    .concatMap(IncrementFixVelocityMapper(
                            changeKeyboardFixVelocityUC))
                    .subscribe()
                    .let { it.addTo(disposables) }

            actionSubject
                    .filter(DecrementFixVelocityFilter)
                    .concatMap(DecrementFixVelocityMapper(
                            changeKeyboardFixVelocityUC))
                    .subscribe()
                    .let { it.addTo(disposables) }

            // These four streams are not subscribed here. They are handed to autoFire as its start
            // and stop inputs for each direction.
            val inc = actionSubject
                    .filter(StartIncrementFilter)
                    .map(StartIncrementToUnit)

            val incStop = actionSubject
                    .filter(StopIncrementFilter)
                    .map(StopIncrementToUnit)

            val dec = actionSubject
                    .filter(StartDecrementFilter)
                    .map(StartDecrementToUnit)

            val decStop = actionSubject
                    .filter(StopDecrementFilter)
                    .map(StopDecrementToUnit)

            // Every IncDecEvent emitted while the increment control is held becomes one submitted
            // increment. flatMap does not wait for earlier submissions to finish.
            incAccelerator
                    .autoFire(inc, incStop)
                    .flatMap(AcceleratorIncAction(changeKeyboardFixVelocityUC))
                    .subscribe()
                    .let { it.addTo(disposables) }

            decAccelerator
                    .autoFire(dec, decStop)
                    .flatMap(AcceleratorDecAction(changeKeyboardFixVelocityUC))
                    .subscribe()
                    .let { it.addTo(disposables) }
        }

        /**
         * This returns the subject's input side as an Observer, and callers send actions into it
         * with onNext. It exposes no state to read.
         */
        override fun currentState(): io.reactivex.Observer<SPAction> {
            return actionSubject
        }
    }

/*
 * Forwards pedal speed actions to a MoveWithControl use case, one stream per pedal position.
 * Callers push SPAction values into the subject returned by currentState(). The init block
 * subscribes four filtered streams to that one PublishSubject. Each stream keeps only its own
 * ActionType, calls moveWith with the action's integer value and the matching TextAlignment, and
 * runs the result through SerialProcessor.process. Because concatMap is used, a new action for a
 * given pedal starts only after the previous one's observable completes, while different pedals
 * run independently. All four subscriptions are collected in one CompositeDisposable.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.state.TextAlignment
import app.usecase2.MoveWithControl
import io.reactivex.rxkotlin.addTo

class PedalOnSpeedPresenter(
    changePedalOnSpeedUC: MoveWithControl
) : StateSource {

    /** action subject */
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Hands out the subject itself, so each onNext from a caller is delivered straight to the four
     * filtered subscriptions set up in init.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    /**
     * Must stay below the two field declarations, because Kotlin runs property initializers and
     * init blocks in source order. A PublishSubject does not replay, so an action pushed before
     * these subscriptions exist would be lost.
     */
    init {
        // Every action reaches all four filters, but it passes at most one, since each filter
        // compares against a different ActionType. concatMap queues actions of the same type, so
        // two quick right-pedal actions are processed one after the other.
        actionSubject.filter(RightActionFilter).concatMap(RightActionMapper(changePedalOnSpeedUC)).subscribe().addTo(disposables)
        actionSubject.filter(CenterActionFilter).concatMap(CenterActionMapper(changePedalOnSpeedUC)).subscribe().addTo(disposables)
        actionSubject.filter(LeftActionFilter).concatMap(LeftActionMapper(changePedalOnSpeedUC)).subscribe().addTo(disposables)
        actionSubject.filter(AuxActionFilter).concatMap(AuxActionMapper(changePedalOnSpeedUC)).subscribe().addTo(disposables)
    }

    /**
     * Lets through only SetGlideOnSpeedOfRightPedal actions, so this stream sees no other action.
     */
    private object RightActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean = (t.type == ActionType.SetGlideOnSpeedOfRightPedal)
    }

    /**
     * Requires value10 and its intValue to be non-null on every action that reaches it; the !!
     * operators throw otherwise.
     */
    private class RightActionMapper(private val changePedalOnSpeedUC: MoveWithControl) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<Any> {
            return SerialProcessor.process(
                this.changePedalOnSpeedUC.moveWith(t.value10!!.intValue!!, TextAlignment.Right)).toObservable<Any>()
        }
    }

    private object CenterActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean = (t.type == ActionType.SetGlideOnSpeedOfCenterPedal)
    }

    /**
     * Same as the right mapper, but passes TextAlignment.Center to moveWith.
     */
    private class CenterActionMapper(private val changePedalOnSpeedUC: MoveWithControl) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<Any> {
            return SerialProcessor.process(
                this.changePedalOnSpeedUC.moveWith(t.value10!!.intValue!!, TextAlignment.Center)).toObservable<Any>()
        }
    }

    private object LeftActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean = (t.type == ActionType.SetGlideOnSpeedOfLeftPedal)
    }

    /**
     * Same as the right mapper, but passes TextAlignment.Left to moveWith.
     */
    private class LeftActionMapper(private val changePedalOnSpeedUC: MoveWithControl) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<Any> {
            return SerialProcessor.process(
                this.changePedalOnSpeedUC.moveWith(t.value10!!.intValue!!, TextAlignment.Left)).toObservable<Any>()
        }
    }

    private object AuxActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean = (t.type == ActionType.SetGlideOnSpeedOfAuxPedal)
    }

    /**
     * Same as the right mapper, but passes TextAlignment.Aux to moveWith.
     */
    private class AuxActionMapper(private val changePedalOnSpeedUC: MoveWithControl) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<Any> {
            return SerialProcessor.process(
                this.changePedalOnSpeedUC.moveWith(t.value10!!.intValue!!, TextAlignment.Aux)).toObservable<Any>()
        }
    }
}

/*
 * Turns SetGuideType actions pushed into the presenter's subject into calls on the injected
 * ActionHandler. Each action is filtered by type, its integer value is read as a Long, and that
 * Long is looked up as a KeyFollowMode and handed to the handler. concatMap subscribes to one
 * handler result at a time, so a later action's work starts only after the previous one completes.
 * The single subscription is made in init and held in a CompositeDisposable.
 */
package app.presenter

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.lookupValue
import app.settings7.KeyFollowMode
import app.usecase3.ActionHandler
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class ChangeGuideTypePresenter(
    changeGuideTypeUC: ActionHandler
) : StateSource {

    /**
     * Callers push actions in through currentState(). A PublishSubject replays nothing, so only
     * actions sent after init has subscribed reach the chain.
     */
    private val actionSubject = PublishSubject.create<SPAction>()

    private val disposables = CompositeDisposable()

    override fun currentState(): Observer<SPAction> = actionSubject

    init {
        actionSubject
            .filter(GuideTypeActionFilter)
            .map(TempoIdExtractor)
            .map(TempoPositionMapper)
            .concatMap(ChangeGuideTypeMapper(changeGuideTypeUC))
            .subscribe()
            .addTo(disposables)
    }

    object GuideTypeActionFilter : Predicate<SPAction> {

        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetGuideType
        }
    }

    object TempoIdExtractor : Function<SPAction, Long> {

        override fun apply(action: SPAction): Long {
            // Both value10 and its intValue must be non-null. If either is null, the !! throws a
            // NullPointerException inside the chain, which terminates this subscription, so no
            // later actions are handled.
            return action.value10!!.intValue!!.toLong()
        }
    }

    object TempoPositionMapper : Function<Long, KeyFollowMode> {

        override fun apply(l: Long): KeyFollowMode {
            return KeyFollowMode.lookupValue(l)
        }
    }

    class ChangeGuideTypeMapper(
        private val changeGuideTypeUC: ActionHandler
    ) : Function<KeyFollowMode, ObservableSource<*>> {

        /**
         * handle's result goes through process() and is converted to an Observable so that
         * concatMap can wait for it before taking the next mode.
         */
        override fun apply(action: KeyFollowMode): ObservableSource<*> {
            return changeGuideTypeUC
                .handle(action)
                .process()
                .toObservable<Any>()
        }
    }
}

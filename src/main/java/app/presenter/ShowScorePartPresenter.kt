/*
 * Runs two independent chains on one action subject. ToggleShowScoreLeftPart actions call pause()
 * on the injected PlayPauseControl, and ToggleShowScoreRightPart actions call play(). Each chain
 * uses concatMap, so repeated actions of the same kind are handled strictly one after another, but
 * the two chains never wait for each other. Both subscriptions are created in init and held in one
 * CompositeDisposable.
 */
package app.presenter

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.PlayPauseControl
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class ShowScorePartPresenter(
    changeShowScorePartUC: PlayPauseControl
) : StateSource {

    /**
     * Both chains subscribe to this subject, so every action reaches both filters. Because the two
     * filters test different action types, at most one of them matches.
     */
    private val actionSubject = PublishSubject.create<SPAction>()

    private val disposables = CompositeDisposable()

    override fun currentState(): Observer<SPAction> = actionSubject

    init {
        actionSubject
            .filter(ShowScoreFilterA)
            .concatMap(ShowScoreMapperA(changeShowScorePartUC))
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(ShowScoreFilterB)
            .concatMap(ShowScoreMapperB(changeShowScorePartUC))
            .subscribe()
            .addTo(disposables)
    }

    object ShowScoreFilterA : Predicate<SPAction> {

        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleShowScoreLeftPart
        }
    }

    class ShowScoreMapperA(
        private val changeShowScorePartUC: PlayPauseControl
    ) : Function<SPAction, ObservableSource<*>> {

        /**
         * The action's contents are not read, so every matching action results in exactly one
         * pause() call.
         */
        override fun apply(action: SPAction): ObservableSource<*> {
            return changeShowScorePartUC
                .pause()
                .process()
                .toObservable<Any>()
        }
    }

    object ShowScoreFilterB : Predicate<SPAction> {

        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleShowScoreRightPart
        }
    }

    class ShowScoreMapperB(
        private val changeShowScorePartUC: PlayPauseControl
    ) : Function<SPAction, ObservableSource<*>> {

        /**
         * The action's contents are not read here either, so every matching action results in
         * exactly one play() call.
         */
        override fun apply(action: SPAction): ObservableSource<*> {
            return changeShowScorePartUC
                .play()
                .process()
                .toObservable<Any>()
        }
    }
}

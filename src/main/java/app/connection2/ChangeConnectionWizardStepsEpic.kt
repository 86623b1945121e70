/*
 * Turns wizard button actions into use case calls. Callers push SPAction values into the subject
 * returned by currentState. Four chains built in init each keep one action type and, for every
 * matching action, run choice1, choice2, choice3 or back on the use case through process(). Only
 * the action's type is read. Within a chain, concatMap finishes one request before it starts the
 * next, while the four chains run independently of each other.
 */
package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase.ChangeConnectionWizardStepsUC as Lifecycle
import io.reactivex.rxkotlin.addTo

class ChangeConnectionWizardStepsEpic(
        changeConnectionWizardStepsUC: Lifecycle
) : StateSource {
    /**
     * This is the one entry point shared by all four chains. As a PublishSubject it delivers only
     * actions pushed after the chains subscribed, and init subscribes them before any caller can
     * reach it.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Two quick ConnectionWizardChoice1 actions run choice1 twice, the second only after the first
     * processed request completes. A back action arriving in the meantime goes through its own
     * chain and does not wait for them.
     */
    init {
        actionSubject
                        .filter(FirstStepFilter)
                        .concatMap(FirstStepMapper(changeConnectionWizardStepsUC))
                        .subscribe().addTo(disposables)

        actionSubject
                        .filter(SecondStepFilter)
                        .concatMap(SecondStepMapper(changeConnectionWizardStepsUC))
                        .subscribe().addTo(disposables)

        actionSubject
                        .filter(ThirdStepFilter)
                        .concatMap(ThirdStepMapper(changeConnectionWizardStepsUC))
                        .subscribe().addTo(disposables)

        actionSubject
                        .filter(FourthStepFilter)
                        .concatMap(FourthStepMapper(changeConnectionWizardStepsUC))
                        .subscribe().addTo(disposables)
    }

    /**
     * The subject is handed out typed as an Observer, so callers can push actions into it but
     * cannot subscribe to it.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    object FirstStepFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ConnectionWizardChoice1
        }
    }

    /**
     * Runs for each ConnectionWizardChoice1 action without reading the action itself. The
     * processed request is widened to an observable of Any so concatMap can accept it.
     */
    class FirstStepMapper(private val changeConnectionWizardStepsUC: Lifecycle) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(value: SPAction): io.reactivex.ObservableSource<*> {
            val request = changeConnectionWizardStepsUC.choice1()
            return request.process().toObservable<Any>()
        }
    }

    object SecondStepFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ConnectionWizardChoice2
        }
    }

    class SecondStepMapper(private val changeConnectionWizardStepsUC: Lifecycle) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(value: SPAction): io.reactivex.ObservableSource<*> {
            val request = changeConnectionWizardStepsUC.choice2()
            return request.process().toObservable<Any>()
        }
    }

    object ThirdStepFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ConnectionWizardChoice3
        }
    }

    class ThirdStepMapper(private val changeConnectionWizardStepsUC: Lifecycle) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(value: SPAction): io.reactivex.ObservableSource<*> {
            val request = changeConnectionWizardStepsUC.choice3()
            return request.process().toObservable<Any>()
        }
    }

    object FourthStepFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ConnectionWizardBack
        }
    }

    /**
     * Paired with FourthStepFilter, so it handles ConnectionWizardBack and calls back() rather
     * than a fourth choice.
     */
    class FourthStepMapper(private val changeConnectionWizardStepsUC: Lifecycle) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(value: SPAction): io.reactivex.ObservableSource<*> {
            val request = changeConnectionWizardStepsUC.back()
            return request.process().toObservable<Any>()
        }
    }
}

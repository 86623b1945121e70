/*
 * Dispatches chord key-signature actions to the shared ResetControl. Callers push SPAction values
 * through the Observer returned by currentState(). Four pipelines in init each keep one action
 * type and call one ResetControl method: ToggleChordKeyType calls finish(), ResetChordKeySignature
 * calls reset(), IncrementChordKeySignature calls prepare() and DecChordKeySignature calls
 * begin(). Each result goes through SerialProcessor.process. All four subscriptions are made in
 * init, before currentState() can hand out the subject, so no action is missed.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.autofire.SerialProcessor
import app.autofire.StateSource
import io.reactivex.rxkotlin.addTo
import app.usecase3.ResetControl
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class ChordDetailSettingPresenter(
    changeChordDetailSettingKeySignatureUC: ResetControl
) : StateSource {

    // Incoming actions; each pipeline below handles one action type
    internal val actionSubject = PublishSubject.create<SPAction>()
    /**
     * Holds all four pipeline subscriptions, so disposing it stops every pipeline at once.
     */
    internal val disposables = CompositeDisposable()

    init {
        // concatMap waits for one action's processing to complete before it starts the next, so
        // actions of this type run one at a time in arrival order.
        val ioDisposable = actionSubject
            .filter(IoActionFilter)
            .concatMap(KeySignatureChangeMapper(changeChordDetailSettingKeySignatureUC))
            .subscribe()
        ioDisposable.addTo(disposables)

        val resetDisposable = actionSubject
            .filter(ResetActionFilter)
            .concatMap(ResetActionMapper(changeChordDetailSettingKeySignatureUC))
            .subscribe()
        resetDisposable.addTo(disposables)

        val signatureDisposable = actionSubject
            .filter(SignatureActionFilter)
            .concatMap(SignatureActionMapper(changeChordDetailSettingKeySignatureUC))
            .subscribe()
        signatureDisposable.addTo(disposables)

        val thirdDisposable = actionSubject
            .filter(ThirdActionFilter)
            .concatMap(ThirdActionMapper(changeChordDetailSettingKeySignatureUC))
            .subscribe()
        thirdDisposable.addTo(disposables)
    }

    /**
     * Returns the PublishSubject itself, so each onNext from a caller reaches all four filters
     * synchronously.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }

    object IoActionFilter : Predicate<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleChordKeyType
        }
    }

    class KeySignatureChangeMapper(
        private val control: ResetControl
    ) : Function<SPAction, ObservableSource<*>> {

        /**
         * The action's contents are ignored; only its type, already checked by the filter, matters
         * here.
         */
        override fun apply(it: SPAction): ObservableSource<*> {
            // The processed result is converted to an Observable so that concatMap can chain it
            // and wait for it to finish.
            return SerialProcessor.process(control.finish())
                .toObservable<Any>()
        }
    }

    object ResetActionFilter : Predicate<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ResetChordKeySignature
        }
    }

    class ResetActionMapper(
        private val control: ResetControl
    ) : Function<SPAction, ObservableSource<*>> {

        override fun apply(it: SPAction): ObservableSource<*> {
            return SerialProcessor.process(control.reset())
                .toObservable<Any>()
        }
    }

    object SignatureActionFilter : Predicate<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.IncrementChordKeySignature
        }
    }

    class SignatureActionMapper(
        private val control: ResetControl
    ) : Function<SPAction, ObservableSource<*>> {

        override fun apply(it: SPAction): ObservableSource<*> {
            return SerialProcessor.process(control.prepare())
                .toObservable<Any>()
        }
    }

    object ThirdActionFilter : Predicate<SPAction> {

        override fun test(it: SPAction): Boolean {
            // Decrements go to begin() in ThirdActionMapper below.
            return it.type == ActionType.DecChordKeySignature
        }
    }

    class ThirdActionMapper(
        private val control: ResetControl
    ) : Function<SPAction, ObservableSource<*>> {

        override fun apply(it: SPAction): ObservableSource<*> {
            return SerialProcessor.process(control.begin())
                .toObservable<Any>()
        }
    }
}

/*
 * Routes mic-related actions, pushed into the subject returned by currentState, to one of three
 * use cases by action type. Init subscribes three separate pipelines to the same subject. Each
 * pipeline filters on its own ActionType, reads the action's value as an Int and runs the matching
 * call through SerialProcessor. concatMap serialises work within one pipeline only, so a
 * SetMicType action and a SetMicAndShowInformation action can be in flight at the same time. An
 * action whose type matches none of the three filters is dropped.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase2.ChangeMicAndShowInformationUC
import app.usecase2.SeekControlJ3 as ChangeMicTypeAndShowInformationUC
import app.usecase2.DelayControl
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource

class MicTypeActionHandler(
    changeMicTypeUC: DelayControl,
    changeMicTypeAndShowInformationUC: ChangeMicTypeAndShowInformationUC,
    changeMicAndShowInformationUC: ChangeMicAndShowInformationUC
): StateSource {

    /**
     * Every pipeline sees every action. Each filter tests for a different type, so the three
     * pipelines never handle the same action.
     */
    private val subject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // All three pipelines are subscribed during construction, so they exist before any caller
        // can obtain the subject.
        subject
            .filter(MicTypeFilter)
            .map(MicTypeIdMapper)
            .concatMap(ChangeMicTypeExecutor(changeMicTypeUC))
            .subscribe()
            .addTo(disposables)

        subject
            .filter(MicTypeAndInfoFilter)
            .map(MicTypeAndInfoIdMapper)
            .concatMap(ChangeMicTypeAndInfoExecutor(changeMicTypeAndShowInformationUC))
            .subscribe()
            .addTo(disposables)

        subject
            .filter(MicAndInfoFilter)
            .map(MicAndInfoIdMapper)
            .concatMap(ChangeMicAndInfoExecutor(changeMicAndShowInformationUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState() =
        subject

    // MARK: - Mic Type

    object MicTypeFilter: Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMicType
        }
    }

    object MicTypeIdMapper: Function<SPAction, Int> {
        override fun apply(t: SPAction): Int {
            // Needs a non-null value10 and intValue. The value becomes an Int here and a Long
            // again in the executor, so only whole values within Int range reach the use case
            // unchanged.
            return t.value10!!.intValue!!.toInt()
        }
    }

    class ChangeMicTypeExecutor(
        private val changeMicTypeUC: DelayControl
    ): Function<Int, ObservableSource<Any>> {
        /**
         * concatMap calls this once per action and subscribes to the returned observable only
         * after the previous one has completed.
         */
        override fun apply(t: Int): ObservableSource<Any> {
            return SerialProcessor
                .process(
                    changeMicTypeUC.delay(t.toLong())
                )
                .toObservable<Any>()
        }
    }

    // MARK: - Mic Type and Information

    object MicTypeAndInfoFilter: Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMicTypeAndShowInformation
        }
    }

    object MicTypeAndInfoIdMapper: Function<SPAction, Int> {
        override fun apply(t: SPAction): Int {
            // Same extraction as MicTypeIdMapper, with the same non-null requirement and the same
            // Int conversion.
            return t.value10!!.intValue!!.toInt()
        }
    }

    class ChangeMicTypeAndInfoExecutor(
        private val changeMicTypeAndShowInformationUC: ChangeMicTypeAndShowInformationUC
    ): Function<Int, ObservableSource<Any>> {
        /**
         * Passes the mic value to seek as a Long, and the result runs through SerialProcessor like
         * the other two executors.
         */
        override fun apply(t: Int): ObservableSource<Any> {
            return SerialProcessor
                .process(
                    changeMicTypeAndShowInformationUC.seek(t.toLong())
                )
                .toObservable<Any>()
        }
    }

    // MARK: - Mic and Information

    object MicAndInfoFilter: Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMicAndShowInformation
        }
    }

    object MicAndInfoIdMapper: Function<SPAction, Int> {
        override fun apply(t: SPAction): Int {
            return t.value10!!.intValue!!.toInt()
        }
    }

    class ChangeMicAndInfoExecutor(
        private val changeMicAndShowInformationUC: ChangeMicAndShowInformationUC
    ): Function<Int, ObservableSource<Any>> {
        /**
         * scrollBy receives the same value, converted from Int to Long.
         */
        override fun apply(t: Int): ObservableSource<Any> {
            return SerialProcessor
                .process(
                    changeMicAndShowInformationUC.scrollBy(t.toLong())
                )
                .toObservable<Any>()
        }
    }

}

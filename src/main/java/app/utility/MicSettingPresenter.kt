/*
 * Routes two kinds of mic setting actions from a publish subject to two use cases. SetMicSetting
 * actions are reduced to an integer index and passed to SkipControl.skipTo.
 * SetMicSettingAndShowInformation actions take the same index path to JumpControl.jumpTo. Each
 * pipeline uses concatMap, so a new index is applied only after the previous call's stream
 * completes, and both subscriptions live in one composite disposable.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.JumpControl
import app.usecase2.SkipControl
import io.reactivex.rxkotlin.addTo

class MicSettingPresenter(
    changeMicSettingUC: SkipControl,
    changeMicSettingAndShowInformationUC: JumpControl
) : StateSource {
    /**
     * This is the single entry point: every action is seen by both filters, and an action that
     * matches neither is ignored.
     */
    val currentState = io.reactivex.subjects.PublishSubject.create<SPAction>()
    override fun currentState(): io.reactivex.Observer<SPAction> = currentState
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        currentState
            .filter(MicSettingActionFilter)
            .map(MicSettingIndexMapper)
            .concatMap(MicSettingUpdater(changeMicSettingUC))
            .subscribe()
            .addTo(disposables)

        currentState
            .filter(MicSettingInformationActionFilter)
            .map(MicSettingInformationIndexMapper)
            .concatMap(MicSettingInformationUpdater(changeMicSettingAndShowInformationUC))
            .subscribe()
            .addTo(disposables)
    }

    private object MicSettingActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(action: SPAction) = action.type == ActionType.SetMicSetting
    }

    private object MicSettingIndexMapper : io.reactivex.functions.Function<SPAction, Int> {
        /**
         * Requires value10 and its intValue to be present; otherwise the !! throws, and the error
         * ends this pipeline's subscription.
         */
        override fun apply(action: SPAction) = action.value10!!.intValue!!.toInt()
    }

    private class MicSettingUpdater(private val changeMicSettingUC: SkipControl) :
        io.reactivex.functions.Function<Int, io.reactivex.ObservableSource<Any>> {

        /**
         * The Int index is widened back to Long for the use case; for example, an intValue of 3
         * becomes 3L.
         */
        override fun apply(i: Int): io.reactivex.ObservableSource<Any> = changeMicSettingUC.skipTo(i.toLong())
            .process()
            .toObservable()
    }

    private object MicSettingInformationActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(action: SPAction) =
            action.type == ActionType.SetMicSettingAndShowInformation
    }

    private object MicSettingInformationIndexMapper : io.reactivex.functions.Function<SPAction, Int> {
        override fun apply(action: SPAction) = action.value10!!.intValue!!.toInt()
    }

    private class MicSettingInformationUpdater(private val changeMicSettingAndShowInformationUC: JumpControl) :
        io.reactivex.functions.Function<Int, io.reactivex.ObservableSource<Any>> {

        override fun apply(i: Int): io.reactivex.ObservableSource<Any> = changeMicSettingAndShowInformationUC.jumpTo(i.toLong())
            .process()
            .toObservable()
    }
}

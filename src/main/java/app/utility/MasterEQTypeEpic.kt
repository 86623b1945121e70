/*
 * Routes master EQ actions pushed in through currentState into one subject, which is split into
 * seven streams by action type, each driving a FadeSeekControls call. Preset actions turn their
 * Long value into a TonePreset through findTheme before bindTo. Three slider action types subtract
 * six from the division slider index and call setSeek, fade or ramp, flagging the value as moving
 * until the drag completes. Three default action types call cancel, begin or end, ignoring the
 * payload. All streams are subscribed in init into one CompositeDisposable, and actions of any
 * other type are dropped by every filter.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.sample
import app.mapping.findTheme
import app.settings7.TonePreset
import app.usecase2.FadeSeekControls
import io.reactivex.rxkotlin.addTo

class MasterEQTypeEpic(
        changeMasterEQTypeUC: FadeSeekControls
) : StateSource {


    object MasterEQTypeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetMasterEqType
    }

    /**
     * Throws NullPointerException when the action carries no value or no intValue.
     */
    object ActionLevelExtractor : io.reactivex.functions.Function<SPAction, kotlin.Long> {
        override fun apply(it: SPAction): kotlin.Long {
            return it.value!!.intValue!!
        }
    }
    /**
     * Looks up the TonePreset for the extracted number through findTheme.
     */
    object LongToSPAction : io.reactivex.functions.Function<kotlin.Long, TonePreset> {
        override fun apply(it: kotlin.Long): TonePreset {
            return TonePreset.findTheme(it)
        }
    }
    class SPActionToEQUpdate(
            private val changeMasterEQTypeUC: FadeSeekControls
    ) : io.reactivex.functions.Function<TonePreset, io.reactivex.ObservableSource<*>> {
        /**
         * Binds the preset on the use case; the concatMap upstream finishes each binding before
         * the next starts, so presets apply in arrival order.
         */
        override fun apply(it: TonePreset): io.reactivex.ObservableSource<*> {
            return changeMasterEQTypeUC
                    .bindTo(it)
                    .process()
                    .toObservable<Any>()
        }
    }

    object MasterEQUserLowFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetMasterEqTypeUserLow
    }

    class MasterEQUserLowMapper(
            private val changeMasterEQTypeUC: FadeSeekControls
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        /**
         * Throws NullPointerException unless both value and divisionSliderValue are non-null.
         */
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            // Every event other than DragCompleted counts as moving, so only the final release is
            // sent as settled.
            val isMoving = it.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            // The index is offset by six: index 0 gives -6, index 6 gives 0 and index 9 gives 3.
            val level = it.value!!.divisionSliderValue!!.index - 6
            return changeMasterEQTypeUC.setSeek(level, isMoving).process(false).toObservable<Any>()
        }
    }

    object MasterEQUserMidFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultMasterEqTypeUserLow
    }

    class MasterEQUserMidMapper(
            private val changeMasterEQTypeUC: FadeSeekControls
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        /**
         * Ignores the action's payload, so only its type matters.
         */
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return changeMasterEQTypeUC
                    .cancel()
                    .process()
                    .toObservable<Any>()
        }
    }

    object MasterEQUserHighFilter : io.reactivex.functions.Predicate<SPAction> {
        /**
         * Matches SetMasterEqTypeUserMid, whose slider changes go to fade in the mapper below.
         */
        override fun test(it: SPAction) = it.type == ActionType.SetMasterEqTypeUserMid
    }

    class MasterEQMidMapper(
            private val changeMasterEQTypeUC: FadeSeekControls
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            val isMoving = it.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            val level = it.value!!.divisionSliderValue!!.index - 6
            // Uses the same moving flag and index-minus-six level as the setSeek mapper, but
            // drives fade.
            return changeMasterEQTypeUC.fade(level, isMoving).process(false).toObservable<Any>()
        }
    }

    object MasterEQMidFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultMasterEqTypeUserMid
    }

    class MasterEQFullLoadMapper(
            private val changeMasterEQTypeUC: FadeSeekControls
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            // Calls begin with no payload, and concatMap upstream runs each call after the
            // previous one.
            return changeMasterEQTypeUC
                    .begin()
                    .process()
                    .toObservable<Any>()
        }
    }

    object MasterEQHighFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetMasterEqTypeUserHigh
    }

    class MasterEQHighMapper(
            private val changeMasterEQTypeUC: FadeSeekControls
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            val isMoving = it.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            val level = it.value!!.divisionSliderValue!!.index - 6
            // Drives ramp with the same moving flag and index-minus-six level; for example, index
            // 4 gives -2.
            return changeMasterEQTypeUC.ramp(level, isMoving).process(false).toObservable<Any>()
        }
    }

    object MasterEQLowFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultMasterEqTypeUserHigh
    }

    class MasterEQLowMapper(
            private val changeMasterEQTypeUC: FadeSeekControls
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            // Calls end with no payload.
            return changeMasterEQTypeUC
                    .end()
                    .process()
                    .toObservable<Any>()
        }
    }


    /**
     * This is the single entry point for actions, and each pipeline below filters its own type
     * from it.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap serializes preset changes so they reach the use case in order.
        actionSubject
                .filter(MasterEQTypeFilter)
                .map(ActionLevelExtractor)
                .map(LongToSPAction)
                .concatMap(SPActionToEQUpdate(changeMasterEQTypeUC))
                .subscribe().addTo(disposables)

        actionSubject
                .filter(MasterEQUserLowFilter)
                .sample()
                .flatMap(MasterEQUserLowMapper(changeMasterEQTypeUC))
                .subscribe().addTo(disposables)

        actionSubject
                .filter(MasterEQUserMidFilter)
                .concatMap(MasterEQUserMidMapper(changeMasterEQTypeUC))
                .subscribe().addTo(disposables)

        actionSubject
                .filter(MasterEQUserHighFilter)
                .sample()
                .flatMap(MasterEQMidMapper(changeMasterEQTypeUC))
                .subscribe().addTo(disposables)

        actionSubject
                .filter(MasterEQMidFilter)
                .concatMap(MasterEQFullLoadMapper(changeMasterEQTypeUC))
                .subscribe().addTo(disposables)

        actionSubject
                .filter(MasterEQHighFilter)
                .sample()
                .flatMap(MasterEQHighMapper(changeMasterEQTypeUC))
                .subscribe().addTo(disposables)

        actionSubject
                .filter(MasterEQLowFilter)
                .concatMap(MasterEQLowMapper(changeMasterEQTypeUC))
                .subscribe().addTo(disposables)
    }

    /**
     * Callers push actions through this Observer, and the subject hands each one to all seven
     * filters.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

}

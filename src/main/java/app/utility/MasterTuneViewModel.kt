package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import com.dalratix.kotlinutilitylib.Ratio
import usecase.ChangeMasterTuneUC

class MasterTuneViewModel(changeMasterTuneUC : ChangeMasterTuneUC, private val incAccelerator : AutoFireController,
                          private val decAccelerator : AutoFireController) : StateSource {

    /**
     * currentState returns this same subject, so every chain in init and every StateSource reader
     * sees the same actions.
     */
    private val actionSubject = xf.c_2.p1<SPAction>()
    override val currentState: ze.o_2<SPAction>
        get() = actionSubject
    /**
     * Passed along with every chain built in init.
     */
    val disposables : af.a_2 = af.a_2()


    init {
        // Only SET_MASTERTUNE actions pass through throttle; the one-shot types below go straight
        // to their mappers.
        qf.a_2.a(actionSubject.j0(SetMasterTuneFilter)
                .throttle()
                .k0(SetMasterTuneMapper(changeMasterTuneUC))
                .N0(), disposables)

        qf.a_2.a(actionSubject.j0(MasterTuneEventFilter)
                .z(MasterTuneResetMapper(changeMasterTuneUC))
                .N0(), disposables)

        qf.a_2.a(actionSubject.j0(ResetActionFilter)
                .z(MasterTuneDecMapper(changeMasterTuneUC))
                .N0(), disposables)

        qf.a_2.a(actionSubject.j0(IncActionFilter)
                .z(MasterTuneIncMapper(changeMasterTuneUC))
                .N0(), disposables)

        val decActions = actionSubject.j0(DecActionFilter)
                .x0(DecActionIgnoreMapper)

        val incActions = actionSubject.j0(IncActionTypeFilter)
                .x0(IncActionIgnoreMapper)

        // Start-continuous-increment actions; tuneResetActions below holds the matching stop
        // actions, and both feed incAccelerator.
        val tuneStepActions = actionSubject.j0(TuneStepFilter)
                .x0(TuneStepIgnoreMapper)

        val tuneResetActions = actionSubject.j0(TuneResetFilter)
                .x0(TuneResetIgnoreMapper)

        // Start/stop actions of the continuous change drive the accelerators
        qf.a_2.a(incAccelerator.autoFire(tuneStepActions, tuneResetActions)
                .k0(IncAcceleratorMapper(changeMasterTuneUC))
                .N0(), disposables)

        // decAccelerator takes start-continuous-decrement actions as its first stream and
        // stop-continuous-decrement actions as its second.
        qf.a_2.a(decAccelerator.autoFire(decActions, incActions)
                .k0(DecAcceleratorMapper(changeMasterTuneUC))
                .N0(), disposables)
    }

    object SetMasterTuneFilter : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SET_MASTERTUNE
        }

    }

    private object MasterTuneEventFilter : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetDefaultMastertune
        }
    }

    private object ResetActionFilter : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(t: SPAction): Boolean {
            // Matches IncrementMastertune; in init this filter is paired with MasterTuneDecMapper,
            // which calls setVisible(false).
            return t.type == ActionType.IncrementMastertune
        }
    }

    private object IncActionFilter : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            // Matches DecrementMastertune; in init this filter is paired with MasterTuneIncMapper,
            // which calls setEnabled(false).
            return it.type == ActionType.DecrementMastertune
        }
    }

    private object DecActionFilter : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStartContinuousDecrementMastertune
        }
    }

    private object IncActionTypeFilter : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStopContinuousDecrementMastertune
        }
    }

    private object TuneStepFilter : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStartContinuousIncrementMastertune
        }
    }

    private object TuneResetFilter : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStopContinuousIncrementMastertune
        }
    }

    private class MasterTuneResetMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : cf.i_2<SPAction, ze.n_2> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): ze.n_2 {
            // The action's content is never read; every SetDefaultMastertune action ends in
            // hide().
            return process(changeMasterTuneUC.hide()).M()
        }
    }

    private class MasterTuneDecMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : cf.i_2<SPAction, ze.n_2> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): ze.n_2 {
            return process(changeMasterTuneUC.setVisible(false)).M()
        }
    }

    private class MasterTuneIncMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : cf.i_2<SPAction, ze.n_2> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): ze.n_2 {
            return process(changeMasterTuneUC.setEnabled(false)).M()
        }
    }


    /**
     * The Ignore mappers drop the action's content and keep only its arrival, which is all the
     * accelerators are given.
     */
    private object IncActionIgnoreMapper : cf.i_2<SPAction, Unit> {
        override fun apply(it: SPAction) {}
    }


    class IncAcceleratorMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : cf.i_2<AutoFireController.IncDecEvent, ze.n_2> {
        override fun apply(event: AutoFireController.IncDecEvent): ze.n_2 {
            // setVisible gets true only while the event type is AutoFiring; any other type passes
            // false.
            return process(changeMasterTuneUC.setVisible(event.type == AutoFireController.AutoFireType.AutoFiring), false).M()
        }

    }

    class DecAcceleratorMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : cf.i_2<AutoFireController.IncDecEvent, ze.n_2> {
        override fun apply(event: AutoFireController.IncDecEvent): ze.n_2 {
            // setEnabled gets true only while the event type is AutoFiring; any other type passes
            // false.
            return process(changeMasterTuneUC.setEnabled(event.type == AutoFireController.AutoFireType.AutoFiring), false).M()
        }

    }


    private object DecActionIgnoreMapper : cf.i_2<SPAction, Unit> {
        override fun apply(it: SPAction) {}
    }

    private object TuneStepIgnoreMapper : cf.i_2<SPAction, Unit> {
        override fun apply(it: SPAction) {}
    }

    private object TuneResetIgnoreMapper : cf.i_2<SPAction, Unit> {
        override fun apply(it: SPAction) {}
    }

    class SetMasterTuneMapper(private val changeMasterTuneUC: ChangeMasterTuneUC) : cf.i_2<SPAction, ze.n_2> {

        @Throws(Exception::class)
        override fun apply(action: SPAction): ze.n_2 {
            // payload and sliderValue are forced with !!, so a SET_MASTERTUNE action lacking
            // either throws here. The second argument is true for every slider change except
            // DragCompleted.
            return process(
                    changeMasterTuneUC.setRatio(Ratio(action.payload!!.sliderValue!!.value), action.payload.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted),
                    false).M()
        }
    }

}

package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.mapping.toTone
import app.settings7.ColorTone
import app.usecase2.TransportControls

/**
 * Sends each SPAction pushed into actionSubject to one TransportControls call, chosen by its
 * ActionType. Every pipeline is added to disposables.
 */
class BrillianceActionEffects(changeBrillianceUC: TransportControls) : StateSource {
    /**
     * Must stay above the init block. Initializers and init run in source order, and init reads
     * this subject.
     */
    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()

    override val currentState: ze.o_2<SPAction>
        get() = actionSubject

    private val disposables: af.a_2 = af.a_2()

    init {
        // Load path: the Long in a SetBrilliance payload is turned into a ColorTone by toTone,
        // then passed to applyConfig.
        qf.a_2.a(
                actionSubject
                        .j0(IsLoadBrillianceAction)
                        .x0(BrillianceActionToTimestamp)
                        .x0(TimestampToTime)
                        .z(ChangeBrillianceEffect(changeBrillianceUC))
                        .N0(),
                disposables
        )
        // Only the three user-slider pipelines go through throttle(); the load and default
        // pipelines do not.
        qf.a_2.a(
                actionSubject
                        .j0(IsSetBrillianceUserLowAction)
                        .throttle()
                        .k0(SetBrillianceUserLowEffect(changeBrillianceUC))
                        .N0(),
                disposables
        )
        qf.a_2.a(
                actionSubject
                        .j0(IsSetBrillianceUserMidAction)
                        .throttle()
                        .k0(SetBrillianceUserMidEffect(changeBrillianceUC))
                        .N0(),
                disposables
        )
        qf.a_2.a(
                actionSubject
                        .j0(IsSetBrillianceUserHighAction)
                        .throttle()
                        .k0(SetBrillianceUserHighEffect(changeBrillianceUC))
                        .N0(),
                disposables
        )
        qf.a_2.a(
                actionSubject
                        .j0(IsBrillianceLowAction)
                        .z(BrillianceLowEffect(changeBrillianceUC))
                        .N0(),
                disposables
        )
        qf.a_2.a(
                actionSubject
                        .j0(IsBrillianceMidAction)
                        .z(BrillianceMidEffect(changeBrillianceUC))
                        .N0(),
                disposables
        )
        qf.a_2.a(
                actionSubject
                        .j0(IsBrillianceHighAction)
                        .z(BrillianceHighEffect(changeBrillianceUC))
                        .N0(),
                disposables
        )
    }

    /**
     * Applies the converted tone via applyConfig, then process() with no arguments, unlike the
     * slider effects.
     */
    private class ChangeBrillianceEffect(private val changeBrillianceUC: TransportControls) : cf.i_2<ColorTone, ze.n_2<*>> {
        @Throws(Exception::class)
        override fun apply(it: ColorTone): ze.n_2<*> {
            return changeBrillianceUC
                    .applyConfig(it)
                    .process()
                    .M()
        }
    }

    /**
     * Throws NullPointerException if payload or intValue is null, so only SetBrilliance actions
     * carrying intValue may reach this.
     */
    private object BrillianceActionToTimestamp : cf.i_2<SPAction, Long> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): Long {
            return it.payload!!.intValue!!
        }

    }

    /**
     * Slider index is shifted so 6 maps to 0: index 0 gives -6, index 9 gives 3. This effect calls
     * setTime.
     */
    private class SetBrillianceUserLowEffect(private val changeBrillianceUC: TransportControls) : cf.i_2<SPAction, ze.n_2<*>> {
        @Throws(Exception::class)
        override fun apply(action: SPAction): ze.n_2<*> {
            // True for every slider event except DragCompleted, so the final event of a drag is
            // sent as not a user change.
            val isUserChange = action.payload!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeBrillianceUC
                    // slider index 6 is the zero point
                    .setTime(action.payload!!.divisionSliderValue!!.index - 6L, isUserChange)
                    .process(false)
                    .M()
        }

    }

    /**
     * Same shift and flag as the low effect, but calls seekLater.
     */
    private class SetBrillianceUserMidEffect(private val changeBrillianceUC: TransportControls) : cf.i_2<SPAction, ze.n_2<*>> {
        @Throws(Exception::class)
        override fun apply(action: SPAction): ze.n_2<*> {
            val isUserChange = action.payload!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeBrillianceUC
                    // slider index 6 is the zero point
                    .seekLater(action.payload!!.divisionSliderValue!!.index - 6L, isUserChange)
                    .process(false)
                    .M()
        }

    }

    /**
     * Same shift and flag as the low effect, but calls seekAt.
     */
    private class SetBrillianceUserHighEffect(private val changeBrillianceUC: TransportControls) : cf.i_2<SPAction, ze.n_2<*>> {
        @Throws(Exception::class)
        override fun apply(action: SPAction): ze.n_2<*> {
            val isUserChange = action.payload!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeBrillianceUC
                    // slider index 6 is the zero point
                    .seekAt(action.payload!!.divisionSliderValue!!.index - 6L, isUserChange)
                    .process(false)
                    .M()
        }

    }

    /**
     * Ignores the action's payload; a default-low action always calls rewind.
     */
    private class BrillianceLowEffect(private val changeBrillianceUC: TransportControls) : cf.i_2<SPAction, ze.n_2<*>> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): ze.n_2<*> {
            return changeBrillianceUC
                    .rewind()
                    .process()
                    .M()
        }
    }

    /**
     * Ignores the payload; a default-mid action always calls stopTransport.
     */
    private class BrillianceMidEffect(private val changeBrillianceUC: TransportControls) : cf.i_2<SPAction, ze.n_2<*>> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): ze.n_2<*> {
            return changeBrillianceUC
                    .stopTransport()
                    .process()
                    .M()
        }
    }

    /**
     * Ignores the payload; a default-high action always calls forward.
     */
    private class BrillianceHighEffect(private val changeBrillianceUC: TransportControls) : cf.i_2<SPAction, ze.n_2<*>> {
        @Throws(Exception::class)
        override fun apply(it: SPAction): ze.n_2<*> {
            return changeBrillianceUC
                    .forward()
                    .process()
                    .M()
        }
    }

    private object IsLoadBrillianceAction : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetBrilliance
        }

    }

    private object IsSetBrillianceUserHighAction : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetBrillianceUserHigh
        }

    }

    private object IsSetBrillianceUserLowAction : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetBrillianceUserLow
        }

    }

    private object IsSetBrillianceUserMidAction : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetBrillianceUserMid
        }

    }

    /**
     * Matches SetDefaultBrillianceUserLow, not SetBrillianceUserLow; the latter goes to
     * IsSetBrillianceUserLowAction.
     */
    private object IsBrillianceLowAction : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultBrillianceUserLow
        }

    }

    private object IsBrillianceMidAction : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultBrillianceUserMid
        }

    }

    private object IsBrillianceHighAction : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultBrillianceUserHigh
        }

    }

    /**
     * The Long-to-tone conversion is left entirely to ColorTone.toTone.
     */
    private object TimestampToTime : cf.i_2<Long, ColorTone> {
        @Throws(Exception::class)
        override fun apply(it: Long): ColorTone {
            return ColorTone.toTone(it)
        }

    }
}

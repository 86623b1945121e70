package app.settings2

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import com.dalratix.kotlinutilitylib.Ratio
import app.mixing.ChangeVolumeUC
import app.settings7.SongSection
import app.state.KeyboardPart
import app.style.StyleCategory
import app.style2.ChangeStyleStartStopUC
import app.style2.PartGroupUseCase
import app.style2.SectionSelectUseCase
import app.style2.SynchroStartUseCase
import app.tempo.ChangeSystemTempoUseCase
import kotlin.math.max
import kotlin.math.min

/**
 * Routes each SPAction type to one use case, with one pipeline per type, all reading the same
 * actionSubject. The action types matched by the filters are all distinct, so each action reaches
 * at most one pipeline.
 */
class StyleActionBinder(
    changeStyleStartStopUC: ChangeStyleStartStopUC,
    changeStyleSynchroStartOnOffUC: SynchroStartUseCase,
    changeVolumeUC: ChangeVolumeUC,
    changeSystemTempoUC: ChangeSystemTempoUseCase,
    incAccelerator: AutoFireController,
    decAccelerator: AutoFireController,
    changeStylePartGroupUC: PartGroupUseCase,
    changeStyleSectionSelectUC: SectionSelectUseCase
) : StateSource {

    private val disposables = af.a_2()

    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()

    init {
        qf.a_2.a(
            actionSubject
                .j0(PlayStopFilter)
                .z(StartStopMapper(changeStyleStartStopUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(SynchroFilter)
                .z(SynchroToggleMapper(changeStyleSynchroStartOnOffUC))
                .N0(),
            disposables
        )

        // Only the two slider pipelines (overall volume and style tempo) go through throttle.
        // Button-style actions reach their use case for every matching action.
        qf.a_2.a(
            actionSubject
                .j0(VolumeOverallFilter)
                .throttle()
                .k0(VolumeRatioMapper(changeVolumeUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(StyleVolumeFilter)
                .z(StyleOverallVolumeMapper(changeVolumeUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(StyleTempoFilter)
                .throttle()
                .k0(SystemTempoRatioMapper(changeSystemTempoUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(TempoSetFilter)
                .z(SystemTempoGainMapper(changeSystemTempoUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(TempoIncrementFilter)
                .z(SystemTempoToggleMapper(changeSystemTempoUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(TempoDecrementFilter)
                .z(SystemTempoDecrementMapper(changeSystemTempoUC))
                .N0(),
            disposables
        )

        // Start/stop actions of continuous tempo changes drive the accelerators
        val incStarts = actionSubject.j0(StartIncrementFilter).x0(AcceleratorSink)
        // The four sinks behave identically, so which sink is paired with which start or stop
        // stream makes no difference.
        val incStops = actionSubject.j0(StopIncrementFilter).x0(MapSink)
        val decStarts = actionSubject.j0(StartDecrementFilter).x0(StyleEventSink)
        val decStops = actionSubject.j0(StopDecrementFilter).x0(TapSink)

        // The increment and decrement directions each use their own AutoFireController, so their
        // auto-firing runs independently.
        qf.a_2.a(
            incAccelerator.autoFire(incStarts, incStops)
                .k0(AcceleratedIncrementMapper(changeSystemTempoUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            decAccelerator.autoFire(decStarts, decStops)
                .k0(AcceleratedDecrementMapper(changeSystemTempoUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(TempoResetFilter)
                .z(TempoResetMapper(changeSystemTempoUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(PartGroupFilter)
                .x0(PartGroupMapper)
                .z(PartGroupSelectMapper(changeStylePartGroupUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(SectionSelectFilter)
                .x0(SectionIndexMapper)
                .z(SectionSelectMapper(changeStyleSectionSelectUC))
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject
                .j0(SectionClearFilter)
                .x0(SectionClearIndexMapper)
                .z(SectionClearMapper(changeStyleSectionSelectUC))
                .N0(),
            disposables
        )

    }

    override val currentState: ze.o_2<SPAction>
        get() = actionSubject

    /**
     * Ignores the action and returns Unit. The continuous-change start and stop actions carry no
     * payload that is used.
     */
    private object TapSink : cf.i_2<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object StyleEventSink : cf.i_2<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object AcceleratorSink : cf.i_2<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object MapSink : cf.i_2<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private class AcceleratedIncrementMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : cf.i_2<AutoFireController.IncDecEvent, ze.n_2> {
        /**
         * The flag is true only for AutoFiring events, so every other event type is passed to
         * incrementTempo as false.
         */
        override fun apply(t: AutoFireController.IncDecEvent): ze.n_2 {
            return changeSystemTempoUC
                .incrementTempo(t.type == AutoFireController.AutoFireType.AutoFiring)
                .process(false)
                .M()
        }
    }

    private class AcceleratedDecrementMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : cf.i_2<AutoFireController.IncDecEvent, ze.n_2> {
        override fun apply(t: AutoFireController.IncDecEvent): ze.n_2 {
            return changeSystemTempoUC
                .decrementTempo(t.type == AutoFireController.AutoFireType.AutoFiring)
                .process(false)
                .M()
        }
    }

    private class VolumeRatioMapper(
        private val changeVolumeUC: ChangeVolumeUC
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(action: SPAction): ze.n_2 {
            // Every slider event except DragCompleted reports true. The final release of the drag
            // reports false. The !! assertions throw if a SetVolumeStyleOverall action has no
            // value or sliderValue.
            val userActionBegan = (action.value!!.sliderValue!!.changeEvent
                    != SliderChangeEvent.DragCompleted)
            return changeVolumeUC.setVolume(
                Ratio(action.value.sliderValue!!.value),
                KeyboardPart.StyleOverall,
                userActionBegan
            ).process(false).M()
        }
    }

    private class StyleOverallVolumeMapper(
        private val changeVolumeUC: ChangeVolumeUC
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(it: SPAction): ze.n_2 {
            // The action payload is ignored, and the volume always returns to its default.
            return changeVolumeUC.setDefaultVolume(KeyboardPart.StyleOverall).process().M()
        }
    }

    private class SystemTempoRatioMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(action: SPAction): ze.n_2 {
            // The same !! rule applies here: a SetStyleTempo action must carry a slider value.
            val userActionBegan = (action.value!!.sliderValue!!.changeEvent
                    != SliderChangeEvent.DragCompleted)
            // Slider position scaled to a tempo, clamped to 5..280
            val tempo = min(
                max(5L, (280L * action.value.sliderValue!!.value).toLong()),
                280L
            )
            // Slider and accelerated tempo changes pass false to process. The discrete actions use
            // its default.
            return changeSystemTempoUC.setTempo(
                tempo,
                userActionBegan
            ).process(false).M()
        }
    }

    private class SystemTempoGainMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(it: SPAction): ze.n_2 {
            // Handles SetDefaultStyleTempo and ignores the action payload.
            return changeSystemTempoUC.setDefaultTempo().process().M()
        }
    }

    private class StartStopMapper(
        private val changeStyleStartStopUC: ChangeStyleStartStopUC
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(it: SPAction): ze.n_2 {
            return changeStyleStartStopUC.toggle().process().M()
        }
    }

    private class SynchroToggleMapper(
        private val changeStyleSynchroStartOnOffUC: SynchroStartUseCase
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(it: SPAction): ze.n_2 {
            return changeStyleSynchroStartOnOffUC.toggle().process().M()
        }
    }

    /**
     * This mapper handles SetStyleTapTempo actions and calls tapTempo. It is the only mapper that
     * is not private.
     */
    class TempoResetMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(it: SPAction): ze.n_2 {
            return changeSystemTempoUC.tapTempo().process().M()
        }
    }

    private class PartGroupSelectMapper(
        private val changeStylePartGroupUC: PartGroupUseCase
    ) : cf.i_2<StyleCategory, ze.n_2> {
        override fun apply(it: StyleCategory): ze.n_2 {
            return changeStylePartGroupUC.togglePartGroup(it).process().M()
        }
    }

    private class SectionSelectMapper(
        private val changeStyleSectionSelectUC: SectionSelectUseCase
    ) : cf.i_2<SongSection, ze.n_2> {
        override fun apply(it: SongSection): ze.n_2 {
            // SetStyleSectionSelectWithOn passes true to selectSection. SectionClearMapper passes
            // false for SetStyleSectionSelectWithOff.
            return changeStyleSectionSelectUC.selectSection(it, true).process().M()
        }
    }

    private class SectionClearMapper(
        private val changeStyleSectionSelectUC: SectionSelectUseCase
    ) : cf.i_2<SongSection, ze.n_2> {
        override fun apply(it: SongSection): ze.n_2 {
            return changeStyleSectionSelectUC.selectSection(it, false).process().M()
        }
    }

    private class SystemTempoToggleMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(it: SPAction): ze.n_2 {
            // Each IncrementStyleTempo action gives exactly one non-accelerated step. Held-down
            // changes go through the accelerator pipelines instead.
            return changeSystemTempoUC.incrementTempo(false).process().M()
        }
    }

    private class SystemTempoDecrementMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(it: SPAction): ze.n_2 {
            return changeSystemTempoUC.decrementTempo(false).process().M()
        }
    }

    private object PlayStopFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleStylePlayStop
        }
    }

    private object SynchroFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleStyleSyncStartOnOff
        }
    }

    private object VolumeOverallFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetVolumeStyleOverall
        }
    }

    private object StyleVolumeFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultVolumeStyleOverall
        }
    }

    private object StyleTempoFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetStyleTempo
        }
    }

    private object TempoSetFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultStyleTempo
        }
    }

    private object TempoIncrementFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.IncrementStyleTempo
        }
    }

    private object TempoDecrementFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.DecrementStyleTempo
        }
    }

    private object TempoResetFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetStyleTapTempo
        }
    }

    private object StartIncrementFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStartContinuousIncrementStyleTempo
        }
    }

    private object StopIncrementFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStopContinuousIncrementStyleTempo
        }
    }

    private object StartDecrementFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStartContinuousDecrementStyleTempo
        }
    }

    private object StopDecrementFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStopContinuousDecrementStyleTempo
        }
    }

    private object PartGroupFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleStylePartOnOff
        }
    }

    /**
     * longValue is used as an ordinal into StyleCategory.values(). For example, 0 selects the
     * first constant. Reordering the enum changes which category each value selects. A value
     * outside the range throws ArrayIndexOutOfBoundsException, and so does a Long beyond Int range
     * whose truncated toInt result falls outside it. A missing value or longValue throws at the !!
     * assertions.
     */
    private object PartGroupMapper : cf.i_2<SPAction, StyleCategory> {
        override fun apply(it: SPAction): StyleCategory {
            return StyleCategory.values()[it.value!!.longValue!!.toInt()]
        }
    }

    private object SectionSelectFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetStyleSectionSelectWithOn
        }
    }

    /**
     * The same ordinal rule applies to SongSection. The action's longValue must be a valid index,
     * or the lookup throws.
     */
    private object SectionIndexMapper : cf.i_2<SPAction, SongSection> {
        override fun apply(it: SPAction): SongSection {
            return SongSection.values()[it.value!!.longValue!!.toInt()]
        }
    }

    private object SectionClearFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetStyleSectionSelectWithOff
        }
    }

    /**
     * This mapper is identical to SectionIndexMapper, so select and clear actions use the same
     * index mapping.
     */
    private object SectionClearIndexMapper : cf.i_2<SPAction, SongSection> {
        override fun apply(it: SPAction): SongSection {
            return SongSection.values()[it.value!!.longValue!!.toInt()]
        }
    }
}

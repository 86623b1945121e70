/*
 * Takes user actions for the accompaniment style as SPAction values through one PublishSubject. It
 * sends each one to a use case for play/stop, sync start, overall style volume, system tempo, part
 * groups or sections. Every chain is subscribed once in the constructor: it filters the shared
 * stream by ActionType, maps the action to a use-case call, and turns that call into an Observable
 * via process. Button-like actions go through concatMap so their calls run one after another,
 * while slider actions pass through throttle and flatMap. Held tempo buttons feed two
 * AutoFireControllers, whose events become repeated tempo steps.
 */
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
import io.reactivex.rxkotlin.addTo

/**
 * Callers send actions through the Observer returned by currentState. The constructor parameters
 * are not stored as fields of this class; they are read only while init wires the chains, and live
 * on inside the mapper objects built there.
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

    /**
     * Holds every subscription made in init, so all chains can be ended together by disposing this
     * one container.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Shared entry point for all actions. A PublishSubject replays nothing, so an action reaches
     * only chains already subscribed; every subscription happens in the constructor, before any
     * caller can obtain the subject.
     */
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()

    init {
        // Each block is a separate subscription to the subject, so every action is offered to all
        // blocks and only the one whose filter matches its type acts on it. concatMap waits for
        // one toggle's Observable to finish before starting the next, so two quick presses toggle
        // in order.
        actionSubject
                .filter(PlayStopFilter)
                .concatMap(StartStopMapper(changeStyleStartStopUC))
                .subscribe().addTo(disposables)

        actionSubject
                .filter(SynchroFilter)
                .concatMap(SynchroToggleMapper(changeStyleSynchroStartOnOffUC))
                .subscribe().addTo(disposables)

        // flatMap subscribes to each volume call as it arrives, so calls from a fast drag may
        // overlap rather than queue as they would with concatMap.
        actionSubject
                .filter(VolumeOverallFilter)
                .throttle()
                .flatMap(VolumeRatioMapper(changeVolumeUC))
                .subscribe().addTo(disposables)

        // Resets the overall style volume to the instrument default; the action's value is not
        // read.
        actionSubject
                .filter(StyleVolumeFilter)
                .concatMap(StyleOverallVolumeMapper(changeVolumeUC))
                .subscribe().addTo(disposables)

        // Same shape as the volume slider chain, but SystemTempoRatioMapper turns the slider value
        // into an absolute tempo.
        actionSubject
                .filter(StyleTempoFilter)
                .throttle()
                .flatMap(SystemTempoRatioMapper(changeSystemTempoUC))
                .subscribe().addTo(disposables)

        // SetDefaultStyleTempo actions restore the default tempo through setDefaultTempo, one at a
        // time.
        actionSubject
                .filter(TempoSetFilter)
                .concatMap(SystemTempoGainMapper(changeSystemTempoUC))
                .subscribe().addTo(disposables)

        // A single increment press steps the tempo once with the flag fixed to false; the
        // held-button path below can pass true.
        actionSubject
                .filter(TempoIncrementFilter)
                .concatMap(SystemTempoToggleMapper(changeSystemTempoUC))
                .subscribe().addTo(disposables)

        // Single decrement press, same rule as the increment chain above.
        actionSubject
                .filter(TempoDecrementFilter)
                .concatMap(SystemTempoDecrementMapper(changeSystemTempoUC))
                .subscribe().addTo(disposables)

        // Start/stop actions of continuous tempo changes drive the accelerators
        val incStarts = actionSubject.filter(StartIncrementFilter).map(AcceleratorSink)
        // Start and stop streams are reduced to Unit signals, so autoFire learns only when a press
        // begins and ends, not which action caused it.
        val incStops = actionSubject.filter(StopIncrementFilter).map(MapSink)
        val decStarts = actionSubject.filter(StartDecrementFilter).map(StyleEventSink)
        val decStops = actionSubject.filter(StopDecrementFilter).map(TapSink)

        // Each IncDecEvent from the increment accelerator becomes one tempo step. flatMap lets a
        // step start before the previous one has finished.
        incAccelerator.autoFire(incStarts, incStops)
                .flatMap(AcceleratedIncrementMapper(changeSystemTempoUC))
                .subscribe().addTo(disposables)

        // Mirror of the increment path with the separate decrement accelerator, so a held up
        // button and a held down button are tracked independently.
        decAccelerator.autoFire(decStarts, decStops)
                .flatMap(AcceleratedDecrementMapper(changeSystemTempoUC))
                .subscribe().addTo(disposables)

        // SetStyleTapTempo actions go to tapTempo, one tap at a time in arrival order.
        actionSubject
                .filter(TempoResetFilter)
                .concatMap(TempoResetMapper(changeSystemTempoUC))
                .subscribe().addTo(disposables)

        // The action's long value becomes a StyleCategory before concatMap, so a bad index fails
        // in the map step and never reaches the use case. An exception there ends only this chain,
        // because errors end an Rx stream.
        actionSubject
                .filter(PartGroupFilter)
                .map(PartGroupMapper)
                .concatMap(PartGroupSelectMapper(changeStylePartGroupUC))
                .subscribe().addTo(disposables)

        // Section select with on: the long value picks a SongSection by ordinal, then change is
        // called with true.
        actionSubject
                .filter(SectionSelectFilter)
                .map(SectionIndexMapper)
                .concatMap(SectionSelectMapper(changeStyleSectionSelectUC))
                .subscribe().addTo(disposables)

        // Section select with off uses the same index lookup but calls change with false.
        actionSubject
                .filter(SectionClearFilter)
                .map(SectionClearIndexMapper)
                .concatMap(SectionClearMapper(changeStyleSectionSelectUC))
                .subscribe().addTo(disposables)

    }

    /**
     * Exposes the subject only as an Observer, so holders of this reference can push actions with
     * onNext but cannot subscribe to the stream through it.
     */
    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    /**
     * The four sink objects are identical: each drops the action and returns Unit. Which sink
     * feeds which accelerator input therefore makes no difference.
     */
    private object TapSink : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object StyleEventSink : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object AcceleratorSink : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object MapSink : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    /**
     * Turns each accelerator event into one tempo increment. The flag is true only for
     * AutoFireType.AutoFiring events; every other event type passes false.
     */
    private class AcceleratedIncrementMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : io.reactivex.functions.Function<AutoFireController.IncDecEvent, io.reactivex.ObservableSource<Any>> {
        override fun apply(t: AutoFireController.IncDecEvent): io.reactivex.ObservableSource<Any> {
            return changeSystemTempoUC
                .incrementTempo(t.type == AutoFireController.AutoFireType.AutoFiring)
                .process(false)
                .toObservable<Any>()
        }
    }

    /**
     * Decrement counterpart of AcceleratedIncrementMapper, with the same rule for the flag.
     */
    private class AcceleratedDecrementMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : io.reactivex.functions.Function<AutoFireController.IncDecEvent, io.reactivex.ObservableSource<Any>> {
        override fun apply(t: AutoFireController.IncDecEvent): io.reactivex.ObservableSource<Any> {
            return changeSystemTempoUC
                .decrementTempo(t.type == AutoFireController.AutoFireType.AutoFiring)
                .process(false)
                .toObservable<Any>()
        }
    }

    private class VolumeRatioMapper(
        private val changeVolumeUC: ChangeVolumeUC
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(action: SPAction): io.reactivex.ObservableSource<Any> {
            // userActionBegan is true for every slider event except DragCompleted, so only the
            // final drag event marks the change as finished. Both !! operators throw if the action
            // carries no value or no slider value.
            val userActionBegan = (action.value!!.sliderValue!!.changeEvent
                    != SliderChangeEvent.DragCompleted)
            // The raw slider value is wrapped in Ratio and applied to KeyboardPart.StyleOverall.
            return changeVolumeUC.changeVolume(
                Ratio(action.value.sliderValue!!.value),
                KeyboardPart.StyleOverall,
                userActionBegan
            ).process(false).toObservable<Any>()
        }
    }

    /**
     * Ignores the action's value; every matching action triggers setDefaultFromInstrument for the
     * overall style part.
     */
    private class StyleOverallVolumeMapper(
        private val changeVolumeUC: ChangeVolumeUC
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<Any> {
            return changeVolumeUC.setDefaultFromInstrument(KeyboardPart.StyleOverall).process().toObservable<Any>()
        }
    }

    private class SystemTempoRatioMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(action: SPAction): io.reactivex.ObservableSource<Any> {
            // Same rule as VolumeRatioMapper: any event other than DragCompleted counts as an
            // ongoing drag.
            val userActionBegan = (action.value!!.sliderValue!!.changeEvent
                    != SliderChangeEvent.DragCompleted)
            // Slider position scaled to a tempo, clamped to 5..280
            val tempo = min(
                max(5L, (280L * action.value.sliderValue!!.value).toLong()),
                280L
            )
            // Worked values: slider 0.5 gives 140. Slider 0.01 gives 2.8, truncated by toLong to 2
            // and then raised to 5. Slider 1.2 gives 336, lowered to 280.
            return changeSystemTempoUC.setTempo(
                tempo,
                userActionBegan
            ).process(false).toObservable<Any>()
        }
    }

    /**
     * Calls setDefaultTempo for each matching action, ignoring the action's value.
     */
    private class SystemTempoGainMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<Any> {
            return changeSystemTempoUC.setDefaultTempo().process().toObservable<Any>()
        }
    }

    /**
     * Every ToggleStylePlayStop action calls toggle with no argument; the action carries no target
     * state.
     */
    private class StartStopMapper(
        private val changeStyleStartStopUC: ChangeStyleStartStopUC
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<Any> {
            return changeStyleStartStopUC.toggle().process().toObservable<Any>()
        }
    }

    /**
     * Same toggle pattern for synchro start on/off; the action's value is not read.
     */
    private class SynchroToggleMapper(
        private val changeStyleSynchroStartOnOffUC: SynchroStartUseCase
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<Any> {
            return changeStyleSynchroStartOnOffUC.toggle().process().toObservable<Any>()
        }
    }

    /**
     * Public, unlike the other mappers; calls tapTempo once for each SetStyleTapTempo action.
     */
    class TempoResetMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<Any> {
            return changeSystemTempoUC.tapTempo().process().toObservable<Any>()
        }
    }

    /**
     * Toggles the given style part group; the category comes from PartGroupMapper in the chain
     * before it.
     */
    private class PartGroupSelectMapper(
        private val changeStylePartGroupUC: PartGroupUseCase
    ) : io.reactivex.functions.Function<StyleCategory, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: StyleCategory): io.reactivex.ObservableSource<Any> {
            return changeStylePartGroupUC.toggle(it).process().toObservable<Any>()
        }
    }

    /**
     * Passes true as change's second argument, the only difference from SectionClearMapper.
     */
    private class SectionSelectMapper(
        private val changeStyleSectionSelectUC: SectionSelectUseCase
    ) : io.reactivex.functions.Function<SongSection, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: SongSection): io.reactivex.ObservableSource<Any> {
            return changeStyleSectionSelectUC.change(it, true).process().toObservable<Any>()
        }
    }

    /**
     * Same call as SectionSelectMapper with false as the second argument.
     */
    private class SectionClearMapper(
        private val changeStyleSectionSelectUC: SectionSelectUseCase
    ) : io.reactivex.functions.Function<SongSection, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: SongSection): io.reactivex.ObservableSource<Any> {
            return changeStyleSectionSelectUC.change(it, false).process().toObservable<Any>()
        }
    }

    /**
     * One increment per IncrementStyleTempo action, with the flag fixed to false.
     */
    private class SystemTempoToggleMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<Any> {
            return changeSystemTempoUC.incrementTempo(false).process().toObservable<Any>()
        }
    }

    /**
     * One decrement per DecrementStyleTempo action, with the flag fixed to false.
     */
    private class SystemTempoDecrementMapper(
        private val changeSystemTempoUC: ChangeSystemTempoUseCase
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<Any> {
            return changeSystemTempoUC.decrementTempo(false).process().toObservable<Any>()
        }
    }

    /**
     * Each filter compares only the action's type with one ActionType constant, and every constant
     * here is used by exactly one chain in init. Actions of any other type fail every filter and
     * are dropped.
     */
    private object PlayStopFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleStylePlayStop
        }
    }

    private object SynchroFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleStyleSyncStartOnOff
        }
    }

    private object VolumeOverallFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeSetVolumeStyleOverall
        }
    }

    private object StyleVolumeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultVolumeStyleOverall
        }
    }

    private object StyleTempoFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetStyleTempo
        }
    }

    private object TempoSetFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultStyleTempo
        }
    }

    private object TempoIncrementFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.IncrementStyleTempo
        }
    }

    private object TempoDecrementFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.DecrementStyleTempo
        }
    }

    private object TempoResetFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetStyleTapTempo
        }
    }

    /**
     * The four continuous filters feed the accelerators' start and stop streams instead of calling
     * a use case directly.
     */
    private object StartIncrementFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStartContinuousIncrementStyleTempo
        }
    }

    private object StopIncrementFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStopContinuousIncrementStyleTempo
        }
    }

    private object StartDecrementFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStartContinuousDecrementStyleTempo
        }
    }

    private object StopDecrementFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeStopContinuousDecrementStyleTempo
        }
    }

    private object PartGroupFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleStylePartOnOff
        }
    }

    /**
     * Uses the long value as an ordinal, so 0 gives the first StyleCategory constant and 1 the
     * second. toInt keeps only the low 32 bits of the long, and a negative or too-large index
     * throws ArrayIndexOutOfBoundsException.
     */
    private object PartGroupMapper : io.reactivex.functions.Function<SPAction, StyleCategory> {
        override fun apply(it: SPAction): StyleCategory {
            return StyleCategory.values()[it.value!!.longValue!!.toInt()]
        }
    }

    private object SectionSelectFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetStyleSectionSelectWithOn
        }
    }

    /**
     * Same ordinal lookup into SongSection; a null value or longValue throws through !!.
     */
    private object SectionIndexMapper : io.reactivex.functions.Function<SPAction, SongSection> {
        override fun apply(it: SPAction): SongSection {
            return SongSection.values()[it.value!!.longValue!!.toInt()]
        }
    }

    private object SectionClearFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetStyleSectionSelectWithOff
        }
    }

    /**
     * Same lookup as SectionIndexMapper, used by the section-off chain.
     */
    private object SectionClearIndexMapper : io.reactivex.functions.Function<SPAction, SongSection> {
        override fun apply(it: SPAction): SongSection {
            return SongSection.values()[it.value!!.longValue!!.toInt()]
        }
    }
}

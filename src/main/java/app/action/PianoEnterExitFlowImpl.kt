/*
 * Brings piano-related instrument settings to fixed defaults and then selects a piano voice for
 * the main keyboard part, all as one Completable. enterExit runs setDefaults and then
 * updatePianoVoice, so the voice change waits until every default step has completed. setDefaults
 * keeps only the PianoSetting entries that the store's AbilitySpec supports and turns each into a
 * Completable through makeDefault. Each make step reads the current AppState, builds an instrument
 * command, and hands it to the action chain together with lambdas that read and write the matching
 * state value. A SongRecording error raised while a song is recording is tolerated in the volume
 * and voice steps instead of failing the flow.
 */
package app.action

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.AbilitySpec
import app.settings7.ControlChange2
import app.settings7.FullOrLimitedFrame
import app.settings7.MinLevelSetting
import app.settings7.ObservationMode
import app.settings7.PedalPartOnOffFlag
import app.settings7.ReverbFlag
import app.settings7.RulerFlag
import app.settings7.SustainMode
import app.settings7.VolumeMainFlag
import app.song.RecordState
import app.state.AppState
import app.state.KeyboardPart
import app.state.LocalBackupState as StateRecord
import app.state.TextAlignment
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import app.repository.PianoRepository
import usecase.ChangePianoVoice
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each dependency falls back to the InjectorHolder injector, so callers can pass their own
 * instances instead.
 */
class PianoEnterExitFlowImpl (
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changePianoVoiceUC: ChangePianoVoice = InjectorHolder.injector.changePianoVoice(),
    private val enhanceValueChangeStateControl: ActionChain = InjectorHolder.injector.actionChain(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val pianoRepo: PianoRepository = InjectorHolder.injector.pianoRepo()
) : PianoEnterExitFlow {

    /**
     * setDefaults walks values(), so the declaration order here is the order the default steps run
     * in, not the order of the branches in makeDefault.
     */
    enum class PianoSetting {
        VoiceLayerOnOff,
        VoiceLeftOnOff,
        DependsOnMain,
        MainPan,
        PedalTuneScore,
        PedalAssignRight,
        PedalPartOnOffSustainMain,
        PedalPartOnOffSustainLayer,
        PedalPartOnOffSustainLeft,
        VolumeMain;

        /**
         * Maps each setting to exactly one AbilitySpec flag; the when is exhaustive, so a new
         * entry needs a branch here and another in makeDefault.
         */
        fun isApplicable(spec: AbilitySpec): Boolean =
            when (this) {
                VoiceLayerOnOff -> { spec.observationMode == ObservationMode.Yes }
                VoiceLeftOnOff -> { spec.sustainMode == SustainMode.Yes }
                DependsOnMain -> { spec.rulerFlag == RulerFlag.Yes }
                // Only the Min0 and Min1 levels enable the main pan step; any other level skips
                // it.
                MainPan -> { spec.minLevelSetting == MinLevelSetting.Min0 || spec.minLevelSetting == MinLevelSetting.Min1 } // pan spec
                PedalTuneScore -> { spec.reverbFlag == ReverbFlag.Yes }
                PedalPartOnOffSustainMain -> { spec.pedalPartOnOff == PedalPartOnOffFlag.Yes }
                PedalPartOnOffSustainLayer -> { spec.pedalPartOnOff == PedalPartOnOffFlag.Yes }
                PedalPartOnOffSustainLeft -> { spec.pedalPartOnOff == PedalPartOnOffFlag.Yes }
                // Unlike the other checks, which need Yes, this one accepts any value other than
                // No.
                PedalAssignRight -> { spec.fullOrLimitedFrame != FullOrLimitedFrame.No }
                VolumeMain -> { spec.volumeMain == VolumeMainFlag.Yes }
            }
    }

    //---------------
    // Entrance
    //---------------

    override fun enterExit(): Completable =
        Completable.defer { setDefaults().andThen(updatePianoVoice()) }
            .enhanceCompletable("EnterExitPianoMainSS entry")

    //----------------------
    // Piano Abilities
    //----------------------

    override fun setDefaults(): Completable {
        // The spec is read once, so every applicability check sees the same snapshot.
        val spec = store.state().spec
        // mapNotNull drops unsupported settings, and an empty list completes at once; concat runs
        // the steps one after another and stops at the first error. Every make step is built here,
        // so each reads store state as of this call, not after the earlier steps have run.
        return Completable.concat(PianoSetting.values().mapNotNull { setting -> if (!setting.isApplicable(spec)) null else makeDefault(setting) })
    }

    /**
     * Conditional branches skip work when the state already matches the target: layer or left
     * voice only when on, depends-on-main only when off, tune score only when on, sustain only
     * when off; pan, pedal assign and main volume always resend their current value.
     */
    private fun makeDefault(setting: PianoSetting): Completable {
        val s = store.state()
        return when (setting) {
            PianoSetting.VoiceLayerOnOff -> {
                val part = KeyboardPart.KeyboardLayer
                // For example, with the layer part on, the step sends false; with it off, the step
                // completes without a command.
                if (!s.part.getOnOffOf(part).isOn()) Completable.complete() else makeVoiceOnOff(part)
            }
            PianoSetting.VoiceLeftOnOff -> {
                val part = KeyboardPart.KeyboardLeft
                if (!s.part.getOnOffOf(part).isOn()) Completable.complete() else makeVoiceOnOff(part)
            }
            PianoSetting.DependsOnMain -> if (s.utility.dependsOnMain.isOn()) Completable.complete() else makeDependsOnMain()
            PianoSetting.MainPan -> makeMainPan()
            PianoSetting.PedalTuneScore -> if (!s.utility.pedal().tuneScore().isOn()) Completable.complete() else makePedalTuneScore()
            PianoSetting.PedalPartOnOffSustainMain -> if (s.utility.pedal().sustain().main().isOn()) Completable.complete() else makeSustainMain()
            PianoSetting.PedalPartOnOffSustainLayer -> if (s.utility.pedal().sustain().layer().isOn()) Completable.complete() else makeSustainLayer()
            PianoSetting.PedalPartOnOffSustainLeft -> if (s.utility.pedal().sustain().left().isOn()) Completable.complete() else makeSustainLeft()
            PianoSetting.PedalAssignRight -> makePedalAssignRight()
            PianoSetting.VolumeMain -> makeVolumeMain()
        }
    }

    /**
     * Uses chainAction directly, and the last lambda writes into the StateRecord the dependsOnMain
     * value captured from s when the step was built.
     */
    private fun makeDependsOnMain(): Completable {
        val s = store.state()
        return enhanceValueChangeStateControl.chainAction(
            instrument.setDependsOnMainVoice(s.utility.dependsOnMain.value(), false, false), s.utility.dependsOnMain.value(),
            { s1: AppState -> s1.utility.dependsOnMain.isOn() },
            { s1: AppState, value: Boolean -> s1.utility.dependsOnMain.setValue(value) },
            { s1: StateRecord -> s1.dependsOnMain = s.utility.dependsOnMain.value() }
        )
    }

    /**
     * Resends the current main pan; both lambdas name KeyboardMain directly instead of using part.
     */
    private fun makeMainPan(): Completable {
        val s = store.state()
        val part = KeyboardPart.KeyboardMain
        return withBackup(
            enhanceValueChangeStateControl, instrument.pan(s.part.getPanOf(part).value(), part, false, false), s.part.getPanOf(part).value(),
            { s1: AppState -> s1.part.getPanOf(KeyboardPart.KeyboardMain).value },
            { s1: AppState, value: Long -> s1.part.setPanLevel(KeyboardPart.KeyboardMain, value) }
        )
    }

    /**
     * Sends false and passes false as the target value; both lambdas use the part argument, so one
     * method serves layer and left.
     */
    private fun makeVoiceOnOff(part: KeyboardPart): Completable {
        return withBackup(
            enhanceValueChangeStateControl, instrument.voiceOnOff(false, part, false, false), false,
            { s1: AppState -> s1.part.getOnOffOf(part).isOn() },
            { s1: AppState, value: Boolean -> s1.part.setOnOffState(part, value) }
        )
    }

    /**
     * The as casts assume the stored pedal assign is a ControlChange2; any other type throws
     * ClassCastException while the step is built.
     */
    private fun makePedalAssignRight(): Completable {
        val s = store.state()
        val part = TextAlignment.Right
        return withBackup(
            enhanceValueChangeStateControl,
            instrument.setPedalAssign(s.part.getPedalAssignOf(part).value() as ControlChange2, part, false, false),
            s.part.getPedalAssignOf(part).value() as ControlChange2,
            { s1: AppState -> s1.part.getPedalAssignOf(TextAlignment.Right).value as ControlChange2 },
            { s1: AppState, value: ControlChange2 -> s1.part.updatePedalAssign(TextAlignment.Right, value) }
        )
    }

    /**
     * Reached only when tune score is on, so the command carries that current value.
     */
    private fun makePedalTuneScore(): Completable {
        val s = store.state()
        return withBackup(
            enhanceValueChangeStateControl, instrument.pedalTuneScore(s.utility.pedal().tuneScore().value(), false, false), s.utility.pedal().tuneScore().value(),
            { s1: AppState -> s1.utility.pedal().tuneScore().isOn() },
            { s1: AppState, value: Boolean -> s1.utility.pedal().tuneScore().setValue(value) }
        )
    }

    private fun makeVolumeMain(): Completable {
        val s = store.state()
        val part = KeyboardPart.KeyboardMain
        return withBackup(
            enhanceValueChangeStateControl, instrument.sendVolume(s.part.getVolumeOf(part).value(), part, false, false), s.part.getVolumeOf(part).value(),
            { s1: AppState -> s1.part.getVolumeOf(KeyboardPart.KeyboardMain).value },
            { s1: AppState, value: Long -> s1.part.setVolumeLevel(KeyboardPart.KeyboardMain, value) }
        ).onErrorResumeNext {
            // Only SongRecording or UnknownRuntime are swallowed, and only if the record state,
            // read when the error arrives, is Recording; every other error is passed on.
            val reason = it
            // These errors are ignored while a song is being recorded
            val escapables = listOf(CoreError.SongRecording, CoreError.UnknownRuntime)
            if (store.state().song.recordState() == RecordState.Recording && reason is CoreError && escapables.contains(reason))
                Completable.complete()
            else
                Completable.error(it)
        }
    }

    /**
     * prev is forwarded as the sustain value, always tied to ControlChange2.Sustain.
     */
    private fun setSustain(part: KeyboardPart, prev: Boolean): Completable {
        return instrument.sustain(prev, part, ControlChange2.Sustain, false, false)
    }

    private fun makeSustainMain(): Completable {
        val s = store.state()
        val part = KeyboardPart.KeyboardMain
        // The value is read once and used both for the command and as the target value; in this
        // path it is off, because makeDefault skips the step when it is on.
        val value = s.utility.pedal().sustain().main().value()
        return withBackup(
            enhanceValueChangeStateControl, setSustain(part, value), value,
            { s1: AppState -> s1.utility.pedal().sustain().main().isOn() },
            { s1: AppState, value: Boolean -> s1.utility.pedal().sustain().main().setValue(value) }
        )
    }

    private fun makeSustainLayer(): Completable {
        val s = store.state()
        val part = KeyboardPart.KeyboardLayer
        // Same pattern as makeSustainMain, for the layer part.
        val value = s.utility.pedal().sustain().layer().value()
        return withBackup(
            enhanceValueChangeStateControl, setSustain(part, value), value,
            { s1: AppState -> s1.utility.pedal().sustain().layer().isOn() },
            { s1: AppState, value: Boolean -> s1.utility.pedal().sustain().layer().setValue(value) }
        )
    }

    private fun makeSustainLeft(): Completable {
        val s = store.state()
        val part = KeyboardPart.KeyboardLeft
        // Same pattern as makeSustainMain, for the left part.
        val value = s.utility.pedal().sustain().left().value()
        return withBackup(
            enhanceValueChangeStateControl, setSustain(part, value), value,
            { s1: AppState -> s1.utility.pedal().sustain().left().isOn() },
            { s1: AppState, value: Boolean -> s1.utility.pedal().sustain().left().setValue(value) }
        )
    }

    //---------------
    // Exit
    //---------------
    
    private fun updatePianoVoice(): Completable {
        // Deferring postpones the repository lookup until subscription, after the defaults have
        // finished.
        return Single.defer { loadDefaultPiano(this) }
            .flatMapCompletable {
                val s = store.state()
                val current = s.piano.currentPiano
                val uc = changePianoVoiceUC
                // With no current piano, the voice loaded from the repository is unwrapped with
                // get() and applied to the main part.
                if (current == null)
                    uc.changePiano(it.get(), KeyboardPart.KeyboardMain)
                else {
                    val candidates = s.piano.pianos
                    // The current piano is looked up in pianos by id; if nothing matches,
                    // indexOfFirst gives -1, the index lookup throws IndexOutOfBoundsException,
                    // and that error reaches onErrorResumeNext and is rethrown.
                    val p = candidates[candidates.indexOfFirst { it.id == current.id }]
                    uc.changePiano(p, KeyboardPart.KeyboardMain)
                }
            }
            .onErrorResumeNext {
                val reason = it
                // While recording, SongRecording turns into a store update that appends it to
                // errors, so the flow completes; any other error fails it.
                if (store.state().song.recordState() == RecordState.Recording && reason is CoreError && reason == CoreError.SongRecording)
                    dispatchUpdate(store) { s -> s.errors.add(CoreError.SongRecording) }
                else
                    Completable.error(it)
            }
    }

    /**
     * The companion receives the instance explicitly, because it cannot reach pianoRepo or store
     * on its own.
     */
    private companion object {
        fun loadDefaultPiano(self: PianoEnterExitFlowImpl) =
            self.pianoRepo.observeVoicesByInstrumentType(self.store.state().connection.instrumentType())
    }

}

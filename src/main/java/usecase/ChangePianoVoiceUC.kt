/*
 * Switches the main keyboard to another piano, either one step along the selectable list or by
 * direct choice, and then replays that piano's saved parameters onto the instrument. Public calls
 * read the store when subscribed and fail with CoreError.NoSpecAbility when both B6 and J6 are No.
 * With J6 Yes the piano is selected by voice path, otherwise by id. Either route runs unlock,
 * send, relock through control.enhance, then sets the part voice and voice set, then restores
 * backup values flag by flag.
 */
package usecase

import app.backup.ChangeStyleStartStopUseCase
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.layout.Piano
import app.layout.PianoBackupState
import app.layout.PianoFlag
import app.layout.Side
import app.backup.PianoBackupRepository
import app.rx.enhanceCompletable
import app.settings7.DefaultIndentPreset
import app.settings7.FilterToggle
import app.settings7.LoopToggle
import app.settings7.ToggleSettingB6
import app.settings7.ToggleSettingJ6
import app.source.SongDataSource
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import actions.ActionChain
import actions.withBackup as enhance
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import kotlin.math.max
import kotlin.math.min
import io.reactivex.Completable

/**
 * Every collaborator defaults to the shared InjectorHolder injector; passing an argument replaces
 * just that dependency.
 */
class ChangePianoVoiceUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument,
    private val store: AppStore = InjectorHolder.injector.store,
    private val control: ActionChain = InjectorHolder.injector.control,
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepo,
    private val voiceRepo: SongDataSource = InjectorHolder.injector.voiceRepo,
    private val changeEachKeySettingTuneUC: ChangeKeySettingTuneUseCase = InjectorHolder.injector.changeEachKeySettingTuneUC,
    private val changeEachKeySettingVolumeUC: ChangeKeySettingVolumeUseCase = InjectorHolder.injector.changeEachKeySettingVolumeUC,
    private val initializeVoiceSetSS: ChangeStyleStartStopUseCase = InjectorHolder.injector.initializeVoiceSetSS,
) : ChangePianoVoice {

    /**
     * Steps to the neighbour in selectablePianos, clamped at both ends, and always targets
     * KeyboardMain. With three pianos and the current one at index 2, Right computes min(3, 2) = 2
     * and re-sends the same piano; Left from index 0 computes max(0, -1) = 0.
     */
    override fun changeDirection(direction: Side): Completable =
        enhanceCompletable(
            Completable.defer {
                // Read inside defer, so the current piano and spec are taken at subscription, not
                // when changeDirection is called.
                val state = store.state()

                // The throw happens inside the defer supplier, so callers receive it as the
                // Completable's error rather than as an exception at call time.
                checkSpecAbility(state)

                state.piano.run {
                    // Matching is by id; the index is -1 when no piano is selected or the current
                    // one is not in the list, and then nothing is sent.
                    val currentIdx = selectablePianos.indexOfFirst { it.id == piano?.id }
                    if (piano != null && currentIdx >= 0) {
                        val i = min(currentIdx + 1, selectablePianos.lastIndex)
                        val j = max(0, currentIdx - 1)
                        changePiano(if (direction == Side.Right) selectablePianos[i] else selectablePianos[j], KeyboardPart.KeyboardMain)
                    } else {
                        Completable.error(LogicErrors.create("selectablePianos のいずれかが選ばれているはず"))
                    }
                }
            },
            "ChangePianoVoiceUCchange direction: $direction"
        )

    /**
     * Chooses the send route from the spec as it is at subscription; the piano id goes into the
     * description passed to enhanceCompletable.
     */
    override fun changePiano(piano: Piano, part: KeyboardPart): Completable =
        enhanceCompletable(
            Completable.defer {
                val state = store.state()

                checkSpecAbility(state)

                if (isVoiceAbilitySupported(state)) {
                    changePartVoice(piano)
                } else {
                    changePianoWithoutVoice(piano)
                }
            },
            "ChangePianoVoiceUC.change piano.id : ${piano.id}"
        )

    /**
     * Id-based route. Concatenation keeps the piano send between unlocking and relocking, and
     * andThen holds back setVoice2 and the backup restore until the previous step completes.
     */
    private fun changePianoWithoutVoice(piano: Piano): Completable {
        val control = control

        val sendRx = listOf(
            instrument.setPianoLock(false),
            instrument.sendPianoById(piano.id, KeyboardPart.KeyboardMain, false, true),
            instrument.setPianoLock(true)
        )

        // Alongside the send, control.enhance receives the piano and a reader/writer pair that
        // both act on state.piano.piano.
        return control.enhance(
            Completable.concat(sendRx),
            piano,
            ReadPianoOfState,
            WritePianoToState
        ).andThen(
            setVoice2(piano.id),
        ).andThen(
            loadFromBackup(piano)
        )
    }

    /**
     * Voice-based route: the voice data is looked up by piano.id first because the instrument
     * selects by the voice's path. If the lookup holds no value, get() throws inside the mapper
     * and the returned Completable errors before any send.
     */
    private fun changePartVoice(piano: Piano): Completable {
        return voiceRepo.getDataById(piano.id).flatMapCompletable { voice ->
            val control = control

            val sendRx = listOf(
                instrument.setPianoLock(false),
                instrument.partVoiceSelect(voice.get().path, KeyboardPart.KeyboardMain, false, true),
                instrument.setPianoLock(true),
            )

            // Same sequence as the id route; ReadPianoOfState2 and WritePianoToState2 act on the
            // same state.piano.piano field as the first pair.
            control.enhance(
                Completable.concat(sendRx),
                piano,
                ReadPianoOfState2,
                WritePianoToState2
            ).andThen(
                setVoice2(piano.id)
            ).andThen(
                loadFromBackup(piano)
            )
        }
    }

    /**
     * Looks the voice up again and stores it as the KeyboardMain voice, or null when absent. The
     * connection flag is read when the lookup result arrives, and loadAndSetVoiceSet gets true as
     * its second argument when disconnected.
     */
    private fun setVoice2(id: Long): Completable =
        voiceRepo.getDataById(id).flatMapCompletable { voice ->
            val appStore = store

            dispatchUpdate(appStore) { you -> you.part.setVoice(KeyboardPart.KeyboardMain, voice.orElse(null)) }
                .andThen(initializeVoiceSetSS.loadAndSetVoiceSet(KeyboardPart.KeyboardMain, !appStore.state().connection.isConnected, true))
        }

    // J6 が Yes の構成ではボイス経由でピアノを切り替える
    private fun isVoiceAbilitySupported(state: AppState): Boolean =
        state.spec.toggleSettingJ6 == ToggleSettingJ6.Yes

    /**
     * Throws only when both toggles are No; B6 Yes with J6 No passes and takes the id route.
     */
    private fun checkSpecAbility(state: AppState) {
        if (state.spec.toggleSettingB6 == ToggleSettingB6.No && state.spec.toggleSettingJ6 == ToggleSettingJ6.No) {
            throw CoreError.NoSpecAbility
        }
    }

    /**
     * Loads this piano's backup, builds one restore per enabled PianoFlag in the enum's
     * declaration order and runs them one after another. With no flag enabled, the concat of an
     * empty list completes at once.
     */
    private fun loadFromBackup(piano: Piano): Completable =
        pianoBackupRepo.state(piano.id).flatMapCompletable { backup ->
            val rxs = mutableListOf<Completable?>()

            val spec = store.state().spec

            PianoFlag.values().forEach {
                // restoreParameter is called while the list is built, so each restore's equality
                // check compares against the store before any restore of this pass has run, and
                // every flag is judged against the one spec read above.
                val rx = if (it.isEnabled(spec)) restoreParameter(it, piano, backup) else null

                rx?.let { rxs.add(rx) }
            }

            // The cast only changes the element type; only non-null values were added.
            @Suppress("UNCHECKED_CAST")
            Completable.concat(rxs as List<Completable>)
        }

    /**
     * An exhaustive when over PianoFlag: a new flag constant will not compile until it gets a
     * branch here.
     */
    private fun restoreParameter(flag: PianoFlag, piano: Piano, backup: PianoBackupState): Completable =
        when (flag) {
            PianoFlag.LidPosition -> restoreLidPosition(backup)
            PianoFlag.Brightness -> restoreBrightness(backup)
            PianoFlag.IsDamperNoiceOn -> restoreDamperNoise(backup)
            PianoFlag.IsDamperResonanceOn -> restoreDamperResonance(backup)
            PianoFlag.KeyOffSampling -> restoreKeyOffSampling(backup)
            PianoFlag.ReverbDepth -> restoreReverbDepth(piano, backup)
            PianoFlag.KeyTune -> restoreKeyTune(backup)
            PianoFlag.KeyVolume -> restoreKeyVolume(backup)
            PianoFlag.IsGrandExpressionModeling -> restoreGrandExpressionModeling(backup)
            PianoFlag.IsVRMOn -> restoreVrmOn(backup)
            PianoFlag.VRMAliquoteResonance -> restoreVrmAliquoteResonance(backup)
            PianoFlag.VRMDamperResonance -> restoreVrmDamperResonance(backup)
            PianoFlag.VRMStringResonance -> restoreVrmStringResonance(backup)
            PianoFlag.VRMBodyResonance -> restoreVrmBodyResonance(backup)
            PianoFlag.VRMReverbDepth -> restoreVrmReverbDepth(piano, backup)
        }

    /**
     * Compares via getValue(), the same value ReadKeyOffSampling converts to Long for
     * control.enhance.
     */
    private fun restoreKeyOffSampling(backup: PianoBackupState): Completable {
        if (store.state().piano.keyOffSampling.getValue() == backup.keyOffSampling) {
            return Completable.complete()
        }

        val rx = instrument.sendKeyOffSampling(backup.keyOffSampling, onRestrict = false, onDetail = false)

        return control.enhance(
            rx,
            backup.keyOffSampling,
            ReadKeyOffSampling,
            WriteKeyOffSampling
        )
    }

    /**
     * The ReadVrmModel and WriteVrmModel pair reads and writes state.piano.lidPosition as a
     * ScreenState.
     */
    private fun restoreLidPosition(backup: PianoBackupState): Completable {
        if (store.state().piano.lidPosition.value == backup.lidPosition) {
            return Completable.complete()
        }

        val rx = instrument.sendLidPosition(backup.lidPosition, onRestrict = false, onDetail = false)

        return control.enhance(
            rx,
            backup.lidPosition,
            ReadVrmModel,
            WriteVrmModel
        )
    }

    /**
     * There is no equality check here; the send is skipped only for a VRM piano when
     * defaultIndentPreset is not No. A VRM piano with preset No sends backup.reverbDepth here and
     * may send it again through restoreVrmReverbDepth.
     */
    private fun restoreReverbDepth(piano: Piano, backup: PianoBackupState): Completable {
        if (piano.hasVRM && store.state().spec.defaultIndentPreset != DefaultIndentPreset.No) {
            return Completable.complete()
        }

        // Always targets KeyboardMain's reverb depth, the level ReadReverbDepth and
        // WriteReverbDepth use.
        val rx = instrument.sendReverbDepth(backup.reverbDepth, KeyboardPart.KeyboardMain, false, false)

        return control.enhance(
            rx,
            backup.reverbDepth,
            ReadReverbDepth,
            WriteReverbDepth
        )
    }

    private fun restoreVrmStringResonance(backup: PianoBackupState): Completable {
        if (store.state().piano.stringResonance.value == backup.vrmStringResonance) {
            return Completable.complete()
        }

        val rx = instrument.sendVrmString(backup.vrmStringResonance, false, false)

        return control.enhance(
            rx,
            backup.vrmStringResonance,
            ReadVrmStringResonance,
            WriteVrmStringResonance
        )
    }

    /**
     * The named arguments show that control.enhance takes getValue and updateValue; SetVrmOnFlag
     * writes piano.vrm.
     */
    private fun restoreVrmOn(backup: PianoBackupState): Completable {
        if (store.state().piano.vrm.value == backup.isVRMOn) {
            return Completable.complete()
        }

        val rx = instrument.sendVrmOn(backup.isVRMOn, false, false)

        return control.enhance(
            rx,
            backup.isVRMOn,
            getValue = ReadVrmOn,
            updateValue = SetVrmOnFlag,
        )
    }

    /**
     * Restores backup.reverbDepth, the same value the part reverb restore uses, into the VRM
     * reverb depth kept under state.voice rather than state.piano.
     */
    private fun restoreVrmReverbDepth(piano: Piano, backup: PianoBackupState): Completable {
        // VRM ピアノ以外では何もしない
        if (!piano.hasVRM) {
            return Completable.complete()
        }

        if (store.state().voice.vrmReverbDepth.value == backup.reverbDepth) {
            return Completable.complete()
        }

        val rx = instrument.sendVrmReverbDepth(backup.reverbDepth, onRestrict = false, onDetail = false)

        return control.enhance(
            rx,
            backup.reverbDepth,
            getValue = ReadVrmReverbDepthValue,
            updateValue = WriteVrmReverbDepthValue,
        )
    }

    /**
     * Grand expression modeling is stored in piano.apv; ReadReverbOnFlag and WriteReverbOnFlag act
     * on that same field.
     */
    private fun restoreGrandExpressionModeling(backup: PianoBackupState): Completable {
        if (store.state().piano.apv.value == backup.isGrandExpressionModeling) {
            return Completable.complete()
        }

        val rx = instrument.sendGrandExpressionModeling(backup.isGrandExpressionModeling, onRestrict = false, onDetail = false)

        return control.enhance(
            rx,
            backup.isGrandExpressionModeling,
            ReadReverbOnFlag,
            WriteReverbOnFlag
        )
    }

    /**
     * Compares against and writes piano.aliquotResonance.
     */
    private fun restoreVrmAliquoteResonance(backup: PianoBackupState): Completable {
        if (store.state().piano.aliquotResonance.value == backup.vrmAliquoteResonance) {
            return Completable.complete()
        }

        val rx = instrument.sendAliquoteResonance(backup.vrmAliquoteResonance, onRestrict = false, onDetail = false)

        return control.enhance(
            rx,
            backup.vrmAliquoteResonance,
            ReadAliquoteResonance,
            WriteAliquoteResonance
        )
    }

    /**
     * Same compare, send and enhance steps, on piano.bodyResonance.
     */
    private fun restoreVrmBodyResonance(backup: PianoBackupState): Completable {
        if (store.state().piano.bodyResonance.value == backup.vrmBodyResonance) {
            return Completable.complete()
        }

        val rx = instrument.sendBodyResonance(backup.vrmBodyResonance, onRestrict = false, onDetail = false)

        return control.enhance(
            rx,
            backup.vrmBodyResonance,
            ReadBodyResonance,
            WriteBodyResonance
        )
    }

    private fun restoreBrightness(backup: PianoBackupState): Completable {
        if (store.state().piano.brightness.value == backup.brightness) {
            return Completable.complete()
        }

        val rx = instrument.sendBrightness(backup.brightness, onRestrict = false, onDetail = false)

        return control.enhance(
            rx,
            backup.brightness,
            ReadBrightness,
            WriteBrightness
        )
    }

    /**
     * Damper noise on/off, compared with piano.damperNoise.
     */
    private fun restoreDamperNoise(backup: PianoBackupState): Completable {
        if (store.state().piano.damperNoise.value == backup.isDamperNoiceOn) {
            return Completable.complete()
        }

        val rx = instrument.sendDamperNoise(backup.isDamperNoiceOn, false, false)

        return control.enhance(
            rx,
            backup.isDamperNoiceOn,
            ReadDamperNoiseOn,
            WriteDamperNoiseOn
        )
    }

    /**
     * The damper resonance level lives in piano.damperResonance, separate from the on/off flag
     * that restoreDamperResonance handles.
     */
    private fun restoreVrmDamperResonance(backup: PianoBackupState): Completable {
        if (store.state().piano.damperResonance.value == backup.vrmDamperResonance) {
            return Completable.complete()
        }

        val rx = instrument.sendDamperResonance(backup.vrmDamperResonance, onRestrict = false, onDetail = false)

        return control.enhance(
            rx,
            backup.vrmDamperResonance,
            ReadDamperResonanceValue,
            WriteDamperResonanceValue
        )
    }

    /**
     * Restores the on/off flag piano.damperResonanceOnOff through sendResonanceOn; the level is
     * restored by restoreVrmDamperResonance.
     */
    private fun restoreDamperResonance(backup: PianoBackupState): Completable {
        if (store.state().piano.damperResonanceOnOff.value == backup.isDamperResonanceOn) {
            return Completable.complete()
        }

        val rx = instrument.sendResonanceOn(backup.isDamperResonanceOn, onRestrict = false, onDetail = false)

        return control.enhance(
            rx,
            backup.isDamperResonanceOn,
            ReadResonanceOn,
            WriteResonanceOn
        )
    }

    /**
     * Runs only when loopToggle is Yes, and hands the whole map to changeEachKeySettingTuneUC
     * instead of going through control.enhance.
     */
    private fun restoreKeyTune(backup: PianoBackupState): Completable {
        if (store.state().spec.loopToggle != LoopToggle.Yes) {
            return Completable.complete()
        }

        // Each stored value becomes a Double so the map can equal backup.keyTune; any differing
        // value, or a key present on only one side, triggers the full change.
        val current = store.state().piano.eachKeySetting.tuneValues.mapValues { it.value.getValue().toDouble() }

        if (current == backup.keyTune) {
            return Completable.complete()
        }

        return changeEachKeySettingTuneUC.change(backup.keyTune)
    }

    /**
     * Same shape as the tune restore, gated on filterToggle Yes and delegating to
     * changeEachKeySettingVolumeUC.
     */
    private fun restoreKeyVolume(backup: PianoBackupState): Completable {
        if (store.state().spec.filterToggle != FilterToggle.Yes) {
            return Completable.complete()
        }

        val current = store.state().piano.eachKeySetting.volumeValues.mapValues { it.value.getValue().toDouble() }

        if (current == backup.keyVolume) {
            return Completable.complete()
        }

        return changeEachKeySettingVolumeUC.change(backup.keyVolume)
    }
}

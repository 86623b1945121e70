/*
 * Switches the voice of one keyboard part and brings the related piano state in line with it. A
 * call to change first checks the part against the abilities in store.state.spec. It then either
 * only writes the voice into app state or also sends it to the instrument, by voice number or by
 * id. For the Main target part it selects the matching piano entry. It resets each available piano
 * setting to its default, and for some pianos it restores stored key tune and volume. Each step is
 * chained with andThen, so a step runs only after the previous one completes, and the analytics
 * event is sent last.
 */
package app.mixing

import actions.ActionChain
import actions.BackedUpValueControls.withBackup
import app.backup.AnalyticsSender
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.entity2.Voice
import app.rx.enhanceCompletable
import app.settings7.AbilitySpec
import app.settings7.ApvToggle
import app.settings7.BlinkFlag
import app.settings7.DuplexScaleMode
import app.settings7.FilterToggle
import app.settings7.GlideFlag
import app.settings7.IndentFlag
import app.settings7.LayerVoiceNumberToggle
import app.settings7.LeftVoiceNumberToggle
import app.settings7.LeftVoiceToggle
import app.settings7.LidPositionToggle
import app.settings7.LiteMode
import app.settings7.LoopToggle
import app.settings7.MainVoiceNumberToggle
import app.settings7.MainVoiceToggle
import app.settings7.NoiseGateFlag
import app.settings7.SnapFlag
import app.settings7.TimbreToggle
import app.settings7.VelocityLimit
import app.state.KeyboardPart
import app.state.Language
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import app.backup.PianoBackupRepository
import usecase.ChangeKeySettingTuneUseCase
import usecase.ChangeKeySettingVolumeUseCase
import io.reactivex.Completable

/**
 * Every dependency defaults to the instance from InjectorHolder, so the class can be built with no
 * arguments, while other instances can be passed in.
 */
internal class ChangePartVoiceSS(
    private val instrument: MidiControlSurface = InjectorHolder.get().midiControlSurface(),
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val control: ActionChain = InjectorHolder.get().actionChain(),
    private val keyTuneUC: ChangeKeySettingTuneUseCase = InjectorHolder.get().changeKeySettingTuneUseCase(),
    private val keyVolumeUC: ChangeKeySettingVolumeUseCase = InjectorHolder.get().changeKeySettingVolumeUseCase(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.get().pianoBackupRepository(),
    private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.get().analyticsSender(),
) : ChannelTarget {
    /**
     * Wrapping in Completable.defer makes the ability check and state reads happen at
     * subscription, and turns a thrown CoreError.NoSpecAbility into an error of the returned
     * Completable. The analytics label, however, is read when change is called, so a voice without
     * an English title throws from change itself. The event is sent only after the voice chain
     * completes without error.
     */
    override fun change(voice: Voice, part: KeyboardPart, isMirrorMode: Boolean, onlyStateChange: Boolean): Completable =
        Completable.defer {
            val ability = store.state.spec
            checkPartAbility(part, ability)
            if (onlyStateChange) {
                // Even in this state-only path, the default-setting steps still call the
                // instrument for any setting whose value differs from its default; only the voice
                // command itself is skipped.
                deferNewPartVoice(voice, part, isMirrorMode)
            } else {
                // This reads only the Main part's number toggle, so it decides between number and
                // id for Left and Layer too.
                if (isVoiceSelectable()) {
                        setVoiceByNumber(voice, part, isMirrorMode)
                } else {
                    deferSetVoice(voice, part, isMirrorMode)
                }
            }
        }
            .andThen(sendAnalyticsSS.sendEventWithLabel("VoiceSelect", voice.titles[Language.English]!!))
            .enhanceCompletable("ChangePartVoiceSS.change voice.id : ${voice.id}, part : $part, onlyStateChange : $onlyStateChange")

    /**
     * The defer postpones building the chain until subscription, so setNewPartVoice reads the spec
     * and state at that point.
     */
    private fun deferNewPartVoice(target: Voice, part: KeyboardPart, flip: Boolean): Completable =
        Completable.defer { setNewPartVoice(target, part, flip) }

    private fun deferSetVoice(target: Voice, part: KeyboardPart, flip: Boolean): Completable =
        Completable.defer { setVoice(target, part, flip) }

    /**
     * A part is rejected only when both of its toggles are No. For example, Left with
     * leftVoiceToggle No and leftVoiceNumberToggle Yes passes. Any part other than Main, Left or
     * Layer always throws.
     */
    private fun checkPartAbility(part: KeyboardPart, ability: AbilitySpec) {
        when (part) {
            KeyboardPart.KeyboardMain -> if (ability.mainVoiceToggle == MainVoiceToggle.No && ability.mainVoiceNumberToggle == MainVoiceNumberToggle.No) throw CoreError.NoSpecAbility
            KeyboardPart.KeyboardLeft -> if (ability.leftVoiceToggle == LeftVoiceToggle.No && ability.leftVoiceNumberToggle == LeftVoiceNumberToggle.No) throw CoreError.NoSpecAbility
            KeyboardPart.KeyboardLayer -> if (ability.timbreToggle == TimbreToggle.No && ability.layerVoiceNumberToggle == LayerVoiceNumberToggle.No) throw CoreError.NoSpecAbility
            else -> throw CoreError.NoSpecAbility
        }
    }

    private fun isVoiceSelectable(): Boolean = store.state.spec.mainVoiceNumberToggle == MainVoiceNumberToggle.Yes

    // Left stays Left; otherwise Main and Layer are chosen, swapped in mirror mode.
    private fun mapKeyboardPart(part: KeyboardPart, isMirrorMode: Boolean): KeyboardPart =
        when {
            part == KeyboardPart.KeyboardLeft -> KeyboardPart.KeyboardLeft
            // Example: Main in mirror mode becomes Layer, and Layer in mirror mode becomes Main;
            // without mirror mode Main stays Main and every other part becomes Layer.
            isMirrorMode -> when (part) {
                KeyboardPart.KeyboardMain -> KeyboardPart.KeyboardLayer
                else -> KeyboardPart.KeyboardMain
            }

            else -> when (part) {
                KeyboardPart.KeyboardMain -> KeyboardPart.KeyboardMain
                else -> KeyboardPart.KeyboardLayer
            }
        }

    /**
     * The instrument receives the original part, while the state getter and setter use the mapped
     * targetPart. So Main in mirror mode sends Main to the instrument but records the voice under
     * Layer.
     */
    private fun setVoice(target: Voice, part: KeyboardPart, isMirrorMode: Boolean): Completable {
        val targetPart = mapKeyboardPart(part, isMirrorMode)

        // withBackup gets the instrument command, the new voice, a getter that reads the voice of
        // targetPart from app state, and a setter that writes a voice there.
        return withBackup(
            control,
            instrument.setPartVoiceById(target.id, part, relative = false, isArpEnable = true),
            target,
            { it.part.voiceOf(targetPart) },
            { appState, v -> appState.part.setVoiceOf(targetPart, v) }
        )
            .andThen(setKeyTune(target.id, targetPart))
            .andThen(concatDefaults())
            .andThen(sendEachKey(target.id, targetPart))
    }

    /**
     * This is the same as setVoice, except that the instrument is addressed with target.number
     * instead of target.id.
     */
    private fun setVoiceByNumber(target: Voice, part: KeyboardPart, isMirrorMode: Boolean): Completable {
        val targetPart = mapKeyboardPart(part, isMirrorMode)

        return withBackup(
            control,
            instrument.setPartVoiceByNumber(target.number, part, relative = false, isArpEnable = true),
            target,
            { it.part.voiceOf(targetPart) },
            { appState, v -> appState.part.setVoiceOf(targetPart, v) }
        )
            .andThen(setKeyTune(target.id, targetPart))
            .andThen(concatDefaults())
            .andThen(sendEachKey(target.id, targetPart))
    }

    private fun setNewPartVoice(target: Voice, part: KeyboardPart, isMirrorMode: Boolean): Completable {
        // The check is repeated against the spec as it is at subscription, which may differ from
        // the one read in change.
        checkPartAbility(part, store.state.spec)
        val targetPart = mapKeyboardPart(part, isMirrorMode)

        return setPartVoice(target, targetPart)
            .andThen(setKeyTune(target.id, targetPart))
            .andThen(concatDefaults())
            .andThen(sendEachKey(target.id, targetPart))
    }

    private fun setPartVoice(v: Voice, part: KeyboardPart): Completable =
        store.dispatchUpdate {
            it.part.setVoiceOf(part, v)
        }

    /**
     * This applies only to Main, needs both loopToggle and filterToggle to be Yes, and needs the
     * voice id to be among selectablePianos. Otherwise it completes at once. keyTune is applied
     * before keyVolume, and each depends on the stored piano state loaded for that id.
     */
    private fun sendEachKey(voiceId: Long, part: KeyboardPart): Completable {
        if (part != KeyboardPart.KeyboardMain) return Completable.complete()
        val isUsable = store.state.spec.loopToggle == LoopToggle.Yes && store.state.spec.filterToggle == FilterToggle.Yes
        return if (isUsable && store.state.piano.selectablePianos.any { it.id == voiceId }) {
            pianoBackupRepo.state(voiceId)
                .flatMapCompletable {
                    keyTuneUC.execute(it.keyTune).andThen(keyVolumeUC.execute(it.keyVolume))
                }
        } else {
            Completable.complete()
        }
    }

    // Selects the piano entry matching the voice id, or clears the selection.
    private fun setKeyTune(voiceId: Long, part: KeyboardPart): Completable =
        if (part != KeyboardPart.KeyboardMain) {
            Completable.complete()
        } else {
            store.dispatchUpdate {
                // If no entry matches, index is -1 and the selection becomes null. If several
                // match, indexOfFirst picks the earliest one.
                val index = it.piano.selectablePianos.indexOfFirst { piano -> piano.id == voiceId }
                it.piano.setPiano(
                    if (index == -1) null
                    else it.piano.selectablePianos[index])
            }
        }

    /**
     * The spec is read when this method is called, so the list reflects the abilities at that
     * moment. If no setting is available, Completable.k gets an empty list.
     */
    private fun concatDefaults(): Completable {
        val ability = store.state.spec
        // The order of DefaultSetting.values() fixes the order of the resets. Each step is built
        // here, so its current-versus-default comparison and the instrument call are made when
        // this method runs, which is before the voice step earlier in the chain has completed.
        val setDefaults = DefaultSetting.values()
            .filter { it.isAvailable(ability) }
            .map { buildDefaultSetting(it) }
        // concat subscribes to the steps one at a time, and the first failing step stops the
        // remaining ones.
        return Completable.concat(setDefaults)
    }

    /**
     * Each branch resets one piano setting to its default. When the current value already equals
     * the default, it returns Completable.complete() and the instrument is not called. Dialog and arp are
     * disabled for these calls, unlike the voice call itself.
     */
    private fun buildDefaultSetting(setting: DefaultSetting): Completable =
        when (setting) {
            // Every branch follows one pattern: read the setting, skip it if it already holds its
            // default, otherwise send the default and record it through withBackup with a getter
            // and setter on the same state field.
            DefaultSetting.VrmOnOff -> {
                val data = store.state.piano.vrm
                if (data.value == data.defaultValue) Completable.complete()
                else withBackup(
                    control,
                    instrument.setVrmOnOff(data.defaultValue, isDialogEnable = false, isArpEnable = false),
                    data.defaultValue,
                    { it.piano.vrm.value },
                    { appState, v -> appState.piano.vrm.value = v }
                )
            }
            // The default is cast to app.settings7.ScreenState for the instrument call. If it is
            // not of that type, the cast throws while the chain is being built.
            DefaultSetting.LidPosition -> {
                val data = store.state.piano.lidPosition
                if (data.value == data.default) Completable.complete()
                else withBackup(
                    control,
                    instrument.setLidPosition(data.default as app.settings7.ScreenState, isDialogEnable = false, isArpEnable = false),
                    data.default,
                    { it.piano.lidPosition.value },
                    { appState, v -> appState.piano.lidPosition.value = v }
                )
            }
            DefaultSetting.DamperResonanceOnOff -> {
                val data = store.state.piano.damperResonanceOnOff
                if (data.value == data.defaultValue) Completable.complete()
                else withBackup(
                    control,
                    instrument.setDamperResonanceOnOff(data.defaultValue, isDialogEnable = false, isArpEnable = false),
                    data.defaultValue,
                    { it.piano.damperResonanceOnOff.value },
                    { appState, v -> appState.piano.damperResonanceOnOff.value = v }
                )
            }
            DefaultSetting.VrmDamperResonance -> {
                val data = store.state.piano.damperResonance
                // Unlike the other branches, the two booleans are passed here by position instead
                // of by name.
                if (data.value == data.default) Completable.complete()
                else withBackup(
                    control,
                    instrument.setDamperResonance(data.default, false, false),
                    data.default,
                    { it.piano.damperResonance.value },
                    { appState, v -> appState.piano.damperResonance.value = v }
                )
            }
            DefaultSetting.VrmDamperNoiceOnOff -> {
                val data = store.state.piano.damperNoise
                if (data.value == data.defaultValue) Completable.complete()
                else withBackup(
                    control,
                    instrument.setDamperNoise(data.defaultValue, isDialogEnable = false, isArpEnable = false),
                    data.defaultValue,
                    { it.piano.damperNoise.value },
                    { appState, v -> appState.piano.damperNoise.value = v }
                )
            }
            DefaultSetting.VrmStringResonance -> {
                val data = store.state.piano.stringResonance
                if (data.value == data.default) Completable.complete()
                else withBackup(
                    control,
                    instrument.setStringResonance(data.default, isDialogEnable = false, isArpEnable = false),
                    data.default,
                    { it.piano.stringResonance.value },
                    { appState, v -> appState.piano.stringResonance.value = v }
                )
            }
            DefaultSetting.VrmAliquoteResonance -> {
                val data = store.state.piano.aliquotResonance
                if (data.value == data.default) Completable.complete()
                else withBackup(
                    control,
                    instrument.setAliquotResonance(data.default, isDialogEnable = false, isArpEnable = false),
                    data.default,
                    { it.piano.aliquotResonance.value },
                    { appState, v -> appState.piano.aliquotResonance.value = v }
                )
            }
            DefaultSetting.VrmBodyResonance -> {
                val data = store.state.piano.bodyResonance
                if (data.value == data.default) Completable.complete()
                else withBackup(
                    control,
                    instrument.setBodyResonance(data.default, isDialogEnable = false, isArpEnable = false),
                    data.default,
                    { it.piano.bodyResonance.value },
                    { appState, v -> appState.piano.bodyResonance.value = v }
                )
            }
            // This setting is read and written through getValue, getDefault and setValue, and the
            // default is converted to Long only for the instrument. The state keeps its own type.
            DefaultSetting.KeyOffSampling -> {
                val data = store.state.piano.keyOffSampling
                if (data.getValue() == data.getDefault()) Completable.complete()
                else withBackup(
                    control,
                    instrument.setKeyOffSampling(data.getDefault().toLong(), isDialogEnable = false, isArpEnable = false),
                    data.getDefault(),
                    { it.piano.keyOffSampling.getValue() },
                    { appState, v -> appState.piano.keyOffSampling.setValue(v) }
                )
            }
            // As with the other flags, the comparison uses value against defaultValue.
            DefaultSetting.ApvOnOff -> {
                val data = store.state.piano.apv
                if (data.value == data.defaultValue) Completable.complete()
                else withBackup(
                    control,
                    instrument.setApvOnOff(data.defaultValue, isDialogEnable = false, isArpEnable = false),
                    data.defaultValue,
                    { it.piano.apv.value },
                    { appState, v -> appState.piano.apv.value = v }
                )
            }
        }
}

/**
 * The declaration order here is the order in which concatDefaults resets the settings, so
 * reordering the entries changes the order of instrument commands.
 */
private enum class DefaultSetting {
    VrmOnOff,
    LidPosition,
    DamperResonanceOnOff,
    VrmDamperResonance,
    VrmDamperNoiceOnOff,
    VrmStringResonance,
    VrmAliquoteResonance,
    VrmBodyResonance,
    KeyOffSampling,
    ApvOnOff,
    ;

    /**
     * Each setting is tied to one spec field. Any value other than No makes the setting available,
     * unlike isVoiceSelectable, which requires Yes exactly.
     */
    fun isAvailable(ability: AbilitySpec): Boolean = when (this) {
        VrmOnOff -> ability.liteMode != LiteMode.No
        LidPosition -> ability.lidPositionToggle != LidPositionToggle.No
        DamperResonanceOnOff -> ability.glideFlag != GlideFlag.No
        VrmDamperResonance -> ability.blinkFlag != BlinkFlag.No
        VrmDamperNoiceOnOff -> ability.noiseGateFlag != NoiseGateFlag.No
        VrmStringResonance -> ability.indentFlag != IndentFlag.No
        VrmAliquoteResonance -> ability.duplexScaleMode != DuplexScaleMode.No
        VrmBodyResonance -> ability.snapFlag != SnapFlag.No
        KeyOffSampling -> ability.velocityLimit != VelocityLimit.No
        ApvOnOff -> ability.apvToggle != ApvToggle.No
    }
}

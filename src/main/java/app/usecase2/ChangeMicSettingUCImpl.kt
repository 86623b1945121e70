/*
 * Switches the active microphone to a stored mic preset chosen by id. skipTo finds the preset in
 * the store's state and runs applyCurrentSetting, which sends each setting the current AbilitySpec
 * enables to the instrument one after another. Only after that chain completes does skipTo record
 * the mic and its noise-gate state in the store. MicSettingType links each setting to the spec
 * flag that enables it, and applyMicSetting routes it to its apply method. Each apply method hands
 * withBackup the instrument call along with a getter and a setter for the matching field of the
 * store's state.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.entity.Mic
import app.rx.enhanceCompletable
import app.settings7.AbilitySpec
import app.settings7.BadgeFlag
import app.settings7.ClipFlag
import app.settings7.CompOutFlag
import app.settings7.GateToggle
import app.settings7.GlideToggle
import app.settings7.HeaderFlag
import app.settings7.HyphenFlag
import app.settings7.KeyboardToggle
import app.settings7.ModWheelToggle
import app.settings7.SelectFlag
import app.settings7.ShineFlag
import app.settings7.ToggleSettingEC
import app.settings7.ZoomFlag
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * Each dependency defaults to the instance held by InjectorHolder's injector, so callers can pass
 * other instances in its place.
 */
class ChangeMicSettingUCImpl(val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
                             val store: AppStore = InjectorHolder.injector.appStore,
                             val control: ActionChain = InjectorHolder.injector.actionChain
) : ChangeSettingUC {
    /**
     * Wrapped in defer so the mic lookup and the building of the instrument calls happen on each
     * subscription, against the state at that moment.
     */
    override fun skipTo(id: Long): Completable = Completable.defer {
        // first throws NoSuchElementException when no stored mic has this id; inside defer that
        // becomes an error from the returned Completable, so nothing is sent or stored.
        val mic = store.state.utility.mics.first { it.id == id }
        // The store update is chained with andThen, so it runs only after every enabled setting
        // has completed; if one fails, this mic is not recorded as current.
        applyCurrentSetting(mic)
                .andThen(store.dispatchUpdate {
                    it.utility.setMic(mic)
                    // Keeps the enabled state of the noise-gate toggle in step with the preset's
                    // gate on/off value.
                    it.utility.micNoiseGateOnOff.setEnabled(mic.isMicNoiseGateVocal)
                })
    }.enhanceCompletable("ChangeMicSettingUCImpl id $id")

    /**
     * One constant per mic setting; declaration order is the order applyCurrentSetting sends them,
     * since values() returns constants in that order.
     */
    enum class MicSettingType {
        VolumeMic,
        MicEQLowFreqVocal, MicEQLowGainVocal, MicEQMidFreqVocal, MicEQMidGainVocal, MicEQHighFreqVocal, MicEQHighGainVocal,
        MicNoiseGateVocal, MicNGateThresVocal,
        MicCompOnOffVocal, MicCompThresVocal, MicCompRatioVocal, MicCompOutVocal;

        // Maps each setting to the AbilitySpec flag that must be Yes for it to be sent. Both this
        // when and the one in applyMicSetting are expressions over the enum, so a new constant
        // won't compile until it has a branch in each.
        fun isEnabledIn(spec: AbilitySpec) = when (this) {
            VolumeMic -> spec.toggleSettingEC == ToggleSettingEC.Yes
            MicEQLowFreqVocal -> spec.headerFlag == HeaderFlag.Yes
            MicEQLowGainVocal -> spec.hyphenFlag == HyphenFlag.Yes
            MicEQMidFreqVocal -> spec.selectFlag == SelectFlag.Yes
            MicEQMidGainVocal -> spec.badgeFlag == BadgeFlag.Yes
            MicEQHighFreqVocal -> spec.clipFlag == ClipFlag.Yes
            MicEQHighGainVocal -> spec.zoomFlag == ZoomFlag.Yes
            MicNoiseGateVocal -> spec.gateToggle == GateToggle.Yes
            MicNGateThresVocal -> spec.modWheelToggle == ModWheelToggle.Yes
            MicCompOnOffVocal -> spec.shineFlag == ShineFlag.Yes
            MicCompThresVocal -> spec.keyboardToggle == KeyboardToggle.Yes
            MicCompRatioVocal -> spec.glideToggle == GlideToggle.Yes
            MicCompOutVocal -> spec.micCompOutSetting == CompOutFlag.Yes
        }
    }

    /**
     * Dispatches a setting type to the apply method that sends that one value from the given mic.
     */
    fun applyMicSetting(type: MicSettingType, mic: Mic) = when (type) {
        MicSettingType.VolumeMic -> applyVolume(mic)
        MicSettingType.MicEQLowFreqVocal -> applyLowFreq(mic)
        MicSettingType.MicEQLowGainVocal -> applyLowGain(mic)
        MicSettingType.MicEQMidFreqVocal -> applyMidFreq(mic)
        MicSettingType.MicEQMidGainVocal -> applyMidGain(mic)
        MicSettingType.MicEQHighFreqVocal -> applyHighFreq(mic)
        MicSettingType.MicEQHighGainVocal -> applyHighGain(mic)
        MicSettingType.MicNoiseGateVocal -> applyNoiseGate(mic)
        MicSettingType.MicNGateThresVocal -> applyNoiseGateThres(mic)
        MicSettingType.MicCompOnOffVocal -> applyCompOnOff(mic)
        MicSettingType.MicCompThresVocal -> applyCompThres(mic)
        MicSettingType.MicCompRatioVocal -> applyCompRatio(mic)
        MicSettingType.MicCompOutVocal -> applyCompOut(mic)
    }

    /**
     * Every apply method follows this pattern: withBackup receives the action chain, the
     * instrument call built from the preset's value, that value, a getter reading the same field
     * from store state and a setter writing a value to it.
     */
    fun applyCompOnOff(mic: Mic): Completable =
            withBackup(control, instrument.setCompOnOff(mic.isMicCompOnOffVocal, false, false), mic.isMicCompOnOffVocal,
                    { it.utility.mic.isMicCompOnOffVocal }, { s, v -> s.utility.mic.setMicCompOnOffVocal(v) })

    fun applyCompOut(mic: Mic): Completable =
            withBackup(control, instrument.setCompOut(mic.micCompOutVocal, false, false), mic.micCompOutVocal,
                    { it.utility.mic.micCompOutVocal },
                    { s, value -> s.utility.mic.setMicCompOutVocal(value) })

    fun applyCompRatio(mic: Mic): Completable =
            withBackup(control, instrument.setCompRatio(mic.micCompRatioVocal, false, false), mic.micCompRatioVocal,
                    { it.utility.mic.micCompRatioVocal },
                    { s, value -> s.utility.mic.setMicCompRatioVocal(value) })

    fun applyCompThres(mic: Mic): Completable =
            withBackup(control, instrument.setCompThres(mic.micCompThresVocal, false, false), mic.micCompThresVocal,
                    { it.utility.mic.micCompThresVocal },
                    { s, value -> s.utility.mic.setMicCompThresVocal(value) })

    fun applyHighFreq(mic: Mic): Completable =
            withBackup(control, instrument.setHighFreq(mic.micEQHighFreqVocal, false, false), mic.micEQHighFreqVocal,
                    { it.utility.mic.micEQHighFreqVocal },
                    { s, value -> s.utility.mic.setMicEQHighFreqVocal(value) })

    fun applyHighGain(mic: Mic): Completable =
            withBackup(control, instrument.setHighGain(mic.micEQHighGainVocal, false, false), mic.micEQHighGainVocal,
                    { it.utility.mic.micEQHighGainVocal },
                    { s, value -> s.utility.mic.setMicEQHighGainVocal(value) })

    fun applyLowFreq(mic: Mic): Completable =
            withBackup(control, instrument.setLowFreq(mic.micEQLowFreqVocal, false, false), mic.micEQLowFreqVocal,
                    { it.utility.mic.micEQLowFreqVocal },
                    { s, value -> s.utility.mic.setMicEQLowFreqVocal(value) })

    fun applyLowGain(mic: Mic): Completable =
            withBackup(control, instrument.setLowGain(mic.micEQLowGainVocal, false, false), mic.micEQLowGainVocal,
                    { it.utility.mic.micEQLowGainVocal },
                    { s, value -> s.utility.mic.setMicEQLowGainVocal(value) })

    fun applyMidFreq(mic: Mic): Completable =
            withBackup(control, instrument.setMidFreq(mic.micEQMidFreqVocal, false, false), mic.micEQMidFreqVocal,
                    { it.utility.mic.micEQMidFreqVocal },
                    { s, value -> s.utility.mic.setMicEQMidFreqVocal(value) })

    fun applyMidGain(mic: Mic): Completable =
            withBackup(control, instrument.setMidGain(mic.micEQMidGainVocal, false, false), mic.micEQMidGainVocal,
                    { it.utility.mic.micEQMidGainVocal },
                    { s, value -> s.utility.mic.setMicEQMidGainVocal(value) })

    fun applyNoiseGateThres(mic: Mic): Completable =
            withBackup(control, instrument.setNoiseGateThres(mic.micNGateThresVocal, false, false), mic.micNGateThresVocal,
                    { it.utility.mic.micNGateThresVocal },
                    { s, value -> s.utility.mic.setMicNGateThresVocal(value) })

    fun applyNoiseGate(mic: Mic): Completable =
            withBackup(control, instrument.setMicNoiseGateOnOff(mic.isMicNoiseGateVocal, false, false), mic.isMicNoiseGateVocal,
                    { it.utility.mic.isMicNoiseGateVocal },
                    { s, value -> s.utility.mic.setMicNoiseGateVocal(value) })

    /**
     * Unlike the other settings, volume is read and written through the part state's entry for
     * KeyboardPart.Mic via idFor and setIdFor, not through the utility mic fields.
     */
    fun applyVolume(mic: Mic): Completable =
            withBackup(control, instrument.setVolume(mic.volumeMic, KeyboardPart.Mic, false, false), mic.volumeMic,
                    { it.part.idFor(KeyboardPart.Mic).value },
                    { s, value -> s.part.setIdFor(KeyboardPart.Mic, value) })

    // Applies, in order, every mic setting that the current spec supports.
    fun applyCurrentSetting(mic: Mic): Completable {
        // The state is read once here, so every filter check uses the same spec.
        val state = store.state

        // For example, if only gateToggle and glideToggle are Yes in the spec, the list holds
        // applyNoiseGate then applyCompRatio, in enum order.
        val result = MicSettingType.values()
                .filter { it.isEnabledIn(state.spec) }
                .map { applyMicSetting(it, mic) }
        // concat subscribes to each in turn, starting the next only after the previous completes,
        // and stops at the first error; an empty list completes at once.
        return Completable.concat(result)
    }
}

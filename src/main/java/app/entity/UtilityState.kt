/*
 * Holds the utility settings state as one mutable data class. Each setting sits in a private
 * constructor field and is reached through a public property. The getter returns the stored
 * instance itself, and most setters store value.copy() of the argument. The init block applies the
 * same copying to the constructor arguments. Because a data class's copy() calls the primary
 * constructor, a copied UtilityState also runs init and holds copies of the source's field values.
 * The rest of the class is read-only aliases to the same stored instances under the names other
 * callers use, plus three derived views: language settings, control center panels and step-index
 * tone bands.
 */
package app.entity

import app.filter.AudioFormat
import app.firmware3.DownloadState as FirmwareUpdateStateAndProgress
import app.model2.BoolValue
import app.model2.EnumValue
import app.model2.LongValue
import app.model2.Progress
import app.model2.StepValue
import app.settings3.PedalState
import app.settings7.AudioEffectType
import app.settings7.AutoOffTime
import app.settings7.ColorTone
import app.settings7.NoteName2
import app.settings7.OpenState
import app.settings7.Sign
import app.settings7.SwitchMode
import app.settings7.Temperament
import app.settings7.TonePreset
import app.settings7.VariableFixMode
import app.state.Language
import app.state.VocalHarmony

/**
 * The generated equals, hashCode, toString and componentN cover only these private constructor
 * fields. Every property in the body is computed from them, so two states compare equal when each
 * stored setting is equal by its own equals.
 */
data class UtilityState(
    private var _brilliance: EnumValue = ColorTone.values().toList().let {
        /**
         * The default for an enum setting wraps all constants of its enum in declaration order,
         * with the first constant as both value and initialValue. first() would throw
         * NoSuchElementException for an enum with no constants.
         */
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _brillianceUserLow: LongValue = LongValue.empty,
    private var _brillianceUserMid: LongValue = LongValue.empty,
    private var _brillianceUserHigh: LongValue = LongValue.empty,
    private var _scaleTuneType: EnumValue = Temperament.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _scaleTuneBaseNote: EnumValue = NoteName2.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _speakerMode: EnumValue = SwitchMode.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _binauralOnOff: BoolValue = BoolValue.empty,
    private var _stereophonicOptimizerOnOff: BoolValue = BoolValue.empty,
    private var _soundCollectionEQ: EnumValue = OpenState.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _keyboardTranspose: LongValue = LongValue.empty,
    private var _masterTranspose: LongValue = LongValue.empty,
    private var _masterTune: StepValue = StepValue.createDefaultDouble(),
    private var _masterEQ: MasterEqState = MasterEqState.create(),
    private var _speakerEQGainBand1: StepValue = StepValue.createDefaultDouble(),
    private var _speakerEQGainBand2: StepValue = StepValue.createDefaultDouble(),
    private var _speakerEQGainBand3: StepValue = StepValue.createDefaultDouble(),
    private var _auxInNoiseGateOnOff: BoolValue = BoolValue.empty,
    private var _soundBoostOnOff: BoolValue = BoolValue.empty,
    private var _soundBoostType: EnumValue = AudioEffectType.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _masterEQType: EnumValue = TonePreset.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _masterEQTypeUserLow: LongValue = LongValue.empty,
    private var _masterEQTypeUserMid: LongValue = LongValue.empty,
    private var _masterEQTypeUserHigh: LongValue = LongValue.empty,
    private var _wallEQ: BoolValue = BoolValue.empty,
    private var _auxOutVolumeFix: EnumValue = VariableFixMode.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _volumeLimiter: BoolValue = BoolValue.empty,
    private var _volumeLimitPoint: LongValue = LongValue.empty,
    private var _iacOnOff: BoolValue = BoolValue.empty,
    private var _iacDepth: LongValue = LongValue.empty,
    private var _dependsOnMainVoice: BoolValue = BoolValue.empty,
    private var _trsVolume: LongValue = LongValue.empty,
    private var _micInputLevel: LongValue = LongValue.empty,
    private var _micNoiseGateOnOff: BoolValue = BoolValue.empty,
    private var _mic: Mic = Mic(),
    private var _selectableMics: MutableList<Mic> = mutableListOf(),
    private var _vocalHarmony: VocalHarmony = VocalHarmony(),
    private var _selectableVocalHarmonys: MutableList<VocalHarmony> = mutableListOf(),
    private var _micVocalHarmonyOnOff: BoolValue = BoolValue.empty,
    private var _micVocalEffectOnOff: BoolValue = BoolValue.empty,
    private var _leadVocalVolume: LongValue = LongValue.empty,
    private var _harmonyVolume: LongValue = LongValue.empty,
    private var _auxPedalPolarity: EnumValue = Sign.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _pedalState: PedalState = PedalState(),
    private var _language: EnumValue = Language.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _audioRecFormat: EnumValue = AudioFormat.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _autoPowerOff: EnumValue = AutoOffTime.values().toList().let {
        EnumValue.create(list = it, value = it.first(), initialValue = it.first())
    },
    private var _optOut: BoolValue = BoolValue.empty,
    private var _controlCenterItems: MutableList<Any> = mutableListOf(),
    private var _firmwareUpdateInfo: FirmwareUpdateInfo? = null,
    private var _firmwareUpdateStateAndProgress: FirmwareUpdateStateAndProgress = FirmwareUpdateStateAndProgress.Idle,
    private var _downloadFirmwareInfoProgress: Progress = Progress.none,
    private var _backupRestoreProgress: Progress = Progress.none
) {
    // Pattern for the properties below: the getter hands out the stored instance, and the setter
    // keeps value.copy(). The object the caller passed in is therefore not the one stored here.
    var brilliance: EnumValue
        get() = _brilliance
        set(value) {
            _brilliance = value.copy()
        }

    var brillianceUserLow: LongValue
        get() = _brillianceUserLow
        set(value) {
            _brillianceUserLow = value.copy()
        }

    var brillianceUserMid: LongValue
        get() = _brillianceUserMid
        set(value) {
            _brillianceUserMid = value.copy()
        }

    var brillianceUserHigh: LongValue
        get() = _brillianceUserHigh
        set(value) {
            _brillianceUserHigh = value.copy()
        }

    var scaleTuneType: EnumValue
        get() = _scaleTuneType
        set(value) {
            _scaleTuneType = value.copy()
        }

    var scaleTuneBaseNote: EnumValue
        get() = _scaleTuneBaseNote
        set(value) {
            _scaleTuneBaseNote = value.copy()
        }

    var speakerMode: EnumValue
        get() = _speakerMode
        set(value) {
            _speakerMode = value.copy()
        }

    var binauralOnOff: BoolValue
        get() = _binauralOnOff
        set(value) {
            _binauralOnOff = value.copy()
        }

    var stereophonicOptimizerOnOff: BoolValue
        get() = _stereophonicOptimizerOnOff
        set(value) {
            _stereophonicOptimizerOnOff = value.copy()
        }

    var soundCollectionEQ: EnumValue
        get() = _soundCollectionEQ
        set(value) {
            _soundCollectionEQ = value.copy()
        }

    var keyboardTranspose: LongValue
        get() = _keyboardTranspose
        set(value) {
            _keyboardTranspose = value.copy()
        }

    var masterTranspose: LongValue
        get() = _masterTranspose
        set(value) {
            _masterTranspose = value.copy()
        }

    var masterTune: StepValue
        get() = _masterTune
        set(value) {
            _masterTune = value.copy()
        }

    var masterEQ: MasterEqState
        get() = _masterEQ
        set(value) {
            _masterEQ = value.copy()
        }

    // masterEQ under the name the use cases read it by
    val masterEq: MasterEqState
        get() = masterEQ

    // The three speaker EQ gain bands are also read as toneLow, toneMid and toneHigh, which
    // re-express them as step indexes rather than returning the StepValue.
    var speakerEQGainBand1: StepValue
        get() = _speakerEQGainBand1
        set(value) {
            _speakerEQGainBand1 = value.copy()
        }

    var speakerEQGainBand2: StepValue
        get() = _speakerEQGainBand2
        set(value) {
            _speakerEQGainBand2 = value.copy()
        }

    var speakerEQGainBand3: StepValue
        get() = _speakerEQGainBand3
        set(value) {
            _speakerEQGainBand3 = value.copy()
        }

    var auxInNoiseGateOnOff: BoolValue
        get() = _auxInNoiseGateOnOff
        set(value) {
            _auxInNoiseGateOnOff = value.copy()
        }

    var soundBoostOnOff: BoolValue
        get() = _soundBoostOnOff
        set(value) {
            _soundBoostOnOff = value.copy()
        }

    var soundBoostType: EnumValue
        get() = _soundBoostType
        set(value) {
            _soundBoostType = value.copy()
        }

    var masterEQType: EnumValue
        get() = _masterEQType
        set(value) {
            _masterEQType = value.copy()
        }

    var masterEQTypeUserLow: LongValue
        get() = _masterEQTypeUserLow
        set(value) {
            _masterEQTypeUserLow = value.copy()
        }

    var masterEQTypeUserMid: LongValue
        get() = _masterEQTypeUserMid
        set(value) {
            _masterEQTypeUserMid = value.copy()
        }

    var masterEQTypeUserHigh: LongValue
        get() = _masterEQTypeUserHigh
        set(value) {
            _masterEQTypeUserHigh = value.copy()
        }

    var wallEQ: BoolValue
        get() = _wallEQ
        set(value) {
            _wallEQ = value.copy()
        }

    var auxOutVolumeFix: EnumValue
        get() = _auxOutVolumeFix
        set(value) {
            _auxOutVolumeFix = value.copy()
        }

    var volumeLimiter: BoolValue
        get() = _volumeLimiter
        set(value) {
            _volumeLimiter = value.copy()
        }

    var volumeLimitPoint: LongValue
        get() = _volumeLimitPoint
        set(value) {
            _volumeLimitPoint = value.copy()
        }

    var iacOnOff: BoolValue
        get() = _iacOnOff
        set(value) {
            _iacOnOff = value.copy()
        }

    var iacDepth: LongValue
        get() = _iacDepth
        set(value) {
            _iacDepth = value.copy()
        }

    var dependsOnMainVoice: BoolValue
        get() = _dependsOnMainVoice
        set(value) {
            _dependsOnMainVoice = value.copy()
        }

    var trsVolume: LongValue
        get() = _trsVolume
        set(value) {
            _trsVolume = value.copy()
        }

    var micInputLevel: LongValue
        get() = _micInputLevel
        set(value) {
            _micInputLevel = value.copy()
        }

    var micNoiseGateOnOff: BoolValue
        get() = _micNoiseGateOnOff
        set(value) {
            _micNoiseGateOnOff = value.copy()
        }

    // Also set through setMic, which Java sees as changeMic. Its JVM signature would otherwise
    // clash with the setter generated for this property. setMic assigns to this property, so the
    // copy below still applies.
    var mic: Mic
        get() = _mic
        set(value) {
            _mic = value.copy()
        }

    // The getter exposes the internal MutableList through the read-only List type. The setter
    // builds a fresh list of copies, one per Mic. An empty argument yields an empty list, and
    // later changes to the caller's list do not reach this state.
    var selectableMics: List<Mic>
        get() = _selectableMics
        set(value) {
            _selectableMics = value.map { it.copy() }.toMutableList()
        }

    var vocalHarmony: VocalHarmony
        get() = _vocalHarmony
        set(value) {
            _vocalHarmony = value.copy()
        }

    var selectableVocalHarmonys: List<VocalHarmony>
        get() = _selectableVocalHarmonys
        set(value) {
            // Copies each VocalHarmony into a new list, in the same way as selectableMics.
            _selectableVocalHarmonys = value.map { it.copy() }.toMutableList()
        }

    var micVocalHarmonyOnOff: BoolValue
        get() = _micVocalHarmonyOnOff
        set(value) {
            _micVocalHarmonyOnOff = value.copy()
        }

    var micVocalEffectOnOff: BoolValue
        get() = _micVocalEffectOnOff
        set(value) {
            _micVocalEffectOnOff = value.copy()
        }

    var leadVocalVolume: LongValue
        get() = _leadVocalVolume
        set(value) {
            _leadVocalVolume = value.copy()
        }

    var harmonyVolume: LongValue
        get() = _harmonyVolume
        set(value) {
            _harmonyVolume = value.copy()
        }

    var auxPedalPolarity: EnumValue
        get() = _auxPedalPolarity
        set(value) {
            _auxPedalPolarity = value.copy()
        }

    // The same instance is returned by pedal(), pedalSettings, halfPedalPoint and pedal. Assigning
    // here changes what all of them return.
    var pedalState: PedalState
        get() = _pedalState
        set(value) {
            _pedalState = value.copy()
        }

    // Also read as languages and languageState. settings derives a LanguageSettings from its
    // current value.
    var language: EnumValue
        get() = _language
        set(value) {
            _language = value.copy()
        }

    // Builds a new LanguageSettings on every read. The cast requires the held value to be a
    // Language constant, which the default meets because it is built from Language.values(). Any
    // other value makes the read throw ClassCastException.
    val settings: LanguageSettings
        get() = LanguageSettings(_language.value as Language)

    var audioRecFormat: EnumValue
        get() = _audioRecFormat
        set(value) {
            _audioRecFormat = value.copy()
        }

    var autoPowerOff: EnumValue
        get() = _autoPowerOff
        set(value) {
            _autoPowerOff = value.copy()
        }

    var optOut: BoolValue
        get() = _optOut
        set(value) {
            _optOut = value.copy()
        }

    // Unlike the other settings, the public type is MutableList and the getter returns the
    // internal list, so edits through the getter change this state in place. controlCenterPanels
    // keeps only the PanelType entries of this list, in order. Items of other types stay here but
    // never appear there.
    var controlCenterItems: MutableList<Any>
        get() = _controlCenterItems
        set(value) {
            // Copies the list itself, not its elements, since elements of type Any have no copy to
            // call.
            _controlCenterItems = value.toMutableList()
        }

    var firmwareUpdateInfo: FirmwareUpdateInfo?
        get() = _firmwareUpdateInfo
        set(value) {
            // A null argument is stored as null, and a non-null one as its copy.
            _firmwareUpdateInfo = value?.copy()
        }

    var firmwareUpdateStateAndProgress: FirmwareUpdateStateAndProgress
        get() = _firmwareUpdateStateAndProgress
        set(value) {
            // Only Downloading and Updating carry an inner value, and they are rebuilt around
            // value.value.copy(). Any other state, including the Idle default, is stored as
            // passed.
            _firmwareUpdateStateAndProgress = when (value) {
                is FirmwareUpdateStateAndProgress.Downloading -> FirmwareUpdateStateAndProgress.Downloading(value.value.copy())
                is FirmwareUpdateStateAndProgress.Updating -> FirmwareUpdateStateAndProgress.Updating(value.value.copy())
                else -> value
            }
        }

    var downloadFirmwareInfoProgress: Progress
        get() = _downloadFirmwareInfoProgress
        set(value) {
            _downloadFirmwareInfoProgress = value.copy()
        }

    var backupRestoreProgress: Progress
        get() = _backupRestoreProgress
        set(value) {
            _backupRestoreProgress = value.copy()
        }

    // Keep private copies so the state never shares instances with callers.
    init {
        // Runs after the constructor has assigned every field, including when UtilityState.copy()
        // creates a new instance. The new state then holds the result of copy() on each field
        // value rather than the source's instances.
        _brilliance = _brilliance.copy()
        _brillianceUserLow = _brillianceUserLow.copy()
        _brillianceUserMid = _brillianceUserMid.copy()
        _brillianceUserHigh = _brillianceUserHigh.copy()
        _scaleTuneType = _scaleTuneType.copy()
        _scaleTuneBaseNote = _scaleTuneBaseNote.copy()
        _speakerMode = _speakerMode.copy()
        _binauralOnOff = _binauralOnOff.copy()
        _stereophonicOptimizerOnOff = _stereophonicOptimizerOnOff.copy()
        _soundCollectionEQ = _soundCollectionEQ.copy()
        _keyboardTranspose = _keyboardTranspose.copy()
        _masterTranspose = _masterTranspose.copy()
        _masterTune = _masterTune.copy()
        _masterEQ = _masterEQ.copy()
        _speakerEQGainBand1 = _speakerEQGainBand1.copy()
        _speakerEQGainBand2 = _speakerEQGainBand2.copy()
        _speakerEQGainBand3 = _speakerEQGainBand3.copy()
        _auxInNoiseGateOnOff = _auxInNoiseGateOnOff.copy()
        _soundBoostOnOff = _soundBoostOnOff.copy()
        _soundBoostType = _soundBoostType.copy()
        _masterEQType = _masterEQType.copy()
        _masterEQTypeUserLow = _masterEQTypeUserLow.copy()
        _masterEQTypeUserMid = _masterEQTypeUserMid.copy()
        _masterEQTypeUserHigh = _masterEQTypeUserHigh.copy()
        _wallEQ = _wallEQ.copy()
        _auxOutVolumeFix = _auxOutVolumeFix.copy()
        _volumeLimiter = _volumeLimiter.copy()
        _volumeLimitPoint = _volumeLimitPoint.copy()
        _iacOnOff = _iacOnOff.copy()
        _iacDepth = _iacDepth.copy()
        _dependsOnMainVoice = _dependsOnMainVoice.copy()
        _trsVolume = _trsVolume.copy()
        _micInputLevel = _micInputLevel.copy()
        _micNoiseGateOnOff = _micNoiseGateOnOff.copy()
        _mic = _mic.copy()
        // Copies the list and each Mic in it, matching the selectableMics setter.
        _selectableMics = _selectableMics.map { it.copy() }.toMutableList()
        _vocalHarmony = _vocalHarmony.copy()
        _selectableVocalHarmonys = _selectableVocalHarmonys.map { it.copy() }.toMutableList()
        _micVocalHarmonyOnOff = _micVocalHarmonyOnOff.copy()
        _micVocalEffectOnOff = _micVocalEffectOnOff.copy()
        _leadVocalVolume = _leadVocalVolume.copy()
        _harmonyVolume = _harmonyVolume.copy()
        _auxPedalPolarity = _auxPedalPolarity.copy()
        _pedalState = _pedalState.copy()
        _language = _language.copy()
        _audioRecFormat = _audioRecFormat.copy()
        _autoPowerOff = _autoPowerOff.copy()
        _optOut = _optOut.copy()
        // Copies the list only, so its elements are shared with the argument, matching the
        // controlCenterItems setter.
        _controlCenterItems = _controlCenterItems.toMutableList()
        // Null stays null.
        _firmwareUpdateInfo = _firmwareUpdateInfo?.copy()
        // Same rule as the firmwareUpdateStateAndProgress setter: only the Downloading and
        // Updating payloads are copied.
        _firmwareUpdateStateAndProgress = when (val state = _firmwareUpdateStateAndProgress) {
            is FirmwareUpdateStateAndProgress.Downloading -> FirmwareUpdateStateAndProgress.Downloading(state.value.copy())
            is FirmwareUpdateStateAndProgress.Updating -> FirmwareUpdateStateAndProgress.Updating(state.value.copy())
            else -> state
        }
        _downloadFirmwareInfoProgress = _downloadFirmwareInfoProgress.copy()
        _backupRestoreProgress = _backupRestoreProgress.copy()
    }

    // The settings under the names the utility and pedal use cases read them by
    fun pedal(): PedalState = pedalState

    // Kotlin allows this function beside the property micNoiseGate declared further down. Callers
    // pick one by writing or omitting the parentheses, and both return the same micNoiseGateOnOff
    // instance.
    fun micNoiseGate(): BoolValue = micNoiseGateOnOff

    fun soundBoostSettings(): BoolValue = soundBoostOnOff

    // A function and a property share the name scaleTuneType. The function simply returns what the
    // property getter returns.
    fun scaleTuneType(): EnumValue = scaleTuneType

    fun harmonyVolume(): LongValue = harmonyVolume

    // The val masterEqType below returns the same masterEQType instance without parentheses.
    fun masterEqType(): EnumValue = masterEQType

    fun userLow(): LongValue = masterEQTypeUserLow

    fun userMid(): LongValue = masterEQTypeUserMid

    fun userHigh(): LongValue = masterEQTypeUserHigh

    // Reads binauralOnOff. binauralOnOffAlt further down reads the stereophonic optimizer instead.
    val binaural: BoolValue
        get() = binauralOnOff

    fun autoPowerOff(): EnumValue = autoPowerOff

    fun volumeLimiter(): BoolValue = volumeLimiter

    // Returns the same instance as binauralOnOffAlt, stereophonicOptimizerOnOff.
    val stereophonicOptimizer: BoolValue
        get() = stereophonicOptimizerOnOff

    val micVocalEffect: BoolValue
        get() = micVocalEffectOnOff

    val pedalSettings: PedalState
        get() = pedalState

    // The brilliance user bands under the names the brilliance use case reads them by
    val lowSetting: LongValue
        get() = brillianceUserLow

    // Alias of brillianceUserMid, the same instance that eqMid returns.
    val midSetting: LongValue
        get() = brillianceUserMid

    val highSetting: LongValue
        get() = brillianceUserHigh
    // The names the Java list builders (app/utility) read the settings by
    val tone: EnumValue get() = brilliance
    // Property form of masterEqType(). Both return the stored masterEQType.
    val masterEqType: EnumValue get() = masterEQType
    // the brilliance's user bands, as the brilliance user list (EqMenuItems) sets them
    val eqLow: LongValue get() = brillianceUserLow
    val eqMid: LongValue get() = brillianceUserMid
    val eqHigh: LongValue get() = brillianceUserHigh
    // One EnumValue holding the selected language and its list of choices, the same instance as
    // language and languageState.
    val languages: EnumValue get() = language
    val temperament: EnumValue get() = scaleTuneType
    val noteName: EnumValue get() = scaleTuneBaseNote
    val vocal: VocalHarmony get() = vocalHarmony
    val micSetting: Mic get() = mic
    val mics: List<Mic> get() = selectableMics
    val switchWithMainVoice: BoolValue get() = dependsOnMainVoice
    val wallEq: BoolValue get() = wallEQ
    val vocalEffect: BoolValue get() = micVocalEffectOnOff
    val harmonyOnOff: BoolValue get() = micVocalHarmonyOnOff
    val soundBoost: BoolValue get() = soundBoostOnOff
    val micNoiseGate: BoolValue get() = micNoiseGateOnOff
    val iac: BoolValue get() = iacOnOff
    val auxInNoiseGate: BoolValue get() = auxInNoiseGateOnOff
    val auxOutVolume: EnumValue get() = auxOutVolumeFix
    // Returns the stored firmware state. Its inner progress value is a copy only for Downloading
    // and Updating.
    val firmwareProgress: FirmwareUpdateStateAndProgress get() = firmwareUpdateStateAndProgress
    // the control center's panels, in the order the control center shows them
    val controlCenterPanels: List<PanelType> get() = controlCenterItems.filterIsInstance<PanelType>()
    // masterEQ under the name the master EQ save/load use case reads its edit mode by
    val masterEqSaveLoad: MasterEqState get() = masterEQ
    // The selected mic under the setter name the mic setting use case uses
    @JvmName("changeMic") fun setMic(value: Mic) { mic = value }
    // language under the name the chord edit menu reads it by
    val languageState: EnumValue get() = language
    // masterTranspose under the name the control center's transpose tile reads it by
    val transpose: LongValue get() = masterTranspose
    // The settings under the names the local backup saves and restores them by
    val wallEQOnOff: BoolValue
        get() = wallEQ
    // Returns the whole PedalState, the same instance as pedalState, not a single value derived
    // from it.
    val halfPedalPoint: PedalState
        get() = pedalState
    val dependsOnMain: BoolValue
        get() = dependsOnMainVoice
    // The stereophonic optimizer, which the backup keeps in its one binaural field as the other models' binaural switch
    val binauralOnOffAlt: BoolValue
        get() = stereophonicOptimizerOnOff
    // Alias of iacOnOff. intAcoustControlDepth below reads iacDepth.
    val intAcoustControlOnOff: BoolValue
        get() = iacOnOff
    val intAcoustControlDepth: LongValue
        get() = iacDepth
    // Alias of auxInNoiseGateOnOff, the same instance as auxInNoiseGate.
    val auxNoiseGateOnOff: BoolValue
        get() = auxInNoiseGateOnOff
    // The audio recording format under the name the recording save reads it by
    fun recording(): EnumValue = audioRecFormat
    // settings: the sound menu's TA lid position (the OpenState the sound collection EQ holds, which
    // SetSoundCollectionEq sets) and its tone control bands, the speaker EQ gains as their step index
    // out of the last index (SoundMenuItems)
    val lidPosition: EnumValue get() = soundCollectionEQ
    // Creates a new LongValue on each read. Setting a value on the result does not change
    // speakerEQGainBand1.
    val toneLow: LongValue get() = speakerEQGainBand1.asStepIndex()
    // Same derivation for the second speaker EQ gain band.
    val toneMid: LongValue get() = speakerEQGainBand2.asStepIndex()
    // Same derivation for the third speaker EQ gain band.
    val toneHigh: LongValue get() = speakerEQGainBand3.asStepIndex()
    // Passes three arguments to LongValue.create: the range 0..getMaxIndex(), the current
    // getIndex(), and the position of getDefault() among getPossibleValues(). For example, with
    // three possible values whose second is the default, getMaxIndex() of 2 and getIndex() of 2,
    // the call receives 0..2, 2 and 1. If the default is not among the possible values,
    // indexOfFirst returns -1, and coerceAtLeast turns it into 0.
    private fun StepValue.asStepIndex(): LongValue =
        LongValue.create(0L..getMaxIndex(), getIndex(), getPossibleValues().indexOfFirst { it == getDefault() }.toLong().coerceAtLeast(0L))
    // The pedal settings under the name the registration part value maker reads them by (reg)
    val pedal: PedalState get() = pedalState
}

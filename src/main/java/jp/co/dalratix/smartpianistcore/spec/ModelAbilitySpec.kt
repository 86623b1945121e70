/*
 * Fixes every ability of a model when it is constructed, from the one Kind its subclass passes.
 * identityReplyVersion and spcModeVersion are kept as public values, but no ability here reads
 * them. Each property takes one of four forms: yes unless the kind is standalone, yes only for
 * arranger, yes only for piano, or one value for all kinds. Of the 36 subclasses below, four pass
 * arranger, one passes standalone and the other 31 pass piano. For example, _21CSP_AbilitySpec
 * answers yes for the style screen and no for the piano screen, and _22YDP_AbilitySpec answers the
 * reverse.
 */
package jp.co.dalratix.smartpianistcore.spec

import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.SPCModeVersion

/**
 * The abilities of a model family. The code holds no table of them, so the families differ only in
 * what their content and screens tell apart: the arrangers (CSP, CVP) have the style screens and
 * registrations, the pianos (Clavinova, YDP, P, N and the Silent pianos) the piano room and its VRM
 * settings, and standalone (no instrument) only the song screen with the app's own songs. Every other
 * ability that a connected model may have is yes, and the ones that restrict a model are no. The
 * system tempo runs from 5 to 280 (default 120).
 */
open class ModelAbilitySpec(
    val identityReplyVersion: IdentityReplyVersion,
    val spcModeVersion: SPCModeVersion,
    private val kind: Kind
) : AbilitySpec {
    /**
     * The only input that sets an ability. The checks are written as == arranger, == piano and !=
     * standalone. A fourth entry added here would therefore get every != standalone ability as yes
     * and every arranger-only or piano-only ability as no, and no compile error would point at the
     * properties.
     */
    enum class Kind { arranger, piano, standalone }

    /**
     * Null rather than an empty range for standalone. Every other kind is offered all
     * BrillianceValue entries with Normal as the default, so a new enum entry joins the range with
     * no change here.
     */
    override val brillianceValueRange: SpecEnumRange<BrillianceValue>? = if (kind == Kind.standalone) null else SpecEnumRange(BrillianceValue.values().toList(), BrillianceValue.Normal)
    /**
     * The != standalone form, which most properties below take. Arranger and piano both get yes,
     * so _17CLP_AbilitySpec and _17CSP_AbilitySpec answer alike, and only _Standalone_AbilitySpec
     * answers no.
     */
    override val mIDISongPlayRecControlExAbility: MIDISongPlayRecControlExAbility = if (kind != Kind.standalone) MIDISongPlayRecControlExAbility.yes else MIDISongPlayRecControlExAbility.no
    override val mIDISongPlayRecControlAbility: MIDISongPlayRecControlAbility = if (kind != Kind.standalone) MIDISongPlayRecControlAbility.yes else MIDISongPlayRecControlAbility.no
    /**
     * Arranger only: _17CSP, _19CVP, _20CSP_P and _21CSP get yes, and every piano class and
     * standalone get no. The other style abilities below follow the same rule: screen, start/stop,
     * intro, mixer, select and recording anywhere.
     */
    override val styleEndingOnOffAbility: StyleEndingOnOffAbility = if (kind == Kind.arranger) StyleEndingOnOffAbility.yes else StyleEndingOnOffAbility.no
    /**
     * The same range for every kind, standalone included. It is the only one of the four IntRange
     * properties that is not null; intParameterRange, intSettingRange and intControlRange are
     * null. It is built with three arguments, so it is not Kotlin's own IntRange, whose
     * constructor takes two bounds.
     */
    override val intValueRange: IntRange? = IntRange(5, 280, 120)
    /**
     * Piano only. The VRM, damper resonance, brightness, key-off sampling, each-key tune and
     * half-pedal abilities below follow the same rule, so none of them is yes for an arranger.
     */
    override val lidPositionAbility: LidPositionAbility = if (kind == Kind.piano) LidPositionAbility.yes else LidPositionAbility.no
    /**
     * Arranger only, like registScreenAbility, so a piano class answers no for both. The balance,
     * voice and metronome screens are yes for pianos as well.
     */
    override val styleScreenAbility: StyleScreenAbility = if (kind == Kind.arranger) StyleScreenAbility.yes else StyleScreenAbility.no
    override val mIDISongTrackOnOffSongTrack2Ability: MIDISongTrackOnOffSongTrack2Ability = if (kind != Kind.standalone) MIDISongTrackOnOffSongTrack2Ability.yes else MIDISongTrackOnOffSongTrack2Ability.no
    override val wallEQAbility: WallEQAbility = if (kind != Kind.standalone) WallEQAbility.yes else WallEQAbility.no
    override val registScreenAbility: RegistScreenAbility = if (kind == Kind.arranger) RegistScreenAbility.yes else RegistScreenAbility.no
    override val newMIDISongSelectAbility: NewMIDISongSelectAbility = if (kind != Kind.standalone) NewMIDISongSelectAbility.yes else NewMIDISongSelectAbility.no
    /**
     * Arranger only, paired with partOnOffMicAbility below, so no piano class gets a mic input
     * level.
     */
    override val micInputLevelAbility: MicInputLevelAbility = if (kind == Kind.arranger) MicInputLevelAbility.yes else MicInputLevelAbility.no
    override val panLayerAbility: PanLayerAbility = if (kind != Kind.standalone) PanLayerAbility.yes else PanLayerAbility.no
    override val speakerEQGainBand1Ability: SpeakerEQGainBand1Ability = if (kind != Kind.standalone) SpeakerEQGainBand1Ability.yes else SpeakerEQGainBand1Ability.no
    override val soundBoostOnOffAbility: SoundBoostOnOffAbility = if (kind != Kind.standalone) SoundBoostOnOffAbility.yes else SoundBoostOnOffAbility.no
    override val vRMBodyResonanceAbility: VRMBodyResonanceAbility = if (kind == Kind.piano) VRMBodyResonanceAbility.yes else VRMBodyResonanceAbility.no
    /**
     * One value for every kind. Standalone gets the same no as the models, so this property never
     * tells one family from another.
     */
    override val hasNoVoiceSetVoiceAbility: HasNoVoiceSetVoiceAbility = HasNoVoiceSetVoiceAbility.no
    override val balanceScreenAbility: BalanceScreenAbility = if (kind != Kind.standalone) BalanceScreenAbility.yes else BalanceScreenAbility.no
    override val binauralOnOffAbility: BinauralOnOffAbility = if (kind != Kind.standalone) BinauralOnOffAbility.yes else BinauralOnOffAbility.no
    /**
     * No only for standalone, so every arranger and piano class reports firmware update as
     * available.
     */
    override val firmwareUpdateAbility: FirmwareUpdateAbility = if (kind != Kind.standalone) FirmwareUpdateAbility.yes else FirmwareUpdateAbility.no
    /**
     * Fixed at no for all kinds, as is systemTempoMinIs32Ability below. Neither depends on kind or
     * on intValueRange.
     */
    override val systemTempoMaxIs280Ability: SystemTempoMaxIs280Ability = SystemTempoMaxIs280Ability.no
    override val styleStartStopAbility: StyleStartStopAbility = if (kind == Kind.arranger) StyleStartStopAbility.yes else StyleStartStopAbility.no
    override val guideLamp4StageAbility: GuideLamp4StageAbility = if (kind != Kind.standalone) GuideLamp4StageAbility.yes else GuideLamp4StageAbility.no
    override val utilitySimplePedalAbility: UtilitySimplePedalAbility = if (kind != Kind.standalone) UtilitySimplePedalAbility.yes else UtilitySimplePedalAbility.no
    /**
     * No for every kind, as is relativeMIDISongTempoCanBeChangedWhileSongStoppedAbility further
     * down.
     */
    override val mIDISongRecStopFactorIsDetermindBeforeStopReplyAbility: MIDISongRecStopFactorIsDetermindBeforeStopReplyAbility = MIDISongRecStopFactorIsDetermindBeforeStopReplyAbility.no
    override val mIDISongQuickStartAbility: MIDISongQuickStartAbility = if (kind != Kind.standalone) MIDISongQuickStartAbility.yes else MIDISongQuickStartAbility.no
    override val mIDISongRecStopTypeAbility: MIDISongRecStopTypeAbility = if (kind != Kind.standalone) MIDISongRecStopTypeAbility.yes else MIDISongRecStopTypeAbility.no
    override val mIDISongTempoAbility: MIDISongTempoAbility = if (kind != Kind.standalone) MIDISongTempoAbility.yes else MIDISongTempoAbility.no
    override val pedalAssignRightAbility: PedalAssignRightAbility = if (kind != Kind.standalone) PedalAssignRightAbility.yes else PedalAssignRightAbility.no
    override val panMainAbility: PanMainAbility = if (kind != Kind.standalone) PanMainAbility.yes else PanMainAbility.no
    override val spcModeOnOffAbility: SpcModeOnOffAbility = if (kind != Kind.standalone) SpcModeOnOffAbility.yes else SpcModeOnOffAbility.no
    override val aUXInNoiseGateOnOffAbility: AUXInNoiseGateOnOffAbility = if (kind != Kind.standalone) AUXInNoiseGateOnOffAbility.yes else AUXInNoiseGateOnOffAbility.no
    override val mIDISongOverDubAbility: MIDISongOverDubAbility = if (kind != Kind.standalone) MIDISongOverDubAbility.yes else MIDISongOverDubAbility.no
    override val speakerModeAbility: SpeakerModeAbility = if (kind != Kind.standalone) SpeakerModeAbility.yes else SpeakerModeAbility.no
    override val damperResonanceOnOffAbility: DamperResonanceOnOffAbility = if (kind == Kind.piano) DamperResonanceOnOffAbility.yes else DamperResonanceOnOffAbility.no
    override val soundBoostTypeAbility: SoundBoostTypeAbility = if (kind != Kind.standalone) SoundBoostTypeAbility.yes else SoundBoostTypeAbility.no
    override val keyboardTouchCurveSuperAbility: KeyboardTouchCurveSuperAbility = if (kind != Kind.standalone) KeyboardTouchCurveSuperAbility.yes else KeyboardTouchCurveSuperAbility.no
    override val brillianceAbility: BrillianceAbility = if (kind != Kind.standalone) BrillianceAbility.yes else BrillianceAbility.no
    override val intelligentAcousticControlOnOffAbility: IntelligentAcousticControlOnOffAbility = if (kind != Kind.standalone) IntelligentAcousticControlOnOffAbility.yes else IntelligentAcousticControlOnOffAbility.no
    override val mIDISongTrackOnOffSongTrack1Ability: MIDISongTrackOnOffSongTrack1Ability = if (kind != Kind.standalone) MIDISongTrackOnOffSongTrack1Ability.yes else MIDISongTrackOnOffSongTrack1Ability.no
    override val wiFiConnectionAbility: WiFiConnectionAbility = if (kind != Kind.standalone) WiFiConnectionAbility.yes else WiFiConnectionAbility.no
    override val relativeMIDISongTempoCanBeChangedWhileSongStoppedAbility: RelativeMIDISongTempoCanBeChangedWhileSongStoppedAbility = RelativeMIDISongTempoCanBeChangedWhileSongStoppedAbility.no
    override val mIDISongTrackOnOffSongTrackExtraAbility: MIDISongTrackOnOffSongTrackExtraAbility = if (kind != Kind.standalone) MIDISongTrackOnOffSongTrackExtraAbility.yes else MIDISongTrackOnOffSongTrackExtraAbility.no
    override val guideLamp1StageAbility: GuideLamp1StageAbility = if (kind != Kind.standalone) GuideLamp1StageAbility.yes else GuideLamp1StageAbility.no
    override val systemTempoMinIs32Ability: SystemTempoMinIs32Ability = SystemTempoMinIs32Ability.no
    override val partOnOffMainAbility: PartOnOffMainAbility = if (kind != Kind.standalone) PartOnOffMainAbility.yes else PartOnOffMainAbility.no
    override val styleRecIsAvailableInAnywhereAbility: StyleRecIsAvailableInAnywhereAbility = if (kind == Kind.arranger) StyleRecIsAvailableInAnywhereAbility.yes else StyleRecIsAvailableInAnywhereAbility.no
    /**
     * Yes for every kind. Of the screen abilities here (style, regist, balance, song, piano,
     * voice, metronome and utility pedal), it is the only one that is yes for standalone.
     */
    override val songScreenAbility: SongScreenAbility = SongScreenAbility.yes
    override val pianoScreenAbility: PianoScreenAbility = if (kind == Kind.piano) PianoScreenAbility.yes else PianoScreenAbility.no
    /**
     * No only for standalone. This and the other != standalone abilities switch together, so no
     * arranger or piano class can lack one of them while having another.
     */
    override val instrumentIsControllableByUser: InstrumentIsControllableByUser = if (kind != Kind.standalone) InstrumentIsControllableByUser.yes else InstrumentIsControllableByUser.no
    override val intParameterRange: IntRange? = null
    override val partParameterControlRequiresPartOnAbility: PartParameterControlRequiresPartOnAbility = PartParameterControlRequiresPartOnAbility.no
    override val masterEQFrequencyBand1Ability: MasterEQFrequencyBand1Ability = if (kind != Kind.standalone) MasterEQFrequencyBand1Ability.yes else MasterEQFrequencyBand1Ability.no
    override val vRMOnOffAbility: VRMOnOffAbility = if (kind == Kind.piano) VRMOnOffAbility.yes else VRMOnOffAbility.no
    override val needsSpecialReverbValueConversionAbility: NeedsSpecialReverbValueConversionAbility = NeedsSpecialReverbValueConversionAbility.no
    override val voiceScreenAbility: VoiceScreenAbility = if (kind != Kind.standalone) VoiceScreenAbility.yes else VoiceScreenAbility.no
    override val aUXOutVolumeAbility: AUXOutVolumeAbility = if (kind != Kind.standalone) AUXOutVolumeAbility.yes else AUXOutVolumeAbility.no
    /**
     * Decided by kind alone, like the rest: every arranger and piano class gets yes, whatever its
     * model.
     */
    override val chineseContentAbility: ChineseContentAbility = if (kind != Kind.standalone) ChineseContentAbility.yes else ChineseContentAbility.no
    override val songMixerAbility: SongMixerAbility = if (kind != Kind.standalone) SongMixerAbility.yes else SongMixerAbility.no
    override val transmitMIDIClockAbility: TransmitMIDIClockAbility = if (kind != Kind.standalone) TransmitMIDIClockAbility.yes else TransmitMIDIClockAbility.no
    /**
     * Piano only, while brillianceAbility above is yes for arrangers too.
     */
    override val brightnessMainAbility: BrightnessMainAbility = if (kind == Kind.piano) BrightnessMainAbility.yes else BrightnessMainAbility.no
    override val metronomeScreenAbility: MetronomeScreenAbility = if (kind != Kind.standalone) MetronomeScreenAbility.yes else MetronomeScreenAbility.no
    override val panLeftAbility: PanLeftAbility = if (kind != Kind.standalone) PanLeftAbility.yes else PanLeftAbility.no
    override val volumeLimiterAbility: VolumeLimiterAbility = if (kind != Kind.standalone) VolumeLimiterAbility.yes else VolumeLimiterAbility.no
    override val reverbDepthMainAbility: ReverbDepthMainAbility = if (kind != Kind.standalone) ReverbDepthMainAbility.yes else ReverbDepthMainAbility.no
    override val vRMAliquoteResonanceAbility: VRMAliquoteResonanceAbility = if (kind == Kind.piano) VRMAliquoteResonanceAbility.yes else VRMAliquoteResonanceAbility.no
    override val styleIntroOnOffAbility: StyleIntroOnOffAbility = if (kind == Kind.arranger) StyleIntroOnOffAbility.yes else StyleIntroOnOffAbility.no
    override val utilityPedalScreenAbility: UtilityPedalScreenAbility = if (kind != Kind.standalone) UtilityPedalScreenAbility.yes else UtilityPedalScreenAbility.no
    override val styleMixerAbility: StyleMixerAbility = if (kind == Kind.arranger) StyleMixerAbility.yes else StyleMixerAbility.no
    override val aPVOnOffAbility: APVOnOffAbility = if (kind != Kind.standalone) APVOnOffAbility.yes else APVOnOffAbility.no
    /**
     * The same encoding rule for every kind, standalone included; no class here chooses another
     * encoding.
     */
    override val stringEncodingAbility: StringEncodingAbility = StringEncodingAbility.latin1OrShiftJIS
    override val mIDISongRecStartTypeAbility: MIDISongRecStartTypeAbility = if (kind != Kind.standalone) MIDISongRecStartTypeAbility.yes else MIDISongRecStartTypeAbility.no
    override val vRMDamperNoiseOnOffAbility: VRMDamperNoiseOnOffAbility = if (kind == Kind.piano) VRMDamperNoiseOnOffAbility.yes else VRMDamperNoiseOnOffAbility.no
    override val masterTuneAbility: MasterTuneAbility = if (kind != Kind.standalone) MasterTuneAbility.yes else MasterTuneAbility.no
    override val utilityTransposeAbility: UtilityTransposeAbility = if (kind != Kind.standalone) UtilityTransposeAbility.yes else UtilityTransposeAbility.no
    override val keyOffSamplingAbility: KeyOffSamplingAbility = if (kind == Kind.piano) KeyOffSamplingAbility.yes else KeyOffSamplingAbility.no
    override val utilitySoundAbility: UtilitySoundAbility = if (kind != Kind.standalone) UtilitySoundAbility.yes else UtilitySoundAbility.no
    override val soundCollectionEQAbility: SoundCollectionEQAbility = if (kind != Kind.standalone) SoundCollectionEQAbility.yes else SoundCollectionEQAbility.no
    override val intSettingRange: IntRange? = null
    override val vRMDamperResonanceAbility: VRMDamperResonanceAbility = if (kind == Kind.piano) VRMDamperResonanceAbility.yes else VRMDamperResonanceAbility.no
    override val mIDISongRecPedalControlAbility: MIDISongRecPedalControlAbility = if (kind != Kind.standalone) MIDISongRecPedalControlAbility.yes else MIDISongRecPedalControlAbility.no
    override val scaleTuneTypeAbility: ScaleTuneTypeAbility = if (kind != Kind.standalone) ScaleTuneTypeAbility.yes else ScaleTuneTypeAbility.no
    /**
     * bySingleVoice for all kinds, not tied to Kind.
     */
    override val voiceSetIdentificationRuleAbility: VoiceSetIdentificationRuleAbility = VoiceSetIdentificationRuleAbility.bySingleVoice
    /**
     * Built like brillianceValueRange: null for standalone, otherwise every GuideTypeValue in
     * declaration order with the first entry as the default. Reordering GuideTypeValue therefore
     * changes the default guide type of every arranger and piano class.
     */
    override val guideTypeRange: SpecEnumRange<GuideTypeValue>? = if (kind == Kind.standalone) null else SpecEnumRange(GuideTypeValue.values().toList(), GuideTypeValue.values().first())
    override val vRMStringResonanceAbility: VRMStringResonanceAbility = if (kind == Kind.piano) VRMStringResonanceAbility.yes else VRMStringResonanceAbility.no
    /**
     * Arrangers get appFirst, which is not a yes, and every other kind gets no.
     */
    override val syncStyleSelectPriorityAbility: SyncStyleSelectPriorityAbility = if (kind == Kind.arranger) SyncStyleSelectPriorityAbility.appFirst else SyncStyleSelectPriorityAbility.no
    override val intControlRange: IntRange? = null
    override val eachKeyTuneAbility: EachKeyTuneAbility = if (kind == Kind.piano) EachKeyTuneAbility.yes else EachKeyTuneAbility.no
    /**
     * Yes for all kinds, standalone included, as is audioSongScoreAbility at the end.
     */
    override val audioPlaybackAbility: AudioPlaybackAbility = AudioPlaybackAbility.yes
    override val languageAbility: LanguageAbility = if (kind != Kind.standalone) LanguageAbility.yes else LanguageAbility.no
    override val halfPedalPointSustainAbility: HalfPedalPointSustainAbility = if (kind == Kind.piano) HalfPedalPointSustainAbility.yes else HalfPedalPointSustainAbility.no
    override val chordDetectionAreaSoundOnOffAbility: ChordDetectionAreaSoundOnOffAbility = if (kind == Kind.arranger) ChordDetectionAreaSoundOnOffAbility.yes else ChordDetectionAreaSoundOnOffAbility.no
    override val mIDISongRecPartCh1Ability: MIDISongRecPartCh1Ability = if (kind != Kind.standalone) MIDISongRecPartCh1Ability.yes else MIDISongRecPartCh1Ability.no
    override val styleSelectAbility: StyleSelectAbility = if (kind == Kind.arranger) StyleSelectAbility.yes else StyleSelectAbility.no
    /**
     * Yes for arrangers and pianos alike, whereas styleStartStopAbility is arranger only, so a
     * piano class answers yes here and no there.
     */
    override val rhythmStartStopAbility: RhythmStartStopAbility = if (kind != Kind.standalone) RhythmStartStopAbility.yes else RhythmStartStopAbility.no
    override val volumeAuxInAbility: VolumeAuxInAbility = if (kind != Kind.standalone) VolumeAuxInAbility.yes else VolumeAuxInAbility.no
    override val layerAndLeftAreExclusiveAbility: LayerAndLeftAreExclusiveAbility = LayerAndLeftAreExclusiveAbility.no
    override val mIDISongGuideLampTimingAbility: MIDISongGuideLampTimingAbility = if (kind != Kind.standalone) MIDISongGuideLampTimingAbility.yes else MIDISongGuideLampTimingAbility.no
    override val partOnOffLayerAbility: PartOnOffLayerAbility = if (kind != Kind.standalone) PartOnOffLayerAbility.yes else PartOnOffLayerAbility.no
    /**
     * Arranger only, unlike partOnOffLeftAbility and partOnOffLayerAbility, which are yes for
     * pianos too. The mic part follows micInputLevelAbility.
     */
    override val partOnOffMicAbility: PartOnOffMicAbility = if (kind == Kind.arranger) PartOnOffMicAbility.yes else PartOnOffMicAbility.no
    override val mIDISongTrackChannelSetTrack1Ability: MIDISongTrackChannelSetTrack1Ability = if (kind != Kind.standalone) MIDISongTrackChannelSetTrack1Ability.yes else MIDISongTrackChannelSetTrack1Ability.no
    override val partOnOffLeftAbility: PartOnOffLeftAbility = if (kind != Kind.standalone) PartOnOffLeftAbility.yes else PartOnOffLeftAbility.no
    /**
     * Yes for all kinds, standalone included.
     */
    override val audioSongScoreAbility: AudioSongScoreAbility = AudioSongScoreAbility.yes

}

/**
 * Each subclass adds only its Kind, so every class of one kind answers every ability alike, and
 * this spec cannot tell two piano classes apart. Giving one model a different ability takes an
 * override in its subclass or a change to the shared expression.
 */
class _17CLP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _17CLP_H_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
/**
 * Arranger, like _19CVP, _20CSP_P and _21CSP below; these four classes are the ones that get the
 * style and registration abilities.
 */
class _17CSP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.arranger)
class _17NHP_LL_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _17SCLP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _17YDP_H_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18CLP_HGP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18P_H_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18P_M73_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18P_M_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
/**
 * The Silent classes all pass piano, so they get the same abilities as _17CLP_AbilitySpec.
 */
class _18Silent_HH_GP_B_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18Silent_HH_GP_Y_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18Silent_HH_UP_B_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18Silent_HH_UP_Y_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18Silent_M_H_B_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18Silent_M_H_Y_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _18YDP_SL_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
/**
 * Arranger: the style abilities are yes, and piano-only abilities such as lidPositionAbility are
 * no.
 */
class _19CVP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.arranger)
class _20CLP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _20CLP_H_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _20CLP_L_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _20CSP_P_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.arranger)
class _20SCLP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _21CSP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.arranger)
class _21Silent_SC_SH_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _21Silent_TA_GP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _21Silent_TC_TA_UP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _22P_L_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _22P_M_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _22YDP_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
/**
 * Piano, like every class here that is neither arranger nor standalone.
 */
class _N1X_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _N3X_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _P_125A_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
class _P_128_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)
/**
 * The only subclass that passes standalone. Every != standalone ability is no, and
 * brillianceValueRange and guideTypeRange are null. Its remaining yes answers are
 * songScreenAbility, audioPlaybackAbility and audioSongScoreAbility, the ones fixed for all kinds.
 */
class _Standalone_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.standalone)
/**
 * Piano, so its abilities match those of _17CLP_AbilitySpec.
 */
class _YDP_105_AbilitySpec(identityReplyVersion: IdentityReplyVersion, spcModeVersion: SPCModeVersion) : ModelAbilitySpec(identityReplyVersion, spcModeVersion, Kind.piano)

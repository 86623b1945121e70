/*
 * Declares the read-only values a spec implementation must supply and that code such as
 * UtilityMenu.getMenus reads to decide which features to show. Most members are abstract
 * properties, each typed by its own enum; those shown here hold no and yes, and a few members are
 * nullable ranges. Below them, default getters give alternate names and range shortcuts that
 * simply return an abstract property. A value therefore reads the same under either name unless an
 * implementer overrides the alias. Nothing here stores or changes state, and every read ends at
 * the implementer's getter.
 */
package jp.co.dalratix.smartpianistcore.spec

interface AbilitySpec {
    /**
     * Nullable, so callers must handle a spec without this range. brillianceRange returns this
     * same value.
     */
    val brillianceValueRange: SpecEnumRange<BrillianceValue>?
    val mIDISongPlayRecControlExAbility: MIDISongPlayRecControlExAbility
    val mIDISongPlayRecControlAbility: MIDISongPlayRecControlAbility
    val styleEndingOnOffAbility: StyleEndingOnOffAbility
    /**
     * tempoRange and systemTempoRange both return this value, so a null here makes them null too.
     */
    val intValueRange: IntRange?
    val lidPositionAbility: LidPositionAbility
    val styleScreenAbility: StyleScreenAbility
    val mIDISongTrackOnOffSongTrack2Ability: MIDISongTrackOnOffSongTrack2Ability
    val wallEQAbility: WallEQAbility
    val registScreenAbility: RegistScreenAbility
    val newMIDISongSelectAbility: NewMIDISongSelectAbility
    val micInputLevelAbility: MicInputLevelAbility
    val panLayerAbility: PanLayerAbility
    val speakerEQGainBand1Ability: SpeakerEQGainBand1Ability
    val soundBoostOnOffAbility: SoundBoostOnOffAbility
    val vRMBodyResonanceAbility: VRMBodyResonanceAbility
    val hasNoVoiceSetVoiceAbility: HasNoVoiceSetVoiceAbility
    val balanceScreenAbility: BalanceScreenAbility
    val binauralOnOffAbility: BinauralOnOffAbility
    val firmwareUpdateAbility: FirmwareUpdateAbility
    val systemTempoMaxIs280Ability: SystemTempoMaxIs280Ability
    val styleStartStopAbility: StyleStartStopAbility
    val guideLamp4StageAbility: GuideLamp4StageAbility
    /**
     * UtilityMenu.getMenus offers the simplePedal menu only when this equals yes.
     */
    val utilitySimplePedalAbility: UtilitySimplePedalAbility
    /**
     * The name is kept as spelled; midiSongRecStopFactorIsDetermindBeforeStopReply returns it.
     */
    val mIDISongRecStopFactorIsDetermindBeforeStopReplyAbility: MIDISongRecStopFactorIsDetermindBeforeStopReplyAbility
    val mIDISongQuickStartAbility: MIDISongQuickStartAbility
    val mIDISongRecStopTypeAbility: MIDISongRecStopTypeAbility
    val mIDISongTempoAbility: MIDISongTempoAbility
    val pedalAssignRightAbility: PedalAssignRightAbility
    val panMainAbility: PanMainAbility
    val spcModeOnOffAbility: SpcModeOnOffAbility
    val aUXInNoiseGateOnOffAbility: AUXInNoiseGateOnOffAbility
    val mIDISongOverDubAbility: MIDISongOverDubAbility
    val speakerModeAbility: SpeakerModeAbility
    val damperResonanceOnOffAbility: DamperResonanceOnOffAbility
    val soundBoostTypeAbility: SoundBoostTypeAbility
    val keyboardTouchCurveSuperAbility: KeyboardTouchCurveSuperAbility
    val brillianceAbility: BrillianceAbility
    val intelligentAcousticControlOnOffAbility: IntelligentAcousticControlOnOffAbility
    val mIDISongTrackOnOffSongTrack1Ability: MIDISongTrackOnOffSongTrack1Ability
    val wiFiConnectionAbility: WiFiConnectionAbility
    val relativeMIDISongTempoCanBeChangedWhileSongStoppedAbility: RelativeMIDISongTempoCanBeChangedWhileSongStoppedAbility
    val mIDISongTrackOnOffSongTrackExtraAbility: MIDISongTrackOnOffSongTrackExtraAbility
    val guideLamp1StageAbility: GuideLamp1StageAbility
    val systemTempoMinIs32Ability: SystemTempoMinIs32Ability
    val partOnOffMainAbility: PartOnOffMainAbility
    val styleRecIsAvailableInAnywhereAbility: StyleRecIsAvailableInAnywhereAbility
    val songScreenAbility: SongScreenAbility
    val pianoScreenAbility: PianoScreenAbility
    /**
     * The type's name lacks the Ability suffix; controllableByUser returns this.
     */
    val instrumentIsControllableByUser: InstrumentIsControllableByUser
    /**
     * revDepthMainRange returns this range unchanged, null included.
     */
    val intParameterRange: IntRange?
    val partParameterControlRequiresPartOnAbility: PartParameterControlRequiresPartOnAbility
    /**
     * getMenus offers masterEQ only when this equals yes.
     */
    val masterEQFrequencyBand1Ability: MasterEQFrequencyBand1Ability
    val vRMOnOffAbility: VRMOnOffAbility
    val needsSpecialReverbValueConversionAbility: NeedsSpecialReverbValueConversionAbility
    val voiceScreenAbility: VoiceScreenAbility
    val aUXOutVolumeAbility: AUXOutVolumeAbility
    val chineseContentAbility: ChineseContentAbility
    val songMixerAbility: SongMixerAbility
    val transmitMIDIClockAbility: TransmitMIDIClockAbility
    val brightnessMainAbility: BrightnessMainAbility
    val metronomeScreenAbility: MetronomeScreenAbility
    val panLeftAbility: PanLeftAbility
    val volumeLimiterAbility: VolumeLimiterAbility
    val reverbDepthMainAbility: ReverbDepthMainAbility
    val vRMAliquoteResonanceAbility: VRMAliquoteResonanceAbility
    val styleIntroOnOffAbility: StyleIntroOnOffAbility
    /**
     * getMenus offers the pedal menu only when this equals yes, independent of the simple pedal
     * check.
     */
    val utilityPedalScreenAbility: UtilityPedalScreenAbility
    val styleMixerAbility: StyleMixerAbility
    val aPVOnOffAbility: APVOnOffAbility
    val stringEncodingAbility: StringEncodingAbility
    val mIDISongRecStartTypeAbility: MIDISongRecStartTypeAbility
    val vRMDamperNoiseOnOffAbility: VRMDamperNoiseOnOffAbility
    /**
     * getMenus offers tuning only when this equals yes.
     */
    val masterTuneAbility: MasterTuneAbility
    /**
     * getMenus offers transpose only when this equals yes.
     */
    val utilityTransposeAbility: UtilityTransposeAbility
    val keyOffSamplingAbility: KeyOffSamplingAbility
    /**
     * getMenus offers soundSystem only when this equals yes.
     */
    val utilitySoundAbility: UtilitySoundAbility
    val soundCollectionEQAbility: SoundCollectionEQAbility
    /**
     * revDepthLayerRange returns this range, so the layer part's bounds can differ from the main
     * part's.
     */
    val intSettingRange: IntRange?
    val vRMDamperResonanceAbility: VRMDamperResonanceAbility
    val mIDISongRecPedalControlAbility: MIDISongRecPedalControlAbility
    val scaleTuneTypeAbility: ScaleTuneTypeAbility
    val voiceSetIdentificationRuleAbility: VoiceSetIdentificationRuleAbility
    val guideTypeRange: SpecEnumRange<GuideTypeValue>?
    val vRMStringResonanceAbility: VRMStringResonanceAbility
    val syncStyleSelectPriorityAbility: SyncStyleSelectPriorityAbility
    /**
     * revDepthLeftRange returns this range unchanged.
     */
    val intControlRange: IntRange?
    val eachKeyTuneAbility: EachKeyTuneAbility
    val audioPlaybackAbility: AudioPlaybackAbility
    val languageAbility: LanguageAbility
    val halfPedalPointSustainAbility: HalfPedalPointSustainAbility
    val chordDetectionAreaSoundOnOffAbility: ChordDetectionAreaSoundOnOffAbility
    val mIDISongRecPartCh1Ability: MIDISongRecPartCh1Ability
    val styleSelectAbility: StyleSelectAbility
    val rhythmStartStopAbility: RhythmStartStopAbility
    val volumeAuxInAbility: VolumeAuxInAbility
    val layerAndLeftAreExclusiveAbility: LayerAndLeftAreExclusiveAbility
    val mIDISongGuideLampTimingAbility: MIDISongGuideLampTimingAbility
    val partOnOffLayerAbility: PartOnOffLayerAbility
    /**
     * getMenus offers the mic menu only when this equals yes.
     */
    val partOnOffMicAbility: PartOnOffMicAbility
    val mIDISongTrackChannelSetTrack1Ability: MIDISongTrackChannelSetTrack1Ability
    val partOnOffLeftAbility: PartOnOffLeftAbility
    val audioSongScoreAbility: AudioSongScoreAbility

    // The names some callers read these abilities under.
    val vrmOnOffAbility: VRMOnOffAbility get() = vRMOnOffAbility
    val vrmAliquoteResonanceAbility: VRMAliquoteResonanceAbility get() = vRMAliquoteResonanceAbility
    val vrmDamperResonanceAbility: VRMDamperResonanceAbility get() = vRMDamperResonanceAbility
    val vrmDamperNoiseOnOffAbility: VRMDamperNoiseOnOffAbility get() = vRMDamperNoiseOnOffAbility
    val vrmStringResonanceAbility: VRMStringResonanceAbility get() = vRMStringResonanceAbility
    val vrmBodyResonanceAbility: VRMBodyResonanceAbility get() = vRMBodyResonanceAbility
    val apvOnOffAbility: APVOnOffAbility get() = aPVOnOffAbility
    val midiSongTrackChannelSetTrack1Ability: MIDISongTrackChannelSetTrack1Ability get() = mIDISongTrackChannelSetTrack1Ability
    val midiSongTempoAbility: MIDISongTempoAbility get() = mIDISongTempoAbility
    val midiSongOverDubAbility: MIDISongOverDubAbility get() = mIDISongOverDubAbility
    val midiSongRecStartTypeAbility: MIDISongRecStartTypeAbility get() = mIDISongRecStartTypeAbility
    val midiSongRecPedalControlAbility: MIDISongRecPedalControlAbility get() = mIDISongRecPedalControlAbility
    val midiSongQuickStartAbility: MIDISongQuickStartAbility get() = mIDISongQuickStartAbility
    /**
     * This alias and the next drop the Ability suffix yet return the same type as the property
     * they read.
     */
    val midiSongRecStopType: MIDISongRecStopTypeAbility get() = mIDISongRecStopTypeAbility
    val midiSongRecStopFactorIsDetermindBeforeStopReply: MIDISongRecStopFactorIsDetermindBeforeStopReplyAbility get() = mIDISongRecStopFactorIsDetermindBeforeStopReplyAbility
    val styleStartStop: StyleStartStopAbility get() = styleStartStopAbility
    val styleIntroOnOff: StyleIntroOnOffAbility get() = styleIntroOnOffAbility
    val rhythmStartStop: RhythmStartStopAbility get() = rhythmStartStopAbility
    val controllableByUser: InstrumentIsControllableByUser get() = instrumentIsControllableByUser
    val brillianceRange: SpecEnumRange<BrillianceValue>? get() = brillianceValueRange
    /**
     * A function rather than a property; it takes no argument and returns
     * styleRecIsAvailableInAnywhereAbility.
     */
    fun appHasStyleRecAnywherePart(): StyleRecIsAvailableInAnywhereAbility = styleRecIsAvailableInAnywhereAbility

    /** The system tempo's range. */
    val tempoRange: IntRange? get() = intValueRange
    /**
     * Same value as tempoRange, offered as a call.
     */
    fun systemTempoRange(): IntRange? = intValueRange
    /** The ranges that a part's reverb depth is held to. */
    val revDepthMainRange: IntRange? get() = intParameterRange
    /**
     * Each part reads a different underlying range: main from intParameterRange, layer from
     * intSettingRange, left from intControlRange. Any of them may be null.
     */
    val revDepthLayerRange: IntRange? get() = intSettingRange
    val revDepthLeftRange: IntRange? get() = intControlRange
}

/*
 * Maps named device parameters to three-byte addresses and back again. Each ParameterAddress
 * constant gives its bytes through the address getter, an exhaustive when written in decimal. The
 * companion AddressResolver turns a received List<UByte> back into a constant through fromAddress,
 * a chain of equality tests written in hex. The two tables are separate literals that share no
 * state. A caller that sends a parameter reads address, and a caller that decodes incoming bytes
 * calls fromAddress and must handle null for anything that does not match. A change to one table
 * has to be copied into the other, or the round trip between them breaks.
 */
package app.midi.parameter

/**
 * AddressType is a typealias, so it is the same type as List<UByte>. The result of the address
 * getter can therefore go straight into fromAddress with no conversion. The alias does not enforce
 * the three-byte length; only fromAddress checks that.
 */
typealias AddressType = List<UByte>


// Three-byte address of each parameter.
enum class ParameterAddress {
    // The constants are grouped loosely by feature, but their order only fixes ordinal and the
    // order of entries. Neither the address getter nor fromAddress depends on that order, so
    // constants can be moved or inserted without changing any bytes. A new constant needs a branch
    // in the address getter, and the compiler enforces this because that when has no else. It also
    // needs a matching branch in fromAddress, which the compiler does not enforce; without it,
    // incoming bytes for the new constant come back as null.
    SpeakerMode,
    AuxInNoiseGateOnOff,
    AuxOutVolumeFix,
    AuxPedalPolarity,

    AccessPointModeChannel,
    AccessPointModeDHCPServer,
    AccessPointModeIPAddress,
    AccessPointModePassword,
    AccessPointModeSSID,
    AccessPointModeSecurity,
    AccessPointModeSubnetMask,
    ActiveSensingMessageTransmit,
    AudioEQOnOff,

    AutoPowerOff,
    AutoSectionChangeCountDown,

    AutoSectionChangeExecuting,
    AutoSectionChangeMethod,
    AutoSectionChangeSensitivity,
    AutoSectionChangeTimming,

    BinauralOnOffSetting,
    ChordControl,
    Brightness,
    Brilliance,

    ChordDetectionArea,
    ChordDetectionAreaSoundOnOff,
    DependsOnMainVoice,
    DynamicsControlExecuting,
    DynamicsControlOnOff,

    EachKeyTune,
    EachKeyTuneAllKey,

    EachKeyVolume,
    EachKeyVolumeAllKey,
    FingeringType,
    FlexibleStyleDynamics,

    GuideLampDispControl,
    GuideLampDispControlAllLED,

    /* --- Infrastructure Mode ------------------------------ */
    InfrastructureModeDHCP,
    InfrastructureModeDNS1,
    InfrastructureModeDNS2,
    InfrastructureModeGatewary,

    InfrastructureModeIPAddress,
    InfrastructureModePassword,
    InfrastructureModeSSID,
    InfrastructureModeSecurity,
    InfrastructureModeSubnetMask,

    IntelligentAcousticControlDepth,
    IntelligentAcousticControlOnOff,
    KeyPosition,

    KeyboardFixVelocity,

    KeyboardOctave,
    KeyboardTouchCurve,
    KeyboardTouchCurveExt,

    KeyboardTouchSelect,

    Language,
    LidPosition,

    MIDIABRepeatSetup,
    MIDISongFactorOfPlayStop,
    MIDISongFactorOfRecStop,
    MIDISongGuideLampDispNoteLength,
    MIDISongGuideLampOnOff,
    MIDISongGuideLampTiming,
    MIDISongGuideOnOff,
    MIDISongGuideType,

    MIDISongInformationEndPosition,
    MIDISongInformationTopPosition,
    MIDISongOffsetMeasure,
    MIDISongPlayCountInStatus,
    MIDISongPlayRecControl,
    MIDISongPlayRecControlEx,

    MIDISongPosition,
    MIDISongQuickStart,
    MIDISongRecDestinationExistenceOfData,

    MIDISongRecPart,
    MIDISongRecPedalControl,
    MIDISongRecStartType,
    MIDISongRecStopType,

    MIDISongSelect,
    MIDISongSelectIndex,
    MIDISongTrackChannelAutoSet,
    MIDISongTrackChannelSet,
    MIDISongTrackOnOff,
    MasterEQFrequency,
    MasterEQGain,
    MasterEQQ,
    MasterEQType,

    MasterTune,
    MetronomeBeatCountTimming,
    MetronomeRhythmVolume,
    MetronomeSound,

    MetronomeStartStop,
    MetronomeTimeSignature,
    MetronomeVolume,
    Mic3BandEQHighFrequency,

    Mic3BandEQHighGain,
    Mic3BandEQLowFrequency,
    Mic3BandEQLowGain,
    Mic3BandEQMidFrequency,
    Mic3BandEQMidGain,
    MicCompressorOnOff,

    MicCompressorOut,
    MicCompressorRatio,

    MicCompressorThreshold,
    MicInputLevel,
    MicNoiseGateOnOff,
    MicNoiseGateThreshold,
    MusicalInstrumentModelName,

    MusicalInstrumentRegion,
    MusicalInstrumentVersion,
    NewMIDISongSelect,
    NoteMessageTransmit,
    Pan,
    PartOctave,
    PartOnOff,
    PartVoiceIndex,

    PartVoiceNumber,
    PartVoiceSelect,
    PedalAction,
    PedalAssign,
    PedalDepth,
    PedalHalfPedalPoint,
    PedalOffSpeed,
    PedalOnSpeed,
    PedalPartOnOff,
    PedalRange,
    PedalTurnScore,

    PedalUpDown,

    PianoSettingAPVOnOff,
    PianoSettingDamperResonanceOnOff,
    PianoSettingKeyOffSampling,
    PianoSettingVRMAliquoteResonance,
    PianoSettingVRMBodyResonance,
    PianoSettingVRMDamperNoiseOnOff,

    PianoSettingVRMDamperResonance,
    PianoSettingVRMOnOff,
    PianoSettingVRMReverbDepth,
    PianoSettingVRMStringResonance,

    RealTimeMessageTransmit,
    RelativeTempo,

    ReverbDepth,
    ReverbType,
    RhythmBassOnOff,
    RhythmEndingOnOff,

    RhythmIntroOnOff,
    RhythmRecOnOff,
    RhythmStartStop,
    RhythmSyncStartOnOff,
    RhythmSyncStartSwitchOnOff,
    RhythmType,

    ScaleTuneBaseNote,
    ScaleTuneType,
    SearchedAPInfoChannel,
    SearchedAPInfoSSID,
    SearchedAPInfoSecurity,
    SearchedAPInfoSignalStrength,

    SearchedAPNumber,
    SongRepeatMode,

    SoundBoostOnOff,
    SoundBoostType,
    SoundCollectionEQ,
    SPCModeOnOff,
    SpeakerEQGain,
    SplitPoint,
    StyleChangeBehaviorTempoReset,
    StyleCurrentPosition,

    StyleSectionPlayStatus,

    StyleSectionSelect,
    StyleSelect,

    StyleStartStop,
    StyleSyncStartOnOff,
    TRSVolume,

    Tempo,

    TransmitMIDIClock,
    Transpose,

    VocalHarmonyEffectOnOff,

    VocalHarmonyHarmonyOnOff,

    VocalHarmonyHarmonyOutputLevel,
    VocalHarmonyLeadOutputLevel,
    VocalHarmonyTypeSelect,

    Volume,
    VolumeLimiterOnOff,

    VolumeLimiterLimitPoint,
    WallEQOnOff,

    WirelessLANHostname,

    WirelessLANMACAddress,

    WirelessLANModeChange,
    WirelessLANAdaptorSupportChannel;

    // Computed on each read rather than stored: every access evaluates the when and builds a new
    // three-element list with listOf. Compare two reads with == rather than by reference. Values
    // are unsigned byte literals in decimal; for example, AutoPowerOff gives [15, 1, 16], which
    // fromAddress matches in hex as 0x0F, 0x01, 0x10. The when covers every constant, so it needs
    // no else branch, and leaving a constant out is a compile error.
    val address: List<UByte>
        get() = when (this) {
            // First byte 15 is shared by entries such as SpeakerMode, AuxInNoiseGateOnOff and
            // SoundBoostOnOff under second byte 0, and by AutoPowerOff, Language and
            // MusicalInstrumentModelName under second byte 1. Within each pair of leading bytes
            // only the third byte tells the entries apart, so it must stay distinct.
            SpeakerMode -> listOf(15u, 0u, 0u)
            AuxInNoiseGateOnOff -> listOf(15u, 0u, 4u)
            AuxOutVolumeFix -> listOf(15u, 0u, 60u)
            // AuxPedalPolarity uses first byte 1, the same group as the Pedal entries further
            // down, such as PedalAssign at [1, 0, 0].
            AuxPedalPolarity -> listOf(1u, 0u, 1u)

            // Access point entries sit under 16, 1 with third bytes 16 to 22. The Infrastructure,
            // SearchedAP and WirelessLAN entries share that same 16, 1 prefix, so across the whole
            // wireless group only the third byte separates one parameter from another.
            AccessPointModeChannel -> listOf(16u, 1u, 17u)
            AccessPointModeDHCPServer -> listOf(16u, 1u, 20u)
            AccessPointModeIPAddress -> listOf(16u, 1u, 21u)
            AccessPointModePassword -> listOf(16u, 1u, 19u)
            AccessPointModeSSID -> listOf(16u, 1u, 16u)
            AccessPointModeSecurity -> listOf(16u, 1u, 18u)
            AccessPointModeSubnetMask -> listOf(16u, 1u, 22u)
            ActiveSensingMessageTransmit -> listOf(14u, 0u, 14u)
            AudioEQOnOff -> listOf(15u, 0u, 6u)

            AutoPowerOff -> listOf(15u, 1u, 16u)
            // AutoSectionChange, Chord, Fingering, FlexibleStyleDynamics and Style entries all use
            // prefix 6, 0. Their third bytes run from 0 for StyleSelect up to 39 for
            // ChordDetectionAreaSoundOnOff.
            AutoSectionChangeCountDown -> listOf(6u, 0u, 37u)

            AutoSectionChangeExecuting -> listOf(6u, 0u, 38u)
            AutoSectionChangeMethod -> listOf(6u, 0u, 24u)
            AutoSectionChangeSensitivity -> listOf(6u, 0u, 26u)
            AutoSectionChangeTimming -> listOf(6u, 0u, 25u)

            BinauralOnOffSetting -> listOf(15u, 0u, 23u)
            ChordControl -> listOf(6u, 0u, 36u)
            Brightness -> listOf(12u, 0u, 11u)
            Brilliance -> listOf(12u, 1u, 6u)

            ChordDetectionArea -> listOf(6u, 0u, 34u)
            ChordDetectionAreaSoundOnOff -> listOf(6u, 0u, 39u)
            DependsOnMainVoice -> listOf(1u, 0u, 2u)
            // The DynamicsControl entries differ from the other 6 entries only in the middle byte.
            // DynamicsControlOnOff is [6, 2, 0] and StyleSelect is [6, 0, 0], so the two are
            // distinct addresses even though their first and third bytes match.
            DynamicsControlExecuting -> listOf(6u, 2u, 1u)
            DynamicsControlOnOff -> listOf(6u, 2u, 0u)

            // EachKey, LidPosition and PianoSetting entries all use prefix 2, 2, with third bytes
            // from 0 to 17. The PartVoice entries use 2, 0, so PartVoiceSelect [2, 0, 0] and
            // PianoSettingVRMOnOff [2, 2, 0] differ only in the middle byte.
            EachKeyTune -> listOf(2u, 2u, 8u)
            EachKeyTuneAllKey -> listOf(2u, 2u, 10u)

            EachKeyVolume -> listOf(2u, 2u, 9u)
            EachKeyVolumeAllKey -> listOf(2u, 2u, 11u)
            FingeringType -> listOf(6u, 0u, 33u)
            FlexibleStyleDynamics -> listOf(6u, 0u, 28u)

            // The two GuideLamp entries are the only addresses here with first byte 5; they share
            // the prefix 5, 2.
            GuideLampDispControl -> listOf(5u, 2u, 0u)
            GuideLampDispControlAllLED -> listOf(5u, 2u, 1u)

            InfrastructureModeDHCP -> listOf(16u, 1u, 10u)
            InfrastructureModeDNS1 -> listOf(16u, 1u, 14u)
            InfrastructureModeDNS2 -> listOf(16u, 1u, 15u)
            InfrastructureModeGatewary -> listOf(16u, 1u, 13u)

            InfrastructureModeIPAddress -> listOf(16u, 1u, 11u)
            InfrastructureModePassword -> listOf(16u, 1u, 8u)
            InfrastructureModeSSID -> listOf(16u, 1u, 6u)
            InfrastructureModeSecurity -> listOf(16u, 1u, 7u)
            InfrastructureModeSubnetMask -> listOf(16u, 1u, 12u)

            IntelligentAcousticControlDepth -> listOf(15u, 0u, 3u)
            IntelligentAcousticControlOnOff -> listOf(15u, 0u, 2u)
            // Keyboard entries and TRSVolume use first byte 0 and are split by the second byte.
            // Second byte 0 holds KeyboardTouchCurve, KeyboardTouchSelect, KeyboardFixVelocity and
            // KeyboardTouchCurveExt. Second byte 1 holds KeyPosition, KeyboardOctave and
            // TRSVolume.
            KeyPosition -> listOf(0u, 1u, 1u)

            KeyboardFixVelocity -> listOf(0u, 0u, 2u)

            KeyboardOctave -> listOf(0u, 1u, 2u)
            KeyboardTouchCurve -> listOf(0u, 0u, 0u)
            KeyboardTouchCurveExt -> listOf(0u, 0u, 3u)

            KeyboardTouchSelect -> listOf(0u, 0u, 1u)

            Language -> listOf(15u, 1u, 14u)
            LidPosition -> listOf(2u, 2u, 7u)

            // MIDISong entries use first byte 4. Second byte 0 holds most of them, 1 holds the
            // MIDISongRec entries, 2 holds the GuideLamp entries, and 3 holds MIDISongGuideOnOff
            // and MIDISongGuideType. NewMIDISongSelect takes [4, 0, 0] and MIDISongSelect takes
            // [4, 0, 1].
            MIDIABRepeatSetup -> listOf(4u, 0u, 13u)
            MIDISongFactorOfPlayStop -> listOf(4u, 0u, 6u)
            MIDISongFactorOfRecStop -> listOf(4u, 0u, 7u)
            MIDISongGuideLampDispNoteLength -> listOf(4u, 2u, 2u)
            MIDISongGuideLampOnOff -> listOf(4u, 2u, 0u)
            MIDISongGuideLampTiming -> listOf(4u, 2u, 1u)
            MIDISongGuideOnOff -> listOf(4u, 3u, 0u)
            MIDISongGuideType -> listOf(4u, 3u, 1u)

            MIDISongInformationEndPosition -> listOf(4u, 0u, 27u)
            MIDISongInformationTopPosition -> listOf(4u, 0u, 26u)
            MIDISongOffsetMeasure -> listOf(4u, 0u, 30u)
            MIDISongPlayCountInStatus -> listOf(4u, 0u, 31u)
            MIDISongPlayRecControl -> listOf(4u, 0u, 5u)
            MIDISongPlayRecControlEx -> listOf(4u, 0u, 34u)

            MIDISongPosition -> listOf(4u, 0u, 10u)
            MIDISongQuickStart -> listOf(4u, 0u, 19u)
            MIDISongRecDestinationExistenceOfData -> listOf(4u, 1u, 0u)

            MIDISongRecPart -> listOf(4u, 1u, 1u)
            MIDISongRecPedalControl -> listOf(4u, 1u, 7u)
            MIDISongRecStartType -> listOf(4u, 1u, 3u)
            MIDISongRecStopType -> listOf(4u, 1u, 4u)

            MIDISongSelect -> listOf(4u, 0u, 1u)
            MIDISongSelectIndex -> listOf(4u, 0u, 38u)
            MIDISongTrackChannelAutoSet -> listOf(4u, 0u, 16u)
            MIDISongTrackChannelSet -> listOf(4u, 0u, 15u)
            MIDISongTrackOnOff -> listOf(4u, 0u, 14u)
            // Under first byte 12 the middle byte separates three groups. MasterEQ entries use 12,
            // 3. Volume, PartOnOff, Pan, ReverbDepth, Brightness and PartOctave use 12, 0.
            // ReverbType and Brilliance use 12, 1.
            MasterEQFrequency -> listOf(12u, 3u, 1u)
            MasterEQGain -> listOf(12u, 3u, 3u)
            MasterEQQ -> listOf(12u, 3u, 2u)
            MasterEQType -> listOf(12u, 3u, 0u)

            // MasterTune [3, 0, 0] and the ScaleTune entries [3, 1, 0] and [3, 1, 1] are the only
            // addresses with first byte 3.
            MasterTune -> listOf(3u, 0u, 0u)
            MetronomeBeatCountTimming -> listOf(7u, 0u, 1u)
            // MetronomeRhythmVolume is listed with the Metronome entries, but it carries first
            // byte 22, the prefix of the Rhythm entries; the other Metronome entries use 7.
            // fromAddress matches it in hex as 0x16, 0x00, 0x09.
            MetronomeRhythmVolume -> listOf(22u, 0u, 9u)
            MetronomeSound -> listOf(7u, 0u, 3u)

            MetronomeStartStop -> listOf(7u, 0u, 0u)
            MetronomeTimeSignature -> listOf(7u, 0u, 4u)
            MetronomeVolume -> listOf(7u, 0u, 2u)
            // Mic entries use prefix 13, 0 and VocalHarmony entries use 13, 1. Third bytes may
            // therefore repeat between the two groups, as in MicInputLevel [13, 0, 1] and
            // VocalHarmonyHarmonyOnOff [13, 1, 1].
            Mic3BandEQHighFrequency -> listOf(13u, 0u, 11u)

            Mic3BandEQHighGain -> listOf(13u, 0u, 12u)
            Mic3BandEQLowFrequency -> listOf(13u, 0u, 7u)
            Mic3BandEQLowGain -> listOf(13u, 0u, 8u)
            Mic3BandEQMidFrequency -> listOf(13u, 0u, 9u)
            Mic3BandEQMidGain -> listOf(13u, 0u, 10u)
            MicCompressorOnOff -> listOf(13u, 0u, 15u)

            MicCompressorOut -> listOf(13u, 0u, 18u)
            MicCompressorRatio -> listOf(13u, 0u, 17u)

            MicCompressorThreshold -> listOf(13u, 0u, 16u)
            MicInputLevel -> listOf(13u, 0u, 1u)
            MicNoiseGateOnOff -> listOf(13u, 0u, 13u)
            MicNoiseGateThreshold -> listOf(13u, 0u, 14u)
            MusicalInstrumentModelName -> listOf(15u, 1u, 24u)

            MusicalInstrumentRegion -> listOf(15u, 1u, 12u)
            MusicalInstrumentVersion -> listOf(15u, 1u, 11u)
            NewMIDISongSelect -> listOf(4u, 0u, 0u)
            // NoteMessageTransmit is the only entry under 14, 1. ActiveSensingMessageTransmit,
            // RealTimeMessageTransmit and TransmitMIDIClock use 14, 0 with third bytes 14, 13 and
            // 5.
            NoteMessageTransmit -> listOf(14u, 1u, 3u)
            Pan -> listOf(12u, 0u, 3u)
            PartOctave -> listOf(12u, 0u, 18u)
            PartOnOff -> listOf(12u, 0u, 1u)
            PartVoiceIndex -> listOf(2u, 0u, 3u)

            PartVoiceNumber -> listOf(2u, 0u, 1u)
            PartVoiceSelect -> listOf(2u, 0u, 0u)
            // Pedal entries use prefix 1, 0 with third bytes 0 and 3 to 9, plus 15 and 16.
            // AuxPedalPolarity and DependsOnMainVoice take 1 and 2 in the same range, so every
            // third byte from 0 to 9 under 1, 0 is already in use.
            PedalAction -> listOf(1u, 0u, 15u)
            PedalAssign -> listOf(1u, 0u, 0u)
            PedalDepth -> listOf(1u, 0u, 5u)
            PedalHalfPedalPoint -> listOf(1u, 0u, 4u)
            PedalOffSpeed -> listOf(1u, 0u, 9u)
            PedalOnSpeed -> listOf(1u, 0u, 8u)
            PedalPartOnOff -> listOf(1u, 0u, 3u)
            PedalRange -> listOf(1u, 0u, 7u)
            PedalTurnScore -> listOf(1u, 0u, 16u)

            PedalUpDown -> listOf(1u, 0u, 6u)

            PianoSettingAPVOnOff -> listOf(2u, 2u, 17u)
            PianoSettingDamperResonanceOnOff -> listOf(2u, 2u, 12u)
            PianoSettingKeyOffSampling -> listOf(2u, 2u, 6u)
            PianoSettingVRMAliquoteResonance -> listOf(2u, 2u, 13u)
            PianoSettingVRMBodyResonance -> listOf(2u, 2u, 14u)
            PianoSettingVRMDamperNoiseOnOff -> listOf(2u, 2u, 16u)

            PianoSettingVRMDamperResonance -> listOf(2u, 2u, 1u)
            PianoSettingVRMOnOff -> listOf(2u, 2u, 0u)
            PianoSettingVRMReverbDepth -> listOf(2u, 2u, 3u)
            PianoSettingVRMStringResonance -> listOf(2u, 2u, 2u)

            RealTimeMessageTransmit -> listOf(14u, 0u, 13u)
            // Tempo [8, 0, 0] and RelativeTempo [8, 0, 3] are the only entries with first byte 8.
            RelativeTempo -> listOf(8u, 0u, 3u)

            ReverbDepth -> listOf(12u, 0u, 4u)
            ReverbType -> listOf(12u, 1u, 0u)
            // The Rhythm entries and MetronomeRhythmVolume share 22, 0. RhythmType starts their
            // third bytes at 1 and RhythmSyncStartSwitchOnOff ends them at 10.
            RhythmBassOnOff -> listOf(22u, 0u, 5u)
            RhythmEndingOnOff -> listOf(22u, 0u, 4u)

            RhythmIntroOnOff -> listOf(22u, 0u, 3u)
            RhythmRecOnOff -> listOf(22u, 0u, 7u)
            RhythmStartStop -> listOf(22u, 0u, 2u)
            RhythmSyncStartOnOff -> listOf(22u, 0u, 8u)
            RhythmSyncStartSwitchOnOff -> listOf(22u, 0u, 10u)
            RhythmType -> listOf(22u, 0u, 1u)

            ScaleTuneBaseNote -> listOf(3u, 1u, 1u)
            ScaleTuneType -> listOf(3u, 1u, 0u)
            SearchedAPInfoChannel -> listOf(16u, 1u, 32u)
            SearchedAPInfoSSID -> listOf(16u, 1u, 31u)
            SearchedAPInfoSecurity -> listOf(16u, 1u, 33u)
            SearchedAPInfoSignalStrength -> listOf(16u, 1u, 34u)

            SearchedAPNumber -> listOf(16u, 1u, 30u)
            SongRepeatMode -> listOf(4u, 0u, 17u)

            SoundBoostOnOff -> listOf(15u, 0u, 63u)
            SoundBoostType -> listOf(15u, 0u, 64u)
            SoundCollectionEQ -> listOf(15u, 0u, 31u)
            SPCModeOnOff -> listOf(15u, 1u, 23u)
            SpeakerEQGain -> listOf(15u, 0u, 10u)
            // SplitPoint [9, 0, 0] and Transpose [10, 0, 0] each stand alone under their first
            // byte. fromAddress writes the first byte of Transpose as 0x0A.
            SplitPoint -> listOf(9u, 0u, 0u)
            StyleChangeBehaviorTempoReset -> listOf(6u, 0u, 30u)
            StyleCurrentPosition -> listOf(6u, 0u, 4u)

            StyleSectionPlayStatus -> listOf(6u, 0u, 15u)

            StyleSectionSelect -> listOf(6u, 0u, 14u)
            StyleSelect -> listOf(6u, 0u, 0u)

            StyleStartStop -> listOf(6u, 0u, 3u)
            StyleSyncStartOnOff -> listOf(6u, 0u, 7u)
            TRSVolume -> listOf(0u, 1u, 3u)

            Tempo -> listOf(8u, 0u, 0u)

            TransmitMIDIClock -> listOf(14u, 0u, 5u)
            Transpose -> listOf(10u, 0u, 0u)

            // VocalHarmony third bytes are 0, 1, 29, 39 and 40. The last three are written in
            // fromAddress as 0x1D, 0x27 and 0x28.
            VocalHarmonyEffectOnOff -> listOf(13u, 1u, 29u)

            VocalHarmonyHarmonyOnOff -> listOf(13u, 1u, 1u)

            VocalHarmonyHarmonyOutputLevel -> listOf(13u, 1u, 40u)
            VocalHarmonyLeadOutputLevel -> listOf(13u, 1u, 39u)
            VocalHarmonyTypeSelect -> listOf(13u, 1u, 0u)

            Volume -> listOf(12u, 0u, 0u)
            VolumeLimiterOnOff -> listOf(15u, 0u, 61u)

            VolumeLimiterLimitPoint -> listOf(15u, 0u, 65u)
            WallEQOnOff -> listOf(15u, 0u, 62u)

            // WirelessLANHostname at 23 and WirelessLANMACAddress at 26 lie just above the access
            // point range 16 to 22 within the 16, 1 block.
            WirelessLANHostname -> listOf(16u, 1u, 23u)

            WirelessLANMACAddress -> listOf(16u, 1u, 26u)

            // WirelessLANModeChange [16, 1, 0] takes the lowest third byte in the 16, 1 block; the
            // others run from 6 upward. A new wireless entry must choose a third byte that is not
            // yet taken there. Otherwise fromAddress returns whichever matching branch comes
            // first.
            WirelessLANModeChange -> listOf(16u, 1u, 0u)
            WirelessLANAdaptorSupportChannel -> listOf(16u, 1u, 29u)
        }

    // A named companion, so fromAddress can be called either as ParameterAddress.fromAddress or
    // through the AddressResolver name. It holds only the length constant and no mutable state.
    companion object AddressResolver {
        /**
         * The only input length that fromAddress accepts. Every list produced by the address
         * getter has exactly three elements, so it passes this check.
         */
        private val SIZE = 3

        /**
         * Decodes bytes received from elsewhere into a constant. It returns null for anything not
         * in the table rather than throwing, so callers must treat null as an unknown or malformed
         * address. Branches are tried from top to bottom, and the first whose list equals the
         * input wins. List equality compares elements in order, so [0x0F, 0x01, 0x10] yields
         * AutoPowerOff while [0x10, 0x01, 0x0F] yields InfrastructureModeDNS2. The input is only
         * read, never stored or changed.
         */
        fun fromAddress(address: AddressType): ParameterAddress? =
            when {
                // The length test comes first, so a short or long input returns null at once
                // instead of being compared against every branch. Examples are the two bytes
                // [0x0F, 0x01], the four bytes [0x0F, 0x01, 0x10, 0x00], or an empty list. Those
                // comparisons would fail anyway, because lists of different sizes are never equal.
                address.size != SIZE -> null
                // Branch order differs from the enum order; SpeakerMode, for example, is matched
                // near the end. The order only affects how many comparisons run before a match is
                // found, since each branch builds and compares its own list when it is reached.
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x04.toUByte()) -> ParameterAddress.AuxInNoiseGateOnOff
                // toUByte on an Int hex literal keeps the low eight bits, so 0x3C becomes 60u.
                // That is the same value the address getter writes in decimal for AuxOutVolumeFix.
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x3C.toUByte()) -> ParameterAddress.AuxOutVolumeFix
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x01.toUByte()) -> ParameterAddress.AuxPedalPolarity
                // The hex third bytes 0x10 to 0x16 in the access point branches are the decimal 16
                // to 22 used by the getter. For example, AccessPointModeSSID is 0x10 here and 16u
                // there.
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x11.toUByte()) -> ParameterAddress.AccessPointModeChannel
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x14.toUByte()) -> ParameterAddress.AccessPointModeDHCPServer
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x15.toUByte()) -> ParameterAddress.AccessPointModeIPAddress
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x13.toUByte()) -> ParameterAddress.AccessPointModePassword
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x10.toUByte()) -> ParameterAddress.AccessPointModeSSID
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x12.toUByte()) -> ParameterAddress.AccessPointModeSecurity
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x16.toUByte()) -> ParameterAddress.AccessPointModeSubnetMask
                address == listOf(0x0E.toUByte(),0x00.toUByte(),0x0E.toUByte()) -> ParameterAddress.ActiveSensingMessageTransmit
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x06.toUByte()) -> ParameterAddress.AudioEQOnOff
                address == listOf(0x0F.toUByte(),0x01.toUByte(),0x10.toUByte()) -> ParameterAddress.AutoPowerOff
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x25.toUByte()) -> ParameterAddress.AutoSectionChangeCountDown
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x26.toUByte()) -> ParameterAddress.AutoSectionChangeExecuting
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x18.toUByte()) -> ParameterAddress.AutoSectionChangeMethod
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x1A.toUByte()) -> ParameterAddress.AutoSectionChangeSensitivity
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x19.toUByte()) -> ParameterAddress.AutoSectionChangeTimming
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x17.toUByte()) -> ParameterAddress.BinauralOnOffSetting
                address == listOf(0x0C.toUByte(),0x00.toUByte(),0x0B.toUByte()) -> ParameterAddress.Brightness
                address == listOf(0x0C.toUByte(),0x01.toUByte(),0x06.toUByte()) -> ParameterAddress.Brilliance
                // 0x24 is 36, the getter's third byte for ChordControl. Placing it after
                // Brilliance rather than beside Brightness changes only the lookup order.
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x24.toUByte()) -> ParameterAddress.ChordControl
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x22.toUByte()) -> ParameterAddress.ChordDetectionArea
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x27.toUByte()) -> ParameterAddress.ChordDetectionAreaSoundOnOff
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x02.toUByte()) -> ParameterAddress.DependsOnMainVoice
                address == listOf(0x06.toUByte(),0x02.toUByte(),0x01.toUByte()) -> ParameterAddress.DynamicsControlExecuting
                address == listOf(0x06.toUByte(),0x02.toUByte(),0x00.toUByte()) -> ParameterAddress.DynamicsControlOnOff
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x08.toUByte()) -> ParameterAddress.EachKeyTune
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x0A.toUByte()) -> ParameterAddress.EachKeyTuneAllKey
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x09.toUByte()) -> ParameterAddress.EachKeyVolume
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x0B.toUByte()) -> ParameterAddress.EachKeyVolumeAllKey
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x21.toUByte()) -> ParameterAddress.FingeringType
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x1C.toUByte()) -> ParameterAddress.FlexibleStyleDynamics
                address == listOf(0x05.toUByte(),0x02.toUByte(),0x00.toUByte()) -> ParameterAddress.GuideLampDispControl
                address == listOf(0x05.toUByte(),0x02.toUByte(),0x01.toUByte()) -> ParameterAddress.GuideLampDispControlAllLED
                // Infrastructure entries use third bytes 0x06 to 0x0F, that is 6 to 15. This range
                // lies below the access point range 0x10 to 0x16, which lets both sets share the
                // 0x10, 0x01 prefix without colliding.
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x0A.toUByte()) -> ParameterAddress.InfrastructureModeDHCP
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x0E.toUByte()) -> ParameterAddress.InfrastructureModeDNS1
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x0F.toUByte()) -> ParameterAddress.InfrastructureModeDNS2
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x0D.toUByte()) -> ParameterAddress.InfrastructureModeGatewary
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x0B.toUByte()) -> ParameterAddress.InfrastructureModeIPAddress
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x08.toUByte()) -> ParameterAddress.InfrastructureModePassword
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x06.toUByte()) -> ParameterAddress.InfrastructureModeSSID
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x07.toUByte()) -> ParameterAddress.InfrastructureModeSecurity
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x0C.toUByte()) -> ParameterAddress.InfrastructureModeSubnetMask
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x03.toUByte()) -> ParameterAddress.IntelligentAcousticControlDepth
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x02.toUByte()) -> ParameterAddress.IntelligentAcousticControlOnOff
                // The 0x00 first-byte branches match the getter's keyboard group. The middle byte,
                // 0x00 or 0x01, decides between touch settings and KeyPosition, KeyboardOctave or
                // TRSVolume.
                address == listOf(0x00.toUByte(),0x01.toUByte(),0x01.toUByte()) -> ParameterAddress.KeyPosition
                address == listOf(0x00.toUByte(),0x00.toUByte(),0x02.toUByte()) -> ParameterAddress.KeyboardFixVelocity
                address == listOf(0x00.toUByte(),0x01.toUByte(),0x02.toUByte()) -> ParameterAddress.KeyboardOctave
                address == listOf(0x00.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.KeyboardTouchCurve
                address == listOf(0x00.toUByte(),0x00.toUByte(),0x03.toUByte()) -> ParameterAddress.KeyboardTouchCurveExt
                address == listOf(0x00.toUByte(),0x00.toUByte(),0x01.toUByte()) -> ParameterAddress.KeyboardTouchSelect
                address == listOf(0x0F.toUByte(),0x01.toUByte(),0x0E.toUByte()) -> ParameterAddress.Language
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x07.toUByte()) -> ParameterAddress.LidPosition
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x0D.toUByte()) -> ParameterAddress.MIDIABRepeatSetup
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x06.toUByte()) -> ParameterAddress.MIDISongFactorOfPlayStop
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x07.toUByte()) -> ParameterAddress.MIDISongFactorOfRecStop
                address == listOf(0x04.toUByte(),0x02.toUByte(),0x02.toUByte()) -> ParameterAddress.MIDISongGuideLampDispNoteLength
                address == listOf(0x04.toUByte(),0x02.toUByte(),0x00.toUByte()) -> ParameterAddress.MIDISongGuideLampOnOff
                address == listOf(0x04.toUByte(),0x02.toUByte(),0x01.toUByte()) -> ParameterAddress.MIDISongGuideLampTiming
                address == listOf(0x04.toUByte(),0x03.toUByte(),0x00.toUByte()) -> ParameterAddress.MIDISongGuideOnOff
                address == listOf(0x04.toUByte(),0x03.toUByte(),0x01.toUByte()) -> ParameterAddress.MIDISongGuideType
                // 0x1B and 0x1A are 27 and 26, the getter's third bytes for the MIDISong end and
                // top positions.
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x1B.toUByte()) -> ParameterAddress.MIDISongInformationEndPosition
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x1A.toUByte()) -> ParameterAddress.MIDISongInformationTopPosition
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x1E.toUByte()) -> ParameterAddress.MIDISongOffsetMeasure
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x1F.toUByte()) -> ParameterAddress.MIDISongPlayCountInStatus
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x05.toUByte()) -> ParameterAddress.MIDISongPlayRecControl
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x22.toUByte()) -> ParameterAddress.MIDISongPlayRecControlEx
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x0A.toUByte()) -> ParameterAddress.MIDISongPosition
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x13.toUByte()) -> ParameterAddress.MIDISongQuickStart
                address == listOf(0x04.toUByte(),0x01.toUByte(),0x00.toUByte()) -> ParameterAddress.MIDISongRecDestinationExistenceOfData
                address == listOf(0x04.toUByte(),0x01.toUByte(),0x01.toUByte()) -> ParameterAddress.MIDISongRecPart
                address == listOf(0x04.toUByte(),0x01.toUByte(),0x07.toUByte()) -> ParameterAddress.MIDISongRecPedalControl
                address == listOf(0x04.toUByte(),0x01.toUByte(),0x03.toUByte()) -> ParameterAddress.MIDISongRecStartType
                address == listOf(0x04.toUByte(),0x01.toUByte(),0x04.toUByte()) -> ParameterAddress.MIDISongRecStopType
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x01.toUByte()) -> ParameterAddress.MIDISongSelect
                // 0x26 is 38 for MIDISongSelectIndex, which is distinct from MIDISongSelect at
                // 0x01 under the same 0x04, 0x00 prefix.
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x26.toUByte()) -> ParameterAddress.MIDISongSelectIndex
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x10.toUByte()) -> ParameterAddress.MIDISongTrackChannelAutoSet
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x0F.toUByte()) -> ParameterAddress.MIDISongTrackChannelSet
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x0E.toUByte()) -> ParameterAddress.MIDISongTrackOnOff
                address == listOf(0x0C.toUByte(),0x03.toUByte(),0x01.toUByte()) -> ParameterAddress.MasterEQFrequency
                address == listOf(0x0C.toUByte(),0x03.toUByte(),0x03.toUByte()) -> ParameterAddress.MasterEQGain
                address == listOf(0x0C.toUByte(),0x03.toUByte(),0x02.toUByte()) -> ParameterAddress.MasterEQQ
                address == listOf(0x0C.toUByte(),0x03.toUByte(),0x00.toUByte()) -> ParameterAddress.MasterEQType
                address == listOf(0x03.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.MasterTune
                address == listOf(0x07.toUByte(),0x00.toUByte(),0x01.toUByte()) -> ParameterAddress.MetronomeBeatCountTimming
                // 0x16 is 22, so MetronomeRhythmVolume is matched under the Rhythm first byte, in
                // line with the getter's [22, 0, 9].
                address == listOf(0x16.toUByte(),0x00.toUByte(),0x09.toUByte()) -> ParameterAddress.MetronomeRhythmVolume
                address == listOf(0x07.toUByte(),0x00.toUByte(),0x03.toUByte()) -> ParameterAddress.MetronomeSound
                address == listOf(0x07.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.MetronomeStartStop
                address == listOf(0x07.toUByte(),0x00.toUByte(),0x04.toUByte()) -> ParameterAddress.MetronomeTimeSignature
                address == listOf(0x07.toUByte(),0x00.toUByte(),0x02.toUByte()) -> ParameterAddress.MetronomeVolume
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x0B.toUByte()) -> ParameterAddress.Mic3BandEQHighFrequency
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x0C.toUByte()) -> ParameterAddress.Mic3BandEQHighGain
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x07.toUByte()) -> ParameterAddress.Mic3BandEQLowFrequency
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x08.toUByte()) -> ParameterAddress.Mic3BandEQLowGain
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x09.toUByte()) -> ParameterAddress.Mic3BandEQMidFrequency
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x0A.toUByte()) -> ParameterAddress.Mic3BandEQMidGain
                // The compressor branches use 0x0F to 0x12, that is 15 to 18. They sit just above
                // the noise gate at 0x0D and 0x0E within the 0x0D, 0x00 microphone block.
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x0F.toUByte()) -> ParameterAddress.MicCompressorOnOff
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x12.toUByte()) -> ParameterAddress.MicCompressorOut
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x11.toUByte()) -> ParameterAddress.MicCompressorRatio
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x10.toUByte()) -> ParameterAddress.MicCompressorThreshold
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x01.toUByte()) -> ParameterAddress.MicInputLevel
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x0D.toUByte()) -> ParameterAddress.MicNoiseGateOnOff
                address == listOf(0x0D.toUByte(),0x00.toUByte(),0x0E.toUByte()) -> ParameterAddress.MicNoiseGateThreshold
                address == listOf(0x0F.toUByte(),0x01.toUByte(),0x18.toUByte()) -> ParameterAddress.MusicalInstrumentModelName
                address == listOf(0x0F.toUByte(),0x01.toUByte(),0x0C.toUByte()) -> ParameterAddress.MusicalInstrumentRegion
                address == listOf(0x0F.toUByte(),0x01.toUByte(),0x0B.toUByte()) -> ParameterAddress.MusicalInstrumentVersion
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.NewMIDISongSelect
                address == listOf(0x0E.toUByte(),0x01.toUByte(),0x03.toUByte()) -> ParameterAddress.NoteMessageTransmit
                address == listOf(0x0C.toUByte(),0x00.toUByte(),0x03.toUByte()) -> ParameterAddress.Pan
                address == listOf(0x0C.toUByte(),0x00.toUByte(),0x12.toUByte()) -> ParameterAddress.PartOctave
                address == listOf(0x0C.toUByte(),0x00.toUByte(),0x01.toUByte()) -> ParameterAddress.PartOnOff
                address == listOf(0x02.toUByte(),0x00.toUByte(),0x03.toUByte()) -> ParameterAddress.PartVoiceIndex
                address == listOf(0x02.toUByte(),0x00.toUByte(),0x01.toUByte()) -> ParameterAddress.PartVoiceNumber
                address == listOf(0x02.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.PartVoiceSelect
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x0F.toUByte()) -> ParameterAddress.PedalAction
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.PedalAssign
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x05.toUByte()) -> ParameterAddress.PedalDepth
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x04.toUByte()) -> ParameterAddress.PedalHalfPedalPoint
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x09.toUByte()) -> ParameterAddress.PedalOffSpeed
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x08.toUByte()) -> ParameterAddress.PedalOnSpeed
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x03.toUByte()) -> ParameterAddress.PedalPartOnOff
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x07.toUByte()) -> ParameterAddress.PedalRange
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x10.toUByte()) -> ParameterAddress.PedalTurnScore
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x06.toUByte()) -> ParameterAddress.PedalUpDown
                // 0x11 is 17, the highest third byte under the 0x02, 0x02 piano setting prefix.
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x11.toUByte()) -> ParameterAddress.PianoSettingAPVOnOff
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x0C.toUByte()) -> ParameterAddress.PianoSettingDamperResonanceOnOff
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x06.toUByte()) -> ParameterAddress.PianoSettingKeyOffSampling
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x0D.toUByte()) -> ParameterAddress.PianoSettingVRMAliquoteResonance
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x0E.toUByte()) -> ParameterAddress.PianoSettingVRMBodyResonance
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x10.toUByte()) -> ParameterAddress.PianoSettingVRMDamperNoiseOnOff
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x01.toUByte()) -> ParameterAddress.PianoSettingVRMDamperResonance
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x00.toUByte()) -> ParameterAddress.PianoSettingVRMOnOff
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x03.toUByte()) -> ParameterAddress.PianoSettingVRMReverbDepth
                address == listOf(0x02.toUByte(),0x02.toUByte(),0x02.toUByte()) -> ParameterAddress.PianoSettingVRMStringResonance
                address == listOf(0x0E.toUByte(),0x00.toUByte(),0x0D.toUByte()) -> ParameterAddress.RealTimeMessageTransmit
                address == listOf(0x08.toUByte(),0x00.toUByte(),0x03.toUByte()) -> ParameterAddress.RelativeTempo
                address == listOf(0x0C.toUByte(),0x00.toUByte(),0x04.toUByte()) -> ParameterAddress.ReverbDepth
                address == listOf(0x0C.toUByte(),0x01.toUByte(),0x00.toUByte()) -> ParameterAddress.ReverbType
                // The Rhythm branches all begin 0x16, 0x00. Only the third byte, from 0x01 to
                // 0x0A, separates them from each other and from MetronomeRhythmVolume at 0x09.
                address == listOf(0x16.toUByte(),0x00.toUByte(),0x05.toUByte()) -> ParameterAddress.RhythmBassOnOff
                address == listOf(0x16.toUByte(),0x00.toUByte(),0x04.toUByte()) -> ParameterAddress.RhythmEndingOnOff
                address == listOf(0x16.toUByte(),0x00.toUByte(),0x03.toUByte()) -> ParameterAddress.RhythmIntroOnOff
                address == listOf(0x16.toUByte(),0x00.toUByte(),0x07.toUByte()) -> ParameterAddress.RhythmRecOnOff
                address == listOf(0x16.toUByte(),0x00.toUByte(),0x02.toUByte()) -> ParameterAddress.RhythmStartStop
                address == listOf(0x16.toUByte(),0x00.toUByte(),0x08.toUByte()) -> ParameterAddress.RhythmSyncStartOnOff
                address == listOf(0x16.toUByte(),0x00.toUByte(),0x0A.toUByte()) -> ParameterAddress.RhythmSyncStartSwitchOnOff
                address == listOf(0x16.toUByte(),0x00.toUByte(),0x01.toUByte()) -> ParameterAddress.RhythmType
                address == listOf(0x03.toUByte(),0x01.toUByte(),0x01.toUByte()) -> ParameterAddress.ScaleTuneBaseNote
                address == listOf(0x03.toUByte(),0x01.toUByte(),0x00.toUByte()) -> ParameterAddress.ScaleTuneType
                // SearchedAP entries at 0x1E to 0x22, that is 30 to 34, sit above
                // WirelessLANAdaptorSupportChannel at 0x1D (29) in the same 0x10, 0x01 block.
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x20.toUByte()) -> ParameterAddress.SearchedAPInfoChannel
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x1F.toUByte()) -> ParameterAddress.SearchedAPInfoSSID
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x21.toUByte()) -> ParameterAddress.SearchedAPInfoSecurity
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x22.toUByte()) -> ParameterAddress.SearchedAPInfoSignalStrength
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x1E.toUByte()) -> ParameterAddress.SearchedAPNumber
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x11.toUByte()) -> ParameterAddress.SongRepeatMode
                // 0x3F, 0x40 and 0x41 are 63, 64 and 65, the highest third bytes in the table. The
                // limiter and wall EQ entries at 0x3D and 0x3E fill the gap just below them.
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x3F.toUByte()) -> ParameterAddress.SoundBoostOnOff
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x40.toUByte()) -> ParameterAddress.SoundBoostType
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x1F.toUByte()) -> ParameterAddress.SoundCollectionEQ
                address == listOf(0x0F.toUByte(),0x01.toUByte(),0x17.toUByte()) -> ParameterAddress.SPCModeOnOff
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x0A.toUByte()) -> ParameterAddress.SpeakerEQGain
                // SpeakerMode, first in the enum, is matched here as 0x0F, 0x00, 0x00. A lookup
                // for it therefore runs through every earlier comparison first.
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.SpeakerMode
                address == listOf(0x09.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.SplitPoint
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x1E.toUByte()) -> ParameterAddress.StyleChangeBehaviorTempoReset
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x04.toUByte()) -> ParameterAddress.StyleCurrentPosition
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x0F.toUByte()) -> ParameterAddress.StyleSectionPlayStatus
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x0E.toUByte()) -> ParameterAddress.StyleSectionSelect
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.StyleSelect
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x03.toUByte()) -> ParameterAddress.StyleStartStop
                address == listOf(0x06.toUByte(),0x00.toUByte(),0x07.toUByte()) -> ParameterAddress.StyleSyncStartOnOff
                address == listOf(0x00.toUByte(),0x01.toUByte(),0x03.toUByte()) -> ParameterAddress.TRSVolume
                address == listOf(0x08.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.Tempo
                address == listOf(0x0E.toUByte(),0x00.toUByte(),0x05.toUByte()) -> ParameterAddress.TransmitMIDIClock
                address == listOf(0x0A.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.Transpose
                // 0x1D, 0x28 and 0x27 are 29, 40 and 39. The 0x0D, 0x01 prefix keeps these
                // VocalHarmony branches apart from the microphone branches under 0x0D, 0x00.
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x1D.toUByte()) -> ParameterAddress.VocalHarmonyEffectOnOff
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x01.toUByte()) -> ParameterAddress.VocalHarmonyHarmonyOnOff
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x28.toUByte()) -> ParameterAddress.VocalHarmonyHarmonyOutputLevel
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x27.toUByte()) -> ParameterAddress.VocalHarmonyLeadOutputLevel
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x00.toUByte()) -> ParameterAddress.VocalHarmonyTypeSelect
                address == listOf(0x0C.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.Volume
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x3D.toUByte()) -> ParameterAddress.VolumeLimiterOnOff
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x41.toUByte()) -> ParameterAddress.VolumeLimiterLimitPoint
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x3E.toUByte()) -> ParameterAddress.WallEQOnOff
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x17.toUByte()) -> ParameterAddress.WirelessLANHostname
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x1A.toUByte()) -> ParameterAddress.WirelessLANMACAddress
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x00.toUByte()) -> ParameterAddress.WirelessLANModeChange
                // This is the last matching branch. Any three-byte input that fails it and all
                // earlier branches falls through to the else and yields null. An example is [0x10,
                // 0x01, 0x01], which lies inside the wireless block but names no constant.
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x1D.toUByte()) -> ParameterAddress.WirelessLANAdaptorSupportChannel
                else -> null
            }
    }
}

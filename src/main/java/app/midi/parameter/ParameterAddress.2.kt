package app.midi.parameter

// Three-byte address of each parameter.
enum class ParameterAddress {
    /**
     * Declaration order does not follow address order. Ordinal and entries order say nothing about
     * the bytes, so always read the address property to get them.
     */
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

    /**
     * This is computed on every read, and each access builds a new list. Compare addresses by
     * content with ==, never by identity with ===.
     */
    val address: List<UByte>
        get() = when (this) {
            // Every byte in this table is below 128, the range of a MIDI data byte. New addresses
            // must stay within 0..127.
            SpeakerMode -> listOf(15u, 0u, 0u)
            AuxInNoiseGateOnOff -> listOf(15u, 0u, 4u)
            AuxOutVolumeFix -> listOf(15u, 0u, 60u)
            // AuxPedalPolarity sits under first byte 1 with the Pedal entries, not under 15 with
            // the other Aux entries. DependsOnMainVoice at 1, 0, 2 is in the same block.
            AuxPedalPolarity -> listOf(1u, 0u, 1u)

            // The access point entries use third bytes 16 to 22 under the prefix 16, 1. That order
            // differs from the declaration order: SSID 16, Channel 17, Security 18, Password 19,
            // DHCPServer 20, IPAddress 21, SubnetMask 22.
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
            AutoSectionChangeCountDown -> listOf(6u, 0u, 37u)

            AutoSectionChangeExecuting -> listOf(6u, 0u, 38u)
            AutoSectionChangeMethod -> listOf(6u, 0u, 24u)
            AutoSectionChangeSensitivity -> listOf(6u, 0u, 26u)
            AutoSectionChangeTimming -> listOf(6u, 0u, 25u)

            BinauralOnOffSetting -> listOf(15u, 0u, 23u)
            ChordControl -> listOf(6u, 0u, 36u)
            // Brightness is 12, 0, 11 and Brilliance is 12, 1, 6. The neighbouring names differ in
            // the second byte.
            Brightness -> listOf(12u, 0u, 11u)
            Brilliance -> listOf(12u, 1u, 6u)

            ChordDetectionArea -> listOf(6u, 0u, 34u)
            ChordDetectionAreaSoundOnOff -> listOf(6u, 0u, 39u)
            DependsOnMainVoice -> listOf(1u, 0u, 2u)
            DynamicsControlExecuting -> listOf(6u, 2u, 1u)
            DynamicsControlOnOff -> listOf(6u, 2u, 0u)

            // The per-key and all-key entries interleave: EachKeyTune 8, EachKeyVolume 9,
            // EachKeyTuneAllKey 10, EachKeyVolumeAllKey 11.
            EachKeyTune -> listOf(2u, 2u, 8u)
            EachKeyTuneAllKey -> listOf(2u, 2u, 10u)

            EachKeyVolume -> listOf(2u, 2u, 9u)
            EachKeyVolumeAllKey -> listOf(2u, 2u, 11u)
            FingeringType -> listOf(6u, 0u, 33u)
            FlexibleStyleDynamics -> listOf(6u, 0u, 28u)

            GuideLampDispControl -> listOf(5u, 2u, 0u)
            GuideLampDispControlAllLED -> listOf(5u, 2u, 1u)

            // The Infrastructure entries share the 16, 1 prefix with the access point entries and
            // use third bytes 6 to 15. Only the third byte tells the two groups apart.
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
            // TRSVolume at 0, 1, 3 shares the 0, 1 prefix with KeyPosition and KeyboardOctave. The
            // touch and velocity entries use 0, 0.
            KeyPosition -> listOf(0u, 1u, 1u)

            KeyboardFixVelocity -> listOf(0u, 0u, 2u)

            KeyboardOctave -> listOf(0u, 1u, 2u)
            KeyboardTouchCurve -> listOf(0u, 0u, 0u)
            KeyboardTouchCurveExt -> listOf(0u, 0u, 3u)

            KeyboardTouchSelect -> listOf(0u, 0u, 1u)

            Language -> listOf(15u, 1u, 14u)
            // LidPosition is under 2, 2 with the PianoSetting and EachKey entries.
            LidPosition -> listOf(2u, 2u, 7u)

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
            MasterEQFrequency -> listOf(12u, 3u, 1u)
            MasterEQGain -> listOf(12u, 3u, 3u)
            MasterEQQ -> listOf(12u, 3u, 2u)
            MasterEQType -> listOf(12u, 3u, 0u)

            MasterTune -> listOf(3u, 0u, 0u)
            MetronomeBeatCountTimming -> listOf(7u, 0u, 1u)
            // MetronomeRhythmVolume sits under first byte 22 with the Rhythm entries, not under 7
            // with the other Metronome entries.
            MetronomeRhythmVolume -> listOf(22u, 0u, 9u)
            MetronomeSound -> listOf(7u, 0u, 3u)

            MetronomeStartStop -> listOf(7u, 0u, 0u)
            MetronomeTimeSignature -> listOf(7u, 0u, 4u)
            MetronomeVolume -> listOf(7u, 0u, 2u)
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
            // NewMIDISongSelect is 4, 0, 0 and MIDISongSelect is 4, 0, 1. These adjacent third
            // bytes are easy to swap by mistake. MIDISongSelectIndex is separate, at 4, 0, 38.
            NewMIDISongSelect -> listOf(4u, 0u, 0u)
            NoteMessageTransmit -> listOf(14u, 1u, 3u)
            Pan -> listOf(12u, 0u, 3u)
            PartOctave -> listOf(12u, 0u, 18u)
            PartOnOff -> listOf(12u, 0u, 1u)
            PartVoiceIndex -> listOf(2u, 0u, 3u)

            PartVoiceNumber -> listOf(2u, 0u, 1u)
            PartVoiceSelect -> listOf(2u, 0u, 0u)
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
            RelativeTempo -> listOf(8u, 0u, 3u)

            ReverbDepth -> listOf(12u, 0u, 4u)
            ReverbType -> listOf(12u, 1u, 0u)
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
            // The searched AP entries form one contiguous run under 16, 1. SearchedAPNumber is 30,
            // then SSID 31, Channel 32, Security 33 and SignalStrength 34.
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
            SplitPoint -> listOf(9u, 0u, 0u)
            StyleChangeBehaviorTempoReset -> listOf(6u, 0u, 30u)
            StyleCurrentPosition -> listOf(6u, 0u, 4u)

            StyleSectionPlayStatus -> listOf(6u, 0u, 15u)

            StyleSectionSelect -> listOf(6u, 0u, 14u)
            StyleSelect -> listOf(6u, 0u, 0u)

            StyleStartStop -> listOf(6u, 0u, 3u)
            StyleSyncStartOnOff -> listOf(6u, 0u, 7u)
            TRSVolume -> listOf(0u, 1u, 3u)

            // Tempo at 8, 0, 0 and RelativeTempo at 8, 0, 3 share the 8, 0 prefix and differ only
            // in the third byte.
            Tempo -> listOf(8u, 0u, 0u)

            TransmitMIDIClock -> listOf(14u, 0u, 5u)
            Transpose -> listOf(10u, 0u, 0u)

            // The VocalHarmony entries share first byte 13 with the Mic entries but use second
            // byte 1. The Mic entries use 0.
            VocalHarmonyEffectOnOff -> listOf(13u, 1u, 29u)

            VocalHarmonyHarmonyOnOff -> listOf(13u, 1u, 1u)

            VocalHarmonyHarmonyOutputLevel -> listOf(13u, 1u, 40u)
            VocalHarmonyLeadOutputLevel -> listOf(13u, 1u, 39u)
            VocalHarmonyTypeSelect -> listOf(13u, 1u, 0u)

            Volume -> listOf(12u, 0u, 0u)
            VolumeLimiterOnOff -> listOf(15u, 0u, 61u)

            VolumeLimiterLimitPoint -> listOf(15u, 0u, 65u)
            WallEQOnOff -> listOf(15u, 0u, 62u)

            WirelessLANHostname -> listOf(16u, 1u, 23u)

            WirelessLANMACAddress -> listOf(16u, 1u, 26u)

            WirelessLANModeChange -> listOf(16u, 1u, 0u)
            WirelessLANAdaptorSupportChannel -> listOf(16u, 1u, 29u)
        }

    companion object AddressResolver
}

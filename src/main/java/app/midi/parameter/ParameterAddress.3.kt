package app.midi.parameter

/**
 * Three-byte addresses are kept as a list of unsigned bytes, so comparison goes by element value
 * and order rather than by array identity. An `Array<UByte>` or `UByteArray` would need
 * `contentEquals` instead of `==`.
 */
typealias AddressType = List<UByte>


/**
 * Each constant pairs its address bytes with a `size` value. The companion maps incoming address
 * bytes back to a constant.
 */
enum class ParameterAddress(val address: AddressType, val size: Int) {
    ;

    // Because the companion is named, callers can write either `ParameterAddress.fromAddress(...)`
    // or `ParameterAddress.AddressResolver.fromAddress(...)`. Both reach the same function.
    companion object AddressResolver {
        /**
         * Every address recognised below is exactly this many bytes long. Lists of any other
         * length are rejected before any entry is compared.
         */
        private val SIZE = 3

        /**
         * Returns the constant whose address equals `address` element by element, or null. Null
         * means the length is wrong or no entry matches. Byte order matters: `[0x00, 0x00, 0x01]`
         * resolves to `KeyboardTouchSelect`, but `[0x01, 0x00, 0x00]` resolves to `PedalAssign`.
         * The `when` is tried top to bottom and stops at the first equal list. A later branch with
         * the same bytes as an earlier one could never be returned, so a new address must not
         * repeat an existing one. Each branch builds a fresh three-element list when it is tested.
         * Lookup cost grows with the number of branches before the match, and an unknown address
         * is compared against all of them before falling to null.
         */
        fun fromAddress(address: AddressType): ParameterAddress? =
            when {
                // An empty list, a two-byte prefix such as `[0x0C, 0x00]`, or a four-byte list all
                // return null here. None of them reach the equality checks. Without this line they
                // would still fail every comparison, because list equality also requires equal
                // length, but only after testing every branch.
                address.size != SIZE -> null
                // `0x0F.toUByte()` is `15u`. Every byte written in this table is below `0x80`, so
                // the `Int` to `UByte` conversion keeps the written value unchanged. An incoming
                // list must hold the same unsigned values in the same three positions to match.
                // Branches are listed by entry name, not by address value, so addresses that share
                // leading bytes are scattered through the list. To check whether a new address is
                // already taken, search for the full three-byte sequence rather than scanning for
                // a neighbour.
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x04.toUByte()) -> ParameterAddress.AuxInNoiseGateOnOff
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x3C.toUByte()) -> ParameterAddress.AuxOutVolumeFix
                address == listOf(0x01.toUByte(),0x00.toUByte(),0x01.toUByte()) -> ParameterAddress.AuxPedalPolarity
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
                address == listOf(0x00.toUByte(),0x01.toUByte(),0x01.toUByte()) -> ParameterAddress.KeyPosition
                address == listOf(0x00.toUByte(),0x00.toUByte(),0x02.toUByte()) -> ParameterAddress.KeyboardFixVelocity
                address == listOf(0x00.toUByte(),0x01.toUByte(),0x02.toUByte()) -> ParameterAddress.KeyboardOctave
                // `[0x00, 0x00, 0x00]` is a real address here (`KeyboardTouchCurve`). An all-zero
                // list therefore resolves to a constant instead of null, so callers cannot use
                // zero bytes to mean "no address".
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
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x20.toUByte()) -> ParameterAddress.SearchedAPInfoChannel
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x1F.toUByte()) -> ParameterAddress.SearchedAPInfoSSID
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x21.toUByte()) -> ParameterAddress.SearchedAPInfoSecurity
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x22.toUByte()) -> ParameterAddress.SearchedAPInfoSignalStrength
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x1E.toUByte()) -> ParameterAddress.SearchedAPNumber
                address == listOf(0x04.toUByte(),0x00.toUByte(),0x11.toUByte()) -> ParameterAddress.SongRepeatMode
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x3F.toUByte()) -> ParameterAddress.SoundBoostOnOff
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x40.toUByte()) -> ParameterAddress.SoundBoostType
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x1F.toUByte()) -> ParameterAddress.SoundCollectionEQ
                address == listOf(0x0F.toUByte(),0x01.toUByte(),0x17.toUByte()) -> ParameterAddress.SPCModeOnOff
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x0A.toUByte()) -> ParameterAddress.SpeakerEQGain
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
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x1D.toUByte()) -> ParameterAddress.VocalHarmonyEffectOnOff
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x01.toUByte()) -> ParameterAddress.VocalHarmonyHarmonyOnOff
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x28.toUByte()) -> ParameterAddress.VocalHarmonyHarmonyOutputLevel
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x27.toUByte()) -> ParameterAddress.VocalHarmonyLeadOutputLevel
                address == listOf(0x0D.toUByte(),0x01.toUByte(),0x00.toUByte()) -> ParameterAddress.VocalHarmonyTypeSelect
                // Worked example: `listOf(0x0C, 0x00, 0x00)` mapped through `toUByte()` resolves
                // to `Volume`. Changing only the last byte to `0x04` gives `ReverbDepth`, and
                // changing only the middle byte to `0x01` gives `ReverbType`.
                address == listOf(0x0C.toUByte(),0x00.toUByte(),0x00.toUByte()) -> ParameterAddress.Volume
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x3D.toUByte()) -> ParameterAddress.VolumeLimiterOnOff
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x41.toUByte()) -> ParameterAddress.VolumeLimiterLimitPoint
                address == listOf(0x0F.toUByte(),0x00.toUByte(),0x3E.toUByte()) -> ParameterAddress.WallEQOnOff
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x17.toUByte()) -> ParameterAddress.WirelessLANHostname
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x1A.toUByte()) -> ParameterAddress.WirelessLANMACAddress
                // `[0x10, 0x01, 0x00]` resolves to `WirelessLANModeChange`. Other entries in this
                // file that also begin `0x10, 0x01` are told apart only by the third byte.
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x00.toUByte()) -> ParameterAddress.WirelessLANModeChange
                address == listOf(0x10.toUByte(),0x01.toUByte(),0x1D.toUByte()) -> ParameterAddress.WirelessLANAdaptorSupportChannel
                else -> null
            }
    }
}

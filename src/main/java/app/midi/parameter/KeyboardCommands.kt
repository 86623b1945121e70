/*
 * Builds the byte lists the app sends to the instrument to change or read each setting, one method
 * per setting and direction. Each method that returns List<UByte> wraps its arguments as
 * ParameterValue index slots and MidiValue payload slots, then hands them with a ParameterAddress
 * to the shared builder, so the address and the slot layout decide the message. Enum arguments
 * reach the index slots through PartMapper, SpPositionMapper and ParameterCommands. Text goes
 * through a fresh MIDI7bitEncoder on every call. The class holds no state of its own other than
 * builder.
 */
package app.midi.parameter

import app.settings7.ControlChange2 as ControllerType
import app.state.KeyboardPart
import app.state.SelectionTarget
import app.state.TextAlignment
import com.dalratix.kotlinutilitylib.MIDI7bitEncoder
import java.nio.charset.Charset

/**
 * Builds the parameter request and parameter change messages for each instrument setting.
 */
class KeyboardCommands : ListSource {
    /**
     * The single encoder that every command method in this class delegates to. It is a public val,
     * so other code holding this instance reaches the same encoder object.
     */
    val builder = ParameterMessageEncoder()

    /**
     * Sends the limit point as one width-1 integer in the first value slot, with both index slots
     * null. requestVolumeLimiterLimitPoint reads the same address back.
     */
    override fun setVolumeLimiterLimitPoint(value: Long): List<UByte> {
        // Long.toULong keeps the bit pattern, so a negative value such as -1 becomes
        // 18446744073709551615. How much of that a width of 1 keeps is up to the builder; nothing
        // here range-checks the value.
        val root = MidiValue.IntegerValue(1u, value.toULong())
        // Arguments are positional: address, two index slots, then five value slots. Only the
        // first value slot is filled here, and the other four are passed as null.
        val parameter = builder.buildParameterChange(
            ParameterAddress.VolumeLimiterLimitPoint,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads channel-set entry 1 by passing a fixed width-1 index of 1. That index is the only
     * difference from requestMIDISongTrackChannelSetIndex0.
     */
    override fun requestMIDISongTrackChannelSetIndex1(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 1u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongTrackChannelSet,
            p1,
            null
        )
        return parameter
    }

    /**
     * Reads speaker EQ gain band 1 through a fixed width-1 index of 1, built inline. Bands 0 and 2
     * have their own request methods with indices 0 and 2.
     */
    override fun requestSpeakerEQGainBand1(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SpeakerEQGain,
            ParameterValue.IntegerValue(1u, 1u),
            null
        )
        return parameter
    }

    /**
     * Plain read with both index slots null, because the volume limiter switch is addressed by its
     * ParameterAddress alone. setVolumeLimiterOnOff writes the same address.
     */
    override fun requestVolumeLimiterOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.VolumeLimiterOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Read request for the access point channel with no index. setAccessPointModeChannel writes
     * the same address with a width-1 integer.
     */
    override fun requestAccessPointModeChannel(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.AccessPointModeChannel,
            null,
            null
        )
        return parameter
    }

    /**
     * Wraps on as a BooleanValue rather than an integer, so callers pass true or false and the
     * builder chooses the encoding. requestMetronomeStartStop reads it back.
     */
    override fun setMetronomeStartStop(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MetronomeStartStop,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Sends the tune type as a width-1 integer with no index slots. requestScaleTuneType reads the
     * same address.
     */
    override fun setScaleTuneType(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.ScaleTuneType,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes relative tempo at a fixed index of 1 with a width-5 value. requestRelativeTempo
     * instead lets the caller pick the index, so a read with any index other than 1 does not
     * mirror this write.
     */
    override fun setRelativeTempo(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 1u)
        // Width 5 is the widest integer value this class builds; most single settings use width 1.
        val root = MidiValue.IntegerValue(5u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.RelativeTempo,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes the tuning of one key. index fills the first slot as a width-4 integer, key fills the
     * second as width 1, and the tuning is a width-3 value. setEachKeyTuneAllKey sends every key
     * at once under a separate address.
     */
    override fun setEachKeyTune(index: Long, key: Long, value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(4u, index.toULong())
        val p2 = ParameterValue.IntegerValue(1u, key.toULong())
        val root = MidiValue.IntegerValue(3u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.EachKeyTune,
            p1,
            p2,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of the extended touch curve, with no index. setKeyboardTouchCurveExt writes this
     * address, which is separate from the one used by requestKeyboardTouchCurve.
     */
    override fun requestKeyboardTouchCurveExt(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.KeyboardTouchCurveExt,
            null,
            null
        )
        return parameter
    }

    /**
     * Read request with no index slots for the address that setMetronomeStartStop writes.
     */
    override fun requestMetronomeStartStop(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MetronomeStartStop,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean switch sent as a BooleanValue in the first value slot, with no index slots.
     */
    override fun setMIDISongRecPedalControl(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongRecPedalControl,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 volume with no index. The value passes through toULong, so a negative argument wraps
     * before the builder packs it.
     */
    override fun setMetronomeVolume(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MetronomeVolume,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Sends the position as two width-2 integers: first goes in the first value slot and second in
     * the second. Swapping the arguments swaps their places in the message.
     * requestMIDISongPosition reads this address with no index.
     */
    override fun setMIDISongPosition(first: Long, second: Long): List<UByte> {
        val root1 = MidiValue.IntegerValue(2u, first.toULong())
        val root2 = MidiValue.IntegerValue(2u, second.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongPosition,
            null,
            null,
            root1,
            root2,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of rhythm start/stop. setRhythmStartStop writes it with a BooleanValue.
     */
    override fun requestRhythmStartStop(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.RhythmStartStop,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMIDISongQuickStart writes the same address as a boolean.
     */
    override fun requestMIDISongQuickStart(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongQuickStart,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. The extended curve has its own address, written by
     * setKeyboardTouchCurveExt.
     */
    override fun setKeyboardTouchCurve(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.KeyboardTouchCurve,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes speaker EQ gain band 0 with a fixed width-1 index of 0 and a width-1 gain. The three
     * band setters differ only in that index.
     */
    override fun setSpeakerEQGainBand0(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.SpeakerEQGain,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes tempo at a fixed index of 0 with a width-2 value, wider than most single settings
     * here. requestTempo and requestTempoReset use the same index 0.
     */
    override fun setTempo(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val root = MidiValue.IntegerValue(2u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Tempo,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of the guide lamp switch. setMIDISongGuideLampOnOff writes it as a boolean.
     */
    override fun requestMIDISongGuideLampOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongGuideLampOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMIDISongGuideType writes the same address as a width-1 integer.
     */
    override fun requestMIDISongGuideType(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongGuideType,
            null,
            null
        )
        return parameter
    }

    /**
     * Band 2 of the speaker EQ gain. It has the same layout as the band 0 and band 1 setters, with
     * index 2.
     */
    override fun setSpeakerEQGainBand2(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 2u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.SpeakerEQGain,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of the fingering type. setFingeringType writes it as a width-1 integer.
     */
    override fun requestFingeringType(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.FingeringType,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes one pedal's on/off state for one part. The first index slot gets the pedal target and
     * the second gets the part, which matches requestPedalPartOnOff even though the local names
     * suggest otherwise.
     */
    override fun setPedalPartOnOff(
        on: Boolean,
        part: KeyboardPart,
        pedalAssign: ControllerType
    ): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val p2 = ParameterCommands.toRequestTarget(pedalAssign)
        val root = MidiValue.BooleanValue(on)
        // p2, the pedal target, goes in the first index slot and p1, the part, in the second. Keep
        // this order in step with requestPedalPartOnOff, or reads and writes would address
        // different slots.
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalPartOnOff,
            p2,
            p1,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestMicNoiseGateOnOff reads the same
     * address.
     */
    override fun setMicNoiseGateOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MicNoiseGateOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Band 1 of the speaker EQ gain. It has the same layout as the band 0 and band 2 setters, with
     * index 1.
     */
    override fun setSpeakerEQGainBand1(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 1u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.SpeakerEQGain,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of the mic EQ mid gain. setMic3BandEQMidGain writes it as a width-1 integer.
     */
    override fun requestMic3BandEQMidGain(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Mic3BandEQMidGain,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. The end position has its own address, read by
     * requestMIDISongInformationEndPosition.
     */
    override fun requestMIDISongInformationTopPosition(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongInformationTopPosition,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestAuxOutVolumeFix reads the same address.
     */
    override fun setAuxOutVolumeFix(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.AuxOutVolumeFix,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 base note with no index. requestScaleTuneBaseNote reads it back.
     */
    override fun setScaleTuneBaseNote(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.ScaleTuneBaseNote,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of the region with no index slots. No setter for this address appears in this
     * class.
     */
    override fun requestMusicalInstrumentRegion(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MusicalInstrumentRegion,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the off speed for one pedal at one position. The pedal target goes in the first index
     * slot and the position target in the second, which is the layout setPedalOffSpeed writes.
     */
    override fun requestPedalOffSpeed(pedalAssign: ControllerType, pedalValue: TextAlignment): List<UByte> {
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val p2 = SpPositionMapper.spPositionToTarget(pedalValue)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalOffSpeed,
            p1,
            p2
        )
        return parameter
    }

    /**
     * Reverb type is sent as a width-3 value, wider than most single settings in this class.
     */
    override fun setReverbType(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(3u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.ReverbType,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestPianoSettingVRMAliquoteResonance reads it.
     */
    override fun setPianoSettingVRMAliquoteResonance(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingVRMAliquoteResonance,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setTRSVolume writes the same address as a width-1 integer.
     */
    override fun requestTRSVolume(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.TRSVolume,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestVocalHarmonyEffectOnOff reads it.
     */
    override fun setVocalHarmonyEffectOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.VocalHarmonyEffectOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestPianoSettingVRMDamperResonance reads it.
     */
    override fun setPianoSettingVRMDamperResonance(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingVRMDamperResonance,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestPianoSettingVRMOnOff reads it.
     */
    override fun setPianoSettingVRMOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingVRMOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes pedal up/down for one pedal and position. p2 is computed first, but p1 (the pedal
     * target) still fills the first index slot, which matches requestPedalUpDown.
     */
    override fun setPedalUpDown(
        on: Boolean,
        pedalAssign: ControllerType,
        pedalValue: TextAlignment
    ): List<UByte> {
        val p2 = SpPositionMapper.spPositionToTarget(pedalValue)
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalUpDown,
            p1,
            p2,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the selected voice of one part. PartMapper.spPartToTarget puts the part in the first
     * index slot. setPartVoiceSelect writes this address as encoded text.
     */
    override fun requestPartVoiceSelect(part: KeyboardPart): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PartVoiceSelect,
            PartMapper.spPartToTarget(part),
            null
        )
        return parameter
    }

    /**
     * Plain read of the mic EQ high gain. setMic3BandEQHighGain writes it.
     */
    override fun requestMic3BandEQHighGain(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Mic3BandEQHighGain,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setReverbType writes this address as a width-3 value.
     */
    override fun requestReverbType(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.ReverbType,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestRhythmRecOnOff reads it.
     */
    override fun setRhythmRecOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.RhythmRecOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setAuxInNoiseGateOnOff writes the same address.
     */
    override fun requestAuxInNoiseGateOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.AuxInNoiseGateOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Sends every key's volume in one message. Number.toLong truncates, so 3.9 becomes 3. The map
     * is then sorted by its String keys, which sorts lexically: keys "1", "2", "10" go out as the
     * values for 1, 10, 2. An empty map gives an empty array.
     */
    override fun setEachKeyVolumeAllKey(index: Long, dict: Map<String, Number>): List<UByte> {
        // values are sent in key order
        val data: Map<String, ULong> = dict.mapValues { it.value.toLong().toULong() }.toSortedMap()
        // data.map walks the sorted map, so values holds only the numbers, in key order. The keys
        // themselves are not sent, so their count and order alone place each value.
        val values = data.map { it.value }
        // The index is width 4, as in setEachKeyVolume and requestEachKeyVolumeAllKey. Each array
        // element is width 2, matching the single-key volume setter.
        val p1 = ParameterValue.IntegerValue(4u, index.toULong())
        val root = MidiValue.IntegerArrayValue(2u, values)
        val parameter = builder.buildParameterChange(
            ParameterAddress.EachKeyVolumeAllKey,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 depth with no index. requestIntelligentAcousticControlDepth reads it.
     */
    override fun setIntelligentAcousticControlDepth(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.IntelligentAcousticControlDepth,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setAutoSectionChangeSensitivity writes it.
     */
    override fun requestAutoSectionChangeSensitivity(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.AutoSectionChangeSensitivity,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMic3BandEQHighFrequency reads it.
     */
    override fun setMic3BandEQHighFrequency(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Mic3BandEQHighFrequency,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. The Ex variant uses its own address, read by
     * requestMIDISongPlayRecControlEx.
     */
    override fun requestMIDISongPlayRecControl(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongPlayRecControl,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads version entry 0 with the index built inline. requestMusicalInstrumentVersionIndex1
     * reads entry 1 at the same address.
     */
    override fun requestMusicalInstrumentVersionIndex0(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MusicalInstrumentVersion,
            ParameterValue.IntegerValue(1u, 0u),
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. No matching read method appears in this class.
     */
    override fun setTransmitMIDIClock(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.TransmitMIDIClock,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestPianoSettingVRMStringResonance reads it.
     */
    override fun setPianoSettingVRMStringResonance(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingVRMStringResonance,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setBrightness writes it as a width-1 integer.
     */
    override fun requestBrightness(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Brightness,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setBrilliance writes it.
     */
    override fun requestBrilliance(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Brilliance,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setKeyboardFixVelocity writes it as a width-1 integer.
     */
    override fun requestKeyboardFixVelocity(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.KeyboardFixVelocity,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMIDISongGuideOnOff writes it as a boolean.
     */
    override fun requestMIDISongGuideOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongGuideOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 threshold with no index. requestMicCompressorThreshold reads it.
     */
    override fun setMicCompressorThreshold(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MicCompressorThreshold,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the EQ Q of the given band, with band as a width-1 index. A negative band wraps
     * through toULong like any other value.
     */
    override fun requestMasterEQQ(band: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, band.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MasterEQQ,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingDamperResonanceOnOff writes it as a boolean.
     */
    override fun requestPianoSettingDamperResonanceOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingDamperResonanceOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingKeyOffSampling writes it as a width-1 integer.
     */
    override fun requestPianoSettingKeyOffSampling(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingKeyOffSampling,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads one part's volume. The part goes through PartMapper.spPartToTarget into the first
     * index slot, the same slot setVolume and requestVolumeReset use.
     */
    override fun requestVolume(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Volume,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMetronomeSound reads it.
     */
    override fun setMetronomeSound(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MetronomeSound,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setScaleTuneType writes it.
     */
    override fun requestScaleTuneType(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.ScaleTuneType,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the soft pedal's half-pedal point by passing the target that ParameterCommands gives
     * for ControllerType.Soft. requestSustainPedalHalfPedalPoint differs only in the controller it
     * passes.
     */
    override fun requestSoftPedalHalfPedalPoint(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalHalfPedalPoint,
            ParameterCommands.toRequestTarget(ControllerType.Soft),
            null
        )
        return parameter
    }

    /**
     * Selects a style by path. The path is encoded in the given charset, each signed Byte becomes
     * a UByte (for example -23 becomes 233), and the list is passed through a fresh
     * MIDI7bitEncoder before it goes out as a StringValue.
     */
    override fun setStyleSelect(path: String, encode: Charset): List<UByte> {
        val midiEncoder = MIDI7bitEncoder()
        // runCatching turns any exception from the charset step into an empty byte array, so this
        // method then sends an empty string instead of throwing. The other text setters in this
        // class let such an exception reach the caller.
        val textBytes = runCatching {
            path.toByteArray(encode)
        }.getOrDefault(ByteArray(0))
        // toUByte keeps the bit pattern, so bytes at or above 0x80 map to 128 to 255 instead of
        // staying negative.
        val ubyteList = textBytes.map { it.toUByte() }
        val encodedBytes = midiEncoder.encode(ubyteList)
        val stringValue = MidiValue.StringValue(encodedBytes)
        val parameter = builder.buildParameterChange(
            ParameterAddress.StyleSelect,
            null,
            null,
            stringValue,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * The sustain counterpart of requestSoftPedalHalfPedalPoint, with the same address and a
     * different controller target.
     */
    override fun requestSustainPedalHalfPedalPoint(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalHalfPedalPoint,
            ParameterCommands.toRequestTarget(ControllerType.Sustain),
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestIntelligentAcousticControlOnOff reads
     * it.
     */
    override fun setIntelligentAcousticControlOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.IntelligentAcousticControlOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 velocity with no index. requestKeyboardFixVelocity reads it.
     */
    override fun setKeyboardFixVelocity(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.KeyboardFixVelocity,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes touch select entry 1. The entry 0 and entry 2 setters differ only in that fixed
     * width-1 index.
     */
    override fun setKeyboardTouchSelectIndex1(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 1u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.KeyboardTouchSelect,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. No matching read appears in this class.
     */
    override fun setRealTimeMessageTransmit(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.RealTimeMessageTransmit,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setRhythmType writes this address as a width-2 value.
     */
    override fun requestRhythmType(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.RhythmType,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMetronomeRhythmVolume reads it.
     */
    override fun setMetronomeRhythmVolume(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MetronomeRhythmVolume,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Delegates straight to the builder's message for all parameters. No address is passed, unlike
     * setParameterChangeNotifyValidity, which names one address.
     */
    override fun setAllParameterChangeNotifyValidity(on: Boolean): List<UByte> {
        return builder.buildSetParameterChangeNotifyValidityAll(on)
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestRhythmStartStop reads it.
     */
    override fun setRhythmStartStop(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.RhythmStartStop,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with null slots. setLidPosition writes this address with EmptyValue slots instead
     * of null.
     */
    override fun requestLidPosition(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.LidPosition,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestPianoSettingAPVOnOff reads it.
     */
    override fun setPianoSettingAPVOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingAPVOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestSPCModeOnOff reads it.
     */
    override fun setSPCModeOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.SPCModeOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the on/off state of one song track, with track as a width-1 index.
     * setMIDISongTrackOnOff writes the same layout.
     */
    override fun requestMIDISongTrackOnOff(track: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, track.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongTrackOnOff,
            p1,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestWallEQOnOff reads it.
     */
    override fun setWallEQOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.WallEQOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setRhythmBassOnOff writes it.
     */
    override fun requestRhythmBassOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.RhythmBassOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMIDISongPlayRecControlEx writes it as a width-1 integer.
     */
    override fun requestMIDISongPlayRecControlEx(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongPlayRecControlEx,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads version entry 1, the counterpart of the entry 0 request.
     */
    override fun requestMusicalInstrumentVersionIndex1(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MusicalInstrumentVersion,
            ParameterValue.IntegerValue(1u, 1u),
            null
        )
        return parameter
    }

    /**
     * Switches one part on or off. The part fills the first index slot and on fills the first
     * value slot. requestPartOnOff reads the same layout.
     */
    override fun setPartOnOff(on: Boolean, part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.PartOnOff,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads transpose entry 2. Entries 0 and 1 have their own request methods with the same
     * address.
     */
    override fun requestTransposeIndex2(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 2u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Transpose,
            p1,
            null
        )
        return parameter
    }

    /**
     * Asks for one part's Pan to be reset. It uses buildParameterResetRequest instead of
     * buildParameterRequest, with the same slot layout as requestPan.
     */
    override fun requestPanReset(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterResetRequest(
            ParameterAddress.Pan,
            p1,
            null
        )
        return parameter
    }

    /**
     * Reads one part's voice number with the part in the first index slot. setPartVoiceNumber
     * writes it as a width-4 value.
     */
    override fun requestPartVoiceNumber(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PartVoiceNumber,
            p1,
            null
        )
        return parameter
    }

    /**
     * Reads relative tempo at a caller-chosen width-1 index. setRelativeTempo only ever writes
     * index 1.
     */
    override fun requestRelativeTempo(index: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, index.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.RelativeTempo,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMic3BandEQMidFrequency reads it.
     */
    override fun setMic3BandEQMidFrequency(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Mic3BandEQMidFrequency,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads one pedal's range. The controller becomes the first index slot through
     * ParameterCommands.toRequestTarget, as in setPedalRange.
     */
    override fun requestPedalRange(pedalAssign: ControllerType): List<UByte> {
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalRange,
            p1,
            null
        )
        return parameter
    }

    /**
     * Writes the on speed for one pedal and position. The pedal target goes in the first index
     * slot, the position in the second, and the speed is a width-1 value. requestPedalOnSpeed uses
     * the same slot order.
     */
    override fun setPedalOnSpeed(
        value: Long,
        pedalAssign: ControllerType,
        pedalValue: TextAlignment
    ): List<UByte> {
        val p2 = SpPositionMapper.spPositionToTarget(pedalValue)
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalOnSpeed,
            p1,
            p2,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Sets the wireless hostname. The text is encoded in the given charset, turned into UBytes,
     * passed through MIDI7bitEncoder and sent as a StringValue. There is no runCatching here, so
     * an exception from the charset step reaches the caller.
     */
    override fun setWirelessLANHostname(hostName: String, encode: Charset): List<UByte> {
        val midiEncoder = MIDI7bitEncoder()
        val textBytes = hostName.toByteArray(encode)
        val ubyteList = textBytes.map { it.toUByte() }
        val encodedBytes = midiEncoder.encode(ubyteList)
        val stringValue = MidiValue.StringValue(encodedBytes)
        val parameter = builder.buildParameterChange(
            ParameterAddress.WirelessLANHostname,
            null,
            null,
            stringValue,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMasterEQType writes it.
     */
    override fun requestMasterEQType(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MasterEQType,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestVolumeLimiterOnOff reads it.
     */
    override fun setVolumeLimiterOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.VolumeLimiterOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingAPVOnOff writes it.
     */
    override fun requestPianoSettingAPVOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingAPVOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestStyleSyncStartOnOff reads it.
     */
    override fun setStyleSyncStartOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.StyleSyncStartOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Passes the NewMIDISongSelect address with every slot null, so the message carries no index
     * or value and the address alone is the command.
     */
    override fun selectNewMIDISong(): List<UByte> {
        val parameter = builder.buildParameterChange(
            ParameterAddress.NewMIDISongSelect,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes a half-pedal point with the index fixed to a width-3 value of 512, not a target from
     * ParameterCommands as the request methods use. The 256 variant differs only in that number.
     */
    override fun setPedalHalfPedalPointTarget512(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(3u, 512u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalHalfPedalPoint,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. No matching read appears in this class.
     */
    override fun setMIDISongRecStopType(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongRecStopType,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reset request for one part's reverb depth. It has the same slot layout as requestReverbDepth
     * but goes through buildParameterResetRequest.
     */
    override fun requestReverbDepthReset(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterResetRequest(
            ParameterAddress.ReverbDepth,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setSpeakerMode writes it.
     */
    override fun requestSpeakerMode(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SpeakerMode,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. No matching read appears in this class.
     */
    override fun setActiveSensingMessageTransmit(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.ActiveSensingMessageTransmit,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setRhythmEndingOnOff writes it.
     */
    override fun requestRhythmEndingOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.RhythmEndingOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of the language setting. No setter for it appears in this class.
     */
    override fun requestLanguage(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Language,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setVocalHarmonyHarmonyOutputLevel writes it.
     */
    override fun requestVocalHarmonyHarmonyOutputLevel(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.VocalHarmonyHarmonyOutputLevel,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes EQ Q for one band. value comes first in the parameter list but lands in the value
     * slot, while band fills the index slot.
     */
    override fun setMasterEQQ(value: Long, band: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, band.toULong())
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MasterEQQ,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMic3BandEQLowGain reads it.
     */
    override fun setMic3BandEQLowGain(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Mic3BandEQLowGain,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestPianoSettingVRMReverbDepth reads it.
     */
    override fun setPianoSettingVRMReverbDepth(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingVRMReverbDepth,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 mode with no index. requestWirelessLANModeChange reads it.
     */
    override fun setWirelessLANModeChange(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.WirelessLANModeChange,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setKeyboardTouchCurve writes it.
     */
    override fun requestKeyboardTouchCurve(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.KeyboardTouchCurve,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestRhythmEndingOnOff reads it.
     */
    override fun setRhythmEndingOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.RhythmEndingOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestMIDISongQuickStart reads it.
     */
    override fun setMIDISongQuickStart(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongQuickStart,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMicCompressorThreshold writes it.
     */
    override fun requestMicCompressorThreshold(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MicCompressorThreshold,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads speaker EQ gain band 2 with a fixed index of 2.
     */
    override fun requestSpeakerEQGainBand2(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 2u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SpeakerEQGain,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setDependsOnMainVoice writes it as a boolean.
     */
    override fun requestDependsOnMainVoice(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.DependsOnMainVoice,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestBrilliance reads it.
     */
    override fun setBrilliance(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Brilliance,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. No matching read appears in this class.
     */
    override fun setAudioEQOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.AudioEQOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Assigns a recording part to a track. The value slot comes ready-made from
     * PartMapper.recordingPartToValue rather than being built here, and track is a width-1 index.
     */
    override fun setMIDISongRecPart(track: Long, part: SelectionTarget): List<UByte> {
        val root = PartMapper.recordingPartToValue(part)
        val p1 = ParameterValue.IntegerValue(1u, track.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongRecPart,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Selects a style section. The section number goes in the first value slot and on in the
     * second, the reverse of the parameter order, so the slot order is fixed here and not by how
     * callers order their arguments.
     */
    override fun setStyleSectionSelect(on: Boolean, section: Long): List<UByte> {
        val b1 = MidiValue.IntegerValue(1u, section.toULong())
        val b2 = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.StyleSectionSelect,
            null,
            null,
            b1,
            b2,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestRhythmIntroOnOff reads it.
     */
    override fun setRhythmIntroOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.RhythmIntroOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. No matching read appears in this class.
     */
    override fun setSongRepeatMode(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.SongRepeatMode,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Rhythm type is sent as a width-2 value, wider than most single settings here.
     */
    override fun setRhythmType(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(2u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.RhythmType,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMIDISongGuideLampTiming reads it.
     */
    override fun setMIDISongGuideLampTiming(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongGuideLampTiming,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setWallEQOnOff writes it.
     */
    override fun requestWallEQOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.WallEQOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMetronomeTimeSignature writes this address as two width-1
     * values.
     */
    override fun requestMetronomeTimeSignature(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MetronomeTimeSignature,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setWirelessLANModeChange writes it.
     */
    override fun requestWirelessLANModeChange(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.WirelessLANModeChange,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setVolumeLimiterLimitPoint writes it.
     */
    override fun requestVolumeLimiterLimitPoint(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.VolumeLimiterLimitPoint,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMasterEQType reads it.
     */
    override fun setMasterEQType(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MasterEQType,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads one pedal's depth, with the controller target in the first index slot as in
     * setPedalDepth.
     */
    override fun requestPedalDepth(pedalAssign: ControllerType): List<UByte> {
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalDepth,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestSoundCollectionEQ reads it.
     */
    override fun setSoundCollectionEQ(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.SoundCollectionEQ,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestBinauralOnOffSetting reads it.
     */
    override fun setBinauralOnOffSetting(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.BinauralOnOffSetting,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Encodes the password as ISO-8859-1 whatever the caller's charset. Kotlin's toByteArray
     * replaces characters outside Latin-1 with '?', then the bytes go through MIDI7bitEncoder as
     * in the other text setters.
     */
    override fun setInfrastructureModePassword(password: String): List<UByte> {
        val midiEncoder = MIDI7bitEncoder()
        val textBytes = password.toByteArray(Charsets.ISO_8859_1)
        val ubyteList = textBytes.map { it.toUByte() }
        val encodedBytes = midiEncoder.encode(ubyteList)
        val stringValue = MidiValue.StringValue(encodedBytes)
        val parameter = builder.buildParameterChange(
            ParameterAddress.InfrastructureModePassword,
            null,
            null,
            stringValue,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the EQ gain of the given band, with band as a width-1 index.
     */
    override fun requestMasterEQGain(band: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, band.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MasterEQGain,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMicCompressorRatio reads it.
     */
    override fun setMicCompressorRatio(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MicCompressorRatio,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Auto power off is sent as a width-2 value with no index. requestAutoPowerOff reads it.
     */
    override fun setAutoPowerOff(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(2u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.AutoPowerOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )

        return parameter
    }

    /**
     * Reads touch select entry 2 with a fixed width-1 index of 2.
     */
    override fun requestKeyboardTouchSelectIndex2(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 2u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.KeyboardTouchSelect,
            p1,
            null
        )

        return parameter
    }

    /**
     * Writes one key's volume: index at width 4, key at width 1, value at width 2. Compare
     * setEachKeyTune, which uses width 3 for the value.
     */
    override fun setEachKeyVolume(index: Long, key: Long, value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(4u, index.toULong())
        val p2 = ParameterValue.IntegerValue(1u, key.toULong())
        val root = MidiValue.IntegerValue(2u, value.toULong())
        val parameter = builder.buildParameterChange(ParameterAddress.EachKeyVolume,
            p1,
            p2,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestRhythmBassOnOff reads it.
     */
    override fun setRhythmBassOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.RhythmBassOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Harmony type is sent as a width-3 value with no index.
     */
    override fun setVocalHarmonyTypeSelect(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(3u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.VocalHarmonyTypeSelect,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )

        return parameter
    }

    /**
     * Width-1 integer with no index. requestVocalHarmonyLeadOutputLevel reads it.
     */
    override fun setVocalHarmonyLeadOutputLevel(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.VocalHarmonyLeadOutputLevel,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Returns the built message without a local variable. It uses the same layout as the other
     * boolean setters.
     */
    override fun setNoteMessageTransmit(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        return builder.buildParameterChange(
            ParameterAddress.NoteMessageTransmit,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Plain read with no index. setMetronomeSound writes it.
     */
    override fun requestMetronomeSound(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MetronomeSound,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestFingeringType reads it.
     */
    override fun setFingeringType(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.FingeringType,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMic3BandEQLowFrequency reads it.
     */
    override fun setMic3BandEQLowFrequency(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Mic3BandEQLowFrequency,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )

        return parameter
    }

    /**
     * Plain read with no index. setIntelligentAcousticControlOnOff writes it.
     */
    override fun requestIntelligentAcousticControlOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.IntelligentAcousticControlOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMasterTune writes it as a width-2 value.
     */
    override fun requestMasterTune(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MasterTune,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. No matching read appears in this class.
     */
    override fun setMIDISongRecStartType(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongRecStartType,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )

        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestVocalHarmonyHarmonyOnOff reads it.
     */
    override fun setVocalHarmonyHarmonyOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.VocalHarmonyHarmonyOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes transpose entry 1. The entry 0 and entry 2 setters differ only in that fixed index.
     */
    override fun setTransposeIndex1(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 1u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Transpose,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestAuxInNoiseGateOnOff reads it.
     */
    override fun setAuxInNoiseGateOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.AuxInNoiseGateOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )

        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. This address is separate from the one written
     * by setRhythmSyncStartSwitchOnOff.
     */
    override fun setRhythmSyncStartOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.RhythmSyncStartOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setSPCModeOnOff writes it.
     */
    override fun requestSPCModeOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SPCModeOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads speaker EQ gain band 0 with a fixed index of 0.
     */
    override fun requestSpeakerEQGainBand0(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SpeakerEQGain,
            p1,
            null
        )
        return parameter
    }

    /**
     * Asks whether one track holds recording data, with track as a width-1 index.
     */
    override fun requestMIDISongRecDestinationExistenceOfData(track: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, track.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongRecDestinationExistenceOfData,
            p1,
            null
        )
        return parameter
    }

    /**
     * Sets one part's pan. The part goes in the first index slot and the pan is a width-1 value.
     * requestPan and requestPanReset use the same slot.
     */
    override fun setPan(value: Long, part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Pan,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestBrightness reads it.
     */
    override fun setBrightness(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Brightness,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMIDISongSelect writes this address as encoded path text.
     */
    override fun requestMIDISongSelect(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongSelect,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestPianoSettingVRMBodyResonance reads it.
     */
    override fun setPianoSettingVRMBodyResonance(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingVRMBodyResonance,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Song selection by number is sent as a width-2 value under its own address, separate from the
     * path-based setMIDISongSelect.
     */
    override fun setMIDISongSelectIndex(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(2u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongSelectIndex,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Selects a voice for one part by path. The text is encoded in the given charset and passed
     * through MIDI7bitEncoder, and the part fills the first index slot. There is no runCatching,
     * so an exception from the charset step propagates.
     */
    override fun setPartVoiceSelect(path: String, part: KeyboardPart, encode: Charset): List<UByte> {
        val midiEncoder = MIDI7bitEncoder()
        val textBytes = path.toByteArray(encode)
        val encodedBytes = midiEncoder.encode(textBytes.toList().map { it.toUByte() })
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterChange(
            ParameterAddress.PartVoiceSelect,
            p1,
            null,
            MidiValue.StringValue(encodedBytes),
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setWirelessLANHostname writes it as encoded text.
     */
    override fun requestWirelessLANHostname(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.WirelessLANHostname,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setAutoPowerOff writes it as a width-2 value.
     */
    override fun requestAutoPowerOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.AutoPowerOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setStyleSyncStartOnOff writes it.
     */
    override fun requestStyleSyncStartOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.StyleSyncStartOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setIntelligentAcousticControlDepth writes it.
     */
    override fun requestIntelligentAcousticControlDepth(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.IntelligentAcousticControlDepth,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMIDISongTrackChannelAutoSet writes it as a boolean.
     */
    override fun requestMIDISongTrackChannelAutoSet(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongTrackChannelAutoSet,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes split point entry 0. setSplitPointIndex1 differs only in that fixed index.
     */
    override fun setSplitPointIndex0(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.SplitPoint,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestChordDetectionAreaSoundOnOff reads it.
     */
    override fun setChordDetectionAreaSoundOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.ChordDetectionAreaSoundOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes touch select entry 2 with a fixed width-1 index of 2.
     */
    override fun setKeyboardTouchSelectIndex2(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 2u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.KeyboardTouchSelect,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the security entry of one searched access point, with index as a width-1 slot. The
     * signal strength and SSID requests use the same index form.
     */
    override fun requestSearchedAPInfoSecurity(index: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, index.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SearchedAPInfoSecurity,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. No matching read appears in this class.
     */
    override fun setInfrastructureModeSecurity(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.InfrastructureModeSecurity,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMicCompressorOut writes it.
     */
    override fun requestMicCompressorOut(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MicCompressorOut,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the signal strength of the access point at the given width-1 index.
     */
    override fun requestSearchedAPInfoSignalStrength(index: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, index.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SearchedAPInfoSignalStrength,
            p1,
            null
        )
        return parameter
    }

    /**
     * Reads touch select entry 0 with a fixed index of 0.
     */
    override fun requestKeyboardTouchSelectIndex0(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.KeyboardTouchSelect,
            p1,
            null
        )
        return parameter
    }

    /**
     * Reads the SSID of the access point at the given width-1 index.
     */
    override fun requestSearchedAPInfoSSID(index: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, index.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SearchedAPInfoSSID,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestStyleChangeBehaviorTempoReset reads it.
     */
    override fun setStyleChangeBehaviorTempoReset(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.StyleChangeBehaviorTempoReset,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Switches one track on or off. on is the first parameter, but the track index fills the index
     * slot and on fills the value slot.
     */
    override fun setMIDISongTrackOnOff(on: Boolean, track: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, track.toULong())
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongTrackOnOff,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reset request for one part's volume, with the same slot as requestVolume and setVolume.
     */
    override fun requestVolumeReset(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterResetRequest(
            ParameterAddress.Volume,
            p1,
            null
        )
        return parameter
    }

    /**
     * Reads transpose entry 1 with the index built inline.
     */
    override fun requestTransposeIndex1(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Transpose,
            ParameterValue.IntegerValue(1u, 1u),
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setScaleTuneBaseNote writes it.
     */
    override fun requestScaleTuneBaseNote(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.ScaleTuneBaseNote,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMicCompressorRatio writes it.
     */
    override fun requestMicCompressorRatio(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MicCompressorRatio,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads pedal up/down with the pedal target first and the position second, as setPedalUpDown
     * writes.
     */
    override fun requestPedalUpDown(pedalAssign: ControllerType, pedalValue: TextAlignment): List<UByte> {
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val p2 = SpPositionMapper.spPositionToTarget(pedalValue)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalUpDown,
            p1,
            p2
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestPianoSettingDamperResonanceOnOff reads
     * it.
     */
    override fun setPianoSettingDamperResonanceOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingDamperResonanceOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Sent as a width-1 integer rather than a boolean, with no index.
     */
    override fun setPianoSettingKeyOffSampling(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingKeyOffSampling,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMic3BandEQLowFrequency writes it.
     */
    override fun requestMic3BandEQLowFrequency(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Mic3BandEQLowFrequency,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads transpose entry 0 with a fixed index of 0.
     */
    override fun requestTransposeIndex0(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Transpose,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMicCompressorOut reads it.
     */
    override fun setMicCompressorOut(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MicCompressorOut,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMIDISongGuideLampTiming writes it.
     */
    override fun requestMIDISongGuideLampTiming(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongGuideLampTiming,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestSpeakerMode reads it.
     */
    override fun setSpeakerMode(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.SpeakerMode,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestMIDISongGuideLampOnOff reads it.
     */
    override fun setMIDISongGuideLampOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongGuideLampOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads all key volumes for one index, with the index at width 4 to match
     * setEachKeyVolumeAllKey.
     */
    override fun requestEachKeyVolumeAllKey(index: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(4u, index.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.EachKeyVolumeAllKey,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingVRMBodyResonance writes it.
     */
    override fun requestPianoSettingVRMBodyResonance(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingVRMBodyResonance,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setVocalHarmonyEffectOnOff writes it.
     */
    override fun requestVocalHarmonyEffectOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.VocalHarmonyEffectOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMic3BandEQLowGain writes it.
     */
    override fun requestMic3BandEQLowGain(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Mic3BandEQLowGain,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads one part's on/off state with the part in the first index slot, as setPartOnOff writes.
     */
    override fun requestPartOnOff(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PartOnOff,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setVocalHarmonyHarmonyOnOff writes it.
     */
    override fun requestVocalHarmonyHarmonyOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.VocalHarmonyHarmonyOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setDynamicsControlOnOff writes this address as a width-1 integer.
     */
    override fun requestDynamicsControlOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.DynamicsControlOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setRhythmRecOnOff writes it.
     */
    override fun requestRhythmRecOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.RhythmRecOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setAutoSectionChangeTimming writes it.
     */
    override fun requestAutoSectionChangeTimming(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.AutoSectionChangeTimming,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads channel-set entry 0 with a fixed index of 0.
     */
    override fun requestMIDISongTrackChannelSetIndex0(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongTrackChannelSet,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. No matching read appears in this class.
     */
    override fun setChordDetectionArea(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.ChordDetectionArea,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reset request for tempo at index 0, the same index that setTempo and requestTempo use.
     */
    override fun requestTempoReset(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val parameter = builder.buildParameterResetRequest(
            ParameterAddress.Tempo,
            p1,
            null
        )
        return parameter
    }

    /**
     * Reads which part records to the given track, with track as a width-1 index as in
     * setMIDISongRecPart.
     */
    override fun requestMIDISongRecPart(track: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, track.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongRecPart,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. No setter for this address appears in this class.
     */
    override fun requestWirelessLANAdaptorSupportChannel(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.WirelessLANAdaptorSupportChannel,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setSoundBoostOnOff writes it.
     */
    override fun requestSoundBoostOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SoundBoostOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads tempo at a caller-chosen width-1 index. requestTempo is this call with index 0.
     */
    override fun requestTempoAt(index: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, index.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Tempo,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMIDISongGuideLampDispNoteLength reads it.
     */
    override fun setMIDISongGuideLampDispNoteLength(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongGuideLampDispNoteLength,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the position with no index. The setter sends it as two width-2 values.
     */
    override fun requestMIDISongPosition(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongPosition,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes EQ frequency for one band. band fills the index slot and value fills the value slot,
     * as in setMasterEQQ and setMasterEQGain.
     */
    override fun setMasterEQFrequency(value: Long, band: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, band.toULong())
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MasterEQFrequency,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingVRMStringResonance writes it.
     */
    override fun requestPianoSettingVRMStringResonance(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingVRMStringResonance,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes the pedal assign for one position. The argument named part is mapped by
     * SpPositionMapper into the index slot, and the value is width 3.
     */
    override fun setPedalAssign(value: Long, part: TextAlignment): List<UByte> {
        val p1 = SpPositionMapper.spPositionToTarget(part)
        val root = MidiValue.IntegerValue(3u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalAssign,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the pedal assign for one position, with the same mapping as setPedalAssign.
     */
    override fun requestPedalAssign(part: TextAlignment): List<UByte> {
        val p1 = SpPositionMapper.spPositionToTarget(part)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalAssign,
            p1,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestSoundBoostOnOff reads it.
     */
    override fun setSoundBoostOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.SoundBoostOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setSoundBoostType writes it.
     */
    override fun requestSoundBoostType(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SoundBoostType,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestAuxPedalPolarity reads it.
     */
    override fun setAuxPedalPolarity(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.AuxPedalPolarity,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 channel with no index. requestAccessPointModeChannel reads it.
     */
    override fun setAccessPointModeChannel(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.AccessPointModeChannel,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setSoundCollectionEQ writes it.
     */
    override fun requestSoundCollectionEQ(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SoundCollectionEQ,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads one part's voice index with the part in the first slot. setPartVoiceIndex writes it as
     * a width-2 value.
     */
    override fun requestPartVoiceIndex(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PartVoiceIndex,
            p1,
            null
        )
        return parameter
    }

    /**
     * Fills all five value slots in order: on as a BooleanValue, then first through fourth as
     * width-2 integers, with both index slots null. Reordering the arguments to the builder
     * changes which slot each number lands in.
     */
    override fun setMIDIABRepeatSetup(
        on: Boolean,
        first: Long,
        second: Long,
        third: Long,
        fourth: Long
    ): List<UByte> {
        val p1 = MidiValue.BooleanValue(on)
        val p3 = MidiValue.IntegerValue(2u, first.toULong())
        val p5 = MidiValue.IntegerValue(2u, second.toULong())
        val p6 = MidiValue.IntegerValue(2u, third.toULong())
        val p7 = MidiValue.IntegerValue(2u, fourth.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDIABRepeatSetup,
            null,
            null,
            p1,
            p3,
            p5,
            p6,
            p7
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMicNoiseGateThreshold reads it.
     */
    override fun setMicNoiseGateThreshold(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MicNoiseGateThreshold,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMic3BandEQMidGain reads it.
     */
    override fun setMic3BandEQMidGain(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Mic3BandEQMidGain,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setVocalHarmonyTypeSelect writes it as a width-3 value.
     */
    override fun requestVocalHarmonyTypeSelect(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.VocalHarmonyTypeSelect,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of the number of access points found, with no index. The per-entry requests take
     * an index.
     */
    override fun requestSearchedAPNumber(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SearchedAPNumber,
            null,
            null
        )
        return parameter
    }

    /**
     * Although the address names an on/off switch, the value goes as a width-1 integer and not a
     * BooleanValue, so callers pass a number.
     */
    override fun setDynamicsControlOnOff(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.DynamicsControlOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMIDISongPlayRecControl reads it.
     */
    override fun setMIDISongPlayRecControl(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongPlayRecControl,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes split point entry 1 with a fixed index of 1.
     */
    override fun setSplitPointIndex1(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 1u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.SplitPoint,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestKeyboardTouchCurveExt reads it.
     */
    override fun setKeyboardTouchCurveExt(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.KeyboardTouchCurveExt,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Master tune is sent as a width-2 value with no index.
     */
    override fun setMasterTune(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(2u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MasterTune,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMIDISongGuideType reads it.
     */
    override fun setMIDISongGuideType(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongGuideType,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestVocalHarmonyHarmonyOutputLevel reads it.
     */
    override fun setVocalHarmonyHarmonyOutputLevel(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.VocalHarmonyHarmonyOutputLevel,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setBinauralOnOffSetting writes it.
     */
    override fun requestBinauralOnOffSetting(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.BinauralOnOffSetting,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads one part's pan with the part in the first index slot.
     */
    override fun requestPan(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Pan,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMIDISongGuideLampDispNoteLength writes it.
     */
    override fun requestMIDISongGuideLampDispNoteLength(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongGuideLampDispNoteLength,
            null,
            null
        )
        return parameter
    }

    /**
     * Unlike the other setters, this calls buildParameterChangeRequest. first and second become
     * width-1 indices and value a width-1 value.
     */
    override fun setGuideLampDispControl(first: Long, second: Long, value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, first.toULong())
        val p2 = ParameterValue.IntegerValue(1u, second.toULong())
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChangeRequest(
            ParameterAddress.GuideLampDispControl,
            p1,
            p2,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestMicCompressorOnOff reads it.
     */
    override fun setMicCompressorOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MicCompressorOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the on speed for one pedal and position, in the slot order setPedalOnSpeed writes.
     */
    override fun requestPedalOnSpeed(pedalAssign: ControllerType, pedalValue: TextAlignment): List<UByte> {
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val p2 = SpPositionMapper.spPositionToTarget(pedalValue)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalOnSpeed,
            p1,
            p2
        )
        return parameter
    }

    /**
     * Plain read with no index. It is the end counterpart of
     * requestMIDISongInformationTopPosition.
     */
    override fun requestMIDISongInformationEndPosition(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongInformationEndPosition,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes channel-set entry 1 with a fixed index of 1.
     */
    override fun setMIDISongTrackChannelSetIndex1(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 1u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongTrackChannelSet,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads one part's reverb depth with the part in the first index slot.
     */
    override fun requestReverbDepth(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.ReverbDepth,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMetronomeVolume writes it.
     */
    override fun requestMetronomeVolume(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MetronomeVolume,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes the off speed for one pedal and position. p2 is computed first, but the pedal target
     * still fills the first index slot, matching requestPedalOffSpeed.
     */
    override fun setPedalOffSpeed(
        value: Long,
        pedalAssign: ControllerType,
        pedalValue: TextAlignment
    ): List<UByte> {
        val p2 = SpPositionMapper.spPositionToTarget(pedalValue)
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalOffSpeed,
            p1,
            p2,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setAuxOutVolumeFix writes it.
     */
    override fun requestAuxOutVolumeFix(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.AuxOutVolumeFix,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMic3BandEQHighGain reads it.
     */
    override fun setMic3BandEQHighGain(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Mic3BandEQHighGain,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingVRMDamperResonance writes it.
     */
    override fun requestPianoSettingVRMDamperResonance(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingVRMDamperResonance,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestAutoSectionChangeMethod reads it.
     */
    override fun setAutoSectionChangeMethod(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.AutoSectionChangeMethod,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes channel-set entry 0 with a fixed index of 0.
     */
    override fun setMIDISongTrackChannelSetIndex0(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongTrackChannelSet,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Encodes the SSID as ISO-8859-1, like the password setter, so characters outside Latin-1
     * become '?' before MIDI7bitEncoder runs.
     */
    override fun setInfrastructureModeSSID(ssid: String): List<UByte> {
        val midiEncoder = MIDI7bitEncoder()
        val textBytes = ssid.toByteArray(Charsets.ISO_8859_1)
        val encodedBytes = midiEncoder.encode(textBytes.map { it.toUByte() })
        val stringValue = MidiValue.StringValue(encodedBytes)
        val parameter = builder.buildParameterChange(
            ParameterAddress.InfrastructureModeSSID,
            null,
            null,
            stringValue,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * The only setter here that passes ParameterValue.EmptyValue in both index slots instead of
     * null, so the builder receives an explicit empty value for each.
     */
    override fun setLidPosition(value: Long): List<UByte> {
        val empty = ParameterValue.EmptyValue
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.LidPosition,
            empty,
            empty,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestMIDISongPlayRecControlEx reads it.
     */
    override fun setMIDISongPlayRecControlEx(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongPlayRecControlEx,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestRhythmSyncStartSwitchOnOff reads it.
     */
    override fun setRhythmSyncStartSwitchOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.RhythmSyncStartSwitchOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads tempo at index 0, which is the same as requestTempoAt(0).
     */
    override fun requestTempo(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Tempo,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingVRMOnOff writes it.
     */
    override fun requestPianoSettingVRMOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingVRMOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestPedalTurnScore reads it.
     */
    override fun setPedalTurnScore(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalTurnScore,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads all key tunings for one index, with the index at width 4 to match
     * setEachKeyTuneAllKey.
     */
    override fun requestEachKeyTuneAllKey(index: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(4u, index.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.EachKeyTuneAllKey,
            p1,
            null
        )
        return parameter
    }

    /**
     * Sends every key's tuning in one message, in the same way as setEachKeyVolumeAllKey but with
     * width-3 elements. Keys sort as strings, so "9" comes after "10", and fractional numbers are
     * truncated by toLong.
     */
    override fun setEachKeyTuneAllKey(index: Long, dict: Map<String, Number>): List<UByte> {
        // values are sent in key order
        val data: Map<String, ULong> = dict.mapValues { it.value.toLong().toULong() }.toSortedMap()
        // Only the values travel, so a map missing a key shifts every later value one place
        // earlier in the array.
        val values = data.map { it.value }
        val p1 = ParameterValue.IntegerValue(4u, index.toULong())
        val root = MidiValue.IntegerArrayValue(3u, values)
        val parameter = builder.buildParameterChange(
            ParameterAddress.EachKeyTuneAllKey,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Part voice index is a width-2 value, with the part in the first index slot.
     */
    override fun setPartVoiceIndex(value: Long, part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val root = MidiValue.IntegerValue(2u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PartVoiceIndex,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Sent as a width-1 integer, while setRhythmStartStop takes a boolean.
     */
    override fun setStyleStartStop(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.StyleStartStop,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Sets one part's reverb depth as a width-1 value, with the part in the first index slot.
     */
    override fun setReverbDepth(value: Long, part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.ReverbDepth,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPedalTurnScore writes it.
     */
    override fun requestPedalTurnScore(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalTurnScore,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads touch select entry 1 with a fixed index of 1.
     */
    override fun requestKeyboardTouchSelectIndex1(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 1u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.KeyboardTouchSelect,
            p1,
            null
        )
        return parameter
    }

    /**
     * Writes EQ gain for one band, with band as the width-1 index and value as the width-1 value.
     */
    override fun setMasterEQGain(value: Long, band: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, band.toULong())
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MasterEQGain,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads split point entry 1 with a fixed index of 1.
     */
    override fun requestSplitPointIndex1(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 1u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SplitPoint,
            p1,
            null
        )
        return parameter
    }

    /**
     * Sets one part's volume as a width-1 value. The part slot is shared with requestVolume and
     * requestVolumeReset.
     */
    override fun setVolume(value: Long, part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Volume,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Delegates to the builder for one named address, in contrast to the all-parameters form.
     */
    override fun setParameterChangeNotifyValidity(command: ParameterAddress, on: Boolean): List<UByte> {
        return builder.buildSetParameterChangeNotifyValidity(command, on)
    }

    /**
     * Width-1 integer with no index. requestAutoSectionChangeTimming reads it.
     */
    override fun setAutoSectionChangeTimming(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.AutoSectionChangeTimming,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the A-B repeat setup with no index. setMIDIABRepeatSetup writes all five value slots.
     */
    override fun requestMIDIABRepeatSetup(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDIABRepeatSetup,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setChordDetectionAreaSoundOnOff writes it.
     */
    override fun requestChordDetectionAreaSoundOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.ChordDetectionAreaSoundOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingVRMReverbDepth writes it.
     */
    override fun requestPianoSettingVRMReverbDepth(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingVRMReverbDepth,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setStyleChangeBehaviorTempoReset writes it.
     */
    override fun requestStyleChangeBehaviorTempoReset(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.StyleChangeBehaviorTempoReset,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setVocalHarmonyLeadOutputLevel writes it.
     */
    override fun requestVocalHarmonyLeadOutputLevel(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.VocalHarmonyLeadOutputLevel,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestKeyboardOctave reads it.
     */
    override fun setKeyboardOctave(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.KeyboardOctave,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads one part's octave with the part in the first index slot.
     */
    override fun requestPartOctave(part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PartOctave,
            p1,
            null
        )
        return parameter
    }

    /**
     * Plain read of the offset measure. No setter for it appears in this class.
     */
    override fun requestMIDISongOffsetMeasure(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MIDISongOffsetMeasure,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMetronomeRhythmVolume writes it.
     */
    override fun requestMetronomeRhythmVolume(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MetronomeRhythmVolume,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMicNoiseGateThreshold writes it.
     */
    override fun requestMicNoiseGateThreshold(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MicNoiseGateThreshold,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of the section play status. No setter for it appears in this class.
     */
    override fun requestStyleSectionPlayStatus(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.StyleSectionPlayStatus,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setRhythmIntroOnOff writes it.
     */
    override fun requestRhythmIntroOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.RhythmIntroOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingVRMAliquoteResonance writes it.
     */
    override fun requestPianoSettingVRMAliquoteResonance(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingVRMAliquoteResonance,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setPianoSettingVRMDamperNoiseOnOff writes it.
     */
    override fun requestPianoSettingVRMDamperNoiseOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PianoSettingVRMDamperNoiseOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Sets one part's octave as a width-1 value, with the part in the first index slot as in
     * requestPartOctave.
     */
    override fun setPartOctave(value: Long, part: KeyboardPart): List<UByte> {
        val p1 = PartMapper.spPartToTarget(part)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PartOctave,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Sets one pedal's range. The controller target fills the first index slot and the range is a
     * width-1 value.
     */
    override fun setPedalRange(value: Long, pedalAssign: ControllerType): List<UByte> {
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalRange,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read of the model name. modelNamePatterns gives the patterns tied to this same
     * address.
     */
    override fun requestMusicalInstrumentModelName(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MusicalInstrumentModelName,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMicCompressorOnOff writes it.
     */
    override fun requestMicCompressorOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MicCompressorOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes a half-pedal point with the index fixed to a width-3 value of 256. The 512 variant
     * differs only in that number.
     */
    override fun setPedalHalfPedalPointTarget256(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(3u, 256u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalHalfPedalPoint,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestAutoSectionChangeSensitivity reads it.
     */
    override fun setAutoSectionChangeSensitivity(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.AutoSectionChangeSensitivity,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setRhythmSyncStartSwitchOnOff writes it.
     */
    override fun requestRhythmSyncStartSwitchOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.RhythmSyncStartSwitchOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes transpose entry 0 with a fixed index of 0.
     */
    override fun setTransposeIndex0(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Transpose,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestPianoSettingVRMDamperNoiseOnOff reads
     * it.
     */
    override fun setPianoSettingVRMDamperNoiseOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.PianoSettingVRMDamperNoiseOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setKeyboardOctave writes it.
     */
    override fun requestKeyboardOctave(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.KeyboardOctave,
            null,
            null
        )
        return parameter
    }

    /**
     * Sends the time signature as two width-1 values, first and then second, in the first two
     * value slots.
     */
    override fun setMetronomeTimeSignature(first: Long, second: Long): List<UByte> {
        val b1 = MidiValue.IntegerValue(1u, first.toULong())
        val b2 = MidiValue.IntegerValue(1u, second.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.MetronomeTimeSignature,
            null,
            null,
            b1,
            b2,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Selects a song by path. The text is encoded in the given charset, turned into UBytes, passed
     * through MIDI7bitEncoder and sent as a StringValue. There is no runCatching, so an exception
     * from the charset step propagates.
     */
    override fun setMIDISongSelect(path: String, encode: Charset): List<UByte> {
        val midiEncoder = MIDI7bitEncoder()
        val textBytes = path.toByteArray(encode)
        val ubyteList = textBytes.toList().map { it.toUByte() }
        val encodedBytes = midiEncoder.encode(ubyteList)
        val stringValue = MidiValue.StringValue(encodedBytes)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongSelect,
            null,
            null,
            stringValue,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setStyleSelect writes this address as encoded path text.
     */
    override fun requestStyleSelect(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.StyleSelect,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setStyleStartStop writes it as a width-1 integer.
     */
    override fun requestStyleStartStop(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.StyleStartStop,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestDependsOnMainVoice reads it.
     */
    override fun setDependsOnMainVoice(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.DependsOnMainVoice,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestTRSVolume reads it.
     */
    override fun setTRSVolume(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.TRSVolume,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes touch select entry 0, with the fixed index of 0 built inline in the builder call.
     */
    override fun setKeyboardTouchSelectIndex0(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.KeyboardTouchSelect,
            ParameterValue.IntegerValue(1u, 0u),
            null,
            root,
            null,
            null,
            null,
            null
        )

        return parameter
    }

    /**
     * Plain read with no index. setMicNoiseGateOnOff writes it.
     */
    override fun requestMicNoiseGateOnOff(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MicNoiseGateOnOff,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setAutoSectionChangeMethod writes it.
     */
    override fun requestAutoSectionChangeMethod(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.AutoSectionChangeMethod,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setMic3BandEQHighFrequency writes it.
     */
    override fun requestMic3BandEQHighFrequency(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Mic3BandEQHighFrequency,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads pedal-part on/off with the pedal target first and the part second, the layout
     * setPedalPartOnOff writes. The parameter list order (part, then pedal) is the reverse.
     */
    override fun requestPedalPartOnOff(part: KeyboardPart, pedalAssign: ControllerType): List<UByte> {
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val p2 = PartMapper.spPartToTarget(part)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.PedalPartOnOff,
            p1,
            p2
        )
        return parameter
    }

    /**
     * Plain read with no index. setMic3BandEQMidFrequency writes it.
     */
    override fun requestMic3BandEQMidFrequency(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.Mic3BandEQMidFrequency,
            null,
            null
        )
        return parameter
    }

    /**
     * Writes transpose entry 2 with a fixed index of 2.
     */
    override fun setTransposeIndex2(value: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 2u)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.Transpose,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads split point entry 0 with a fixed index of 0.
     */
    override fun requestSplitPointIndex0(): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, 0u)
        val parameter = builder.buildParameterRequest(
            ParameterAddress.SplitPoint,
            p1,
            null
        )
        return parameter
    }

    /**
     * Width-1 integer with no index. requestSoundBoostType reads it.
     */
    override fun setSoundBoostType(value: Long): List<UByte> {
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.SoundBoostType,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestMIDISongTrackChannelAutoSet reads it.
     */
    override fun setMIDISongTrackChannelAutoSet(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongTrackChannelAutoSet,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Boolean sent as a BooleanValue with no index. requestMIDISongGuideOnOff reads it.
     */
    override fun setMIDISongGuideOnOff(on: Boolean): List<UByte> {
        val root = MidiValue.BooleanValue(on)
        val parameter = builder.buildParameterChange(
            ParameterAddress.MIDISongGuideOnOff,
            null,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Plain read with no index. setAuxPedalPolarity writes it.
     */
    override fun requestAuxPedalPolarity(): List<UByte> {
        val parameter = builder.buildParameterRequest(
            ParameterAddress.AuxPedalPolarity,
            null,
            null
        )
        return parameter
    }

    /**
     * Reads the EQ frequency of the given band, with band as a width-1 index.
     */
    override fun requestMasterEQFrequency(band: Long): List<UByte> {
        val p1 = ParameterValue.IntegerValue(1u, band.toULong())
        val parameter = builder.buildParameterRequest(
            ParameterAddress.MasterEQFrequency,
            p1,
            null
        )
        return parameter
    }

    /**
     * Sets one pedal's depth. The controller target fills the first index slot and the depth is a
     * width-1 value.
     */
    override fun setPedalDepth(value: Long, pedalAssign: ControllerType): List<UByte> {
        val p1 = ParameterCommands.toRequestTarget(pedalAssign)
        val root = MidiValue.IntegerValue(1u, value.toULong())
        val parameter = builder.buildParameterChange(
            ParameterAddress.PedalDepth,
            p1,
            null,
            root,
            null,
            null,
            null,
            null
        )
        return parameter
    }

    /**
     * Collects one pattern for each ParameterTable entry whose command is the model-name address,
     * in table order. No match gives an empty list and several matches give several patterns, each
     * the result of toParameterChange on its entry.
     */
    override fun modelNamePatterns(): List<SpcMessagePattern> =
        ParameterTable.parameters
            .filter { it.command == ParameterAddress.MusicalInstrumentModelName }
            .map { it.toParameterChange() }

    /**
     * The voice number is sent with width 4u, as the instrument reports it.
     */
    override fun setPartVoiceNumber(value: Long, part: KeyboardPart): List<UByte> =
        builder.buildParameterChange(
            ParameterAddress.PartVoiceNumber,
            PartMapper.spPartToTarget(part),
            null,
            MidiValue.IntegerValue(4u, value.toULong()),
            null,
            null,
            null,
            null
        )
}

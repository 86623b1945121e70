package app.converter

import app.codec.HalfStepCodec
import app.codec.Shift16384Codec
import app.codec.ShiftBy64Adapter
import app.codec.ShiftBy64Mapper
import app.entity.CenterFrequency
import app.holder.ValueHolder
import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterChangeMatchResult
import parameter.ParameterType
import app.midi.parameter.PartMapper
import app.settings7.Direction
import app.settings7.KeyFollowMode
import app.settings7.MidiNote
import app.settings7.SwitchMode
import app.settings7.TonePreset
import app.song.MidiInputChannel
import app.ralrerix.LampTiming
import app.state.KeyboardPart
import app.state.PartAndLong
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.fromMIDIValue
import com.dalratix.sp_front.core.error.LogicErrors

class ParameterController {

    // Off has no MIDIChannel of its own, so it is matched by its number.
    private val MidiChannelLookup = fun(l: ULong): MidiInputChannel {
        // A number with no matching MIDIChannel falls through to the Off check, and any other
        // unmatched number is a logic error rather than a default channel.
        val channel = MIDIChannel.fromOneBasedValue(l.toLong())
        if (channel == null) {
            if (l == MidiInputChannel.Off.oneBasedNumber.toULong()) {
                return MidiInputChannel.Off
            } else {
                throw LogicErrors.createLogicError("想定しているMIDIChannelデータが取得できませんでした")
            }
        } else {
            return MidiInputChannel.factory.fromMidiChannel(channel)
        }
    }

    /**
     * This follows the same rule as MidiChannelLookup. Only Off's own number is accepted when no
     * MIDIChannel matches.
     */
    private val MidiChannelLookup2 = fun(l: ULong): MidiInputChannel {
        val channel = MIDIChannel.fromOneBasedValue(l.toLong())
        if (channel == null) {
            if (l == MidiInputChannel.Off.oneBasedNumber.toULong()) {
                return MidiInputChannel.Off
            } else {
                throw LogicErrors.createLogicError("想定しているMIDIChannelデータが取得できませんでした")
            }
        } else {
            return MidiInputChannel.factory.fromMidiChannel(channel)
        }
    }

    private val midiNoteConverter = fun(value: ULong): MidiNote  {
        // The `!!` means an unknown code throws NullPointerException here, not the LogicError that
        // the extractors raise.
        return MidiNote.fromValue(value)!!
    }

    private val midiNoteConverter2 = fun(value: ULong): MidiNote  {
        return MidiNote.fromValue(value)!!
    }

    private val tonePresetConverter =  fun (value: ULong): TonePreset {
        return TonePreset.fromValue(value)!!
    }

    private val switchModeConverter = fun (value: ULong): SwitchMode {
        return SwitchMode.fromValue(value)!!
    }

    private val switchModeConverter2 = fun (value: ULong): SwitchMode {
        return SwitchMode.fromValue(value)!!
    }

    private val keyFollowModeConverter = fun (value: ULong): KeyFollowMode {
        return KeyFollowMode.fromValue(value)!!
    }

    private val centerFrequencyConverter = fun (value: ULong): CenterFrequency {
        return CenterFrequency.fromCode(value)!!
    }

    private val directionConverter = fun (value: ULong): Direction {
        return Direction.fromCode(value)!!
    }

    private val lampTimingConverter = fun (value: ULong) : LampTiming {
        return LampTiming.factory.fromLong(value)!!
    }

    private val booleanExtractor = fun (it: ParameterChangeMatchResult): Boolean {
        // Only a BooleanValue is accepted. Any other MidiValue kind is a logic error rather than
        // being read as false.
        return if (it.firstData is MidiValue.BooleanValue) {
            (it.firstData as MidiValue.BooleanValue).boolValue
        } else {
            throw LogicErrors.createLogicError("想定しているBoolデータが取得できませんでした")
        }
    }

    private val ulongExtractor = fun (it: ParameterChangeMatchResult): ULong {
        // The raw ULong is returned unchanged, and no range check is made here.
        return if (it.firstData is MidiValue.IntegerValue) {
            (it.firstData as MidiValue.IntegerValue).value
        } else {
            throw LogicErrors.createLogicError("想定しているUIntデータが取得できませんでした")
        }
    }

    private val longExtractor = fun (it: ParameterChangeMatchResult): Long {
        // toLong reinterprets the bits, so a value above Long.MAX_VALUE comes out negative instead
        // of failing.
        return if (it.firstData is MidiValue.IntegerValue) {
            (it.firstData as MidiValue.IntegerValue).value.toLong()
        } else {
            throw LogicErrors.createLogicError("想定しているUIntデータが取得できませんでした")
        }
    }

    private val identityConverter = fun (value: ULong): Long {
        // 127u becomes 127. Values above Long.MAX_VALUE wrap to negative numbers, and the same
        // holds for the other identity converters.
        return value.toLong()
    }

    private val identityConverter2 = fun (value: ULong): Long {
        return value.toLong()
    }

    private val identityConverter3 = fun (value: ULong): Long {
        return value.toLong()
    }

    private val identityConverter4 = fun (value: ULong): Long {
        return value.toLong()
    }

    private val identityConverter5 = fun (value: ULong): Long {
        return value.toLong()
    }

    private val identityConverter6 = fun (value: ULong): Long {
        return value.toLong()
    }

    private val doubleValueConverter = fun (value: ULong): Double {
        return HalfStepCodec.decode(value)
    }

    private val longValueConverter = fun (value: ULong): Long {
        return Shift16384Codec.decode(value)
    }

    private val longValueConverter2 = fun (value: ULong): Long {
        return Shift16384Codec.decode(value)
    }

    private val doubleValueConverter2 = fun (value: ULong): Double {
        return HalfStepCodec.decode(value)
    }

    private val shiftBy64ValueConverter = fun (value: ULong): Long {
        return ShiftBy64Mapper.decode(value)
    }

    private val shiftBy64ValueConverter2 = fun (value: ULong): Long {
        return ShiftBy64Adapter.decode(value)
    }

    /**
     * toUByte keeps only the low 8 bits, so each of the three values must already fit 0..255. For
     * example, 300 becomes 44 with no error.
     */
    private val uniqueChordConverter = fun (it: UIntTriple): ValueHolder {
        return ValueHolder(
            UniqueChord.fromMIDIValue(
                (it.first).toUByte(),
                (it.second).toUByte(),
                (it.third).toUByte()
            )
        )
    }

    private val uIntPairExtractor = fun (it: ParameterChangeMatchResult): UIntPair {
        // Both slots must hold an IntegerValue. If either one does not, the whole pair fails, and
        // first and second keep their order in the UIntPair.
        return if (it.firstData is MidiValue.IntegerValue &&
            it.secondData is MidiValue.IntegerValue
        ) {
            UIntPair((it.firstData as MidiValue.IntegerValue).value, (it.secondData as MidiValue.IntegerValue).value)
        } else {
            throw LogicErrors.createLogicError("想定しているUIntデータが取得できませんでした")
        }
    }

    private val dataPairExtractor = fun (it: TargetedUInt): PartAndLong {

        // The target is resolved against KeyboardPart.Parts only, and the value is carried over
        // unchanged.
        return PartAndLong(
            PartMapper.spPartFromId(KeyboardPart.Parts, it.target),
            it.value
        )
    }

    private val isBinauralOnOffSetting = fun (it: ParameterChangeMatchResult): Boolean {
        // These predicates look only at parameterId and never touch the data. This lets them pick
        // a result before an extractor that may throw is run.
        return it.parameterId == ParameterType.BinauralOnOffSetting
    }

    private val isMicInputLevel = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.MicInputLevel
    }

    private val isChordControl = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.ChordControl
    }

    private val isMidiSongTrackChannelSet = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.MIDISongTrackChannelSet
    }

    private val isReverbType = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.ReverbType
    }

    private val isSplitPoint = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.SplitPoint
    }

    private val isVocalHarmonyHarmonyOnOff = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.VocalHarmonyHarmonyOnOff
    }

    private val isPianoSettingDamperResonanceOnOff = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.PianoSettingDamperResonanceOnOff
    }

    private val isMidiSongGuideOnOff = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.MIDISongGuideOnOff
    }

    private val isPan = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.Pan
    }

    private val isRhythmBassOnOff = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.RhythmBassOnOff
    }

    private val isStyleSelect = fun (it: ParameterChangeMatchResult): Boolean {
        return it.parameterId == ParameterType.StyleSelect
    }
}

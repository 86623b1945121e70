package app.converter

import app.codec.LevelLookup
import app.codec.ShiftBy64Decoder
import app.codec.ShiftBy64Translator
import io.reactivex.disposables.Disposable
import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.midi.parameter.ParameterValue
import app.midi.parameter.spPartFromId
import app.rx.function.BinaryFunction
import app.rx.function.ThrowingConsumer
import app.rx.function.ThrowingFunction
import app.rx.function.ThrowingPredicate
import app.settings7.BellVoice
import app.settings7.Direction2
import app.settings7.FingerMode
import app.settings7.Language
import app.settings7.LockMode
import app.settings7.MidiNote
import app.settings7.Region
import app.settings7.SongPlayCountMode
import app.settings7.SongSection
import app.settings7.TransportState2
import app.settings7.VariableFixMode
import app.ralrerix.NoteDivision
import app.state.BeatValue
import app.state.CharsetType
import app.state.KeyboardPart
import app.state.PartAndBool
import app.state.PartAndLong
import app.state.SpcModeVersion
import com.dalratix.sp_front.core.error.LogicErrors

class ParameterController {
    /**
     * These filters compare only the command address. Target and data are not checked, so every
     * part and every value for that address passes.
     */
    object FingeringTypeFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.FingeringType
        }
    }

    object MidiSongPlayCountFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.MIDISongPlayCountInStatus
        }
    }

    object RhythmEndingFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.RhythmEndingOnOff
        }
    }

    object StyleSectionStatusFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.StyleSectionPlayStatus
        }
    }

    /**
     * Passes a result when its first target is empty or equals target exactly. Other targets are
     * rejected.
     */
    class TargetIntegerFilter(private val target: Long) : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            // An empty target matches every value; an integer target must equal the expected one.
            return when (value.firstTarget) {
                ParameterValue.EmptyValue -> true
                is ParameterValue.IntegerValue -> target == (value.firstTarget as ParameterValue.IntegerValue).value
            }
        }
    }

    object ULongToLongPassMapper : ThrowingFunction<ULong, Long> {
        override fun apply(value: ULong): Long {
            // toLong reinterprets the bits, so values above Long.MAX_VALUE come out negative;
            // ULong.MAX_VALUE becomes -1. The numbered copies below convert the same way.
            return value.toLong()
        }
    }

    object ULongToLongPassMapper2 : ThrowingFunction<ULong, Long> {
        override fun apply(value: ULong): Long {
            return value.toLong()
        }
    }

    object ULongToLongPassMapper3 : ThrowingFunction<ULong, Long> {
        override fun apply(value: ULong): Long {
            return value.toLong()
        }
    }

    object ULongToLongPassMapper4 : ThrowingFunction<ULong, Long> {
        override fun apply(value: ULong): Long {
            return value.toLong()
        }
    }

    object ULongToPercentFloatMapper : ThrowingFunction<ULong, Float> {
        override fun apply(value: ULong): Float {
            // The raw value is read as hundredths, so 150 becomes 1.5f. Float holds whole numbers
            // exactly only up to 2^24, so larger inputs may lose precision.
            return value.toFloat() / 100f
        }
    }

    object PartOnOffFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.PartOnOff
        }
    }

    object PartOctaveFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.PartOctave
        }
    }

    object RhythmStartStopFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.RhythmStartStop
        }
    }

    object RhythmIntroFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.RhythmIntroOnOff
        }
    }

    object RhythmSyncStartFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.RhythmSyncStartOnOff
        }
    }

    object IntelligentAcousticDepthFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.IntelligentAcousticControlDepth
        }
    }

    object MidiSongPlayRecControlFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.MIDISongPlayRecControl
        }
    }

    object MidiSongPlayRecControlExFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.MIDISongPlayRecControlEx
        }
    }

    object FlexibleStyleDynamicsFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.FlexibleStyleDynamics
        }
    }

    /**
     * This filter matches the same address as StyleSectionStatusFilter, so either one selects the
     * same results.
     */
    object StyleSectionStatusFilter2 : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.StyleSectionPlayStatus
        }
    }

    object SongSectionMapper : ThrowingFunction<ULong, SongSection> {
        override fun apply(value: ULong): SongSection {
            // The !! turns an unrecognised code into a NullPointerException, so an unknown value
            // ends the stream instead of mapping to a default. The enum mappers below follow the
            // same rule.
            return SongSection.fromCode(value.toLong())!!
        }
    }

    object TransportState2Mapper : ThrowingFunction<ULong, TransportState2> {
        override fun apply(value: ULong): TransportState2 {
            return TransportState2.fromCode(value.toLong())!!
        }
    }

    object SongSectionMapper2 : ThrowingFunction<ULong, SongSection> {
        override fun apply(value: ULong): SongSection {
            return SongSection.fromCode(value.toLong())!!
        }
    }

    object RegionMapper : ThrowingFunction<ULong, Region> {
        override fun apply(value: ULong): Region {
            return Region.fromCode(value.toLong())!!
        }
    }

    object BeatValueMapper : ThrowingFunction<ULong, BeatValue> {
        override fun apply(value: ULong): BeatValue {
            return BeatValue.fromValue(value.toLong())!!
        }
    }

    object VariableFixModeMapper : ThrowingFunction<ULong, VariableFixMode> {
        override fun apply(value: ULong): VariableFixMode {
            return VariableFixMode.fromCode(value.toLong())!!
        }
    }

    object SongPlayCountModeMapper : ThrowingFunction<ULong, SongPlayCountMode> {
        override fun apply(value: ULong): SongPlayCountMode {
            return SongPlayCountMode.fromValue(value.toLong())!!
        }
    }

    object LanguageMapper : ThrowingFunction<ULong, Language> {
        override fun apply(value: ULong): Language {
            return Language.fromValue(value.toLong())!!
        }
    }

    object BellVoiceMapper : ThrowingFunction<ULong, BellVoice> {
        override fun apply(value: ULong): BellVoice {
            return BellVoice.fromValue(value.toLong())!!
        }
    }

    object MidiNoteMapper : ThrowingFunction<ULong, MidiNote> {
        override fun apply(value: ULong): MidiNote {
            return MidiNote.fromValue(value.toLong())!!
        }
    }

    object Direction2Mapper : ThrowingFunction<ULong, Direction2> {
        override fun apply(value: ULong): Direction2 {
            return Direction2.fromValue(value.toLong())!!
        }
    }

    object LockModeMapper : ThrowingFunction<ULong, LockMode> {
        override fun apply(value: ULong): LockMode {
            return LockMode.fromValue(value.toLong())!!
        }
    }

    object NoteDivisionMapper : ThrowingFunction<ULong, NoteDivision> {
        override fun apply(value: ULong): NoteDivision {
            return NoteDivision.fromValue(value.toLong())!!
        }
    }

    object FingerModeMapper : ThrowingFunction<ULong, FingerMode> {
        override fun apply(value: ULong): FingerMode {
            return FingerMode.fromCode(value.toLong())!!
        }
    }

    object ULongToLongMapper : ThrowingFunction<ULong, Long> {
        override fun apply(value: ULong): Long {
            return value.toLong()
        }
    }

    object ULongToLongMapper2 : ThrowingFunction<ULong, Long> {
        override fun apply(value: ULong): Long {
            return value.toLong()
        }
    }

    object ULongToLongViaFormatMapper : ThrowingFunction<ULong, Long> {
        override fun apply(value: ULong): Long {
            // The value is converted to Long first and then handed to ShiftBy64Translator, so
            // inputs above Long.MAX_VALUE arrive there as negative numbers.
            return ShiftBy64Translator.translate(value.toLong())
        }
    }

    object ULongToDoubleMapper : ThrowingFunction<ULong, Double> {
        override fun apply(value: ULong): Double {
            // The level comes from LevelLookup rather than from arithmetic on the raw value.
            return LevelLookup.toLevel(value.toLong())
        }
    }

    object StringToSpcModeVersionMapper : ThrowingFunction<String, SpcModeVersion> {
        override fun apply(value: String): SpcModeVersion {
            // There is no !! here, so whatever SpcModeVersion.fromString does with an unknown
            // string is passed on unchanged.
            return SpcModeVersion.fromString(value)
        }
    }

    object BooleanDataExtractor : ThrowingFunction<ParameterChangeMatchResult, Boolean> {
        override fun apply(value: ParameterChangeMatchResult): Boolean {
            // Anything other than boolean data is reported as a logic error instead of being read
            // as false, so a mismatched address fails the stream loudly.
            if (value.firstData !is MidiValue.BooleanValue) {
                throw LogicErrors.createLogicError("想定しているBoolデータが取得できませんでした")
            }
            return (value.firstData as MidiValue.BooleanValue).boolValue
        }
    }

    object TimedValuePairMapper : ThrowingFunction<TargetedUInt, PartAndLong> {
        override fun apply(value: TargetedUInt): PartAndLong {
            // The target id is turned into a keyboard part and the value is passed on unchanged,
            // apart from the signed reinterpretation of toLong.
            return PartAndLong(
                KeyboardPart.spPartFromId(value.target),
                value.value.toLong()
            )
        }
    }

    object TimedValueAttributeMapper : ThrowingFunction<TargetedBool, PartAndBool> {
        override fun apply(value: TargetedBool): PartAndBool {
            return PartAndBool(
                KeyboardPart.spPartFromId(value.target),
                value.value
            )
        }
    }

    object TimedValueNumberMapper : ThrowingFunction<TargetedUInt, PartAndLong> {
        override fun apply(value: TargetedUInt): PartAndLong {
            // Unlike TimedValuePairMapper, the raw value goes through ShiftBy64Decoder before it
            // is stored, so the two mappers are not interchangeable for the same parameter.
            return PartAndLong(
                KeyboardPart.spPartFromId(value.target),
                ShiftBy64Decoder.decode(value.value)
            )
        }
    }

    /**
     * Keeps the match result and the charset together in argument order, with the result first and
     * the charset second.
     */
    object MessageValuePairer : BinaryFunction<ParameterChangeMatchResult, CharsetType, Pair<ParameterChangeMatchResult, CharsetType>> {
        override fun combine(
            t1: ParameterChangeMatchResult,
            t2: CharsetType
        ): Pair<ParameterChangeMatchResult, CharsetType> {
            return Pair(t1, t2)
        }
    }

    class LoadingFlagSuccessHandler(private val controller: ParameterController) : ThrowingConsumer<Disposable> {
        override fun accept(value: Disposable) {
            // The flag is written while holding the controller's lock, so any reader that takes
            // the same lock sees either the old or the new value, never a partial update.
            controller.lock.lock()
            controller.sendInProgress = true
            controller.lock.unlock()
        }
    }

    class LoadingFlagErrorHandler(private val controller: ParameterController) : ThrowingConsumer<Throwable> {
        override fun accept(value: Throwable) {
            // The error path clears the flag that the subscribe path set, so a failed send does
            // not leave sendInProgress stuck at true.
            controller.lock.lock()
            controller.sendInProgress = false
            controller.lock.unlock()
        }
    }
}

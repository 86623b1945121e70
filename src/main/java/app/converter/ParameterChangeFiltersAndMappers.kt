/*
 * Holds stateless singleton filters and mappers for parameter-change results. Each filter accepts
 * a ParameterChangeMatchResult only when its command equals one fixed ParameterAddress. Each
 * mapper turns either a raw ULong or a match result into a typed value. ULong mappers either
 * convert straight to Long, pass the value through a shift codec, or look it up in a table where
 * `!!` turns an unknown code into an exception. Result-based mappers read the targets, treating an
 * empty target as 0, and require firstData to be a Boolean or String value, otherwise they throw a
 * logic error. No mapper keeps state, so calls need no particular order.
 */
package app.converter

import app.converter.ParameterController.TargetedUInt
import app.converter.ParameterController.TargetedBool
import app.converter.ParameterController.TargetedString
import app.codec.ShiftBy64Decoder
import app.codec.ShiftBy64Translator
import app.codec.ShiftRangeCodec
import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.midi.parameter.ParameterValue
import app.midi.parameter.PartMapper
import app.rx.function.ThrowingFunction
import app.rx.function.ThrowingPredicate
import app.settings7.Channel
import app.settings7.Hardness
import app.settings7.NoteName2
import app.settings7.PlayState
import app.settings7.SongSection
import app.settings7.TransportState
import app.settings7.WifiSecurity
import app.state.CharsetType
import app.state.KeyboardPart
import app.state.PartAndLong
import app.state.SPCModeVersion as SpcModeVersion
import com.dalratix.sp_front.core.error.LogicErrors

//<editor-fold desc="親">
// Parameterをそのまま受け取る系

/**
 * スタイルスタート/ストップ用。
 */
object StyleStartStopFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    /**
     * Only the command is compared. Targets and data are not inspected, so every target of this
     * command passes.
     */
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.StyleStartStop
}

/**
 * MIDIソングクイックスタート用。
 */
object MIDISongQuickStartFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.MIDISongQuickStart
}

/**
 * MIDIソングセレクト用。
 */
object MIDISongSelectFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.MIDISongSelect
}

/**
 * スタイルシンクスタート用。
 */
object StyleSyncStartFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.StyleSyncStartOnOff
}

/**
 * INTEL.ACOUST. CONTROL 用。
 */
object IntelligentAcousticControlFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.IntelligentAcousticControlOnOff
}

/**
 * SPCモード用。
 */
object SPCModeFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.SPCModeOnOff
}
//</editor-fold>


//<editor-fold desc="セグメント依存">
/**
 * 鍵盤の位置。
 */
object KeyPositionFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.KeyPosition
}

/**
 * テンポ決め用。
 */
object TempoFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.Tempo
}
//</editor-fold>


//<editor-fold desc="音声">
/**
 * ペダルアクション用。
 */
object PedalActionFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.PedalAction
}

/**
 * 音色パートの番号。
 */
object PartVoiceNumberFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.PartVoiceNumber
}

/**
 * リズムタイプ用。
 */
object RhythmTypeFilter: ThrowingPredicate<ParameterChangeMatchResult> {
    override fun test(value: ParameterChangeMatchResult)
        = value.command == ParameterAddress.RhythmType
}
//</editor-fold>


// Parameterの要素を取り出した後の変換用

//<editor-fold desc="セグメント依存">
object StringPairMapper: ThrowingFunction<Pair<ParameterChangeMatchResult, CharsetType>, TargetedString> {
    /**
     * Pairs the decoded text with the first target, so a caller gets both where the string belongs
     * and its content from one value.
     */
    override fun apply(t: Pair<ParameterChangeMatchResult, CharsetType>): TargetedString {
        // ターゲットが無い場合は 0 として扱う
        val target = when (t.first.firstTarget) {
            // This `when` is used as an expression with no else branch, so it compiles only if
            // these two cases cover every ParameterValue. An empty target and a real target of 0
            // give the same 0uL.
            ParameterValue.EmptyValue -> 0uL
            is ParameterValue.IntegerValue -> (t.first.firstTarget as ParameterValue.IntegerValue).value
        }
        // StringDecoder throws when the data is not a string value, and that error passes straight
        // out of this mapper.
        return TargetedString(
            target,
            StringDecoder.apply(t)
        )
    }
}
//</editor-fold>


//<editor-fold desc="スコア">
object StartFlagMapper: ThrowingFunction<ULong, Boolean> {
    /**
     * Returns true only for PlayState.Start. A code ToneIdMapper cannot resolve throws instead of
     * returning false.
     */
    override fun apply(t: ULong) = ToneIdMapper.apply(t) == PlayState.Start
}
object TrackIdMapper: ThrowingFunction<ULong, Long> {
    /**
     * ULong.toLong keeps the same bits, so inputs above Long.MAX_VALUE come out negative; for
     * example, 2^63 becomes Long.MIN_VALUE. The same holds for every plain toLong mapper here.
     */
    override fun apply(t: ULong) = t.toLong()
}
//</editor-fold>


//<editor-fold desc="音声">
object VolumeMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object SequenceIdMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object ToneIdMapper: ThrowingFunction<ULong, PlayState> {
    /**
     * If fromValue yields null for a code, `!!` throws a NullPointerException rather than mapping
     * it to a default state.
     */
    override fun apply(t: ULong) = PlayState.fromValue(t.toLong())!!
}


object PartIdMapper: ThrowingFunction<ULong, WifiSecurity> {
    override fun apply(t: ULong) = WifiSecurity.fromCode(t.toLong())!!
}
object TimestampMapper: ThrowingFunction<ULong, Long> {
    /**
     * The value is first converted to a signed Long, and only then passed to the codec. The codec
     * therefore sees the bit-reinterpreted value for very large inputs.
     */
    override fun apply(t: ULong) = ShiftBy64Translator.unshift(t.toLong())
}
object ModeIdMapper: ThrowingFunction<ULong, NoteName2> {
    override fun apply(t: ULong) = NoteName2.fromValue(t.toLong())!!
}
object TypeIdMapper: ThrowingFunction<ULong, Channel> {
    /**
     * As with the other table lookups, an unmatched number fails through `!!` instead of returning
     * null.
     */
    override fun apply(t: ULong) = Channel.findByNumber(t.toLong())!!
}
object ScaledIdMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = ShiftBy64Decoder.unshift(t.toLong())
}
object FrequencyMapper: ThrowingFunction<ULong, Long> {
    /**
     * Unlike the two mappers above, this calls shift rather than unshift on its codec.
     */
    override fun apply(t: ULong) = ShiftRangeCodec.shift(t.toLong())
}
object NoteMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object PitchMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object DurationMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object VelocityMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object ClockMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object ParameterIdMapper: ThrowingFunction<ULong, TransportState> {
    override fun apply(t: ULong) = TransportState.fromValue(t.toLong())!!
}
object ChannelMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object ControlMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object TickMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
object PartAndLongMapper: ThrowingFunction<TargetedUInt, PartAndLong> {
    /**
     * The target selects the part within KeyboardPart.Parts through PartMapper, and the value is
     * widened to Long unchanged.
     */
    override fun apply(t: TargetedUInt)
        = PartAndLong(PartMapper.spPartFromId(KeyboardPart.Parts, t.target), t.value.toLong())
}
object IntegerBoolPairMapper: ThrowingFunction<ParameterChangeMatchResult, TargetedBool> {
    override fun apply(t: ParameterChangeMatchResult): TargetedBool {
        // ターゲットが無い場合は 0 として扱う
        val target = when (t.firstTarget) {
            // Same empty-as-zero rule as StringPairMapper, so an absent target addresses target 0.
            ParameterValue.EmptyValue -> 0uL
            is ParameterValue.IntegerValue -> (t.firstTarget as ParameterValue.IntegerValue).value
        }
        val d = t.firstData
        // The smart cast on the local `d` makes boolValue readable. Any other MidiValue kind,
        // including a missing one, goes to the error branch.
        if (d is MidiValue.BooleanValue) {
            return TargetedBool(target, d.boolValue)
        } else {
            // Throws instead of defaulting to false, so a command wired to the wrong data kind
            // shows up as an error and not as a silent off value.
            throw LogicErrors.createLogicError("想定しているBoolデータが取得できませんでした")
        }
    }
}
object OffsetMapper: ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong) = t.toLong()
}
/**
 * Returns (first target, second target, flag). For example, targets 3 and empty with data true
 * give (3uL, 0uL, true).
 */
object RangeFlagMapper: ThrowingFunction<ParameterChangeMatchResult, Triple<ULong, ULong, Boolean>> {
    override fun apply(t: ParameterChangeMatchResult): Triple<ULong, ULong, Boolean> {
        // Binding the subject with `val target` lets each branch use the smart-cast value
        // directly, without a second cast.
        val first = when (val target = t.firstTarget) {
            ParameterValue.EmptyValue -> 0uL
            is ParameterValue.IntegerValue -> target.value
        }
        val second = when (val target = t.secondTarget) {
            ParameterValue.EmptyValue -> 0uL
            is ParameterValue.IntegerValue -> target.value
        }
        val d = t.firstData
        if (d is MidiValue.BooleanValue) {
            return Triple(
                first,
                second,
                d.boolValue
            )
        } else {
            // Both targets are read before the data check, but only the data kind can make this
            // mapper throw.
            throw LogicErrors.createLogicError("想定しているBoolデータが取得できませんでした")
        }
    }
}
//</editor-fold>


object StatusIdMapper: ThrowingFunction<ULong, Hardness> {
    /**
     * Unknown codes throw through `!!`, the same way SongSectionMapper below does.
     */
    override fun apply(t: ULong) = Hardness.findByCode(t.toLong())!!
}
object SongSectionMapper: ThrowingFunction<ULong, SongSection> {
    override fun apply(t: ULong) = SongSection.fromCode(t.toLong())!!
}


// String系統の処理

object StringToStatusMapper: ThrowingFunction<String, SpcModeVersion> {
    /**
     * How an unparseable string is handled depends entirely on SpcModeVersion.parse, because this
     * mapper adds no check of its own.
     */
    override fun apply(t: String)
        = SpcModeVersion.parse(t)
}

object StringDecoder: ThrowingFunction<Pair<ParameterChangeMatchResult, CharsetType>, String> {
    override fun apply(t: Pair<ParameterChangeMatchResult, CharsetType>): String {
        val pair = t
        // A safe cast followed by the Elvis operator turns any non-string data into the logic
        // error.
        val data = pair.first.firstData as? MidiValue.StringValue
            ?: throw LogicErrors.createLogicError("想定しているStringデータが取得できませんでした")
        // Each element is narrowed with toByte before the bytes are decoded.
        val bytes = data.data.map { it.toByte() }.toByteArray()
        // The charset comes from the second half of the pair. Decoding through String with a
        // Charset replaces malformed byte sequences with replacement characters rather than
        // throwing.
        return bytes.toString(pair.second.charset)
    }
}

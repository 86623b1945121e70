package app.converter

import app.codec.HalfStepCodec
import app.codec.ShiftBy64Encoder
import app.holder.ValueHolder
import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.midi.parameter.PartMapper
import app.settings7.FingerMode
import app.song.ABRepeatRange
import app.state.KeyboardPart
import app.state.PartAndLong
import app.state.SelectionTarget
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.core.error.LogicErrors
import java.util.Optional

class ParameterController {
    companion object {
        object PositionRangeMapper :
            Function<ParameterChangeMatchResult, Optional<ABRepeatRange>> {
            @Throws(LogicError::class)
            override fun apply(t: ParameterChangeMatchResult): Optional<ABRepeatRange> {
                val first = t.firstData
                val second = t.secondData
                val third = t.thirdData
                val fourth = t.fourthData
                val fifth = t.fifthData
                // All five fields must be integers; any other value kind is a logic error, even
                // when the first value is zero and no range would be built.
                if (first is MidiValue.IntegerValue && second is MidiValue.IntegerValue && third is MidiValue.IntegerValue && fourth is MidiValue.IntegerValue && fifth is MidiValue.IntegerValue) {
                    // A zero first value means no range is set
                    if (first.value > 0u) {
                        // The second and third values give the start point, the fourth and fifth
                        // the end, both counted from one.
                        val aMusicalPosition =
                            MusicalPosition.fromOneBased(second.value, third.value.toDouble())
                        val aMusicalPosition2 =
                            MusicalPosition.fromOneBased(fourth.value, fifth.value.toDouble())
                        return Optional.of(
                            ABRepeatRange.factory.create(
                                aMusicalPosition, aMusicalPosition2
                            )
                        )
                    }
                    // Reached only for a first value of zero, since an unsigned value cannot be
                    // below zero.
                    return Optional.empty()
                } else {
                    throw LogicErrors.createLogicError("想定しているUIntデータが取得できませんでした")
                }
            }
        }
        object MetronomeVolumePredicate :
            Predicate<ParameterChangeMatchResult> {
            override fun test(t: ParameterChangeMatchResult): Boolean {
                return t.command == ParameterAddress.MetronomeVolume
            }
        }
        object ULongToLongMapper3 : Function<ULong, Long> {
            override fun apply(t: ULong): Long {
                // Values above Long.MAX_VALUE wrap to negative, e.g. ULong.MAX_VALUE becomes -1.
                return t.toLong()
            }
        }
        object OptionalPositionMapper :
            Function<UIntPair, ValueHolder<MusicalPosition?>> {
            override fun apply(t: UIntPair): ValueHolder<MusicalPosition?> {
                // Either part being zero yields a holder of null instead of a position;
                // PositionMapper below has no such check.
                if (t.first != 0uL && t.second != 0uL) {
                    return ValueHolder(
                        MusicalPosition.fromOneBased(
                            t.first,
                            t.second.toDouble()
                        )
                    )
                } else {
                    return ValueHolder(null)
                }
            }
        }
        object VolumePredicate :
            Predicate<ParameterChangeMatchResult> {
            override fun test(t: ParameterChangeMatchResult): Boolean {
                return t.command == ParameterAddress.Volume
            }
        }
        object ParameterValueMapper : Function<ULong, FingerMode> {
            override fun apply(t: ULong): FingerMode {
                // A value with no matching mode throws here rather than yielding null.
                return FingerMode.fromCode(t.toLong())!!
            }
        }
        object ParameterTypeMapper :
            Function<ULong, SelectionTarget> {
            override fun apply(t: ULong): SelectionTarget {
                return PartMapper.recordingPartFromId(SelectionTarget.companion, t)
            }
        }
        object LongValueMapper : Function<ULong, Long> {
            override fun apply(t: ULong): Long {
                return ShiftBy64Encoder.decode(t)
            }
        }
        object DoubleValueMapper : Function<ULong, Double> {
            override fun apply(t: ULong): Double {
                return HalfStepCodec.decode(t)
            }
        }
        object PositionMapper :
            Function<UIntPair, MusicalPosition> {
            override fun apply(t: UIntPair): MusicalPosition {
                // A zero in either part is passed straight to fromOneBased.
                return MusicalPosition.fromOneBased(t.first, t.second.toDouble())
            }
        }
        object TrackChannelSetPredicate :
            Predicate<ParameterChangeMatchResult> {
            override fun test(t: ParameterChangeMatchResult): Boolean {
                return t.command == ParameterAddress.MIDISongTrackChannelSet
            }
        }
        object ULongUnboxMapper : Function<ULong, Long> {
            override fun apply(t: ULong): Long {
                // Same reinterpretation as ULongToLongMapper3: no range check, so large values
                // turn negative.
                return t.toLong()
            }
        }
        object ReverbDepthPredicate :
            Predicate<ParameterChangeMatchResult> {
            override fun test(t: ParameterChangeMatchResult): Boolean {
                return t.command == ParameterAddress.ReverbDepth
            }
        }
        object SpeakerModePredicate :
            Predicate<ParameterChangeMatchResult> {
            override fun test(t: ParameterChangeMatchResult): Boolean {
                return t.command == ParameterAddress.SpeakerMode
            }
        }
        object ParameterEventMapper :
            Function<TargetedUInt, PartAndLong> {
            override fun apply(t: TargetedUInt): PartAndLong {
                // Only the target is mapped to a keyboard part; the value is passed through
                // unchanged.
                return PartAndLong(PartMapper.spPartFromId(KeyboardPart.Parts, t.target), t.value)
            }
        }
    }
}

/*
 * Converts typed reads, writes and change streams for an instrument's parameters to and from
 * parameter messages. Setters build a byte list through messageGenerator and pass it to
 * buildNotifiedCommand. Getters send a request through pr and decode the single reply. Observers
 * filter the change stream from spcMessageReceiver by parameter address, and often by first
 * target. Sends go through enhanceSend, which can skip a counted send while the sendInProgress
 * flag is set. Strings use the current CharsetType: a field holds it for requests and replies, and
 * a subject holds it for change streams. changeEncoding updates both together.
 */
package app.converter

import app.codec.HalfStepCodec
import app.codec.Shift16384Codec
import app.codec.ShiftBy64Adapter
import app.codec.ShiftBy64Mapper
import app.entity.CenterFrequency
import app.holder.ValueHolder
import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterChangeMatchResult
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
import app.codec.LevelLookup
import app.codec.ShiftBy64Decoder
import app.codec.ShiftBy64Translator
import io.reactivex.disposables.Disposable
import app.midi.parameter.ParameterAddress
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
import app.settings7.Region
import app.settings7.SongPlayCountMode
import app.settings7.SongSection
import app.settings7.TransportState2
import app.settings7.VariableFixMode
import app.ralrerix.NoteDivision
import app.state.BeatValue
import app.state.CharsetType
import app.state.PartAndBool
import app.state.SPCModeVersion as SpcModeVersion
import app.codec.ShiftBy64Encoder
import app.song.ABRepeatRange
import app.state.SelectionTarget
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.sp_front.core.error.LogicError
import java.util.Optional
import app.bridge.SenderAttacher
import app.codec.ChannelCodec
import app.dialog.MidiControlSurface
import app.firmware.CableStateFactory
import app.firmware.ChangeStyleStartStopUseCase
import app.firmware.KeyboardOptionsProvider
import app.firmware.PartOnOff
import app.firmware.SelectChordRangeUseCase
import java.util.concurrent.locks.ReentrantLock
import app.midi.parameter.ListSource
import app.settings7.TuningMode as AutoSectionChangeMethod
import app.model3.DynamicsControlValue as DynamicsControl
import app.settings7.FingerMode as FingeringType
import app.settings7.TouchCurveMode as KeyboardTouch
import app.settings7.ScreenState as LidPosition
import app.settings7.KeyFollowMode as MIDISongGuideType
import app.state.BeatValue as MetronomeTimeSignature
import app.settings7.Region as MusicalInstrumentRegion
import app.state.SPCModeVersion as MusicalInstrumentVersion
import app.settings7.ControlChange2 as PedalAssign
import app.settings7.Direction as PedalUpDown
import app.song.MidiInputChannel as SongTrackChannel
import app.settings7.OpenState as SoundCollectionEq
import app.settings7.WifiMode
import app.song.SongPart
import app.state.TextAlignment as PedalPart
import app.state.SelectionTarget as RecPart
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import app.codec.ShiftBy64Converter
import app.entity.EqBand
import app.holder.filterPresent
import app.settings7.AutoOffTime
import app.settings7.Channel
import app.settings7.ControlChange2
import app.settings7.PunchMode
import app.settings7.TransportState
import app.state.PedalAssignPart
import app.codec.LevelTable
import app.codec.ShiftBy64Mapping
import app.codec.ShiftRangeCodec
import app.connection3.MIDIRawPacket as MidiRawPacket
import app.settings7.ControlChange2 as ControllerType
import app.settings7.VelocityMode
import app.state.TextAlignment
import app.holder.swallowErrors
import com.dalratix.kotlinmidiparserlib.midi.message.ControlChange
import com.dalratix.kotlinmidiparserlib.midi.message.ControlNumber
import java.util.concurrent.TimeUnit
import app.firmware.PrrSender
import app.settings7.Hardness
import app.settings7.RecordStartMode
import app.midi.parameter.ParameterChangeMatchResult as MIDIMessage
import app.codec.TuneCalculator
import app.midi.parameter.ParameterChangeMatchResult as ParameterChange
import app.midi.parameter.ParameterResetRequestReplyMatchResult as ParameterResponse
import app.settings7.BarCount
import app.settings7.EqFrequency as MasterEqFrequency
import app.settings7.TonePreset as MasterEqType
import app.settings7.TransportState as PlayRecControl
import app.settings7.RepeatMode
import app.settings7.Temperament
import app.settings7.ColorTone
import app.settings7.TouchCurveMode
import app.settings7.TuningMode
import app.logging.Logger
import app.midi.parameter.ParameterAddress as ParameterCommand
import app.midi.parameter.ParameterAddress as ParameterType
import app.holder.toCompletable as asCompletable
import app.settings7.PlayState
import app.settings7.Sensitivity
import app.settings7.WifiSecurity
import app.midi.parameter.spPositionFromId
import java.nio.charset.Charset

/**
 * Every observe method starts from spcMessageReceiver.changes() filtered by a single
 * ParameterAddress. Every observe stream is handed subscribeScheduler first and then
 * notifyScheduler, and new observers should keep that order.
 */
// Builds the commands and observable reads for the parameters, and holds small value types used by them.
class ParameterController(
    private val sharedMIDIOut: SenderAttacher,
    private val prSender: PartOnOff,
    private val pcrSender: SelectChordRangeUseCase,
    private val prrSender: PrrSender,
    private val nvSender: CableStateFactory,
    private val messageGenerator: ListSource,
    private val spcMessageReceiver: ChangeStyleStartStopUseCase,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
    private val logger: Logger,
    private val midiLogger: KeyboardOptionsProvider
) : MidiControlSurface {

    // The unsigned readings that the converters and mappers below pass on.
    data class UIntPair(val first: ULong, val second: ULong)

    /**
     * Holds three unsigned readings in data order. enhanceChordCommand fills it from a chord
     * change's first three values, and uniqueChordConverter turns it into one chord.
     */
    data class UIntTriple(val first: ULong, val second: ULong, val third: ULong)

    /**
     * Pairs a change's first target with its first integer value. The extension form of
     * enhancePartVoiceIndex builds it, and the mappers that take it turn the target into a
     * keyboard part. The target reads as 0 when the change has none.
     */
    data class TargetedUInt(val target: ULong, val value: ULong)

    /**
     * Filled by the extension mapTargetBoolValue() from the first target and the first Boolean
     * value. TimedValueAttributeMapper turns its target into a KeyboardPart.
     */
    data class TargetedBool(val target: ULong, val value: Boolean)

    /**
     * Has the same shape as TargetedUInt, with a decoded string in place of the unsigned value.
     */
    data class TargetedString(val target: ULong, val value: String)

    // A position whose bar or beat came from an unsigned value above Long.MAX_VALUE has wrapped
    // to a negative number; such positions are dropped.
    private fun filterValid(positions: Observable<MusicalPosition>): Observable<MusicalPosition> =
        positions.filter { it.zeroBasedMeasure >= 0 && it.zeroBasedBeat >= 0.0 }


    // Off has no MIDIChannel of its own, so it is matched by its number.
    private val MidiChannelLookup = fun(l: ULong): MidiInputChannel {
        // The value is one-based, so 1 is the first MIDI channel. Off is tried only after
        // fromOneBasedValue returns null, so a number that names a channel never reaches the Off
        // check.
        val channel = MIDIChannel.fromOneBasedValue(l.toLong())
        if (channel == null) {
            if (l == MidiInputChannel.Off.oneBasedNumber.toULong()) {
                return MidiInputChannel.Off
            } else {
                // Any number that neither names a channel nor equals Off's number ends here. The
                // LogicError becomes the error of the stream that maps through this lookup, such
                // as observeMidiSongTrackChannelSet.
                throw LogicErrors.createLogicError("想定しているMIDIChannelデータが取得できませんでした")
            }
        } else {
            return MidiInputChannel.fromMidiChannel(channel)
        }
    }

    /**
     * Does the same lookup as MidiChannelLookup, step for step: the channel first, then Off, and
     * otherwise a LogicError.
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
            return MidiInputChannel.fromMidiChannel(channel)
        }
    }

    /**
     * The `!!` turns a code that MidiNote does not know into a NullPointerException, not a
     * LogicError. midiNoteConverter2 behaves the same. The ULong is narrowed with toLong first, so
     * a reading of 2^63 or more is looked up as a negative number.
     */
    private val midiNoteConverter = fun(value: ULong): MidiNote  {
        return MidiNote.fromValue(value.toLong())!!
    }

    private val midiNoteConverter2 = fun(value: ULong): MidiNote  {
        return MidiNote.fromValue(value.toLong())!!
    }

    /**
     * Looks up a raw reading as a TonePreset by value. setMasterEqType sends TonePreset.value, and
     * getMasterEqType reads replies with the same lookup under the MasterEqType alias.
     */
    private val tonePresetConverter =  fun (value: ULong): TonePreset {
        return TonePreset.fromValue(value.toLong())!!
    }

    /**
     * Looks up a SwitchMode by value, as getSpeakerMode and observeSpeakerMode do inline.
     * switchModeConverter2 is identical.
     */
    private val switchModeConverter = fun (value: ULong): SwitchMode {
        return SwitchMode.fromValue(value.toLong())!!
    }

    private val switchModeConverter2 = fun (value: ULong): SwitchMode {
        return SwitchMode.fromValue(value.toLong())!!
    }

    /**
     * Looks up a KeyFollowMode by value. setMidiSongGuideType sends value.value of the same type.
     */
    private val keyFollowModeConverter = fun (value: ULong): KeyFollowMode {
        return KeyFollowMode.fromValue(value.toLong())!!
    }

    /**
     * Looks up a CenterFrequency by code, the same code that setMasterEqFrequency sends as
     * value.code.
     */
    private val centerFrequencyConverter = fun (value: ULong): CenterFrequency {
        return CenterFrequency.fromCode(value.toLong())!!
    }

    /**
     * Looks up a Direction by code, as getPedalUpDown and getPedalUpDownGlide decode their
     * replies.
     */
    private val directionConverter = fun (value: ULong): Direction {
        return Direction.fromCode(value.toLong())!!
    }

    /**
     * Builds a LampTiming straight from the raw value, the same call getMIDISongGuideLampTiming
     * makes on its reply.
     */
    private val lampTimingConverter = fun (value: ULong) : LampTiming {
        return LampTiming(value.toLong())!!
    }

    /**
     * Only the first data value is read, and any later values of the change are ignored. If that
     * value is not a BooleanValue, the LogicError fails the Single or stream that maps through
     * this function.
     */
    private val booleanExtractor = fun (it: ParameterChangeMatchResult): Boolean {
        return if (it.firstData is MidiValue.BooleanValue) {
            (it.firstData as MidiValue.BooleanValue).boolValue
        } else {
            throw LogicErrors.createLogicError("想定しているBoolデータが取得できませんでした")
        }
    }

    /**
     * prUInt and most change streams read through this. It takes only the first data value and
     * keeps it unsigned, so each caller narrows it as its parameter needs.
     */
    private val ulongExtractor = fun (it: ParameterChangeMatchResult): ULong {
        return if (it.firstData is MidiValue.IntegerValue) {
            (it.firstData as MidiValue.IntegerValue).value
        } else {
            throw LogicErrors.createLogicError("想定しているUIntデータが取得できませんでした")
        }
    }

    /**
     * Works like ulongExtractor but narrows with toLong, so a reading of 2^63 or more comes out
     * negative. queryLong maps with it.
     */
    private val longExtractor = fun (it: ParameterChangeMatchResult): Long {
        return if (it.firstData is MidiValue.IntegerValue) {
            (it.firstData as MidiValue.IntegerValue).value.toLong()
        } else {
            throw LogicErrors.createLogicError("想定しているUIntデータが取得できませんでした")
        }
    }

    /**
     * identityConverter through identityConverter6 only narrow ULong to Long, with the same wrap
     * to a negative number above Long.MAX_VALUE.
     */
    private val identityConverter = fun (value: ULong): Long {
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

    /**
     * Decodes a gain reading with HalfStepCodec.toLevel. The speaker EQ setters encode the other
     * way with HalfStepCodec.fromLevel. doubleValueConverter2 is identical.
     */
    private val doubleValueConverter = fun (value: ULong): Double {
        return HalfStepCodec.toLevel(value.toLong())
    }

    /**
     * Removes the Shift16384Codec offset from a raw reading. longValueConverter2 does the same.
     */
    private val longValueConverter = fun (value: ULong): Long {
        return Shift16384Codec.unshift(value.toLong())
    }

    private val longValueConverter2 = fun (value: ULong): Long {
        return Shift16384Codec.unshift(value.toLong())
    }

    private val doubleValueConverter2 = fun (value: ULong): Double {
        return HalfStepCodec.toLevel(value.toLong())
    }

    /**
     * Unshifts with ShiftBy64Mapper. setPedalHalfPedalPoint and setHalfPedalPointSoft shift with
     * this codec, and getPedalHalfPedalPoint and halfPedalPointSoft unshift with it.
     */
    private val shiftBy64ValueConverter = fun (value: ULong): Long {
        return ShiftBy64Mapper.unshift(value.toLong())
    }

    /**
     * Unshifts with ShiftBy64Adapter. getMasterEqGain maps its reply through this, which matches
     * the ShiftBy64Adapter.shift that masterEQGain applies before sending.
     */
    private val shiftBy64ValueConverter2 = fun (value: ULong): Long {
        return ShiftBy64Adapter.unshift(value.toLong())
    }

    /**
     * Each value is narrowed with toUByte, which keeps only its low 8 bits, so a reading of 300
     * passes as 44. The result is wrapped in a ValueHolder, which observeChordControl passes on to
     * filterPresent.
     */
    private val uniqueChordConverter = fun (it: UIntTriple): ValueHolder<UniqueChord> {
        return ValueHolder(
            UniqueChord.fromMIDIValue(
                (it.first).toUByte(),
                (it.second).toUByte(),
                (it.third).toUByte()
            )
        )
    }

    /**
     * Both the first and the second data value must be IntegerValue. If either is not, the
     * LogicError fails the reply or the stream. prUInt2, filterByTargetValue and the position
     * enhancers read through this.
     */
    private val uIntPairExtractor = fun (it: ParameterChangeMatchResult): UIntPair {
        return if (it.firstData is MidiValue.IntegerValue &&
            it.secondData is MidiValue.IntegerValue
        ) {
            UIntPair((it.firstData as MidiValue.IntegerValue).value, (it.secondData as MidiValue.IntegerValue).value)
        } else {
            throw LogicErrors.createLogicError("想定しているUIntデータが取得できませんでした")
        }
    }

    /**
     * Turns the target into a part through PartMapper.spPartFromId with KeyboardPart.Parts, as
     * ParameterEventMapper does, and narrows the value with toLong.
     */
    private val dataPairExtractor = fun (it: TargetedUInt): PartAndLong {

        return PartAndLong(
            PartMapper.spPartFromId(KeyboardPart.Parts, it.target),
            it.value.toLong()
        )
    }

    /**
     * Each of these command predicates compares the change's command with one ParameterAddress.
     * The observers pass them to filter.
     */
    private val isBinauralOnOffSetting = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.BinauralOnOffSetting
    }

    private val isMicInputLevel = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.MicInputLevel
    }

    private val isChordControl = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.ChordControl
    }

    private val isMidiSongTrackChannelSet = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.MIDISongTrackChannelSet
    }

    private val isReverbType = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.ReverbType
    }

    private val isSplitPoint = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.SplitPoint
    }

    private val isVocalHarmonyHarmonyOnOff = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.VocalHarmonyHarmonyOnOff
    }

    private val isPianoSettingDamperResonanceOnOff = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.PianoSettingDamperResonanceOnOff
    }

    private val isMidiSongGuideOnOff = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.MIDISongGuideOnOff
    }

    private val isPan = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.Pan
    }

    private val isRhythmBassOnOff = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.RhythmBassOnOff
    }

    /**
     * pairedSettingChange and onStyleChange both filter with this, and then pair the style select
     * change with the latest encoding.
     */
    private val isStyleSelect = fun (it: ParameterChangeMatchResult): Boolean {
        return it.command == ParameterType.StyleSelect
    }

    /**
     * The objects below do the same command checks in ThrowingPredicate form. observeFingeringType
     * filters with this one.
     */
    object FingeringTypeFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.FingeringType
        }
    }

    /**
     * observePlayCountInStatus filters with this, then maps the first value through
     * SongPlayCountModeMapper.
     */
    object MidiSongPlayCountFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.MIDISongPlayCountInStatus
        }
    }

    /**
     * Matches RhythmEndingOnOff. observeRhythmEndingOnOff checks the same command with an inline
     * lambda.
     */
    object RhythmEndingFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.RhythmEndingOnOff
        }
    }

    /**
     * StyleSectionStatusFilter2 matches the same command. onStyleSectionPlayStatusNext filters
     * with that one, not with this one.
     */
    object StyleSectionStatusFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.StyleSectionPlayStatus
        }
    }

    /**
     * observeTarget builds this filter with the wanted first target. It passes a ULong through
     * toLong and then back through toULong for the comparison, and that round trip leaves every
     * value unchanged.
     */
    class TargetIntegerFilter(private val target: Long) : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            // An empty target matches every value; an integer target must equal the expected one.
            return when (value.firstTarget) {
                // Example: with target 1, a change whose first target is the integer 1 passes, one
                // whose first target is 0 is dropped, and one with no target passes. So the target
                // 0 that filterTarget uses also admits untargeted changes.
                ParameterValue.EmptyValue -> true
                is ParameterValue.IntegerValue -> target.toULong() == (value.firstTarget as ParameterValue.IntegerValue).value
            }
        }
    }

    /**
     * ULongToLongPassMapper through ULongToLongPassMapper4 only narrow with toLong. getVolume,
     * getTrsVolume, observeTempo and getPedalOffSpeed use them, in that order.
     */
    object ULongToLongPassMapper : ThrowingFunction<ULong, Long> {
        override fun apply(value: ULong): Long {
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

    /**
     * Divides by 100 in Float, so a reading of 150 gives 1.5 and 0 gives 0.0. getRelativeTempo
     * divides its reply by 100 the same way inline.
     */
    object ULongToPercentFloatMapper : ThrowingFunction<ULong, Float> {
        override fun apply(value: ULong): Float {
            return value.toFloat() / 100f
        }
    }

    /**
     * observePartOnOff filters with this, then pairs each change's first target with its Boolean
     * through mapTargetBoolValue().
     */
    object PartOnOffFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.PartOnOff
        }
    }

    /**
     * Matches the same command that observePartOctave filters with an inline lambda.
     */
    object PartOctaveFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.PartOctave
        }
    }

    /**
     * observeRhythmStartStop filters with this and then reads the first value as a Boolean.
     */
    object RhythmStartStopFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.RhythmStartStop
        }
    }

    /**
     * rhythmIntroOnOffChange filters with this. playIntroSection requests the same address.
     */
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

    /**
     * observeMidiSongPlayRecControl filters with this, then decodes the raw value through
     * IdToTransportStateConverter.
     */
    object MidiSongPlayRecControlFilter : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.MIDISongPlayRecControl
        }
    }

    /**
     * The Ex address is written by setMidiSongPlayRecControl(TransportState) and read by
     * getMidiSongPlayRecControlEx and songPlayRecControl.
     */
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
     * onStyleSectionPlayStatusNext filters with this and keeps target 1. observeActionPlayStatus
     * reads target 0 of the same command.
     */
    object StyleSectionStatusFilter2 : ThrowingPredicate<ParameterChangeMatchResult> {
        override fun test(value: ParameterChangeMatchResult): Boolean {
            return value.command == ParameterAddress.StyleSectionPlayStatus
        }
    }

    /**
     * The `!!` mappers from here to FingerModeMapper turn an unknown code into a
     * NullPointerException, which errors the Single or stream they map. None of them falls back to
     * a default.
     */
    object SongSectionMapper : ThrowingFunction<ULong, SongSection> {
        override fun apply(value: ULong): SongSection {
            return SongSection.fromCode(value.toLong())!!
        }
    }

    /**
     * Looks up a TransportState2 by code, the same code that
     * setMidiSongPlayRecControl(TransportState2) sends as value.code.
     */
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

    /**
     * Looks up a Region by code, as getMusicalInstrumentRegion does inline under the
     * MusicalInstrumentRegion alias.
     */
    object RegionMapper : ThrowingFunction<ULong, Region> {
        override fun apply(value: ULong): Region {
            return Region.fromCode(value.toLong())!!
        }
    }

    /**
     * Looks up a BeatValue by value. metronomeTimeSignature sends BeatValue.value.
     */
    object BeatValueMapper : ThrowingFunction<ULong, BeatValue> {
        override fun apply(value: ULong): BeatValue {
            return BeatValue.fromValue(value.toLong())!!
        }
    }

    /**
     * getAuxOutVolumeFix maps its reply through this, and setAuxOutVolumeFix sends
     * VariableFixMode.code.
     */
    object VariableFixModeMapper : ThrowingFunction<ULong, VariableFixMode> {
        override fun apply(value: ULong): VariableFixMode {
            return VariableFixMode.fromCode(value.toLong())!!
        }
    }

    /**
     * observePlayCountInStatus maps each change's first value through this.
     */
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

    /**
     * setMetronomeSound sends BellVoice.value. getMetronomeSound decodes its reply through
     * IdToBellVoiceConverter, not through this mapper.
     */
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

    /**
     * setPedalUpDownPitch sends true only when the Direction2 equals Up.
     */
    object Direction2Mapper : ThrowingFunction<ULong, Direction2> {
        override fun apply(value: ULong): Direction2 {
            return Direction2.fromValue(value.toLong())!!
        }
    }

    /**
     * styleTempoReset decodes with the same LockMode.fromValue inline, and
     * setStyleChangeTempoReset sends value.value.
     */
    object LockModeMapper : ThrowingFunction<ULong, LockMode> {
        override fun apply(value: ULong): LockMode {
            return LockMode.fromValue(value.toLong())!!
        }
    }

    /**
     * setMidiSongGuideLampNoteLength sends the NoteDivision's ordinal, so the order in which
     * NoteDivision declares its constants fixes the number sent.
     */
    object NoteDivisionMapper : ThrowingFunction<ULong, NoteDivision> {
        override fun apply(value: ULong): NoteDivision {
            return NoteDivision.fromValue(value.toLong())!!
        }
    }

    /**
     * observeFingeringType maps each change through this, and fingeringType sends
     * FingerMode.getCode().
     */
    object FingerModeMapper : ThrowingFunction<ULong, FingerMode> {
        override fun apply(value: ULong): FingerMode {
            return FingerMode.fromCode(value.toLong())!!
        }
    }

    /**
     * observeMicInputLevel maps through this, and getVocalHarmonyType maps through
     * ULongToLongMapper2. Both only narrow with toLong.
     */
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

    /**
     * Unshifts with ShiftBy64Translator. The other reads use ShiftBy64Mapper, ShiftBy64Adapter,
     * ShiftBy64Encoder, ShiftBy64Decoder or ShiftBy64Converter, each chosen per parameter.
     */
    object ULongToLongViaFormatMapper : ThrowingFunction<ULong, Long> {
        override fun apply(value: ULong): Long {
            return ShiftBy64Translator.unshift(value.toLong())
        }
    }

    /**
     * Turns a raw code into a level through LevelLookup.levelForCode.
     */
    object ULongToDoubleMapper : ThrowingFunction<ULong, Double> {
        override fun apply(value: ULong): Double {
            return LevelLookup.levelForCode(value.toLong())
        }
    }

    /**
     * Parses with SpcModeVersion.parse. getMusicalInstrumentVersion parses through the same type
     * under its MusicalInstrumentVersion alias.
     */
    object StringToSpcModeVersionMapper : ThrowingFunction<String, SpcModeVersion> {
        override fun apply(value: String): SpcModeVersion {
            return SpcModeVersion.parse(value)
        }
    }

    /**
     * The object form of booleanExtractor, with the same check of the first data value and the
     * same LogicError.
     */
    object BooleanDataExtractor : ThrowingFunction<ParameterChangeMatchResult, Boolean> {
        override fun apply(value: ParameterChangeMatchResult): Boolean {
            if (value.firstData !is MidiValue.BooleanValue) {
                throw LogicErrors.createLogicError("想定しているBoolデータが取得できませんでした")
            }
            return (value.firstData as MidiValue.BooleanValue).boolValue
        }
    }

    /**
     * Reads the part with KeyboardPart.spPartFromId on the target. dataPairExtractor and
     * ParameterEventMapper go through PartMapper.spPartFromId with KeyboardPart.Parts instead.
     */
    object TimedValuePairMapper : ThrowingFunction<TargetedUInt, PartAndLong> {
        override fun apply(value: TargetedUInt): PartAndLong {
            return PartAndLong(
                KeyboardPart.spPartFromId(value.target),
                value.value.toLong()
            )
        }
    }

    /**
     * observePartOnOff maps its TargetedBool values through this, so the part comes from the
     * change's first target, read as 0 when the change has none.
     */
    object TimedValueAttributeMapper : ThrowingFunction<TargetedBool, PartAndBool> {
        override fun apply(value: TargetedBool): PartAndBool {
            return PartAndBool(
                KeyboardPart.spPartFromId(value.target),
                value.value
            )
        }
    }

    /**
     * observePartOctave maps through this. The octave is unshifted with ShiftBy64Decoder, the
     * codec that setKeyboardOctave shifts with and getPartOctave unshifts with.
     */
    object TimedValueNumberMapper : ThrowingFunction<TargetedUInt, PartAndLong> {
        override fun apply(value: TargetedUInt): PartAndLong {
            return PartAndLong(
                KeyboardPart.spPartFromId(value.target),
                ShiftBy64Decoder.unshift(value.value.toLong())
            )
        }
    }

    /**
     * pairedSettingChange gives this combiner to withLatestFrom. It keeps the change first and the
     * encoding second, the order the Pair form of enhance() expects.
     */
    object MessageValuePairer : BinaryFunction<ParameterChangeMatchResult, CharsetType, Pair<ParameterChangeMatchResult, CharsetType>> {
        override fun combine(
            t1: ParameterChangeMatchResult,
            t2: CharsetType
        ): Pair<ParameterChangeMatchResult, CharsetType> {
            return Pair(t1, t2)
        }
    }

    /**
     * Raises sendInProgress under the controller's lock, as loadingProcess does on subscribe. The
     * Disposable it receives only triggers the write.
     */
    class LoadingFlagSuccessHandler(private val controller: ParameterController) : ThrowingConsumer<Disposable> {
        override fun accept(value: Disposable) {
            controller.lock.lock()
            controller.sendInProgress = true
            controller.lock.unlock()
        }
    }

    /**
     * Clears sendInProgress under the same lock, as loadingProcess does when a process errors.
     */
    class LoadingFlagErrorHandler(private val controller: ParameterController) : ThrowingConsumer<Throwable> {
        override fun accept(value: Throwable) {
            controller.lock.lock()
            controller.sendInProgress = false
            controller.lock.unlock()
        }
    }

    companion object {
        /**
         * Reads five integer values: an on value, then A's measure and beat, then B's measure and
         * beat, all one-based.
         */
        object PositionRangeMapper :
            Function<ParameterChangeMatchResult, Optional<ABRepeatRange>> {
            @Throws(LogicError::class)
            override fun apply(t: ParameterChangeMatchResult): Optional<ABRepeatRange> {
                val first = t.firstData
                val second = t.secondData
                val third = t.thirdData
                val fourth = t.fourthData
                val fifth = t.fifthData
                // All five values must be IntegerValue. If any is not, a LogicError fails the
                // mapping, even when the first value alone would have meant that no range is set.
                if (first is MidiValue.IntegerValue && second is MidiValue.IntegerValue && third is MidiValue.IntegerValue && fourth is MidiValue.IntegerValue && fifth is MidiValue.IntegerValue) {
                    // A zero first value means no range is set
                    if (first.value > 0u) {
                        // Example: values 1, 5, 1, 9, 3 give A at measure 5 beat 1 and B at
                        // measure 9 beat 3, while values 0, 5, 1, 9, 3 give an empty Optional.
                        val aMusicalPosition =
                            MusicalPosition.fromOneBased(second.value.toLong(), third.value.toDouble())
                        val aMusicalPosition2 =
                            MusicalPosition.fromOneBased(fourth.value.toLong(), fifth.value.toDouble())
                        return Optional.of(
                            ABRepeatRange.create(
                                aMusicalPosition, aMusicalPosition2
                            )
                        )
                    }
                    return Optional.empty()
                } else {
                    throw LogicErrors.createLogicError("想定しているUIntデータが取得できませんでした")
                }
            }
        }
        /**
         * The companion's predicates and functions use the io.reactivex Predicate and Function
         * interfaces directly, not ThrowingPredicate or ThrowingFunction.
         */
        object MetronomeVolumePredicate :
            Predicate<ParameterChangeMatchResult> {
            override fun test(t: ParameterChangeMatchResult): Boolean {
                return t.command == ParameterAddress.MetronomeVolume
            }
        }
        object ULongToLongMapper3 : Function<ULong, Long> {
            override fun apply(t: ULong): Long {
                return t.toLong()
            }
        }
        /**
         * observeTopPosition maps through this. A zero measure or a zero beat means no position,
         * so (0, 3) and (4, 0) both give an empty holder, while (4, 3) gives measure 4 beat 3,
         * counted one-based.
         */
        object OptionalPositionMapper :
            Function<UIntPair, ValueHolder<MusicalPosition?>> {
            override fun apply(t: UIntPair): ValueHolder<MusicalPosition?> {
                if (t.first != 0uL && t.second != 0uL) {
                    return ValueHolder(
                        MusicalPosition.fromOneBased(
                            t.first.toLong(),
                            t.second.toDouble()
                        )
                    )
                } else {
                    return ValueHolder(null)
                }
            }
        }
        /**
         * volumeChange filters with this before it reads the part from the first target.
         */
        object VolumePredicate :
            Predicate<ParameterChangeMatchResult> {
            override fun test(t: ParameterChangeMatchResult): Boolean {
                return t.command == ParameterAddress.Volume
            }
        }
        /**
         * Does the same FingerMode lookup as FingerModeMapper, in the io.reactivex Function form.
         */
        object ParameterValueMapper : Function<ULong, FingerMode> {
            override fun apply(t: ULong): FingerMode {
                return FingerMode.fromCode(t.toLong())!!
            }
        }
        /**
         * Turns a raw value into a SelectionTarget through PartMapper.recordingPartFromId.
         */
        object ParameterTypeMapper :
            Function<ULong, SelectionTarget> {
            override fun apply(t: ULong): SelectionTarget {
                return PartMapper.recordingPartFromId(SelectionTarget.Companion, t)
            }
        }
        /**
         * getPedalDepth maps its reply through this. It unshifts with ShiftBy64Encoder, the codec
         * that setPedalDepth shifts with.
         */
        object LongValueMapper : Function<ULong, Long> {
            override fun apply(t: ULong): Long {
                return ShiftBy64Encoder.unshift(t.toLong())
            }
        }
        /**
         * getSpeakerEqGain and speakerEqGainOf decode their replies through this, with
         * HalfStepCodec.toLevel.
         */
        object DoubleValueMapper : Function<ULong, Double> {
            override fun apply(t: ULong): Double {
                return HalfStepCodec.toLevel(t.toLong())
            }
        }
        /**
         * observeChangeCountDown maps through this. Unlike OptionalPositionMapper it has no zero
         * check, so zeros go straight into fromOneBased.
         */
        object PositionMapper :
            Function<UIntPair, MusicalPosition> {
            override fun apply(t: UIntPair): MusicalPosition {
                return MusicalPosition.fromOneBased(t.first.toLong(), t.second.toDouble())
            }
        }
        /**
         * The observeMidiSongTrackChannelSet that yields a MidiInputChannel filters with this and
         * reads target 0.
         */
        object TrackChannelSetPredicate :
            Predicate<ParameterChangeMatchResult> {
            override fun test(t: ParameterChangeMatchResult): Boolean {
                return t.command == ParameterAddress.MIDISongTrackChannelSet
            }
        }
        object ULongUnboxMapper : Function<ULong, Long> {
            override fun apply(t: ULong): Long {
                return t.toLong()
            }
        }
        /**
         * onReverbDepth filters with this before it reads each part's depth.
         */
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
        /**
         * volumeChange and onReverbDepth map through this. The part comes from
         * PartMapper.spPartFromId with KeyboardPart.Parts, and the value is narrowed with toLong.
         */
        object ParameterEventMapper :
            Function<TargetedUInt, PartAndLong> {
            override fun apply(t: TargetedUInt): PartAndLong {
                return PartAndLong(PartMapper.spPartFromId(KeyboardPart.Parts, t.target), t.value.toLong())
            }
        }
    }


    /**
     * Raised when any process wrapped by loadingProcess is subscribed, and cleared when it
     * completes or errors. loadingProcess reads it to skip counted sends. Writes hold lock.
     */
    private var sendInProgress = false

    /**
     * Requests and replies use this charset: setters encode their strings with it when they are
     * called, and prString decodes replies with it when they arrive. changeEncoding keeps it equal
     * to the latest value of stringEncodingSubject.
     */
    private var stringEncoding: CharsetType = CharsetType.Utf8

    /**
     * Starts at Utf8, so the withLatestFrom in the string change streams always has an encoding to
     * pair with. changeEncoding pushes each new one.
     */
    private val stringEncodingSubject: BehaviorSubject<CharsetType> = BehaviorSubject.createDefault(CharsetType.Utf8)

    /**
     * Guards the writes to sendInProgress from the doOn callbacks and from the LoadingFlag
     * handlers.
     */
    private val lock = ReentrantLock()

    // Skips the process while another counted one is running; otherwise tracks it with the in-progress flag.
    private fun <T : Any> loadingProcess(countLoadingProcess: Boolean, process: Observable<T>): ObservableSource<T> {
        // Checked at subscription time, because enhanceSend defers this call. A counted command
        // subscribed while another process is in flight completes at once without sending. pr and
        // both buildPanCommand forms pass false, so their singleOrError never meets an empty skip.
        if (countLoadingProcess && sendInProgress) {
            return Observable.empty()
        }

        // The flag is raised on subscribe for every process, counted or not, so an uncounted
        // request in flight also makes counted sends skip. It drops again on completion or error.
        return process
            .doOnError {
                lock.lock()
                sendInProgress = false
                lock.unlock()
            }
            .doOnComplete {
                lock.lock()
                sendInProgress = false
                lock.unlock()
            }
            .doOnSubscribe {
                lock.lock()
                sendInProgress = true
                lock.unlock()
            }
    }

    /**
     * Reads the end position as two unsigned values, measure then beat, and treats them as
     * zero-based: a reply of 3 and 2 becomes measure 3, beat 2.0, counted from 0. The first two
     * map steps only narrow each half to Long.
     */
    override fun getMIDISongInformationEndPosition(): Single<MusicalPosition> {
        val list = messageGenerator.requestMIDISongInformationEndPosition()
        return prUInt2(ParameterCommand.MIDISongInformationEndPosition, list)
            .map { Pair(it.v1.toLong(), it.v2) }
            .map { Pair(it.first, it.second.toLong()) }
            .map { MusicalPosition.fromZeroBased(it.first, it.second.toDouble()) }
    }

    override fun getReverbType(): Single<Long> {
        return prUInt(ParameterCommand.ReverbType, messageGenerator.requestReverbType())
            .map { it.toLong() }
    }

    /**
     * As in the other setters, the message list is built when the method is called.
     * buildNotifiedCommand takes notify as its counted flag and send as its notification wrap
     * flag.
     */
    override fun setMicNoiseGateOnOff(isOn: Boolean, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setMicNoiseGateOnOff(isOn)
        return buildNotifiedCommand(ParameterCommand.MicNoiseGateOnOff, list, notify, send)
    }

    /**
     * Reads target 0 through the member enhanceTempoCommand, which yields Int. The raw value
     * passes without any shift codec.
     */
    override fun observeKeyboardOctave(): Observable<Long> {
        val changes = spcMessageReceiver.changes()
            .filter { it.command == ParameterCommand.KeyboardOctave }
        return enhanceTempoCommand(changes)
            .map { it.toLong() }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * The channel goes to the device through ChannelCodec.convertToDevice on its zero-based
     * number, and the reply comes back through ChannelCodec.convertToCore.
     */
    override fun getMIDISongRecDestinationExistenceOfData(channel: MIDIChannel): Single<Long> {
        val deviceChannel = ChannelCodec.convertToDevice(channel.zeroBasedLong)
        val list = messageGenerator.requestMIDISongRecDestinationExistenceOfData(deviceChannel)
        return prUInt(ParameterCommand.MIDISongRecDestinationExistenceOfData, list)
            .map { ChannelCodec.convertToCore(it.toLong()) }
    }

    /**
     * Boolean getters send their request through pr and fail with a LogicError when the reply's
     * first value is not a BooleanValue.
     */
    override fun getStyleSyncStartOnOff(): Single<Boolean> {
        val list = messageGenerator.requestStyleSyncStartOnOff()
        return buildBooleanCommand(ParameterCommand.StyleSyncStartOnOff, list)
    }

    override fun getVolumeLimiterOnOff(): Single<Boolean> {
        return buildBooleanCommand(ParameterCommand.VolumeLimiterOnOff, messageGenerator.requestVolumeLimiterOnOff())
    }

    override fun getMusicalInstrumentRegion(): Single<MusicalInstrumentRegion> {
        val list = messageGenerator.requestMusicalInstrumentRegion()
        return prUInt(ParameterCommand.MusicalInstrumentRegion, list)
            .map { MusicalInstrumentRegion.fromCode(it.toLong())!! }
    }

    /**
     * Asks for the direction of the Glide assignment. getPedalUpDown asks for the PitchBend one.
     */
    override fun getPedalUpDownGlide(pedalPart: PedalPart): Single<PedalUpDown> {
        return prUInt(
            ParameterCommand.PedalUpDown,
            messageGenerator.requestPedalUpDown(PedalAssign.Glide, pedalPart)
        )
            .map { PedalUpDown.fromCode(it.toLong())!! }
    }

    override fun getVocalHarmonyLeadOutputLevel(): Single<Long> {
        return prUInt(ParameterCommand.VocalHarmonyLeadOutputLevel, messageGenerator.requestVocalHarmonyLeadOutputLevel())
            .map { it.toLong() }
    }

    /**
     * Sends mode.value. getWirelessLanMode reads the same address back through WifiMode.fromValue.
     */
    override fun setWirelessLANModeChange(mode: WifiMode, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setWirelessLANModeChange(mode.value)
        return buildNotifiedCommand(ParameterCommand.WirelessLANModeChange, list, notify, send)
    }

    override fun setSoundCollectionEQ(value: SoundCollectionEq, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setSoundCollectionEQ(value.value)
        return buildNotifiedCommand(ParameterCommand.SoundCollectionEQ, list, notify, send)
    }

    /**
     * AutoSectionChangeMethod is TuningMode under an alias, and autoSectionChangeMethod sends
     * TuningMode.value.
     */
    override fun getAutoSectionChangeMethod(): Single<AutoSectionChangeMethod> {
        return prUInt(ParameterCommand.AutoSectionChangeMethod, messageGenerator.requestAutoSectionChangeMethod())
            .map { AutoSectionChangeMethod.from(it.toLong())!! }
    }

    override fun getMetronomeVolume(): Single<Long> {
        return prUInt(ParameterCommand.MetronomeVolume, messageGenerator.requestMetronomeVolume())
            .map { it.toLong() }
    }

    override fun getPianoSettingDamperResonanceOnOff(): Single<Boolean> {
        return buildBooleanCommand(
            ParameterCommand.PianoSettingDamperResonanceOnOff,
            messageGenerator.requestPianoSettingDamperResonanceOnOff()
        )
    }

    override fun getSoundBoostOnOff(): Single<Boolean> {
        return buildBooleanCommand(ParameterCommand.SoundBoostOnOff, messageGenerator.requestSoundBoostOnOff())
    }

    /**
     * Narrows with toInt, which keeps the low 32 bits of the reading, then looks up
     * DynamicsControl with no `!!`.
     */
    override fun getDynamicsControlOnOff(): Single<DynamicsControl> {
        return prUInt(ParameterCommand.DynamicsControlOnOff, messageGenerator.requestDynamicsControlOnOff())
            .map { DynamicsControl.fromValue(it.toInt()) }
    }

    /**
     * Reads transpose index 0 and removes the ShiftBy64Mapping offset that setTranspose and
     * transpose add. transposeValue reads the same index and returns it raw.
     */
    override fun getTranspose(): Single<Long> {
        val list = messageGenerator.requestTransposeIndex0()
        return prUInt(ParameterCommand.Transpose, list)
            .map { ShiftBy64Mapping.unshift(it.toLong()) }
    }

    /**
     * The version arrives as a string, decoded with the encoding current when the reply comes in,
     * and is then parsed.
     */
    override fun getMusicalInstrumentVersion(): Single<MusicalInstrumentVersion> {
        val list = messageGenerator.requestMusicalInstrumentVersionIndex0()
        return prString(ParameterCommand.MusicalInstrumentVersion, list)
            .map { MusicalInstrumentVersion.parse(it) }
    }

    /**
     * Builds a LampTiming from the raw reply, while setMIDISongGuideLampTiming sends the value's
     * ordinal.
     */
    override fun getMIDISongGuideLampTiming(): Single<LampTiming> {
        return prUInt(ParameterCommand.MIDISongGuideLampTiming, messageGenerator.requestMIDISongGuideLampTiming())
            .map { LampTiming(it.toLong())!! }
    }

    override fun getLanguage(): Single<Language> {
        val list = messageGenerator.requestLanguage()
        return prUInt(ParameterCommand.Language, list)
            .map { Language.fromValue(it.toLong())!! }
    }

    /**
     * The track goes out as SongPart's ordinal, so reordering SongPart's constants changes what is
     * sent. The send is never counted and always wrapped in the notification switch.
     */
    override fun setMIDISongTrackOnOff(isOn: Boolean, part: SongPart): Completable {
        val list = messageGenerator.setMIDISongTrackOnOff(isOn, part.ordinal.toLong())
        return buildNotifiedCommand(ParameterCommand.MIDISongTrackOnOff, list, false, true)
    }

    /**
     * Each change needs two integer values, which are read as a zero-based measure and beat before
     * filterValid is applied.
     */
    override fun observeMIDISongInformationEndPosition(): Observable<MusicalPosition> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.MIDISongInformationEndPosition
            }
        val positions = filterByTargetValue(changes)
            .map {
                MusicalPosition.fromZeroBased(
                    it.first.toLong(),
                    it.second.toDouble()
                )
            }
        return filterValid(positions)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * Writes split point index 0 with the note's value. setSplitPointStyle writes index 1.
     */
    override fun setSplitPoint(value: MidiNote, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setSplitPointIndex0(value.value)
        return buildNotifiedCommand(ParameterCommand.SplitPoint, list, notify, send)
    }

    override fun getMetronomeTimeSignature(): Single<MetronomeTimeSignature> {
        return prUInt(ParameterCommand.MetronomeTimeSignature, messageGenerator.requestMetronomeTimeSignature())
            .map { MetronomeTimeSignature.fromValue(it.toLong())!! }
    }

    /**
     * The depth is shifted through ShiftRangeCodec.shift before it is sent.
     * intelligentAcousticControlDepth returns the reply as read, with no reverse of that shift.
     */
    override fun setIntelligentAcousticControlDepth(value: Long, notify: Boolean, send: Boolean): Completable {
        val deviceValue = ShiftRangeCodec.shift(value)
        val list = messageGenerator.setIntelligentAcousticControlDepth(deviceValue)
        return buildNotifiedCommand(ParameterCommand.IntelligentAcousticControlDepth, list, notify, send)
    }

    /**
     * Reads the position zero-based, like observeMIDISongInformationEndPosition, but without
     * filterValid, so a position that narrowing made negative is passed on.
     */
    override fun observeMIDISongPosition(): Observable<MusicalPosition> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.MIDISongPosition
            }
        return filterByTargetValue(changes)
            .map {
                MusicalPosition.fromZeroBased(
                    it.first.toLong(),
                    it.second.toDouble()
                )
            }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * Keeps target 0 and untargeted changes, and narrows the Int reading to Long.
     */
    override fun observeMIDISongSelectIndex(): Observable<Long> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.MIDISongSelectIndex
            }
        return enhanceTempoCommand(changes)
            .map { it.toLong() }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * The index goes into the request, and the reply's string is decoded with the encoding current
     * when it arrives.
     */
    override fun getSearchedAPInfoSSID(index: Long): Single<String> {
        val list = messageGenerator.requestSearchedAPInfoSSID(index)
        return prString(ParameterCommand.SearchedAPInfoSSID, list)
    }

    override fun getMetronomeStartStop(): Single<Boolean> {
        return buildBooleanCommand(ParameterCommand.MetronomeStartStop, messageGenerator.requestMetronomeStartStop())
    }

    override fun getPan(part: KeyboardPart): Single<Long> {
        val list = messageGenerator.requestPan(part)
        return prUInt(ParameterCommand.Pan, list)
            .map { it.toLong() }
    }

    /**
     * Never counted. send decides whether the notification switch wraps it.
     */
    override fun setTransmitMIDIClock(isOn: Boolean, send: Boolean): Completable {
        return buildNotifiedCommand(ParameterCommand.TransmitMIDIClock, messageGenerator.setTransmitMIDIClock(isOn), false, send)
    }

    override fun getMIDISongGuideType(): Single<MIDISongGuideType> {
        return prUInt(ParameterCommand.MIDISongGuideType, messageGenerator.requestMIDISongGuideType())
            .map { MIDISongGuideType.fromValue(it.toLong())!! }
    }

    override fun getWirelessLANHostname(): Single<String> {
        val list = messageGenerator.requestWirelessLANHostname()
        return prString(ParameterCommand.WirelessLANHostname, list)
    }

    override fun getKeyboardTouchSelect(): Single<KeyboardTouch> {
        return prUInt(ParameterCommand.KeyboardTouchSelect, messageGenerator.requestKeyboardTouchSelectIndex0())
            .map { KeyboardTouch.fromCode(it.toLong())!! }
    }

    /**
     * Pairs the first target with the PedalAssign that the value names. An unknown value fails the
     * stream through `!!`.
     */
    override fun observePedalAssign(): Observable<Pair<Long, PedalAssign>> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.PedalAssign
            }
        return enhancePartVoiceIndex(changes)
            .map { Pair(it.first.toLong(), PedalAssign.fromValue(it.second.toLong())!!) }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * Reads track channel index 0. The reading is already a ULong, so toULong changes nothing
     * before IdToChannelConverter.
     */
    override fun getMIDISongTrackChannelSet(): Single<SongTrackChannel> {
        return prUInt(ParameterCommand.MIDISongTrackChannelSet, messageGenerator.requestMIDISongTrackChannelSetIndex0())
            .map {
                IdToChannelConverter.apply(it.toULong())
            }
    }

    override fun getFingeringType(): Single<FingeringType> {
        return prUInt(ParameterCommand.FingeringType, messageGenerator.requestFingeringType())
            .map { FingeringType.fromCode(it.toLong())!! }
    }

    override fun getPedalOnSpeed(assignValue: PedalAssign, pedalPart: PedalPart): Single<Long> {
        return prUInt(
            ParameterCommand.PedalOnSpeed,
            messageGenerator.requestPedalOnSpeed(assignValue, pedalPart)
        ).map { it.toLong() }
    }

    override fun setRealTimeMessageTransmit(isOn: Boolean, send: Boolean): Completable {
        return buildNotifiedCommand(ParameterCommand.RealTimeMessageTransmit, messageGenerator.setRealTimeMessageTransmit(isOn), false, send)
    }

    override fun setAuxOutVolumeFix(value: VariableFixMode, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setAuxOutVolumeFix(value.code)
        return buildNotifiedCommand(ParameterCommand.AuxOutVolumeFix, list, notify, send)
    }

    /**
     * Pairs the first target, read as 0 when the change has none, with the first value, and
     * narrows both to Long.
     */
    override fun observePartVoiceNumber(): Observable<Pair<Long, Long>> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.PartVoiceNumber
            }
        return enhancePartVoiceIndex(changes)
            .map { Pair(it.first.toLong(), it.second.toLong()) }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * Keeps changes for target 1, plus untargeted ones, and passes the raw channel number.
     * observeMidiSongTrackChannelLeft turns it into a MidiInputChannel.
     */
    override fun observeMIDISongTrackChannelSet(): Observable<Long> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.MIDISongTrackChannelSet
            }
        return enhanceTempoCommand(changes, 1uL)
            .map { it.toLong() }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    override fun getLidPosition(): Single<LidPosition> {
        return prUInt(ParameterCommand.LidPosition, messageGenerator.requestLidPosition())
            .map { LidPosition.fromValue(it.toLong())!! }
    }

    override fun observeMetronomeVolume(): Observable<Long> {
        val changes = spcMessageReceiver.changes()
            .filter { it.command == ParameterCommand.MetronomeVolume }
        return enhanceTempoCommand(changes)
            .map { it.toLong() }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * The tempo goes to messageGenerator as given. getTempo and observeTempo read target 1 of the
     * same address.
     */
    override fun setTempo(tempo: Long, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setTempo(tempo)
        return buildNotifiedCommand(ParameterCommand.Tempo, list, notify, send)
    }

    override fun getSearchedAPNumber(): Single<Long> {
        val list = messageGenerator.requestSearchedAPNumber()
        return prUInt(ParameterCommand.SearchedAPNumber, list)
            .map { it.toLong() }
    }

    /**
     * Requests target 1 through the three-argument buildPanCommand, which uses prSender, not
     * prrSender. The reply's first value must be an IntegerValue, or the cast in intValue fails.
     */
    override fun getTempo(): Single<Long> {
        val list = messageGenerator.requestTempoAt(1L)
        return buildPanCommand(ParameterCommand.Tempo, list, 1uL)
            .map {
                it.value.intValue.toLong()
            }
    }

    /**
     * Reads touch select index 1 and decodes it with the same KeyboardTouch.fromCode lookup that
     * getKeyboardTouchSelect applies to index 0.
     */
    override fun getKeyboardTouchSelectState(): Single<KeyboardTouch> {
        return prUInt(ParameterCommand.KeyboardTouchSelect, messageGenerator.requestKeyboardTouchSelectIndex1())
            .map { KeyboardTouch.fromCode(it.toLong())!! }
    }

    override fun setPartVoiceIndex(index: Long, part: KeyboardPart, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setPartVoiceIndex(index, part)
        return buildNotifiedCommand(ParameterCommand.PartVoiceIndex, list, notify, send)
    }

    /**
     * The channel is sent zero-based, with no ChannelCodec conversion. getMidiSongRecPart requests
     * with the same zero-based number.
     */
    override fun setMIDISongRecPart(channel: MIDIChannel, part: RecPart, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setMIDISongRecPart(channel.zeroBasedLong, part)
        return buildNotifiedCommand(ParameterCommand.MIDISongRecPart, list, notify, send)
    }

    /**
     * Sends the DynamicsControl's value, widened to Long.
     */
    override fun setDynamicsControlOnOff(value: DynamicsControl, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setDynamicsControlOnOff(value.value.toLong())
        return buildNotifiedCommand(ParameterCommand.DynamicsControlOnOff, list, notify, send)
    }

    override fun setMIDISongGuideLampTiming(value: LampTiming, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setMIDISongGuideLampTiming(value.ordinal.toLong())
        return buildNotifiedCommand(ParameterCommand.MIDISongGuideLampTiming, list, notify, send)
    }

    /**
     * Writes band 0 only, with the gain coded through HalfStepCodec.fromLevel. setSpeakerEqGain
     * builds the same message, and setSpeakerEqGainBand also reaches bands 1 and 2.
     */
    override fun setSpeakerEQGain(gain: Double, notify: Boolean, send: Boolean): Completable {
        val deviceValue = HalfStepCodec.fromLevel(gain)
        val list = messageGenerator.setSpeakerEQGainBand0(deviceValue)
        return buildNotifiedCommand(ParameterCommand.SpeakerEQGain, list, notify, send)
    }

    override fun setVocalHarmonyTypeSelect(type: Long, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.setVocalHarmonyTypeSelect(type)
        return buildNotifiedCommand(ParameterCommand.VocalHarmonyTypeSelect, list, notify, send)
    }

    /**
     * Reads the Ex address and decodes it through IdToTransportStateConverter, as
     * observeMidiSongPlayRecControl does for change reports.
     */
    override fun getMidiSongPlayRecControlEx(): Single<TransportState> =
        buildUIntCommand(ParameterAddress.MIDISongPlayRecControlEx, messageGenerator.requestMIDISongPlayRecControlEx())
            .map { IdToTransportStateConverter.convert(it) }

    /**
     * Works like volumeChange, but TimedValueNumberMapper unshifts the value with
     * ShiftBy64Decoder.
     */
    override fun observePartOctave(): Observable<PartAndLong> = spcMessageReceiver
        .changes()
        .filter { it.command == ParameterAddress.PartOctave }
        .enhancePartVoiceIndex()
        .map { TimedValueNumberMapper.convert(it) }
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    override fun setSpeakerEqGain(
        value: Double,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.SpeakerEQGain, messageGenerator.setSpeakerEQGainBand0(HalfStepCodec.fromLevel(value)), notify, validate)

    override fun setVocalHarmonyLeadOutputLevel(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.VocalHarmonyLeadOutputLevel, messageGenerator.setVocalHarmonyLeadOutputLevel(it), notify, validate)

    // Always sent without notify or validation, whatever the caller passes.
    override fun setMetronomeStartStop(it: Boolean, validate: Boolean): Completable =
        buildNotifiedCommand(ParameterAddress.MetronomeStartStop, messageGenerator.setMetronomeStartStop(it), false, false)

    /**
     * Sends the Channel's number. getAccessPointModeChannel returns the raw reading as an Int.
     */
    override fun setAccessPointModeChannel(
        channel: Channel,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(
        ParameterAddress.AccessPointModeChannel,
        messageGenerator.setAccessPointModeChannel(channel.number),
        notify,
        validate,
    )

    override fun setMicCompressorRatio(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.MicCompressorRatio, messageGenerator.setMicCompressorRatio(it), notify, validate)

    override fun setMic3BandEqHighFrequency(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.Mic3BandEQHighFrequency, messageGenerator.setMic3BandEQHighFrequency(it), notify, validate)

    override fun setPianoVrmOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.PianoSettingVRMOnOff, messageGenerator.setPianoSettingVRMOnOff(it), notify, validate)

    /**
     * The message carries both the part and the pedal's control change. pedalOnOff asks for the
     * same pair.
     */
    override fun setPedalPartOnOff(
        value: Boolean,
        part: KeyboardPart,
        assignValue: ControlChange2,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(
        ParameterAddress.PedalPartOnOff,
        messageGenerator.setPedalPartOnOff(
            value,
            part,
            assignValue,
        ),
        notify,
        validate,
    )

    /**
     * The octave is shifted with ShiftBy64Decoder.shift before it is sent. getPartOctave and
     * observePartOctave unshift with the same codec.
     */
    override fun setKeyboardOctave(
        value: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.KeyboardOctave, messageGenerator.setKeyboardOctave(ShiftBy64Decoder.shift(value)), notify, validate)

    /**
     * Takes the first three values of a chord change as a UIntTriple, narrows each to a byte,
     * builds a UniqueChord and passes the holder through filterPresent. A change with fewer than
     * three values fails in enhanceChordCommand.
     */
    override fun observeChordControl(): Observable<UniqueChord> = spcMessageReceiver
        .changes()
        .filter(isChordControl)
        .enhanceChordCommand()
        .map { uniqueChordConverter(it) }
        .filterPresent()
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    /**
     * OptionalPositionMapper makes positions with a zero measure or beat into empty holders before
     * filterPresent. These values are one-based, unlike the zero-based end position.
     */
    override fun observeTopPosition(): Observable<MusicalPosition> = spcMessageReceiver
        .changes()
        .filter(MidiSongInfoTopPositionFilter)
        .enhanceTimedCommand()
        .map { OptionalPositionMapper.convert(it) }
        .filterPresent()
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    override fun observePlayCountInStatus(): Observable<SongPlayCountMode> = spcMessageReceiver
        .changes()
        .filter(MidiSongPlayCountFilter)
        .enhanceUIntCommand()
        .map { SongPlayCountModeMapper.convert(it) }
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    override fun getSearchedApSignalStrength(it: Long): Single<Long> =
        buildUIntCommand(ParameterAddress.SearchedAPInfoSignalStrength, messageGenerator.requestSearchedAPInfoSignalStrength(it))
            .map { it.toLong() }

    /**
     * Sends the TonePreset's value. getMasterEqType reads it back through MasterEqType, which is
     * TonePreset under an alias.
     */
    override fun setMasterEqType(
        value: TonePreset,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.MasterEQType, messageGenerator.setMasterEQType(value.value), notify, validate)

    /**
     * Temperament.findByValue is followed by `!!`, so an unknown value fails with a
     * NullPointerException.
     */
    override fun getScaleTuneType(): Single<Temperament> =
        buildUIntCommand(ParameterAddress.ScaleTuneType, messageGenerator.requestScaleTuneType())
            .map { Temperament.findByValue(it.toLong())!! }

    override fun getIntelligentAcousticControlOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.IntelligentAcousticControlOnOff, messageGenerator.requestIntelligentAcousticControlOnOff())

    override fun observeIntelligentAcousticControlOnOff(): Observable<Boolean> =
        spcMessageReceiver.changes().filter(IntelligentAcousticControlFilter).enhanceRhythmStartStop()
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    override fun getSpeakerEqGain(): Single<Double> =
        buildUIntCommand(ParameterAddress.SpeakerEQGain, messageGenerator.requestSpeakerEQGainBand0())
            .map { DoubleValueMapper.convert(it) }

    override fun getMicCompressorThreshold(): Single<Long> =
        buildUIntCommand(ParameterAddress.MicCompressorThreshold, messageGenerator.requestMicCompressorThreshold())
            .map { FrequencyMapper.convert(it) }

    override fun getAccessPointModeChannel(): Single<Int> =
        buildUIntCommand(ParameterAddress.AccessPointModeChannel, messageGenerator.requestAccessPointModeChannel())
            .map { it.toInt() }

    override fun getSpeakerMode(): Single<SwitchMode> = buildUIntCommand(ParameterAddress.SpeakerMode, messageGenerator.requestSpeakerMode())
        .map { SwitchMode.fromValue(it.toLong())!! }

    /**
     * Pairs each MIDI song select change with the encoding current when it arrives, so a later
     * changeEncoding call does not change how an earlier change is decoded. StringDecoder reads
     * the pair.
     */
    override fun observeSettingPair(): Observable<String> =
        spcMessageReceiver.changes().filter(MIDISongSelectFilter)
            .withLatestFrom(stringEncodingSubject) { it0, it1 -> Pair(it0, it1) }
            .map(StringDecoder)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    override fun setAuxInNoiseGateOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.AuxInNoiseGateOnOff, messageGenerator.setAuxInNoiseGateOnOff(it), notify, validate)

    /**
     * The band goes out as EqBand's ordinal, so EqBand's declaration order fixes the band number.
     * applyEqBand forwards here.
     */
    override fun setMasterEqFrequency(
        value: CenterFrequency,
        band: EqBand,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(
        ParameterAddress.MasterEQFrequency,
        messageGenerator.setMasterEQFrequency(value.code, band.ordinal.toLong()),
        notify,
        validate,
    )

    override fun getVocalHarmonyHarmonyOutputLevel(): Single<Long> = buildUIntCommand(
        ParameterAddress.VocalHarmonyHarmonyOutputLevel,
        messageGenerator.requestVocalHarmonyHarmonyOutputLevel(),
    ).map { it.toLong() }

    override fun observeSpcModeOnOff(): Observable<Boolean> = spcMessageReceiver
        .changes()
        .filter(SPCModeFilter)
        .enhanceRhythmStartStop()
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    override fun getPedalAssign(part: TextAlignment): Single<ControlChange2?> =
        buildUIntCommand(ParameterAddress.PedalAssign, messageGenerator.requestPedalAssign(part))
            .map { IdToControlChange2Converter.convert(it) }

    override fun setPianoVrmBodyResonance(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.PianoSettingVRMBodyResonance, messageGenerator.setPianoSettingVRMBodyResonance(it), notify, validate)

    override fun setAutoPowerOff(
        value: AutoOffTime,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.AutoPowerOff, messageGenerator.setAutoPowerOff(value.value), notify, validate)

    override fun observeAutoPowerOffSetting(): Observable<AutoOffTime> =
        spcMessageReceiver
            .changes()
            .filter(AutoPowerOffFilter)
            .enhanceUIntCommand()
            .map { IdToAutoOffTimeConverter.convert(it) }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    /**
     * Subtracts 128 from the reading after toInt: 130 gives 2, 128 gives 0 and 120 gives -8.
     * getMidiSongOffsetMeasure passes the same 128 to ULongOffsetSubtractor.
     */
    override fun observeOffsetMeasure(): Observable<Int> {
        val defaultOffset = 128
        return spcMessageReceiver
            .changes()
            .filter(IsMIDISongOffsetMeasure)
            .enhanceUIntCommand()
            .map { it.toInt() - defaultOffset }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * Sends the channel's one-based number to index 0, the number that MidiChannelLookup reads
     * back. Off goes out as its own number.
     */
    override fun setMidiSongTrackChannelSet(
        channel: MidiInputChannel,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(
        ParameterAddress.MIDISongTrackChannelSet,
        messageGenerator.setMIDISongTrackChannelSetIndex0(channel.oneBasedNumber),
        notify,
        validate,
    )

    /**
     * Sends a tempo reset through prrSender and turns the reply into completion through
     * asCompletable. The send is never counted.
     */
    override fun tapTempo(): Completable = buildPanCommand(ParameterAddress.Tempo, messageGenerator.requestTempoReset()).asCompletable()

    override fun getMicCompressorOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.MicCompressorOnOff, messageGenerator.requestMicCompressorOnOff())

    override fun setMidiSongTrackChannelAutoSet(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.MIDISongTrackChannelAutoSet, messageGenerator.setMIDISongTrackChannelAutoSet(it), notify, validate)

    override fun getRhythmRecOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.RhythmRecOnOff, messageGenerator.requestRhythmRecOnOff())

    override fun setMidiSongGuideLampOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.MIDISongGuideLampOnOff, messageGenerator.setMIDISongGuideLampOnOff(it), notify, validate)

    /**
     * The value is shifted with ShiftBy64Converter before it is sent. getBrightness decodes its
     * reply through ULongToShiftBy64ConvertedLong.
     */
    override fun setBrightness(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.Brightness, messageGenerator.setBrightness(ShiftBy64Converter.shift(it)), notify, validate)

    override fun getBrightness(): Single<Long> = buildUIntCommand(ParameterAddress.Brightness, messageGenerator.requestBrightness())
        .map { ULongToShiftBy64ConvertedLong.convert(it) }

    /**
     * Returns the raw reading as an Int. brilliance sends ColorTone.value.
     */
    override fun getBrilliance(): Single<Int> = buildUIntCommand(ParameterAddress.Brilliance, messageGenerator.requestBrilliance())
        .map { it.toInt() }

    override fun setVocalHarmonyHarmonyOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.VocalHarmonyHarmonyOnOff, messageGenerator.setVocalHarmonyHarmonyOnOff(it), notify, validate)

    override fun setVocalHarmonyEffectOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.VocalHarmonyEffectOnOff, messageGenerator.setVocalHarmonyEffectOnOff(it), notify, validate)

    override fun getVocalHarmonyEffectOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.VocalHarmonyEffectOnOff, messageGenerator.requestVocalHarmonyEffectOnOff())

    override fun getRhythmEndingOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.RhythmEndingOnOff, messageGenerator.requestRhythmEndingOnOff())

    /**
     * Decodes the reply through ScaledIdMapper, then narrows it to Int.
     */
    override fun getKeyboardOctave(): Single<Int> = buildUIntCommand(ParameterAddress.KeyboardOctave, messageGenerator.requestKeyboardOctave())
        .map { ScaledIdMapper.convert(it).toInt() }

    override fun getStyleSectionPlayStatus(): Single<SongSection> = buildUIntCommand(ParameterAddress.StyleSectionPlayStatus, messageGenerator.requestStyleSectionPlayStatus())
        .map { SongSectionMapper.convert(it) }

    override fun getPartVoiceIndex(part: KeyboardPart): Single<Long> =
        buildUIntCommand(ParameterAddress.PartVoiceIndex, messageGenerator.requestPartVoiceIndex(part))
            .map { it.toLong() }

    override fun getPianoKeyOffSampling(): Single<Long> =
        buildUIntCommand(ParameterAddress.PianoSettingKeyOffSampling, messageGenerator.requestPianoSettingKeyOffSampling())
            .map { it.toLong() }

    override fun observeMetronomeStartStop(): Observable<Boolean> = spcMessageReceiver.changes()
        .filter(IsMetronomeStartStop)
        .enhanceRhythmStartStop()
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    override fun observeKeyboardTouchCurve(): Observable<Int> = spcMessageReceiver
        .changes()
        .filter(IsKeyboardTouchCurve)
        .enhanceUIntCommand()
        .map { it.toInt() }
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    /**
     * Keeps target 0 only, through the extension enhanceTempoCommand, which yields a ULong.
     */
    override fun observeKeyboardTouchSelect(): Observable<Int> = spcMessageReceiver.changes()
        .filter(KeyboardTouchSelectFilter)
        .enhanceTempoCommand(0uL)
        .map { it.toInt() }
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    override fun observeKeyboardTouchCurveExt(): Observable<Int> = spcMessageReceiver
        .changes()
        .filter(IsKeyboardTouchCurveExt)
        .enhanceUIntCommand()
        .map { it.toInt() }
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    /**
     * Never counted. validate decides whether the notification switch wraps the send.
     */
    override fun setMidiSongRecStopType(
        value: PunchMode,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.MIDISongRecStopType, messageGenerator.setMIDISongRecStopType(value.code),
            false,
            validate)

    override fun observeBinauralOnOffSetting(): Observable<Boolean> =
        spcMessageReceiver.changes().filter(isBinauralOnOffSetting).enhanceRhythmStartStop()
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    override fun setPianoVrmDamperNoiseOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.PianoSettingVRMDamperNoiseOnOff, messageGenerator.setPianoSettingVRMDamperNoiseOnOff(it), notify, validate)

    override fun getRhythmSyncStartSwitchOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.RhythmSyncStartSwitchOnOff, messageGenerator.requestRhythmSyncStartSwitchOnOff())

    override fun observeSettingApvOnOff(): Observable<Boolean> =
        spcMessageReceiver.changes().filter(PianoApvOnOffFilter).enhanceRhythmStartStop()
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    /**
     * The part comes from the first target through KeyboardPart.spPartFromId. A change with no
     * target reads as target 0.
     */
    override fun observePartOnOff(): Observable<PartAndBool> = spcMessageReceiver
        .changes()
        .filter(PartOnOffFilter)
        .mapTargetBoolValue()
        .map { TimedValueAttributeMapper.convert(it) }
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    override fun getSpcModeOnOff(): Single<Boolean> = buildBooleanCommand(ParameterAddress.SPCModeOnOff, messageGenerator.requestSPCModeOnOff())

    /**
     * This TransportState overload writes the Ex address. The TransportState2 overload writes
     * MIDISongPlayRecControl.
     */
    override fun setMidiSongPlayRecControl(
        value: TransportState,
        validate: Boolean,
    ): Completable {
        return buildNotifiedCommand(
            ParameterAddress.MIDISongPlayRecControlEx,
            messageGenerator.setMIDISongPlayRecControlEx(value.value),
            false,
            validate,
        )
    }

    override fun setMicCompressorOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.MicCompressorOnOff, messageGenerator.setMicCompressorOnOff(it), notify, validate)



    /**
     * Updates the field first and the subject last. A string change that arrives after the subject
     * emits is paired with the new encoding, and requests built from then on use it. midiLogger's
     * charset follows the same encoding.
     */
    override fun changeEncoding(encoding: CharsetType) {
        stringEncoding = encoding
        logger.log("楽器とStringを送受信する際のEncodingが変更されました: $encoding")
        midiLogger.charset = encoding.charset
        stringEncodingSubject.onNext(encoding)
    }

    override fun getMetronomeSound(): Single<BellVoice> =
        prUInt(
            ParameterAddress.MetronomeSound,
            messageGenerator.requestMetronomeSound()
        ).map(IdToBellVoiceConverter)

    /**
     * Sends the NoteDivision's ordinal. enabled is the counted flag and notify is the wrap flag.
     */
    override fun setMidiSongGuideLampNoteLength(value: NoteDivision, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.MIDISongGuideLampDispNoteLength,
            messageGenerator.setMIDISongGuideLampDispNoteLength(value.ordinal.toLong()),
            enabled,
            notify
        )

    // the send only starts once the result is subscribed to
    fun <T : Any> enhanceSend(process: Observable<T>, enabled: Boolean): Observable<T> =
        Observable.defer { loadingProcess(enabled, process) }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    override fun observeMidiSongPlayRecControl(): Observable<TransportState> =
        spcMessageReceiver.changes()
            .filter(MidiSongPlayRecControlFilter)
            .enhanceDefault()
            .map(IdToTransportStateConverter)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    /**
     * resetVolume reads the part's volume through this once its reset is acknowledged.
     */
    override fun getVolume(part: KeyboardPart): Single<Long> =
        prUInt(ParameterAddress.Volume, messageGenerator.requestVolume(part))
            .map(ULongToLongPassMapper)

    /**
     * Encodes with ShiftRangeCodec.shiftByRange, not with the ShiftRangeCodec.shift that the mic
     * gain setters use.
     */
    override fun setMicCompressorThreshold(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.MicCompressorThreshold,
            messageGenerator.setMicCompressorThreshold(ShiftRangeCodec.shiftByRange(value)),
            enabled,
            notify
        )

    override fun getPianoSettingVrmOnOff(): Single<Boolean> =
        buildBooleanCommand(
            ParameterAddress.PianoSettingVRMOnOff,
            messageGenerator.requestPianoSettingVRMOnOff()
        )

    // 128 is the raw value of the default offset
    override fun getMidiSongOffsetMeasure(): Single<Long> =
        prUInt(
            ParameterAddress.MIDISongOffsetMeasure,
            messageGenerator.requestMIDISongOffsetMeasure()
        ).map(ULongOffsetSubtractor(128))

    override fun getTrsVolume(): Single<Long> =
        prUInt(
            ParameterAddress.TRSVolume,
            messageGenerator.requestTRSVolume()
        ).map(ULongToLongPassMapper2)

    /**
     * Sends the value as given. gainPercent scales a Float by 100 before it calls this.
     */
    override fun setRelativeTempo(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.RelativeTempo,
            messageGenerator.setRelativeTempo(value),
            enabled,
            notify
        )

    /**
     * Reads target 0 and turns the one-based number into a MidiInputChannel. A number that is
     * neither a channel nor Off fails the stream with a LogicError.
     */
    override fun observeMidiSongTrackChannelSet(): Observable<MidiInputChannel> =
        spcMessageReceiver.changes()
            .filter(TrackChannelSetPredicate)
            .enhanceTempoCommand(0uL)
            .map(MidiChannelLookup)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    /**
     * The whole reply goes to IntegerArrayToRawMapMapper, so this calls pr directly rather than a
     * first-value helper.
     */
    override fun getEachKeyTuneAllKey(value: Long): Single<Map<Long, Float>> =
        pr(
            ParameterAddress.EachKeyTuneAllKey,
            messageGenerator.requestEachKeyTuneAllKey(value)
        ).map(IntegerArrayToRawMapMapper)

    override fun observeMicInputLevel(): Observable<Long> =
        spcMessageReceiver.changes()
            .filter(isMicInputLevel)
            .enhanceDefault()
            .map(ULongToLongMapper)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    /**
     * Shifts with ShiftBy64Mapping and writes index 0, the same message that transpose builds.
     */
    override fun setTranspose(value: Long, enabled: Boolean, notify: Boolean): Completable =
        ShiftBy64Mapping.shift(value)
            .let {
                buildNotifiedCommand(
                    ParameterAddress.Transpose,
                    messageGenerator.setTransposeIndex0(it),
                    enabled,
                    notify
                )
            }

    override fun getSoundCollectionEq(): Single<SoundCollectionEq> =
        prUInt(
            ParameterAddress.SoundCollectionEQ,
            messageGenerator.requestSoundCollectionEQ()
        ).map(IdToOpenStateConverter)

    override fun setVocalHarmonyOutputLevel(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.VocalHarmonyHarmonyOutputLevel,
            messageGenerator.setVocalHarmonyHarmonyOutputLevel(value),
            enabled,
            notify
        )

    /**
     * setSelectKeyMode switches this address's notifications through sendNotifyValidity.
     */
    override fun observeKeyPosition(): Observable<Long> =
        spcMessageReceiver.changes()
            .filter(KeyPositionFilter)
            .enhanceDefault()
            .map(ULongToLongIdentity2)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    override fun setPartOnOff(on: Boolean, part: KeyboardPart, notify: Boolean, flag: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.PartOnOff,
            messageGenerator.setPartOnOff(on, part),
            notify,
            flag
        )

    override fun partOnOff(part: KeyboardPart): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.PartOnOff, messageGenerator.requestPartOnOff(part))

    override fun pedalOnOff(part: KeyboardPart, assignValue: ControllerType): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.PedalPartOnOff, messageGenerator.requestPedalPartOnOff(part, assignValue))

    /**
     * By position, verify is the counted flag and useForce is the wrap flag.
     */
    override fun sendVolume(value: Long, part: KeyboardPart, verify: Boolean, useForce: Boolean): Completable =
        buildNotifiedCommand(ParameterAddress.Volume, messageGenerator.setVolume(value, part), verify, useForce)

    /**
     * Sends the octave as given, with no ShiftBy64 shift, unlike setKeyboardOctave. cache is the
     * counted flag and lock is the wrap flag.
     */
    override fun sendOctave(value: Long, part: KeyboardPart, cache: Boolean, lock: Boolean): Completable =
        buildNotifiedCommand(ParameterAddress.PartOctave, messageGenerator.setPartOctave(value, part), cache, lock)

    override fun applyEqBand(centerFrequency: CenterFrequency, eqBand: EqBand, enabled: Boolean, notify: Boolean): Completable =
        setMasterEqFrequency(centerFrequency, eqBand, enabled, notify)

    /**
     * Forwards to masterEQGain, which shifts the value with ShiftBy64Adapter.
     */
    override fun applyEqValue(value: Long, eqBand: EqBand, enabled: Boolean, notify: Boolean): Completable =
        masterEQGain(value, eqBand, enabled, notify)

    /**
     * Forwards to masterEQBand, which writes the MasterEQQ address with the band's ordinal.
     */
    override fun applyEqValue2(value: Long, eqBand: EqBand, enabled: Boolean, notify: Boolean): Completable =
        masterEQBand(value, eqBand, enabled, notify)

    /**
     * Each level becomes a code through LevelTable.lowCodeOfLevel, and each key becomes its
     * toString text, so the key 60 goes out as "60".
     */
    override fun setEachKeyVolumeAllKey(
        volumes: Map<*, Double>,
        key: Long,
        pedalDepth: Boolean,
        notify: Boolean
    ): Completable =
        volumes.mapValues { LevelTable.lowCodeOfLevel(it.value) }
            .let {
                buildNotifiedCommand(
                    ParameterAddress.EachKeyVolumeAllKey,
                    messageGenerator.setEachKeyVolumeAllKey(key, it.mapKeys { e -> e.key.toString() }),
                    pedalDepth,
                    notify
                )
            }

    override fun setStyleCurrentPositionNotifyValidity(on: Boolean): Completable =
        sendNotifyValidity(ParameterAddress.StyleCurrentPosition, on)

    override fun observeFingeringType(): Observable<FingerMode> =
        spcMessageReceiver.changes()
            .filter(FingeringTypeFilter)
            .enhanceDefault()
            .map(FingerModeMapper)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    override fun setDependsOnMainVoice(
        on: Boolean,
        dependsOnMainVoiceCommand: Boolean,
        notify: Boolean
    ): Completable =
        buildNotifiedCommand(
            ParameterAddress.DependsOnMainVoice,
            messageGenerator.setDependsOnMainVoice(on),
            dependsOnMainVoiceCommand,
            notify
        )

    /**
     * Writes index 0 with a VelocityMode code. keyboardTouchSelect writes the same index with a
     * TouchCurveMode code.
     */
    override fun setKeyboardTouchSelect(value: VelocityMode, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.KeyboardTouchSelect,
            messageGenerator.setKeyboardTouchSelectIndex0(value.getCode()),
            enabled,
            notify
        )

    /**
     * Keeps the changes whose first target equals target1 or is absent, as TargetIntegerFilter
     * decides.
     */
    fun Observable<ParameterChangeMatchResult>.observeTarget(target1: ULong): Observable<ParameterChangeMatchResult> =
        filter(TargetIntegerFilter(target1.toLong()))

    override fun getStyleStartStop(): Single<PlayState> =
        prUInt(
            ParameterAddress.StyleStartStop,
            messageGenerator.requestStyleStartStop()
        ).map(ToneIdMapper)

    override fun getPedalDepth(assignValue: ControllerType): Single<Long> =
        prUInt(
            ParameterAddress.PedalDepth,
            messageGenerator.requestPedalDepth(assignValue)
        ).map(LongValueMapper)

    override fun getChordDetectionAreaSoundOnOff(): Single<Boolean> =
        buildBooleanCommand(
            ParameterAddress.ChordDetectionAreaSoundOnOff,
            messageGenerator.requestChordDetectionAreaSoundOnOff()
        )

    override fun getMicCompressorOut(): Single<Long> =
        prUInt(
            ParameterAddress.MicCompressorOut,
            messageGenerator.requestMicCompressorOut()
        ).map(VelocityMapper)

    override fun setMic3BandEqHighGain(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.Mic3BandEQHighGain,
            messageGenerator.setMic3BandEQHighGain(ShiftRangeCodec.shift(value)),
            enabled,
            notify
        )

    /**
     * Sends the reset through prrSender and asks for the pan again with getPan only once that
     * reply arrives. A failed reset skips the read.
     */
    override fun resetPan(part: KeyboardPart): Single<Long> =
        buildPanCommand(ParameterAddress.Pan, messageGenerator.requestPanReset(part))
            .flatMap { getPan(part) }

    override fun observeDamperResonanceOnOff(): Observable<Boolean> =
        spcMessageReceiver.changes()
            .filter(isPianoSettingDamperResonanceOnOff)
            .enhanceRhythmStartStop()
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    /**
     * Reads the field, so setters that call this encode with the encoding current at the moment
     * they are called.
     */
    fun currentEncoding(): CharsetType = stringEncoding

    /**
     * Keeps target 1, the target that getTempo requests.
     */
    override fun observeTempo(): Observable<Long> =
        spcMessageReceiver.changes()
            .filter(TempoFilter)
            .enhanceTempoCommand(1uL)
            .map(ULongToLongPassMapper3)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    /**
     * Reads two integer values one-based through PositionMapper, with no zero check.
     */
    override fun observeChangeCountDown(): Observable<MusicalPosition> =
        spcMessageReceiver.changes()
            .filter(AutoSectionChangeCountDownFilter)
            .enhanceDefaultPosition()
            .map(PositionMapper)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    /**
     * Never counted. enabled decides whether the notification switch wraps the send.
     */
    override fun setMetronomeSound(value: BellVoice, enabled: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.MetronomeSound,
            messageGenerator.setMetronomeSound(value.value),
            false,
            enabled
        )

    override fun getAuxOutVolumeFix(): Single<VariableFixMode> =
        prUInt(
            ParameterAddress.AuxOutVolumeFix,
            messageGenerator.requestAuxOutVolumeFix()
        ).map(VariableFixModeMapper)

    override fun observeRhythmStartStop(): Observable<Boolean> =
        spcMessageReceiver.changes()
            .filter(RhythmStartStopFilter)
            .enhanceRhythmStartStop()
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    // system exclusive message F0 43 73 01 11 <number> 47 <00 or 02> F7
    override fun sendSysExSwitch(enabled: Boolean, cableNumber: Long): Completable =
        listOf<UByte>(
            0xF0u, 0x43u, 0x73u,
            0x01u, 0x11u, cableNumber.toUByte(),
            0x47u, if (enabled) 0x02u else 0x00u, 0xF7u
        ).let { bytes ->
            sharedMIDIOut.send(listOf(MidiRawPacket(bytes.toMutableList()))).toObservable<Any>()
        }.let { sendProcess -> enhanceSend(sendProcess, false) }
            .ignoreElements()

    override fun getPedalOffSpeed(assignValue: ControllerType, pedalPart: TextAlignment): Single<Long> =
        prUInt(
            ParameterAddress.PedalOffSpeed,
            messageGenerator.requestPedalOffSpeed(assignValue, pedalPart)
        )
            .map(ULongToLongPassMapper4)

    /**
     * When enabled, it turns this parameter's notifications off, runs source, waits 90 ms after
     * source completes and turns notifications back on, in sequence. When enabled is false, source
     * runs alone and neither switch is subscribed.
     */
    fun wrapWithNotifications(
        p: ParameterAddress,
        source: Completable,
        enabled: Boolean
    ): Completable {
        val nvOn = nvSender.setNotifyValidity(p, true).swallowErrors()
        val nvOff = nvSender.setNotifyValidity(p, false).swallowErrors()
        if (!enabled) {
            return source
        }
        // notifications stay off while the delayed process runs
        val process = source.delay(90L, TimeUnit.MILLISECONDS, processScheduler)
            .onErrorResumeNext(ThrowableToErrorResult(nvOn))
        // Completable.delay holds back only completion, so a failing source errors at once with no
        // 90 ms wait. Its error goes to the ThrowableToErrorResult built around nvOn, and what
        // that returns decides whether concat goes on to nvOn.
        return Completable.concat(listOf(nvOff, process, nvOn))
    }

    override fun getVocalHarmonyType(): Single<Long> =
        prUInt(
            ParameterAddress.VocalHarmonyTypeSelect,
            messageGenerator.requestVocalHarmonyTypeSelect()
        )
            .map(ULongToLongMapper2)

    override fun observePartVoiceIndex(): Observable<PartAndLong> =
        spcMessageReceiver.changes()
            .filter(IsPartVoiceIndex)
            .enhancePartVoiceIndex()
            .map(TimedEntryToBarPosition)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    override fun getMasterEqGain(band: EqBand): Single<Long> =
        prUInt(
            ParameterAddress.MasterEQGain,
            messageGenerator.requestMasterEQGain(band.ordinal.toLong())
        )
            .map(shiftBy64ValueConverter2)

    override fun setMidiSongRecPedalControl(enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.MIDISongRecPedalControl,
            messageGenerator.setMIDISongRecPedalControl(enabled),
            false,
            notify
        )

    override fun getMetronomeRhythmVolume(): Single<Long> =
        prUInt(
            ParameterAddress.MetronomeRhythmVolume,
            messageGenerator.requestMetronomeRhythmVolume()
        ).map(ULongBoxer)

    /**
     * Sent as given. The frequencies take no ShiftRangeCodec shift, unlike the low and high gains.
     */
    override fun setMic3BandEqLowFrequency(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.Mic3BandEQLowFrequency,
            messageGenerator.setMic3BandEQLowFrequency(value),
            enabled,
            notify
        )

    override fun getMidiSongGuideOnOff(): Single<Boolean> =
        buildBooleanCommand(
            ParameterAddress.MIDISongGuideOnOff,
            messageGenerator.requestMIDISongGuideOnOff()
        )

    /**
     * Switches one parameter's notifications outside any command. It is never counted, so it still
     * runs while another send is in progress.
     */
    fun sendNotifyValidity(p: ParameterAddress, on: Boolean): Completable =
        enhanceSend(nvSender.setNotifyValidity(p, on).toObservable<Unit>(), false)
            .ignoreElements()

    /**
     * Switches the KeyPosition notifications, the address that observeKeyPosition filters for.
     */
    override fun setSelectKeyMode(on: Boolean): Completable =
        sendNotifyValidity(ParameterCommand.KeyPosition, on)

    override fun setPianoSettingApvOnOff(on: Boolean, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.PianoSettingAPVOnOff,
            messageGenerator.setPianoSettingAPVOnOff(on),
            enabled,
            notify
        )

    /**
     * Builds an All Sound Off Control Change with value 0. The argument goes in the position where
     * resetAllControllers passes its channel. The packet is sent raw through sharedMIDIOut and is
     * never counted.
     */
    override fun sendAllSoundOff(allSoundOff: Long): Completable =
        MidiRawPacket(
            ControlChange(allSoundOff, ControlNumber.AllSoundOff, 0.toLong()).bytes.toMutableList()
        ).let {
            sharedMIDIOut.send(listOf(it)).toObservable<Any>()
        }
            .let { sendProcess -> enhanceSend(sendProcess, false) }
            .ignoreElements()

    /**
     * With a range, sends true plus A's and B's one-based measure and beat. toLong cuts each beat
     * to a whole number, so 2.5 becomes 2.
     */
    override fun setMidiAbRepeatSetup(value: ABRepeatRange?, enabled: Boolean, notify: Boolean): Completable =
        (value?.pointA to value?.pointB)
            .let { (pointA, pointB) ->
                if (value != null && pointA != null && pointB != null) {
                    messageGenerator.setMIDIABRepeatSetup(
                        true,
                        pointA.oneBasedMeasure,
                        pointA.oneBasedBeat.toLong(),
                        pointB.oneBasedMeasure,
                        pointB.oneBasedBeat.toLong()
                    )
                } else {
                    // Reached whenever value is null. The fixed positions 1,1 and 2,1 go out with
                    // the off flag.
                    messageGenerator.setMIDIABRepeatSetup(false, 1L, 1L, 2L, 1L)
                }
            }.let(ParameterAddress.MIDIABRepeatSetup::to)
            .let { (parameterAddress, commandData) ->
                buildNotifiedCommand(parameterAddress, commandData, enabled, notify)
            }

    /**
     * Decodes through ULongToDecodedRangeLong. micNoiseGateThreshold encodes with
     * ShiftRangeCodec.shift.
     */
    override fun getMicNoiseGateThreshold(): Single<Long> =
        prUInt(
            ParameterAddress.MicNoiseGateThreshold,
            messageGenerator.requestMicNoiseGateThreshold()
        ).map(ULongToDecodedRangeLong)

    override fun getKeyboardTouchCurveExt(): Single<TouchCurveMode> =
        prUInt(
            ParameterAddress.KeyboardTouchCurveExt,
            messageGenerator.requestKeyboardTouchCurveExt()
        ).map(IdToTouchCurveModeConverter)


    /**
     * The whole reply goes to IntegerArrayToVelocityMapper. setEachKeyVolumeAllKey writes the same
     * address.
     */
    override fun eachKeyVolume(getter: Long): Single<Map<Long, Float>> =
        pr(ParameterCommand.EachKeyVolumeAllKey, messageGenerator.requestEachKeyVolumeAllKey(getter))
            .map(IntegerArrayToVelocityMapper)

    /**
     * The command is sent through pcrSender. isBatchMode decides whether wrapWithNotifications
     * switches the parameter's notifications around it, and assignPart decides whether
     * loadingProcess counts it. The Unit items are dropped, so callers see only completion or the
     * error.
     */
    private fun buildNotifiedCommand(assignValue: ParameterCommand, value: List<DataValue>, assignPart: Boolean, isBatchMode: Boolean): Completable =
        enhanceSend(wrapWithNotifications(assignValue, pcrSender.send(assignValue, value), isBatchMode).toObservable<Unit>(), assignPart).ignoreElements()

    // Fails with a LogicError when the reply carries no string value
    private fun prString(assignValue: ParameterCommand, value: List<DataValue>): Single<String> =
        pr(assignValue, value).map {
            with(it.firstData){
                if (this is MidiValue.StringValue) {
                    // The bytes are copied and then decoded with the charset current when the
                    // reply arrives, not the one current when the request was built.
                    this.data.toUByteArray().asByteArray().copyOf().toString(stringEncoding.charset)
                } else {
                    throw LogicErrors.createLogicError("想定しているStringデータが取得できませんでした")
                }
            }
        }

    /**
     * Narrows the reply's first value to Long through longExtractor.
     */
    private fun queryLong(assignValue: ParameterCommand, value: List<DataValue>): Single<Long> =
        pr(assignValue, value).map(longExtractor)

    /**
     * Most getters go through here: send, take the single reply and read its first value as
     * unsigned.
     */
    private fun prUInt(assignValue: ParameterCommand, value: List<DataValue>): Single<ULong> =
        pr(assignValue,value).map(ulongExtractor)

    /**
     * Sends through prSender, uncounted so it is never skipped, and needs exactly one reply.
     * singleOrError fails with NoSuchElementException when the send completes without a reply, and
     * with IllegalArgumentException when more than one reply arrives.
     */
    private fun pr(assignValue: ParameterCommand, value: List<DataValue>): Single<MIDIMessage> =
        enhanceSend(prSender.send(assignValue,value).toObservable(), false).singleOrError()

    /**
     * This form takes a target and goes through prSender. getTempo uses it for target 1.
     */
    private fun buildPanCommand(assignValue: ParameterCommand, value: List<DataValue>, target1: ULong): Single<MIDIMessage> =
        enhanceSend(prSender.send(assignValue, value, target1).toObservable(), false).singleOrError()

    private fun buildBooleanCommand(assignValue: ParameterCommand, value: List<DataValue>): Single<Boolean> =
        pr(assignValue, value).map(booleanExtractor)

    // ///////////////////////////////////////////////////////////
    // 設定系
    //
    // /////////////////
    override fun setMidiSongGuideOnOff(value: Boolean): Completable {
        // Never counted, and always wrapped in the notification switch.
        val list = messageGenerator.setMIDISongGuideOnOff(value)
        return buildNotifiedCommand(
            ParameterCommand.MIDISongGuideOnOff, list, false, true
        )
    }

    override fun setSpcMode(
        value: Boolean,
        isBatchMode: Boolean
    ): Completable {
        val list = messageGenerator.setSPCModeOnOff(value)
        return buildNotifiedCommand(
            ParameterCommand.SPCModeOnOff, list, false, isBatchMode
        )
    }

    /**
     * Mixes named and positional arguments: assignPart is the counted flag, and isBatchMode goes
     * positionally as the wrap flag.
     */
    override fun setPedalAssign(
        value: ControlChange2,
        part: TextAlignment,
        assignPart: Boolean,
        isBatchMode: Boolean
    ): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.PedalAssign,
            value = messageGenerator.setPedalAssign(value.value, part),
            assignPart = assignPart,
            isBatchMode
        )


    /**
     * The Boolean parameter assignValue goes to buildNotifiedCommand's fourth position as the wrap
     * flag, while the named argument assignValue inside the call is the command.
     */
    override fun setPianoKeyOffSampling(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable {
        val list = messageGenerator.setPianoSettingKeyOffSampling(value)
        return buildNotifiedCommand(
            assignValue = ParameterCommand.PianoSettingKeyOffSampling,
            value = list ,
            assignPart,
            assignValue
        )
    }

    /**
     * Only switches the SPCModeOnOff notifications. setSpcMode writes the value itself.
     */
    override fun setSpcModeOnOff(value: Boolean): Completable =
        sendNotifyValidity(ParameterCommand.SPCModeOnOff, value)

    /**
     * Switches notifications through nvSender without naming a parameter. The send is never
     * counted.
     */
    override fun setNotifyValidity(value: Boolean): Completable =
        enhanceSend(nvSender.setNotifyValidity(value).toObservable<Unit>(), false).ignoreElements()

    /**
     * This overload switches the ReverbDepth notifications. The four-argument setReverbDepth
     * writes a part's depth.
     */
    override fun setReverbDepth(value: Boolean): Completable =
        sendNotifyValidity(ParameterCommand.ReverbDepth, value)

    /**
     * The name is encoded with the encoding current when this method is called. The send is never
     * counted.
     */
    override fun setMidiSongSelect(
        value: String,
        assignValue: Boolean
    ): Completable {
        val list = messageGenerator.setMIDISongSelect(value, stringEncoding.charset)
        return buildNotifiedCommand(
            assignValue = ParameterCommand.MIDISongSelect, list, false, assignValue
        )
    }

    /**
     * The gain is shifted with ShiftRangeCodec.shift. setMicEqGain routes Band1 here.
     */
    override fun setMic3BandEqLowGain(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable {
        val list = messageGenerator.setMic3BandEQLowGain(ShiftRangeCodec.shift(value))
        return buildNotifiedCommand(
            ParameterCommand.Mic3BandEQLowGain, list, assignPart, assignValue
        )
    }

    //Boolean
    override fun auxInNoiseGate(): Single<Boolean> =
        buildBooleanCommand(
            ParameterCommand.AuxInNoiseGateOnOff, messageGenerator.requestAuxInNoiseGateOnOff()
        )

    override fun getReverbDepth(part: KeyboardPart): Single<Long> {
        val list = messageGenerator.requestReverbDepth(part)
        return prUInt(
            ParameterCommand.ReverbDepth, list
        ).map { it.toLong() }
    }
    override fun pianoVrmReverbDepth(): Single<Long> {
        val list = messageGenerator.requestPianoSettingVRMReverbDepth()
        return prUInt(
            ParameterCommand.PianoSettingVRMReverbDepth, list
        ).map { it.toLong() }
    }

    /**
     * Each read of this property builds a new request list and a new Single.
     */
    override val pianoApvOnOff: Single<Boolean>
        get() {
            val list = messageGenerator.requestPianoSettingAPVOnOff()
            return buildBooleanCommand(
                ParameterCommand.PianoSettingAPVOnOff, list
            )
        }

    /**
     * Decodes the reply through PartIdMapper into a WifiSecurity. queryByProtocol sends
     * WifiSecurity.code.
     */
    override fun searchedApInfoSecurity(showMsgId: Long): Single<WifiSecurity> {
        val list = messageGenerator.requestSearchedAPInfoSecurity(showMsgId)
        return prUInt(
            assignValue = ParameterCommand.SearchedAPInfoSecurity, list
        ).map(PartIdMapper)
    }

    /**
     * setAutoSectionChangeSensitivity sends Sensitivity.code. This getter looks it up with
     * fromCode and `!!`.
     */
    override fun autoSectionChangeSensitivity(): Single<Sensitivity> {
        val list = messageGenerator.requestAutoSectionChangeSensitivity()
        return prUInt(
            ParameterCommand.AutoSectionChangeSensitivity, list
        ).map { Sensitivity.fromCode(it.toLong())!! }
    }

    override fun volumeLimiterLimitPoint(): Single<Long> {
        val list =  messageGenerator.requestVolumeLimiterLimitPoint()
        return prUInt(
            ParameterCommand.VolumeLimiterLimitPoint, list
        ).map { it.toLong() }
    }

    override fun setMicCompressorOut(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.MicCompressorOut,
        value = messageGenerator.setMicCompressorOut(value),
        assignPart,
        assignValue
    )

    override fun setBinauralOnOff(
        value: Boolean,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.BinauralOnOffSetting,
        value = messageGenerator.setBinauralOnOffSetting(value),
        assignPart,
        assignValue
    )

    override fun setChordDetectionAreaSoundOnOff(
        value: Boolean,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.ChordDetectionAreaSoundOnOff,
        value = messageGenerator.setChordDetectionAreaSoundOnOff(value),
        assignPart,
        assignValue
    )

    override fun auxPedalPolarity(): Single<ControlChange2> =
        prUInt(ParameterCommand.AuxPedalPolarity, messageGenerator.requestAuxPedalPolarity()).map(IdToControlChange2Converter)

    override fun setKeyboardTouchCurveExt(
        value: Hardness,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.KeyboardTouchCurveExt,
            value = messageGenerator.setKeyboardTouchCurveExt(value.code),
            assignPart,
            assignValue
        )

    override fun setKeyboardTouchCurve(
        value: Hardness,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.KeyboardTouchCurve,
        value = messageGenerator.setKeyboardTouchCurve(value.code),
        assignPart,
        assignValue
    )

    override fun autoPowerOff(): Single<AutoOffTime> = prUInt(
        ParameterCommand.AutoPowerOff,
        messageGenerator.requestAutoPowerOff()
    ).map(IdToAutoOffTimeConverter)

   /**
    * Works like resetPan: the reset goes through prrSender, and only after its reply does
    * getReverbDepth read the part's depth.
    */
   override fun resetReverb(part: KeyboardPart): Single<Long> = buildPanCommand(
       ParameterCommand.ReverbDepth,
       messageGenerator.requestReverbDepthReset(part)
   ).flatMap { getReverbDepth(part) }

    override fun mic3BandEqHighFrequency(): Single<Long> = prUInt(
        ParameterCommand.Mic3BandEQHighFrequency, messageGenerator.requestMic3BandEQHighFrequency()
    ).map { it.toLong() }

    override fun setPedalDepth(
        value: Long,
        assignValue: ControlChange2,
        assignPart: Boolean,
        isBatchMode: Boolean
    ): Completable =
        buildNotifiedCommand(assignValue = ParameterCommand.PedalDepth,
            value = messageGenerator.setPedalDepth(ShiftBy64Encoder.shift(value), assignValue),
            assignPart = assignPart,
            isBatchMode
        )

    /**
     * Each access builds a new request for split point index 0.
     */
    val splitPoint: Single<ControlChange2>
        get() = prUInt(ParameterCommand.SplitPoint, messageGenerator.requestSplitPointIndex0()).map(IdToControlChange2Converter)

    /**
     * The return type comes from ModeIdMapper. changeScaleTuneBaseNote sends NoteName2.value.
     */
    override fun scaleTuneBaseNote() = prUInt(
        ParameterCommand.ScaleTuneBaseNote, messageGenerator.requestScaleTuneBaseNote()
    ).map(ModeIdMapper)

    /**
     * Each access requests the value again. observeKeyboardFixVelocity and
     * keyboardFixVelocityChange report its changes.
     */
    override val keyboardFixVelocity: Single<Long>
        get() = prUInt(ParameterCommand.KeyboardFixVelocity, messageGenerator.requestKeyboardFixVelocity()).map { it.toLong() }

    override fun dependsOnMainVoice(): Single<Boolean> =
        buildBooleanCommand(ParameterCommand.DependsOnMainVoice, messageGenerator.requestDependsOnMainVoice())

    override fun soundBoostType(): Single<ControlChange2> = prUInt(
        ParameterCommand.SoundBoostType,
        messageGenerator.requestSoundBoostType()
    ).map(IdToControlChange2Converter)

    /**
     * Reads each volume change's part from its first target and its raw value, through
     * ParameterEventMapper.
     */
    override fun volumeChange(): Observable<PartAndLong> =
        spcMessageReceiver.changes().filter(VolumePredicate).enhancePartVoiceIndex().map(ParameterEventMapper).subscribeOn(
            processScheduler
        ).observeOn(notifyScheduler)

    override fun midiSongGuideLampDispNoteLength(): Single<ControlChange2> = prUInt(
        ParameterCommand.MIDISongGuideLampDispNoteLength, messageGenerator.requestMIDISongGuideLampDispNoteLength()
    ).map(IdToControlChange2Converter)

    override fun wirelessLanModeChange(): Single<ControlChange2> =
        prUInt(ParameterCommand.WirelessLANModeChange, messageGenerator.requestWirelessLANModeChange()).map(IdToControlChange2Converter)

    override fun setRhythmRec(value: Boolean, isBatchMode: Boolean): Completable =
        buildNotifiedCommand(ParameterCommand.RhythmRecOnOff, messageGenerator.setRhythmRecOnOff(value), false, isBatchMode)

    override fun setPianoVrmDamperResonance(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.PianoSettingVRMDamperResonance,
        value = messageGenerator.setPianoSettingVRMDamperResonance(value),
        assignPart = assignPart,
        assignValue
    )

    /**
     * Writes through the Target256 message, shifted with ShiftBy64Mapper. setHalfPedalPointSoft
     * writes the Target512 message with the same codec.
     */
    override fun setPedalHalfPedalPoint(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.PedalHalfPedalPoint,
        value = messageGenerator.setPedalHalfPedalPointTarget256(ShiftBy64Mapper.shift(value)),
        assignPart = assignPart,
        assignValue
    )

    override fun setAudioEqOnOff(value: Boolean, assignPart: Boolean, assignValue: Boolean): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.AudioEQOnOff, value = messageGenerator.setAudioEQOnOff(value), assignPart, assignValue
        )

    override fun keyboardFixVelocityChange(): Observable<ControlChange2> =
        spcMessageReceiver.changes().filter { it.command == ParameterAddress.KeyboardFixVelocity }.enhanceCommand().map(IdToControlChange2Converter)
            .subscribeOn(
                processScheduler
            )
            .observeOn(notifyScheduler)

    override fun midiSongGuideLampOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterCommand.MIDISongGuideLampOnOff, messageGenerator.requestMIDISongGuideLampOnOff())

    override fun midiSongTrackOnOff(part: SongPart): Single<Boolean> = buildBooleanCommand(
        assignValue = ParameterCommand.MIDISongTrackOnOff, value =  messageGenerator.requestMIDISongTrackOnOff(part.ordinal.toLong())
    )

    override fun setMidiSongRecStartType(value: RecordStartMode, assignValue: Boolean): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.MIDISongRecStartType,
            value = messageGenerator.setMIDISongRecStartType(value.code), assignPart = false, assignValue
        )

    // The position is set through a MIDISongPlayRecControl request
    override fun setMidiSongPosition(
        musicalPosition: MusicalPosition,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable {
        // The position goes out one-based, and toLong cuts the beat to a whole number.
        val list = messageGenerator.setMIDISongPosition(musicalPosition.oneBasedMeasure, musicalPosition.oneBasedBeat.toLong())
        // The MIDISongPosition command built by buildNotifiedCommand is wrapped again under
        // MIDISongPlayRecControl with the batch flag fixed to true, whatever assignValue is. The
        // inner command is uncounted, and the result passes through enhanceSend with assignPart.
        val process = wrapWithNotifications(
            ParameterCommand.MIDISongPlayRecControl,
            buildNotifiedCommand(ParameterCommand.MIDISongPosition, list, false, assignValue),
            true
        )
        return enhanceSend(process.toObservable<Unit>(), assignPart).ignoreElements()
    }

    override fun setStyleSyncStart(value: Boolean, assignValue: Boolean): Completable =
        buildNotifiedCommand(
            ParameterCommand.StyleSyncStartOnOff, messageGenerator.setStyleSyncStartOnOff(value), false, assignValue
        )

    /**
     * Emits Unit for each style select change, after StringDecoder has read it with the encoding
     * current when it arrived. onStyleChange carries the string itself.
     */
    override fun pairedSettingChange(): Observable<Unit> = spcMessageReceiver.changes().filter(isStyleSelect)
        .withLatestFrom(stringEncodingSubject, MessageValuePairer).enhance()
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    /**
     * Both tempo streams pass 1u to enhanceTempoCommand. Only the filter and mapper differ: this
     * one yields the raw value as Long, and relativeTempoChange yields the IdToFloatConverter result.
     */
    override fun relativeTempo(): Observable<Long> = spcMessageReceiver.changes().filter(RelativeTempoFilterTwo)
        .enhanceTempoCommand(1u).map { it.toLong() }.subscribeOn(processScheduler).observeOn(notifyScheduler)

    override fun relativeTempoChange() = spcMessageReceiver.changes().filter(RelativeTempoFilter)
        .enhanceTempoCommand(1u).map(IdToFloatConverter).subscribeOn(processScheduler).observeOn(notifyScheduler)

    override fun midiSongRecStopFactorChange() = spcMessageReceiver.changes().filter(IsMIDISongFactorOfRecStop).enhanceCommand().map(IdToRecordStopReasonConverter)
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    override fun playStopChange(): Observable<app.settings7.PlaybackEvent> = spcMessageReceiver.changes().filter(IsMIDISongFactorOfPlayStop)
        .enhanceCommand().map(ULongToPlaybackEvent).subscribeOn(processScheduler).observeOn(notifyScheduler)

    override fun setActiveSensingTransmit(value: Boolean, assignValue: Boolean): Completable =
        buildNotifiedCommand(ParameterCommand.ActiveSensingMessageTransmit, messageGenerator.setActiveSensingMessageTransmit(value), false, assignValue)

    override fun setRhythmSyncStartSwitch(value: Boolean, assignValue: Boolean): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.RhythmSyncStartSwitchOnOff,
            value =  messageGenerator.setRhythmSyncStartSwitchOnOff(value), assignPart = false, assignValue
        )

    override fun metronomeRhythmVolumeChange(): Observable<Long> = spcMessageReceiver.changes()
        .filter(IsMetronomeRhythmVolume).enhanceCommand().map { it.toLong() }.subscribeOn(processScheduler).observeOn(
        notifyScheduler)

    override fun rhythmIntroOnOffChange() = spcMessageReceiver.changes()
        .filter(RhythmIntroFilter).enhanceRhythmStartStop().subscribeOn(processScheduler).observeOn(notifyScheduler)

    override fun setPianoVrmReverbDepth(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.PianoSettingVRMReverbDepth,
        value = messageGenerator.setPianoSettingVRMReverbDepth(value),
        assignPart = assignPart,
        assignValue
    )

    override fun observeRhythmEndingOnOff(): Observable<Boolean> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.RhythmEndingOnOff }
        return enhanceRhythmStartStop(changes).subscribeOn(processScheduler).observeOn(notifyScheduler)
    }
    override fun observeSyncStartOnOff(): Observable<Boolean> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.StyleSyncStartOnOff }
        return enhanceRhythmStartStop(changes).subscribeOn(processScheduler).observeOn(notifyScheduler)
    }

    /**
     * Keeps target 0 or untargeted changes and narrows the first value to Int.
     */
    override fun observeBeatCountTiming(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.MetronomeBeatCountTimming }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(processScheduler).observeOn(notifyScheduler)
    }
    /**
     * Reads a Boolean from target 0. getStyleStartStop decodes the same address as a PlayState
     * through ToneIdMapper.
     */
    override fun observeStyleStartStop(): Observable<Boolean> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.StyleStartStop }
        return filterTarget(changes).map { it.value.boolValue }.subscribeOn(processScheduler).observeOn(notifyScheduler)
    }
    /**
     * Only the first target is read, and spPositionFromId turns it into a TextAlignment. The
     * second target is not read here.
     */
    override fun observePedalPartOnOff(): Observable<Pair<TextAlignment, Boolean>> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.PedalPartOnOff }
        return mapPedalPartBoolValue(changes)
            .map { Pair(TextAlignment.spPositionFromId(it.first), it.second) }
            .subscribeOn(processScheduler).observeOn(notifyScheduler)
    }
    // The pedal part on/off as the pedal part controller takes it: the change's first
    // target is the pedal's control change and its second the part (as requestPedalPartOnOff sends
    // them), read through TripleToPedalAssignPart.
    override fun observePedalAssignPartOnOff(): Observable<PedalAssignPart> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.PedalPartOnOff }
        // A change with no integer first or second target reads that target as 0.
        return changes.map { Triple(it.target1, it.target2, it.value.boolValue) }.map(TripleToPedalAssignPart)
            .subscribeOn(processScheduler).observeOn(notifyScheduler)
    }
    /**
     * Reads target 0 of the style section status with the same SongSection.fromCode lookup that
     * SongSectionMapper uses.
     */
    override fun observeActionPlayStatus(): Observable<SongSection> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.StyleSectionPlayStatus }
        return enhanceTempoCommand(changes, 0uL).map { SongSection.fromCode(it.toLong())!! }
            .subscribeOn(processScheduler).observeOn(notifyScheduler)
    }

    // The section the style goes to next: the same parameter's second target
    override fun onStyleSectionPlayStatusNext(): Observable<SongSection> = spcMessageReceiver.changes()
        .filter(StyleSectionStatusFilter2)
        .enhanceTempoCommand(1uL)
        .map(SongSectionMapper2)
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)

    // The style the instrument selected, by its path
    override val onStyleChange: Observable<String>
        get() = spcMessageReceiver.changes().filter(isStyleSelect)
            .withLatestFrom(stringEncodingSubject) { it0, it1 -> Pair(it0, it1) }
            .map(StringDecoder)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    override fun getWirelessLanChannel(): Single<Long> {
        val list = messageGenerator.requestWirelessLANAdaptorSupportChannel()
        return buildUIntCommand(ParameterAddress.WirelessLANAdaptorSupportChannel, list).map { it.toLong() }
    }

    override fun getRhythmBassOnOff(): Single<Boolean> {
        return buildBooleanCommand(ParameterAddress.RhythmBassOnOff, messageGenerator.requestRhythmBassOnOff())
    }
    /**
     * Divides by 100 in Float, so 120 gives 1.2. gainPercent applies the same scale the other way.
     */
    override fun getRelativeTempo(): Single<Float> {
        val list = messageGenerator.requestRelativeTempo(1L)
        return buildUIntCommand(ParameterAddress.RelativeTempo, list).map { it.toFloat() / 100 }
    }
    override fun setMetronomeRhythmVolume(
        value: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setMetronomeRhythmVolume(value)
        return buildNotifiedCommand(ParameterAddress.MetronomeRhythmVolume, list, notify, enhance)
    }

    override fun getPartOctave(part: KeyboardPart): Single<Long> {
        return buildUIntCommand(ParameterAddress.PartOctave, messageGenerator.requestPartOctave(part))
            .map { ShiftBy64Decoder.unshift(it.toLong()) }
    }
    override fun getBinauralOnOff(): Single<Boolean> {
        return buildBooleanCommand(ParameterAddress.BinauralOnOffSetting, messageGenerator.requestBinauralOnOffSetting())
    }

    /**
     * Unshifts with ShiftBy64Mapper. pedalHalfPedalPoint returns the same reading raw.
     */
    override fun getPedalHalfPedalPoint(): Single<Long> {
        return buildUIntCommand(ParameterAddress.PedalHalfPedalPoint, messageGenerator.requestSustainPedalHalfPedalPoint())
            .map { ShiftBy64Mapper.unshift(it.toLong()) }
    }
    /**
     * Builds a Reset All Controllers Control Change with value 0 on the given channel. It is sent
     * raw through sharedMIDIOut and is never counted.
     */
    override fun resetAllControllers(channel: Long): Completable {
        val packet = MidiRawPacket(
            ControlChange(channel, ControlNumber.ResetAllController, 0L).bytes.toMutableList()
        )
        val sendProcess = sharedMIDIOut.send(listOf(packet))
        return enhanceSend2(sendProcess.toObservable<Any>(), false).ignoreElements()
    }
    override fun setSoundBoostOnOff(
        value: Boolean, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setSoundBoostOnOff(value)
        return buildNotifiedCommand(ParameterAddress.SoundBoostOnOff, list, notify, enhance)
    }

    override fun setSpeakerMode(
        value: SwitchMode, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setSpeakerMode(value.value)
        return buildNotifiedCommand(ParameterAddress.SpeakerMode, list, notify, enhance)
    }
    override fun getPianoDamperResonance(): Single<Long> {
        return buildUIntCommand(ParameterAddress.PianoSettingVRMDamperResonance, messageGenerator.requestPianoSettingVRMDamperResonance())
            .map { it.toLong() }
    }

    override fun setVolumeLimiterPoint(
        value: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setVolumeLimiterLimitPoint(value)
        return buildNotifiedCommand(ParameterAddress.VolumeLimiterLimitPoint, list, notify, enhance)
    }

    /**
     * Never counted. The name is encoded with currentEncoding() at the time of the call.
     */
    override fun setStyleSelect(value: String, notify: Boolean): Completable {
        val list = messageGenerator.setStyleSelect(value, currentEncoding().charset)
        return buildNotifiedCommand(ParameterAddress.StyleSelect, list, false, notify)
    }
    override fun setReverbType(
        value: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setReverbType(value)
        return buildNotifiedCommand(ParameterAddress.ReverbType, list, notify, enhance)
    }
    override fun setMetronomeVolume(
        value: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setMetronomeVolume(value)
        return buildNotifiedCommand(ParameterAddress.MetronomeVolume, list, notify, enhance)
    }

    override fun getMic3BandEQLowFrequency(): Single<Long> {
        return buildUIntCommand(ParameterAddress.Mic3BandEQLowFrequency, messageGenerator.requestMic3BandEQLowFrequency())
            .map { it.toLong() }
    }

    override fun getMicCompressorRatio(): Single<Long> {
        return buildUIntCommand(ParameterAddress.MicCompressorRatio, messageGenerator.requestMicCompressorRatio())
            .map { it.toLong() }
    }
    override fun observePianoReverbDepth(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.PianoSettingVRMReverbDepth }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(processScheduler).observeOn(notifyScheduler)
    }
    /**
     * This Long getter unshifts with ShiftBy64Converter, while getSpeakerEqGain decodes the same
     * request as a Double through HalfStepCodec.
     */
    override fun getSpeakerEQGain(): Single<Long> {
        return buildUIntCommand(ParameterAddress.SpeakerEQGain, messageGenerator.requestSpeakerEQGainBand0())
            .map { ShiftBy64Converter.unshift(it.toLong()) }
    }
    override fun observeReverbType(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.ReverbType }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(processScheduler).observeOn(notifyScheduler)
    }

    /**
     * Pairs the first target, widened to Long, with the Boolean first value.
     */
    override fun observeMidiSongTrackOnOff(): Observable<Pair<Long, Boolean>> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.MIDISongTrackOnOff }
        return mapTargetBoolValue(changes).map { Pair(it.first.toLong(), it.second) }
            .subscribeOn(processScheduler).observeOn(notifyScheduler)
    }
    override fun resetVolume(part: KeyboardPart): Single<Long> {
        val list = messageGenerator.requestVolumeReset(part)
        // Once the reset is acknowledged, the part's volume is read back from the instrument.
        return buildPanCommand(ParameterAddress.Volume, list).flatMap { getVolume(part) }
    }
    override fun getMic3BandEQMidFrequency(): Single<Long> {
        return buildUIntCommand(ParameterAddress.Mic3BandEQMidFrequency, messageGenerator.requestMic3BandEQMidFrequency())
            .map { it.toLong() }
    }
    /**
     * Sent as a raw packet through sharedMIDIOut rather than pcrSender, so no notification switch
     * applies. rangeOn becomes 1 or 0.
     */
    override fun setRangeValue(
        offset: Long, range: Long, rangeOn: Boolean
    ): Completable {
        val list = messageGenerator.setGuideLampDispControl(offset, range, if (rangeOn) 1L else 0L)
        val sendProcess = sharedMIDIOut.send(listOf(MidiRawPacket(list.toMutableList())))
        return enhanceSend2(sendProcess.toObservable<Any>(), false).ignoreElements()
    }

    /**
     * Sends through prrSender and returns its single reply, uncounted. tapTempo and the reset
     * methods use this form.
     */
    fun buildPanCommand(command: ParameterAddress, data: List<UByte>): Single<ParameterResponse> {
        val observable = prrSender.send(command, data).toObservable()
        return enhanceSend2(observable, false).singleOrError()
    }

    override fun getPedalUpDown(pedalPart: TextAlignment): Single<Direction> {
        val list = messageGenerator.requestPedalUpDown(ControlChange2.PitchBend, pedalPart)
        return buildUIntCommand(ParameterAddress.PedalUpDown, list)
            .map { Direction.fromCode(it.toLong())!! }
    }

    /**
     * Sends BarCount.code, which autoSectionChangeTiming reads back with BarCount.fromCode.
     */
    override fun setAutoSectionChangeTiming(
        value: BarCount, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setAutoSectionChangeTimming(value.code)
        return buildNotifiedCommand(ParameterAddress.AutoSectionChangeTimming, list, notify, enhance)
    }

    /**
     * Finds the MasterEqFrequency whose code equals the reading. If no code matches, first fails
     * with NoSuchElementException.
     */
    override fun getMasterEqFrequency(band: EqBand): Single<MasterEqFrequency> {
        return buildUIntCommand(ParameterAddress.MasterEQFrequency, messageGenerator.requestMasterEQFrequency(band.ordinal.toLong()))
            .map { MasterEqFrequency.values().first { f -> f.code == it.toLong() } }
    }

    /**
     * Reads the first value with a plain cast to BooleanValue, so a non-Boolean value fails with
     * ClassCastException, not the LogicError that booleanExtractor raises. No target filter is
     * applied.
     */
    fun enhanceRhythmStartStop(source: Observable<ParameterChange>): Observable<Boolean> {
        return source.map { it.value.boolValue }
    }

    override fun getPianoStringResonance(): Single<Long> {
        return buildUIntCommand(ParameterAddress.PianoSettingVRMStringResonance, messageGenerator.requestPianoSettingVRMStringResonance())
            .map { it.toLong() }
    }

    override fun setReverbDepth(
        value: Long, part: KeyboardPart, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setReverbDepth(value, part)
        return buildNotifiedCommand(ParameterAddress.ReverbDepth, list, notify, enhance)
    }

    /**
     * Pairs the first target, read as 0 when absent, with the Boolean first value, cast as
     * enhanceRhythmStartStop casts it.
     */
    fun mapTargetBoolValue(source: Observable<ParameterChange>): Observable<Pair<ULong, Boolean>> {
        return source.map {
            val target = it.target1
            Pair(target, it.value.boolValue)
        }
    }

    override fun setStyleChangeTempoReset(
        value: LockMode, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setStyleChangeBehaviorTempoReset(value.value)
        return buildNotifiedCommand(ParameterAddress.StyleChangeBehaviorTempoReset, list, notify, enhance)
    }

    /**
     * Sends the on flag with the section's code. The send is never counted.
     */
    override fun setStyleSectionSelect(
        value: Boolean, section: SongSection, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setStyleSectionSelect(value, section.code)
        return buildNotifiedCommand(ParameterAddress.StyleSectionSelect, list, false, enhance)
    }

    override fun observeSplitPoint(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.SplitPoint }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(processScheduler).observeOn(notifyScheduler)
    }

    /**
     * Converts the Double with TuneCalculator.toCore before it is sent.
     */
    override fun setMasterTune(
        value: Double, notify: Boolean, enhance: Boolean
    ): Completable {
        val coreValue = TuneCalculator.toCore(value)
        val list = messageGenerator.setMasterTune(coreValue)
        return buildNotifiedCommand(ParameterAddress.MasterTune, list, notify, enhance)
    }

    /**
     * Reads the same pair as mapTargetBoolValue.
     */
    fun mapPedalPartBoolValue(source: Observable<ParameterChange>): Observable<Pair<ULong, Boolean>> {
        return source.map {
            val target = it.target1
            Pair(target, it.value.boolValue)
        }
    }

    /**
     * An empty map fails with IndexOutOfBoundsException from toList()[0]. The level becomes a code
     * through LevelTable.lowCodeOfLevel.
     */
    override fun setEachKeyVolume(
        value: Map<Long, Double>, target: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        // Only the first key of the map is sent.
        val key = value.keys.toList()[0]
        val volume = LevelTable.lowCodeOfLevel(value[key]!!.toDouble())
        val list = messageGenerator.setEachKeyVolume(target, key, volume)
        return buildNotifiedCommand(ParameterAddress.EachKeyVolume, list, notify, enhance)
    }

    /**
     * Always writes the Glide assignment. Up sends true, and any other Direction sends false.
     */
    override fun setPedalUpDown(
        value: Direction, pedalPart: TextAlignment, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setPedalUpDown(value == Direction.Up, ControlChange2.Glide, pedalPart)
        return buildNotifiedCommand(ParameterAddress.PedalUpDown, list, notify, enhance)
    }

    override fun getMidiSongPlayRecControl(): Single<PlayRecControl> {
        val list = messageGenerator.requestMIDISongPlayRecControl()
        return buildUIntCommand(ParameterAddress.MIDISongPlayRecControl, list)
            .map { PlayRecControl.fromValue(it.toLong())!! }
    }

    override fun setScaleTuneType(
        value: Temperament, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setScaleTuneType(value.value)
        return buildNotifiedCommand(ParameterAddress.ScaleTuneType, list, notify, enhance)
    }

    /**
     * Decodes with the encoding current when each change arrives. A non-string first value fails
     * with ClassCastException.
     */
    fun mapStringValue(source: Observable<ParameterChange>): Observable<String> {
        return source.map { it.value.decode(currentEncoding().charset) }
    }

    override fun observeRhythmType(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.RhythmType }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(processScheduler).observeOn(notifyScheduler)
    }

    override fun getMasterEqType(): Single<MasterEqType> {
        return buildUIntCommand(ParameterAddress.MasterEQType, messageGenerator.requestMasterEQType())
            .map { MasterEqType.fromValue(it.toLong())!! }
    }

    /**
     * Reads target 0, narrows the value to Int and then to Long, and looks up a SwitchMode. An
     * unknown value fails with a NullPointerException.
     */
    override fun observeSpeakerMode(): Observable<SwitchMode> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.SpeakerMode }
        return filterTarget(changes).map { SwitchMode.fromValue(it.value.intValue.toLong())!! }
            .subscribeOn(processScheduler).observeOn(notifyScheduler)
    }

    /**
     * Pairs the first target with the decoded string, each read as target1 and mapStringValue read
     * them.
     */
    fun mapTargetString(source: Observable<ParameterChange>): Observable<Pair<ULong, String>> {
        return source.map {
            val target1 = it.target1
            val string = it.value.decode(currentEncoding().charset)
            Pair(target1, string)
        }
    }

    /**
     * The channel is sent zero-based, as setMIDISongRecPart sends it, and the reply becomes a
     * KeyboardPart through spPartFromId.
     */
    override fun getMidiSongRecPart(channel: MIDIChannel): Single<KeyboardPart> {
        val list = messageGenerator.requestMIDISongRecPart(channel.zeroBasedLong)
        return buildUIntCommand(ParameterAddress.MIDISongRecPart, list)
            .map { KeyboardPart.spPartFromId(it) }
    }

    override fun setSongRepeatMode(
        value: RepeatMode, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setSongRepeatMode(value.value)
        return buildNotifiedCommand(ParameterAddress.SongRepeatMode, list, notify, enhance)
    }

    override fun setMidiSongGuideType(
        value: KeyFollowMode, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = messageGenerator.setMIDISongGuideType(value.value)
        return buildNotifiedCommand(ParameterAddress.MIDISongGuideType, list, notify, enhance)
    }

    /**
     * The default target is 0. This member yields Int through intValue, while the private
     * extension of the same name yields ULong. A call reaches this one when the stream is passed
     * as an argument, and the extension when the stream is the receiver.
     */
    fun enhanceTempoCommand(source: Observable<ParameterChange>, target: ULong = 0uL): Observable<Int> {
        return source.observeTarget(target).map { it.value.intValue }
    }

    /**
     * Returns the reply's first two integer values. Non-integer values are dropped first, and a
     * reply with fewer than two integers fails with IndexOutOfBoundsException.
     */
    override fun getMidiAbRepeatSetup(): Single<Pair<Long, Long>> {
        return buildPrUIntCommand(ParameterAddress.MIDIABRepeatSetup, messageGenerator.requestMIDIABRepeatSetup())
            .map { Pair(it[0].toLong(), it[1].toLong()) }
    }

    override fun getPianoBodyResonance(): Single<Long> {
        return buildUIntCommand(ParameterAddress.PianoSettingVRMBodyResonance, messageGenerator.requestPianoSettingVRMBodyResonance())
            .map { it.toLong() }
    }


  /**
   * mapStringTarget fills this with the first target and the first integer value.
   */
  data class UIntWithTarget1(
    val target1: ULong,
    val value: ULong,
  )

  /**
   * The string overload of enhancePartVoiceIndex fills this.
   */
  data class StringWithTarget1(
    val target1: ULong,
    val value: String,
  )

  data class BoolWithTarget1(
    val target1: ULong,
    val value: Boolean,
  )

  /**
   * prUInt2 builds this from the first two integer values of a reply.
   */
  data class UInt2(
    val v1: ULong,
    val v2: ULong,
  )

  data class UInt3(
    val v1: ULong,
    val v2: ULong,
    val v3: ULong,
  )

/**
 * Pairs each part voice select change with the current encoding, decodes its string and emits the
 * first target with the name.
 */
override fun observeCombined(): Observable<Pair<ULong, String>> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.PartVoiceSelect }
    .withLatestFrom(stringEncodingSubject) { it0, it1 -> Pair(it0, it1) }
    .let { enhancePartVoiceIndex(it).map { entry -> entry.target1 to entry.value }.subscribeOn(processScheduler).observeOn(notifyScheduler) }

/**
 * The first argument, notify, is the value sent, and confirm is the wrap flag. The send is never
 * counted.
 */
override fun rhythmIntroOnOff(notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.RhythmIntroOnOff, messageGenerator.setRhythmIntroOnOff(notify), false, confirm)

override fun rhythmStartStop(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.RhythmStartStop, messageGenerator.requestRhythmStartStop())

override fun rhythmBassOnOff(): Observable<Boolean> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.RhythmBassOnOff }
    .let { enhanceRhythmStartStop(it).subscribeOn(processScheduler).observeOn(notifyScheduler) }

/**
 * Forwards to setMidiSongGuideLampOnOff: notify is the on flag, confirm is the counted flag and
 * flag is the wrap flag.
 */
override fun tripleFlagCommand(notify: Boolean, confirm: Boolean, flag: Boolean): Completable =
  setMidiSongGuideLampOnOff(notify, confirm, flag)

override fun rhythmType(): Single<Long> =
  prUInt(ParameterCommand.RhythmType, messageGenerator.requestRhythmType()).map { it.toLong() }

/**
 * Only switches the MIDISongPosition notifications.
 */
override fun midiSongPosition(notify: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MIDISongPosition, notify)

/**
 * Returns the two values raw, without the zero-based MusicalPosition that observeMIDISongPosition
 * builds.
 */
override fun midiSongPositionValue(): Single<Pair<Long, Long>> =
  prUInt2(ParameterCommand.MIDISongPosition, messageGenerator.requestMIDISongPosition())
    .map { it.v1 to it.v2 }
    .map { Pair(it.first.toLong(), it.second.toLong()) }

override fun midiSongSelect(): Single<String> =
  queryString(ParameterCommand.MIDISongSelect, messageGenerator.requestMIDISongSelect())

/**
 * Returns the raw measure and beat. The extra map steps only narrow and repack the pair.
 */
override fun midiSongInformationTopPosition(): Single<Pair<Long, Long>> =
  prUInt2(ParameterCommand.MIDISongInformationTopPosition, messageGenerator.requestMIDISongInformationTopPosition())
    .map { it.v1 to it.v2 }
    .map { it.first.toLong() to it.second.toLong() }
    .map { Pair(it.first, it.second) }

override fun midiSongSelectIndex(value: Long, notify: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.MIDISongSelectIndex, messageGenerator.setMIDISongSelectIndex(value), false, notify)

override fun autoSectionChangeMethod(value: TuningMode, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.AutoSectionChangeMethod, messageGenerator.setAutoSectionChangeMethod(value.value), notify, confirm)

override fun fingeringType(value: FingerMode, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.FingeringType, messageGenerator.setFingeringType(value.getCode()), notify, confirm)

/**
 * Makes the same request as the splitPoint property and returns the raw Long.
 */
override fun splitPoint2(): Single<Long> =
  prUInt(ParameterCommand.SplitPoint, messageGenerator.requestSplitPointIndex0()).map { it.toLong() }

/**
 * The voice name is encoded with the encoding current at the time of the call. observeCombined
 * decodes reports with the encoding current when they arrive.
 */
override fun partVoiceSelect(value: String, part: KeyboardPart, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.PartVoiceSelect,
    messageGenerator.setPartVoiceSelect(value, part, currentEncoding().charset),
    notify,
    confirm,
  )

override fun partVoiceSelectValue(part: KeyboardPart): Single<String> =
  queryString(ParameterCommand.PartVoiceSelect, messageGenerator.requestPartVoiceSelect(part))

override fun vocalHarmonyHarmonyOnOff(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.VocalHarmonyHarmonyOnOff, messageGenerator.requestVocalHarmonyHarmonyOnOff())

/**
 * Builds the same message as setTranspose.
 */
override fun transpose(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.Transpose, messageGenerator.setTransposeIndex0(ShiftBy64Mapping.shift(value)), notify, confirm)

/**
 * Writes index 1, shifted with ShiftBy64Mapping. setTransposeOf with index 1 sends the value
 * unshifted.
 */
override fun transposeByLong(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.Transpose, messageGenerator.setTransposeIndex1(ShiftBy64Mapping.shift(value)), notify, confirm)

override fun transposeValue(): Single<Long> =
  prUInt(ParameterCommand.Transpose, messageGenerator.requestTransposeIndex0()).map { it.toLong() }

override fun brilliance(value: ColorTone, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.Brilliance, messageGenerator.setBrilliance(value.value), notify, confirm)

/**
 * The hostname is encoded with the current encoding at the time of the call.
 */
override fun wirelessLanHostname(hostName: String, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.WirelessLANHostname,
    messageGenerator.setWirelessLANHostname(hostName, currentEncoding().charset),
    notify,
    confirm,
  )

override fun pedalHalfPedalPoint(): Single<Long> =
  prUInt(ParameterCommand.PedalHalfPedalPoint, messageGenerator.requestSustainPedalHalfPedalPoint()).map { it.toLong() }

/**
 * Only the map's first key is sent, its level coded with LevelTable.highCodeOfLevel. An empty map
 * fails in toList()[0].
 */
override fun eachKeyTune(value: Map<Long, Double>, base: Long, notify: Boolean, confirm: Boolean): Completable {
  val key = value.keys.toList()[0]
  val eachKeyTuneLevel = LevelTable.highCodeOfLevel(value[key]!!)
  return buildNotifiedCommand(ParameterCommand.EachKeyTune, messageGenerator.setEachKeyTune(base, key, eachKeyTuneLevel), notify, confirm)
}

/**
 * Every entry is sent, with levels coded through highCodeOfLevel and keys as their toString text.
 * setEachKeyVolumeAllKey does the same with lowCodeOfLevel.
 */
override fun eachKeyTuneAllKey(value: Map<Long, Double>, base: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.EachKeyTuneAllKey,
    messageGenerator.setEachKeyTuneAllKey(base, value.mapValues { (_, level) -> LevelTable.highCodeOfLevel(level) }.mapKeys { it.key.toString() }),
    notify,
    confirm,
  )

override fun midiSongTrackChannelSet(channel: MidiInputChannel, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.MIDISongTrackChannelSet,
    messageGenerator.setMIDISongTrackChannelSetIndex0(channel.oneBasedNumber),
    notify,
    confirm,
  )

override fun midiSongTrackChannelAutoSet(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.MIDISongTrackChannelAutoSet, messageGenerator.requestMIDISongTrackChannelAutoSet())

/**
 * Sends the value unshifted, with the band's ordinal, under MasterEQQ.
 */
override fun masterEQBand(value: Long, band: EqBand, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.MasterEQQ, messageGenerator.setMasterEQQ(value, band.ordinal.toLong()), notify, confirm)

/**
 * Only switches the MasterEQQ notifications.
 */
override fun masterEQQ(notify: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MasterEQQ, notify)

/**
 * Reads MasterEQQ for the band's ordinal and returns the raw value.
 */
override fun masterEQValue(band: EqBand): Single<Long> =
  prUInt(ParameterCommand.MasterEQQ, messageGenerator.requestMasterEQQ(band.ordinal.toLong())).map { it.toLong() }

override fun masterEQFrequency(notify: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MasterEQFrequency, notify)

/**
 * The value is shifted with ShiftBy64Adapter. getMasterEqGain unshifts with the same codec.
 */
override fun masterEQGain(value: Long, band: EqBand, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.MasterEQGain, messageGenerator.setMasterEQGain(ShiftBy64Adapter.shift(value), band.ordinal.toLong()), notify, confirm)

/**
 * Multiplies by 100 and toLong cuts the result to a whole number, so 1.25 sends 125 and 1.234
 * sends 123.
 */
override fun gainPercent(percent: Float, notify: Boolean, confirm: Boolean): Completable =
  setRelativeTempo((percent * 100).toLong(), notify, confirm)

override fun mic3BandEQHighGain(): Single<Long> =
  prUInt(ParameterCommand.Mic3BandEQHighGain, messageGenerator.requestMic3BandEQHighGain()).map { it.toLong() }

override fun mic3BandEQMidGain(): Single<Long> =
  prUInt(ParameterCommand.Mic3BandEQMidGain, messageGenerator.requestMic3BandEQMidGain()).map { it.toLong() }

override fun micNoiseGateThreshold(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.MicNoiseGateThreshold,
    messageGenerator.setMicNoiseGateThreshold(ShiftRangeCodec.shift(value)),
    notify,
    confirm,
  )

override fun intelligentAcousticControlDepth(): Single<Long> =
  prUInt(ParameterCommand.IntelligentAcousticControlDepth, messageGenerator.requestIntelligentAcousticControlDepth())
    .map { it.toLong() }

/**
 * Applies no target filter. The first value is read through ulongExtractor and narrowed to Long.
 */
override fun observeIntelligentAcousticControlDepth(): Observable<Long> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.IntelligentAcousticControlDepth }
    .let { enhanceWithLong(it).map { value -> value.toLong() }.subscribeOn(processScheduler).observeOn(notifyScheduler) }

/**
 * notify is the value sent, confirm is the counted flag and flag is the wrap flag.
 */
override fun pianoSettingDamperResonanceOnOff(notify: Boolean, confirm: Boolean, flag: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PianoSettingDamperResonanceOnOff, messageGenerator.setPianoSettingDamperResonanceOnOff(notify), confirm, flag)

override fun pianoSettingVrmAliquoteResonance(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PianoSettingVRMAliquoteResonance, messageGenerator.setPianoSettingVRMAliquoteResonance(value), notify, confirm)

override fun pianoSettingVrmAliquoteResonanceValue(): Single<Long> =
  prUInt(ParameterCommand.PianoSettingVRMAliquoteResonance, messageGenerator.requestPianoSettingVRMAliquoteResonance()).map { it.toLong() }

override fun pianoSettingVrmStringResonance(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PianoSettingVRMStringResonance, messageGenerator.setPianoSettingVRMStringResonance(value), notify, confirm)

override fun observePianoSettingVrmOnOff(): Observable<Boolean> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.PianoSettingVRMOnOff }
    .let { enhanceRhythmStartStop(it).subscribeOn(processScheduler).observeOn(notifyScheduler) }

/**
 * Emits the raw data list of each MIDIABRepeatSetup change. onMIDIABRepeatSetupReceived decodes
 * the same changes into a range.
 */
override fun observePianoSettingRecord(): Observable<*> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.MIDIABRepeatSetup }
    .map { it.datas }
    .subscribeOn(processScheduler)
    .observeOn(notifyScheduler)

/**
 * Emits the raw value of the Ex address, with no target filter.
 */
override fun songPlayRecControl(): Observable<Long> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.MIDISongPlayRecControlEx }
    .let { enhanceWithLong(it).map { value -> value.toLong() }.subscribeOn(processScheduler).observeOn(notifyScheduler) }

/**
 * Passes the fixed second value 4 with the BeatValue. The send is never counted.
 */
override fun metronomeTimeSignature(value: BeatValue, notify: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.MetronomeTimeSignature,
    messageGenerator.setMetronomeTimeSignature(value.value, 4L),
    false,
    notify,
  )

override fun metronomeBeatCountTimming(notify: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MetronomeBeatCountTimming, notify)

override fun keyboardTouchSelect(value: TouchCurveMode, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.KeyboardTouchSelect, messageGenerator.setKeyboardTouchSelectIndex0(value.code), notify, confirm)

override fun styleSelect(): Single<String> =
  queryString(ParameterCommand.StyleSelect, messageGenerator.requestStyleSelect())

override fun pan(value: Long, part: KeyboardPart, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.Pan, messageGenerator.setPan(value, part), notify, confirm)

/**
 * Pairs the first target with the raw first value through mapStringTarget. No ShiftBy64Mapping
 * unshift is applied.
 */
override fun observeTranspose(): Observable<Pair<ULong, Long>> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.Transpose }
    .let { mapStringTarget(it).map { entry -> entry.target1 to entry.value.toLong() }.subscribeOn(processScheduler).observeOn(notifyScheduler) }

override fun vocalHarmonyEntry(): Observable<Boolean> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.VocalHarmonyHarmonyOnOff }
    .let { enhanceRhythmStartStop(it).subscribeOn(processScheduler).observeOn(notifyScheduler) }

/**
 * Reads the change the same way as observeTranspose: the first target with the raw value.
 */
override fun observePan(): Observable<Pair<ULong, Long>> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.Pan }
    .let { mapStringTarget(it).map { entry -> entry.target1 to entry.value.toLong() }.subscribeOn(processScheduler).observeOn(notifyScheduler) }

override fun observePedalAction(): Observable<Pair<ULong, Boolean>> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.PedalAction }
    .let { mapTargetBoolValue(it).map { entry -> entry.first to entry.second }.subscribeOn(processScheduler).observeOn(notifyScheduler) }

// The operations MidiControlSurface declares for the sync steps and use cases, built like the
// members above: a setter encodes the value into its parameter message, a getter requests it.
override fun setIntelligentAcousticControlOnOff(isOn: Boolean, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.IntelligentAcousticControlOnOff, messageGenerator.setIntelligentAcousticControlOnOff(isOn), notify, send)

override fun changeScaleTuneBaseNote(value: app.settings7.NoteName2, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.ScaleTuneBaseNote, messageGenerator.setScaleTuneBaseNote(value.value), notify, send)

override fun setLidPosition(value: LidPosition, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.LidPosition, messageGenerator.setLidPosition(value.value), notify, send)

override fun setKeyboardFixVelocity(value: Long, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.KeyboardFixVelocity, messageGenerator.setKeyboardFixVelocity(value), notify, send)

override fun setMidiSongQuickStart(on: Boolean, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.MIDISongQuickStart, messageGenerator.setMIDISongQuickStart(on), notify, send)

override fun setWallEqOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.WallEQOnOff, messageGenerator.setWallEQOnOff(on), notify, send)

override fun setPedalTurnScore(on: Boolean, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PedalTurnScore, messageGenerator.setPedalTurnScore(on), notify, send)

/**
 * pedalRange asks for the same assignment.
 */
override fun setPedalRange(value: Long, assign: ControlChange2, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PedalRange, messageGenerator.setPedalRange(value, assign), notify, send)

// The soft pedal's half-pedal point, written like the sustain pedal's in setPedalHalfPedalPoint.
override fun setHalfPedalPointSoft(value: Long, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PedalHalfPedalPoint, messageGenerator.setPedalHalfPedalPointTarget512(ShiftBy64Mapper.shift(value)), notify, send)

/**
 * Only Band1 and Band5 go through the ShiftRangeCodec shift, and every other band writes the mid
 * gain unshifted. Example: Band1 with 3 sends ShiftRangeCodec.shift(3), while Band3 with 3 sends
 * 3.
 */
override fun setMicEqGain(value: Long, band: EqBand, notify: Boolean, send: Boolean): Completable = when (band) {
  EqBand.Band1 -> setMic3BandEqLowGain(value, notify, send)
  EqBand.Band5 -> setMic3BandEqHighGain(value, notify, send)
  else -> buildNotifiedCommand(ParameterCommand.Mic3BandEQMidGain, messageGenerator.setMic3BandEQMidGain(value), notify, send)
}

/**
 * Band1 is the low frequency, Band5 the high one and any other band the mid one. None of them is
 * shifted.
 */
override fun setMicEqFrequency(value: Long, band: EqBand, notify: Boolean, send: Boolean): Completable = when (band) {
  EqBand.Band1 -> setMic3BandEqLowFrequency(value, notify, send)
  EqBand.Band5 -> setMic3BandEqHighFrequency(value, notify, send)
  else -> buildNotifiedCommand(ParameterCommand.Mic3BandEQMidFrequency, messageGenerator.setMic3BandEQMidFrequency(value), notify, send)
}

override fun setTrsVolume(value: Long, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.TRSVolume, messageGenerator.setTRSVolume(value), notify, send)

// Transpose index 0 is the keyboard's (setTranspose), 1 the song's, 2 the master's.
override fun setTransposeOf(index: Int, value: Long, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.Transpose,
    when (index) {
      // The value is sent as given, with no ShiftBy64Mapping shift. Any index other than 0 or 1
      // writes index 2, so an index of 5 acts like 2.
      0 -> messageGenerator.setTransposeIndex0(value)
      1 -> messageGenerator.setTransposeIndex1(value)
      else -> messageGenerator.setTransposeIndex2(value)
    },
    notify,
    send,
  )

override fun transposeOf(index: Int): Single<Long> =
  prUInt(
    ParameterCommand.Transpose,
    when (index) {
      // Returns the raw reading. Any index other than 0 or 1 asks for index 2.
      0 -> messageGenerator.requestTransposeIndex0()
      1 -> messageGenerator.requestTransposeIndex1()
      else -> messageGenerator.requestTransposeIndex2()
    },
  ).map { it.toLong() }

// Split point index 0 is the left voice's (setSplitPoint), index 1 the style's.
override fun setSplitPointStyle(value: Long, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.SplitPoint, messageGenerator.setSplitPointIndex1(value), notify, send)

override fun splitpointStyle(): Single<Long> =
  prUInt(ParameterCommand.SplitPoint, messageGenerator.requestSplitPointIndex1()).map { it.toLong() }

// Track channel index 0 is the right part's (setMidiSongTrackChannelSet), index 1 the left part's.
override fun setMidiSongTrackChannelLeft(channel: MidiInputChannel, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.MIDISongTrackChannelSet, messageGenerator.setMIDISongTrackChannelSetIndex1(channel.oneBasedNumber), notify, send)

/**
 * Reads index 1 of the track channel set, the index that setMidiSongTrackChannelLeft writes.
 */
override fun leftPartChannel(): Single<MidiInputChannel> =
  prUInt(ParameterCommand.MIDISongTrackChannelSet, messageGenerator.requestMIDISongTrackChannelSetIndex1())
    .map { IdToChannelConverter.apply(it.toULong()) }

/**
 * Bands 0 and 1 are chosen directly, and any other number writes band 2. The gain is coded with
 * HalfStepCodec.fromLevel.
 */
override fun setSpeakerEqGainBand(band: Int, gain: Double, notify: Boolean, send: Boolean): Completable {
  val deviceValue = HalfStepCodec.fromLevel(gain)
  val list = when (band) {
    0 -> messageGenerator.setSpeakerEQGainBand0(deviceValue)
    1 -> messageGenerator.setSpeakerEQGainBand1(deviceValue)
    else -> messageGenerator.setSpeakerEQGainBand2(deviceValue)
  }
  return buildNotifiedCommand(ParameterCommand.SpeakerEQGain, list, notify, send)
}

/**
 * Chooses the band the same way. The reply is decoded with HalfStepCodec.toLevel through
 * DoubleValueMapper.
 */
override fun speakerEqGainOf(band: Int): Single<Double> =
  prUInt(
    ParameterCommand.SpeakerEQGain,
    when (band) {
      0 -> messageGenerator.requestSpeakerEQGainBand0()
      1 -> messageGenerator.requestSpeakerEQGainBand1()
      else -> messageGenerator.requestSpeakerEQGainBand2()
    },
  ).map { DoubleValueMapper.apply(it.toULong()) }

/**
 * The rhythm setters from here to setRhythmStartStop are never counted, and send decides the wrap.
 */
override fun setRhythmBassOnOff(on: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.RhythmBassOnOff, messageGenerator.setRhythmBassOnOff(on), false, send)

override fun setRhythmEndingOnOff(on: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.RhythmEndingOnOff, messageGenerator.setRhythmEndingOnOff(on), false, send)

override fun setRhythmType(index: Long, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.RhythmType, messageGenerator.setRhythmType(index), false, send)

override fun setRhythmStartStop(on: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.RhythmStartStop, messageGenerator.setRhythmStartStop(on), false, send)

override fun setVolumeLimiterOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.VolumeLimiterOnOff, messageGenerator.setVolumeLimiterOnOff(on), notify, send)

override fun setNoteMessageTransmit(on: Boolean, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.NoteMessageTransmit, messageGenerator.setNoteMessageTransmit(on), notify, send)

override fun setAuxPedalPolarity(value: app.settings7.Sign, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.AuxPedalPolarity, messageGenerator.setAuxPedalPolarity(value.value), notify, send)

/**
 * Sends PlayState.value, the type that getStyleStartStop decodes through ToneIdMapper.
 */
override fun setStyleStartStop(state: app.settings7.PlayState, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.StyleStartStop, messageGenerator.setStyleStartStop(state.value), false, send)

// The pitch bend pedal's direction, written like the glide's in setPedalUpDown: only Up is sent as true.
override fun setPedalUpDownPitch(direction: Direction2, part: PedalPart, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PedalUpDown, messageGenerator.setPedalUpDown(direction == Direction2.Up, ControlChange2.PitchBend, part), notify, send)

/**
 * getPedalOnSpeed asks for the same assignment and pedal part.
 */
override fun sendPedalOnSpeed(value: Long, assign: ControlChange2, part: PedalPart, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PedalOnSpeed, messageGenerator.setPedalOnSpeed(value, assign, part), notify, send)

override fun sendPedalOffSpeed(value: Long, assign: ControlChange2, part: PedalPart, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PedalOffSpeed, messageGenerator.setPedalOffSpeed(value, assign, part), notify, send)

override fun autoSectionChangeTiming(): Single<BarCount> =
  prUInt(ParameterCommand.AutoSectionChangeTimming, messageGenerator.requestAutoSectionChangeTimming())
    .map { BarCount.fromCode(it.toLong())!! }

override fun damperNoise(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.PianoSettingVRMDamperNoiseOnOff, messageGenerator.requestPianoSettingVRMDamperNoiseOnOff())

/**
 * Unshifts with ShiftBy64Mapper, as getPedalHalfPedalPoint does with its reading.
 */
override fun halfPedalPointSoft(): Single<Long> =
  prUInt(ParameterCommand.PedalHalfPedalPoint, messageGenerator.requestSoftPedalHalfPedalPoint())
    .map { ShiftBy64Mapper.unshift(it.toLong()) }

// The instrument answers with the position in the frequency table that TuneCalculator.toCore writes.
override fun masterTune(): Single<Double> =
  prUInt(ParameterCommand.MasterTune, messageGenerator.requestMasterTune())
    .map { app.settings5.frequencies[it.toInt()] }

/**
 * Returns the raw reply, without reversing the ShiftRangeCodec shift that setMic3BandEqLowGain
 * applies.
 */
override fun micEqLowGain(): Single<Long> =
  prUInt(ParameterCommand.Mic3BandEQLowGain, messageGenerator.requestMic3BandEQLowGain()).map { it.toLong() }

override fun micNoiseGateOnOff(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.MicNoiseGateOnOff, messageGenerator.requestMicNoiseGateOnOff())

override fun midiSongQuickStart(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.MIDISongQuickStart, messageGenerator.requestMIDISongQuickStart())

override fun pedalRange(assign: ControlChange2): Single<Long> =
  prUInt(ParameterCommand.PedalRange, messageGenerator.requestPedalRange(assign)).map { it.toLong() }

override fun pedalTurnScore(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.PedalTurnScore, messageGenerator.requestPedalTurnScore())

override fun playIntroSection(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.RhythmIntroOnOff, messageGenerator.requestRhythmIntroOnOff())

override fun styleTempoReset(): Single<LockMode> =
  prUInt(ParameterCommand.StyleChangeBehaviorTempoReset, messageGenerator.requestStyleChangeBehaviorTempoReset())
    .map { LockMode.fromValue(it.toLong())!! }

override fun wallEq(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.WallEQOnOff, messageGenerator.requestWallEQOnOff())

// Touch select index 0 holds the TouchCurveMode (getKeyboardTouchSelect), 1 the VelocityCurve, 2 the VelocityMode.
override fun keyboardTouchCurveOf(index: Int): Single<Long> =
  prUInt(
    ParameterCommand.KeyboardTouchSelect,
    when (index) {
      // Any index other than 0 or 1 asks for index 2. The reply is returned raw.
      0 -> messageGenerator.requestKeyboardTouchSelectIndex0()
      1 -> messageGenerator.requestKeyboardTouchSelectIndex1()
      else -> messageGenerator.requestKeyboardTouchSelectIndex2()
    },
  ).map { it.toLong() }

/**
 * Chooses the index the same way, and sends the code as given.
 */
override fun setKeyboardTouchSelectOf(index: Int, code: Long, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.KeyboardTouchSelect,
    when (index) {
      0 -> messageGenerator.setKeyboardTouchSelectIndex0(code)
      1 -> messageGenerator.setKeyboardTouchSelectIndex1(code)
      else -> messageGenerator.setKeyboardTouchSelectIndex2(code)
    },
    notify,
    send,
  )

override fun setAutoSectionChangeSensitivity(value: app.settings7.Sensitivity, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.AutoSectionChangeSensitivity, messageGenerator.setAutoSectionChangeSensitivity(value.code), notify, send)

override fun setChordDetectionArea(value: app.settings7.LetterCase, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.ChordDetectionArea, messageGenerator.setChordDetectionArea(value.code), notify, send)


/**
 * Only switches the MasterEQGain notifications.
 */
override fun masterEQGain(notify: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MasterEQGain, notify)

// Asks for the part's voice number; the reply reaches the part voice number observers.
override fun requestPartVoiceNumber(part: KeyboardPart): Completable =
  prUInt(ParameterCommand.PartVoiceNumber, messageGenerator.requestPartVoiceNumber(part)).ignoreElement()

/**
 * Never counted. useNV decides whether the notification switch wraps the send.
 */
override fun clearSong(useNV: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.NewMIDISongSelect, messageGenerator.selectNewMIDISong(), false, useNV)

/**
 * waitForResponse is the counted flag and timeoutReset is the wrap flag.
 */
override fun connectWithPassword(password: String, waitForResponse: Boolean, timeoutReset: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.InfrastructureModePassword, messageGenerator.setInfrastructureModePassword(password), waitForResponse, timeoutReset)

override fun queryById(ssid: String, waitForResponse: Boolean, timeoutReset: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.InfrastructureModeSSID, messageGenerator.setInfrastructureModeSSID(ssid), waitForResponse, timeoutReset)

override fun queryByProtocol(security: app.settings7.WifiSecurity, waitForResponse: Boolean, timeoutReset: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.InfrastructureModeSecurity, messageGenerator.setInfrastructureModeSecurity(security.code), waitForResponse, timeoutReset)

override fun setMidiSongPlayRecControl(value: TransportState2, validate: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.MIDISongPlayRecControl, messageGenerator.setMIDISongPlayRecControl(value.code), false, validate)

override fun sendMicInputLevelNV(on: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MicInputLevel, on)

// The left part's channel is target 1 of the track channel set, as observeMIDISongTrackChannelSet reads it.
override fun observeMidiSongTrackChannelLeft(): Observable<MidiInputChannel> =
  observeMIDISongTrackChannelSet().map { MidiChannelLookup(it.toULong()) }

// A master tune change reports the position in the frequency table, as masterTune() reads it.
override fun observeMasterTune(): Observable<Double> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterAddress.MasterTune }
    .map { app.settings5.frequencies[(it.firstData as MidiValue.IntegerValue).value.toInt()] }
    .subscribeOn(processScheduler)
    .observeOn(notifyScheduler)


/**
 * Works for any address, with no target filter. A non-Boolean first value fails with
 * ClassCastException.
 */
override fun observeFlag(address: ParameterAddress): Observable<Boolean> =
  spcMessageReceiver.changes()
    .filter { it.command == address }
    .map { (it.firstData as MidiValue.BooleanValue).boolValue }
    .subscribeOn(processScheduler)
    .observeOn(notifyScheduler)

/**
 * Works for any address, with no target filter, and narrows the first integer value to Long.
 */
override fun observeValue(address: ParameterAddress): Observable<Long> =
  spcMessageReceiver.changes()
    .filter { it.command == address }
    .map { (it.firstData as MidiValue.IntegerValue).value.toLong() }
    .subscribeOn(processScheduler)
    .observeOn(notifyScheduler)

override fun observeKeyboardFixVelocity(): Observable<Long> = observeValue(ParameterAddress.KeyboardFixVelocity)

override fun setSoundBoostType(value: app.settings7.AudioEffectType, notify: Boolean, send: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.SoundBoostType, messageGenerator.setSoundBoostType(value.value), notify, send)

/**
 * wirelessLanModeChange reads the same request through IdToControlChange2Converter.
 */
override fun getWirelessLanMode(): Single<WifiMode> =
  prUInt(ParameterCommand.WirelessLANModeChange, messageGenerator.requestWirelessLANModeChange())
    .map { WifiMode.fromValue(it.toLong())!! }

// The A-B repeat setup the instrument reports carries what setMidiAbRepeatSetup writes: the on flag,
// then A's and B's one-based measure and beat; a setup that is off holds no range.
override fun onMIDIABRepeatSetupReceived(): Observable<Optional<ABRepeatRange>> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterAddress.MIDIABRepeatSetup }
    .map(::abRepeatRangeOf)
    .subscribeOn(processScheduler)
    .observeOn(notifyScheduler)

// The A-B repeat setup read back from the instrument, decoded as the reports above are
override fun getMidiAbRepeatRange(): Single<Optional<ABRepeatRange>> =
  pr(ParameterAddress.MIDIABRepeatSetup, messageGenerator.requestMIDIABRepeatSetup())
    .map(::abRepeatRangeOf)

/**
 * The first value must be a Boolean, and when it is true the next four must be integers. Example:
 * true, 5, 1, 9, 3 gives A at measure 5 beat 1 and B at measure 9 beat 3, while false gives an
 * empty Optional whatever follows.
 */
private fun abRepeatRangeOf(message: ParameterChangeMatchResult): Optional<ABRepeatRange> =
  if (!(message.firstData as MidiValue.BooleanValue).boolValue) Optional.empty()
  else {
    // Fewer than four values after the flag make v[3] fail with IndexOutOfBoundsException, and a
    // non-integer value fails the cast.
    val v = message.datas.drop(1).map { (it as MidiValue.IntegerValue).value.toLong() }
    Optional.of(ABRepeatRange(MusicalPosition.fromOneBased(v[0], v[1].toDouble()), MusicalPosition.fromOneBased(v[2], v[3].toDouble())))
  }

// The keyboard's touch curve as setKeyboardTouchCurve writes it: the Hardness code
override fun getKeyboardTouchCurve(): Single<Hardness> =
  prUInt(ParameterAddress.KeyboardTouchCurve, messageGenerator.requestKeyboardTouchCurve())
    .map { Hardness.findByCode(it.toLong())!! }

// The relative tempo unscaled, as setRelativeTempo(Long) writes it (65536 is the song's own tempo in Center65536)
override fun getRelativeTempoRaw(): Single<Long> =
  prUInt(ParameterAddress.RelativeTempo, messageGenerator.requestRelativeTempo(1L)).map { it.toLong() }

// A keyboard part's voice sent by its voice number (PartVoiceNumber)
override fun setPartVoiceByNumber(number: Long, part: KeyboardPart, relative: Boolean, isArpEnable: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PartVoiceNumber, messageGenerator.setPartVoiceNumber(number, part), relative, isArpEnable)

// The request and change helpers the members above call: replies and changes read as unsigned
// values, pairs, targets and strings.
private fun prUInt2(assignValue: ParameterCommand, value: List<DataValue>): Single<UInt2> =
  pr(assignValue, value).map(uIntPairExtractor).map { UInt2(it.first, it.second) }

/**
 * Gives prString a second name.
 */
private fun queryString(assignValue: ParameterCommand, value: List<DataValue>): Single<String> = prString(assignValue, value)

/**
 * Gives prUInt a second name.
 */
private fun buildUIntCommand(assignValue: ParameterCommand, value: List<DataValue>): Single<ULong> = prUInt(assignValue, value)

// Every integer value of the reply, in order.
private fun buildPrUIntCommand(assignValue: ParameterCommand, value: List<DataValue>): Single<List<ULong>> =
  pr(assignValue, value).map { reply -> reply.datas.filterIsInstance<MidiValue.IntegerValue>().map { it.value } }

/**
 * Forwards to enhanceSend unchanged.
 */
private fun <T : Any> enhanceSend2(process: Observable<T>, enabled: Boolean): Observable<T> = enhanceSend(process, enabled)

/**
 * Applies no target filter. It maps each change to its first two integer values.
 */
private fun filterByTargetValue(source: Observable<ParameterChange>): Observable<UIntPair> = source.map(uIntPairExtractor)

/**
 * Keeps target 0 and untargeted changes.
 */
private fun filterTarget(source: Observable<ParameterChange>): Observable<ParameterChange> = source.observeTarget(0uL)

/**
 * Reads the first value as unsigned, with no target filter.
 */
private fun enhanceWithLong(source: Observable<ParameterChange>): Observable<ULong> = source.map(ulongExtractor)

/**
 * Pairs the first target with the first integer value, not with a string.
 */
private fun mapStringTarget(source: Observable<ParameterChange>): Observable<UIntWithTarget1> =
  source.map { UIntWithTarget1(it.target1, ulongExtractor(it)) }

/**
 * The three enhancePartVoiceIndex forms all take an Observable, which erases to the same JVM
 * signature. The JvmName annotations give them distinct JVM names so they can exist side by side.
 */
@JvmName("enhancePartVoiceIndexPairs")
private fun enhancePartVoiceIndex(source: Observable<ParameterChange>): Observable<Pair<ULong, ULong>> =
  source.map { it.target1 to ulongExtractor(it) }

/**
 * Decodes each change's string with the encoding paired with it, which is the one current when the
 * change arrived.
 */
@JvmName("enhancePartVoiceIndexStrings")
private fun enhancePartVoiceIndex(source: Observable<Pair<ParameterChange, CharsetType>>): Observable<StringWithTarget1> =
  source.map { StringWithTarget1(it.first.target1, it.first.value.decode(it.second.charset)) }

/**
 * This extension form feeds TargetedUInt to the part-and-value mappers.
 */
@JvmName("enhancePartVoiceIndexTargeted")
private fun Observable<ParameterChange>.enhancePartVoiceIndex(): Observable<TargetedUInt> =
  map { TargetedUInt(it.target1, ulongExtractor(it)) }

/**
 * The unsigned counterpart of the member enhanceTempoCommand, with no default target.
 */
@JvmName("enhanceTempoCommandOf")
private fun Observable<ParameterChange>.enhanceTempoCommand(target: ULong): Observable<ULong> =
  observeTarget(target).map(ulongExtractor)

@JvmName("enhanceRhythmStartStopOf")
private fun Observable<ParameterChange>.enhanceRhythmStartStop(): Observable<Boolean> = enhanceRhythmStartStop(this)

/**
 * The TargetedBool form of mapTargetBoolValue.
 */
@JvmName("mapTargetBoolValueOf")
private fun Observable<ParameterChange>.mapTargetBoolValue(): Observable<TargetedBool> =
  map { TargetedBool(it.target1, it.value.boolValue) }

/**
 * enhanceUIntCommand, enhanceDefault and enhanceCommand do the same step: read the first value as
 * unsigned, with no target filter.
 */
private fun Observable<ParameterChange>.enhanceUIntCommand(): Observable<ULong> = map(ulongExtractor)

private fun Observable<ParameterChange>.enhanceDefault(): Observable<ULong> = map(ulongExtractor)

private fun Observable<ParameterChange>.enhanceCommand(): Observable<ULong> = map(ulongExtractor)

/**
 * enhanceDefaultPosition and enhanceTimedCommand both read the first two integer values.
 */
private fun Observable<ParameterChange>.enhanceDefaultPosition(): Observable<UIntPair> = map(uIntPairExtractor)

private fun Observable<ParameterChange>.enhanceTimedCommand(): Observable<UIntPair> = map(uIntPairExtractor)

// The chord's three values (root, type and bass) as the instrument sends them.
private fun Observable<ParameterChange>.enhanceChordCommand(): Observable<UIntTriple> =
  map { c -> c.datas.take(3).map { (it as MidiValue.IntegerValue).value }.let { UIntTriple(it[0], it[1], it[2]) } }

// A style select change, read with the encoding current when it came in; the observer only needs to know of it.
private fun Observable<Pair<ParameterChange, CharsetType>>.enhance(): Observable<Unit> =
  map(StringDecoder).map { }

// The parts' reverb depth changes the instrument reports, as the reverb depth sync reads them (reg)
override fun onReverbDepth(): Observable<PartAndLong> =
  spcMessageReceiver.changes().filter(ReverbDepthPredicate).enhancePartVoiceIndex().map(ParameterEventMapper)
    .subscribeOn(processScheduler).observeOn(notifyScheduler)
}


// A change's first target and first value, as the change observers read them.
private val ParameterChangeMatchResult.target1: ULong
  get() = (firstTarget as? ParameterValue.IntegerValue)?.value ?: 0uL

/**
 * The first data value, unconverted. boolValue, intValue and decode cast it.
 */
private val ParameterChangeMatchResult.value: MidiValue get() = firstData

/**
 * A plain cast, so a non-Boolean value throws ClassCastException.
 */
private val MidiValue.boolValue: Boolean get() = (this as MidiValue.BooleanValue).boolValue

/**
 * Narrows with toInt, which keeps the low 32 bits, so 4294967297 becomes 1.
 */
private val MidiValue.intValue: Int get() = (this as MidiValue.IntegerValue).value.toInt()

/**
 * Casts to StringValue and decodes its bytes with the given charset, without the copy that
 * prString makes.
 */
private fun MidiValue.decode(charset: Charset): String =
  (this as MidiValue.StringValue).data.toUByteArray().asByteArray().toString(charset)

/**
 * Lets the mapper objects be called as convert(value). It only forwards to apply.
 */
private fun <T : Any, R : Any> Function<T, R>.convert(value: T): R = apply(value)

/**
 * Command data is a byte list, so every List<DataValue> parameter above is a List<UByte>, and both
 * buildPanCommand forms take the same list type.
 */
private typealias DataValue = UByte

// A change's second target, as the pedal part on/off observer reads it.
private val ParameterChangeMatchResult.target2: ULong
  get() = (secondTarget as? ParameterValue.IntegerValue)?.value ?: 0uL

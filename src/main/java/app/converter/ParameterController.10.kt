package app.converter

import app.codec.LevelTable
import app.codec.ShiftBy64Adapter
import app.codec.ShiftBy64Mapping
import app.codec.ShiftRangeCodec
import app.control.ParameterControl
import app.entity.EqBand
import app.firmware.ChangeStyleStartStopUseCase
import app.midi.parameter.ListSource
import app.midi.parameter.ParameterCommand
import app.settings7.ColorTone
import app.settings7.FingerMode
import app.settings7.TouchCurveMode
import app.settings7.TuningMode
import app.song.MidiInputChannel
import app.state.BeatValue
import app.state.KeyboardPart
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

// Builds the commands and observable reads for the parameters, and holds small value types used by them.
class ParameterController(
    val commandFactory: ListSource,
    val spcMessageReceiver: ChangeStyleStartStopUseCase,
    val encodingSubject: BehaviorSubject<String>,
    val subscribeScheduler: Scheduler,
    val notifyScheduler: Scheduler,
) : ParameterControl {

  /**
   * target1 is kept alongside the value and handed on to observers, as in observeTranspose and
   * observePan. As data classes, these types compare by content.
   */
  data class UIntWithTarget1(
    val target1: ULong,
    val value: ULong,
  )

  data class StringWithTarget1(
    val target1: ULong,
    val value: String,
  )

  data class BoolWithTarget1(
    val target1: ULong,
    val value: Boolean,
  )

  /**
   * Carries two readings at once; midiSongPositionValue splits it into a Pair of Longs.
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
 * Only PartVoiceSelect changes pass this filter. Each one is joined with encodingSubject before
 * enhancePartVoiceIndex, and subscribers receive just target1 and value.
 */
override fun observeCombined(): Observable<Pair<ULong, String>> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.PartVoiceSelect }
    .withLatestFrom(encodingSubject) { it0, it1 -> Pair(it0, it1) }
    .let { enhancePartVoiceIndex(it).map { entry -> entry.target1 to entry.value }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler) }

/**
 * notify is the on/off value that gets written. The flag that precedes confirm is fixed at false.
 */
override fun rhythmIntroOnOff(notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.RhythmIntroOnOff, commandFactory.writeRhythmIntroOnOff(notify), false, confirm)

override fun rhythmStartStop(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.RhythmStartStop, commandFactory.readRhythmStartStop())

override fun rhythmBassOnOff(): Observable<Boolean> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.RhythmBassOnOff }
    .let { enhanceRhythmStartStop(it).subscribeOn(subscribeScheduler).observeOn(notifyScheduler) }

/**
 * Delegates with the arguments in the same order.
 */
override fun tripleFlagCommand(notify: Boolean, confirm: Boolean, flag: Boolean): Completable =
  setMidiSongGuideLampOnOff(notify, confirm, flag)

override fun rhythmType(): Single<Long> =
  prUInt(ParameterCommand.RhythmType, commandFactory.readRhythmType()).map { it.toLong() }

override fun midiSongPosition(notify: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MIDISongPosition, notify)

/**
 * ULong.toLong() keeps the bit pattern, so a position above Long.MAX_VALUE would come out
 * negative.
 */
override fun midiSongPositionValue(): Single<Pair<Long, Long>> =
  prUInt2(ParameterCommand.MIDISongPosition, commandFactory.readMidiSongPosition())
    .map { it.v1 to it.v2 }
    .map { Pair(it.first.toLong(), it.second.toLong()) }

override fun midiSongSelect(): Single<String> =
  queryString(ParameterCommand.MIDISongSelect, commandFactory.readMidiSongSelect())

override fun midiSongInformationTopPosition(): Single<Pair<Long, Long>> =
  prUInt2(ParameterCommand.MIDISongInformationTopPosition, commandFactory.readMidiSongInformationTopPosition())
    .map { it.v1 to it.v2 }
    .map { it.first.toLong() to it.second.toLong() }
    .map { Pair(it.first, it.second) }

override fun midiSongSelectIndex(value: Long, notify: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.MIDISongSelectIndex, commandFactory.writeMidiSongSelectIndex(value), false, notify)

override fun autoSectionChangeMethod(value: TuningMode, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.AutoSectionChangeMethod, commandFactory.writeAutoSectionChangeMethod(value.value), notify, confirm)

override fun fingeringType(value: FingerMode, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.FingeringType, commandFactory.writeFingeringType(value.getCode()), notify, confirm)

override fun splitPoint2(): Single<Long> =
  prUInt(ParameterCommand.SplitPoint, commandFactory.readSplitPoint()).map { it.toLong() }

/**
 * encoding.current() is evaluated when this method is called, not when the returned command runs.
 * The text is therefore encoded with the encoding in force at call time.
 */
override fun partVoiceSelect(value: String, part: KeyboardPart, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.PartVoiceSelect,
    commandFactory.writePartVoiceSelect(value, part, encoding.current()),
    notify,
    confirm,
  )

override fun partVoiceSelectValue(part: KeyboardPart): Single<String> =
  queryString(ParameterCommand.PartVoiceSelect, commandFactory.readPartVoiceSelect(part))

override fun vocalHarmonyHarmonyOnOff(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.VocalHarmonyHarmonyOnOff, commandFactory.readVocalHarmonyHarmonyOnOff())

/**
 * The value is converted with ShiftBy64Mapping.toShifted before it is written, and transposeByLong
 * applies the same conversion.
 */
override fun transpose(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.Transpose, commandFactory.writeTranspose(ShiftBy64Mapping.toShifted(value)), notify, confirm)

override fun transposeByLong(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.Transpose, commandFactory.writeTransposeByLong(ShiftBy64Mapping.toShifted(value)), notify, confirm)

override fun transposeValue(): Single<Long> =
  prUInt(ParameterCommand.Transpose, commandFactory.readTranspose()).map { it.toLong() }

override fun brilliance(value: ColorTone, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.Brilliance, commandFactory.writeBrilliance(value.value), notify, confirm)

/**
 * As in partVoiceSelect, the hostname's encoding is fixed when this method is called.
 */
override fun wirelessLanHostname(hostName: String, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.WirelessLANHostname,
    commandFactory.writeWirelessLanHostname(hostName, encoding.current()),
    notify,
    confirm,
  )

override fun pedalHalfPedalPoint(): Single<Long> =
  prUInt(ParameterCommand.PedalHalfPedalPoint, commandFactory.readPedalHalfPedalPoint()).map { it.toLong() }

override fun eachKeyTune(value: Map<Long, Double>, base: Long, notify: Boolean, confirm: Boolean): Completable {
  // Only the first key of the map is sent and any other entries are ignored. An empty map throws
  // IndexOutOfBoundsException here, and which key counts as first follows the map's iteration
  // order, which is insertion order for a LinkedHashMap.
  val key = value.keys.toList()[0]
  // The !! cannot fail here, because the key comes from the map itself and the value type is a
  // non-null Double.
  val eachKeyTuneLevel = LevelTable.highCodeOfLevel(value[key]!!)
  return buildNotifiedCommand(ParameterCommand.EachKeyTune, commandFactory.writeEachKeyTune(base, key, eachKeyTuneLevel), notify, confirm)
}

/**
 * Unlike eachKeyTune, every entry is sent. Each level goes through LevelTable.highCodeOfLevel, and
 * the keys pass through unchanged.
 */
override fun eachKeyTuneAllKey(value: Map<Long, Double>, base: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.EachKeyTuneAllKey,
    commandFactory.writeEachKeyTuneAllKey(base, value.mapValues { (_, level) -> LevelTable.highCodeOfLevel(level) }),
    notify,
    confirm,
  )

/**
 * The channel goes out as its one-based number.
 */
override fun midiSongTrackChannelSet(channel: MidiInputChannel, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.MIDISongTrackChannelSet,
    commandFactory.writeMidiSongTrackChannel(channel.oneBasedNumber),
    notify,
    confirm,
  )

override fun midiSongTrackChannelAutoSet(): Single<Boolean> =
  buildBooleanCommand(ParameterCommand.MIDISongTrackChannelAutoSet, commandFactory.readMidiSongTrackChannelAutoSet())

/**
 * The band is addressed by its ordinal, so reordering the EqBand constants changes which band is
 * written. The command sent is MasterEQQ.
 */
override fun masterEQBand(value: Long, band: EqBand, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.MasterEQQ, commandFactory.writeMasterEqQ(value, band.ordinal), notify, confirm)

override fun masterEQQ(notify: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MasterEQQ, notify)

/**
 * Reads use the same ordinal addressing as masterEQBand, so both depend on the EqBand declaration
 * order.
 */
override fun masterEQValue(band: EqBand): Single<Long> =
  prUInt(ParameterCommand.MasterEQQ, commandFactory.readMasterEqQ(band.ordinal)).map { it.toLong() }

override fun masterEQFrequency(notify: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MasterEQFrequency, notify)

/**
 * The gain passes through ShiftBy64Adapter before it is written, and the band is again addressed
 * by its ordinal.
 */
override fun masterEQGain(value: Long, band: EqBand, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.MasterEQGain, commandFactory.writeMasterEqGain(ShiftBy64Adapter.adapt(value), band.ordinal), notify, confirm)

/**
 * The product is truncated toward zero, so 0.125f gives 12 and -0.125f gives -12. Any part finer
 * than 0.01 is lost.
 */
override fun gainPercent(percent: Float, notify: Boolean, confirm: Boolean): Completable =
  setGainValue((percent * 100).toLong(), notify, confirm)

override fun mic3BandEQHighGain(): Single<Long> =
  prUInt(ParameterCommand.Mic3BandEQHighGain, commandFactory.readMic3BandEqHighGain()).map { it.toLong() }

override fun mic3BandEQMidGain(): Single<Long> =
  prUInt(ParameterCommand.Mic3BandEQMidGain, commandFactory.readMic3BandEqMidGain()).map { it.toLong() }

/**
 * The threshold is converted with ShiftRangeCodec.encode before it is written.
 */
override fun micNoiseGateThreshold(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.MicNoiseGateThreshold,
    commandFactory.writeMicNoiseGateThreshold(ShiftRangeCodec.encode(value)),
    notify,
    confirm,
  )

override fun intelligentAcousticControlDepth(): Single<Long> =
  prUInt(ParameterCommand.IntelligentAcousticControlDepth, commandFactory.readIntelligentAcousticControlDepth())
    .map { it.toLong() }

override fun observeIntelligentAcousticControlDepth(): Observable<Long> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.IntelligentAcousticControlDepth }
    .let { enhanceWithLong(it).map { value -> value.toLong() }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler) }

override fun pianoSettingDamperResonanceOnOff(notify: Boolean, confirm: Boolean, flag: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PianoSettingDamperResonanceOnOff, commandFactory.writePianoSettingDamperResonanceOnOff(notify), confirm, flag)

override fun pianoSettingVrmAliquoteResonance(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PianoSettingVRMAliquoteResonance, commandFactory.writePianoSettingVrmAliquoteResonance(value), notify, confirm)

override fun pianoSettingVrmAliquoteResonanceValue(): Single<Long> =
  prUInt(ParameterCommand.PianoSettingVRMAliquoteResonance, commandFactory.readPianoSettingVrmAliquoteResonance()).map { it.toLong() }

override fun pianoSettingVrmStringResonance(value: Long, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.PianoSettingVRMStringResonance, commandFactory.writePianoSettingVrmStringResonance(value), notify, confirm)

override fun observePianoSettingVrmOnOff(): Observable<Boolean> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.PianoSettingVRMOnOff }
    .let { enhanceRhythmStartStop(it).subscribeOn(subscribeScheduler).observeOn(notifyScheduler) }

/**
 * The payload is emitted exactly as it arrives, with no decoding, so subscribers get an untyped
 * value.
 */
override fun observePianoSettingRecord(): Observable<*> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.MIDISongABRepeatSetup }
    .map { it.payload }
    .subscribeOn(subscribeScheduler)
    .observeOn(notifyScheduler)

override fun songPlayRecControl(): Observable<Long> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.MIDISongPlayRecControlEx }
    .let { enhanceWithLong(it).map { value -> value.toLong() }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler) }

/**
 * The second argument is always 4L, whatever BeatValue is passed. The flag before notify is fixed
 * at false, as in midiSongSelectIndex.
 */
override fun metronomeTimeSignature(value: BeatValue, notify: Boolean): Completable =
  buildNotifiedCommand(
    ParameterCommand.MetronomeTimeSignature,
    commandFactory.writeMetronomeTimeSignature(value.value, 4L),
    false,
    notify,
  )

override fun metronomeBeatCountTimming(notify: Boolean): Completable =
  sendNotifyValidity(ParameterCommand.MetronomeBeatCountTimming, notify)

override fun keyboardTouchSelect(value: TouchCurveMode, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.KeyboardTouchSelect, commandFactory.writeKeyboardTouchSelect(value.code), notify, confirm)

override fun styleSelect(): Single<String> =
  queryString(ParameterCommand.StyleSelect, commandFactory.readStyleSelect())

override fun pan(value: Long, part: KeyboardPart, notify: Boolean, confirm: Boolean): Completable =
  buildNotifiedCommand(ParameterCommand.Pan, commandFactory.writePan(value, part), notify, confirm)

override fun observeTranspose(): Observable<Pair<ULong, Long>> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.Transpose }
    .let { mapStringTarget(it).map { entry -> entry.target1 to entry.value.toLong() }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler) }

override fun vocalHarmonyEntry(): Observable<Boolean> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.VocalHarmonyHarmonyOnOff }
    .let { enhanceRhythmStartStop(it).subscribeOn(subscribeScheduler).observeOn(notifyScheduler) }

override fun observePan(): Observable<Pair<ULong, Long>> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.Pan }
    .let { mapStringTarget(it).map { entry -> entry.target1 to entry.value.toLong() }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler) }

override fun observePedalAction(): Observable<Pair<ULong, Boolean>> =
  spcMessageReceiver.changes()
    .filter { it.command == ParameterCommand.PedalAction }
    .let { mapTargetBoolValue(it).map { entry -> entry.target1 to entry.value }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler) }
}

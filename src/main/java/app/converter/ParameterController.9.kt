package app.converter

import app.bridge.SenderAttacher
import app.codec.HalfPedalPointCalculator
import app.codec.KeyVolumeCalculator
import app.codec.OctaveCalculator
import app.codec.SpeakerEqGainCalculator
import app.codec.TuneCalculator
import app.connection3.MidiRawPacket
import app.dialog.MidiControlSurface
import app.entity.EqBand
import app.firmware.CableStateFactory
import app.firmware.ChangeStyleStartStopUseCase
import app.firmware.PrrSender
import app.midi.parameter.ListSource
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChange
import app.midi.parameter.ParameterResponse
import app.settings7.BarCount
import app.settings7.ControlChange2
import app.settings7.Direction
import app.settings7.KeyFollowMode
import app.settings7.LockMode
import app.settings7.EqFrequency as MasterEqFrequency
import app.settings7.TonePreset as MasterEqType
import app.settings7.TransportState as PlayRecControl
import app.settings7.RepeatMode
import app.settings7.SongSection
import app.settings7.SwitchMode
import app.settings7.Temperament
import app.state.KeyboardPart
import app.state.TextAlignment
import com.dalratix.kotlinmidiparserlib.midi.message.ControlChange
import com.dalratix.kotlinmidiparserlib.midi.message.ControlNumber
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Every observe method starts from spcMessageReceiver.changes() filtered by a single
 * ParameterAddress. Every observe stream is handed subscribeScheduler first and then
 * notifyScheduler, and new observers should keep that order.
 */
class ParameterController(
    val sender: SenderAttacher,
    val prrSender: PrrSender,
    val nvSender: CableStateFactory,
    val commandFactory: ListSource,
    val spcMessageReceiver: ChangeStyleStartStopUseCase,
    val subscribeScheduler: Scheduler,
    val notifyScheduler: Scheduler
) : MidiControlSurface {
    override fun observeRhythmEndingOnOff(): Observable<Boolean> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.RhythmEndingOnOff }
        return enhanceRhythmStartStop(changes).subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }
    override fun observeSyncStartOnOff(): Observable<Boolean> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.StyleSyncStartOnOff }
        return enhanceRhythmStartStop(changes).subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }

    override fun observeBeatCountTiming(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.MetronomeBeatCountTimming }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }
    override fun observeStyleStartStop(): Observable<Boolean> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.StyleStartStop }
        return filterTarget(changes).map { it.value.boolValue }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }
    override fun observePedalPartOnOff(): Observable<Pair<TextAlignment, Boolean>> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.PedalPartOnOff }
        // The ULong target is widened to Long for TextAlignment.from. An unknown target throws
        // NullPointerException through !!.
        return mapPedalPartBoolValue(changes)
            .map { Pair(TextAlignment.from(rawValue = it.first.toLong())!!, it.second) }
            .subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }
    override fun observeActionPlayStatus(): Observable<SongSection> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.StyleSectionPlayStatus }
        // Only target 0 is asked for. SongSection.from returns null for an unknown raw value, and
        // !! then throws NullPointerException.
        return enhanceTempoCommand(changes, 0uL).map { SongSection.fromCode(it.toLong())!! }
            .subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }

    override fun getWirelessLanChannel(): Single<Long> {
        val list = commandFactory.wirelessLanAdaptorSupportChannel()
        return buildUIntCommand(ParameterAddress.WirelessLANAdaptorSupportChannel, list).map { it.toLong() }
    }

    override fun getRhythmBassOnOff(): Single<Boolean> {
        return buildBooleanCommand(ParameterAddress.RhythmBassOnOff, commandFactory.rhythmBassOnOff())
    }
    override fun getRelativeTempo(): Single<Float> {
        val list = commandFactory.relativeTempo(1L)
        // The raw value is in hundredths, so a raw 120 becomes 1.2f.
        return buildUIntCommand(ParameterAddress.RelativeTempo, list).map { it.toFloat() / 100 }
    }
    override fun setMetronomeRhythmVolume(
        value: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.metronomeRhythmVolume(value)
        return buildNotifiedCommand(ParameterAddress.MetronomeRhythmVolume, list, notify, enhance)
    }

    /**
     * The instrument's raw octave is converted to the core scale by OctaveCalculator. Reading it
     * with toLong would give the wrong scale.
     */
    override fun getPartOctave(part: KeyboardPart): Single<Long> {
        return buildUIntCommand(ParameterAddress.PartOctave, commandFactory.partOctave(part))
            .map { OctaveCalculator.convertToCore(it) }
    }
    override fun getBinauralOnOff(): Single<Boolean> {
        return buildBooleanCommand(ParameterAddress.BinauralOnOffSetting, commandFactory.binauralOnOff())
    }

    /**
     * HalfPedalPointCalculator maps the raw value to the core scale, the same way as
     * getPartOctave.
     */
    override fun getPedalHalfPedalPoint(): Single<Long> {
        return buildUIntCommand(ParameterAddress.PedalHalfPedalPoint, commandFactory.pedalHalfPedalPoint())
            .map { HalfPedalPointCalculator.convertToCore(it) }
    }
    /**
     * This goes out as a raw MIDI Control Change through sender, not as a parameter request
     * through prrSender, so no ParameterAddress response is tied to it. The value byte is 0, as
     * the standard Reset All Controllers message requires.
     */
    override fun resetAllControllers(channel: Long): Completable {
        val packet = MidiRawPacket(
            ControlChange(channel, ControlNumber.ResetAllController, 0L).bytes.toMutableList()
        )
        val sendProcess = sender.send(listOf(packet))
        return enhanceSend2(sendProcess.toObservable<Any>(), false).ignoreElements()
    }
    override fun setSoundBoostOnOff(
        value: Boolean, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.soundBoostOnOff(value)
        return buildNotifiedCommand(ParameterAddress.SoundBoostOnOff, list, notify, enhance)
    }

    override fun setSpeakerMode(
        value: SwitchMode, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.speakerMode(value.rawValue)
        return buildNotifiedCommand(ParameterAddress.SpeakerMode, list, notify, enhance)
    }
    override fun getPianoDamperResonance(): Single<Long> {
        return buildUIntCommand(ParameterAddress.PianoSettingVRMDamperResonance, commandFactory.pianoVrmDamperResonance())
            .map { it.toLong() }
    }

    override fun setVolumeLimiterPoint(
        value: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.volumeLimiterLimitPoint(value)
        return buildNotifiedCommand(ParameterAddress.VolumeLimiterLimitPoint, list, notify, enhance)
    }

    /**
     * The encoding's language is read at the time of the call. A string set under one encoding and
     * observed under another is decoded with the later one.
     */
    override fun setStyleSelect(value: String, notify: Boolean): Completable {
        val list = commandFactory.styleSelect(value, getEncoding().language)
        return buildNotifiedCommand(ParameterAddress.StyleSelect, list, false, notify)
    }
    override fun setReverbType(
        value: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.reverbType(value)
        return buildNotifiedCommand(ParameterAddress.ReverbType, list, notify, enhance)
    }
    override fun setMetronomeVolume(
        value: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.metronomeVolume(value)
        return buildNotifiedCommand(ParameterAddress.MetronomeVolume, list, notify, enhance)
    }

    override fun getMic3BandEQLowFrequency(): Single<Long> {
        return buildUIntCommand(ParameterAddress.Mic3BandEQLowFrequency, commandFactory.mic3BandEqLowFrequency())
            .map { it.toLong() }
    }

    override fun getMicCompressorRatio(): Single<Long> {
        return buildUIntCommand(ParameterAddress.MicCompressorRatio, commandFactory.micCompressorRatio())
            .map { it.toLong() }
    }
    override fun observePianoReverbDepth(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.PianoSettingVRMReverbDepth }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }
    /**
     * SpeakerEqGainCalculator maps the raw gain to the core scale, so the result is not the raw
     * byte value.
     */
    override fun getSpeakerEQGain(): Single<Long> {
        return buildUIntCommand(ParameterAddress.SpeakerEQGain, commandFactory.speakerEqGain())
            .map { SpeakerEqGainCalculator.convertToCore(it) }
    }
    override fun observeReverbType(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.ReverbType }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }

    override fun observeMidiSongTrackOnOff(): Observable<Pair<Long, Boolean>> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.MIDISongTrackOnOff }
        return mapTargetBoolValue(changes).map { Pair(it.first.toLong(), it.second) }
            .subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }
    override fun resetVolume(part: KeyboardPart): Single<Long> {
        val list = commandFactory.volume(part)
        // Once the reset is acknowledged, the part's volume is read back from the instrument.
        return buildPanCommand(ParameterAddress.Volume, list).flatMap { resetPartVolume(part) }
    }
    override fun getMic3BandEQMidFrequency(): Single<Long> {
        return buildUIntCommand(ParameterAddress.Mic3BandEQMidFrequency, commandFactory.mic3BandEqMidFrequency())
            .map { it.toLong() }
    }
    /**
     * Like resetAllControllers, this is a raw packet sent through sender, not a parameter request.
     */
    override fun setRangeValue(
        offset: Long, range: Long, rangeOn: Boolean
    ): Completable {
        // rangeOn is encoded as 1 for true and 0 for false.
        val list = commandFactory.rangeValue(offset, range, if (rangeOn) 1L else 0L)
        val sendProcess = sender.send(listOf(MidiRawPacket(list.toMutableList())))
        return enhanceSend2(sendProcess.toObservable<Any>(), false).ignoreElements()
    }

    /**
     * Sends through prrSender and returns the ParameterResponse itself rather than a decoded
     * value. resetVolume needs this so it can chain the read-back after the response.
     */
    fun buildPanCommand(command: ParameterAddress, data: List<UByte>): Single<ParameterResponse> {
        val observable = prrSender.send(command, data).toObservable()
        return enhanceSend2(observable, false).singleOrError()
    }

    override fun getPedalUpDown(pedalPart: TextAlignment): Single<Direction> {
        val list = commandFactory.pedalUpDownQuery(ControlChange2.PitchBend, pedalPart)
        // The query is built with PitchBend, while setPedalUpDown builds with Glide. A raw value
        // with no Direction case throws through !!.
        return buildUIntCommand(ParameterAddress.PedalUpDown, list)
            .map { Direction.fromCode(it.toLong())!! }
    }

    override fun setAutoSectionChangeTiming(
        value: BarCount, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.autoSectionChangeTiming(value.rawValue)
        return buildNotifiedCommand(ParameterAddress.AutoSectionChangeTimming, list, notify, enhance)
    }

    /**
     * The band is sent by its ordinal, so reordering EqBand entries changes which band the
     * instrument is asked about.
     */
    override fun getMasterEqFrequency(band: EqBand): Single<MasterEqFrequency> {
        return buildUIntCommand(ParameterAddress.MasterEQFrequency, commandFactory.masterEqFrequency(band.ordinal))
            .map { MasterEqFrequency.values().first { f -> f.code == it.toLong() } }
    }

    /**
     * Unlike the filterTarget observers, this does not filter by target, so a change for any
     * target is passed through as its bool value.
     */
    fun enhanceRhythmStartStop(source: Observable<ParameterChange>): Observable<Boolean> {
        return source.map { it.value.boolValue }
    }

    override fun getPianoStringResonance(): Single<Long> {
        return buildUIntCommand(ParameterAddress.PianoSettingVRMStringResonance, commandFactory.pianoVrmStringResonance())
            .map { it.toLong() }
    }

    override fun setReverbDepth(
        value: Long, part: KeyboardPart, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.reverbDepth(value, part)
        return buildNotifiedCommand(ParameterAddress.ReverbDepth, list, notify, enhance)
    }

    /**
     * The target is kept next to the bool so the caller can tell targets apart. No target
     * filtering happens here.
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
        val list = commandFactory.styleChangeBehaviorTempoReset(value.rawValue)
        return buildNotifiedCommand(ParameterAddress.StyleChangeBehaviorTempoReset, list, false, enhance)
    }

    override fun setStyleSectionSelect(
        value: Boolean, section: SongSection, enhance: Boolean
    ): Completable {
        val list = commandFactory.styleSectionSelect(value, section.rawValue)
        return buildNotifiedCommand(ParameterAddress.StyleSectionSelect, list, false, enhance)
    }

    override fun observeSplitPoint(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.SplitPoint }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }

    /**
     * The caller's value is converted by TuneCalculator before the command bytes are built, so the
     * factory never sees the raw Double.
     */
    override fun setMasterTune(
        value: Double, notify: Boolean, enhance: Boolean
    ): Completable {
        val coreValue = TuneCalculator.toCore(value)
        val list = commandFactory.masterTune(coreValue)
        return buildNotifiedCommand(ParameterAddress.MasterTune, list, notify, enhance)
    }

    /**
     * Same mapping as mapTargetBoolValue. observePedalPartOnOff later turns the target into a
     * TextAlignment, so a target with no matching case throws there.
     */
    fun mapPedalPartBoolValue(source: Observable<ParameterChange>): Observable<Pair<ULong, Boolean>> {
        return source.map {
            val target = it.target1
            Pair(target, it.value.boolValue)
        }
    }

    /**
     * An empty map throws IndexOutOfBoundsException before anything is sent. The value[key]!!
     * below cannot fail, because the key is taken from the map itself and its values are non-null
     * Double.
     */
    override fun setEachKeyVolume(
        value: Map<Long, Double>, target: Long, notify: Boolean, enhance: Boolean
    ): Completable {
        // Only the first key of the map is sent.
        val key = value.keys.toList()[0]
        val volume = KeyVolumeCalculator.toCore(value[key]!!)
        val list = commandFactory.eachKeyVolume(target, key, volume)
        return buildNotifiedCommand(ParameterAddress.EachKeyVolume, list, notify, enhance)
    }

    override fun setPedalUpDown(
        value: Direction, pedalPart: TextAlignment, notify: Boolean, enhance: Boolean
    ): Completable {
        // Only Direction.Up is sent as true. Every other direction is sent as false.
        val list = commandFactory.pedalUpDown(value == Direction.Up, ControlChange2.Glide, pedalPart)
        return buildNotifiedCommand(ParameterAddress.PedalUpDown, list, notify, enhance)
    }

    /**
     * A raw value with no PlayRecControl case throws NullPointerException through !!.
     */
    override fun getMidiSongPlayRecControl(): Single<PlayRecControl> {
        val list = commandFactory.midiSongPlayRecControl()
        return buildUIntCommand(ParameterAddress.MIDISongPlayRecControl, list)
            .map { PlayRecControl.fromValue(it.toLong())!! }
    }

    override fun setScaleTuneType(
        value: Temperament, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.scaleTuneType(value.rawValue)
        return buildNotifiedCommand(ParameterAddress.ScaleTuneType, list, notify, enhance)
    }

    /**
     * Each change is decoded with the encoding's language current at emission time, not at
     * subscription time.
     */
    fun mapStringValue(source: Observable<ParameterChange>): Observable<String> {
        return source.map { it.value.decode(getEncoding().language) }
    }

    override fun observeRhythmType(): Observable<Int> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.RhythmType }
        return filterTarget(changes).map { it.value.intValue }.subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }

    /**
     * A raw value with no MasterEqType case throws NullPointerException through !!.
     */
    override fun getMasterEqType(): Single<MasterEqType> {
        return buildUIntCommand(ParameterAddress.MasterEQType, commandFactory.masterEqType())
            .map { MasterEqType.fromValue(it.toLong())!! }
    }

    override fun observeSpeakerMode(): Observable<SwitchMode> {
        val changes = spcMessageReceiver.changes().filter { it.command == ParameterAddress.SpeakerMode }
        // A raw value with no SwitchMode case throws NullPointerException through !!.
        return filterTarget(changes).map { SwitchMode.fromValue(it.value.intValue.toLong())!! }
            .subscribeOn(subscribeScheduler).observeOn(notifyScheduler)
    }

    /**
     * Like mapStringValue, the string is decoded with the language current at emission, and it is
     * paired with target1 so callers can tell targets apart.
     */
    fun mapTargetString(source: Observable<ParameterChange>): Observable<Pair<ULong, String>> {
        return source.map {
            val target1 = it.target1
            val string = it.value.decode(getEncoding().language)
            Pair(target1, string)
        }
    }

    /**
     * The channel is passed zero-based. An instrument value is mapped back through
     * KeyboardPart.from(instrumentUInt).
     */
    override fun getMidiSongRecPart(channel: MIDIChannel): Single<KeyboardPart> {
        val list = commandFactory.midiSongRecPart(channel.zeroBasedLong)
        return buildUIntCommand(ParameterAddress.MIDISongRecPart, list)
            .map { KeyboardPart.from(instrumentUInt = it) }
    }

    override fun setSongRepeatMode(
        value: RepeatMode, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.songRepeatMode(value.rawValue)
        return buildNotifiedCommand(ParameterAddress.SongRepeatMode, list, notify, enhance)
    }

    override fun setMidiSongGuideType(
        value: KeyFollowMode, notify: Boolean, enhance: Boolean
    ): Completable {
        val list = commandFactory.midiSongGuideType(value.rawValue)
        return buildNotifiedCommand(ParameterAddress.MIDISongGuideType, list, notify, enhance)
    }

    /**
     * Only changes for the given target pass. Each is reduced to its int value.
     */
    fun enhanceTempoCommand(source: Observable<ParameterChange>, target: ULong): Observable<Int> {
        return observeTarget(source, target).map { it.value.intValue }
    }

    /**
     * The response must hold at least two values, the first and second of the pair. Fewer throws
     * IndexOutOfBoundsException.
     */
    override fun getMidiAbRepeatSetup(): Single<Pair<Long, Long>> {
        return buildPrUIntCommand(ParameterAddress.MIDIABRepeatSetup, commandFactory.midiAbRepeatSetup())
            .map { Pair(it[0].toLong(), it[1].toLong()) }
    }

    override fun getPianoBodyResonance(): Single<Long> {
        return buildUIntCommand(ParameterAddress.PianoSettingVRMBodyResonance, commandFactory.pianoVrmBodyResonance())
            .map { it.toLong() }
    }
}

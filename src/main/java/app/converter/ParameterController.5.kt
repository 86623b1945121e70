package app.converter

import app.bridge.SenderAttacher
import codec.ChannelCodec
import codec.DepthCodec
import codec.EqGainCodec
import codec.TransposeCodec
import com.dalratix.kotlinmidirulelib.MIDIChannel
import app.dialog.MidiControlSurface
import firmware.CableStateFactory
import firmware.ChangeStyleStartStopUseCase
import firmware.KeyboardOptionsProvider
import firmware.PartOnOff
import firmware.PartRangeSender
import firmware.SelectChordRangeUseCase
import java.util.concurrent.locks.ReentrantLock
import logging.Logger
import app.midi.parameter.ListSource
import app.midi.parameter.ParameterCommand
import reactive.filterValid
import settings.AutoSectionChangeMethod
import settings.DynamicsControl
import settings.FingeringType
import settings.KeyboardTouch
import settings.Language
import app.sync2.LidPosition
import settings.MIDISongGuideType
import settings.MetronomeTimeSignature
import app.settings7.MidiNote
import settings.MusicalInstrumentRegion
import settings.MusicalInstrumentVersion
import settings.PedalAssign
import settings.PedalUpDown
import settings.SongTrackChannel
import settings.SoundCollectionEq
import app.settings7.VariableFixMode
import app.settings7.WifiMode
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import app.song.SongPart
import app.ralrerix.LampTiming
import app.state.KeyboardPart
import app.state.PedalPart
import state.RecPart
import state.StringEncoding
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Converts between app-side setting values and device parameter messages. Getters build a request
 * with messageGenerator and decode the reply, setters encode a value and hand it to
 * buildNotifiedCommand, and observers pick one ParameterCommand out of
 * spcMessageReceiver.changes().
 */
class ParameterController(
    private val sharedMIDIOut: SenderAttacher,
    private val prSender: PartOnOff,
    private val pcrSender: SelectChordRangeUseCase,
    private val prrSender: PartRangeSender,
    private val nvSender: CableStateFactory,
    private val messageGenerator: ListSource,
    private val spcMessageReceiver: ChangeStyleStartStopUseCase,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
    private val logger: Logger,
    private val midiLogger: KeyboardOptionsProvider
) : MidiControlSurface {

    /**
     * Written only while holding lock. The early check in loadingProcess reads it without the
     * lock.
     */
    private var sendInProgress = false

    private var stringEncoding = StringEncoding.Utf8

    /**
     * Starts at Utf8, the same as stringEncoding, so both begin with the same encoding.
     */
    private val stringEncodingSubject: BehaviorSubject<StringEncoding> = BehaviorSubject.createDefault(StringEncoding.Utf8)

    private val lock = ReentrantLock()

    // Skips the process while another counted one is running; otherwise tracks it with the in-progress flag.
    private fun <T : Any> loadingProcess(countLoadingProcess: Boolean, process: Observable<T>): ObservableSource<T> {
        // Only counted processes are turned away while the flag is set, and nothing runs in their
        // place. Uncounted processes skip this check but still pass through the three flag updates
        // below, so they also set and clear the flag.
        if (countLoadingProcess && sendInProgress) {
            return Observable.empty()
        }

        return process
            .doOnError {
                // All three updates take the same lock, so writes to sendInProgress never
                // interleave.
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

    override fun getMIDISongInformationEndPosition(): Single<MusicalPosition> {
        val list = messageGenerator.midiSongInformationEndPositionRequest()
        // The reply is a pair of unsigned values, widened to Long one element at a time. The first
        // becomes zeroBasedBar and the second zeroBasedBeat, with no offset applied.
        return prUInt2(ParameterCommand.MIDISongInformationEndPosition, list)
            .map { Pair(it.first.toLong(), it.second) }
            .map { Pair(it.first, it.second.toLong()) }
            .map { MusicalPosition(zeroBasedBar = it.first, zeroBasedBeat = it.second) }
    }

    override fun getReverbType(): Single<Long> {
        return prUInt(ParameterCommand.ReverbType, messageGenerator.reverbTypeRequest())
            .map { it.toLong() }
    }

    override fun setMicNoiseGateOnOff(isOn: Boolean, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.micNoiseGateOnOff(isOn)
        return buildNotifiedCommand(ParameterCommand.MicNoiseGateOnOff, list, notify, send)
    }

    override fun observeKeyboardOctave(): Observable<Long> {
        val changes = spcMessageReceiver.changes()
            .filter { it.command == ParameterCommand.KeyboardOctave }
        return enhanceTempoCommand(changes)
            .map { it.toLong() }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    override fun getMIDISongRecDestinationExistenceOfData(channel: MIDIChannel): Single<Long> {
        // The channel goes out in device numbering, and the reply is turned back with
        // ChannelCodec.convertToCore. Both directions must use the same codec.
        val deviceChannel = ChannelCodec.convertToDevice(channel.zeroBasedLong)
        val list = messageGenerator.midiSongRecDestinationExistenceOfDataRequest(deviceChannel)
        return prUInt(ParameterCommand.MIDISongRecDestinationExistenceOfData, list)
            .map { ChannelCodec.convertToCore(it.toLong()) }
    }

    override fun getStyleSyncStartOnOff(): Single<Boolean> {
        val list = messageGenerator.styleSyncStartOnOffRequest()
        return buildBooleanCommand(ParameterCommand.StyleSyncStartOnOff, list)
    }

    override fun getVolumeLimiterOnOff(): Single<Boolean> {
        return buildBooleanCommand(ParameterCommand.VolumeLimiterOnOff, messageGenerator.volumeLimiterOnOffRequest())
    }

    override fun getMusicalInstrumentRegion(): Single<MusicalInstrumentRegion> {
        val list = messageGenerator.musicalInstrumentRegionRequest()
        return prUInt(ParameterCommand.MusicalInstrumentRegion, list)
            .map { MusicalInstrumentRegion.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getPedalUpDown(pedalPart: PedalPart): Single<PedalUpDown> {
        return prUInt(
            ParameterCommand.PedalUpDown,
            messageGenerator.pedalUpDownRequest(PedalAssign.Glide, pedalPart)
        )
            .map { PedalUpDown.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getVocalHarmonyLeadOutputLevel(): Single<Long> {
        return prUInt(ParameterCommand.VocalHarmonyLeadOutputLevel, messageGenerator.vocalHarmonyLeadOutputLevelRequest())
            .map { it.toLong() }
    }

    override fun setWirelessLANModeChange(mode: WifiMode, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.wirelessLANModeChange(mode.rawValue)
        return buildNotifiedCommand(ParameterCommand.WirelessLANModeChange, list, notify, send)
    }

    override fun setSoundCollectionEQ(value: SoundCollectionEq, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.soundCollectionEQ(value.rawValue)
        return buildNotifiedCommand(ParameterCommand.SoundCollectionEQ, list, notify, send)
    }

    override fun getAutoSectionChangeMethod(): Single<AutoSectionChangeMethod> {
        return prUInt(ParameterCommand.AutoSectionChangeMethod, messageGenerator.autoSectionChangeMethodRequest())
            .map { AutoSectionChangeMethod.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getMetronomeVolume(): Single<Long> {
        return prUInt(ParameterCommand.MetronomeVolume, messageGenerator.metronomeVolumeRequest())
            .map { it.toLong() }
    }

    override fun getPianoSettingDamperResonanceOnOff(): Single<Boolean> {
        return buildBooleanCommand(
            ParameterCommand.PianoSettingDamperResonanceOnOff,
            messageGenerator.pianoSettingDamperResonanceOnOffRequest()
        )
    }

    override fun getSoundBoostOnOff(): Single<Boolean> {
        return buildBooleanCommand(ParameterCommand.SoundBoostOnOff, messageGenerator.soundBoostOnOffRequest())
    }

    override fun getDynamicsControlOnOff(): Single<DynamicsControl> {
        return prUInt(ParameterCommand.DynamicsControlOnOff, messageGenerator.dynamicsControlOnOffRequest())
            .map { DynamicsControl.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getTranspose(): Single<Long> {
        val list = messageGenerator.transposeRequest()
        return prUInt(ParameterCommand.Transpose, list)
            .map { TransposeCodec.convertToCore(it.toLong()) }
    }

    override fun getMusicalInstrumentVersion(): Single<MusicalInstrumentVersion> {
        val list = messageGenerator.musicalInstrumentVersionRequest()
        return prString(ParameterCommand.MusicalInstrumentVersion, list)
            .map { MusicalInstrumentVersion.fromString(it) }
    }

    override fun getMIDISongGuideLampTiming(): Single<LampTiming> {
        return prUInt(ParameterCommand.MIDISongGuideLampTiming, messageGenerator.midiSongGuideLampTimingRequest())
            .map { LampTiming.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getLanguage(): Single<Language> {
        val list = messageGenerator.languageRequest()
        return prUInt(ParameterCommand.Language, list)
            .map { Language.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun setMIDISongTrackOnOff(isOn: Boolean, part: SongPart): Completable {
        // Sends part.ordinal, so reordering SongPart entries changes the value put on the wire.
        // This call never notifies and always sends.
        val list = messageGenerator.midiSongTrackOnOff(isOn, part.ordinal)
        return buildNotifiedCommand(ParameterCommand.MIDISongTrackOnOff, list, false, true)
    }

    override fun observeMIDISongInformationEndPosition(): Observable<MusicalPosition> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.MIDISongInformationEndPosition
            }
        // Unlike observeMIDISongPosition, these positions also pass through filterValid before
        // being delivered.
        val positions = filterByTargetValue(changes)
            .map {
                MusicalPosition(
                    zeroBasedBar = it.first.toLong(),
                    zeroBasedBeat = it.second.toLong()
                )
            }
        return filterValid(positions)
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    override fun setSplitPoint(value: MidiNote, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.splitPoint(value.rawValue)
        return buildNotifiedCommand(ParameterCommand.SplitPoint, list, notify, send)
    }

    override fun getMetronomeTimeSignature(): Single<MetronomeTimeSignature> {
        return prUInt(ParameterCommand.MetronomeTimeSignature, messageGenerator.metronomeTimeSignatureRequest())
            .map { MetronomeTimeSignature.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun setIntelligentAcousticControlDepth(value: Long, notify: Boolean, send: Boolean): Completable {
        // The caller's value is converted with DepthCodec before encoding, so messageGenerator
        // receives device units.
        val deviceValue = DepthCodec.convertToDevice(value)
        val list = messageGenerator.intelligentAcousticControlDepth(deviceValue)
        return buildNotifiedCommand(ParameterCommand.IntelligentAcousticControlDepth, list, notify, send)
    }

    override fun observeMIDISongPosition(): Observable<MusicalPosition> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.MIDISongPosition
            }
        return filterByTargetValue(changes)
            .map {
                MusicalPosition(
                    zeroBasedBar = it.first.toLong(),
                    zeroBasedBeat = it.second.toLong()
                )
            }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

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

    override fun getSearchedAPInfoSSID(index: Long): Single<String> {
        val list = messageGenerator.searchedAPInfoSSIDRequest(index)
        return prString(ParameterCommand.SearchedAPInfoSSID, list)
    }

    override fun getMetronomeStartStop(): Single<Boolean> {
        return buildBooleanCommand(ParameterCommand.MetronomeStartStop, messageGenerator.metronomeStartStopRequest())
    }

    override fun getPan(part: KeyboardPart): Single<Long> {
        val list = messageGenerator.panRequest(part)
        return prUInt(ParameterCommand.Pan, list)
            .map { it.toLong() }
    }

    override fun setTransmitMIDIClock(isOn: Boolean, send: Boolean): Completable {
        // This setter always passes notify = false and has no notify parameter.
        return buildNotifiedCommand(ParameterCommand.TransmitMIDIClock, messageGenerator.transmitMIDIClock(isOn), false, send)
    }

    override fun getMIDISongGuideType(): Single<MIDISongGuideType> {
        return prUInt(ParameterCommand.MIDISongGuideType, messageGenerator.midiSongGuideTypeRequest())
            .map { MIDISongGuideType.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getWirelessLANHostname(): Single<String> {
        val list = messageGenerator.wirelessLANHostnameRequest()
        return prString(ParameterCommand.WirelessLANHostname, list)
    }

    override fun getKeyboardTouchSelect(): Single<KeyboardTouch> {
        return prUInt(ParameterCommand.KeyboardTouchSelect, messageGenerator.keyboardTouchSelectRequest())
            .map { KeyboardTouch.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun observePedalAssign(): Observable<Pair<Long, PedalAssign>> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.PedalAssign
            }
        // The first element of each pair is kept as a plain Long. Only the second is mapped to
        // PedalAssign, and a null from fromRawValue throws NullPointerException.
        return enhancePartVoiceIndex(changes)
            .map { Pair(it.first.toLong(), PedalAssign.fromRawValue(rawValue = it.second.toLong())!!) }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    override fun getMIDISongTrackChannelSet(): Single<SongTrackChannel> {
        return prUInt(ParameterCommand.MIDISongTrackChannelSet, messageGenerator.midiSongTrackChannelSetRequest())
            .map {
                SongTrackChannel.fromRawValue(rawValue = it.toLong())!!
            }
    }

    override fun getFingeringType(): Single<FingeringType> {
        return prUInt(ParameterCommand.FingeringType, messageGenerator.fingeringTypeRequest())
            .map { FingeringType.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getPedalOnSpeed(assignValue: PedalAssign, pedalPart: PedalPart): Single<Long> {
        return prUInt(
            ParameterCommand.PedalOnSpeed,
            messageGenerator.pedalOnSpeedRequest(assignValue, pedalPart)
        ).map { it.toLong() }
    }

    override fun setRealTimeMessageTransmit(isOn: Boolean, send: Boolean): Completable {
        // This setter always passes notify = false, the same as setTransmitMIDIClock.
        return buildNotifiedCommand(ParameterCommand.RealTimeMessageTransmit, messageGenerator.realTimeMessageTransmit(isOn), false, send)
    }

    override fun setAuxOutVolumeFix(value: VariableFixMode, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.auxOutVolumeFix(value.rawValue)
        return buildNotifiedCommand(ParameterCommand.AuxOutVolumeFix, list, notify, send)
    }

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

    override fun observeMIDISongTrackChannelSet(): Observable<Long> {
        val changes = spcMessageReceiver.changes()
            .filter {
                it.command == ParameterCommand.MIDISongTrackChannelSet
            }
        // Passes 1uL where the other observers built on enhanceTempoCommand use its default
        // argument.
        return enhanceTempoCommand(changes, 1uL)
            .map { it.toLong() }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    override fun getLidPosition(): Single<LidPosition> {
        return prUInt(ParameterCommand.LidPosition, messageGenerator.lidPositionRequest())
            .map { LidPosition.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun observeMetronomeVolume(): Observable<Long> {
        val changes = spcMessageReceiver.changes()
            .filter { it.command == ParameterCommand.MetronomeVolume }
        return enhanceTempoCommand(changes)
            .map { it.toLong() }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    override fun setTempo(tempo: Long, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.tempo(tempo)
        return buildNotifiedCommand(ParameterCommand.Tempo, list, notify, send)
    }

    override fun getSearchedAPNumber(): Single<Long> {
        val list = messageGenerator.searchedAPNumberRequest()
        return prUInt(ParameterCommand.SearchedAPNumber, list)
            .map { it.toLong() }
    }

    override fun getTempo(): Single<Long> {
        // The 1L given to tempoRequest and the 1uL given to pr are used together. The reply's
        // value field is read rather than going through prUInt.
        val list = messageGenerator.tempoRequest(1L)
        return pr(ParameterCommand.Tempo, list, 1uL)
            .map {
                it.value.toLong()
            }
    }

    override fun getKeyboardTouchSelectState(): Single<KeyboardTouch> {
        // The reply is matched on ParameterCommand.KeyboardTouchSelect, the same command
        // getKeyboardTouchSelect uses. Only the request differs.
        return prUInt(ParameterCommand.KeyboardTouchSelect, messageGenerator.keyboardTouchSelectStateRequest())
            .map { KeyboardTouch.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun setPartVoiceIndex(index: Long, part: KeyboardPart, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.partVoiceIndex(index, part)
        return buildNotifiedCommand(ParameterCommand.PartVoiceIndex, list, notify, send)
    }

    override fun setMIDISongRecPart(channel: MIDIChannel, part: RecPart, notify: Boolean, send: Boolean): Completable {
        // Sends channel.zeroBasedLong as is, without going through ChannelCodec as
        // getMIDISongRecDestinationExistenceOfData does.
        val list = messageGenerator.midiSongRecPart(channel.zeroBasedLong, part)
        return buildNotifiedCommand(ParameterCommand.MIDISongRecPart, list, notify, send)
    }

    override fun setDynamicsControlOnOff(value: DynamicsControl, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.dynamicsControlOnOff(value.rawValue)
        return buildNotifiedCommand(ParameterCommand.DynamicsControlOnOff, list, notify, send)
    }

    override fun setMIDISongGuideLampTiming(value: LampTiming, notify: Boolean, send: Boolean): Completable {
        // Encodes value.ordinal, while getMIDISongGuideLampTiming decodes with fromRawValue.
        // Reordering LampTiming entries changes what is sent.
        val list = messageGenerator.midiSongGuideLampTiming(value.ordinal)
        return buildNotifiedCommand(ParameterCommand.MIDISongGuideLampTiming, list, notify, send)
    }

    override fun setSpeakerEQGain(gain: Double, notify: Boolean, send: Boolean): Completable {
        // The Double gain is turned into a device value by EqGainCodec before it is encoded.
        val deviceValue = EqGainCodec.convertToDevice(gain)
        val list = messageGenerator.speakerEQGain(deviceValue)
        return buildNotifiedCommand(ParameterCommand.SpeakerEQGain, list, notify, send)
    }

    override fun setVocalHarmonyTypeSelect(type: Long, notify: Boolean, send: Boolean): Completable {
        val list = messageGenerator.vocalHarmonyTypeSelect(type)
        return buildNotifiedCommand(ParameterCommand.VocalHarmonyTypeSelect, list, notify, send)
    }
}

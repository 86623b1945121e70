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
import xf.a_2
import ze.b_2
import ze.k_2
import ze.n_2
import ze.p_2
import ze.q_2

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
    private val processScheduler: p_2,
    private val notifyScheduler: p_2,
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
    private val stringEncodingSubject: a_2<StringEncoding> = a_2.q1(StringEncoding.Utf8)

    private val lock = ReentrantLock()

    // Skips the process while another counted one is running; otherwise tracks it with the in-progress flag.
    private fun <T : Any> loadingProcess(countLoadingProcess: Boolean, process: k_2<T>): n_2<T> {
        // Only counted processes are turned away while the flag is set, and nothing runs in their
        // place. Uncounted processes skip this check but still pass through the three flag updates
        // below, so they also set and clear the flag.
        if (countLoadingProcess && sendInProgress) {
            return k_2.g0()
        }

        return process
            .c0 {
                // All three updates take the same lock, so writes to sendInProgress never
                // interleave.
                lock.lock()
                sendInProgress = false
                lock.unlock()
            }
            .Z {
                lock.lock()
                sendInProgress = false
                lock.unlock()
            }
            .f0 {
                lock.lock()
                sendInProgress = true
                lock.unlock()
            }
    }

    override fun getMIDISongInformationEndPosition(): q_2<MusicalPosition> {
        val list = messageGenerator.midiSongInformationEndPositionRequest()
        // The reply is a pair of unsigned values, widened to Long one element at a time. The first
        // becomes zeroBasedBar and the second zeroBasedBeat, with no offset applied.
        return prUInt2(ParameterCommand.MIDISongInformationEndPosition, list)
            .y { Pair(it.first.toLong(), it.second) }
            .y { Pair(it.first, it.second.toLong()) }
            .y { MusicalPosition(zeroBasedBar = it.first, zeroBasedBeat = it.second) }
    }

    override fun getReverbType(): q_2<Long> {
        return prUInt(ParameterCommand.ReverbType, messageGenerator.reverbTypeRequest())
            .y { it.toLong() }
    }

    override fun setMicNoiseGateOnOff(isOn: Boolean, notify: Boolean, send: Boolean): b_2 {
        val list = messageGenerator.micNoiseGateOnOff(isOn)
        return buildNotifiedCommand(ParameterCommand.MicNoiseGateOnOff, list, notify, send)
    }

    override fun observeKeyboardOctave(): k_2<Long> {
        val changes = spcMessageReceiver.changes()
            .j0 { it.command == ParameterCommand.KeyboardOctave }
        return enhanceTempoCommand(changes)
            .x0 { it.toLong() }
            .S0(processScheduler)
            .B0(notifyScheduler)
    }

    override fun getMIDISongRecDestinationExistenceOfData(channel: MIDIChannel): q_2<Long> {
        // The channel goes out in device numbering, and the reply is turned back with
        // ChannelCodec.convertToCore. Both directions must use the same codec.
        val deviceChannel = ChannelCodec.convertToDevice(channel.zeroBasedLong)
        val list = messageGenerator.midiSongRecDestinationExistenceOfDataRequest(deviceChannel)
        return prUInt(ParameterCommand.MIDISongRecDestinationExistenceOfData, list)
            .y { ChannelCodec.convertToCore(it.toLong()) }
    }

    override fun getStyleSyncStartOnOff(): q_2<Boolean> {
        val list = messageGenerator.styleSyncStartOnOffRequest()
        return buildBooleanCommand(ParameterCommand.StyleSyncStartOnOff, list)
    }

    override fun getVolumeLimiterOnOff(): q_2<Boolean> {
        return buildBooleanCommand(ParameterCommand.VolumeLimiterOnOff, messageGenerator.volumeLimiterOnOffRequest())
    }

    override fun getMusicalInstrumentRegion(): q_2<MusicalInstrumentRegion> {
        val list = messageGenerator.musicalInstrumentRegionRequest()
        return prUInt(ParameterCommand.MusicalInstrumentRegion, list)
            .y { MusicalInstrumentRegion.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getPedalUpDown(pedalPart: PedalPart): q_2<PedalUpDown> {
        return prUInt(
            ParameterCommand.PedalUpDown,
            messageGenerator.pedalUpDownRequest(PedalAssign.Glide, pedalPart)
        )
            .y { PedalUpDown.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getVocalHarmonyLeadOutputLevel(): q_2<Long> {
        return prUInt(ParameterCommand.VocalHarmonyLeadOutputLevel, messageGenerator.vocalHarmonyLeadOutputLevelRequest())
            .y { it.toLong() }
    }

    override fun setWirelessLANModeChange(mode: WifiMode, notify: Boolean, send: Boolean): b_2 {
        val list = messageGenerator.wirelessLANModeChange(mode.rawValue)
        return buildNotifiedCommand(ParameterCommand.WirelessLANModeChange, list, notify, send)
    }

    override fun setSoundCollectionEQ(value: SoundCollectionEq, notify: Boolean, send: Boolean): b_2 {
        val list = messageGenerator.soundCollectionEQ(value.rawValue)
        return buildNotifiedCommand(ParameterCommand.SoundCollectionEQ, list, notify, send)
    }

    override fun getAutoSectionChangeMethod(): q_2<AutoSectionChangeMethod> {
        return prUInt(ParameterCommand.AutoSectionChangeMethod, messageGenerator.autoSectionChangeMethodRequest())
            .y { AutoSectionChangeMethod.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getMetronomeVolume(): q_2<Long> {
        return prUInt(ParameterCommand.MetronomeVolume, messageGenerator.metronomeVolumeRequest())
            .y { it.toLong() }
    }

    override fun getPianoSettingDamperResonanceOnOff(): q_2<Boolean> {
        return buildBooleanCommand(
            ParameterCommand.PianoSettingDamperResonanceOnOff,
            messageGenerator.pianoSettingDamperResonanceOnOffRequest()
        )
    }

    override fun getSoundBoostOnOff(): q_2<Boolean> {
        return buildBooleanCommand(ParameterCommand.SoundBoostOnOff, messageGenerator.soundBoostOnOffRequest())
    }

    override fun getDynamicsControlOnOff(): q_2<DynamicsControl> {
        return prUInt(ParameterCommand.DynamicsControlOnOff, messageGenerator.dynamicsControlOnOffRequest())
            .y { DynamicsControl.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getTranspose(): q_2<Long> {
        val list = messageGenerator.transposeRequest()
        return prUInt(ParameterCommand.Transpose, list)
            .y { TransposeCodec.convertToCore(it.toLong()) }
    }

    override fun getMusicalInstrumentVersion(): q_2<MusicalInstrumentVersion> {
        val list = messageGenerator.musicalInstrumentVersionRequest()
        return prString(ParameterCommand.MusicalInstrumentVersion, list)
            .y { MusicalInstrumentVersion.fromString(it) }
    }

    override fun getMIDISongGuideLampTiming(): q_2<LampTiming> {
        return prUInt(ParameterCommand.MIDISongGuideLampTiming, messageGenerator.midiSongGuideLampTimingRequest())
            .y { LampTiming.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getLanguage(): q_2<Language> {
        val list = messageGenerator.languageRequest()
        return prUInt(ParameterCommand.Language, list)
            .y { Language.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun setMIDISongTrackOnOff(isOn: Boolean, part: SongPart): b_2 {
        // Sends part.ordinal, so reordering SongPart entries changes the value put on the wire.
        // This call never notifies and always sends.
        val list = messageGenerator.midiSongTrackOnOff(isOn, part.ordinal)
        return buildNotifiedCommand(ParameterCommand.MIDISongTrackOnOff, list, false, true)
    }

    override fun observeMIDISongInformationEndPosition(): k_2<MusicalPosition> {
        val changes = spcMessageReceiver.changes()
            .j0 {
                it.command == ParameterCommand.MIDISongInformationEndPosition
            }
        // Unlike observeMIDISongPosition, these positions also pass through filterValid before
        // being delivered.
        val positions = filterByTargetValue(changes)
            .x0 {
                MusicalPosition(
                    zeroBasedBar = it.first.toLong(),
                    zeroBasedBeat = it.second.toLong()
                )
            }
        return filterValid(positions)
            .S0(processScheduler)
            .B0(notifyScheduler)
    }

    override fun setSplitPoint(value: MidiNote, notify: Boolean, send: Boolean): b_2 {
        val list = messageGenerator.splitPoint(value.rawValue)
        return buildNotifiedCommand(ParameterCommand.SplitPoint, list, notify, send)
    }

    override fun getMetronomeTimeSignature(): q_2<MetronomeTimeSignature> {
        return prUInt(ParameterCommand.MetronomeTimeSignature, messageGenerator.metronomeTimeSignatureRequest())
            .y { MetronomeTimeSignature.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun setIntelligentAcousticControlDepth(value: Long, notify: Boolean, send: Boolean): b_2 {
        // The caller's value is converted with DepthCodec before encoding, so messageGenerator
        // receives device units.
        val deviceValue = DepthCodec.convertToDevice(value)
        val list = messageGenerator.intelligentAcousticControlDepth(deviceValue)
        return buildNotifiedCommand(ParameterCommand.IntelligentAcousticControlDepth, list, notify, send)
    }

    override fun observeMIDISongPosition(): k_2<MusicalPosition> {
        val changes = spcMessageReceiver.changes()
            .j0 {
                it.command == ParameterCommand.MIDISongPosition
            }
        return filterByTargetValue(changes)
            .x0 {
                MusicalPosition(
                    zeroBasedBar = it.first.toLong(),
                    zeroBasedBeat = it.second.toLong()
                )
            }
            .S0(processScheduler)
            .B0(notifyScheduler)
    }

    override fun observeMIDISongSelectIndex(): k_2<Long> {
        val changes = spcMessageReceiver.changes()
            .j0 {
                it.command == ParameterCommand.MIDISongSelectIndex
            }
        return enhanceTempoCommand(changes)
            .x0 { it.toLong() }
            .S0(processScheduler)
            .B0(notifyScheduler)
    }

    override fun getSearchedAPInfoSSID(index: Long): q_2<String> {
        val list = messageGenerator.searchedAPInfoSSIDRequest(index)
        return prString(ParameterCommand.SearchedAPInfoSSID, list)
    }

    override fun getMetronomeStartStop(): q_2<Boolean> {
        return buildBooleanCommand(ParameterCommand.MetronomeStartStop, messageGenerator.metronomeStartStopRequest())
    }

    override fun getPan(part: KeyboardPart): q_2<Long> {
        val list = messageGenerator.panRequest(part)
        return prUInt(ParameterCommand.Pan, list)
            .y { it.toLong() }
    }

    override fun setTransmitMIDIClock(isOn: Boolean, send: Boolean): b_2 {
        // This setter always passes notify = false and has no notify parameter.
        return buildNotifiedCommand(ParameterCommand.TransmitMIDIClock, messageGenerator.transmitMIDIClock(isOn), false, send)
    }

    override fun getMIDISongGuideType(): q_2<MIDISongGuideType> {
        return prUInt(ParameterCommand.MIDISongGuideType, messageGenerator.midiSongGuideTypeRequest())
            .y { MIDISongGuideType.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getWirelessLANHostname(): q_2<String> {
        val list = messageGenerator.wirelessLANHostnameRequest()
        return prString(ParameterCommand.WirelessLANHostname, list)
    }

    override fun getKeyboardTouchSelect(): q_2<KeyboardTouch> {
        return prUInt(ParameterCommand.KeyboardTouchSelect, messageGenerator.keyboardTouchSelectRequest())
            .y { KeyboardTouch.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun observePedalAssign(): k_2<Pair<Long, PedalAssign>> {
        val changes = spcMessageReceiver.changes()
            .j0 {
                it.command == ParameterCommand.PedalAssign
            }
        // The first element of each pair is kept as a plain Long. Only the second is mapped to
        // PedalAssign, and a null from fromRawValue throws NullPointerException.
        return enhancePartVoiceIndex(changes)
            .x0 { Pair(it.first.toLong(), PedalAssign.fromRawValue(rawValue = it.second.toLong())!!) }
            .S0(processScheduler)
            .B0(notifyScheduler)
    }

    override fun getMIDISongTrackChannelSet(): q_2<SongTrackChannel> {
        return prUInt(ParameterCommand.MIDISongTrackChannelSet, messageGenerator.midiSongTrackChannelSetRequest())
            .y {
                SongTrackChannel.fromRawValue(rawValue = it.toLong())!!
            }
    }

    override fun getFingeringType(): q_2<FingeringType> {
        return prUInt(ParameterCommand.FingeringType, messageGenerator.fingeringTypeRequest())
            .y { FingeringType.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun getPedalOnSpeed(assignValue: PedalAssign, pedalPart: PedalPart): q_2<Long> {
        return prUInt(
            ParameterCommand.PedalOnSpeed,
            messageGenerator.pedalOnSpeedRequest(assignValue, pedalPart)
        ).y { it.toLong() }
    }

    override fun setRealTimeMessageTransmit(isOn: Boolean, send: Boolean): b_2 {
        // This setter always passes notify = false, the same as setTransmitMIDIClock.
        return buildNotifiedCommand(ParameterCommand.RealTimeMessageTransmit, messageGenerator.realTimeMessageTransmit(isOn), false, send)
    }

    override fun setAuxOutVolumeFix(value: VariableFixMode, notify: Boolean, send: Boolean): b_2 {
        val list = messageGenerator.auxOutVolumeFix(value.rawValue)
        return buildNotifiedCommand(ParameterCommand.AuxOutVolumeFix, list, notify, send)
    }

    override fun observePartVoiceNumber(): k_2<Pair<Long, Long>> {
        val changes = spcMessageReceiver.changes()
            .j0 {
                it.command == ParameterCommand.PartVoiceNumber
            }
        return enhancePartVoiceIndex(changes)
            .x0 { Pair(it.first.toLong(), it.second.toLong()) }
            .S0(processScheduler)
            .B0(notifyScheduler)
    }

    override fun observeMIDISongTrackChannelSet(): k_2<Long> {
        val changes = spcMessageReceiver.changes()
            .j0 {
                it.command == ParameterCommand.MIDISongTrackChannelSet
            }
        // Passes 1uL where the other observers built on enhanceTempoCommand use its default
        // argument.
        return enhanceTempoCommand(changes, 1uL)
            .x0 { it.toLong() }
            .S0(processScheduler)
            .B0(notifyScheduler)
    }

    override fun getLidPosition(): q_2<LidPosition> {
        return prUInt(ParameterCommand.LidPosition, messageGenerator.lidPositionRequest())
            .y { LidPosition.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun observeMetronomeVolume(): k_2<Long> {
        val changes = spcMessageReceiver.changes()
            .j0 { it.command == ParameterCommand.MetronomeVolume }
        return enhanceTempoCommand(changes)
            .x0 { it.toLong() }
            .S0(processScheduler)
            .B0(notifyScheduler)
    }

    override fun setTempo(tempo: Long, notify: Boolean, send: Boolean): b_2 {
        val list = messageGenerator.tempo(tempo)
        return buildNotifiedCommand(ParameterCommand.Tempo, list, notify, send)
    }

    override fun getSearchedAPNumber(): q_2<Long> {
        val list = messageGenerator.searchedAPNumberRequest()
        return prUInt(ParameterCommand.SearchedAPNumber, list)
            .y { it.toLong() }
    }

    override fun getTempo(): q_2<Long> {
        // The 1L given to tempoRequest and the 1uL given to pr are used together. The reply's
        // value field is read rather than going through prUInt.
        val list = messageGenerator.tempoRequest(1L)
        return pr(ParameterCommand.Tempo, list, 1uL)
            .y {
                it.value.toLong()
            }
    }

    override fun getKeyboardTouchSelectState(): q_2<KeyboardTouch> {
        // The reply is matched on ParameterCommand.KeyboardTouchSelect, the same command
        // getKeyboardTouchSelect uses. Only the request differs.
        return prUInt(ParameterCommand.KeyboardTouchSelect, messageGenerator.keyboardTouchSelectStateRequest())
            .y { KeyboardTouch.fromRawValue(rawValue = it.toLong())!! }
    }

    override fun setPartVoiceIndex(index: Long, part: KeyboardPart, notify: Boolean, send: Boolean): b_2 {
        val list = messageGenerator.partVoiceIndex(index, part)
        return buildNotifiedCommand(ParameterCommand.PartVoiceIndex, list, notify, send)
    }

    override fun setMIDISongRecPart(channel: MIDIChannel, part: RecPart, notify: Boolean, send: Boolean): b_2 {
        // Sends channel.zeroBasedLong as is, without going through ChannelCodec as
        // getMIDISongRecDestinationExistenceOfData does.
        val list = messageGenerator.midiSongRecPart(channel.zeroBasedLong, part)
        return buildNotifiedCommand(ParameterCommand.MIDISongRecPart, list, notify, send)
    }

    override fun setDynamicsControlOnOff(value: DynamicsControl, notify: Boolean, send: Boolean): b_2 {
        val list = messageGenerator.dynamicsControlOnOff(value.rawValue)
        return buildNotifiedCommand(ParameterCommand.DynamicsControlOnOff, list, notify, send)
    }

    override fun setMIDISongGuideLampTiming(value: LampTiming, notify: Boolean, send: Boolean): b_2 {
        // Encodes value.ordinal, while getMIDISongGuideLampTiming decodes with fromRawValue.
        // Reordering LampTiming entries changes what is sent.
        val list = messageGenerator.midiSongGuideLampTiming(value.ordinal)
        return buildNotifiedCommand(ParameterCommand.MIDISongGuideLampTiming, list, notify, send)
    }

    override fun setSpeakerEQGain(gain: Double, notify: Boolean, send: Boolean): b_2 {
        // The Double gain is turned into a device value by EqGainCodec before it is encoded.
        val deviceValue = EqGainCodec.convertToDevice(gain)
        val list = messageGenerator.speakerEQGain(deviceValue)
        return buildNotifiedCommand(ParameterCommand.SpeakerEQGain, list, notify, send)
    }

    override fun setVocalHarmonyTypeSelect(type: Long, notify: Boolean, send: Boolean): b_2 {
        val list = messageGenerator.vocalHarmonyTypeSelect(type)
        return buildNotifiedCommand(ParameterCommand.VocalHarmonyTypeSelect, list, notify, send)
    }
}

package app.converter

import app.bridge.SenderAttacher
import app.codec.LevelTable
import app.codec.ShiftBy64Mapping
import app.codec.ShiftRangeCodec
import app.connection3.MidiRawPacket
import app.dialog.MidiControlSurface
import app.entity.EqBand
import app.firmware.CableStateFactory
import app.firmware.ChangeStyleStartStopUseCase
import app.firmware.KeyboardOptionsProvider
import app.log.Logger
import app.midi.parameter.ListSource
import app.midi.parameter.ParameterAddress
import app.settings7.BellVoice
import app.settings7.ControlChange2 as ControllerType
import app.settings7.MidiNote
import app.settings7.VelocityMode
import app.song.ABRepeatRange
import app.ralrerix.NoteDivision
import app.state.CharsetType
import app.state.KeyboardPart
import app.state.TextAlignment
import app.subject.ResultSubject
import app.util.swallowErrors
import com.dalratix.kotlinmidiparserlib.midi.message.ControlChange
import com.dalratix.kotlinmidiparserlib.midi.message.ControlNumber
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Reads and writes instrument parameters by ParameterAddress. Every observe* chain filters
 * spcMessageReceiver.changes(), maps the match, and ends with S0(backgroundSubscribeScheduler)
 * then B0(notifyScheduler); new observers should keep that same ending.
 */
class ParameterController(
    private val sender: SenderAttacher,
    private val nvSender: CableStateFactory,
    private val rxSendCommandFactory: ListSource,
    private val spcMessageReceiver: ChangeStyleStartStopUseCase,
    private val backgroundSubscribeScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
    private val logger: Logger,
    private val stringConverterSpecApi: KeyboardOptionsProvider,
    private var encodingSubject: CharsetType,
    private val stringFixedLengthRxSendApi: ResultSubject
) : MidiControlSurface {

    /**
     * The field is updated first so that currentEncoding() already reports the new charset while
     * the converters are being switched.
     */
    override fun changeEncoding(encoding: CharsetType) {
        encodingSubject = encoding
        logger.log("楽器とStringを送受信する際のEncodingが変更されました: $encoding")
        // The string converter and the fixed-length string API both receive the same encoding. If
        // only one were changed, strings sent and strings received would be decoded differently.
        stringConverterSpecApi.setCharset(encoding.charset)
        stringFixedLengthRxSendApi.setEncoding(encoding)
    }

    override fun getMetronomeSound(): Single =
        prUInt(
            ParameterAddress.MetronomeSound,
            rxSendCommandFactory.readMetronomeSound()
        ).map(MetronomeSoundMapper)

    /**
     * value.ordinal is what gets written, so the declaration order of NoteDivision is part of the
     * wire format.
     */
    override fun setMidiSongGuideLampNoteLength(value: NoteDivision, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.MIDISongGuideLampDispNoteLength,
            rxSendCommandFactory.writeMidiSongGuideLampNoteLength(value.ordinal),
            enabled,
            notify
        )

    // the send only starts once the result is subscribed to
    fun enhanceSend(process: Observable, enabled: Boolean): Observable =
        Observable.defer { sendOrSkip(enabled, this, process) }
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    override fun observeMidiSongPlayRecControl(): Observable =
        spcMessageReceiver.changes()
            .filter(MidiSongPlayRecControlFilter)
            .enhanceDefault()
            .map(MidiSongPlayRecControlMapper)
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    override fun getVolume(part: KeyboardPart): Single =
        prUInt(ParameterAddress.Volume, rxSendCommandFactory.readVolume(part))
            .map(VolumeToLong)

    /**
     * The threshold goes through ShiftRangeCodec.thresholdToCore, while the gain setters use
     * gainToCore. The two codecs are not interchangeable.
     */
    override fun setMicCompressorThreshold(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.MicCompressorThreshold,
            rxSendCommandFactory.writeMicCompressorThreshold(ShiftRangeCodec.thresholdToCore(value)),
            enabled,
            notify
        )

    override fun getPianoSettingVrmOnOff(): Single =
        buildBooleanCommand(
            ParameterAddress.PianoSettingVRMOnOff,
            rxSendCommandFactory.readPianoSettingVrmOnOff()
        )

    // 128 is the raw value of the default offset
    override fun getMidiSongOffsetMeasure(): Single =
        prUInt(
            ParameterAddress.MIDISongOffsetMeasure,
            rxSendCommandFactory.readMidiSongOffsetMeasure()
        ).map(OffsetMeasureMapper(128))

    override fun getTrsVolume(): Single =
        prUInt(
            ParameterAddress.TRSVolume,
            rxSendCommandFactory.readTrsVolume()
        ).map(TrsVolumeToLong)

    override fun setRelativeTempo(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.RelativeTempo,
            rxSendCommandFactory.writeRelativeTempo(value),
            enabled,
            notify
        )

    /**
     * Unlike observeTempo, which passes 1uL, this chain passes 0uL to enhanceTempoCommand.
     */
    override fun observeMidiSongTrackChannelSet(): Observable =
        spcMessageReceiver.changes()
            .filter(MidiSongTrackChannelSetMatcher)
            .enhanceTempoCommand(0uL)
            .map(MidiChannelLookup)
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    override fun getEachKeyTuneAllKey(value: Long): Single =
        pr(
            ParameterAddress.EachKeyTuneAllKey,
            rxSendCommandFactory.readEachKeyTuneAllKey(value)
        ).map(EachKeyTuneMapper)

    override fun observeMicInputLevel(): Observable =
        spcMessageReceiver.changes()
            .filter(MicInputLevelMatcher)
            .enhanceDefault()
            .map(LongConverter)
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    /**
     * The transpose value is converted with ShiftBy64Mapping before writing. getters with their
     * own mappers do not undo this step here.
     */
    override fun setTranspose(value: Long, enabled: Boolean, notify: Boolean): Completable =
        ShiftBy64Mapping.toCore(value)
            .let {
                buildNotifiedCommand(
                    ParameterAddress.Transpose,
                    rxSendCommandFactory.writeTranspose(it),
                    enabled,
                    notify
                )
            }

    override fun getSoundCollectionEq(): Single =
        prUInt(
            ParameterAddress.SoundCollectionEQ,
            rxSendCommandFactory.readSoundCollectionEq()
        ).map(SoundCollectionEqMapper)

    override fun setVocalHarmonyOutputLevel(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.VocalHarmonyHarmonyOutputLevel,
            rxSendCommandFactory.writeVocalHarmonyOutputLevel(value),
            enabled,
            notify
        )

    override fun observeKeyPosition(): Observable =
        spcMessageReceiver.changes()
            .filter(KeyPositionFilter)
            .enhanceDefault()
            .map(ULongToLongIdentity)
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    override fun setPartOnOff(on: Boolean, part: KeyboardPart, notify: Boolean, flag: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.PartOnOff,
            rxSendCommandFactory.writePartOnOff(on, part),
            notify,
            flag
        )

    /**
     * Only the values are converted, through LevelTable.volumeToCore, and the VelocityValue keys
     * pass through unchanged. An empty map produces a write with an empty map.
     */
    override fun setEachKeyVolumeAllKey(
        volumes: Map<VelocityValue, Double>,
        key: Long,
        pedalDepth: Boolean,
        notify: Boolean
    ): Completable =
        volumes.mapValues { LevelTable.volumeToCore(it.value) }
            .let {
                buildNotifiedCommand(
                    ParameterAddress.EachKeyVolumeAllKey,
                    rxSendCommandFactory.writeEachKeyVolumeAllKey(key, it),
                    pedalDepth,
                    notify
                )
            }

    override fun setStyleCurrentPositionNotifyValidity(on: Boolean): Completable =
        sendNotifyValidity(ParameterAddress.StyleCurrentPosition, on)

    override fun setSplitPoint(value: MidiNote, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.SplitPoint,
            rxSendCommandFactory.writeSplitPoint(value.value),
            enabled,
            notify
        )

    override fun observeFingeringType(): Observable =
        spcMessageReceiver.changes()
            .filter(FingeringTypeFilter)
            .enhanceDefault()
            .map(FingeringTypeMapper)
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    override fun setDependsOnMainVoice(
        on: Boolean,
        dependsOnMainVoiceCommand: Boolean,
        notify: Boolean
    ): Completable =
        buildNotifiedCommand(
            ParameterAddress.DependsOnMainVoice,
            rxSendCommandFactory.writeDependsOnMainVoice(on),
            dependsOnMainVoiceCommand,
            notify
        )

    override fun setKeyboardTouchSelect(value: VelocityMode, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.KeyboardTouchSelect,
            rxSendCommandFactory.writeKeyboardTouchSelect(value.getCode()),
            enabled,
            notify
        )

    /**
     * Narrows a change stream to entries matching target1, using the same j0 filter step the
     * observe* chains use.
     */
    fun Observable.observeTarget(target1: ULong): Observable =
        filter(TargetIntegerFilter(target1))

    override fun getStyleStartStop(): Single =
        prUInt(
            ParameterAddress.StyleStartStop,
            rxSendCommandFactory.readStyleStartStop()
        ).map(ToneIdMapper)

    override fun getPedalDepth(assignValue: ControllerType): Single =
        prUInt(
            ParameterAddress.PedalDepth,
            rxSendCommandFactory.readPedalDepth(assignValue)
        ).map(PedalDepthMapper)

    override fun getChordDetectionAreaSoundOnOff(): Single =
        buildBooleanCommand(
            ParameterAddress.ChordDetectionAreaSoundOnOff,
            rxSendCommandFactory.readChordDetectionAreaSoundOnOff()
        )

    override fun getMicCompressorOut(): Single =
        prUInt(
            ParameterAddress.MicCompressorOut,
            rxSendCommandFactory.readMicCompressorOut()
        ).map(VelocityMapper)

    /**
     * The gain is encoded with gainToCore. Raw values written elsewhere without this codec would
     * land at a different gain.
     */
    override fun setMic3BandEqHighGain(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.Mic3BandEQHighGain,
            rxSendCommandFactory.writeMic3BandEqHighGain(ShiftRangeCodec.gainToCore(value)),
            enabled,
            notify
        )

    /**
     * The pan command is built first, and then the result is produced by getPan(part) for the same
     * part.
     */
    override fun resetPan(part: KeyboardPart): Single =
        buildPanCommand(ParameterAddress.Pan, rxSendCommandFactory.readPan(part))
            .flatMap { getPan(part) }

    override fun observeDamperResonanceOnOff(): Observable =
        spcMessageReceiver.changes()
            .filter(PianoSettingDamperResonanceMatcher)
            .enhanceRhythmStartStop()
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    /**
     * Returns the constructor value until changeEncoding replaces it.
     */
    fun currentEncoding(): CharsetType = encodingSubject

    /**
     * Passes 1uL to enhanceTempoCommand, where the track channel observer passes 0uL.
     */
    override fun observeTempo(): Observable =
        spcMessageReceiver.changes()
            .filter(TempoFilter)
            .enhanceTempoCommand(1uL)
            .map(ULongToLongPassThrough)
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    override fun observeChangeCountDown(): Observable =
        spcMessageReceiver.changes()
            .filter(AutoSectionChangeCountDownFilter)
            .enhanceDefaultPosition()
            .map(PositionMapper)
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    override fun setMetronomeSound(value: BellVoice, enabled: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.MetronomeSound,
            rxSendCommandFactory.writeMetronomeSound(value.value),
            false,
            enabled
        )

    override fun getAuxOutVolumeFix(): Single =
        prUInt(
            ParameterAddress.AuxOutVolumeFix,
            rxSendCommandFactory.readAuxOutVolumeFix()
        ).map(AuxOutVolumeFixMapper)

    override fun observeRhythmStartStop(): Observable =
        spcMessageReceiver.changes()
            .filter(RhythmStartStopFilter)
            .enhanceRhythmStartStop()
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    // system exclusive message F0 43 73 01 11 <number> 47 <00 or 02> F7
    override fun sendSysExSwitch(enabled: Boolean, cableNumber: Long): Completable =
        listOf<UByte>(
            0xF0u, 0x43u, 0x73u,
            0x01u, 0x11u, cableNumber.toUByte(),
            0x47u, if (enabled) 0x02u else 0x00u, 0xF7u
        ).let { bytes ->
            sender.send(listOf(MidiRawPacket(bytes.toMutableList()))).toObservable<Any>()
        }.let { sendProcess -> enhanceSend(sendProcess, false) }
            .ignoreElements()

    override fun getPedalOffSpeed(assignValue: ControllerType, pedalPart: TextAlignment): Single =
        prUInt(
            ParameterAddress.PedalOffSpeed,
            rxSendCommandFactory.readPedalOffSpeed(assignValue, pedalPart)
        )
            .map(LongIdentityConverter)

    /**
     * When enabled is true, the result toggles notify validity for p around source. When it is
     * false, source is returned unchanged and p's notify validity is never touched.
     */
    fun wrapWithNotifications(
        p: ParameterAddress,
        source: Completable,
        enabled: Boolean
    ): Completable {
        // Both toggles are built before the enabled check, but they only take part in the result
        // on the enabled path.
        val nvOn = nvSender.setNotifyValidity(p, true).swallowErrors()
        val nvOff = nvSender.setNotifyValidity(p, false).swallowErrors()
        // With enabled false there is no 90 ms delay and no off/on pair, so the caller gets the
        // bare command.
        if (!enabled) {
            return source
        }
        // notifications stay off while the delayed process runs
        val process = source.delay(90L, TimeUnit.MILLISECONDS, backgroundSubscribeScheduler)
            .onErrorResumeNext(RestoreNotifyOnError(nvOn))
        // The order is off, then the delayed process, then on. Moving nvOn earlier would turn
        // notifications back on before the process has run.
        return Completable.concat(listOf(nvOff, process, nvOn))
    }

    override fun getVocalHarmonyType(): Single =
        prUInt(
            ParameterAddress.VocalHarmonyTypeSelect,
            rxSendCommandFactory.readVocalHarmonyType()
        )
            .map(VocalHarmonyTypeToLong)

    override fun observePartVoiceIndex(): Observable =
        spcMessageReceiver.changes()
            .filter(IsPartVoiceIndex)
            .enhancePartVoiceIndex()
            .map(TimedEntryToBarPosition)
            .subscribeOn(backgroundSubscribeScheduler)
            .observeOn(notifyScheduler)

    /**
     * band.ordinal is the index sent to the instrument, so reordering EqBand entries changes which
     * band is read.
     */
    override fun getMasterEqGain(band: EqBand): Single =
        prUInt(
            ParameterAddress.MasterEQGain,
            rxSendCommandFactory.readMasterEqGain(band.ordinal)
        )
            .map(ScaledLongConverter)

    override fun setMidiSongRecPedalControl(enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.MIDISongRecPedalControl,
            rxSendCommandFactory.writeMidiSongRecPedalControl(enabled),
            false,
            notify
        )

    override fun getMetronomeRhythmVolume(): Single =
        prUInt(
            ParameterAddress.MetronomeRhythmVolume,
            rxSendCommandFactory.readMetronomeRhythmVolume()
        ).map(MetronomeRhythmVolumeToLong)

    override fun setMic3BandEqLowFrequency(value: Long, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.Mic3BandEQLowFrequency,
            rxSendCommandFactory.writeMic3BandEqLowFrequency(value),
            enabled,
            notify
        )

    override fun getMidiSongGuideOnOff(): Single =
        buildBooleanCommand(
            ParameterAddress.MIDISongGuideOnOff,
            rxSendCommandFactory.readMidiSongGuideOnOff()
        )

    /**
     * Uses the same enhanceSend path as the raw MIDI sends, with enabled false, and does not go
     * through wrapWithNotifications.
     */
    fun sendNotifyValidity(p: ParameterAddress, on: Boolean): Completable =
        enhanceSend(nvSender.setNotifyValidity(p, on).toObservable<Unit>(), false)
            .ignoreElements()

    override fun setPianoSettingApvOnOff(on: Boolean, enabled: Boolean, notify: Boolean): Completable =
        buildNotifiedCommand(
            ParameterAddress.PianoSettingAPVOnOff,
            rxSendCommandFactory.writePianoSettingApvOnOff(on),
            enabled,
            notify
        )

    /**
     * All Sound Off is a Control Change whose value byte is 0. The allSoundOff argument fills the
     * ControlChange's first slot, and the controller number is fixed.
     */
    override fun sendAllSoundOff(allSoundOff: Long): Completable =
        MidiRawPacket(
            ControlChange(allSoundOff, ControlNumber.AllSoundOff, 0.toLong()).bytes.toMutableList()
        ).let {
            sender.send(listOf(it)).toObservable<Any>()
        }
            .let { sendProcess -> enhanceSend(sendProcess, false) }
            .ignoreElements()

    /**
     * Both points must be present to send an enabled repeat range. A null value, or a range
     * missing either point, writes a disabled setup instead.
     */
    override fun setMidiAbRepeatSetup(value: ABRepeatRange?, enabled: Boolean, notify: Boolean): Completable =
        (value?.pointA to value?.pointB)
            .let { (pointA, pointB) ->
                if (value != null && pointA != null && pointB != null) {
                    // Measures and beats are passed one-based, as the range holds them. Only the
                    // beats need widening to Long.
                    rxSendCommandFactory.writeMidiAbRepeatSetup(
                        true,
                        pointA.oneBasedMeasure,
                        pointA.oneBasedBeat.toLong(),
                        pointB.oneBasedMeasure,
                        pointB.oneBasedBeat.toLong()
                    )
                } else {
                    // A disabled setup still carries a range: A at measure 1 beat 1 and B at
                    // measure 2 beat 1.
                    rxSendCommandFactory.writeMidiAbRepeatSetup(false, 1L, 1L, 2L, 1L)
                }
            }.let(ParameterAddress.MIDIABRepeatSetup::to)
            .let { (parameterAddress, commandData) ->
                buildNotifiedCommand(parameterAddress, commandData, enabled, notify)
            }

    override fun getMicNoiseGateThreshold(): Single =
        prUInt(
            ParameterAddress.MicNoiseGateThreshold,
            rxSendCommandFactory.readMicNoiseGateThreshold()
        ).map(NoiseGateThresholdMapper)

    override fun getKeyboardTouchCurveExt(): Single =
        prUInt(
            ParameterAddress.KeyboardTouchCurveExt,
            rxSendCommandFactory.readKeyboardTouchCurveExt()
        ).map(KeyboardTouchCurveMapper)

}

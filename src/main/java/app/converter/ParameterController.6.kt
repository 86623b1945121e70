package app.converter

import app.bridge.SenderAttacher
import app.codec.HalfStepCodec
import app.codec.ShiftBy64Converter
import app.codec.ShiftBy64Decoder
import app.dialog.MidiControlSurface
import app.entity.CenterFrequency
import app.entity.EqBand
import app.firmware.ChangeStyleStartStopUseCase
import app.holder.asCompletable
import app.holder.filterPresent
import app.midi.parameter.ListSource
import app.midi.parameter.ParameterAddress
import app.rx.ResultSubject
import app.settings7.AutoOffTime
import app.settings7.Channel
import app.settings7.ControlChange2
import app.settings7.PunchMode
import app.settings7.TonePreset
import app.settings7.TransportState
import app.song.MidiInputChannel
import app.state.KeyboardPart
import app.state.PedalAssignPart
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Bridges the MIDI control surface to the instrument. Setters go through buildNotifiedCommand with
 * the caller's notify and validate flags unless noted. Getters go through buildUIntCommand or
 * buildBooleanCommand, and observers are built from spcMessageReceiver.changes() using
 * subscribeScheduler and notifyScheduler.
 */
class ParameterController(
    private val sender: SenderAttacher,
    private val commandFactory: ListSource,
    private val spcMessageReceiver: ChangeStyleStartStopUseCase,
    private val subscribeScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
    private val encodingSubject: ResultSubject<Boolean>,
) : MidiControlSurface {
    /**
     * This reads the same address that setMidiSongPlayRecControl writes. The reply is converted by
     * TransportStateConverter rather than used as a raw number.
     */
    override fun getMidiSongPlayRecControl(): Single<TransportState> =
        buildUIntCommand(ParameterAddress.MIDISongPlayRecControlEx, commandFactory.midiSongPlayRecControlExGetArgs())
            .map { TransportStateConverter.convert(it) }

    /**
     * The part and its octave come out as a pair, so subscribers can tell which keyboard part
     * changed from a single emission.
     */
    override fun observePartOctave(): Observable<Pair<KeyboardPart, Int>> = spcMessageReceiver
        .changes()
        .filter { it is PartOctaveMessage }
        .enhancePartVoiceIndex()
        .map { TimedValueNumberMapper.convert(it) }
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    /**
     * Writes are encoded with HalfStepCodec, while getSpeakerEqGain decodes with
     * DoubleValueMapper. Both must agree on the wire scale for a written gain to read back
     * unchanged.
     */
    override fun setSpeakerEqGain(
        value: Double,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.SpeakerEQGain, commandFactory.speakerEqGainSetArgs(HalfStepCodec.toCommandValue(value)), notify, validate)

    override fun setVocalHarmonyLeadOutputLevel(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.VocalHarmonyLeadOutputLevel, commandFactory.vocalHarmonyLeadOutputLevelSetArgs(it), notify, validate)

    // Always sent without notify or validation, whatever the caller passes.
    override fun setMetronomeStartStop(it: Boolean, validate: Boolean): Completable =
        buildNotifiedCommand(ParameterAddress.MetronomeStartStop, commandFactory.metronomeStartStopSetArgs(it), false, false)

    /**
     * Only the channel's id reaches the command arguments.
     */
    override fun setAccessPointModeChannel(
        channel: Channel,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(
        ParameterAddress.AccessPointModeChannel,
        commandFactory.accessPointModeChannelSetArgs(channel.id),
        notify,
        validate,
    )

    override fun setMicCompressorRatio(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.MicCompressorRatio, commandFactory.micCompressorRatioSetArgs(it), notify, validate)

    override fun setMic3BandEqHighFrequency(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.Mic3BandEQHighFrequency, commandFactory.mic3BandEqHighFrequencySetArgs(it), notify, validate)

    override fun setPianoVrmOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.PianoSettingVRMOnOff, commandFactory.pianoVrmOnOffSetArgs(it), notify, validate)

    override fun setPedalPartOnOff(
        value: Boolean,
        part: KeyboardPart,
        assignValue: ControlChange2,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(
        ParameterAddress.PedalPartOnOff,
        commandFactory.pedalPartOnOffSetArgs(
            value,
            part,
            assignValue,
        ),
        notify,
        validate,
    )

    /**
     * Writes are encoded with ShiftBy64Decoder, while getKeyboardOctave decodes with
     * ScaledIdMapper. Keep the two consistent so that set and get agree.
     */
    override fun setKeyboardOctave(
        value: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.KeyboardOctave, commandFactory.keyboardOctaveSetArgs(ShiftBy64Decoder.toCommandValue(value)), notify, validate)

    override fun getKeyboardTouchSelect(): Single<Int?> = buildUIntCommand(ParameterAddress.KeyboardTouchSelect, commandFactory.keyboardTouchSelectGetArgs())
        .map { TouchSelectLookup.convert(it) }

    /**
     * filterPresent sits between the converter and the schedulers, so its handling of results that
     * cannot be mapped decides what reaches subscribers.
     */
    override fun observeChordControl(): Observable<Chord?> = spcMessageReceiver
        .changes()
        .filter { it is ChordControlMessage }
        .enhanceChordCommand()
        .map { UniqueChordConverter.convert(it) }
        .filterPresent()
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    /**
     * As with observeChordControl, converter results pass through filterPresent before reaching
     * subscribers.
     */
    override fun observeTopPosition(): Observable<MusicalSpacePosition?> = spcMessageReceiver
        .changes()
        .filter { it is MidiSongInfoTopPositionMessage }
        .enhanceTimedCommand()
        .map { OptionalPositionMapper.convert(it) }
        .filterPresent()
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    override fun observePlayCountInStatus(): Observable<PlayCountInStatus> = spcMessageReceiver
        .changes()
        .filter { it is MidiSongPlayCountMessage }
        .enhanceUIntCommand()
        .map { PlayCountInStatusMapper.convert(it) }
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    /**
     * The argument is forwarded to the request arguments to pick which searched access point is
     * read, and the unsigned reply is widened to Long.
     */
    override fun getSearchedApSignalStrength(it: Long): Single<Long> =
        buildUIntCommand(ParameterAddress.SearchedAPInfoSignalStrength, commandFactory.searchedApInfoSignalStrengthGetArgs(it))
            .map { it.toLong() }

    /**
     * Only the preset's value field is sent, so the field must match what the instrument expects
     * for this address.
     */
    override fun setMasterEqType(
        value: TonePreset,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.MasterEQType, commandFactory.masterEqTypeSetArgs(value.value), notify, validate)

    override fun getScaleTuneType(): Single<ScaleTuneType?> =
        buildUIntCommand(ParameterAddress.ScaleTuneType, commandFactory.scaleTuneTypeGetArgs())
            .map { ScaleTuneTypeLookup.convert(it) }

    override fun getIntelligentAcousticControlOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.IntelligentAcousticControlOnOff, commandFactory.intelligentAcousticControlOnOffGetArgs())

    /**
     * This decodes with enhanceRhythmStartStop, the same helper used by the SPC mode, metronome,
     * binaural and APV observers. Changing that helper changes all of these streams.
     */
    override fun observeIntelligentAcousticControlOnOff(): Observable<Boolean> =
        spcMessageReceiver.changes().filter { it is IntelligentAcousticControlMessage }.enhanceRhythmStartStop()
            .subscribeOn(subscribeScheduler)
            .observeOn(notifyScheduler)

    override fun getSpeakerEqGain(): Single<Double> =
        buildUIntCommand(ParameterAddress.SpeakerEQGain, commandFactory.speakerEqGainGetArgs())
            .map { DoubleValueMapper.convert(it) }

    override fun getMicCompressorThreshold(): Single<Frequency> =
        buildUIntCommand(ParameterAddress.MicCompressorThreshold, commandFactory.micCompressorThresholdGetArgs())
            .map { FrequencyMapper.convert(it) }

    override fun getAccessPointModeChannel(): Single<Int?> =
        buildUIntCommand(ParameterAddress.AccessPointModeChannel, commandFactory.accessPointModeChannelGetArgs())
            .map { TypeIdMapper.convert(it) }

    override fun getSpeakerMode(): Single<SpeakerModel?> = buildUIntCommand(ParameterAddress.SpeakerMode, commandFactory.speakerModeGetArgs())
        .map { SpeakerModeConverter.convert(it) }

    /**
     * Each song-select message is paired with encodingSubject before mapStringEncoding runs, so
     * the emitted encoding depends on both values, not on the message alone.
     */
    override fun observeSettingPair(): Observable<VariableEncoding?> =
        spcMessageReceiver.changes().filter { it is MIDISongSelectMessage }
            .withLatestFrom(encodingSubject) { it0, it1 -> Pair(it0, it1) }
            .mapStringEncoding()
            .subscribeOn(subscribeScheduler)
            .observeOn(notifyScheduler)

    override fun setAuxInNoiseGateOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.AuxInNoiseGateOnOff, commandFactory.auxInNoiseGateOnOffSetArgs(it), notify, validate)

    /**
     * The band is sent as its ordinal, so reordering or inserting EqBand entries changes which
     * band the instrument updates.
     */
    override fun setMasterEqFrequency(
        value: CenterFrequency,
        band: EqBand,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(
        ParameterAddress.MasterEQFrequency,
        commandFactory.masterEqFrequencySetArgs(value.id, band.ordinal),
        notify,
        validate,
    )

    override fun getVocalHarmonyHarmonyOutputLevel(): Single<Long> = buildUIntCommand(
        ParameterAddress.VocalHarmonyHarmonyOutputLevel,
        commandFactory.vocalHarmonyHarmonyOutputLevelGetArgs(),
    ).map { it.toLong() }

    override fun observeSpcModeOnOff(): Observable<Boolean> = spcMessageReceiver
        .changes()
        .filter { it is SPCModeMessage }
        .enhanceRhythmStartStop()
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    /**
     * The result is nullable because PedalAssignConverter may produce no ControlChange2 for a
     * received number.
     */
    override fun getPedalAssign(part: PedalAssignPart): Single<ControlChange2?> =
        buildUIntCommand(ParameterAddress.PedalAssign, commandFactory.pedalAssignGetArgs(part))
            .map { PedalAssignConverter.convert(it) }

    override fun setPianoVrmBodyResonance(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.PianoSettingVRMBodyResonance, commandFactory.pianoVrmBodyResonanceSetArgs(it), notify, validate)

    /**
     * Only the value field of AutoOffTime is sent. observeAutoPowerOffSetting maps incoming
     * numbers back with AutoOffTimeConverter, which may yield null.
     */
    override fun setAutoPowerOff(
        value: AutoOffTime,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(ParameterAddress.AutoPowerOff, commandFactory.autoPowerOffSetArgs(value.value), notify, validate)

    /**
     * The converted setting is nullable, so subscribers must handle a null AutoOffTime.
     */
    override fun observeAutoPowerOffSetting(): Observable<AutoOffTime?> =
        spcMessageReceiver
            .changes()
            .filter { it is AutoPowerOffMessage }
            .enhanceUIntCommand()
            .map { AutoOffTimeConverter.convert(it) }
            .subscribeOn(subscribeScheduler)
            .observeOn(notifyScheduler)

    override fun observeOffsetMeasure(): Observable<Int> {
        // The reported value is stored with a fixed offset of 128, so the offset is removed before
        // emitting. For example, 128 gives 0, 126 gives -2 and 131 gives 3.
        val defaultOffset = 128
        return spcMessageReceiver
            .changes()
            .filter { it is MIDISongOffsetMeasure }
            .enhanceUIntCommand()
            .map { it.toInt() - defaultOffset }
            .subscribeOn(subscribeScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * The channel is sent as its one-based number, so the first channel goes out as 1.
     */
    override fun setMidiSongTrackChannelSet(
        channel: MidiInputChannel,
        notify: Boolean,
        validate: Boolean,
    ): Completable = buildNotifiedCommand(
        ParameterAddress.MIDISongTrackChannelSet,
        commandFactory.midiSongTrackChannelSetSetArgs(channel.oneBasedNumber),
        notify,
        validate,
    )

    override fun getTempo(): Single<Long> = buildUIntCommand(ParameterAddress.Tempo, commandFactory.tempoGetArgs())
        .map { it.toLong() }

    /**
     * This shares ParameterAddress.Tempo with getTempo, and only the arguments from tempoTapArgs
     * tell the two apart. Any reply is discarded by asCompletable, so callers learn only
     * completion or error.
     */
    override fun tapTempo(): Completable = buildPanCommand(ParameterAddress.Tempo, commandFactory.tempoTapArgs()).asCompletable()

    override fun getMicCompressorOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.MicCompressorOnOff, commandFactory.micCompressorOnOffGetArgs())

    override fun setMidiSongTrackChannelAutoSet(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.MIDISongTrackChannelAutoSet, commandFactory.midiSongTrackChannelAutoSetSetArgs(it), notify, validate)

    override fun getRhythmRecOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.RhythmRecOnOff, commandFactory.rhythmRecOnOffGetArgs())

    override fun setMidiSongGuideLampOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.MIDISongGuideLampOnOff, commandFactory.midiSongGuideLampOnOffSetArgs(it), notify, validate)

    /**
     * Writes are encoded with ShiftBy64Converter, while getBrightness decodes with
     * BrightnessMapper. A change to either side must be mirrored in the other.
     */
    override fun setBrightness(
        it: Long,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.Brightness, commandFactory.brightnessSetArgs(ShiftBy64Converter.toCommandValue(it)), notify, validate)

    override fun getBrightness(): Single<Long> = buildUIntCommand(ParameterAddress.Brightness, commandFactory.brightnessGetArgs())
        .map { BrightnessMapper.convert(it) }

    override fun getBrilliance(): Single<Int> = buildUIntCommand(ParameterAddress.Brilliance, commandFactory.brillianceGetArgs())
        .map { BrillianceLookup.convert(it) }

    override fun setVocalHarmonyHarmonyOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.VocalHarmonyHarmonyOnOff, commandFactory.vocalHarmonyHarmonyOnOffSetArgs(it), notify, validate)

    override fun setVocalHarmonyEffectOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.VocalHarmonyEffectOnOff, commandFactory.vocalHarmonyEffectOnOffSetArgs(it), notify, validate)

    override fun getVocalHarmonyEffectOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.VocalHarmonyEffectOnOff, commandFactory.vocalHarmonyEffectOnOffGetArgs())

    override fun getRhythmEndingOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.RhythmEndingOnOff, commandFactory.rhythmEndingOnOffGetArgs())

    override fun getKeyboardOctave(): Single<Int> = buildUIntCommand(ParameterAddress.KeyboardOctave, commandFactory.keyboardOctaveGetArgs())
        .map { ScaledIdMapper.convert(it) }

    override fun getStyleSectionPlayStatus(): Single<StylePlayStatus> = buildUIntCommand(ParameterAddress.StyleSectionPlayStatus, commandFactory.styleSectionPlayStatusGetArgs())
        .map { StylePlayStatusLookup.convert(it) }

    override fun getPartVoiceIndex(part: KeyboardPart): Single<Long> =
        buildUIntCommand(ParameterAddress.PartVoiceIndex, commandFactory.partVoiceIndexGetArgs(part))
            .map { it.toLong() }

    override fun getPianoKeyOffSampling(): Single<Long> =
        buildUIntCommand(ParameterAddress.PianoSettingKeyOffSampling, commandFactory.pianoKeyOffSamplingGetArgs())
            .map { it.toLong() }

    override fun observeMetronomeStartStop(): Observable<Boolean> = spcMessageReceiver.changes()
        .filter { it is IsMetronomeStartStop }
        .enhanceRhythmStartStop()
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    override fun observeKeyboardTouchCurve(): Observable<Int?> = spcMessageReceiver
        .changes()
        .filter { it is IsKeyboardTouchCurve }
        .enhanceUIntCommand()
        .map { TouchCurveLookup.convert(it) }
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    /**
     * Unlike the touch-curve observers, this decodes through enhanceTempoCommand with 0uL before
     * TouchSelectConverter. Swapping in enhanceUIntCommand would change what the converter
     * receives.
     */
    override fun observeKeyboardTouchSelect(): Observable<Int?> = spcMessageReceiver.changes()
        .filter { it is KeyboardTouchSelectMessage }
        .enhanceTempoCommand(0uL)
        .map { TouchSelectConverter.convert(it) }
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    override fun observeKeyboardTouchCurveExt(): Observable<Int?> = spcMessageReceiver
        .changes()
        .filter { it is IsKeyboardTouchCurveExt }
        .enhanceUIntCommand()
        .map { TouchCurveExtConverter.convert(it) }
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    /**
     * Like setMidiSongPlayRecControl, this setter has no notify parameter and always passes false
     * for it. Only validate reaches the command.
     */
    override fun setMidiSongRecStopType(
        value: PunchMode,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.MIDISongRecStopType, commandFactory.midiSongRecStopTypeSetArgs(value.code),
            false,
            validate)

    override fun observeBinauralOnOffSetting(): Observable<Boolean> =
        spcMessageReceiver.changes().filter { it is BinauralOnOffMessage }.enhanceRhythmStartStop()
            .subscribeOn(subscribeScheduler)
            .observeOn(notifyScheduler)

    override fun setPianoVrmDamperNoiseOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.PianoSettingVRMDamperNoiseOnOff, commandFactory.pianoVrmDamperNoiseOnOffSetArgs(it), notify, validate)

    override fun getRhythmSyncStartSwitchOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterAddress.RhythmSyncStartSwitchOnOff, commandFactory.rhythmSyncStartSwitchOnOffGetArgs())

    override fun observeSettingApvOnOff(): Observable<Boolean> =
        spcMessageReceiver.changes().filter { it is PianoApvOnOffMessage }.enhanceRhythmStartStop()
            .subscribeOn(subscribeScheduler)
            .observeOn(notifyScheduler)

    /**
     * Decoding goes through mapTargetBoolValue, so each emission carries the part together with
     * its on/off state.
     */
    override fun observePartOnOff(): Observable<Pair<KeyboardPart, Boolean>> = spcMessageReceiver
        .changes()
        .filter { it is PartOnOffMessage }
        .mapTargetBoolValue()
        .map { TimedValueAttributeMapper.convert(it) }
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    override fun getSpcModeOnOff(): Single<Boolean> = buildBooleanCommand(ParameterAddress.SPCModeOnOff, commandFactory.spcModeOnOffGetArgs())

    override fun setMidiSongPlayRecControl(
        value: TransportState,
        validate: Boolean,
    ): Completable {
        // There is no notify parameter here, so notify is always false and only validate comes
        // from the caller.
        return buildNotifiedCommand(
            ParameterAddress.MIDISongPlayRecControlEx,
            commandFactory.midiSongPlayRecControlExSetArgs(value.value),
            false,
            validate,
        )
    }

    override fun setMicCompressorOnOff(
        it: Boolean,
        notify: Boolean,
        validate: Boolean,
    ): Completable =
        buildNotifiedCommand(ParameterAddress.MicCompressorOnOff, commandFactory.micCompressorOnOffSetArgs(it), notify, validate)

}

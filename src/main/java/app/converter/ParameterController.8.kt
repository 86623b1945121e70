package app.converter

import app.bridge.SenderAttacher
import app.codec.ShiftBy64Encoder
import app.codec.ShiftBy64Mapper
import app.codec.ShiftRangeCodec
import app.dialog.MidiControlSurface
import app.firmware.CableStateFactory
import app.firmware.ChangeStyleStartStopUseCase
import app.firmware.PartOnOff
import app.firmware.PrrSender
import app.firmware.SelectChordRangeUseCase
import app.settings7.ControlChange2
import app.settings7.Hardness
import app.settings7.RecordStartMode
import app.song.SongPart
import app.state.KeyboardPart
import app.state.TextAlignment
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.sp_front.core.error.LogicErrors
import com.dalratix.sp_front.spcprotocol.smartpianistmessageparser.DataValue
import app.midi.parameter.ListSource
import com.dalratix.sp_front.spcprotocol.smartpianistmessageparser.MIDIMessage
import com.dalratix.sp_front.spcprotocol.smartpianistmessageparser.ParameterCommand
import xf.ResultSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class ParameterController(  private val sender: SenderAttacher,
                            private val prSender: PartOnOff,
                            private val commandBuilder: SelectChordRangeUseCase,
                            private val prrSender: PrrSender,
                            private val nvSender: CableStateFactory,
                            private val commandFactory: ListSource,
                            private val spcMessageReceiver: ChangeStyleStartStopUseCase,
                            private val subscribeScheduler: Scheduler,
                            private val notifyScheduler: Scheduler,
                            private val encodingSubject: ResultSubject) : MidiControlSurface {
    /**
     * The getter value is handed to the factory unchanged, and the reply is turned into a Velocity
     * by IntegerArrayToVelocityMapper.
     */
    override fun eachKeyVolume(getter: Long): Single<Velocity> =
        pr(ParameterCommand.EachKeyVolumeAllKey, commandFactory.getEachKeyVolumeAllKey(getter))
            .map(IntegerArrayToVelocityMapper)

    /**
     * Setters share this path: the list is sent by commandBuilder, wrapped by
     * wrapWithNotifications with isBatchMode, then passed to enhanceSend with assignPart.
     */
    private fun buildNotifiedCommand(assignValue: ParameterCommand, value: List<DataValue>, assignPart: Boolean, isBatchMode: Boolean): Completable =
        enhanceSend(wrapWithNotifications(assignValue, commandBuilder.send(assignValue, value), isBatchMode).toObservable<Unit>(), assignPart).ignoreElements()

    // Fails with a LogicError when the reply carries no string value
    private fun prString(assignValue: ParameterCommand, value: List<DataValue>): Single<String> =
        pr(assignValue, value).map {
            with(it.firstData){
                if (this is DataValue.String) {
                    // Only firstData is read, and any further data values in the reply are
                    // ignored. The bytes are copied and decoded with encoding.charsetEncoding(),
                    // so decoding matches the charset setMidiSongSelect uses when writing.
                    this.data.toUByteArray().asByteArray().copyOf().toString(encoding.charsetEncoding())
                } else {
                    throw LogicErrors.createLogicError("想定しているStringデータが取得できませんでした")
                }
            }
        }

    private fun queryLong(assignValue: ParameterCommand, value: List<DataValue>): Single<Long> =
        pr(assignValue, value).map(DualIntegerExtractor)

    private fun prUInt(assignValue: ParameterCommand, value: List<DataValue>): Single<UInt> =
        pr(assignValue,value).map(ULongValueExtractor)

    /**
     * Every query in this class ends here. The request goes through prSender, enhanceSend always
     * gets assignPart false, and the typed helpers then read the single reply message.
     */
    private fun pr(assignValue: ParameterCommand, value: List<DataValue>): Single<MIDIMessage> =
        enhanceSend(prSender.send(assignValue,value).toObservable(), false).singleOrError()

    /**
     * This is the same path as pr, but target1 is also passed to prSender.send.
     */
    private fun buildPanCommand(assignValue: ParameterCommand, value: List<DataValue>, target1: ULong): Single<MIDIMessage> =
        enhanceSend(prSender.send(assignValue, value, target1).toObservable(), false).singleOrError()

    private fun buildBooleanCommand(assignValue: ParameterCommand, value: List<DataValue>): Single<Boolean> =
        pr(assignValue, value).map(BooleanValueExtractor)

    // ///////////////////////////////////////////////////////////
    // 設定系
    //
    // /////////////////
    override fun setMidiSongGuideOnOff(value: Boolean): Completable {
        val list = commandFactory.setMidiSongGuideOnOff(value)
        // MIDI song guide changes are always sent with the batch flag true and assignPart false.
        return buildNotifiedCommand(
            ParameterCommand.MIDISongGuideOnOff, list, false, true
        )
    }

    override fun setSpcMode(
        value: Boolean,
        isBatchMode: Boolean
    ): Completable {
        val list = commandFactory.setSpcModeOnOff(value)
        // assignPart is fixed to false, and only the batch flag comes from the caller.
        return buildNotifiedCommand(
            ParameterCommand.SPCModeOnOff, list, false, isBatchMode
        )
    }

    /**
     * The raw ControlChange2.value is sent together with the part, and assignPart is passed
     * through from the caller.
     */
    override fun setPedalAssign(
        value: ControlChange2,
        part: TextAlignment,
        assignPart: Boolean,
        isBatchMode: Boolean
    ): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.PedalAssign,
            value = commandFactory.setPedalAssign(value.value, part),
            assignPart = assignPart,
            isBatchMode
        )


    /**
     * The Boolean named assignValue here is not a command: it is passed by position into
     * buildNotifiedCommand's isBatchMode slot. The named argument assignValue =
     * ParameterCommand... below fills buildNotifiedCommand's own parameter of that name. Several
     * setters in this class follow the same pattern.
     */
    override fun setPianoKeyOffSampling(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable {
        val list = commandFactory.setPianoKeyOffSampling(value)
        return buildNotifiedCommand(
            assignValue = ParameterCommand.PianoSettingKeyOffSampling,
            value = list ,
            assignPart,
            assignValue
        )
    }

    /**
     * This uses the same SPCModeOnOff command as setSpcMode, but it goes through
     * sendNotifyValidity with the raw Boolean instead of a commandFactory list and
     * buildNotifiedCommand.
     */
    override fun setSpcModeOnOff(value: Boolean): Completable =
        sendNotifyValidity(ParameterCommand.SPCModeOnOff, value)

    /**
     * This goes through nvSender rather than commandBuilder, so wrapWithNotifications is not
     * applied. enhanceSend always gets assignPart false here.
     */
    override fun setNotifyValidity(value: Boolean): Completable =
        enhanceSend(nvSender.setNotifyValidity(value).toObservable<Unit>(), false).ignoreElements()

    override fun setReverbDepth(value: Boolean): Completable =
        sendNotifyValidity(ParameterCommand.ReverbDepth, value)

    override fun setMidiSongSelect(
        value: String,
        assignValue: Boolean
    ): Completable {
        // The title is encoded with encoding.charsetEncoding(), the same charset prString uses to
        // decode replies. Change both together, or a title written here will not read back the
        // same.
        val list = commandFactory.setMidiSongSelect(value, encoding.charsetEncoding())
        return buildNotifiedCommand(
            assignValue = ParameterCommand.MIDISongSelect, list, false, assignValue
        )
    }

    override fun setMic3BandEqLowGain(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable {
        // The gain goes through ShiftRangeCodec.encode before the factory packs it. Callers pass
        // the unencoded value.
        val list = commandFactory.setMic3BandEqLowGain(ShiftRangeCodec.encode(value))
        return buildNotifiedCommand(
            ParameterCommand.Mic3BandEQLowGain, list, assignPart, assignValue
        )
    }

    //Boolean
    override fun auxInNoiseGate(): Single<Boolean> =
        buildBooleanCommand(
            ParameterCommand.AuxInNoiseGateOnOff, commandFactory.getAuxInNoiseGateOnOff()
        )

    override fun getReverbDepth(part: KeyboardPart): Single<Long> {
        val list = commandFactory.getReverbDepth(part)
        // The UInt reply is widened to Long, so the result always lies between 0 and 4294967295
        // and is never negative.
        return prUInt(
            ParameterCommand.ReverbDepth, list
        ).map { it.toLong() }
    }
    override fun pianoVrmReverbDepth(): Single<Long> {
        val list = commandFactory.getPianoVrmReverbDepth()
        return prUInt(
            ParameterCommand.PianoSettingVRMReverbDepth, list
        ).map { it.toLong() }
    }

    override val pianoApvOnOff: Single<Boolean>
        get() {
            val list = commandFactory.getPianoApvOnOff()
            return buildBooleanCommand(
                ParameterCommand.PianoSettingAPVOnOff, list
            )
        }

    override fun searchedApInfoSecurity(showMsgId: Long): Single<ControlChange2> {
        val list = commandFactory.getSearchedApInfoSecurity(showMsgId)
        return prUInt(
            assignValue = ParameterCommand.SearchedAPInfoSecurity, list
        ).map(PartIdMapper)
    }

    override fun autoSectionChangeSensitivity(): Single<AutoSectionChangeSensitivity> {
        val list = commandFactory.getAutoSectionChangeSensitivity()
        return prUInt(
            ParameterCommand.AutoSectionChangeSensitivity, list
        ).map(SectionChangeSensitivityLookup)
    }

    override fun volumeLimiterLimitPoint(): Single<Long> {
        val list =  commandFactory.getVolumeLimiterLimitPoint()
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
        value = commandFactory.setMicCompressorOut(value),
        assignPart,
        assignValue
    )

    override fun setBinauralOnOff(
        value: Boolean,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.BinauralOnOffSetting,
        value = commandFactory.setBinauralOnOff(value),
        assignPart,
        assignValue
    )

    override fun setChordDetectionAreaSoundOnOff(
        value: Boolean,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.ChordDetectionAreaSoundOnOff,
        value = commandFactory.setChordDetectionAreaSoundOnOff(value),
        assignPart,
        assignValue
    )

    override fun auxPedalPolarity(): Single<ControlChange2> =
        prUInt(ParameterCommand.AuxPedalPolarity, commandFactory.getAuxPedalPolarity()).map(AuxPedalPolarityLookup)

    /**
     * Hardness.code is sent, not the ordinal, so the protocol value depends on that code alone.
     */
    override fun setKeyboardTouchCurveExt(
        value: Hardness,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.KeyboardTouchCurveExt,
            value = commandFactory.setKeyboardTouchCurveExt(value.code),
            assignPart,
            assignValue
        )

    override fun setKeyboardTouchCurve(
        value: Hardness,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.KeyboardTouchCurve,
        value = commandFactory.setKeyboardTouchCurve(value.code),
        assignPart,
        assignValue
    )

    override fun autoPowerOff(): Single<AutoPowerOffDef> = prUInt(
        ParameterCommand.AutoPowerOff,
        commandFactory.getAutoPowerOff()
    ).map(ULongToEnumLookup)

   /**
    * The reset is sent through prAck, and getReverbDepth for the same part is chained after it
    * with s. The Single therefore carries the depth read back from the instrument for that part.
    */
   override fun resetReverb(part: KeyboardPart): Single<Long> = prAck(
       ParameterCommand.ReverbDepth,
       commandFactory.resetReverbDepth(part)
   ).flatMap { getReverbDepth(part) }

    override fun mic3BandEqHighFrequency(): Single<Long> = prUInt(
        ParameterCommand.Mic3BandEQHighFrequency, commandFactory.getMic3BandEqHighFrequency()
    ).map { it.toLong() }

    /**
     * Here assignValue is a ControlChange2 handed to the factory alongside the depth, not a batch
     * flag. The depth goes through ShiftBy64Encoder.encode first, so callers pass the unencoded
     * value.
     */
    override fun setPedalDepth(
        value: Long,
        assignValue: ControlChange2,
        assignPart: Boolean,
        isBatchMode: Boolean
    ): Completable =
        buildNotifiedCommand(assignValue = ParameterCommand.PedalDepth,
            value = commandFactory.setPedalDepth(ShiftBy64Encoder.encode(value), assignValue),
            assignPart = assignPart,
            isBatchMode
        )

    /**
     * This is a computed getter, so each access builds a new request Single and nothing is cached.
     * The same holds for pianoApvOnOff and keyboardFixVelocity.
     */
    override val splitPoint: Single<ControlChange2>
        get() = prUInt(ParameterCommand.SplitPoint, commandFactory.getSplitPoint()).map(SplitPointLookup)

    override fun scaleTuneBaseNote() = prUInt(
        ParameterCommand.ScaleTuneBaseNote, commandFactory.getScaleTuneBaseNote()
    ).map(ModeIdMapper)

    override val keyboardFixVelocity: Single<Long>
        get() = prUInt(ParameterCommand.KeyboardFixVelocity, commandFactory.getKeyboardFixVelocity()).map { it.toLong() }

    override fun dependsOnMainVoice(): Single<Boolean> =
        buildBooleanCommand(ParameterCommand.DependsOnMainVoice, commandFactory.getDependsOnMainVoice())

    override fun soundBoostType(): Single<ControlChange2> = prUInt(
        ParameterCommand.SoundBoostType,
        commandFactory.getSoundBoostType()
    ).map(SoundBoostTypeLookup)

    /**
     * Change streams filter spcMessageReceiver.changes(), then pass subscribeScheduler to S0 and
     * notifyScheduler to B0. Keep that pairing when adding a new stream.
     */
    override fun volumeChange(): Observable<Unit> =
        spcMessageReceiver.changes().filter(VolumePredicate).enhancePartVoiceIndex().map(ParameterEventMapper).subscribeOn(
            subscribeScheduler
        ).observeOn(notifyScheduler)

    override fun midiSongGuideLampDispNoteLength(): Single<ControlChange2> = prUInt(
        ParameterCommand.MIDISongGuideLampDispNoteLength, commandFactory.getMidiSongGuideLampDispNoteLength()
    ).map(GuideLampNoteLengthLookup)

    override fun wirelessLanModeChange(): Single<ControlChange2> =
        prUInt(ParameterCommand.WirelessLANModeChange, commandFactory.getWirelessLanModeChange()).map(WirelessLanModeLookup)

    override fun setRhythmRec(value: Boolean, isBatchMode: Boolean): Completable =
        buildNotifiedCommand(ParameterCommand.RhythmRecOnOff, commandFactory.setRhythmRecOnOff(value), false, isBatchMode)

    override fun setPianoVrmDamperResonance(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.PianoSettingVRMDamperResonance,
        value = commandFactory.setPianoVrmDamperResonance(value),
        assignPart = assignPart,
        assignValue
    )

    override fun setPedalHalfPedalPoint(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.PedalHalfPedalPoint,
        value = commandFactory.setPedalHalfPedalPoint(ShiftBy64Mapper.encode(value)),
        assignPart = assignPart,
        assignValue
    )

    override fun setAudioEqOnOff(value: Boolean, assignPart: Boolean, assignValue: Boolean): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.AudioEQOnOff, value = commandFactory.setAudioEqOnOff(value), assignPart, assignValue
        )

    override fun keyboardFixVelocityChange(): Observable<ControlChange2> =
        spcMessageReceiver.changes().filter(KeyboardFixVelocityFilter).enhanceCommand().map(FixVelocityMapper)
            .subscribeOn(
                subscribeScheduler
            )
            .observeOn(notifyScheduler)

    override fun midiSongGuideLampOnOff(): Single<Boolean> =
        buildBooleanCommand(ParameterCommand.MIDISongGuideLampOnOff, commandFactory.getMidiSongGuideLampOnOff())

    /**
     * The track index sent is part.ordinal, so reordering or inserting SongPart constants changes
     * which track is queried.
     */
    override fun midiSongTrackOnOff(part: SongPart): Single<Boolean> = buildBooleanCommand(
        assignValue = ParameterCommand.MIDISongTrackOnOff, value =  commandFactory.getMidiSongTrackOnOff(part.ordinal)
    )

    /**
     * RecordStartMode.code is sent, so reordering the enum does not change the value on the wire.
     */
    override fun setMidiSongRecStartType(value: RecordStartMode, assignValue: Boolean): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.MIDISongRecStartType,
            value = commandFactory.setMidiSongRecStartType(value.code), assignPart = false, assignValue
        )

    // The position is set through a MIDISongPlayRecControl request
    override fun setMidiSongPosition(
        musicalPosition: MusicalPosition,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable {
        // The measure and beat are passed still one-based, as MusicalPosition names them, with no
        // shift to zero-based. Only the beat is widened to Long.
        val list = commandFactory.setMidiSongPosition(musicalPosition.oneBasedMeasure, musicalPosition.oneBasedBeat.toLong())
        // The MIDISongPosition command built by buildNotifiedCommand is wrapped again under
        // MIDISongPlayRecControl with the batch flag fixed to true, whatever assignValue is. The
        // result then passes through enhanceSend with assignPart a second time.
        val process = wrapWithNotifications(
            ParameterCommand.MIDISongPlayRecControl,
            buildNotifiedCommand(ParameterCommand.MIDISongPosition, list, assignPart, assignValue),
            true
        )
        return enhanceSend(process.toObservable<Unit>(), assignPart).ignoreElements()
    }

    override fun setStyleSyncStart(value: Boolean, assignValue: Boolean): Completable =
        buildNotifiedCommand(
            ParameterCommand.StyleSyncStartOnOff, commandFactory.setStyleSyncStartOnOff(value), false, assignValue
        )

    /**
     * Style select messages are paired with encodingSubject through MessageValuePairer before
     * being passed on.
     */
    override fun pairedSettingChange(): Observable<Unit> = spcMessageReceiver.changes().filter(StyleSelectMatcher)
        .withLatestFrom(encodingSubject, MessageValuePairer).enhance()
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    /**
     * Both tempo streams pass 1u to enhanceTempoCommand. Only the filter and mapper differ: this
     * one yields ControlChange2, and relativeTempoChange yields the IdToFloatConverter result.
     */
    override fun relativeTempo(): Observable<ControlChange2> = spcMessageReceiver.changes().filter(RelativeTempoFilterTwo)
        .enhanceTempoCommand(1u).map(RelativeTempoMapper).subscribeOn(subscribeScheduler).observeOn(notifyScheduler)

    override fun relativeTempoChange() = spcMessageReceiver.changes().filter(RelativeTempoFilter)
        .enhanceTempoCommand(1u).map(IdToFloatConverter).subscribeOn(subscribeScheduler).observeOn(notifyScheduler)

    override fun midiSongRecStopFactorChange() = spcMessageReceiver.changes().filter(IsMIDISongFactorOfRecStop).enhanceCommand().map(RecStopFactorMapper)
        .subscribeOn(subscribeScheduler)
        .observeOn(notifyScheduler)

    override fun playStopChange(): Observable<ControlChange2> = spcMessageReceiver.changes().filter(IsMIDISongFactorOfPlayStop)
        .enhanceCommand().map(PlayStopFactorLookup).subscribeOn(subscribeScheduler).observeOn(notifyScheduler)

    override fun setActiveSensingTransmit(value: Boolean, assignValue: Boolean): Completable =
        buildNotifiedCommand(ParameterCommand.ActiveSensingMessageTransmit, commandFactory.setActiveSensingMessageTransmit(value), false, assignValue)

    override fun setRhythmSyncStartSwitch(value: Boolean, assignValue: Boolean): Completable =
        buildNotifiedCommand(
            assignValue = ParameterCommand.RhythmSyncStartSwitchOnOff,
            value =  commandFactory.setRhythmSyncStartSwitchOnOff(value), assignPart = false, assignValue
        )

    override fun metronomeRhythmVolumeChange(): Observable<ControlChange2> = spcMessageReceiver.changes()
        .filter(IsMetronomeRhythmVolume).enhanceCommand().map(MetronomeRhythmVolumeMapper).subscribeOn(subscribeScheduler).observeOn(
        notifyScheduler)

    override fun rhythmIntroOnOffChange() = spcMessageReceiver.changes()
        .filter(RhythmIntroFilter).enhanceRhythmStartStop().subscribeOn(subscribeScheduler).observeOn(notifyScheduler)

    override fun setPianoVrmReverbDepth(
        value: Long,
        assignPart: Boolean,
        assignValue: Boolean
    ): Completable = buildNotifiedCommand(
        assignValue = ParameterCommand.PianoSettingVRMReverbDepth,
        value = commandFactory.setPianoVrmReverbDepth(value),
        assignPart = assignPart,
        assignValue
    )
}

package app.dialog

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
import app.connection3.MidiRawPacket
import app.settings7.ControlChange2 as ControllerType
import app.settings7.VelocityMode
import app.state.TextAlignment
import app.util.swallowErrors
import com.dalratix.kotlinmidiparserlib.midi.message.ControlChange
import com.dalratix.kotlinmidiparserlib.midi.message.ControlNumber
import java.util.concurrent.TimeUnit
import app.firmware.PrrSender
import app.settings7.Hardness
import app.settings7.RecordStartMode
import com.dalratix.sp_front.spcprotocol.smartpianistmessageparser.DataValue
import com.dalratix.sp_front.spcprotocol.smartpianistmessageparser.MIDIMessage
import app.codec.TuneCalculator
import app.midi.parameter.ParameterChange
import app.midi.parameter.ParameterResponse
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
import app.settings7.NoteName2
import app.settings7.RecordStopReason

/**
 * The instrument's parameters as the app reads, writes and observes them: get and request members
 * answer with a Single, set members and the other commands with a Completable, observe and change
 * members with an Observable of the values the instrument notifies.
 */
interface MidiControlSurface {
    fun getMIDISongInformationEndPosition(): Single<MusicalPosition>
    fun getReverbType(): Single<Long>
    fun setMicNoiseGateOnOff(isOn: Boolean, notify: Boolean, send: Boolean): Completable
    fun observeKeyboardOctave(): Observable<Long>
    fun getMIDISongRecDestinationExistenceOfData(channel: MIDIChannel): Single<Long>
    fun getStyleSyncStartOnOff(): Single<Boolean>
    fun getVolumeLimiterOnOff(): Single<Boolean>
    fun getMusicalInstrumentRegion(): Single<MusicalInstrumentRegion>
    fun getPedalUpDownGlide(pedalPart: PedalPart): Single<PedalUpDown>
    fun getVocalHarmonyLeadOutputLevel(): Single<Long>
    fun setWirelessLANModeChange(mode: WifiMode, notify: Boolean, send: Boolean): Completable
    fun setSoundCollectionEQ(value: SoundCollectionEq, notify: Boolean, send: Boolean): Completable
    fun getAutoSectionChangeMethod(): Single<AutoSectionChangeMethod>
    fun getMetronomeVolume(): Single<Long>
    fun getPianoSettingDamperResonanceOnOff(): Single<Boolean>
    fun getSoundBoostOnOff(): Single<Boolean>
    fun getDynamicsControlOnOff(): Single<DynamicsControl>
    fun getTranspose(): Single<Long>
    fun getMusicalInstrumentVersion(): Single<MusicalInstrumentVersion>
    fun getMIDISongGuideLampTiming(): Single<LampTiming>
    fun getLanguage(): Single<Language>
    fun setMIDISongTrackOnOff(isOn: Boolean, part: SongPart): Completable
    fun observeMIDISongInformationEndPosition(): Observable<MusicalPosition>
    fun setSplitPoint(value: MidiNote, notify: Boolean, send: Boolean): Completable
    fun getMetronomeTimeSignature(): Single<MetronomeTimeSignature>
    fun setIntelligentAcousticControlDepth(value: Long, notify: Boolean, send: Boolean): Completable
    fun observeMIDISongPosition(): Observable<MusicalPosition>
    fun observeMIDISongSelectIndex(): Observable<Long>
    fun getSearchedAPInfoSSID(index: Long): Single<String>
    fun getMetronomeStartStop(): Single<Boolean>
    fun getPan(part: KeyboardPart): Single<Long>
    fun setTransmitMIDIClock(isOn: Boolean, send: Boolean): Completable
    fun getMIDISongGuideType(): Single<MIDISongGuideType>
    fun getWirelessLANHostname(): Single<String>
    fun getKeyboardTouchSelect(): Single<KeyboardTouch>
    fun observePedalAssign(): Observable<Pair<Long, PedalAssign>>
    fun getMIDISongTrackChannelSet(): Single<SongTrackChannel>
    fun getFingeringType(): Single<FingeringType>
    fun getPedalOnSpeed(assignValue: PedalAssign, pedalPart: PedalPart): Single<Long>
    fun setRealTimeMessageTransmit(isOn: Boolean, send: Boolean): Completable
    fun setAuxOutVolumeFix(value: VariableFixMode, notify: Boolean, send: Boolean): Completable
    fun observePartVoiceNumber(): Observable<Pair<Long, Long>>
    fun observeMIDISongTrackChannelSet(): Observable<Long>
    fun getLidPosition(): Single<LidPosition>
    fun observeMetronomeVolume(): Observable<Long>
    fun setTempo(tempo: Long, notify: Boolean, send: Boolean): Completable
    fun getSearchedAPNumber(): Single<Long>
    fun getTempo(): Single<Long>
    fun getKeyboardTouchSelectState(): Single<KeyboardTouch>
    fun setPartVoiceIndex(index: Long, part: KeyboardPart, notify: Boolean, send: Boolean): Completable
    fun setMIDISongRecPart(channel: MIDIChannel, part: RecPart, notify: Boolean, send: Boolean): Completable
    fun setDynamicsControlOnOff(value: DynamicsControl, notify: Boolean, send: Boolean): Completable
    fun setMIDISongGuideLampTiming(value: LampTiming, notify: Boolean, send: Boolean): Completable
    fun setSpeakerEQGain(gain: Double, notify: Boolean, send: Boolean): Completable
    fun setVocalHarmonyTypeSelect(type: Long, notify: Boolean, send: Boolean): Completable
    fun getMidiSongPlayRecControlEx(): Single<TransportState>
    fun observePartOctave(): Observable<Pair<KeyboardPart, Int>>
    fun setSpeakerEqGain(value: Double, notify: Boolean, validate: Boolean): Completable
    fun setVocalHarmonyLeadOutputLevel(it: Long, notify: Boolean, validate: Boolean): Completable
    fun setMetronomeStartStop(it: Boolean, validate: Boolean): Completable
    fun setAccessPointModeChannel(channel: Channel, notify: Boolean, validate: Boolean): Completable
    fun setMicCompressorRatio(it: Long, notify: Boolean, validate: Boolean): Completable
    fun setMic3BandEqHighFrequency(it: Long, notify: Boolean, validate: Boolean): Completable
    fun setPianoVrmOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun setPedalPartOnOff(value: Boolean, part: KeyboardPart, assignValue: ControlChange2, notify: Boolean, validate: Boolean): Completable
    fun setKeyboardOctave(value: Long, notify: Boolean, validate: Boolean): Completable
    fun observeChordControl(): Observable<Chord?>
    fun observeTopPosition(): Observable<MusicalSpacePosition?>
    fun observePlayCountInStatus(): Observable<PlayCountInStatus>
    fun getSearchedApSignalStrength(it: Long): Single<Long>
    fun setMasterEqType(value: TonePreset, notify: Boolean, validate: Boolean): Completable
    fun getScaleTuneType(): Single<ScaleTuneType?>
    fun getIntelligentAcousticControlOnOff(): Single<Boolean>
    fun observeIntelligentAcousticControlOnOff(): Observable<Boolean>
    fun getSpeakerEqGain(): Single<Double>
    fun getMicCompressorThreshold(): Single<Frequency>
    fun getAccessPointModeChannel(): Single<Int?>
    fun getSpeakerMode(): Single<SpeakerModel?>
    fun observeSettingPair(): Observable<VariableEncoding?>
    fun setAuxInNoiseGateOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun setMasterEqFrequency(value: CenterFrequency, band: EqBand, notify: Boolean, validate: Boolean): Completable
    fun getVocalHarmonyHarmonyOutputLevel(): Single<Long>
    fun observeSpcModeOnOff(): Observable<Boolean>
    fun getPedalAssign(part: PedalAssignPart): Single<ControlChange2?>
    fun setPianoVrmBodyResonance(it: Long, notify: Boolean, validate: Boolean): Completable
    fun setAutoPowerOff(value: AutoOffTime, notify: Boolean, validate: Boolean): Completable
    fun observeAutoPowerOffSetting(): Observable<AutoOffTime?>
    fun observeOffsetMeasure(): Observable<Int>
    fun setMidiSongTrackChannelSet(channel: MidiInputChannel, notify: Boolean, validate: Boolean): Completable
    fun tapTempo(): Completable
    fun getMicCompressorOnOff(): Single<Boolean>
    fun setMidiSongTrackChannelAutoSet(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun getRhythmRecOnOff(): Single<Boolean>
    fun setMidiSongGuideLampOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun setBrightness(it: Long, notify: Boolean, validate: Boolean): Completable
    fun getBrightness(): Single<Long>
    fun getBrilliance(): Single<Int>
    fun setVocalHarmonyHarmonyOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun setVocalHarmonyEffectOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun getVocalHarmonyEffectOnOff(): Single<Boolean>
    fun getRhythmEndingOnOff(): Single<Boolean>
    fun getKeyboardOctave(): Single<Int>
    fun getStyleSectionPlayStatus(): Single<StylePlayStatus>
    fun getPartVoiceIndex(part: KeyboardPart): Single<Long>
    fun getPianoKeyOffSampling(): Single<Long>
    fun observeMetronomeStartStop(): Observable<Boolean>
    fun observeKeyboardTouchCurve(): Observable<Int?>
    fun observeKeyboardTouchSelect(): Observable<Int?>
    fun observeKeyboardTouchCurveExt(): Observable<Int?>
    fun setMidiSongRecStopType(value: PunchMode, validate: Boolean): Completable
    fun observeBinauralOnOffSetting(): Observable<Boolean>
    fun setPianoVrmDamperNoiseOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun getRhythmSyncStartSwitchOnOff(): Single<Boolean>
    fun observeSettingApvOnOff(): Observable<Boolean>
    fun observePartOnOff(): Observable<Pair<KeyboardPart, Boolean>>
    fun getSpcModeOnOff(): Single<Boolean>
    fun setMidiSongPlayRecControl(value: TransportState, validate: Boolean): Completable
    fun setMicCompressorOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun changeEncoding(encoding: CharsetType)
    fun getMetronomeSound(): Single
    fun setMidiSongGuideLampNoteLength(value: NoteDivision, enabled: Boolean, notify: Boolean): Completable
    fun observeMidiSongPlayRecControl(): Observable
    fun getVolume(part: KeyboardPart): Single
    fun setMicCompressorThreshold(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun getPianoSettingVrmOnOff(): Single
    fun getMidiSongOffsetMeasure(): Single
    fun getTrsVolume(): Single
    fun setRelativeTempo(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun observeMidiSongTrackChannelSet(): Observable
    fun getEachKeyTuneAllKey(value: Long): Single
    fun observeMicInputLevel(): Observable
    fun setTranspose(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun getSoundCollectionEq(): Single
    fun setVocalHarmonyOutputLevel(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun observeKeyPosition(): Observable
    fun setPartOnOff(on: Boolean, part: KeyboardPart, notify: Boolean, flag: Boolean): Completable
    fun setEachKeyVolumeAllKey(volumes: Map<VelocityValue, Double>, key: Long, pedalDepth: Boolean, notify: Boolean ): Completable
    fun setStyleCurrentPositionNotifyValidity(on: Boolean): Completable
    fun observeFingeringType(): Observable
    fun setDependsOnMainVoice(on: Boolean, dependsOnMainVoiceCommand: Boolean, notify: Boolean ): Completable
    fun setKeyboardTouchSelect(value: VelocityMode, enabled: Boolean, notify: Boolean): Completable
    fun getStyleStartStop(): Single
    fun getPedalDepth(assignValue: ControllerType): Single
    fun getChordDetectionAreaSoundOnOff(): Single
    fun getMicCompressorOut(): Single
    fun setMic3BandEqHighGain(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun resetPan(part: KeyboardPart): Single
    fun observeDamperResonanceOnOff(): Observable
    fun observeTempo(): Observable
    fun observeChangeCountDown(): Observable
    fun setMetronomeSound(value: BellVoice, enabled: Boolean): Completable
    fun getAuxOutVolumeFix(): Single
    fun observeRhythmStartStop(): Observable
    fun sendSysExSwitch(enabled: Boolean, cableNumber: Long): Completable
    fun getPedalOffSpeed(assignValue: ControllerType, pedalPart: TextAlignment): Single
    fun getVocalHarmonyType(): Single
    fun observePartVoiceIndex(): Observable
    fun getMasterEqGain(band: EqBand): Single
    fun setMidiSongRecPedalControl(enabled: Boolean, notify: Boolean): Completable
    fun getMetronomeRhythmVolume(): Single
    fun setMic3BandEqLowFrequency(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun getMidiSongGuideOnOff(): Single
    fun setPianoSettingApvOnOff(on: Boolean, enabled: Boolean, notify: Boolean): Completable
    fun sendAllSoundOff(allSoundOff: Long): Completable
    fun setMidiAbRepeatSetup(value: ABRepeatRange?, enabled: Boolean, notify: Boolean): Completable
    fun getMicNoiseGateThreshold(): Single
    fun getKeyboardTouchCurveExt(): Single
    fun eachKeyVolume(getter: Long): Single<Velocity>
    fun setMidiSongGuideOnOff(value: Boolean): Completable
    fun setSpcMode(value: Boolean, isBatchMode: Boolean ): Completable
    fun setPedalAssign(value: ControlChange2, part: TextAlignment, assignPart: Boolean, isBatchMode: Boolean ): Completable
    fun setPianoKeyOffSampling(value: Long, assignPart: Boolean, assignValue: Boolean ): Completable
    fun setSpcModeOnOff(value: Boolean): Completable
    fun setNotifyValidity(value: Boolean): Completable
    fun setReverbDepth(value: Boolean): Completable
    fun setMidiSongSelect(value: String, assignValue: Boolean ): Completable
    fun setMic3BandEqLowGain(value: Long, assignPart: Boolean, assignValue: Boolean ): Completable
    fun auxInNoiseGate(): Single<Boolean>
    fun getReverbDepth(part: KeyboardPart): Single<Long>
    fun pianoVrmReverbDepth(): Single<Long>
    val pianoApvOnOff: Single<Boolean>
    fun searchedApInfoSecurity(showMsgId: Long): Single<ControlChange2>
    fun autoSectionChangeSensitivity(): Single<AutoSectionChangeSensitivity>
    fun volumeLimiterLimitPoint(): Single<Long>
    fun setMicCompressorOut(value: Long, assignPart: Boolean, assignValue: Boolean ): Completable
    fun setBinauralOnOff(value: Boolean, assignPart: Boolean, assignValue: Boolean ): Completable
    fun setChordDetectionAreaSoundOnOff(value: Boolean, assignPart: Boolean, assignValue: Boolean ): Completable
    fun auxPedalPolarity(): Single<ControlChange2>
    fun setKeyboardTouchCurveExt(value: Hardness, assignPart: Boolean, assignValue: Boolean ): Completable
    fun setKeyboardTouchCurve(value: Hardness, assignPart: Boolean, assignValue: Boolean ): Completable
    fun autoPowerOff(): Single<AutoPowerOffDef>
    fun resetReverb(part: KeyboardPart): Single<Long>
    fun mic3BandEqHighFrequency(): Single<Long>
    fun setPedalDepth(value: Long, assignValue: ControlChange2, assignPart: Boolean, isBatchMode: Boolean ): Completable
    val splitPoint: Single<ControlChange2>
    fun scaleTuneBaseNote(): Single<NoteName2>
    val keyboardFixVelocity: Single<Long>
    fun dependsOnMainVoice(): Single<Boolean>
    fun soundBoostType(): Single<ControlChange2>
    fun volumeChange(): Observable<Unit>
    fun midiSongGuideLampDispNoteLength(): Single<ControlChange2>
    fun wirelessLanModeChange(): Single<ControlChange2>
    fun setRhythmRec(value: Boolean, isBatchMode: Boolean): Completable
    fun setPianoVrmDamperResonance(value: Long, assignPart: Boolean, assignValue: Boolean ): Completable
    fun setPedalHalfPedalPoint(value: Long, assignPart: Boolean, assignValue: Boolean ): Completable
    fun setAudioEqOnOff(value: Boolean, assignPart: Boolean, assignValue: Boolean): Completable
    fun keyboardFixVelocityChange(): Observable<ControlChange2>
    fun midiSongGuideLampOnOff(): Single<Boolean>
    fun midiSongTrackOnOff(part: SongPart): Single<Boolean>
    fun setMidiSongRecStartType(value: RecordStartMode, assignValue: Boolean): Completable
    fun setMidiSongPosition(musicalPosition: MusicalPosition, assignPart: Boolean, assignValue: Boolean ): Completable
    fun setStyleSyncStart(value: Boolean, assignValue: Boolean): Completable
    fun pairedSettingChange(): Observable<Unit>
    fun relativeTempo(): Observable<ControlChange2>
    fun relativeTempoChange(): Observable<Float>
    fun midiSongRecStopFactorChange(): Observable<RecordStopReason>
    fun playStopChange(): Observable<ControlChange2>
    fun setActiveSensingTransmit(value: Boolean, assignValue: Boolean): Completable
    fun setRhythmSyncStartSwitch(value: Boolean, assignValue: Boolean): Completable
    fun metronomeRhythmVolumeChange(): Observable<ControlChange2>
    fun rhythmIntroOnOffChange(): Observable<Boolean>
    fun setPianoVrmReverbDepth(value: Long, assignPart: Boolean, assignValue: Boolean ): Completable
    fun observeRhythmEndingOnOff(): Observable<Boolean>
    fun observeSyncStartOnOff(): Observable<Boolean>
    fun observeBeatCountTiming(): Observable<Int>
    fun observeStyleStartStop(): Observable<Boolean>
    fun observePedalPartOnOff(): Observable<Pair<TextAlignment, Boolean>>
    fun observeActionPlayStatus(): Observable<SongSection>
    fun getWirelessLanChannel(): Single<Long>
    fun getRhythmBassOnOff(): Single<Boolean>
    fun getRelativeTempo(): Single<Float>
    fun setMetronomeRhythmVolume(value: Long, notify: Boolean, enhance: Boolean ): Completable
    fun getPartOctave(part: KeyboardPart): Single<Long>
    fun getBinauralOnOff(): Single<Boolean>
    fun getPedalHalfPedalPoint(): Single<Long>
    fun resetAllControllers(channel: Long): Completable
    fun setSoundBoostOnOff(value: Boolean, notify: Boolean, enhance: Boolean ): Completable
    fun setSpeakerMode(value: SwitchMode, notify: Boolean, enhance: Boolean ): Completable
    fun getPianoDamperResonance(): Single<Long>
    fun setVolumeLimiterPoint(value: Long, notify: Boolean, enhance: Boolean ): Completable
    fun setStyleSelect(value: String, notify: Boolean): Completable
    fun setReverbType(value: Long, notify: Boolean, enhance: Boolean ): Completable
    fun setMetronomeVolume(value: Long, notify: Boolean, enhance: Boolean ): Completable
    fun getMic3BandEQLowFrequency(): Single<Long>
    fun getMicCompressorRatio(): Single<Long>
    fun observePianoReverbDepth(): Observable<Int>
    fun getSpeakerEQGain(): Single<Long>
    fun observeReverbType(): Observable<Int>
    fun observeMidiSongTrackOnOff(): Observable<Pair<Long, Boolean>>
    fun resetVolume(part: KeyboardPart): Single<Long>
    fun getMic3BandEQMidFrequency(): Single<Long>
    fun setRangeValue(offset: Long, range: Long, rangeOn: Boolean ): Completable
    fun getPedalUpDown(pedalPart: TextAlignment): Single<Direction>
    fun setAutoSectionChangeTiming(value: BarCount, notify: Boolean, enhance: Boolean ): Completable
    fun getMasterEqFrequency(band: EqBand): Single<MasterEqFrequency>
    fun getPianoStringResonance(): Single<Long>
    fun setReverbDepth(value: Long, part: KeyboardPart, notify: Boolean, enhance: Boolean ): Completable
    fun setStyleChangeTempoReset(value: LockMode, notify: Boolean, enhance: Boolean ): Completable
    fun setStyleSectionSelect(value: Boolean, section: SongSection, enhance: Boolean ): Completable
    fun observeSplitPoint(): Observable<Int>
    fun setMasterTune(value: Double, notify: Boolean, enhance: Boolean ): Completable
    fun setEachKeyVolume(value: Map<Long, Double>, target: Long, notify: Boolean, enhance: Boolean ): Completable
    fun setPedalUpDown(value: Direction, pedalPart: TextAlignment, notify: Boolean, enhance: Boolean ): Completable
    fun getMidiSongPlayRecControl(): Single<PlayRecControl>
    fun setScaleTuneType(value: Temperament, notify: Boolean, enhance: Boolean ): Completable
    fun observeRhythmType(): Observable<Int>
    fun getMasterEqType(): Single<MasterEqType>
    fun observeSpeakerMode(): Observable<SwitchMode>
    fun getMidiSongRecPart(channel: MIDIChannel): Single<KeyboardPart>
    fun setSongRepeatMode(value: RepeatMode, notify: Boolean, enhance: Boolean ): Completable
    fun setMidiSongGuideType(value: KeyFollowMode, notify: Boolean, enhance: Boolean ): Completable
    fun getMidiAbRepeatSetup(): Single<Pair<Long, Long>>
    fun getPianoBodyResonance(): Single<Long>
    fun observeCombined(): Observable<Pair<ULong, String>>
    fun rhythmIntroOnOff(notify: Boolean, confirm: Boolean): Completable
    fun rhythmStartStop(): Single<Boolean>
    fun rhythmBassOnOff(): Observable<Boolean>
    fun tripleFlagCommand(notify: Boolean, confirm: Boolean, flag: Boolean): Completable
    fun rhythmType(): Single<Long>
    fun midiSongPosition(notify: Boolean): Completable
    fun midiSongPositionValue(): Single<Pair<Long, Long>>
    fun midiSongSelect(): Single<String>
    fun midiSongInformationTopPosition(): Single<Pair<Long, Long>>
    fun midiSongSelectIndex(value: Long, notify: Boolean): Completable
    fun autoSectionChangeMethod(value: TuningMode, notify: Boolean, confirm: Boolean): Completable
    fun fingeringType(value: FingerMode, notify: Boolean, confirm: Boolean): Completable
    fun splitPoint2(): Single<Long>
    fun partVoiceSelect(value: String, part: KeyboardPart, notify: Boolean, confirm: Boolean): Completable
    fun partVoiceSelectValue(part: KeyboardPart): Single<String>
    fun vocalHarmonyHarmonyOnOff(): Single<Boolean>
    fun transpose(value: Long, notify: Boolean, confirm: Boolean): Completable
    fun transposeByLong(value: Long, notify: Boolean, confirm: Boolean): Completable
    fun transposeValue(): Single<Long>
    fun brilliance(value: ColorTone, notify: Boolean, confirm: Boolean): Completable
    fun wirelessLanHostname(hostName: String, notify: Boolean, confirm: Boolean): Completable
    fun pedalHalfPedalPoint(): Single<Long>
    fun eachKeyTune(value: Map<Long, Double>, base: Long, notify: Boolean, confirm: Boolean): Completable
    fun eachKeyTuneAllKey(value: Map<Long, Double>, base: Long, notify: Boolean, confirm: Boolean): Completable
    fun midiSongTrackChannelSet(channel: MidiInputChannel, notify: Boolean, confirm: Boolean): Completable
    fun midiSongTrackChannelAutoSet(): Single<Boolean>
    fun masterEQBand(value: Long, band: EqBand, notify: Boolean, confirm: Boolean): Completable
    fun masterEQQ(notify: Boolean): Completable
    fun masterEQValue(band: EqBand): Single<Long>
    fun masterEQFrequency(notify: Boolean): Completable
    fun masterEQGain(value: Long, band: EqBand, notify: Boolean, confirm: Boolean): Completable
    fun gainPercent(percent: Float, notify: Boolean, confirm: Boolean): Completable
    fun mic3BandEQHighGain(): Single<Long>
    fun mic3BandEQMidGain(): Single<Long>
    fun micNoiseGateThreshold(value: Long, notify: Boolean, confirm: Boolean): Completable
    fun intelligentAcousticControlDepth(): Single<Long>
    fun observeIntelligentAcousticControlDepth(): Observable<Long>
    fun pianoSettingDamperResonanceOnOff(notify: Boolean, confirm: Boolean, flag: Boolean): Completable
    fun pianoSettingVrmAliquoteResonance(value: Long, notify: Boolean, confirm: Boolean): Completable
    fun pianoSettingVrmAliquoteResonanceValue(): Single<Long>
    fun pianoSettingVrmStringResonance(value: Long, notify: Boolean, confirm: Boolean): Completable
    fun observePianoSettingVrmOnOff(): Observable<Boolean>
    fun observePianoSettingRecord(): Observable<*>
    fun songPlayRecControl(): Observable<Long>
    fun metronomeTimeSignature(value: BeatValue, notify: Boolean): Completable
    fun metronomeBeatCountTimming(notify: Boolean): Completable
    fun keyboardTouchSelect(value: TouchCurveMode, notify: Boolean, confirm: Boolean): Completable
    fun styleSelect(): Single<String>
    fun pan(value: Long, part: KeyboardPart, notify: Boolean, confirm: Boolean): Completable
    fun observeTranspose(): Observable<Pair<ULong, Long>>
    fun vocalHarmonyEntry(): Observable<Boolean>
    fun observePan(): Observable<Pair<ULong, Long>>
    fun observePedalAction(): Observable<Pair<ULong, Boolean>>
}

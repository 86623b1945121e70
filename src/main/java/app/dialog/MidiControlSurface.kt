/*
 * Gathers the instrument's parameter traffic as RxJava types: reads are mostly Singles, writes
 * Completables, reported changes Observables, while changeEncoding and setStringEncoding alone run
 * at the call with no Rx wrapper. The abstract members are the messages themselves; the defaults
 * forward to them, some unchanged, some after reshaping a value (a raw code turned into an enum
 * with !!, a ratio scaled to an integer, a pair turned into a MusicalPosition, a fixed index or
 * EqBand filled in). Aliases pass their Boolean flags on by position, so flag names at the two
 * ends often differ.
 */
package app.dialog

import app.entity.CenterFrequency
import app.entity.EqBand
import app.model3.DynamicsControlValue
import app.ralrerix.LampTiming
import app.ralrerix.NoteDivision
import app.settings7.AutoOffTime
import app.settings7.BarCount
import app.settings7.BellVoice
import app.settings7.Channel
import app.settings7.ColorTone
import app.settings7.ControlChange2
import app.settings7.Direction
import app.settings7.EqFrequency
import app.settings7.FingerMode
import app.settings7.Hardness
import app.settings7.KeyFollowMode
import app.settings7.Language
import app.settings7.LockMode
import app.settings7.MidiNote
import app.settings7.NoteName2
import app.settings7.OpenState
import app.settings7.PlayState
import app.settings7.AudioEffectType
import app.midi.parameter.ParameterAddress
import app.settings7.Sign
import app.settings7.Direction2
import app.settings7.PunchMode
import app.settings7.RecordStartMode
import app.settings7.RecordStopReason
import app.settings7.Region
import app.settings7.RepeatMode
import app.settings7.ScreenState
import app.settings7.SongSection
import app.settings7.SongPlayCountMode
import app.settings7.SwitchMode
import app.settings7.Temperament
import app.settings7.TonePreset
import app.settings7.TouchCurveMode
import app.settings7.TransportState
import app.settings7.TransportState2
import app.entity.Mic
import app.state.CharsetType
import app.settings7.TuningMode
import app.settings7.VariableFixMode
import app.settings7.VelocityMode
import app.settings7.VelocityCurve
import app.settings7.Sensitivity
import app.settings7.LetterCase
import app.settings7.WifiMode
import app.settings7.WifiSecurity
import app.song.ABRepeatRange
import app.song.MidiInputChannel
import app.song.SongPart
import app.state.BeatValue
import app.state.KeyboardPart
import app.state.PartAndBool
import app.state.PartAndLong
import app.state.PedalAssignPart
import app.state.SPCModeVersion
import app.state.SelectionTarget
import app.state.TextAlignment
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair
import java.util.Optional
import kotlin.ULong
import kotlin.Unit

/**
 * The instrument's parameters as the app reads, writes and observes them: getX requests a value,
 * setX sends one (most setters end in the notify and send flags), observeX follows the changes the
 * instrument reports. ParameterController implements it.
 */
interface MidiControlSurface {
    /**
     * Already yields a MusicalPosition; fetchEndPosition and requestSongEndPosition read it
     * unchanged, unlike the top position, which fetchTopPosition builds from a raw measure and
     * beat pair.
     */
    fun getMIDISongInformationEndPosition(): Single<MusicalPosition>
    /**
     * The reverb type as a raw Long; reverb() reads it, setReverbType writes it and
     * observeReverbType reports it as an Int.
     */
    fun getReverbType(): Single<Long>
    /**
     * The mic noise gate switch; setMicNoiseGate forwards here, and the mic preset send calls it
     * as its seventh step, just before the gate threshold.
     */
    fun setMicNoiseGateOnOff(isOn: Boolean, notify: Boolean, send: Boolean): Completable
    /**
     * Reports the octave as a Long, while getKeyboardOctave reads it as an Int;
     * onKeyboardOctaveChange exposes this stream unchanged.
     */
    fun observeKeyboardOctave(): Observable<Long>
    fun getMIDISongRecDestinationExistenceOfData(channel: MIDIChannel): Single<Long>
    fun getStyleSyncStartOnOff(): Single<Boolean>
    fun getVolumeLimiterOnOff(): Single<Boolean>
    fun getMusicalInstrumentRegion(): Single<Region>
    /**
     * Pedal glide direction for a pedal part; getPedalUpDown has the same shape, and the two
     * writes differ by type: setPedalUpDown takes a Direction, setPedalUpDownPitch a Direction2.
     */
    fun getPedalUpDownGlide(pedalPart: TextAlignment): Single<Direction>
    fun getVocalHarmonyLeadOutputLevel(): Single<Long>
    /**
     * queryMode forwards here, its waitForResponse and timeoutReset flags landing in notify and
     * send; getWirelessLanMode and wirelessModes read a WifiMode.
     */
    fun setWirelessLANModeChange(mode: WifiMode, notify: Boolean, send: Boolean): Completable
    /**
     * Takes an OpenState, the same type getSoundCollectionEq returns.
     */
    fun setSoundCollectionEQ(value: OpenState, notify: Boolean, send: Boolean): Completable
    /**
     * The auto section change method is a TuningMode; autoSectionChangeOnOff reads it here, and
     * autoSectionChangeMethod, sendTuningMode and setAutoSectionChange write one.
     */
    fun getAutoSectionChangeMethod(): Single<TuningMode>
    fun getMetronomeVolume(): Single<Long>
    fun getPianoSettingDamperResonanceOnOff(): Single<Boolean>
    fun getSoundBoostOnOff(): Single<Boolean>
    /**
     * Returns a DynamicsControlValue rather than a Boolean despite the OnOff name;
     * setDynamicsControlOnOff and its alias setDynamics take the same type.
     */
    fun getDynamicsControlOnOff(): Single<DynamicsControlValue>
    fun getTranspose(): Single<Long>
    /**
     * fetchSpcModeVersion and fetchVersion both read the same SPCModeVersion from here.
     */
    fun getMusicalInstrumentVersion(): Single<SPCModeVersion>
    fun getMIDISongGuideLampTiming(): Single<LampTiming>
    fun getLanguage(): Single<Language>
    /**
     * Takes no notify or send flag; sendTrackOnOff and setSongPartOnOff forward here, and
     * midiSongTrackOnOff, songPartOnOff, fetchTrackOnOff and fetchPartOnOff read a part's switch.
     */
    fun setMIDISongTrackOnOff(isOn: Boolean, part: SongPart): Completable
    fun observeMIDISongInformationEndPosition(): Observable<MusicalPosition>
    /**
     * Takes a MidiNote; sendSplitPointLeft and sendSplitpointLeft forward it unchanged, whereas
     * the style split point goes out through setSplitPointStyle as the note's raw value.
     */
    fun setSplitPoint(value: MidiNote, notify: Boolean, send: Boolean): Completable
    fun getMetronomeTimeSignature(): Single<BeatValue>
    fun setIntelligentAcousticControlDepth(value: Long, notify: Boolean, send: Boolean): Completable
    /**
     * The running song position; a one-off read goes through requestSongPosition, which builds its
     * position from midiSongPositionValue's pair.
     */
    fun observeMIDISongPosition(): Observable<MusicalPosition>
    /**
     * onSelectMIDISongIndexChanged exposes this stream; midiSongSelectIndex and sendSongId write
     * an index.
     */
    fun observeMIDISongSelectIndex(): Observable<Long>
    /**
     * getAccessPointSsid forwards here with the same index; getNumberOfAccessPoints reads
     * getSearchedAPNumber.
     */
    fun getSearchedAPInfoSSID(index: Long): Single<String>
    fun getMetronomeStartStop(): Single<Boolean>
    fun getPan(part: KeyboardPart): Single<Long>
    /**
     * Carries only a send flag, like setRealTimeMessageTransmit and setActiveSensingTransmit.
     */
    fun setTransmitMIDIClock(isOn: Boolean, send: Boolean): Completable
    fun getMIDISongGuideType(): Single<KeyFollowMode>
    fun getWirelessLANHostname(): Single<String>
    fun getKeyboardTouchSelect(): Single<TouchCurveMode>
    /**
     * onPedalAssign exposes this stream; getPedalAssign reads one part's assignment as a nullable
     * ControlChange2, so its callers must handle null.
     */
    fun observePedalAssign(): Observable<Pair<Long, ControlChange2>>
    /**
     * The right part's MIDI song channel: rightPartChannel and fetchRightPartChannel read it,
     * setMidiSongTrackChannelSet writes it; the left part has leftPartChannel and
     * setMidiSongTrackChannelLeft.
     */
    fun getMIDISongTrackChannelSet(): Single<MidiInputChannel>
    fun getFingeringType(): Single<FingerMode>
    /**
     * Needs both the pedal assignment and the pedal part; sendPedalOnSpeed and its alias
     * changePedalValue write the same pair, and getPedalOffSpeed mirrors it for the off speed.
     */
    fun getPedalOnSpeed(assignValue: ControlChange2, pedalPart: TextAlignment): Single<Long>
    fun setRealTimeMessageTransmit(isOn: Boolean, send: Boolean): Completable
    fun setAuxOutVolumeFix(value: VariableFixMode, notify: Boolean, send: Boolean): Completable
    /**
     * onPartVoiceNumber exposes these pairs unchanged.
     */
    fun observePartVoiceNumber(): Observable<Pair<Long, Long>>
    /**
     * Emits the right part channel as a raw Long; observeMidiSongTrackChannelSet, whose name
     * differs only in letter case, emits a MidiInputChannel and is the one onMIDIRightPartChannel
     * uses.
     */
    fun observeMIDISongTrackChannelSet(): Observable<Long>
    fun getLidPosition(): Single<ScreenState>
    fun observeMetronomeVolume(): Observable<Long>
    /**
     * sendSystemTempo and setAbsoluteTempo forward here; observeTempo, exposed as onMIDISongTempo,
     * tempoChanges and songTempoChanges, reports tempo changes.
     */
    fun setTempo(tempo: Long, notify: Boolean, send: Boolean): Completable
    fun getSearchedAPNumber(): Single<Long>
    fun getTempo(): Single<Long>
    fun getKeyboardTouchSelectState(): Single<TouchCurveMode>
    /**
     * Sends a voice by index; setPartVoiceById and sendPianoById forward here, while
     * setPartVoiceByNumber sends by voice number instead.
     */
    fun setPartVoiceIndex(index: Long, part: KeyboardPart, notify: Boolean, send: Boolean): Completable
    /**
     * Takes a SelectionTarget, while getMidiSongRecPart reads a KeyboardPart that recordingTarget
     * wraps; sendRecPartChannel, sendProcess and setChannelStatus all forward here.
     */
    fun setMIDISongRecPart(channel: MIDIChannel, part: SelectionTarget, notify: Boolean, send: Boolean): Completable
    fun setDynamicsControlOnOff(value: DynamicsControlValue, notify: Boolean, send: Boolean): Completable
    fun setMIDISongGuideLampTiming(value: LampTiming, notify: Boolean, send: Boolean): Completable
    /**
     * setSpeakerEQGain and setSpeakerEqGain differ only in letter case and are separate members;
     * the per-band writes go through setSpeakerEqGainBand instead.
     */
    fun setSpeakerEQGain(gain: Double, notify: Boolean, send: Boolean): Completable
    fun setVocalHarmonyTypeSelect(type: Long, notify: Boolean, send: Boolean): Completable
    /**
     * The extended transport reading; getMidiSongPlayRecControl returns the same TransportState
     * type and is the one songPlayerState and songTransportState read.
     */
    fun getMidiSongPlayRecControlEx(): Single<TransportState>
    /**
     * onPartOctaveChange exposes this stream; getPartOctave reads one part's octave.
     */
    fun observePartOctave(): Observable<PartAndLong>
    fun setSpeakerEqGain(value: Double, notify: Boolean, validate: Boolean): Completable
    fun setVocalHarmonyLeadOutputLevel(it: Long, notify: Boolean, validate: Boolean): Completable
    /**
     * One flag only; sendMetronome, setMetronome and pauseSongMidi (with false) forward here, and
     * observeMetronomeStartStop reports the switch under onMetronomeControl.
     */
    fun setMetronomeStartStop(it: Boolean, validate: Boolean): Completable
    /**
     * Takes a Channel, while getAccessPointModeChannel reads an Int that accessPointChannels turns
     * back into a Channel.
     */
    fun setAccessPointModeChannel(channel: Channel, notify: Boolean, validate: Boolean): Completable
    fun setMicCompressorRatio(it: Long, notify: Boolean, validate: Boolean): Completable
    fun setMic3BandEqHighFrequency(it: Long, notify: Boolean, validate: Boolean): Completable
    /**
     * setVrm, sendVrm, sendVrmOn and setVrmOnOff all forward here unchanged; vrm() reads the
     * switch and onVRMChange follows it.
     */
    fun setPianoVrmOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    /**
     * Every default in this interface that takes a Boolean, a KeyboardPart and a ControlChange2
     * ends here, passing its two flags by position whatever it names them; pedalOnOff reads the
     * setting.
     */
    fun setPedalPartOnOff(value: Boolean, part: KeyboardPart, assignValue: ControlChange2, notify: Boolean, validate: Boolean): Completable
    /**
     * Writes a Long, while getKeyboardOctave reads an Int and observeKeyboardOctave reports a
     * Long.
     */
    fun setKeyboardOctave(value: Long, notify: Boolean, validate: Boolean): Completable
    fun observeChordControl(): Observable<UniqueChord>
    fun observeTopPosition(): Observable<MusicalPosition>
    /**
     * onMIDISongPlayCountInStatus exposes this stream.
     */
    fun observePlayCountInStatus(): Observable<SongPlayCountMode>
    /**
     * getAccessPointTimestamp forwards here, so it yields this signal strength reading for the
     * same index.
     */
    fun getSearchedApSignalStrength(it: Long): Single<Long>
    /**
     * Takes a TonePreset, the type getMasterEqType returns.
     */
    fun setMasterEqType(value: TonePreset, notify: Boolean, validate: Boolean): Completable
    fun getScaleTuneType(): Single<Temperament>
    fun getIntelligentAcousticControlOnOff(): Single<Boolean>
    fun observeIntelligentAcousticControlOnOff(): Observable<Boolean>
    /**
     * A Double; getSpeakerEQGain, whose name differs only in letter case, returns a Long.
     */
    fun getSpeakerEqGain(): Single<Double>
    fun getMicCompressorThreshold(): Single<Long>
    /**
     * accessPointChannels widens this Int to Long and looks it up with Channel.findByNumber; if
     * findByNumber returns null, !! throws inside map and that Single fails with a
     * NullPointerException.
     */
    fun getAccessPointModeChannel(): Single<Int>
    fun getSpeakerMode(): Single<SwitchMode>
    fun observeSettingPair(): Observable<String>
    fun setAuxInNoiseGateOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    /**
     * Takes a CenterFrequency and a band, while getMasterEqFrequency reads an EqFrequency;
     * applyEqBand takes the same pair with its own two flags.
     */
    fun setMasterEqFrequency(value: CenterFrequency, band: EqBand, notify: Boolean, validate: Boolean): Completable
    fun getVocalHarmonyHarmonyOutputLevel(): Single<Long>
    fun observeSpcModeOnOff(): Observable<Boolean>
    fun getPedalAssign(part: TextAlignment): Single<ControlChange2?>
    fun setPianoVrmBodyResonance(it: Long, notify: Boolean, validate: Boolean): Completable
    /**
     * sendAutoPowerOff forwards here; autoPowerOff reads the AutoOffTime, and
     * observeAutoPowerOffSetting reports it under onAutoPowerOff.
     */
    fun setAutoPowerOff(value: AutoOffTime, notify: Boolean, validate: Boolean): Completable
    fun observeAutoPowerOffSetting(): Observable<AutoOffTime>
    fun observeOffsetMeasure(): Observable<Int>
    /**
     * The right part channel write; setRightPartChannel and sendChannelSetMain forward here, and
     * setMidiSongTrackChannelLeft is the left counterpart.
     */
    fun setMidiSongTrackChannelSet(channel: MidiInputChannel, notify: Boolean, validate: Boolean): Completable
    fun tapTempo(): Completable
    fun getMicCompressorOnOff(): Single<Boolean>
    /**
     * sendAutoChannelSet and changeMidiPartChannelAuto forward here; midiSongTrackChannelAutoSet
     * and partChannelAuto read the switch.
     */
    fun setMidiSongTrackChannelAutoSet(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun getRhythmRecOnOff(): Single<Boolean>
    /**
     * sendStreamLights and changeStreamLightOnOff forward here; midiSongGuideLampOnOff, guideLamp
     * and streamLights all read the switch.
     */
    fun setMidiSongGuideLampOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    /**
     * sendBrightness and brightnessMain forward here with their flags by position.
     */
    fun setBrightness(it: Long, notify: Boolean, validate: Boolean): Completable
    fun getBrightness(): Single<Long>
    /**
     * Reads an Int, while brilliance writes a ColorTone.
     */
    fun getBrilliance(): Single<Int>
    fun setVocalHarmonyHarmonyOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun setVocalHarmonyEffectOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun getVocalHarmonyEffectOnOff(): Single<Boolean>
    fun getRhythmEndingOnOff(): Single<Boolean>
    fun getKeyboardOctave(): Single<Int>
    fun getStyleSectionPlayStatus(): Single<SongSection>
    fun getPartVoiceIndex(part: KeyboardPart): Single<Long>
    fun getPianoKeyOffSampling(): Single<Long>
    fun observeMetronomeStartStop(): Observable<Boolean>
    /**
     * The touch curve as a raw Int; onKeyboardTouchCurve widens it to Long and maps it to Hardness
     * with findByCode.
     */
    fun observeKeyboardTouchCurve(): Observable<Int>
    /**
     * onKeyboardTouchSelect widens this Int and maps it to a TouchCurveMode with fromCode.
     */
    fun observeKeyboardTouchSelect(): Observable<Int>
    /**
     * onTouchCurveSelect maps this extended curve to Hardness the same way onKeyboardTouchCurve
     * maps the plain one.
     */
    fun observeKeyboardTouchCurveExt(): Observable<Int>
    /**
     * setPunchMode forwards here.
     */
    fun setMidiSongRecStopType(value: PunchMode, validate: Boolean): Completable
    fun observeBinauralOnOffSetting(): Observable<Boolean>
    fun setPianoVrmDamperNoiseOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun getRhythmSyncStartSwitchOnOff(): Single<Boolean>
    fun observeSettingApvOnOff(): Observable<Boolean>
    fun observePartOnOff(): Observable<PartAndBool>
    fun getSpcModeOnOff(): Single<Boolean>
    /**
     * Overloaded by the state type: a TransportState lands here (sendSongPlayer, stopSongPlayer,
     * setMIDISongPlayControlExValue, sendPlayModeWithPause), a TransportState2 lands in the other
     * overload (sendSongTransport, stopSongSequence, sendPlayMode).
     */
    fun setMidiSongPlayRecControl(value: TransportState, validate: Boolean): Completable
    fun setMicCompressorOnOff(it: Boolean, notify: Boolean, validate: Boolean): Completable
    fun getMetronomeSound(): Single<BellVoice>
    /**
     * Takes a NoteDivision, while midiSongGuideLampDispNoteLength and streamLightsSpeed read a
     * ControlChange2; sendStreamLightsSpeed and changeStreamLightSpeed forward here.
     */
    fun setMidiSongGuideLampNoteLength(value: NoteDivision, enabled: Boolean, notify: Boolean): Completable
    /**
     * onMIDISongPlayControl maps each state's value through TransportState2.fromCode; if fromCode
     * returns null, !! throws and the stream ends with that error.
     */
    fun observeMidiSongPlayRecControl(): Observable<TransportState>
    fun getVolume(part: KeyboardPart): Single<Long>
    /**
     * setCompThres forwards here; the mic preset send uses it as its tenth step.
     */
    fun setMicCompressorThreshold(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun getPianoSettingVrmOnOff(): Single<Boolean>
    fun getMidiSongOffsetMeasure(): Single<Long>
    fun getTrsVolume(): Single<Long>
    /**
     * Three callers scale differently before landing here: sendRelativeTempo rounds ratio times
     * 100 (1.25 gives 125, 0.955 gives 95.5 rounded to 96), the Float setRelativeTempo truncates
     * value times 0x10000 (1.5 gives 98304, 1.0 gives 65536), and sendRelativeTempo65536 passes
     * its Long untouched. A new caller must pick the one matching the unit its number is in.
     */
    fun setRelativeTempo(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun observeMidiSongTrackChannelSet(): Observable<MidiInputChannel>
    /**
     * eachKeyTune(voice) forwards here; the map is keyed by Long with Float values.
     */
    fun getEachKeyTuneAllKey(value: Long): Single<Map<Long, Float>>
    fun observeMicInputLevel(): Observable<Long>
    /**
     * The keyboard transpose; sendKeyboardTranspose forwards here, while song and master
     * transposes go through setTransposeOf with index 1 and 2.
     */
    fun setTranspose(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun getSoundCollectionEq(): Single<OpenState>
    /**
     * sendHarmonyVolume and sendVocalHarmonyHarmLevel forward here; harmonyVolume reads
     * getVocalHarmonyHarmonyOutputLevel.
     */
    fun setVocalHarmonyOutputLevel(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun observeKeyPosition(): Observable<Long>
    /**
     * sendOnOff, volumeMic and voiceOnOff forward here; partOnOff and fetchOnOff read one part,
     * and observePartOnOff reports changes under onPartOnOffChange.
     */
    fun setPartOnOff(on: Boolean, part: KeyboardPart, notify: Boolean, flag: Boolean): Completable
    /**
     * Star-keyed, so sendSecondaryKeyVoice passes its map through without a cast; processVolume
     * also forwards here, while processKeyVolume goes to setEachKeyVolume.
     */
    fun setEachKeyVolumeAllKey(volumes: Map<*, Double>, key: Long, pedalDepth: Boolean, notify: Boolean): Completable
    fun setStyleCurrentPositionNotifyValidity(on: Boolean): Completable
    fun observeFingeringType(): Observable<FingerMode>
    fun setDependsOnMainVoice(on: Boolean, dependsOnMainVoiceCommand: Boolean, notify: Boolean): Completable
    fun setKeyboardTouchSelect(value: VelocityMode, enabled: Boolean, notify: Boolean): Completable
    fun getStyleStartStop(): Single<PlayState>
    fun getPedalDepth(assignValue: ControlChange2): Single<Long>
    fun getChordDetectionAreaSoundOnOff(): Single<Boolean>
    fun getMicCompressorOut(): Single<Long>
    fun setMic3BandEqHighGain(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun resetPan(part: KeyboardPart): Single<Long>
    fun observeDamperResonanceOnOff(): Observable<Boolean>
    fun observeTempo(): Observable<Long>
    fun observeChangeCountDown(): Observable<MusicalPosition>
    /**
     * setBellSound forwards here; onMetronomeSound reads reported values through observeValue and
     * BellVoice.fromValue.
     */
    fun setMetronomeSound(value: BellVoice, enabled: Boolean): Completable
    fun getAuxOutVolumeFix(): Single<VariableFixMode>
    fun observeRhythmStartStop(): Observable<Boolean>
    fun sendSysExSwitch(enabled: Boolean, cableNumber: Long): Completable
    fun getPedalOffSpeed(assignValue: ControlChange2, pedalPart: TextAlignment): Single<Long>
    fun getVocalHarmonyType(): Single<Long>
    fun observePartVoiceIndex(): Observable<PartAndLong>
    fun getMasterEqGain(band: EqBand): Single<Long>
    fun setMidiSongRecPedalControl(enabled: Boolean, notify: Boolean): Completable
    fun getMetronomeRhythmVolume(): Single<Long>
    fun setMic3BandEqLowFrequency(value: Long, enabled: Boolean, notify: Boolean): Completable
    fun getMidiSongGuideOnOff(): Single<Boolean>
    fun setPianoSettingApvOnOff(on: Boolean, enabled: Boolean, notify: Boolean): Completable
    /**
     * allSoundOff forwards its channel here.
     */
    fun sendAllSoundOff(allSoundOff: Long): Completable
    /**
     * The range is nullable and sendAbRepeatRange passes null through; reads come back as a pair
     * (getMidiAbRepeatSetup) or as an Optional (getMidiAbRepeatRange,
     * onMIDIABRepeatSetupReceived).
     */
    fun setMidiAbRepeatSetup(value: ABRepeatRange?, enabled: Boolean, notify: Boolean): Completable
    fun getMicNoiseGateThreshold(): Single<Long>
    fun getKeyboardTouchCurveExt(): Single<TouchCurveMode>
    fun eachKeyVolume(getter: Long): Single<Map<Long, Float>>
    /**
     * One argument, no flags; setGuide forwards here and onMIDISongGuideOnOffChanged follows the
     * switch through observeFlag.
     */
    fun setMidiSongGuideOnOff(value: Boolean): Completable
    /**
     * sendSpcModeOn, enableSpcMode and setSPCModeOnOff forward here with their second Boolean;
     * setSpcModeOnOff takes only the value.
     */
    fun setSpcMode(value: Boolean, isBatchMode: Boolean): Completable
    fun setPedalAssign(value: ControlChange2, part: TextAlignment, assignPart: Boolean, isBatchMode: Boolean): Completable
    fun setPianoKeyOffSampling(value: Long, assignPart: Boolean, assignValue: Boolean): Completable
    fun setSpcModeOnOff(value: Boolean): Completable
    /**
     * setPianoLock forwards here.
     */
    fun setNotifyValidity(value: Boolean): Completable
    /**
     * A Boolean overload; the four-argument setReverbDepth with a Long and a part is the one
     * sendReverbDepth and sendPartTick call.
     */
    fun setReverbDepth(value: Boolean): Completable
    /**
     * sendSongPath forwards here, passing its viaBluetooth flag as the second argument;
     * midiSongSelect and selectedSong read a String.
     */
    fun setMidiSongSelect(value: String, assignValue: Boolean): Completable
    fun setMic3BandEqLowGain(value: Long, assignPart: Boolean, assignValue: Boolean): Completable
    fun auxInNoiseGate(): Single<Boolean>
    fun getReverbDepth(part: KeyboardPart): Single<Long>
    /**
     * vrmReverbDepth() reads it; the three-argument vrmReverbDepth overload writes through
     * setPianoVrmReverbDepth.
     */
    fun pianoVrmReverbDepth(): Single<Long>
    /**
     * getAccessPointSecurity forwards here with the same index.
     */
    fun searchedApInfoSecurity(showMsgId: Long): Single<WifiSecurity>
    fun autoSectionChangeSensitivity(): Single<Sensitivity>
    fun volumeLimiterLimitPoint(): Single<Long>
    fun setMicCompressorOut(value: Long, assignPart: Boolean, assignValue: Boolean): Completable
    fun setBinauralOnOff(value: Boolean, assignPart: Boolean, assignValue: Boolean): Completable
    fun setChordDetectionAreaSoundOnOff(value: Boolean, assignPart: Boolean, assignValue: Boolean): Completable
    /**
     * Reads a ControlChange2, while setAuxPedalPolarity writes a Sign.
     */
    fun auxPedalPolarity(): Single<ControlChange2>
    fun setKeyboardTouchCurveExt(value: Hardness, assignPart: Boolean, assignValue: Boolean): Completable
    /**
     * sendTouchCurve and sendTouchCurveValue forward here, not to the Ext variant;
     * getKeyboardTouchCurve reads a Hardness.
     */
    fun setKeyboardTouchCurve(value: Hardness, assignPart: Boolean, assignValue: Boolean): Completable
    fun autoPowerOff(): Single<AutoOffTime>
    fun resetReverb(part: KeyboardPart): Single<Long>
    fun mic3BandEqHighFrequency(): Single<Long>
    fun setPedalDepth(value: Long, assignValue: ControlChange2, assignPart: Boolean, isBatchMode: Boolean): Completable
    fun dependsOnMainVoice(): Single<Boolean>
    /**
     * The read overload; the three-argument soundBoostType writes through setSoundBoostType.
     */
    fun soundBoostType(): Single<ControlChange2>
    fun volumeChange(): Observable<PartAndLong>
    /**
     * streamLightsSpeed forwards here.
     */
    fun midiSongGuideLampDispNoteLength(): Single<ControlChange2>
    fun wirelessLanModeChange(): Single<ControlChange2>
    /**
     * sendRhythmRecOnOff and changeRecordingRhythm forward here; getRhythmRecOnOff and
     * recordingRhythm read the switch.
     */
    fun setRhythmRec(value: Boolean, isBatchMode: Boolean): Completable
    fun setPianoVrmDamperResonance(value: Long, assignPart: Boolean, assignValue: Boolean): Completable
    /**
     * The sustain half pedal point; the three-argument halfPedalPointSustain forwards here,
     * halfPedalPointSustain() reads getPedalHalfPedalPoint, and the soft pedal uses
     * setHalfPedalPointSoft.
     */
    fun setPedalHalfPedalPoint(value: Long, assignPart: Boolean, assignValue: Boolean): Completable
    /**
     * setAudioEq forwards here, its saveMidiNrpn and saveDriver flags landing in the two Boolean
     * slots.
     */
    fun setAudioEqOnOff(value: Boolean, assignPart: Boolean, assignValue: Boolean): Completable
    fun keyboardFixVelocityChange(): Observable<ControlChange2>
    fun midiSongGuideLampOnOff(): Single<Boolean>
    /**
     * songPartOnOff, fetchTrackOnOff and fetchPartOnOff all read here.
     */
    fun midiSongTrackOnOff(part: SongPart): Single<Boolean>
    fun setMidiSongRecStartType(value: RecordStartMode, assignValue: Boolean): Completable
    /**
     * sendPlaybackPosition and sendPosition forward here; midiSongPosition with one flag is a
     * separate call.
     */
    fun setMidiSongPosition(musicalPosition: MusicalPosition, assignPart: Boolean, assignValue: Boolean): Completable
    fun setStyleSyncStart(value: Boolean, assignValue: Boolean): Completable
    fun pairedSettingChange(): Observable<Unit>
    /**
     * The raw relative tempo stream, exposed as onRelativeMIDISongTempoRawChanged;
     * relativeTempoChange gives the Float form as onRelativeMIDISongTempoChanged.
     */
    fun relativeTempo(): Observable<Long>
    /**
     * onReasonOfMIDISongPlayStop exposes this stream.
     */
    fun playStopChange(): Observable<app.settings7.PlaybackEvent>
    fun setActiveSensingTransmit(value: Boolean, assignValue: Boolean): Completable
    /**
     * rhythmSyncStart and setRhythmSynchroStart forward here; getRhythmSyncStartSwitchOnOff and
     * useSynchroStart read it, and onRhythmSyncStartStop follows it through observeFlag.
     */
    fun setRhythmSyncStartSwitch(value: Boolean, assignValue: Boolean): Completable
    fun metronomeRhythmVolumeChange(): Observable<Long>
    fun setPianoVrmReverbDepth(value: Long, assignPart: Boolean, assignValue: Boolean): Completable
    /**
     * onRhythmPlayEndingSection exposes this stream.
     */
    fun observeRhythmEndingOnOff(): Observable<Boolean>
    /**
     * onStyleSynchroStartOnOff exposes this stream.
     */
    fun observeSyncStartOnOff(): Observable<Boolean>
    /**
     * onMetronomeBeat exposes these beats.
     */
    fun observeBeatCountTiming(): Observable<Int>
    fun observeStyleStartStop(): Observable<Boolean>
    fun observePedalPartOnOff(): Observable<Pair<TextAlignment, Boolean>>
    /**
     * onStyleSectionPlayStatus exposes this stream; the section to come is reported separately by
     * onStyleSectionPlayStatusNext.
     */
    fun observeActionPlayStatus(): Observable<SongSection>
    fun getWirelessLanChannel(): Single<Long>
    fun getRhythmBassOnOff(): Single<Boolean>
    /**
     * A Float; getRelativeTempoRaw gives the Long form.
     */
    fun getRelativeTempo(): Single<Float>
    /**
     * sendMetronomeRhythmVolume forwards here; metronomeRhythmVolumeChange reports the volume
     * under onMetronomeRhythmVolume.
     */
    fun setMetronomeRhythmVolume(value: Long, notify: Boolean, enhance: Boolean): Completable
    fun getPartOctave(part: KeyboardPart): Single<Long>
    fun getBinauralOnOff(): Single<Boolean>
    fun getPedalHalfPedalPoint(): Single<Long>
    fun resetAllControllers(channel: Long): Completable
    /**
     * soundBoostToggleSource forwards here; the boost type goes through setSoundBoostType.
     */
    fun setSoundBoostOnOff(value: Boolean, notify: Boolean, enhance: Boolean): Completable
    fun setSpeakerMode(value: SwitchMode, notify: Boolean, enhance: Boolean): Completable
    fun getPianoDamperResonance(): Single<Long>
    /**
     * sendVolumeLimit and sendVolumeLimitPoint forward here; the limiter switch is
     * setVolumeLimiterOnOff.
     */
    fun setVolumeLimiterPoint(value: Long, notify: Boolean, enhance: Boolean): Completable
    /**
     * sendStyle with a String forwards here; styleSelect reads a String.
     */
    fun setStyleSelect(value: String, notify: Boolean): Completable
    fun setReverbType(value: Long, isMidiOn: Boolean, isSpOn: Boolean): Completable
    fun setMetronomeVolume(value: Long, notify: Boolean, enhance: Boolean): Completable
    fun getMic3BandEQLowFrequency(): Single<Long>
    fun getMicCompressorRatio(): Single<Long>
    /**
     * observeVrmReverbDepth widens this Int to Long without loss.
     */
    fun observePianoReverbDepth(): Observable<Int>
    fun getSpeakerEQGain(): Single<Long>
    fun observeReverbType(): Observable<Int>
    /**
     * onSongPartOnOffChanged turns each pair into a one-entry map, indexing SongPart.entries by
     * first.toInt(): (2, true) becomes a map of entries[2] to true. A first outside the entries'
     * range throws IndexOutOfBoundsException inside map and ends that stream with the error.
     */
    fun observeMidiSongTrackOnOff(): Observable<Pair<Long, Boolean>>
    fun resetVolume(part: KeyboardPart): Single<Long>
    fun getMic3BandEQMidFrequency(): Single<Long>
    /**
     * setLamp forwards channel, note and pressedDown here as offset, range and rangeOn.
     */
    fun setRangeValue(offset: Long, range: Long, rangeOn: Boolean): Completable
    fun getPedalUpDown(pedalPart: TextAlignment): Single<Direction>
    /**
     * sendSectionChangeTiming and setTiming forward here; autoSectionChangeTiming reads the
     * BarCount.
     */
    fun setAutoSectionChangeTiming(value: BarCount, notify: Boolean, enhance: Boolean): Completable
    fun getMasterEqFrequency(band: EqBand): Single<EqFrequency>
    fun getPianoStringResonance(): Single<Long>
    /**
     * The part reverb depth; sendReverbDepth and sendPartTick forward here, and getReverbDepth,
     * fetchReverbDepth and getPartTick read it.
     */
    fun setReverbDepth(value: Long, part: KeyboardPart, notify: Boolean, enhance: Boolean): Completable
    /**
     * sendTempoReset forwards here; styleTempoReset reads the LockMode.
     */
    fun setStyleChangeTempoReset(value: LockMode, notify: Boolean, enhance: Boolean): Completable
    /**
     * styleSectionSelect and playSectionCommand forward here with their section.
     */
    fun setStyleSectionSelect(value: Boolean, section: SongSection, enhance: Boolean): Completable
    fun observeSplitPoint(): Observable<Int>
    /**
     * A Double; masterTune reads it and observeMasterTune reports it under onMasterTuneChanged.
     */
    fun setMasterTune(value: Double, notify: Boolean, enhance: Boolean): Completable
    /**
     * processKeyVolume forwards here; the all-key form is setEachKeyVolumeAllKey.
     */
    fun setEachKeyVolume(value: Map<Long, Double>, target: Long, notify: Boolean, enhance: Boolean): Completable
    /**
     * sendGlideDirection forwards here with a Direction; the Direction2 form is
     * setPedalUpDownPitch.
     */
    fun setPedalUpDown(value: Direction, pedalPart: TextAlignment, notify: Boolean, enhance: Boolean): Completable
    fun getMidiSongPlayRecControl(): Single<TransportState>
    /**
     * sendTemperament and setTemperament forward here; getScaleTuneType reads the Temperament.
     */
    fun setScaleTuneType(value: Temperament, notify: Boolean, enhance: Boolean): Completable
    fun observeRhythmType(): Observable<Int>
    fun getMasterEqType(): Single<TonePreset>
    /**
     * onSpeakerModeChanged exposes this stream; setSpeakerMode writes a SwitchMode.
     */
    fun observeSpeakerMode(): Observable<SwitchMode>
    /**
     * recordingTarget wraps each part read here in SelectionTarget.Selected, so its Single never
     * carries another SelectionTarget kind.
     */
    fun getMidiSongRecPart(channel: MIDIChannel): Single<KeyboardPart>
    fun setSongRepeatMode(value: RepeatMode, notify: Boolean, enhance: Boolean): Completable
    fun setMidiSongGuideType(value: KeyFollowMode, notify: Boolean, enhance: Boolean): Completable
    /**
     * The A-B range as a pair; getMidiAbRepeatRange gives an Optional instead.
     */
    fun getMidiAbRepeatSetup(): Single<Pair<Long, Long>>
    fun getPianoBodyResonance(): Single<Long>
    /**
     * onVoiceSelectChange exposes these pairs.
     */
    fun observeCombined(): Observable<Pair<ULong, String>>
    /**
     * The first parameter, named notify, receives the on/off value: sendRhythmIntroOnOff and
     * setRhythmPlayIntro pass their on argument there and their flag as confirm.
     */
    fun rhythmIntroOnOff(notify: Boolean, confirm: Boolean): Completable
    fun rhythmStartStop(): Single<Boolean>
    /**
     * onRhythmPlayBass exposes this stream; setRhythmBassOnOff writes the switch.
     */
    fun rhythmBassOnOff(): Observable<Boolean>
    fun tripleFlagCommand(notify: Boolean, confirm: Boolean, flag: Boolean): Completable
    /**
     * rhythmIndex reads here; setRhythmType, sendRhythmType and selectRhythm write an index.
     */
    fun rhythmType(): Single<Long>
    fun midiSongPosition(notify: Boolean): Completable
    /**
     * requestSongPosition turns this pair into a MusicalPosition with fromZeroBased, the second
     * value widened to Double.
     */
    fun midiSongPositionValue(): Single<Pair<Long, Long>>
    fun midiSongSelect(): Single<String>
    /**
     * fetchTopPosition builds its position from this pair the same way requestSongPosition does:
     * fromZeroBased with the first value and the second as a Double.
     */
    fun midiSongInformationTopPosition(): Single<Pair<Long, Long>>
    /**
     * sendSongId forwards here, its viaBluetooth flag taking notify's place.
     */
    fun midiSongSelectIndex(value: Long, notify: Boolean): Completable
    fun autoSectionChangeMethod(value: TuningMode, notify: Boolean, confirm: Boolean): Completable
    /**
     * setFingeringType, sendFingerMode and setFingerMode all forward here; getFingeringType and
     * chordDetectionArea read a FingerMode.
     */
    fun fingeringType(value: FingerMode, notify: Boolean, confirm: Boolean): Completable
    fun splitPoint2(): Single<Long>
    fun partVoiceSelect(value: String, part: KeyboardPart, notify: Boolean, confirm: Boolean): Completable
    fun partVoiceSelectValue(part: KeyboardPart): Single<String>
    /**
     * micVocalHarmonyOnOff reads here; setVocalHarmonyHarmonyOnOff writes the switch.
     */
    fun vocalHarmonyHarmonyOnOff(): Single<Boolean>
    fun transpose(value: Long, notify: Boolean, confirm: Boolean): Completable
    fun transposeByLong(value: Long, notify: Boolean, confirm: Boolean): Completable
    fun transposeValue(): Single<Long>
    fun brilliance(value: ColorTone, notify: Boolean, confirm: Boolean): Completable
    /**
     * writeHostName forwards here; getWirelessLANHostname and wirelessHostNames read a String.
     */
    fun wirelessLanHostname(hostName: String, notify: Boolean, confirm: Boolean): Completable
    fun pedalHalfPedalPoint(): Single<Long>
    /**
     * sendValues forwards here; the one-argument eachKeyTune overload reads instead.
     */
    fun eachKeyTune(value: Map<Long, Double>, base: Long, notify: Boolean, confirm: Boolean): Completable
    /**
     * sendValuesSkip and sendPrimaryKeyVoice forward here; the latter casts its star-keyed map to
     * Long keys first.
     */
    fun eachKeyTuneAllKey(value: Map<Long, Double>, base: Long, notify: Boolean, confirm: Boolean): Completable
    fun midiSongTrackChannelSet(channel: MidiInputChannel, notify: Boolean, confirm: Boolean): Completable
    fun midiSongTrackChannelAutoSet(): Single<Boolean>
    fun masterEQBand(value: Long, band: EqBand, notify: Boolean, confirm: Boolean): Completable
    fun masterEQQ(notify: Boolean): Completable
    fun masterEQValue(band: EqBand): Single<Long>
    fun masterEQFrequency(notify: Boolean): Completable
    /**
     * changeBrillianceUserSetting forwards here; the one-flag masterEQGain overload is what
     * setEqGain calls.
     */
    fun masterEQGain(value: Long, band: EqBand, notify: Boolean, confirm: Boolean): Completable
    fun gainPercent(percent: Float, notify: Boolean, confirm: Boolean): Completable
    fun mic3BandEQHighGain(): Single<Long>
    fun mic3BandEQMidGain(): Single<Long>
    /**
     * Reached directly by the mic preset send and by setMicNoiseGateThreshold's default, which
     * setNoiseGateThres calls in turn.
     */
    fun micNoiseGateThreshold(value: Long, notify: Boolean, confirm: Boolean): Completable
    fun intelligentAcousticControlDepth(): Single<Long>
    fun observeIntelligentAcousticControlDepth(): Observable<Long>
    /**
     * The first parameter, named notify, receives the on/off value: setPianoDamperResonanceOnOff,
     * sendDamperResonance with a Boolean and setDamperResonanceOnOff pass it there.
     */
    fun pianoSettingDamperResonanceOnOff(notify: Boolean, confirm: Boolean, flag: Boolean): Completable
    /**
     * The write that setPianoVrmAliquoteResonance, sendAliquoteResonance, sendAliquotResonance and
     * setAliquotResonance all end in; pianoSettingVrmAliquoteResonanceValue and aliquotResonance
     * read the level.
     */
    fun pianoSettingVrmAliquoteResonance(value: Long, notify: Boolean, confirm: Boolean): Completable
    fun pianoSettingVrmAliquoteResonanceValue(): Single<Long>
    /**
     * sendVrmString, sendStringResonance, changeStringResonance and setStringResonance forward
     * here.
     */
    fun pianoSettingVrmStringResonance(value: Long, notify: Boolean, confirm: Boolean): Completable
    /**
     * onVRMChange exposes this stream.
     */
    fun observePianoSettingVrmOnOff(): Observable<Boolean>
    fun observePianoSettingRecord(): Observable<*>
    /**
     * The extended play control as raw Longs; onMIDISongPlayControlEx maps each through
     * TransportState.fromValue, and if that returns null, !! throws and the stream ends with the
     * error.
     */
    fun songPlayRecControl(): Observable<Long>
    /**
     * selectBeat forwards here; onMetronomeTimeSignature reads reports through observeValue.
     */
    fun metronomeTimeSignature(value: BeatValue, notify: Boolean): Completable
    fun metronomeBeatCountTimming(notify: Boolean): Completable
    /**
     * setKeyboardTouchCurveMode and, through it, sendTouchResponseMode end here.
     */
    fun keyboardTouchSelect(value: TouchCurveMode, notify: Boolean, confirm: Boolean): Completable
    fun styleSelect(): Single<String>
    /**
     * sendPanStylePart, sendPartValue and panUpdate forward here; getPan, fetchPanStylePart and
     * readPartValue read a part's pan, and observePan reports under onPanChange.
     */
    fun pan(value: Long, part: KeyboardPart, notify: Boolean, confirm: Boolean): Completable
    fun observeTranspose(): Observable<Pair<ULong, Long>>
    /**
     * onMicVocalHarmony exposes this stream.
     */
    fun vocalHarmonyEntry(): Observable<Boolean>
    fun observePan(): Observable<Pair<ULong, Long>>
    /**
     * onPedalAction exposes this stream.
     */
    fun observePedalAction(): Observable<Pair<ULong, Boolean>>
    fun partOnOff(part: KeyboardPart): Single<Boolean>
    fun pedalOnOff(part: KeyboardPart, assignValue: ControlChange2): Single<Boolean>
    /**
     * setVolume and sendAuxInVolume forward here, passing their two flags by position into verify
     * and useForce.
     */
    fun sendVolume(value: Long, part: KeyboardPart, verify: Boolean, useForce: Boolean): Completable
    fun sendOctave(value: Long, part: KeyboardPart, cache: Boolean, lock: Boolean): Completable
    fun applyEqBand(centerFrequency: CenterFrequency, eqBand: EqBand, enabled: Boolean, notify: Boolean): Completable
    fun applyEqValue(value: Long, eqBand: EqBand, enabled: Boolean, notify: Boolean): Completable
    fun applyEqValue2(value: Long, eqBand: EqBand, enabled: Boolean, notify: Boolean): Completable

    // Read by ParameterController, declared here for the state check and the piano use cases.
    val pianoApvOnOff: Single<Boolean>
    /**
     * A property beside the keyboardFixVelocity() function of the same name; the function returns
     * this property, so both give the same Single.
     */
    val keyboardFixVelocity: Single<Long>
    /**
     * changeScaleTuneBaseNote writes the same NoteName2 type.
     */
    fun scaleTuneBaseNote(): Single<NoteName2>

    // New operations the sync steps and use cases send or read; ParameterController implements them.
    fun setIntelligentAcousticControlOnOff(isOn: Boolean, notify: Boolean, send: Boolean): Completable
    fun changeScaleTuneBaseNote(value: NoteName2, notify: Boolean, send: Boolean): Completable
    /**
     * sendLidPosition and changeLidPosition forward here; getLidPosition reads a ScreenState.
     */
    fun setLidPosition(value: ScreenState, isDialogEnable: Boolean, isArpEnable: Boolean): Completable
    /**
     * sendKeyboardFixVelocity and sendKeyboardFixedVelocity forward here; onKeyboardFixVelocity
     * follows observeKeyboardFixVelocity.
     */
    fun setKeyboardFixVelocity(value: Long, notify: Boolean, send: Boolean): Completable
    fun setMidiSongQuickStart(on: Boolean, notify: Boolean, send: Boolean): Completable
    /**
     * sendWallEqOnOff and wallEqCommand forward here; wallEq reads the switch.
     */
    fun setWallEqOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable
    /**
     * sendPedalTurnScore, applyTurnScore and pedalTuneScore forward here; pedalTurnScore reads the
     * switch.
     */
    fun setPedalTurnScore(on: Boolean, notify: Boolean, send: Boolean): Completable
    /**
     * sendPedalRangeGlide, sendPitchBend and readAssign all write through here; pedalRange reads
     * one assignment's range.
     */
    fun setPedalRange(value: Long, assign: ControlChange2, notify: Boolean, send: Boolean): Completable
    /**
     * sendHalfPedalPointSoft forwards here; halfPedalPointSoft reads it.
     */
    fun setHalfPedalPointSoft(value: Long, notify: Boolean, send: Boolean): Completable
    /**
     * Every default here passes EqBand.Band3, the mid band; low and high gains use their own
     * setters. The mic preset send builds its twelve writes into a list and runs them with
     * Completable.concat in list order, each subscribed only after the one before completes, so an
     * error stops the rest.
     */
    fun setMicEqGain(value: Long, band: EqBand, notify: Boolean, send: Boolean): Completable
    /**
     * Also called only with EqBand.Band3 by the defaults: sendMicEqMidFreq, setMidFreq and the mic
     * preset send.
     */
    fun setMicEqFrequency(value: Long, band: EqBand, notify: Boolean, send: Boolean): Completable
    /**
     * setNoiseGateThres forwards here, so it reaches micNoiseGateThreshold in two hops.
     */
    fun setMicNoiseGateThreshold(value: Long, notify: Boolean, send: Boolean): Completable = micNoiseGateThreshold(value, notify, send)
    /**
     * sendTrsVolume forwards here; getTrsVolume reads it.
     */
    fun setTrsVolume(value: Long, notify: Boolean, send: Boolean): Completable
    /**
     * Index 1 is the song transpose (sendSongTranspose, midiTranspose) and index 2 the master
     * transpose (sendMasterTranspose, masterTranspose); the keyboard transpose uses setTranspose
     * and getTranspose instead.
     */
    fun setTransposeOf(index: Int, value: Long, notify: Boolean, send: Boolean): Completable
    /**
     * Takes a raw Long: sendSplitPointStyle and sendSplitpointStyle pass their MidiNote's value
     * here; splitpointStyle reads it.
     */
    fun setSplitPointStyle(value: Long, notify: Boolean, send: Boolean): Completable
    /**
     * setLeftPartChannel and sendChannelSetSub forward here; leftPartChannel reads a
     * MidiInputChannel and onMIDILeftPartChannel follows the left channel stream.
     */
    fun setMidiSongTrackChannelLeft(channel: MidiInputChannel, notify: Boolean, send: Boolean): Completable
    /**
     * Bands are numbered from 0: speakerEqGainBand1Command to speakerEqGainBand3Command pass 0, 1
     * and 2, and speakerEqGainBand1 to speakerEqGainBand3 read speakerEqGainOf with the same
     * numbers.
     */
    fun setSpeakerEqGainBand(band: Int, gain: Double, notify: Boolean, send: Boolean): Completable
    /**
     * sendRhythmBassOnOff and setRhythmPlayBass forward here.
     */
    fun setRhythmBassOnOff(on: Boolean, send: Boolean): Completable
    /**
     * sendRhythmEndingOnOff and setRhythmPlayEnding forward here.
     */
    fun setRhythmEndingOnOff(on: Boolean, send: Boolean): Completable
    fun setRhythmType(index: Long, send: Boolean): Completable
    /**
     * sendRhythm forwards here; stopSongMidi sends false and resumeSongMidi true.
     */
    fun setRhythmStartStop(on: Boolean, send: Boolean): Completable
    /**
     * sendStyle with a PlayState, sendPlayState and sendSongState forward here; getStyleStartStop
     * and styleState read a PlayState.
     */
    fun setStyleStartStop(state: PlayState, send: Boolean): Completable
    /**
     * reflectSplit and reflectInstrument reach sendVolume in its verify and useForce slots.
     */
    fun setVolume(value: Long, part: KeyboardPart, reflectSplit: Boolean, reflectInstrument: Boolean): Completable = sendVolume(value, part, reflectSplit, reflectInstrument)
    /**
     * sendVolumeLimiterOnOff and applyVolumeLimiter forward here; getVolumeLimiterOnOff reads the
     * switch.
     */
    fun setVolumeLimiterOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable
    fun setPianoVrmAliquoteResonance(value: Long, notify: Boolean, send: Boolean): Completable = pianoSettingVrmAliquoteResonance(value, notify, send)
    fun setPianoDamperResonanceOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable = pianoSettingDamperResonanceOnOff(on, notify, send)
    fun setNoteMessageTransmit(on: Boolean, notify: Boolean, send: Boolean): Completable
    /**
     * changeAuxPedalPolarity and sendAuxPedalPolarity forward here.
     */
    fun setAuxPedalPolarity(value: Sign, notify: Boolean, send: Boolean): Completable
    fun setFingeringType(value: FingerMode, notify: Boolean, send: Boolean): Completable = fingeringType(value, notify, send)
    fun autoSectionChangeTiming(): Single<BarCount>
    fun damperNoise(): Single<Boolean>
    fun halfPedalPointSoft(): Single<Long>
    fun masterTune(): Single<Double>
    /**
     * The mic's low band gain; the mid and high gains read through mic3BandEQMidGain and
     * mic3BandEQHighGain.
     */
    fun micEqLowGain(): Single<Long>
    fun micNoiseGateOnOff(): Single<Boolean>
    fun midiSongQuickStart(): Single<Boolean>
    fun pedalRange(assign: ControlChange2): Single<Long>
    fun pedalTurnScore(): Single<Boolean>
    /**
     * The intro switch as a one-off read; rhythmIntroOnOffChange reports changes under
     * onRhythmPlayIntroSection.
     */
    fun playIntroSection(): Single<Boolean>
    fun styleTempoReset(): Single<LockMode>
    fun wallEq(): Single<Boolean>
    /**
     * Same indices as setTransposeOf: midiTranspose passes 1 and masterTranspose 2.
     */
    fun transposeOf(index: Int): Single<Long>
    fun splitpointStyle(): Single<Long>
    fun rightPartChannel(): Single<MidiInputChannel> = getMIDISongTrackChannelSet()
    /**
     * fetchLeftPartChannel forwards here.
     */
    fun leftPartChannel(): Single<MidiInputChannel>
    /**
     * Raw Long codes: keyboardTouchCurveMain, keyboardTouchCurveLayer and keyboardTouchCurveLeft
     * read indices 0, 1 and 2 and map them to TouchCurveMode, VelocityCurve and VelocityMode.
     */
    fun keyboardTouchCurveOf(index: Int): Single<Long>
    fun speakerEqGainOf(band: Int): Single<Double>
    /**
     * The Int from observePianoReverbDepth widens to Long without loss; onVRMReverbDepthChanged
     * exposes the result.
     */
    fun observeVrmReverbDepth(): Observable<Long> = observePianoReverbDepth().map { it.toLong() }

    // The same operations under the names their callers give them.
    fun aliquotResonance(): Single<Long> = pianoSettingVrmAliquoteResonanceValue()
    /**
     * Reads the pianoApvOnOff property on each call.
     */
    fun apv(): Single<Boolean> = pianoApvOnOff
    fun autoSectionChangeOnOff(): Single<TuningMode> = getAutoSectionChangeMethod()
    fun chordDetectionArea(): Single<FingerMode> = getFingeringType()
    fun chordDetectionAreaOnOff(): Single<Boolean> = getChordDetectionAreaSoundOnOff()
    fun guideLamp(): Single<Boolean> = midiSongGuideLampOnOff()
    fun halfPedalPointSustain(): Single<Long> = getPedalHalfPedalPoint()
    fun harmonyVolume(): Single<Long> = getVocalHarmonyHarmonyOutputLevel()
    fun iacDepth(): Single<Long> = intelligentAcousticControlDepth()
    fun iacOnOff(): Single<Boolean> = getIntelligentAcousticControlOnOff()
    fun keyboardFixVelocity(): Single<Long> = keyboardFixVelocity
    /**
     * If fromCode returns null for index 0's code, !! throws inside map and the Single fails with
     * a NullPointerException instead of emitting.
     */
    fun keyboardTouchCurveMain(): Single<TouchCurveMode> = keyboardTouchCurveOf(0).map { TouchCurveMode.fromCode(it)!! }
    /**
     * Same shape as keyboardTouchCurveMain, for index 1 and VelocityCurve.fromValue.
     */
    fun keyboardTouchCurveLayer(): Single<VelocityCurve> = keyboardTouchCurveOf(1).map { VelocityCurve.fromValue(it)!! }
    /**
     * Index 2 through VelocityMode.fromCode, failing the same way when it returns null.
     */
    fun keyboardTouchCurveLeft(): Single<VelocityMode> = keyboardTouchCurveOf(2).map { VelocityMode.fromCode(it)!! }
    fun keyboardTranspose(): Single<Long> = getTranspose()
    fun midiTranspose(): Single<Long> = transposeOf(1)
    fun masterTranspose(): Single<Long> = transposeOf(2)
    fun leadVocalVolume(): Single<Long> = getVocalHarmonyLeadOutputLevel()
    /**
     * metronomePlaying and metronomeRunning are the same read.
     */
    fun metronomePlaying(): Single<Boolean> = getMetronomeStartStop()
    fun metronomeRunning(): Single<Boolean> = getMetronomeStartStop()
    fun micCompressorOutput(): Single<Long> = getMicCompressorOut()
    fun micVocalHarmonyOnOff(): Single<Boolean> = vocalHarmonyHarmonyOnOff()
    fun partChannelAuto(): Single<Boolean> = midiSongTrackChannelAutoSet()
    fun playBass(): Single<Boolean> = getRhythmBassOnOff()
    fun playEndingSection(): Single<Boolean> = getRhythmEndingOnOff()
    fun recordingRhythm(): Single<Boolean> = getRhythmRecOnOff()
    // The channel's rec part as the recording state holds it: a selected target
    fun recordingTarget(channel: MIDIChannel): Single<SelectionTarget> = getMidiSongRecPart(channel).map { SelectionTarget.Selected(it) }
    fun region(): Single<Region> = getMusicalInstrumentRegion()
    fun reverb(): Single<Long> = getReverbType()
    fun rhythmIndex(): Single<Long> = rhythmType()
    /**
     * rhythmPlaying and rhythmRunning are the same read.
     */
    fun rhythmPlaying(): Single<Boolean> = rhythmStartStop()
    fun rhythmRunning(): Single<Boolean> = rhythmStartStop()
    fun selectedSong(): Single<String> = midiSongSelect()
    fun songPartOnOff(part: SongPart): Single<Boolean> = midiSongTrackOnOff(part)
    fun songPlayerState(): Single<TransportState> = getMidiSongPlayRecControl()
    /**
     * Converts through the TransportState's value: it goes to TransportState2.fromCode, and a null
     * from that makes !! throw and the Single fail.
     */
    fun songTransportState(): Single<TransportState2> = getMidiSongPlayRecControl().map { TransportState2.fromCode(it.value)!! }
    fun speakerEqGainBand1(): Single<Double> = speakerEqGainOf(0)
    fun speakerEqGainBand2(): Single<Double> = speakerEqGainOf(1)
    fun speakerEqGainBand3(): Single<Double> = speakerEqGainOf(2)
    /**
     * splitpointLeft reads splitPoint2, not the style split point.
     */
    fun splitpointLeft(): Single<Long> = splitPoint2()
    fun styleState(): Single<PlayState> = getStyleStartStop()
    fun styleSyncRunning(): Single<Boolean> = getStyleSyncStartOnOff()
    fun useSynchroStart(): Single<Boolean> = getRhythmSyncStartSwitchOnOff()
    fun vocalHarmonyId(): Single<Long> = getVocalHarmonyType()
    fun vrm(): Single<Boolean> = getPianoSettingVrmOnOff()
    fun vrmReverbDepth(): Single<Long> = pianoVrmReverbDepth()
    fun streamLights(): Single<Boolean> = midiSongGuideLampOnOff()
    fun streamLightsSpeed(): Single<ControlChange2> = midiSongGuideLampDispNoteLength()
    fun fetchOnOff(part: KeyboardPart): Single<Boolean> = partOnOff(part)
    fun fetchPanStylePart(part: KeyboardPart): Single<Long> = getPan(part)
    fun fetchReverbDepth(target: KeyboardPart): Single<Long> = getReverbDepth(target)
    fun fetchSpcModeVersion(): Single<SPCModeVersion> = getMusicalInstrumentVersion()
    fun fetchVersion(): Single<SPCModeVersion> = getMusicalInstrumentVersion()
    fun fetchTrackOnOff(part: SongPart): Single<Boolean> = midiSongTrackOnOff(part)
    /**
     * readPartValue reads the pan, like fetchPanStylePart.
     */
    fun readPartValue(part: KeyboardPart): Single<Long> = getPan(part)
    fun getAccessPointSsid(index: Long): Single<String> = getSearchedAPInfoSSID(index)
    fun getAccessPointSecurity(index: Long): Single<WifiSecurity> = searchedApInfoSecurity(index)
    /**
     * Yields the searched access point's signal strength reading at that index.
     */
    fun getAccessPointTimestamp(index: Long): Single<Long> = getSearchedApSignalStrength(index)
    fun getNumberOfAccessPoints(): Single<Long> = getSearchedAPNumber()

    /**
     * A getter, so each read of onAPVChange calls observeSettingApvOnOff anew; the same holds for
     * every val observer in this interface written with get().
     */
    val onAPVChange: Observable<Boolean> get() = observeSettingApvOnOff()
    val onAutoPowerOff: Observable<AutoOffTime> get() = observeAutoPowerOffSetting()
    val onDamperResonance: Observable<Boolean> get() = observeDamperResonanceOnOff()
    fun onIACDepthChanged(): Observable<Long> = observeIntelligentAcousticControlDepth()
    val onIACOnOffChanged: Observable<Boolean> get() = observeIntelligentAcousticControlOnOff()
    fun onKeyboardFixVelocity(): Observable<Long> = observeKeyboardFixVelocity()
    fun observeKeyboardFixVelocity(): Observable<Long>
    /**
     * Despite the observe name it returns a Single: one read of getLanguage, not a stream of
     * changes.
     */
    fun observeLanguage(): Single<Language> = getLanguage()
    /**
     * Each Int code widens to Long and goes through Hardness.findByCode; if that returns null, !!
     * throws and the stream ends with the error.
     */
    val onKeyboardTouchCurve: Observable<Hardness> get() = observeKeyboardTouchCurve().map { Hardness.findByCode(it.toLong())!! }
    val onKeyboardTouchSelect: Observable<TouchCurveMode> get() = observeKeyboardTouchSelect().map { TouchCurveMode.fromCode(it.toLong())!! }
    val onTouchCurveSelect: Observable<Hardness> get() = observeKeyboardTouchCurveExt().map { Hardness.findByCode(it.toLong())!! }
    val onKeyPosition: Observable<Long> get() = observeKeyPosition()
    val onMicInputLevel: Observable<Long> get() = observeMicInputLevel()
    /**
     * The Optional form matches getMidiAbRepeatRange.
     */
    fun onMIDIABRepeatSetupReceived(): Observable<Optional<ABRepeatRange>>
    val onMIDIRightPartChannel: Observable<MidiInputChannel> get() = observeMidiSongTrackChannelSet()
    /**
     * The left part channel stream; onMIDIRightPartChannel uses observeMidiSongTrackChannelSet for
     * the right.
     */
    val onMIDILeftPartChannel: Observable<MidiInputChannel> get() = observeMidiSongTrackChannelLeft()
    val onMasterTuneChanged: Observable<Double> get() = observeMasterTune()
    // The song's play control as the instrument reports it (SongPlaybackSync): the plain message
    // (MIDISongPlayRecControl) as its transport values, the extended one (MIDISongPlayRecControlEx,
    // with the new-song standby) as its own
    fun onMIDISongPlayControl(): Observable<TransportState2> = observeMidiSongPlayRecControl().map { TransportState2.fromCode(it.value)!! }
    fun onMIDISongPlayControlEx(): Observable<TransportState> = songPlayRecControl().map { TransportState.fromValue(it)!! }
    fun onMIDISongPlayCountInStatus(): Observable<SongPlayCountMode> = observePlayCountInStatus()
    val onPedalAction: Observable<Pair<ULong, Boolean>> get() = observePedalAction()
    val onPedalAssign: Observable<Pair<Long, ControlChange2>> get() = observePedalAssign()
    fun onSelectMIDISongIndexChanged(): Observable<Long> = observeMIDISongSelectIndex()
    val onSpeakerModeChanged: Observable<SwitchMode> get() = observeSpeakerMode()
    val onVRMChange: Observable<Boolean> get() = observePianoSettingVrmOnOff()
    fun onVRMReverbDepthChanged(): Observable<Long> = observeVrmReverbDepth()
    fun onMicVocalHarmony(): Observable<Boolean> = vocalHarmonyEntry()

    fun setVrm(value: Boolean, notify: Boolean, send: Boolean): Completable = setPianoVrmOnOff(value, notify, send)
    fun sendVrm(value: Boolean, notify: Boolean, send: Boolean): Completable = setPianoVrmOnOff(value, notify, send)
    fun sendVrmOn(value: Boolean, notify: Boolean, send: Boolean): Completable = setPianoVrmOnOff(value, notify, send)
    /**
     * The VRM reverb depth write; the three-argument vrmReverbDepth overload forwards to the same
     * setter.
     */
    fun sendVrmReverbDepth(value: Long, onRestrict: Boolean, onDetail: Boolean): Completable = setPianoVrmReverbDepth(value, onRestrict, onDetail)
    /**
     * An overload of the reading vrmReverbDepth(): with a level and two flags it writes through
     * setPianoVrmReverbDepth.
     */
    fun vrmReverbDepth(level: Long, load: Boolean, jump: Boolean): Completable = setPianoVrmReverbDepth(level, load, jump)
    fun sendVrmString(value: Long, notify: Boolean, send: Boolean): Completable = pianoSettingVrmStringResonance(value, notify, send)
    fun sendStringResonance(value: Long, verify: Boolean, useForce: Boolean): Completable = pianoSettingVrmStringResonance(value, verify, useForce)
    fun changeStringResonance(value: Long, notify: Boolean, send: Boolean): Completable = pianoSettingVrmStringResonance(value, notify, send)
    fun sendAliquoteResonance(value: Long, onRestrict: Boolean, onDetail: Boolean): Completable = pianoSettingVrmAliquoteResonance(value, onRestrict, onDetail)
    fun sendAliquotResonance(value: Long, notify: Boolean, send: Boolean): Completable = pianoSettingVrmAliquoteResonance(value, notify, send)
    fun setAliquotResonance(value: Long, isDialogEnable: Boolean, isArpEnable: Boolean): Completable = pianoSettingVrmAliquoteResonance(value, isDialogEnable, isArpEnable)
    /**
     * sendBodyResonance and setBodyResonance forward here; getPianoBodyResonance reads the level.
     */
    fun sendBodyResonance(value: Long, onRestrict: Boolean, onDetail: Boolean): Completable = setPianoVrmBodyResonance(value, onRestrict, onDetail)
    fun sendBrightness(value: Long, onRestrict: Boolean, onDetail: Boolean): Completable = setBrightness(value, onRestrict, onDetail)
    fun brightnessMain(level: Long, load: Boolean, jump: Boolean): Completable = setBrightness(level, load, jump)
    /**
     * sendDamperNoise and setDamperNoise forward here; damperNoise reads the switch.
     */
    fun sendDamperNoise(value: Boolean, execute: Boolean, screen: Boolean): Completable = setPianoVrmDamperNoiseOnOff(value, execute, screen)
    /**
     * Overloaded by the first argument's type: a Long sets the VRM damper resonance level through
     * setPianoVrmDamperResonance, a Boolean switches damper resonance through
     * pianoSettingDamperResonanceOnOff.
     */
    fun sendDamperResonance(value: Long, onRestrict: Boolean, onDetail: Boolean): Completable = setPianoVrmDamperResonance(value, onRestrict, onDetail)
    fun setDamperResonance(index: Long, forApvSetting: Boolean, updateRequired: Boolean): Completable = setPianoVrmDamperResonance(index, forApvSetting, updateRequired)
    fun sendDamperResonance(on: Boolean, notify: Boolean, send: Boolean): Completable = pianoSettingDamperResonanceOnOff(on, notify, send)
    /**
     * Despite the OnOff name it takes a Long and writes the VRM damper resonance level, like
     * setDamperResonance and the Long sendDamperResonance.
     */
    fun sendDamperResonanceOnOff(value: Long, notify: Boolean, send: Boolean): Completable = setPianoVrmDamperResonance(value, notify, send)
    /**
     * Reaches pianoSettingDamperResonanceOnOff in two hops through setPianoDamperResonanceOnOff.
     */
    fun sendResonanceOn(on: Boolean, onRestrict: Boolean, onDetail: Boolean): Completable = setPianoDamperResonanceOnOff(on, onRestrict, onDetail)
    /**
     * sendKeyOffSampling and setKeyOffSampling forward here; getPianoKeyOffSampling reads it.
     */
    fun sendKeyOffSampling(value: Long, onRestrict: Boolean, onDetail: Boolean): Completable = setPianoKeyOffSampling(value, onRestrict, onDetail)
    /**
     * sendGrandExpressionModeling, setApv and setApvOnOff all send through
     * setPianoSettingApvOnOff; apv reads pianoApvOnOff and onAPVChange follows the switch.
     */
    fun sendGrandExpressionModeling(on: Boolean, onRestrict: Boolean, onDetail: Boolean): Completable = setPianoSettingApvOnOff(on, onRestrict, onDetail)
    fun setApv(value: Boolean, file: Boolean, updateRequired: Boolean): Completable = setPianoSettingApvOnOff(value, file, updateRequired)
    fun sendLidPosition(value: ScreenState, onRestrict: Boolean, onDetail: Boolean): Completable = setLidPosition(value, onRestrict, onDetail)
    fun changeLidPosition(value: ScreenState, notify: Boolean, send: Boolean): Completable = setLidPosition(value, notify, send)
    fun sendKeyboardFixVelocity(value: Long, notify: Boolean, send: Boolean): Completable = setKeyboardFixVelocity(value, notify, send)
    fun sendKeyboardFixedVelocity(value: Long, notify: Boolean, send: Boolean): Completable = setKeyboardFixVelocity(value, notify, send)
    /**
     * initiator and fromStatusCard fill the target's two flag slots; getPartTick and sendPartTick
     * reach the same part reverb depth.
     */
    fun sendReverbDepth(value: Long, target: KeyboardPart, initiator: Boolean, fromStatusCard: Boolean): Completable = setReverbDepth(value, target, initiator, fromStatusCard)
    fun sendAuxInVolume(value: Long, part: KeyboardPart, notify: Boolean, send: Boolean): Completable = sendVolume(value, part, notify, send)
    fun sendOnOff(on: Boolean, part: KeyboardPart, notify: Boolean, send: Boolean): Completable = setPartOnOff(on, part, notify, send)
    /**
     * volumeMic switches a part through setPartOnOff.
     */
    fun volumeMic(on: Boolean, part: KeyboardPart, soft: Boolean, duo: Boolean): Completable = setPartOnOff(on, part, soft, duo)
    fun sendPanStylePart(value: Long, part: KeyboardPart, notify: Boolean, send: Boolean): Completable = pan(value, part, notify, send)
    fun sendPartValue(value: Long, part: KeyboardPart, notify: Boolean, send: Boolean): Completable = pan(value, part, notify, send)

    fun sendPartControlChange(on: Boolean, part: KeyboardPart, type: ControlChange2, localControl: Boolean, immediate: Boolean): Completable = setPedalPartOnOff(on, part, type, localControl, immediate)
    fun sendPartControlSwitch(on: Boolean, part: KeyboardPart, type: ControlChange2, force: Boolean, apply: Boolean): Completable = setPedalPartOnOff(on, part, type, force, apply)
    fun sendPartFunction(on: Boolean, part: KeyboardPart, type: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalPartOnOff(on, part, type, notify, send)
    fun sendPartToggle(on: Boolean, part: KeyboardPart, type: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalPartOnOff(on, part, type, notify, send)
    fun sendSustain(on: Boolean, part: KeyboardPart, type: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalPartOnOff(on, part, type, notify, send)
    fun setPartModulation(on: Boolean, part: KeyboardPart, type: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalPartOnOff(on, part, type, notify, send)
    fun setPartSwitch(on: Boolean, part: KeyboardPart, type: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalPartOnOff(on, part, type, notify, send)
    fun sendControlChange(value: Boolean, part: KeyboardPart, type: ControlChange2, cache: Boolean, lock: Boolean): Completable = setPedalPartOnOff(value, part, type, cache, lock)
    /**
     * changePedalValue forwards here with the same five arguments.
     */
    fun sendPedalOnSpeed(value: Long, assign: ControlChange2, part: TextAlignment, notify: Boolean, send: Boolean): Completable
    fun changePedalValue(value: Long, assign: ControlChange2, part: TextAlignment, notify: Boolean, send: Boolean): Completable = sendPedalOnSpeed(value, assign, part, notify, send)
    /**
     * sendPedalParameter forwards here with the same five arguments.
     */
    fun sendPedalOffSpeed(value: Long, assign: ControlChange2, part: TextAlignment, notify: Boolean, send: Boolean): Completable
    fun sendPedalParameter(value: Long, assign: ControlChange2, part: TextAlignment, notify: Boolean, send: Boolean): Completable = sendPedalOffSpeed(value, assign, part, notify, send)
    fun sendPedalRangeGlide(value: Long, assign: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalRange(value, assign, notify, send)
    /**
     * sendPitchBend, like sendPedalRangeGlide and readAssign, writes the pedal range for its
     * assignment.
     */
    fun sendPitchBend(value: Long, assign: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalRange(value, assign, notify, send)
    fun sendPedalTurnScore(on: Boolean, notify: Boolean, send: Boolean): Completable = setPedalTurnScore(on, notify, send)
    fun applyTurnScore(on: Boolean, internal: Boolean, manual: Boolean): Completable = setPedalTurnScore(on, internal, manual)
    fun sendHalfPedalPointSoft(value: Long, notify: Boolean, send: Boolean): Completable = setHalfPedalPointSoft(value, notify, send)
    /**
     * Overload of halfPedalPointSustain(): with a value and flags it writes through
     * setPedalHalfPedalPoint.
     */
    fun halfPedalPointSustain(sustain: Long, load: Boolean, jump: Boolean): Completable = setPedalHalfPedalPoint(sustain, load, jump)
    fun sendGlideDirection(direction: Direction, pedal: TextAlignment, success: Boolean, updateStoreWithDone: Boolean): Completable = setPedalUpDown(direction, pedal, success, updateStoreWithDone)
    /**
     * Takes a Direction2, while setPedalUpDown takes a Direction; sendPitchBendDirection and
     * pedalUpDownPitch forward here.
     */
    fun setPedalUpDownPitch(direction: Direction2, part: TextAlignment, notify: Boolean, send: Boolean): Completable
    fun sendPitchBendDirection(direction: Direction2, pedal: TextAlignment, success: Boolean, updateStoreWithDone: Boolean): Completable = setPedalUpDownPitch(direction, pedal, success, updateStoreWithDone)
    fun pedalUpDownPitch(up: Direction2, part: TextAlignment, soft: Boolean, duo: Boolean): Completable = setPedalUpDownPitch(up, part, soft, duo)
    fun changeAuxPedalPolarity(value: Sign, notify: Boolean, send: Boolean): Completable = setAuxPedalPolarity(value, notify, send)
    fun sendAuxPedalPolarity(value: Sign, notify: Boolean, send: Boolean): Completable = setAuxPedalPolarity(value, notify, send)

    /**
     * setIacOnOff and sendIntAcoustControl forward here; iacOnOff reads the switch and
     * onIACOnOffChanged follows it.
     */
    fun setIacOnOff(on: Boolean, localControl: Boolean, immediate: Boolean): Completable = setIntelligentAcousticControlOnOff(on, localControl, immediate)
    fun sendIntAcoustControl(on: Boolean, localControl: Boolean, immediate: Boolean): Completable = setIntelligentAcousticControlOnOff(on, localControl, immediate)
    /**
     * sendIacDepth and changeIacDepth forward here; iacDepth reads the depth and onIACDepthChanged
     * follows it.
     */
    fun sendIacDepth(value: Long, notify: Boolean, send: Boolean): Completable = setIntelligentAcousticControlDepth(value, notify, send)
    fun changeIacDepth(value: Long, notify: Boolean, send: Boolean): Completable = setIntelligentAcousticControlDepth(value, notify, send)
    fun sendTrsVolume(value: Long, notify: Boolean, send: Boolean): Completable = setTrsVolume(value, notify, send)
    fun sendVolumeLimit(value: Long, notify: Boolean, send: Boolean): Completable = setVolumeLimiterPoint(value, notify, send)
    fun sendVolumeLimitPoint(value: Long, notify: Boolean, send: Boolean): Completable = setVolumeLimiterPoint(value, notify, send)
    fun sendVolumeLimiterOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable = setVolumeLimiterOnOff(on, notify, send)
    fun applyVolumeLimiter(enabled: Boolean, internal: Boolean, manual: Boolean): Completable = setVolumeLimiterOnOff(enabled, internal, manual)
    fun sendWallEqOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable = setWallEqOnOff(on, notify, send)
    fun wallEqCommand(on: Boolean, notify: Boolean, send: Boolean): Completable = setWallEqOnOff(on, notify, send)
    /**
     * sendBinauralOnOff and setStereophonicOptimizer both send the binaural switch;
     * onBinauralOnOff follows it.
     */
    fun sendBinauralOnOff(on: Boolean, initiator: Boolean, fromStatusCard: Boolean): Completable = setBinauralOnOff(on, initiator, fromStatusCard)
    fun setStereophonicOptimizer(on: Boolean, notify: Boolean, send: Boolean): Completable = setBinauralOnOff(on, notify, send)
    /**
     * getAuxOutVolumeFix reads the VariableFixMode back.
     */
    fun sendAuxOutVolumeFix(value: VariableFixMode, initiator: Boolean, fromStatusCard: Boolean): Completable = setAuxOutVolumeFix(value, initiator, fromStatusCard)
    fun setAudioEq(value: Boolean, saveMidiNrpn: Boolean, saveDriver: Boolean): Completable = setAudioEqOnOff(value, saveMidiNrpn, saveDriver)
    fun sendAutoPowerOff(value: AutoOffTime, success: Boolean, updateStoreWithDone: Boolean): Completable = setAutoPowerOff(value, success, updateStoreWithDone)
    /**
     * Master transpose is index 2 of setTransposeOf; sendSongTranspose uses index 1.
     */
    fun sendMasterTranspose(value: Long, notify: Boolean, send: Boolean): Completable = setTransposeOf(2, value, notify, send)
    fun sendSongTranspose(value: Long, notify: Boolean, send: Boolean): Completable = setTransposeOf(1, value, notify, send)
    fun sendKeyboardTranspose(value: Long, execute: Boolean, screen: Boolean): Completable = setTranspose(value, execute, screen)
    fun sendTemperament(value: Temperament, notify: Boolean, send: Boolean): Completable = setScaleTuneType(value, notify, send)
    fun setTemperament(value: Temperament, notify: Boolean, send: Boolean): Completable = setScaleTuneType(value, notify, send)

    fun sendMicEqLowFreq(value: Long, notify: Boolean, send: Boolean): Completable = setMic3BandEqLowFrequency(value, notify, send)
    /**
     * The mid band has no dedicated setter, so this passes EqBand.Band3 to setMicEqFrequency; low
     * and high frequencies use setMic3BandEqLowFrequency and setMic3BandEqHighFrequency.
     */
    fun sendMicEqMidFreq(value: Long, notify: Boolean, send: Boolean): Completable = setMicEqFrequency(value, EqBand.Band3, notify, send)
    fun sendMicEqHighFreq(value: Long, notify: Boolean, send: Boolean): Completable = setMic3BandEqHighFrequency(value, notify, send)
    fun sendMicEqMidGain(value: Long, notify: Boolean, send: Boolean): Completable = setMicEqGain(value, EqBand.Band3, notify, send)
    fun setLowFreq(value: Long, notify: Boolean, send: Boolean): Completable = setMic3BandEqLowFrequency(value, notify, send)
    fun setMidFreq(value: Long, notify: Boolean, send: Boolean): Completable = setMicEqFrequency(value, EqBand.Band3, notify, send)
    fun setHighFreq(value: Long, notify: Boolean, send: Boolean): Completable = setMic3BandEqHighFrequency(value, notify, send)
    fun setLowGain(value: Long, notify: Boolean, send: Boolean): Completable = setMic3BandEqLowGain(value, notify, send)
    fun setMidGain(value: Long, notify: Boolean, send: Boolean): Completable = setMicEqGain(value, EqBand.Band3, notify, send)
    fun setHighGain(value: Long, notify: Boolean, send: Boolean): Completable = setMic3BandEqHighGain(value, notify, send)
    /**
     * Reaches micNoiseGateThreshold in two hops through setMicNoiseGateThreshold's default.
     */
    fun setNoiseGateThres(value: Long, notify: Boolean, send: Boolean): Completable = setMicNoiseGateThreshold(value, notify, send)
    fun setCompOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable = setMicCompressorOnOff(on, notify, send)
    fun setCompOut(value: Long, notify: Boolean, send: Boolean): Completable = setMicCompressorOut(value, notify, send)
    fun setCompRatio(value: Long, notify: Boolean, send: Boolean): Completable = setMicCompressorRatio(value, notify, send)
    fun setCompThres(value: Long, notify: Boolean, send: Boolean): Completable = setMicCompressorThreshold(value, notify, send)
    fun setMicNoiseGate(on: Boolean, notify: Boolean, send: Boolean): Completable = setMicNoiseGateOnOff(on, notify, send)
    fun setLeadVocalVolume(value: Long, notify: Boolean, send: Boolean): Completable = setVocalHarmonyLeadOutputLevel(value, notify, send)
    /**
     * sendHarmonyVolume and sendVocalHarmonyHarmLevel both write the harmony output level; skip
     * and volumeChangeWithMainVolume fill its two flag slots.
     */
    fun sendHarmonyVolume(number: Long, skip: Boolean, volumeChangeWithMainVolume: Boolean): Completable = setVocalHarmonyOutputLevel(number, skip, volumeChangeWithMainVolume)
    fun sendVocalEffectOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable = setVocalHarmonyEffectOnOff(on, notify, send)
    /**
     * sendVocalHarmony and sendVocalHarmonyOnOff are the same write.
     */
    fun sendVocalHarmony(on: Boolean, notify: Boolean, send: Boolean): Completable = setVocalHarmonyHarmonyOnOff(on, notify, send)
    fun sendVocalHarmonyOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable = setVocalHarmonyHarmonyOnOff(on, notify, send)
    fun sendVocalHarmonyHarmLevel(value: Long, notify: Boolean, send: Boolean): Completable = setVocalHarmonyOutputLevel(value, notify, send)
    fun sendVocalHarmonyLeadLevel(value: Long, notify: Boolean, send: Boolean): Completable = setVocalHarmonyLeadOutputLevel(value, notify, send)
    /**
     * vocalHarmonyId reads the type back.
     */
    fun sendVocalHarmonyType(id: Long, notify: Boolean, send: Boolean): Completable = setVocalHarmonyTypeSelect(id, notify, send)

    fun sendSectionChangeTiming(value: BarCount, notify: Boolean, send: Boolean): Completable = setAutoSectionChangeTiming(value, notify, send)
    /**
     * sendTuningMode and setAutoSectionChange write the method that autoSectionChangeOnOff reads.
     */
    fun sendTuningMode(value: TuningMode, notify: Boolean, send: Boolean): Completable = autoSectionChangeMethod(value, notify, send)
    fun setAutoSectionChange(value: TuningMode, notify: Boolean, send: Boolean): Completable = autoSectionChangeMethod(value, notify, send)
    fun sendFingerMode(value: FingerMode, notify: Boolean, send: Boolean): Completable = fingeringType(value, notify, send)
    fun sendChordDetectionArea(on: Boolean, notify: Boolean, send: Boolean): Completable = setChordDetectionAreaSoundOnOff(on, notify, send)
    fun styleSectionSelect(on: Boolean, section: SongSection, soft: Boolean): Completable = setStyleSectionSelect(on, section, soft)
    /**
     * Overloaded by type: a String selects a style through setStyleSelect, a PlayState starts or
     * stops it through setStyleStartStop.
     */
    fun sendStyle(path: String, send: Boolean): Completable = setStyleSelect(path, send)
    fun sendStyle(state: PlayState, execute: Boolean): Completable = setStyleStartStop(state, execute)
    /**
     * sendStyleSyncStart, sendStyleSync and synchroStart forward here; styleSyncRunning reads the
     * switch.
     */
    fun sendStyleSyncStart(on: Boolean, send: Boolean): Completable = setStyleSyncStart(on, send)
    fun sendStyleSync(on: Boolean, execute: Boolean): Completable = setStyleSyncStart(on, execute)
    fun sendSplitPointLeft(value: MidiNote, notify: Boolean, send: Boolean): Completable = setSplitPoint(value, notify, send)
    /**
     * Unwraps the MidiNote to its Long value, since setSplitPointStyle takes a raw number;
     * sendSplitPointLeft keeps the MidiNote.
     */
    fun sendSplitPointStyle(value: MidiNote, notify: Boolean, send: Boolean): Completable = setSplitPointStyle(value.value, notify, send)
    fun sendSystemTempo(value: Long, notify: Boolean, send: Boolean): Completable = setTempo(value, notify, send)
    fun sendSpcModeOn(on: Boolean, send: Boolean): Completable = setSpcMode(on, send)
    fun sendMetronome(on: Boolean, execute: Boolean): Completable = setMetronomeStartStop(on, execute)
    fun sendMetronomeRhythmVolume(value: Long, initiator: Boolean, fromStatusCard: Boolean): Completable = setMetronomeRhythmVolume(value, initiator, fromStatusCard)
    fun sendRhythm(on: Boolean, execute: Boolean): Completable = setRhythmStartStop(on, execute)
    fun sendRhythmBassOnOff(on: Boolean, send: Boolean): Completable = setRhythmBassOnOff(on, send)
    fun sendRhythmEndingOnOff(on: Boolean, send: Boolean): Completable = setRhythmEndingOnOff(on, send)
    /**
     * Puts on in rhythmIntroOnOff's first slot, named notify there, and initiator in confirm.
     */
    fun sendRhythmIntroOnOff(on: Boolean, initiator: Boolean): Completable = rhythmIntroOnOff(on, initiator)
    fun sendRhythmRecOnOff(on: Boolean, send: Boolean): Completable = setRhythmRec(on, send)
    fun sendRhythmType(index: Long, send: Boolean): Completable = setRhythmType(index, send)
    fun rhythmSyncStart(on: Boolean, soft: Boolean): Completable = setRhythmSyncStartSwitch(on, soft)
    /**
     * A TransportState, so both this and stopSongPlayer resolve to the extended overload of
     * setMidiSongPlayRecControl.
     */
    fun sendSongPlayer(value: TransportState, execute: Boolean): Completable = setMidiSongPlayRecControl(value, execute)
    fun stopSongPlayer(value: TransportState, send: Boolean): Completable = setMidiSongPlayRecControl(value, send)
    fun sendAutoChannelSet(on: Boolean, notify: Boolean, send: Boolean): Completable = setMidiSongTrackChannelAutoSet(on, notify, send)
    fun setRightPartChannel(channel: MidiInputChannel, notify: Boolean, send: Boolean): Completable = setMidiSongTrackChannelSet(channel, notify, send)
    fun setLeftPartChannel(channel: MidiInputChannel, notify: Boolean, send: Boolean): Completable = setMidiSongTrackChannelLeft(channel, notify, send)
    fun sendQuickStart(on: Boolean, notify: Boolean, send: Boolean): Completable = setMidiSongQuickStart(on, notify, send)
    fun midiSongQuickStartCommand(on: Boolean, notify: Boolean, send: Boolean): Completable = setMidiSongQuickStart(on, notify, send)
    fun sendStreamLights(on: Boolean, notify: Boolean, send: Boolean): Completable = setMidiSongGuideLampOnOff(on, notify, send)
    fun changeStreamLightOnOff(on: Boolean, notify: Boolean, send: Boolean): Completable = setMidiSongGuideLampOnOff(on, notify, send)
    fun sendStreamLightsSpeed(value: NoteDivision, notify: Boolean, send: Boolean): Completable = setMidiSongGuideLampNoteLength(value, notify, send)
    fun changeStreamLightSpeed(value: NoteDivision, notify: Boolean, send: Boolean): Completable = setMidiSongGuideLampNoteLength(value, notify, send)
    fun sendPlaybackPosition(position: MusicalPosition, notify: Boolean, send: Boolean): Completable = setMidiSongPosition(position, notify, send)
    fun sendRecPartChannel(channel: MIDIChannel, part: SelectionTarget, notify: Boolean, send: Boolean): Completable = setMIDISongRecPart(channel, part, notify, send)
    fun sendTrackOnOff(showOn: Boolean, part: SongPart): Completable = setMIDISongTrackOnOff(showOn, part)
    /**
     * Passes its Long untouched, so it expects the 16.16 form: a ratio of 1.0 is 65536, 0.5 is
     * 32768.
     */
    fun sendRelativeTempo65536(value: Long, execute: Boolean, screen: Boolean): Completable = setRelativeTempo(value, execute, screen)
    /**
     * Band 1 is index 0 of setSpeakerEqGainBand.
     */
    fun speakerEqGainBand1Command(gain: Double, notify: Boolean, send: Boolean): Completable = setSpeakerEqGainBand(0, gain, notify, send)
    fun speakerEqGainBand2Command(gain: Double, notify: Boolean, send: Boolean): Completable = setSpeakerEqGainBand(1, gain, notify, send)
    fun speakerEqGainBand3Command(gain: Double, notify: Boolean, send: Boolean): Completable = setSpeakerEqGainBand(2, gain, notify, send)
    fun writeHostName(hostName: String, notify: Boolean, send: Boolean): Completable = wirelessLanHostname(hostName, notify, send)

    /**
     * The one-flag EQ gain call; setEqGain forwards here, as setEqFrequency and setEqQ forward to
     * masterEQFrequency and masterEQQ.
     */
    fun masterEQGain(notify: Boolean): Completable
    /**
     * micTypeOf, requestSongPartNumber and requestVoiceNumber forward here with their part.
     */
    fun requestPartVoiceNumber(part: KeyboardPart): Completable
    /**
     * resetSong forwards here.
     */
    fun clearSong(useNV: Boolean): Completable
    fun connectWithPassword(password: String, waitForResponse: Boolean, timeoutReset: Boolean): Completable
    fun queryById(ssid: String, waitForResponse: Boolean, timeoutReset: Boolean): Completable
    fun queryByProtocol(security: WifiSecurity, waitForResponse: Boolean, timeoutReset: Boolean): Completable
    /**
     * waitForResponse and timeoutReset land in setWirelessLANModeChange's notify and send slots.
     */
    fun queryMode(mode: WifiMode, waitForResponse: Boolean, timeoutReset: Boolean): Completable = setWirelessLANModeChange(mode, waitForResponse, timeoutReset)
    fun setEqFrequency(notify: Boolean): Completable = masterEQFrequency(notify)
    fun setEqGain(notify: Boolean): Completable = masterEQGain(notify)
    fun setEqQ(notify: Boolean): Completable = masterEQQ(notify)
    fun micTypeOf(part: KeyboardPart): Completable = requestPartVoiceNumber(part)
    fun requestSongPartNumber(part: KeyboardPart): Completable = requestPartVoiceNumber(part)
    fun requestVoiceNumber(part: KeyboardPart): Completable = requestPartVoiceNumber(part)
    fun sendTempoReset(value: LockMode, notify: Boolean, send: Boolean): Completable = setStyleChangeTempoReset(value, notify, send)
    fun resetSong(useNV: Boolean): Completable = clearSong(useNV)
    // The relative tempo goes out in hundredths, as getRelativeTempo reads it back.
    fun sendRelativeTempo(ratio: Number, execute: Boolean, screen: Boolean): Completable = setRelativeTempo(Math.round(ratio.toDouble() * 100), execute, screen)
    /**
     * Reads one part's volume once; volume changes as a stream come from onVolumeChange.
     */
    fun volumeChanges(part: KeyboardPart): Single<Long> = getVolume(part)
    /**
     * Despite the read name it writes: the pedal range for its assignment through setPedalRange.
     */
    fun readAssign(value: Long, assign: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalRange(value, assign, notify, send)
    /**
     * Writes a master EQ gain for the given band through the four-argument masterEQGain.
     */
    fun changeBrillianceUserSetting(value: Long, band: EqBand, notify: Boolean, send: Boolean): Completable = masterEQGain(value, band, notify, send)
    /**
     * Returns styleSelect's string, the style selection.
     */
    fun connectionStates(): Single<String> = styleSelect()

    // Read by ParameterController's observers, declared for the handlers that follow them.
    fun relativeTempoChange(): Observable<Float>
    /**
     * onRhythmPlayIntroSection exposes this stream.
     */
    fun rhythmIntroOnOffChange(): Observable<Boolean>
    /**
     * onReasonOfMIDISongRecStopReceived exposes this stream.
     */
    fun midiSongRecStopFactorChange(): Observable<RecordStopReason>

    fun allSoundOff(channel: Long): Completable = sendAllSoundOff(channel)
    val onKeyboardOctaveChange: Observable<Long> get() = observeKeyboardOctave()
    fun onMetronomeControl(): Observable<Boolean> = observeMetronomeStartStop()
    val onMetronomeVolume: Observable<Long> get() = observeMetronomeVolume()
    fun onMetronomeRhythmVolume(): Observable<Long> = metronomeRhythmVolumeChange()
    fun onMetronomeBeat(): Observable<Int> = observeBeatCountTiming()
    fun onMIDISongTempo(): Observable<Long> = observeTempo()
    /**
     * onMIDISongTempo, tempoChanges and songTempoChanges are the same stream from observeTempo.
     */
    fun tempoChanges(): Observable<Long> = observeTempo()
    fun songTempoChanges(): Observable<Long> = observeTempo()
    val onPanChange: Observable<Pair<ULong, Long>> get() = observePan()
    fun onPartOctaveChange(): Observable<PartAndLong> = observePartOctave()
    fun onPartOnOffChange(): Observable<PartAndBool> = observePartOnOff()
    val onPartVoiceNumber: Observable<Pair<Long, Long>> get() = observePartVoiceNumber()
    fun onReasonOfMIDISongPlayStop(): Observable<app.settings7.PlaybackEvent> = playStopChange()
    val onReasonOfMIDISongRecStopReceived: Observable<RecordStopReason> get() = midiSongRecStopFactorChange()
    fun onRelativeMIDISongTempoChanged(): Observable<Float> = relativeTempoChange()
    /**
     * The raw Long stream, beside onRelativeMIDISongTempoChanged's Float one.
     */
    fun onRelativeMIDISongTempoRawChanged(): Observable<Long> = relativeTempo()
    val onRhythmPlayBass: Observable<Boolean> get() = rhythmBassOnOff()
    val onRhythmPlayEndingSection: Observable<Boolean> get() = observeRhythmEndingOnOff()
    val onRhythmPlayIntroSection: Observable<Boolean> get() = rhythmIntroOnOffChange()
    val onRhythmStartStop: Observable<Boolean> get() = observeRhythmStartStop()
    // the track number is the part's ordinal (as setMIDISongTrackOnOff sends it); one part a report
    fun onSongPartOnOffChanged(): Observable<Map<app.song.SongPart, Boolean>> =
        observeMidiSongTrackOnOff().map { mapOf(app.song.SongPart.entries[it.first.toInt()] to it.second) }
    fun onSplitpointChanged(): Observable<Int> = observeSplitPoint()
    fun onStyleSectionPlayStatus(): Observable<SongSection> = observeActionPlayStatus()
    fun onStyleSynchroStartOnOff(): Observable<Boolean> = observeSyncStartOnOff()
    val onVoiceSelectChange: Observable<Pair<ULong, String>> get() = observeCombined()
    val onVolumeChange: Observable<PartAndLong> get() = volumeChange()
    /**
     * The section change countdown as MusicalPositions.
     */
    fun onAutoSectionChangeCountDown(): Observable<MusicalPosition> = observeChangeCountDown()
    fun fetchEndPosition(): Single<MusicalPosition> = getMIDISongInformationEndPosition()
    fun requestSongEndPosition(): Single<MusicalPosition> = getMIDISongInformationEndPosition()
    fun fetchTopPosition(): Single<MusicalPosition> = midiSongInformationTopPosition().map { MusicalPosition.fromZeroBased(it.first, it.second.toDouble()) }
    fun fetchLeftPartChannel(): Single<MidiInputChannel> = leftPartChannel()
    /**
     * fetchRightPartChannel reads the same as rightPartChannel.
     */
    fun fetchRightPartChannel(): Single<MidiInputChannel> = getMIDISongTrackChannelSet()
    fun fetchPartOnOff(part: SongPart): Single<Boolean> = midiSongTrackOnOff(part)
    fun changeRecordingRhythm(value: Boolean, skipAnimation: Boolean): Completable = setRhythmRec(value, skipAnimation)
    fun enableSpcMode(on: Boolean, useNV: Boolean): Completable = setSpcMode(on, useNV)
    fun setSPCModeOnOff(on: Boolean, send: Boolean): Completable = setSpcMode(on, send)
    fun panUpdate(value: Long, part: KeyboardPart, notify: Boolean, send: Boolean): Completable = pan(value, part, notify, send)
    fun pedalTuneScore(on: Boolean, notify: Boolean, send: Boolean): Completable = setPedalTurnScore(on, notify, send)
    fun playSectionCommand(on: Boolean, section: SongSection, send: Boolean): Completable = setStyleSectionSelect(on, section, send)
    fun sendPlayState(state: PlayState, send: Boolean): Completable = setStyleStartStop(state, send)
    fun sendSplitpointLeft(value: MidiNote, notify: Boolean, send: Boolean): Completable = setSplitPoint(value, notify, send)
    fun sendSplitpointStyle(value: MidiNote, notify: Boolean, send: Boolean): Completable = setSplitPointStyle(value.value, notify, send)
    fun setAbsoluteTempo(tempo: Long, notify: Boolean, send: Boolean): Completable = setTempo(tempo, notify, send)
    fun selectRhythm(id: Long, send: Boolean): Completable = setRhythmType(id, send)
    fun selectBeat(beat: BeatValue, notify: Boolean): Completable = metronomeTimeSignature(beat, notify)
    fun setApvOnOff(on: Boolean, isDialogEnable: Boolean, isArpEnable: Boolean): Completable = setPianoSettingApvOnOff(on, isDialogEnable, isArpEnable)
    fun setBodyResonance(value: Long, isDialogEnable: Boolean, isArpEnable: Boolean): Completable = setPianoVrmBodyResonance(value, isDialogEnable, isArpEnable)
    fun setDamperNoise(on: Boolean, isDialogEnable: Boolean, isArpEnable: Boolean): Completable = setPianoVrmDamperNoiseOnOff(on, isDialogEnable, isArpEnable)
    fun setDamperResonanceOnOff(on: Boolean, isDialogEnable: Boolean, isArpEnable: Boolean): Completable = pianoSettingDamperResonanceOnOff(on, isDialogEnable, isArpEnable)
    fun setKeyOffSampling(value: Long, isDialogEnable: Boolean, isArpEnable: Boolean): Completable = setPianoKeyOffSampling(value, isDialogEnable, isArpEnable)
    fun setStringResonance(value: Long, isDialogEnable: Boolean, isArpEnable: Boolean): Completable = pianoSettingVrmStringResonance(value, isDialogEnable, isArpEnable)
    fun setVrmOnOff(on: Boolean, isDialogEnable: Boolean, isArpEnable: Boolean): Completable = setPianoVrmOnOff(on, isDialogEnable, isArpEnable)
    fun setBellSound(bell: BellVoice, send: Boolean): Completable = setMetronomeSound(bell, send)
    fun setDynamics(value: DynamicsControlValue, notify: Boolean, send: Boolean): Completable = setDynamicsControlOnOff(value, notify, send)
    fun setFingerMode(value: FingerMode, notify: Boolean, send: Boolean): Completable = fingeringType(value, notify, send)
    fun setGuide(on: Boolean): Completable = setMidiSongGuideOnOff(on)
    fun setMetronome(start: Boolean, send: Boolean): Completable = setMetronomeStartStop(start, send)
    fun setPunchMode(mode: PunchMode, send: Boolean): Completable = setMidiSongRecStopType(mode, send)
    fun setRhythmPlayBass(on: Boolean, shouldReport: Boolean): Completable = setRhythmBassOnOff(on, shouldReport)
    fun setRhythmPlayEnding(on: Boolean, shouldReport: Boolean): Completable = setRhythmEndingOnOff(on, shouldReport)
    fun setRhythmPlayIntro(on: Boolean, shouldReport: Boolean): Completable = rhythmIntroOnOff(on, shouldReport)
    fun setRhythmSynchroStart(on: Boolean, shouldReport: Boolean): Completable = setRhythmSyncStartSwitch(on, shouldReport)
    fun setSongPartOnOff(on: Boolean, part: SongPart): Completable = setMIDISongTrackOnOff(on, part)
    fun setTiming(value: BarCount, notify: Boolean, send: Boolean): Completable = setAutoSectionChangeTiming(value, notify, send)
    fun sustain(on: Boolean, part: KeyboardPart, type: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalPartOnOff(on, part, type, notify, send)
    fun synchroStart(on: Boolean, send: Boolean): Completable = setStyleSyncStart(on, send)
    fun voiceOnOff(on: Boolean, part: KeyboardPart, notify: Boolean, send: Boolean): Completable = setPartOnOff(on, part, notify, send)
    fun sendPosition(position: MusicalPosition, notify: Boolean, send: Boolean): Completable = setMidiSongPosition(position, notify, send)

    // The three touch response messages: index 0 of the touch select takes the TouchCurveMode
    // (keyboardTouchSelect), index 1 the VelocityCurve, index 2 the VelocityMode.
    fun setKeyboardTouchSelectOf(index: Int, code: Long, notify: Boolean, send: Boolean): Completable
    /**
     * Index 0 of the touch select goes through keyboardTouchSelect rather than
     * setKeyboardTouchSelectOf; sendTouchResponseMode forwards here.
     */
    fun setKeyboardTouchCurveMode(mode: TouchCurveMode, notify: Boolean, send: Boolean): Completable = keyboardTouchSelect(mode, notify, send)
    /**
     * Sends the curve's value at index 1; sendTouchResponseType forwards here.
     */
    fun setKeyboardVelocityCurve(curve: VelocityCurve, notify: Boolean, send: Boolean): Completable = setKeyboardTouchSelectOf(1, curve.value, notify, send)
    /**
     * Sends the mode's code from getCode at index 2; sendTouchResponseKind forwards here.
     */
    fun setKeyboardVelocityMode(mode: VelocityMode, notify: Boolean, send: Boolean): Completable = setKeyboardTouchSelectOf(2, mode.getCode(), notify, send)
    fun sendTouchResponseMode(mode: TouchCurveMode, notify: Boolean, send: Boolean): Completable = setKeyboardTouchCurveMode(mode, notify, send)
    fun sendTouchResponseType(curve: VelocityCurve, notify: Boolean, send: Boolean): Completable = setKeyboardVelocityCurve(curve, notify, send)
    fun sendTouchResponseKind(mode: VelocityMode, notify: Boolean, send: Boolean): Completable = setKeyboardVelocityMode(mode, notify, send)
    fun sendTouchCurve(value: Hardness, notify: Boolean, send: Boolean): Completable = setKeyboardTouchCurve(value, notify, send)
    fun sendTouchCurveValue(value: Hardness, notify: Boolean, send: Boolean): Completable = setKeyboardTouchCurve(value, notify, send)
    fun pedalPartOnOffSoft(keyOn: Boolean, part: KeyboardPart, state: ControlChange2, split: Boolean, duo: Boolean): Completable = setPedalPartOnOff(keyOn, part, state, split, duo)
    fun sendPedalPartOnOff(value: Boolean, target: KeyboardPart, pedalFunction: ControlChange2, initiator: Boolean, fromStatusCard: Boolean): Completable = setPedalPartOnOff(value, target, pedalFunction, initiator, fromStatusCard)
    fun sendChannelSetMain(channel: MidiInputChannel, notify: Boolean, send: Boolean): Completable = setMidiSongTrackChannelSet(channel, notify, send)
    fun sendChannelSetSub(channel: MidiInputChannel, notify: Boolean, send: Boolean): Completable = setMidiSongTrackChannelLeft(channel, notify, send)
    /**
     * sendSectionChangeSensitivity and setSensitivity forward here; autoSectionChangeSensitivity
     * reads the Sensitivity.
     */
    fun setAutoSectionChangeSensitivity(value: Sensitivity, notify: Boolean, send: Boolean): Completable
    fun sendSectionChangeSensitivity(value: Sensitivity, notify: Boolean, send: Boolean): Completable = setAutoSectionChangeSensitivity(value, notify, send)
    fun setSensitivity(value: Sensitivity, notify: Boolean, send: Boolean): Completable = setAutoSectionChangeSensitivity(value, notify, send)
    /**
     * Takes a LetterCase; sendLetterCase forwards here, while the chord detection area's sound
     * switch is setChordDetectionAreaSoundOnOff.
     */
    fun setChordDetectionArea(value: LetterCase, notify: Boolean, send: Boolean): Completable
    fun sendLetterCase(value: LetterCase, notify: Boolean, send: Boolean): Completable = setChordDetectionArea(value, notify, send)

    // The song transport without the new-song standby (MIDISongPlayRecControl), beside the one
    // setMidiSongPlayRecControl sends (MIDISongPlayRecControlEx).
    fun setMidiSongPlayRecControl(value: TransportState2, validate: Boolean): Completable
    /**
     * A TransportState2, so this and stopSongSequence resolve to the overload without the standby.
     */
    fun sendSongTransport(value: TransportState2, execute: Boolean): Completable = setMidiSongPlayRecControl(value, execute)
    fun stopSongSequence(value: TransportState2, send: Boolean): Completable = setMidiSongPlayRecControl(value, send)
    fun sendSongState(state: PlayState, send: Boolean): Completable = setStyleStartStop(state, send)
    /**
     * stopSongMidi and resumeSongMidi stop and start the rhythm with false and true; pauseSongMidi
     * stops the metronome.
     */
    fun stopSongMidi(notify: Boolean, send: Boolean): Completable = setRhythmStartStop(false, send)
    fun resumeSongMidi(notify: Boolean, send: Boolean): Completable = setRhythmStartStop(true, send)
    fun pauseSongMidi(notify: Boolean, send: Boolean): Completable = setMetronomeStartStop(false, send)
    /**
     * Returns Unit, not a Completable: the change takes place on the call itself, with no
     * subscription; setStringEncoding forwards here.
     */
    fun changeEncoding(encoding: CharsetType)
    fun setStringEncoding(encoding: CharsetType) = changeEncoding(encoding)
    fun sendMicInputLevelNV(on: Boolean): Completable
    // All of a mic preset's settings, one message each.
    fun sendMic(mic: Mic, notify: Boolean, send: Boolean): Completable = Completable.concat(
        listOf(
            setMic3BandEqLowFrequency(mic.micEQLowFreqVocal, notify, send),
            setMic3BandEqLowGain(mic.micEQLowGainVocal, notify, send),
            setMicEqFrequency(mic.micEQMidFreqVocal, EqBand.Band3, notify, send),
            setMicEqGain(mic.micEQMidGainVocal, EqBand.Band3, notify, send),
            setMic3BandEqHighFrequency(mic.micEQHighFreqVocal, notify, send),
            setMic3BandEqHighGain(mic.micEQHighGainVocal, notify, send),
            setMicNoiseGateOnOff(mic.micNoiseGateVocal, notify, send),
            micNoiseGateThreshold(mic.micNGateThresVocal, notify, send),
            setMicCompressorOnOff(mic.micCompOnOffVocal, notify, send),
            setMicCompressorThreshold(mic.micCompThresVocal, notify, send),
            setMicCompressorRatio(mic.micCompRatioVocal, notify, send),
            setMicCompressorOut(mic.micCompOutVocal, notify, send),
        )
    )

    fun observeMidiSongTrackChannelLeft(): Observable<MidiInputChannel>
    fun observeMasterTune(): Observable<Double>
    /**
     * getPartTick reads the part reverb depth; sendPartTick writes it and sendTick writes the VRM
     * reverb depth.
     */
    fun getPartTick(part: KeyboardPart): Single<Long> = getReverbDepth(part)
    fun sendPartTick(tick: Long, part: KeyboardPart, skip: Boolean, isAbsolute: Boolean): Completable = setReverbDepth(tick, part, skip, isAbsolute)
    fun sendTick(tick: Long, skip: Boolean, isAbsolute: Boolean): Completable = setPianoVrmReverbDepth(tick, skip, isAbsolute)
    fun setControlValue(on: Boolean, part: KeyboardPart, type: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalPartOnOff(on, part, type, notify, send)

    // The values the instrument reports, each from its own parameter change.
    fun observeFlag(address: ParameterAddress): Observable<Boolean>
    /**
     * The Long form of the parameter reports that onMetronomeTimeSignature, onMetronomeSound and
     * onFlexibleStyleDynamics read; the Boolean ones use observeFlag.
     */
    fun observeValue(address: ParameterAddress): Observable<Long>
    /**
     * Each Long maps through BeatValue.fromValue; if that returns null, !! throws and the stream
     * ends with the error.
     */
    val onMetronomeTimeSignature: Observable<BeatValue> get() = observeValue(ParameterAddress.MetronomeTimeSignature).map { BeatValue.fromValue(it)!! }
    fun onMetronomeSound(): Observable<BellVoice> = observeValue(ParameterAddress.MetronomeSound).map { BellVoice.fromValue(it)!! }
    fun onMIDISongGuideOnOffChanged(): Observable<Boolean> = observeFlag(ParameterAddress.MIDISongGuideOnOff)
    val onRhythmSyncStartStop: Observable<Boolean> get() = observeFlag(ParameterAddress.RhythmSyncStartSwitchOnOff)
    /**
     * Passes the raw Long with no mapping.
     */
    fun onFlexibleStyleDynamics(): Observable<Long> = observeValue(ParameterAddress.FlexibleStyleDynamics)

    /**
     * soundBoostSource and the three-argument soundBoostType forward here; soundBoostType() reads
     * a ControlChange2.
     */
    fun setSoundBoostType(value: AudioEffectType, notify: Boolean, send: Boolean): Completable
    fun soundBoostSource(value: AudioEffectType, notify: Boolean, send: Boolean): Completable = setSoundBoostType(value, notify, send)
    fun soundBoostToggleSource(on: Boolean, notify: Boolean, send: Boolean): Completable = setSoundBoostOnOff(on, notify, send)
    fun regionChanges(): Single<Region> = getMusicalInstrumentRegion()
    fun sendAbRepeatRange(range: ABRepeatRange?, notify: Boolean, send: Boolean): Completable = setMidiAbRepeatSetup(range, notify, send)
    fun setMIDISongPlayControlExValue(value: TransportState, send: Boolean): Completable = setMidiSongPlayRecControl(value, send)
    fun eachKeyTune(voice: Long): Single<Map<Long, Float>> = getEachKeyTuneAllKey(voice)
    fun soundBoostType(type: AudioEffectType, load: Boolean, jump: Boolean): Completable = setSoundBoostType(type, load, jump)

    // The connection detail screen's readings.
    fun getWirelessLanMode(): Single<WifiMode>
    fun accessPointChannels(): Single<Channel> = getAccessPointModeChannel().map { Channel.findByNumber(it.toLong())!! }
    fun wirelessHostNames(): Single<String> = getWirelessLANHostname()
    fun wirelessModes(): Single<WifiMode> = getWirelessLanMode()
    /**
     * frequencyLimits reads getWirelessLanChannel's Long.
     */
    fun frequencyLimits(): Single<Long> = getWirelessLanChannel()
    fun sendProcess(channel: MIDIChannel, part: SelectionTarget, notify: Boolean, send: Boolean): Completable = setMIDISongRecPart(channel, part, notify, send)
    fun setChannelStatus(channel: MIDIChannel, part: SelectionTarget, notify: Boolean, send: Boolean): Completable = setMIDISongRecPart(channel, part, notify, send)
    // tapTempo sends the tempo reset request, which sets the tempo back to its default.
    fun resetDefaultTempo(): Completable = tapTempo()
    fun sendDefaultTempo(): Completable = tapTempo()
    fun sendSongPath(path: String, viaBluetooth: Boolean): Completable = setMidiSongSelect(path, viaBluetooth)
    fun sendSongId(index: Long, viaBluetooth: Boolean): Completable = midiSongSelectIndex(index, viaBluetooth)
    // The names the binaural and vibe rotor use cases call.
    val onBinauralOnOff: Observable<Boolean> get() = observeBinauralOnOffSetting()
    fun setPartControlOnOff(on: Boolean, part: KeyboardPart, type: ControlChange2, notify: Boolean, send: Boolean): Completable = setPedalPartOnOff(on, part, type, notify, send)
    // Select key mode: while it is on, the instrument reports each key played (KeyPosition)
    fun setSelectKeyMode(on: Boolean): Completable
    // The MIDI song's part channel auto set under the name its use case sends it by
    fun changeMidiPartChannelAuto(on: Boolean, notify: Boolean, validate: Boolean): Completable = setMidiSongTrackChannelAutoSet(on, notify, validate)
    // The relative tempo as a ratio (1.0 the song's own tempo), sent as the 16.16 value the instrument takes
    fun setRelativeTempo(value: Float, enabled: Boolean, notify: Boolean): Completable = setRelativeTempo((value * 0x10000).toLong(), enabled, notify)
    // The style section the instrument goes to next, and the style it selected (by path)
    fun onStyleSectionPlayStatusNext(): Observable<SongSection>
    val onStyleChange: Observable<String>
    // The each-key tune (primary) and volume (secondary) of all keys for one voice, as the each-key sync sends them
    fun sendPrimaryKeyVoice(levels: Map<*, Double>, voiceNum: Long, cache: Boolean, lock: Boolean): Completable = eachKeyTuneAllKey(levels as Map<Long, Double>, voiceNum, cache, lock)
    /**
     * The star-keyed map passes to setEachKeyVolumeAllKey as is, its type matching;
     * sendPrimaryKeyVoice must cast before eachKeyTuneAllKey.
     */
    fun sendSecondaryKeyVoice(levels: Map<*, Double>, voiceNum: Long, cache: Boolean, lock: Boolean): Completable = setEachKeyVolumeAllKey(levels, voiceNum, cache, lock)
    // The MIDI song's position read once, as its notification gives it (zero-based measure and beat)
    fun requestSongPosition(): Single<MusicalPosition> = midiSongPositionValue().map { MusicalPosition.fromZeroBased(it.first, it.second.toDouble()) }
    // The split point's setting by the instrument's keys: the select key mode, under the name the split point use case sends it by
    fun changeDeviceMode(on: Boolean): Completable = setSelectKeyMode(on)
    // A keyboard part's voice sent by its id (the voice index, as the voice sync sends it) or by its voice number
    fun setPartVoiceById(id: Long, part: KeyboardPart, relative: Boolean, isArpEnable: Boolean): Completable = setPartVoiceIndex(id, part, relative, isArpEnable)
    /**
     * Abstract, unlike setPartVoiceById, which forwards to setPartVoiceIndex.
     */
    fun setPartVoiceByNumber(number: Long, part: KeyboardPart, relative: Boolean, isArpEnable: Boolean): Completable
    // The each key volume and tune sends in the form their use cases call them: one key, or every key, to a voice
    fun processKeyVolume(values: Map<Long, Double>, voiceNum: Long, skipNotify: Boolean, useEachKeySettings: Boolean): Completable =
        setEachKeyVolume(values, voiceNum, skipNotify, useEachKeySettings)
    /**
     * processVolume sends through the all-key volume, processKeyVolume through setEachKeyVolume.
     */
    fun processVolume(values: Map<Long, Double>, voiceNum: Long, skipNotify: Boolean, useEachKeySettings: Boolean): Completable =
        setEachKeyVolumeAllKey(values, voiceNum, skipNotify, useEachKeySettings)
    /**
     * sendValues goes to eachKeyTune, sendValuesSkip to eachKeyTuneAllKey.
     */
    fun sendValues(values: Map<Long, Double>, voiceNum: Long, skipNotify: Boolean, confirm: Boolean): Completable =
        eachKeyTune(values, voiceNum, skipNotify, confirm)
    fun sendValuesSkip(values: Map<Long, Double>, voiceNum: Long, skipNotify: Boolean, confirm: Boolean): Completable =
        eachKeyTuneAllKey(values, voiceNum, skipNotify, confirm)
    // The song's play mode as the MIDI play use case sends it: plainly (MIDISongPlayRecControl) to
    // a model without pause, with the pause (MIDISongPlayRecControlEx) to the others
    fun sendPlayMode(value: TransportState2, viaBluetooth: Boolean): Completable = setMidiSongPlayRecControl(value, viaBluetooth)
    /**
     * A TransportState, so this resolves to the extended overload; sendPlayMode takes the
     * TransportState2 one.
     */
    fun sendPlayModeWithPause(value: TransportState, viaBluetooth: Boolean): Completable = setMidiSongPlayRecControl(value, viaBluetooth)
    // A key's guide lamp in one of its stages (GuideLampDispControl: the note, the stage, on or off)
    fun setLamp(channel: Long, note: Long, pressedDown: Boolean): Completable = setRangeValue(channel, note, pressedDown)
    // sync (ValiditySenderNotifier, SyncSendLampControlByMIDINoteMessageSS): the optional notification
    // switches the sync turns on and off around its steps, and the lamp control by MIDI note messages
    // of each channel. No parameter address, message or reply for them is in the tree (ParameterAddress
    // has none), so each completes without sending anything; requestPcrElements answers no elements.
    fun notifyRetrigger(on: Boolean): Completable = Completable.complete()
    fun notifyReceiveSend(on: Boolean): Completable = Completable.complete()
    fun notifySustain(on: Boolean): Completable = Completable.complete()
    fun notifyDecay(on: Boolean): Completable = Completable.complete()
    fun notifyPcr(on: Boolean): Completable = Completable.complete()
    fun notifyPitch(on: Boolean): Completable = Completable.complete()
    fun notifyChorus(on: Boolean): Completable = Completable.complete()
    /**
     * Observable.empty emits no item and completes on subscription.
     */
    fun requestPcrElements(): Observable<Unit> = Observable.empty()
    fun sendLampControlMessage(on: Boolean, channel: Long): Completable = Completable.complete()
    // The piano change's lock (reg): the instrument's change notifications go off while the piano
    // is sent and back on after, as the registration load mutes them; the piano is sent by its id
    // (PartVoiceIndex)
    fun setPianoLock(on: Boolean): Completable = setNotifyValidity(on)
    fun sendPianoById(id: Long, part: KeyboardPart, notify: Boolean, send: Boolean): Completable = setPartVoiceIndex(id, part, notify, send)
    // The parts' reverb depth changes (ReverbDepth) the instrument reports (reg)
    fun onReverbDepth(): Observable<PartAndLong>
    // The pedal part on/off with its pedal (control change) and part, which the pedal part controller takes
    fun observePedalAssignPartOnOff(): Observable<PedalAssignPart>
    // The value check's readings: the style's main section (its play status), the A-B
    // repeat setup, the touch curve and the unscaled relative tempo
    fun mainSection(): Single<SongSection> = getStyleSectionPlayStatus()
    /**
     * Optional form of the A-B range; getMidiAbRepeatSetup reads it as a pair.
     */
    fun getMidiAbRepeatRange(): Single<Optional<ABRepeatRange>>
    /**
     * Reads a Hardness; sendTouchCurve writes one through setKeyboardTouchCurve.
     */
    fun getKeyboardTouchCurve(): Single<Hardness>
    /**
     * The Long form; getRelativeTempo reads a Float.
     */
    fun getRelativeTempoRaw(): Single<Long>
}

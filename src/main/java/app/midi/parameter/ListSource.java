/*
 * Declares the builders that an implementation must supply, each returning one message as a List
 * of UByte. Many parameters come as a pair: a set method that takes the new value, and a request
 * method that asks for the current value and mostly takes no arguments. A set method takes a
 * boolean for a switch, a long for a number, or a String for text, often with a Charset. Arguments
 * such as KeyboardPart, ControlChange2 and TextAlignment narrow a message to one keyboard part or
 * pedal. modelNamePatterns differs from the rest because it returns reply patterns rather than
 * bytes.
 */
package app.midi.parameter;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import kotlin.UByte;

import app.settings7.ControlChange2;

import app.state.KeyboardPart;
import app.state.SelectionTarget;
import app.state.TextAlignment;

/**
 * Every member returns the bytes of one parameter message. Implementations have to supply every member, because no default
 * bodies are declared.
 */
public interface ListSource {
    List<UByte> setVolumeLimiterLimitPoint(long value);

    /**
     * Track channel set is split into Index0 and Index1 members, each with its own setter, so an
     * implementation builds the message for each index separately rather than taking an index
     * argument.
     */
    List<UByte> requestMIDISongTrackChannelSetIndex1();

    /**
     * Bands 0, 1 and 2 each have their own request and setter instead of one method that takes a
     * band number.
     */
    List<UByte> requestSpeakerEQGainBand1();

    List<UByte> requestVolumeLimiterOnOff();

    List<UByte> requestAccessPointModeChannel();

    /**
     * Start and stop share one builder, and the flag picks which; setStyleStartStop takes a long
     * instead.
     */
    List<UByte> setMetronomeStartStop(boolean flag);

    List<UByte> setScaleTuneType(long value);

    List<UByte> setRelativeTempo(long value);

    /**
     * Takes three separate longs; the all-key form, setEachKeyTuneAllKey, takes a long and a map
     * instead.
     */
    List<UByte> setEachKeyTune(long first, long second, long third);

    List<UByte> requestKeyboardTouchCurveExt();

    List<UByte> requestMetronomeStartStop();

    List<UByte> setMIDISongRecPedalControl(boolean flag);

    List<UByte> setMetronomeVolume(long value);

    /**
     * The setter takes two longs, while requestMIDISongPosition takes none.
     */
    List<UByte> setMIDISongPosition(long first, long second);

    List<UByte> requestRhythmStartStop();

    List<UByte> requestMIDISongQuickStart();

    List<UByte> setKeyboardTouchCurve(long value);

    List<UByte> setSpeakerEQGainBand0(long value);

    List<UByte> setTempo(long value);

    List<UByte> requestMIDISongGuideLampOnOff();

    List<UByte> requestMIDISongGuideType();

    List<UByte> setSpeakerEQGainBand2(long value);

    List<UByte> requestFingeringType();

    /**
     * The flag, the keyboard part and the pedal controller together pick one pedal-to-part switch;
     * requestPedalPartOnOff takes the same part and controller without the flag.
     */
    List<UByte> setPedalPartOnOff(boolean flag, KeyboardPart keyboardPart, ControlChange2 controlChange);

    List<UByte> setMicNoiseGateOnOff(boolean flag);

    List<UByte> setSpeakerEQGainBand1(long value);

    List<UByte> requestMic3BandEQMidGain();

    List<UByte> requestMIDISongInformationTopPosition();

    List<UByte> setAuxOutVolumeFix(long value);

    List<UByte> setScaleTuneBaseNote(long value);

    List<UByte> requestMusicalInstrumentRegion();

    /**
     * The pedal off-speed, on-speed and up/down requests each take both a ControlChange2 and a
     * TextAlignment, matching the last two arguments of their setters.
     */
    List<UByte> requestPedalOffSpeed(ControlChange2 controlChange, TextAlignment textAlignment);

    List<UByte> setReverbType(long value);

    List<UByte> setPianoSettingVRMAliquoteResonance(long value);

    List<UByte> requestTRSVolume();

    List<UByte> setVocalHarmonyEffectOnOff(boolean flag);

    List<UByte> setPianoSettingVRMDamperResonance(long value);

    List<UByte> setPianoSettingVRMOnOff(boolean flag);

    List<UByte> setPedalUpDown(boolean flag, ControlChange2 controlChange, TextAlignment textAlignment);

    /**
     * A part's voice can be set three ways: by text with setPartVoiceSelect, by index with
     * setPartVoiceIndex and by number with setPartVoiceNumber, and each way has its own per-part
     * request.
     */
    List<UByte> requestPartVoiceSelect(KeyboardPart keyboardPart);

    List<UByte> requestMic3BandEQHighGain();

    List<UByte> requestReverbType();

    List<UByte> setRhythmRecOnOff(boolean flag);

    List<UByte> requestAuxInNoiseGateOnOff();

    /**
     * The map is keyed by string, with numbers as values.
     */
    List<UByte> setEachKeyVolumeAllKey(long value, Map<String, ? extends Number> map);

    List<UByte> setIntelligentAcousticControlDepth(long value);

    List<UByte> requestAutoSectionChangeSensitivity();

    List<UByte> setMic3BandEQHighFrequency(long value);

    List<UByte> requestMIDISongPlayRecControl();

    /**
     * Version is read through two request members, Index0 and Index1, and no setter is declared
     * for either.
     */
    List<UByte> requestMusicalInstrumentVersionIndex0();

    List<UByte> setTransmitMIDIClock(boolean flag);

    List<UByte> setPianoSettingVRMStringResonance(long value);

    List<UByte> requestBrightness();

    List<UByte> requestBrilliance();

    List<UByte> requestKeyboardFixVelocity();

    List<UByte> requestMIDISongGuideOnOff();

    List<UByte> setMicCompressorThreshold(long value);

    /**
     * Takes a long, unlike most requests, while setMasterEQQ takes two longs; the master EQ
     * frequency and gain follow the same shape of a one-long request and a two-long setter.
     */
    List<UByte> requestMasterEQQ(long value);

    List<UByte> requestPianoSettingDamperResonanceOnOff();

    List<UByte> requestPianoSettingKeyOffSampling();

    List<UByte> requestVolume(KeyboardPart keyboardPart);

    List<UByte> setMetronomeSound(long value);

    List<UByte> requestScaleTuneType();

    List<UByte> requestSoftPedalHalfPedalPoint();

    /**
     * The caller supplies the Charset, so the encoding of the text is chosen at each call;
     * setMIDISongSelect, setPartVoiceSelect and setWirelessLANHostname take one in the same way.
     */
    List<UByte> setStyleSelect(String text, Charset charset);

    List<UByte> requestSustainPedalHalfPedalPoint();

    List<UByte> setIntelligentAcousticControlOnOff(boolean flag);

    List<UByte> setKeyboardFixVelocity(long value);

    List<UByte> setKeyboardTouchSelectIndex1(long value);

    List<UByte> setRealTimeMessageTransmit(boolean flag);

    List<UByte> requestRhythmType();

    List<UByte> setMetronomeRhythmVolume(long value);

    /**
     * Takes only a flag, whereas setParameterChangeNotifyValidity also takes a ParameterAddress.
     */
    List<UByte> setAllParameterChangeNotifyValidity(boolean flag);

    List<UByte> setRhythmStartStop(boolean flag);

    List<UByte> requestLidPosition();

    List<UByte> setPianoSettingAPVOnOff(boolean flag);

    List<UByte> setSPCModeOnOff(boolean flag);

    /**
     * Takes a long, and the setter setMIDISongTrackOnOff takes the same long after its flag.
     */
    List<UByte> requestMIDISongTrackOnOff(long value);

    List<UByte> setWallEQOnOff(boolean flag);

    List<UByte> requestRhythmBassOnOff();

    List<UByte> requestMIDISongPlayRecControlEx();

    List<UByte> requestMusicalInstrumentVersionIndex1();

    List<UByte> setPartOnOff(boolean flag, KeyboardPart keyboardPart);

    List<UByte> requestTransposeIndex2();

    /**
     * The reset requests for pan, volume and reverb depth each take a KeyboardPart, while
     * requestTempoReset takes none.
     */
    List<UByte> requestPanReset(KeyboardPart keyboardPart);

    List<UByte> requestPartVoiceNumber(KeyboardPart keyboardPart);

    /**
     * Takes a long even though it is a request; requestTempoAt does the same.
     */
    List<UByte> requestRelativeTempo(long value);

    List<UByte> setMic3BandEQMidFrequency(long value);

    List<UByte> requestPedalRange(ControlChange2 controlChange);

    List<UByte> setPedalOnSpeed(long value, ControlChange2 controlChange, TextAlignment textAlignment);

    List<UByte> setWirelessLANHostname(String text, Charset charset);

    List<UByte> requestMasterEQType();

    List<UByte> setVolumeLimiterOnOff(boolean flag);

    List<UByte> requestPianoSettingAPVOnOff();

    List<UByte> setStyleSyncStartOnOff(boolean flag);

    /**
     * Takes no arguments, unlike the other MIDI song selectors, which take text with a Charset or
     * an index.
     */
    List<UByte> selectNewMIDISong();

    /**
     * setPedalHalfPedalPointTarget256 has the same signature, so the caller chooses between the
     * two by method; the sustain and soft pedal half-pedal point requests take no argument.
     */
    List<UByte> setPedalHalfPedalPointTarget512(long value);

    List<UByte> setMIDISongRecStopType(long value);

    List<UByte> requestReverbDepthReset(KeyboardPart keyboardPart);

    List<UByte> requestSpeakerMode();

    List<UByte> setActiveSensingMessageTransmit(boolean flag);

    List<UByte> requestRhythmEndingOnOff();

    List<UByte> requestLanguage();

    List<UByte> requestVocalHarmonyHarmonyOutputLevel();

    List<UByte> setMasterEQQ(long first, long second);

    List<UByte> setMic3BandEQLowGain(long value);

    List<UByte> setPianoSettingVRMReverbDepth(long value);

    List<UByte> setWirelessLANModeChange(long value);

    List<UByte> requestKeyboardTouchCurve();

    List<UByte> setRhythmEndingOnOff(boolean flag);

    List<UByte> setMIDISongQuickStart(boolean flag);

    List<UByte> requestMicCompressorThreshold();

    List<UByte> requestSpeakerEQGainBand2();

    List<UByte> requestDependsOnMainVoice();

    List<UByte> setBrilliance(long value);

    List<UByte> setAudioEQOnOff(boolean flag);

    /**
     * The setter takes a SelectionTarget beside the long, whereas requestMIDISongRecPart takes
     * only the long.
     */
    List<UByte> setMIDISongRecPart(long value, SelectionTarget selectionTarget);

    /**
     * Pairs a flag with a long in one message; requestStyleSectionPlayStatus is the only
     * style-section request declared.
     */
    List<UByte> setStyleSectionSelect(boolean flag, long value);

    List<UByte> setRhythmIntroOnOff(boolean flag);

    List<UByte> setSongRepeatMode(long value);

    List<UByte> setRhythmType(long value);

    List<UByte> setMIDISongGuideLampTiming(long value);

    List<UByte> requestWallEQOnOff();

    List<UByte> requestMetronomeTimeSignature();

    List<UByte> requestWirelessLANModeChange();

    List<UByte> requestVolumeLimiterLimitPoint();

    List<UByte> setMasterEQType(long value);

    List<UByte> requestPedalDepth(ControlChange2 controlChange);

    List<UByte> setSoundCollectionEQ(long value);

    List<UByte> setBinauralOnOffSetting(boolean flag);

    /**
     * Takes no Charset, unlike setWirelessLANHostname, so for this and setInfrastructureModeSSID
     * the conversion from text to bytes is left to the implementation.
     */
    List<UByte> setInfrastructureModePassword(String text);

    List<UByte> requestMasterEQGain(long value);

    List<UByte> setMicCompressorRatio(long value);

    List<UByte> setAutoPowerOff(long value);

    List<UByte> requestKeyboardTouchSelectIndex2();

    List<UByte> setEachKeyVolume(long first, long second, long third);

    List<UByte> setRhythmBassOnOff(boolean flag);

    List<UByte> setVocalHarmonyTypeSelect(long value);

    List<UByte> setVocalHarmonyLeadOutputLevel(long value);

    List<UByte> setNoteMessageTransmit(boolean flag);

    List<UByte> requestMetronomeSound();

    List<UByte> setFingeringType(long value);

    List<UByte> setMic3BandEQLowFrequency(long value);

    List<UByte> requestIntelligentAcousticControlOnOff();

    List<UByte> requestMasterTune();

    List<UByte> setMIDISongRecStartType(long value);

    List<UByte> setVocalHarmonyHarmonyOnOff(boolean flag);

    List<UByte> setTransposeIndex1(long value);

    List<UByte> setAuxInNoiseGateOnOff(boolean flag);

    List<UByte> setRhythmSyncStartOnOff(boolean flag);

    List<UByte> requestSPCModeOnOff();

    List<UByte> requestSpeakerEQGainBand0();

    List<UByte> requestMIDISongRecDestinationExistenceOfData(long value);

    List<UByte> setPan(long value, KeyboardPart keyboardPart);

    List<UByte> setBrightness(long value);

    List<UByte> requestMIDISongSelect();

    List<UByte> setPianoSettingVRMBodyResonance(long value);

    List<UByte> setMIDISongSelectIndex(long value);

    List<UByte> setPartVoiceSelect(String text, KeyboardPart keyboardPart, Charset charset);

    List<UByte> requestWirelessLANHostname();

    List<UByte> requestAutoPowerOff();

    List<UByte> requestStyleSyncStartOnOff();

    List<UByte> requestIntelligentAcousticControlDepth();

    List<UByte> requestMIDISongTrackChannelAutoSet();

    List<UByte> setSplitPointIndex0(long value);

    List<UByte> setChordDetectionAreaSoundOnOff(boolean flag);

    List<UByte> setKeyboardTouchSelectIndex2(long value);

    /**
     * The searched-AP info requests for security, signal strength and SSID each take a long, while
     * requestSearchedAPNumber takes none.
     */
    List<UByte> requestSearchedAPInfoSecurity(long value);

    List<UByte> setInfrastructureModeSecurity(long value);

    List<UByte> requestMicCompressorOut();

    List<UByte> requestSearchedAPInfoSignalStrength(long value);

    List<UByte> requestKeyboardTouchSelectIndex0();

    List<UByte> requestSearchedAPInfoSSID(long value);

    List<UByte> setStyleChangeBehaviorTempoReset(long value);

    List<UByte> setMIDISongTrackOnOff(boolean flag, long value);

    List<UByte> requestVolumeReset(KeyboardPart keyboardPart);

    List<UByte> requestTransposeIndex1();

    List<UByte> requestScaleTuneBaseNote();

    List<UByte> requestMicCompressorRatio();

    List<UByte> requestPedalUpDown(ControlChange2 controlChange, TextAlignment textAlignment);

    List<UByte> setPianoSettingDamperResonanceOnOff(boolean flag);

    List<UByte> setPianoSettingKeyOffSampling(long value);

    List<UByte> requestMic3BandEQLowFrequency();

    List<UByte> requestTransposeIndex0();

    List<UByte> setMicCompressorOut(long value);

    List<UByte> requestMIDISongGuideLampTiming();

    List<UByte> setSpeakerMode(long value);

    List<UByte> setMIDISongGuideLampOnOff(boolean flag);

    List<UByte> requestEachKeyVolumeAllKey(long value);

    List<UByte> requestPianoSettingVRMBodyResonance();

    List<UByte> requestVocalHarmonyEffectOnOff();

    List<UByte> requestMic3BandEQLowGain();

    List<UByte> requestPartOnOff(KeyboardPart keyboardPart);

    List<UByte> requestVocalHarmonyHarmonyOnOff();

    List<UByte> requestDynamicsControlOnOff();

    List<UByte> requestRhythmRecOnOff();

    List<UByte> requestAutoSectionChangeTimming();

    List<UByte> requestMIDISongTrackChannelSetIndex0();

    List<UByte> setChordDetectionArea(long value);

    List<UByte> requestTempoReset();

    List<UByte> requestMIDISongRecPart(long value);

    List<UByte> requestWirelessLANAdaptorSupportChannel();

    List<UByte> requestSoundBoostOnOff();

    List<UByte> requestTempoAt(long value);

    List<UByte> setMIDISongGuideLampDispNoteLength(long value);

    List<UByte> requestMIDISongPosition();

    List<UByte> setMasterEQFrequency(long first, long second);

    List<UByte> requestPianoSettingVRMStringResonance();

    /**
     * Pedal assignment is narrowed by TextAlignment alone, whereas setPedalRange and setPedalDepth
     * are narrowed by ControlChange2 alone.
     */
    List<UByte> setPedalAssign(long value, TextAlignment textAlignment);

    List<UByte> requestPedalAssign(TextAlignment textAlignment);

    List<UByte> setSoundBoostOnOff(boolean flag);

    List<UByte> requestSoundBoostType();

    List<UByte> setAuxPedalPolarity(long value);

    List<UByte> setAccessPointModeChannel(long value);

    List<UByte> requestSoundCollectionEQ();

    List<UByte> requestPartVoiceIndex(KeyboardPart keyboardPart);

    /**
     * Takes a flag and four longs in one message, while requestMIDIABRepeatSetup takes no
     * arguments.
     */
    List<UByte> setMIDIABRepeatSetup(boolean flag, long first, long second, long third, long fourth);

    List<UByte> setMicNoiseGateThreshold(long value);

    List<UByte> setMic3BandEQMidGain(long value);

    List<UByte> requestVocalHarmonyTypeSelect();

    List<UByte> requestSearchedAPNumber();

    /**
     * Takes a long rather than the boolean that most OnOff setters take, so a caller can pass more
     * than two states.
     */
    List<UByte> setDynamicsControlOnOff(long value);

    List<UByte> setMIDISongPlayRecControl(long value);

    List<UByte> setSplitPointIndex1(long value);

    List<UByte> setKeyboardTouchCurveExt(long value);

    List<UByte> setMasterTune(long value);

    List<UByte> setMIDISongGuideType(long value);

    List<UByte> setVocalHarmonyHarmonyOutputLevel(long value);

    List<UByte> requestBinauralOnOffSetting();

    List<UByte> requestPan(KeyboardPart keyboardPart);

    List<UByte> requestMIDISongGuideLampDispNoteLength();

    /**
     * Takes three longs, and no matching request is declared.
     */
    List<UByte> setGuideLampDispControl(long first, long second, long third);

    List<UByte> setMicCompressorOnOff(boolean flag);

    List<UByte> requestPedalOnSpeed(ControlChange2 controlChange, TextAlignment textAlignment);

    List<UByte> requestMIDISongInformationEndPosition();

    List<UByte> setMIDISongTrackChannelSetIndex1(long value);

    List<UByte> requestReverbDepth(KeyboardPart keyboardPart);

    List<UByte> requestMetronomeVolume();

    List<UByte> setPedalOffSpeed(long value, ControlChange2 controlChange, TextAlignment textAlignment);

    List<UByte> requestAuxOutVolumeFix();

    List<UByte> setMic3BandEQHighGain(long value);

    List<UByte> requestPianoSettingVRMDamperResonance();

    List<UByte> setAutoSectionChangeMethod(long value);

    List<UByte> setMIDISongTrackChannelSetIndex0(long value);

    List<UByte> setInfrastructureModeSSID(String text);

    List<UByte> setLidPosition(long value);

    List<UByte> setMIDISongPlayRecControlEx(long value);

    List<UByte> setRhythmSyncStartSwitchOnOff(boolean flag);

    List<UByte> requestTempo();

    List<UByte> requestPianoSettingVRMOnOff();

    List<UByte> setPedalTurnScore(boolean flag);

    List<UByte> requestEachKeyTuneAllKey(long value);

    /**
     * Like setEachKeyVolumeAllKey, takes a long and a map of numbers keyed by string.
     */
    List<UByte> setEachKeyTuneAllKey(long value, Map<String, ? extends Number> map);

    List<UByte> setPartVoiceIndex(long value, KeyboardPart keyboardPart);

    /**
     * Takes a long, not a flag like setRhythmStartStop and setMetronomeStartStop.
     */
    List<UByte> setStyleStartStop(long value);

    List<UByte> setReverbDepth(long value, KeyboardPart keyboardPart);

    List<UByte> requestPedalTurnScore();

    List<UByte> requestKeyboardTouchSelectIndex1();

    List<UByte> setMasterEQGain(long first, long second);

    List<UByte> requestSplitPointIndex1();

    List<UByte> setVolume(long value, KeyboardPart keyboardPart);

    List<UByte> setParameterChangeNotifyValidity(ParameterAddress address, boolean flag);

    List<UByte> setAutoSectionChangeTimming(long value);

    List<UByte> requestMIDIABRepeatSetup();

    List<UByte> requestChordDetectionAreaSoundOnOff();

    List<UByte> requestPianoSettingVRMReverbDepth();

    List<UByte> requestStyleChangeBehaviorTempoReset();

    List<UByte> requestVocalHarmonyLeadOutputLevel();

    List<UByte> setKeyboardOctave(long value);

    List<UByte> requestPartOctave(KeyboardPart keyboardPart);

    List<UByte> requestMIDISongOffsetMeasure();

    List<UByte> requestMetronomeRhythmVolume();

    List<UByte> requestMicNoiseGateThreshold();

    List<UByte> requestStyleSectionPlayStatus();

    List<UByte> requestRhythmIntroOnOff();

    List<UByte> requestPianoSettingVRMAliquoteResonance();

    List<UByte> requestPianoSettingVRMDamperNoiseOnOff();

    List<UByte> setPartOctave(long value, KeyboardPart keyboardPart);

    List<UByte> setPedalRange(long value, ControlChange2 controlChange);

    List<UByte> requestMusicalInstrumentModelName();

    List<UByte> requestMicCompressorOnOff();

    List<UByte> setPedalHalfPedalPointTarget256(long value);

    List<UByte> setAutoSectionChangeSensitivity(long value);

    List<UByte> requestRhythmSyncStartSwitchOnOff();

    /**
     * Transpose, keyboard touch select and split point are each split into indexed setters, 0 to
     * 2, 0 to 2 and 0 to 1, with a matching request for each index.
     */
    List<UByte> setTransposeIndex0(long value);

    List<UByte> setPianoSettingVRMDamperNoiseOnOff(boolean flag);

    List<UByte> requestKeyboardOctave();

    /**
     * The setter takes two longs, while requestMetronomeTimeSignature takes none.
     */
    List<UByte> setMetronomeTimeSignature(long first, long second);

    List<UByte> setMIDISongSelect(String text, Charset charset);

    List<UByte> requestStyleSelect();

    List<UByte> requestStyleStartStop();

    List<UByte> setDependsOnMainVoice(boolean flag);

    List<UByte> setTRSVolume(long value);

    List<UByte> setKeyboardTouchSelectIndex0(long value);

    List<UByte> requestMicNoiseGateOnOff();

    List<UByte> requestAutoSectionChangeMethod();

    List<UByte> requestMic3BandEQHighFrequency();

    List<UByte> requestPedalPartOnOff(KeyboardPart keyboardPart, ControlChange2 controlChange);

    List<UByte> requestMic3BandEQMidFrequency();

    List<UByte> setTransposeIndex2(long value);

    List<UByte> requestSplitPointIndex0();

    List<UByte> setSoundBoostType(long value);

    List<UByte> setMIDISongTrackChannelAutoSet(boolean flag);

    List<UByte> setMIDISongGuideOnOff(boolean flag);

    List<UByte> requestAuxPedalPolarity();

    List<UByte> requestMasterEQFrequency(long value);

    /**
     * Takes the depth and the pedal controller, and requestPedalDepth takes the controller alone.
     */
    List<UByte> setPedalDepth(long value, ControlChange2 controlChange);

    /** The patterns of the instrument's reply to requestMusicalInstrumentModelName. */
    List<SpcMessagePattern> modelNamePatterns();

    /** A keyboard part's voice by its voice number. */
    List<UByte> setPartVoiceNumber(long value, KeyboardPart keyboardPart);
}

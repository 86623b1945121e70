package app.dialog;

import app.song.ABRepeatRange;
import app.song.MidiInputChannel;
import app.song.SongPart;

import app.ralrerix.LampTiming;
import app.ralrerix.NoteDivision;

import com.dalratix.kotlinmidirulelib.MIDIChannel;
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import java.util.Map;

import app.entity.CenterFrequency;
import app.entity.EqBand;

import app.settings7.AudioEffectType;
import app.settings7.AutoOffTime;
import app.settings7.BarCount;
import app.settings7.BellVoice;
import app.settings7.Channel;
import app.settings7.ColorTone;
import app.settings7.ControlChange2;
import app.settings7.Direction;
import app.settings7.Direction2;
import app.settings7.FingerMode;
import app.settings7.Hardness;
import app.settings7.KeyFollowMode;
import app.settings7.LetterCase;
import app.settings7.LockMode;
import app.settings7.MidiNote;
import app.settings7.NoteName2;
import app.settings7.OpenState;
import app.settings7.PlayState;
import app.settings7.ProtoDecoder;
import app.settings7.PunchMode;
import app.settings7.RecordStartMode;
import app.settings7.ScreenState;
import app.settings7.Sensitivity;
import app.settings7.Sign;
import app.settings7.SongSection;
import app.settings7.SwitchMode;
import app.settings7.Temperament;
import app.settings7.TonePreset;
import app.settings7.TouchCurveMode;
import app.settings7.TransportState;
import app.settings7.TransportState2;
import app.settings7.TuningMode;
import app.settings7.VariableFixMode;
import app.settings7.VelocityCurve;
import app.settings7.VelocityMode;
import app.settings7.WidthMode;
import app.settings7.WifiMode;
import app.settings7.WifiSecurity;

import app.state.BeatValue;
import app.state.CharsetType;
import app.state.KeyboardPart;
import app.state.SelectionTarget;
import app.state.TextAlignment;

import ze.b_2;
import ze.k_2;
import ze.q_2;

/**
 * Every member is abstract and none has a default body, so adding a method here breaks every
 * implementing class until it supplies one. The return type follows the name prefix throughout:
 * request methods return q_2, apply methods and performReset return b_2, observe methods return
 * k_2, and only assignPart returns void.
 */
public interface MidiControlSurface {
    q_2 requestMasterStatus();
    q_2 requestDeviceInfo();
    /**
     * Many apply methods end in the same boolean run (enabled, notify, force). All three are plain
     * booleans, so the compiler cannot catch swapped arguments; keep this order when adding
     * overloads or calling them.
     */
    b_2 applyFlags(boolean enabled, boolean notify, boolean force);
    k_2 observeEvents();
    /**
     * MIDIChannel comes from the imported rule library, while applyChannel below takes the
     * settings Channel type. The two are separate types and cannot be passed for each other.
     */
    q_2 requestForChannel(MIDIChannel channel);
    q_2 requestSetup();
    q_2 requestSnapshot();
    q_2 requestConfig();
    q_2 requestGuideType(TextAlignment textAlignment);
    q_2 requestPreferences();
    b_2 applyWifiMode(WifiMode wifiMode, boolean enabled, boolean notify);
    b_2 applyOpenState(OpenState openState, boolean enabled, boolean notify);
    q_2 requestLatency();
    q_2 requestFirmwareVersion();
    q_2 requestTuning();
    q_2 requestMetrics();
    q_2 requestBrightness();
    q_2 requestLanguage();
    q_2 requestPedalStatus();
    q_2 requestTransposeStatus();
    q_2 requestVoiceList();
    /**
     * Here the boolean comes before the value, unlike most apply methods where the value leads.
     * Check argument order at call sites.
     */
    b_2 applySongPart(boolean enabled, SongPart songPart);
    k_2 observeSongParts();
    b_2 applyMidiNote(MidiNote midiNote, boolean enabled, boolean notify);
    q_2 requestPlayback();
    /**
     * The value is a signed Java long, and this signature puts no range on it.
     */
    b_2 applyTempoValue(long value, boolean enabled, boolean notify);
    k_2 observeTempo();
    k_2 observeBeat();
    q_2 requestByValue(long value);
    q_2 requestRecordingState();
    q_2 requestForKeyboardPart(KeyboardPart keyboardPart);
    b_2 applyFlagPair(boolean enabled, boolean notify);
    q_2 requestVolumeLevel();
    q_2 requestKeyboardSettings();
    q_2 requestMixerState();
    k_2 observeMixer();
    q_2 requestDrums();
    q_2 requestRegistration();
    q_2 requestControlChange(ControlChange2 controlChange, TextAlignment textAlignment);
    b_2 applyToggle(boolean enabled, boolean notify);
    b_2 applyFixMode(VariableFixMode variableFixMode, boolean enabled, boolean notify);
    k_2 observeStyle();
    k_2 observeSong();
    q_2 requestSongInfo();
    k_2 observeDemo();
    b_2 applyLongValue(long value, boolean enabled, boolean notify);
    q_2 requestDemoState();
    q_2 requestDeviceState();
    q_2 requestUtility();
    b_2 applyLongForPart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    b_2 applyChannelTarget(MIDIChannel midiChannel, SelectionTarget selectionTarget, boolean enabled, boolean notify);
    b_2 applyWidthMode(WidthMode widthMode, boolean enabled, boolean notify);
    b_2 applyLampTiming(LampTiming lampTiming, boolean enabled, boolean notify);
    /**
     * The level is a double. Nothing in the signature limits its range or rejects NaN.
     */
    b_2 applyDoubleValue(double level, boolean enabled, boolean notify);
    b_2 applyLongValueFlag(long value, boolean enabled, boolean notify);
    q_2 requestPowerState();
    k_2 observeChannel();
    b_2 applyDoubleAlt(double level, boolean enabled, boolean notify);
    b_2 applyLongAlt1(long value, boolean enabled, boolean notify);
    b_2 applyBoolPair(boolean enabled, boolean notify);
    b_2 applyChannel(Channel channel, boolean enabled, boolean notify);
    b_2 applyLongAlt2(long value, boolean enabled, boolean notify);
    b_2 applyLongAlt3(long value, boolean enabled, boolean notify);
    b_2 applyBoolTriple(boolean enabled, boolean notify, boolean force);
    /**
     * The argument order mixes booleans around the part and control change: enabled, part, control
     * change, notify, force.
     */
    b_2 applyPartControl(boolean enabled, KeyboardPart keyboardPart, ControlChange2 controlChange, boolean notify, boolean force);
    b_2 applyLongAlt4(long value, boolean enabled, boolean notify);
    q_2 requestSync();
    k_2 observeSync();
    k_2 observeLatency();
    k_2 observeVolume();
    q_2 requestValueById(long id);
    b_2 applyTonePreset(TonePreset tonePreset, boolean enabled, boolean notify);
    q_2 requestEffects();
    q_2 requestReverb();
    k_2 observeReverb();
    q_2 requestDelay();
    q_2 requestChorus();
    q_2 requestEqualizer();
    q_2 requestCompressor();
    k_2 observeCompressor();
    b_2 applyBoolTripleAlt(boolean enabled, boolean notify, boolean force);
    b_2 applyEqBand(CenterFrequency centerFrequency, EqBand eqBand, boolean enabled, boolean notify);
    q_2 requestEqBands();
    k_2 observeEqBands();
    q_2 requestGuideOption(TextAlignment textAlignment);
    b_2 applyLongAlt5(long value, boolean enabled, boolean notify);
    b_2 applyAutoOff(AutoOffTime autoOffTime, boolean enabled, boolean notify);
    k_2 observeAutoOff();
    k_2 observeMidi();
    b_2 applyMidiInput(MidiInputChannel midiInputChannel, boolean enabled, boolean notify);
    q_2 requestMidiInput();
    q_2 requestMidiOutput();
    k_2 observeMidiOutput();
    /**
     * This takes only one boolean, with no notify argument, so it cannot share a call helper with
     * the three-argument apply methods.
     */
    b_2 applyPunchMode(PunchMode punchMode, boolean enabled);
    b_2 applyBoolTripleB(boolean enabled, boolean notify, boolean force);
    q_2 requestDisplay();
    k_2 observeDisplay();
    q_2 requestScreen();
    q_2 requestScreenForPart(KeyboardPart keyboardPart);
    q_2 requestTouch();
    k_2 observeTouch();
    q_2 requestPitch();
    /**
     * Takes no arguments, so every reset decision is left to the implementation.
     */
    b_2 performReset();
    q_2 requestResetState();
    b_2 applyResetOption(boolean enabled, boolean notify, boolean force);
    q_2 requestPanel();
    b_2 applyPanelOption(boolean enabled, boolean notify, boolean force);
    q_2 requestPanelState();
    k_2 observePanel();
    q_2 requestTranspose();
    b_2 applyTransposeValue(long value, boolean enabled, boolean notify);
    b_2 applyTransposeOption(boolean enabled, boolean notify, boolean force);
    b_2 applyTransposeOption2(boolean enabled, boolean notify, boolean force);
    k_2 observeTranspose();
    b_2 applyTransportState(TransportState transportState, boolean enabled);
    b_2 applyTransposeOption3(boolean enabled, boolean notify, boolean force);
    k_2 observeRhythm();
    k_2 observeRhythmState();
    q_2 requestRhythm();
    q_2 requestRhythmStatus();
    /**
     * This is the only member that returns void, so callers get no result object back to track
     * completion.
     */
    void assignPart(CharsetType charsetType);
    q_2 requestAssignment();
    b_2 applyNoteDivision(NoteDivision noteDivision, boolean enabled, boolean notify);
    k_2 observeMetronome();
    q_2 requestMetronomeForPart(KeyboardPart keyboardPart);
    b_2 applyMetronomeValue(long value, boolean enabled, boolean notify);
    q_2 requestMetronomeStatus();
    q_2 requestClick();
    q_2 requestClickState();
    b_2 applyClickValue(long value, boolean enabled, boolean notify);
    k_2 observeClick();
    q_2 requestClickById(long id);
    k_2 observeClickEvents();
    b_2 applyClickAlt(long value, boolean enabled, boolean notify);
    q_2 requestClickOptions();
    b_2 applyClickAlt2(long value, boolean enabled, boolean notify);
    k_2 observeClickOptions();
    b_2 applyPartFlag(boolean enabled, KeyboardPart keyboardPart, boolean notify, boolean force);
    /**
     * Map is a raw type here. The compiler checks neither key nor value types, and any unchecked
     * assumption inside the implementation fails only at run time.
     */
    b_2 applyMapValue(Map map, long value, boolean enabled, boolean notify);
    b_2 applyFlag(boolean enabled);
    b_2 applyMidiNoteAlt(MidiNote midiNote, boolean enabled, boolean notify);
    k_2 observeMidiNote();
    b_2 applyFlagTriple(boolean enabled, boolean notify, boolean force);
    b_2 applyVelocityMode(VelocityMode velocityMode, boolean enabled, boolean notify);
    q_2 requestVelocity();
    q_2 requestControlChangeOption(ControlChange2 controlChange);
    q_2 requestVelocityState();
    q_2 requestVelocityInfo();
    b_2 applyVelocityValue(long value, boolean enabled, boolean notify);
    q_2 requestVelocityForPart(KeyboardPart keyboardPart);
    k_2 observeVelocity();
    k_2 observeSettings();
    k_2 observeSettingsState();
    b_2 applyBellVoice(BellVoice bellVoice, boolean enabled);
    q_2 requestBell();
    k_2 observeBell();
    /**
     * The boolean comes first and the long second, the reverse of the other value setters.
     */
    b_2 applyBellValue(boolean enabled, long value);
    q_2 requestBellControl(ControlChange2 controlChange, TextAlignment textAlignment);
    q_2 requestMidiThru();
    k_2 observeMidiThru();
    q_2 requestEqBand(EqBand eqBand);
    b_2 applyMidiThruFlag(boolean enabled, boolean notify);
    q_2 requestMidiThruState();
    b_2 applyMidiThruValue(long value, boolean enabled, boolean notify);
    q_2 requestMidiThruInfo();
    b_2 applyMidiThruOption(boolean enabled, boolean notify, boolean force);
    b_2 applyMidiThruById(long id);
    b_2 applyRepeatRange(ABRepeatRange aBRepeatRange, boolean enabled, boolean notify);
    q_2 requestRepeat();
    q_2 requestRepeatState();
    q_2 requestRepeatById(long id);
    k_2 observeRepeat();
    b_2 applyRepeatOption(boolean enabled, boolean notify, boolean force);
    q_2 requestRepeatInfo();
    b_2 applyRepeatFlag(boolean enabled, boolean notify);
    b_2 applyRepeatControl(long value, ControlChange2 controlChange, boolean enabled, boolean notify);
    q_2 requestRepeatMode();
    q_2 requestRepeatForPart(KeyboardPart keyboardPart);
    k_2 observeRepeatMode();
    k_2 observeFinger();
    q_2 requestFinger();
    b_2 applyFingerFlag(boolean enabled);
    b_2 applyFingerPair(boolean enabled, boolean notify);
    b_2 applyFingerSingle(boolean enabled);
    q_2 requestFingerState();
    q_2 requestFingerInfo();
    b_2 applyNamedFlag(String name, boolean enabled);
    b_2 applyFingerValue(long value, boolean enabled, boolean notify);
    q_2 requestFingerMode();
    b_2 applyFingerValue2(long value, boolean enabled, boolean notify);
    q_2 requestFingerOptions();
    q_2 requestFingerById(long id);
    b_2 applyFingerOption(boolean enabled, boolean notify, boolean force);
    b_2 applyEnabled(boolean enabled);
    q_2 requestSwitch();
    q_2 requestSwitchState();
    b_2 applySwitchValue(long value, boolean enabled, boolean notify);
    b_2 applySwitchControl(ControlChange2 controlChange, TextAlignment textAlignment, boolean enabled, boolean notify);
    q_2 requestSwitchPart(SongPart songPart);
    k_2 observeSwitch();
    b_2 applySwitchFlag(boolean enabled);
    k_2 observeBeatUpdates();
    b_2 applyBeatValue(long value, boolean enabled, boolean notify);
    b_2 applyTransaction(Hardness hardness, boolean enabled, boolean notify);
    b_2 applyTransactionAlt(Hardness hardness, boolean enabled, boolean notify);
    k_2 observeTransactions();
    q_2 requestTransactionForPart(KeyboardPart keyboardPart);
    b_2 applyTransactionFlag(boolean enabled, boolean notify);
    b_2 applyPosition(MusicalPosition musicalPosition, boolean enabled, boolean notify);
    q_2 requestCount();
    b_2 applyCountFlag(boolean enabled, boolean notify);
    k_2 observeCount();
    q_2 requestCountState();
    q_2 requestCountInfo();
    q_2 requestCountOptions();
    q_2 requestCountSettings();
    q_2 requestCountValues();
    k_2 observeDevice();
    q_2 requestDeviceStatus();
    b_2 applyDeviceValue(long value, boolean enabled, boolean notify);
    b_2 applyDeviceValue2(long value, boolean enabled, boolean notify);
    b_2 applyDeviceOption(boolean enabled, boolean notify, boolean force);
    b_2 applyRecordStart(RecordStartMode recordStartMode, boolean enabled);
    k_2 observeDeviceEvents();
    b_2 applyDeviceFlag(boolean enabled, boolean notify);
    b_2 applyEnabledOption(boolean enabled, boolean notify, boolean force);
    b_2 applyEnabledValue(long value, boolean enabled, boolean notify);
    q_2 requestGuideStatus(TextAlignment textAlignment);
    q_2 requestKeyboardStatus(KeyboardPart keyboardPart);
    q_2 requestEnabledState();
    b_2 applyBarCount(BarCount barCount, boolean enabled, boolean notify);
    q_2 requestEqBandStatus(EqBand eqBand);
    q_2 requestEqState();
    k_2 observeFlags();
    q_2 requestFlags();
    q_2 requestFlagState();
    k_2 observeFlagEvents();
    q_2 requestFlagInfo();
    b_2 applyFlagValue(long value, boolean enabled, boolean notify);
    b_2 applyFlagForPart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    /**
     * The signature does not enforce that from is at most to, and both are signed longs.
     */
    b_2 applyFlagRange(long from, long to, boolean enabled);
    b_2 applyLockMode(LockMode lockMode, boolean enabled, boolean notify);
    k_2 observeLock();
    k_2 observeLockEvents();
    /**
     * The boolean comes before the section here, with notify after it.
     */
    b_2 applySongSection(boolean enabled, SongSection songSection, boolean notify);
    b_2 applyLockName(String name, boolean enabled);
    k_2 observeLockState();
    b_2 applyLockDouble(double level, boolean enabled, boolean notify);
    b_2 applyLockValue(long value, boolean enabled, boolean notify);
    k_2 observeHelp();
    b_2 applyHelpValue(long value, boolean enabled, boolean notify);
    b_2 applyHelpMap(Map map, long value, boolean enabled, boolean notify);
    q_2 requestHelp();
    q_2 requestHelpState();
    /**
     * Direction here resolves to app.settings7.Direction, not the enum in this package, because a
     * single-type import shadows same-package types. Removing that import silently switches this
     * parameter to app.dialog.Direction.
     */
    b_2 applyDirection(Direction direction, TextAlignment textAlignment, boolean enabled, boolean notify);
    q_2 requestHelpInfo();
    b_2 applyTemperament(Temperament temperament, boolean enabled, boolean notify);
    k_2 observeInput();
    k_2 observeInputState();
    k_2 observeInputEvents();
    k_2 observeInputValues();
    q_2 requestInputInfo();
    b_2 applyInputById(long id);
    q_2 requestInputStatus();
    k_2 observeInputFlags();
    q_2 requestForMidiChannel(MIDIChannel midiChannel);
    k_2 observeOutput();
    q_2 requestOutputForPart(KeyboardPart keyboardPart);
    q_2 requestOutputState();
    q_2 requestOutputInfo();
    b_2 applyProtoDecoder(ProtoDecoder protoDecoder, boolean enabled, boolean notify);
    b_2 applySwitchMode(SwitchMode switchMode, boolean enabled, boolean notify);
    b_2 applyKeyFollow(KeyFollowMode keyFollowMode, boolean enabled, boolean notify);
    q_2 requestKey();
    q_2 requestKeyState();
    q_2 requestKeyInfo();
    k_2 observeKey();
    b_2 applyKeyOption(boolean enabled, boolean notify, boolean force);
    b_2 applyAudioEffect(AudioEffectType audioEffectType, boolean enabled, boolean notify);
    b_2 applyKeyDouble(double level, boolean enabled, boolean notify);
    q_2 requestKeyControl(ControlChange2 controlChange);
    b_2  applyLatch(boolean enabled);
    k_2 observeLatch();
    k_2 observeLatchEvents();
    b_2 applyLatchPair(boolean enabled, boolean notify);
    b_2 applyLatchPart(KeyboardPart keyboardPart);
    b_2 applyLatchPair2(boolean enabled, boolean notify);
    b_2 applyLatchPair3(boolean enabled, boolean notify);
    b_2 applyLatchTriple(boolean enabled, boolean notify, boolean force);
    b_2 applySensitivity(Sensitivity sensitivity, boolean enabled, boolean notify);
    q_2 requestSensitivity();
    b_2 applySensitivityFlag(boolean enabled, boolean notify);
    b_2 applySensitivityPart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    b_2 applyPlayState(PlayState playState, boolean enabled);
    b_2 applyPlayOption(boolean enabled, boolean notify, boolean force);
    /**
     * Direction2 is a separate settings type and is not interchangeable with either Direction
     * enum.
     */
    b_2 applyDirection2(Direction2 direction2, TextAlignment textAlignment, boolean enabled, boolean notify);
    b_2 applyVelocityCurve(VelocityCurve velocityCurve, boolean enabled, boolean notify);
    q_2 requestNumber();
    k_2 observeNumber();
    q_2 requestNumberState();
    q_2 requestNumberInfo();
    b_2 applyNumberName(String name, boolean enabled, boolean notify);
    q_2 requestNumberOptions();
    b_2 applyNumberControl(long value, ControlChange2 controlChange, boolean enabled, boolean notify);
    k_2 observeNumberEvents();
    b_2 applyOffValue(long value, boolean enabled, boolean notify);
    b_2 applyOffControl(long value, ControlChange2 controlChange, TextAlignment textAlignment, boolean enabled, boolean notify);
    q_2 requestOff();
    q_2 requestOffState();
    b_2 applyOffControl2(long value, ControlChange2 controlChange, TextAlignment textAlignment, boolean enabled, boolean notify);
    b_2 applyNoteName(NoteName2 noteName2, boolean enabled, boolean notify);
    q_2 requestNoteForPart(KeyboardPart keyboardPart);
    q_2 requestNoteState();
    b_2 applyPowerOption(boolean enabled, boolean notify, boolean force);
    q_2 requestPowerForPart(KeyboardPart keyboardPart, ControlChange2 controlChange);
    b_2 applyPowerPart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    b_2 applyPowerFlag(boolean enabled);
    q_2 requestPowerInfo();
    q_2 requestPowerStatus();
    k_2 observePower();
    q_2 requestPowerValues();
    b_2 applyPowerName(String name, boolean enabled, boolean notify);
    k_2 observeQueue();
    b_2 applyQueueFlag(boolean enabled);
    q_2 requestQueue();
    b_2 applyQueueValue(long value, boolean enabled, boolean notify);
    b_2 applyChannelMapper(WifiSecurity wifiSecurity, boolean enabled, boolean notify);
    q_2 requestQueueState();
    k_2 observeQueueEvents();
    k_2 observeRecord();
    b_2 applyRecordOption(boolean enabled, boolean notify, boolean force);
    k_2 observeRecordState();
    q_2 requestRecord();
    b_2 applyScreenState(ScreenState screenState, boolean enabled, boolean notify);
    b_2 applyTransportState2(TransportState2 transportState2, boolean enabled);
    b_2 applyRecordFlag(boolean enabled);
    q_2 requestRecordInfo();
    b_2 applyLetterCase(LetterCase letterCase, boolean enabled, boolean notify);
    b_2 applyLetterValue(long value, boolean enabled, boolean notify);
    b_2 applyLetterValue2(long value, boolean enabled, boolean notify);
    b_2 applyLetterValue3(long value, boolean enabled, boolean notify);
    q_2 requestLetter();
    q_2 requestLetterState();
    b_2 applyLetterOption(boolean enabled, boolean notify, boolean force);
    b_2 applyLetterShort(long value, boolean enabled);
    b_2 applyTrigger(boolean enabled);
    b_2 applySign(Sign sign, boolean enabled, boolean notify);
    k_2 observeSign();
    k_2 observeSignEvents();
    b_2 applySignFlag(boolean enabled, boolean notify);
    q_2 requestSign();
    b_2 applyTuningMode(TuningMode tuningMode, boolean enabled, boolean notify);
    q_2 requestTuning2();
    b_2 applyNamedPart(String name, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    q_2 requestNamed();
    k_2 observeNamed();
    b_2 applyNamedToggle(boolean enabled);
    b_2 applyMidiInputAlt(MidiInputChannel midiInputChannel, boolean enabled, boolean notify);
    b_2 applyEqValue(long value, EqBand eqBand, boolean enabled, boolean notify);
    q_2 requestEq();
    b_2 applyNamedOption(String name, boolean enabled, boolean notify);
    k_2 observeVoice();
    b_2 applyVoicePart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    k_2 observeVoiceEvents();
    q_2 requestVoiceForPart(KeyboardPart keyboardPart);
    b_2 applyVoiceValue(long value, boolean enabled, boolean notify);
    q_2 requestVoiceState();
    b_2 applyVoiceFlag(boolean enabled);
    b_2 applyFingerMode(FingerMode fingerMode, boolean enabled, boolean notify);
    /**
     * This has the same raw-Map shape as applyMapValue and applyHelpMap; the element types are
     * unchecked there too.
     */
    b_2 applyMapValue2(Map map, long value, boolean enabled, boolean notify);
    b_2 applyParameterValue(long value, boolean enabled);
    b_2 applyParameterValue2(long value, boolean enabled, boolean notify);
    q_2 requestParameter();
    b_2 applyBeatValueFlag(BeatValue beatValue, boolean enabled);
    q_2 requestParameterState();
    b_2 applyParameterOption(boolean enabled, boolean notify, boolean force);
    b_2 applyParameterValue3(long value, boolean enabled, boolean notify);
    k_2 observeStatus();
    k_2 observeStatus2();
    b_2 applyMapValue3(Map map, long value, boolean enabled, boolean notify);
    q_2 requestStatus();
    b_2 applyStatusValue(long value, boolean enabled, boolean notify);
    q_2 requestStatusState();
    q_2 requestStatusInfo();
    q_2 requestStatusOptions();
    k_2 observeSetting();
    q_2 requestSetting();
    /**
     * The only float parameter in the interface. A double argument needs an explicit cast, and
     * that cast can lose precision.
     */
    b_2 applyFloatValue(float floatValue, boolean enabled, boolean notify);
    b_2 applyEqValue2(long value, EqBand eqBand, boolean enabled, boolean notify);
    b_2 applyFlagOption(boolean enabled, boolean notify, boolean force);
    b_2 applyColorTone(ColorTone colorTone, boolean enabled, boolean notify);
    q_2 requestColorToneState();
    q_2 requestColorTone();
    q_2 requestEqBandById(EqBand eqBand);
    b_2 applyFeatureFlag(boolean enabled);
    b_2 applyFeatureFlag2(boolean enabled);
    k_2 observeFeature();
    q_2 requestFeature();
    b_2 applyFeatureValue(long value, boolean enabled, boolean notify);
    b_2 applyTouchCurveMode(TouchCurveMode touchCurveMode, boolean enabled, boolean notify);
    k_2 observeFeatureEvents();
}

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

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Every member is abstract and none has a default body, so adding a method here breaks every
 * implementing class until it supplies one. The return type follows the name prefix throughout:
 * request methods return Single, apply methods and performReset return Completable, observe methods return
 * Observable, and only assignPart returns void.
 */
public interface MidiControlSurface {
    Single requestMasterStatus();
    Single requestDeviceInfo();
    /**
     * Many apply methods end in the same boolean run (enabled, notify, force). All three are plain
     * booleans, so the compiler cannot catch swapped arguments; keep this order when adding
     * overloads or calling them.
     */
    Completable applyFlags(boolean enabled, boolean notify, boolean force);
    Observable observeEvents();
    /**
     * MIDIChannel comes from the imported rule library, while applyChannel below takes the
     * settings Channel type. The two are separate types and cannot be passed for each other.
     */
    Single requestForChannel(MIDIChannel channel);
    Single requestSetup();
    Single requestSnapshot();
    Single requestConfig();
    Single requestGuideType(TextAlignment textAlignment);
    Single requestPreferences();
    Completable applyWifiMode(WifiMode wifiMode, boolean enabled, boolean notify);
    Completable applyOpenState(OpenState openState, boolean enabled, boolean notify);
    Single requestLatency();
    Single requestFirmwareVersion();
    Single requestTuning();
    Single requestMetrics();
    Single requestBrightness();
    Single requestLanguage();
    Single requestPedalStatus();
    Single requestTransposeStatus();
    Single requestVoiceList();
    /**
     * Here the boolean comes before the value, unlike most apply methods where the value leads.
     * Check argument order at call sites.
     */
    Completable applySongPart(boolean enabled, SongPart songPart);
    Observable observeSongParts();
    Completable applyMidiNote(MidiNote midiNote, boolean enabled, boolean notify);
    Single requestPlayback();
    /**
     * The value is a signed Java long, and this signature puts no range on it.
     */
    Completable applyTempoValue(long value, boolean enabled, boolean notify);
    Observable observeTempo();
    Observable observeBeat();
    Single requestByValue(long value);
    Single requestRecordingState();
    Single requestForKeyboardPart(KeyboardPart keyboardPart);
    Completable applyFlagPair(boolean enabled, boolean notify);
    Single requestVolumeLevel();
    Single requestKeyboardSettings();
    Single requestMixerState();
    Observable observeMixer();
    Single requestDrums();
    Single requestRegistration();
    Single requestControlChange(ControlChange2 controlChange, TextAlignment textAlignment);
    Completable applyToggle(boolean enabled, boolean notify);
    Completable applyFixMode(VariableFixMode variableFixMode, boolean enabled, boolean notify);
    Observable observeStyle();
    Observable observeSong();
    Single requestSongInfo();
    Observable observeDemo();
    Completable applyLongValue(long value, boolean enabled, boolean notify);
    Single requestDemoState();
    Single requestDeviceState();
    Single requestUtility();
    Completable applyLongForPart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    Completable applyChannelTarget(MIDIChannel midiChannel, SelectionTarget selectionTarget, boolean enabled, boolean notify);
    Completable applyWidthMode(WidthMode widthMode, boolean enabled, boolean notify);
    Completable applyLampTiming(LampTiming lampTiming, boolean enabled, boolean notify);
    /**
     * The level is a double. Nothing in the signature limits its range or rejects NaN.
     */
    Completable applyDoubleValue(double level, boolean enabled, boolean notify);
    Completable applyLongValueFlag(long value, boolean enabled, boolean notify);
    Single requestPowerState();
    Observable observeChannel();
    Completable applyDoubleAlt(double level, boolean enabled, boolean notify);
    Completable applyLongAlt1(long value, boolean enabled, boolean notify);
    Completable applyBoolPair(boolean enabled, boolean notify);
    Completable applyChannel(Channel channel, boolean enabled, boolean notify);
    Completable applyLongAlt2(long value, boolean enabled, boolean notify);
    Completable applyLongAlt3(long value, boolean enabled, boolean notify);
    Completable applyBoolTriple(boolean enabled, boolean notify, boolean force);
    /**
     * The argument order mixes booleans around the part and control change: enabled, part, control
     * change, notify, force.
     */
    Completable applyPartControl(boolean enabled, KeyboardPart keyboardPart, ControlChange2 controlChange, boolean notify, boolean force);
    Completable applyLongAlt4(long value, boolean enabled, boolean notify);
    Single requestSync();
    Observable observeSync();
    Observable observeLatency();
    Observable observeVolume();
    Single requestValueById(long id);
    Completable applyTonePreset(TonePreset tonePreset, boolean enabled, boolean notify);
    Single requestEffects();
    Single requestReverb();
    Observable observeReverb();
    Single requestDelay();
    Single requestChorus();
    Single requestEqualizer();
    Single requestCompressor();
    Observable observeCompressor();
    Completable applyBoolTripleAlt(boolean enabled, boolean notify, boolean force);
    Completable applyEqBand(CenterFrequency centerFrequency, EqBand eqBand, boolean enabled, boolean notify);
    Single requestEqBands();
    Observable observeEqBands();
    Single requestGuideOption(TextAlignment textAlignment);
    Completable applyLongAlt5(long value, boolean enabled, boolean notify);
    Completable applyAutoOff(AutoOffTime autoOffTime, boolean enabled, boolean notify);
    Observable observeAutoOff();
    Observable observeMidi();
    Completable applyMidiInput(MidiInputChannel midiInputChannel, boolean enabled, boolean notify);
    Single requestMidiInput();
    Single requestMidiOutput();
    Observable observeMidiOutput();
    /**
     * This takes only one boolean, with no notify argument, so it cannot share a call helper with
     * the three-argument apply methods.
     */
    Completable applyPunchMode(PunchMode punchMode, boolean enabled);
    Completable applyBoolTripleB(boolean enabled, boolean notify, boolean force);
    Single requestDisplay();
    Observable observeDisplay();
    Single requestScreen();
    Single requestScreenForPart(KeyboardPart keyboardPart);
    Single requestTouch();
    Observable observeTouch();
    Single requestPitch();
    /**
     * Takes no arguments, so every reset decision is left to the implementation.
     */
    Completable performReset();
    Single requestResetState();
    Completable applyResetOption(boolean enabled, boolean notify, boolean force);
    Single requestPanel();
    Completable applyPanelOption(boolean enabled, boolean notify, boolean force);
    Single requestPanelState();
    Observable observePanel();
    Single requestTranspose();
    Completable applyTransposeValue(long value, boolean enabled, boolean notify);
    Completable applyTransposeOption(boolean enabled, boolean notify, boolean force);
    Completable applyTransposeOption2(boolean enabled, boolean notify, boolean force);
    Observable observeTranspose();
    Completable applyTransportState(TransportState transportState, boolean enabled);
    Completable applyTransposeOption3(boolean enabled, boolean notify, boolean force);
    Observable observeRhythm();
    Observable observeRhythmState();
    Single requestRhythm();
    Single requestRhythmStatus();
    /**
     * This is the only member that returns void, so callers get no result object back to track
     * completion.
     */
    void assignPart(CharsetType charsetType);
    Single requestAssignment();
    Completable applyNoteDivision(NoteDivision noteDivision, boolean enabled, boolean notify);
    Observable observeMetronome();
    Single requestMetronomeForPart(KeyboardPart keyboardPart);
    Completable applyMetronomeValue(long value, boolean enabled, boolean notify);
    Single requestMetronomeStatus();
    Single requestClick();
    Single requestClickState();
    Completable applyClickValue(long value, boolean enabled, boolean notify);
    Observable observeClick();
    Single requestClickById(long id);
    Observable observeClickEvents();
    Completable applyClickAlt(long value, boolean enabled, boolean notify);
    Single requestClickOptions();
    Completable applyClickAlt2(long value, boolean enabled, boolean notify);
    Observable observeClickOptions();
    Completable applyPartFlag(boolean enabled, KeyboardPart keyboardPart, boolean notify, boolean force);
    /**
     * Map is a raw type here. The compiler checks neither key nor value types, and any unchecked
     * assumption inside the implementation fails only at run time.
     */
    Completable applyMapValue(Map map, long value, boolean enabled, boolean notify);
    Completable applyFlag(boolean enabled);
    Completable applyMidiNoteAlt(MidiNote midiNote, boolean enabled, boolean notify);
    Observable observeMidiNote();
    Completable applyFlagTriple(boolean enabled, boolean notify, boolean force);
    Completable applyVelocityMode(VelocityMode velocityMode, boolean enabled, boolean notify);
    Single requestVelocity();
    Single requestControlChangeOption(ControlChange2 controlChange);
    Single requestVelocityState();
    Single requestVelocityInfo();
    Completable applyVelocityValue(long value, boolean enabled, boolean notify);
    Single requestVelocityForPart(KeyboardPart keyboardPart);
    Observable observeVelocity();
    Observable observeSettings();
    Observable observeSettingsState();
    Completable applyBellVoice(BellVoice bellVoice, boolean enabled);
    Single requestBell();
    Observable observeBell();
    /**
     * The boolean comes first and the long second, the reverse of the other value setters.
     */
    Completable applyBellValue(boolean enabled, long value);
    Single requestBellControl(ControlChange2 controlChange, TextAlignment textAlignment);
    Single requestMidiThru();
    Observable observeMidiThru();
    Single requestEqBand(EqBand eqBand);
    Completable applyMidiThruFlag(boolean enabled, boolean notify);
    Single requestMidiThruState();
    Completable applyMidiThruValue(long value, boolean enabled, boolean notify);
    Single requestMidiThruInfo();
    Completable applyMidiThruOption(boolean enabled, boolean notify, boolean force);
    Completable applyMidiThruById(long id);
    Completable applyRepeatRange(ABRepeatRange aBRepeatRange, boolean enabled, boolean notify);
    Single requestRepeat();
    Single requestRepeatState();
    Single requestRepeatById(long id);
    Observable observeRepeat();
    Completable applyRepeatOption(boolean enabled, boolean notify, boolean force);
    Single requestRepeatInfo();
    Completable applyRepeatFlag(boolean enabled, boolean notify);
    Completable applyRepeatControl(long value, ControlChange2 controlChange, boolean enabled, boolean notify);
    Single requestRepeatMode();
    Single requestRepeatForPart(KeyboardPart keyboardPart);
    Observable observeRepeatMode();
    Observable observeFinger();
    Single requestFinger();
    Completable applyFingerFlag(boolean enabled);
    Completable applyFingerPair(boolean enabled, boolean notify);
    Completable applyFingerSingle(boolean enabled);
    Single requestFingerState();
    Single requestFingerInfo();
    Completable applyNamedFlag(String name, boolean enabled);
    Completable applyFingerValue(long value, boolean enabled, boolean notify);
    Single requestFingerMode();
    Completable applyFingerValue2(long value, boolean enabled, boolean notify);
    Single requestFingerOptions();
    Single requestFingerById(long id);
    Completable applyFingerOption(boolean enabled, boolean notify, boolean force);
    Completable applyEnabled(boolean enabled);
    Single requestSwitch();
    Single requestSwitchState();
    Completable applySwitchValue(long value, boolean enabled, boolean notify);
    Completable applySwitchControl(ControlChange2 controlChange, TextAlignment textAlignment, boolean enabled, boolean notify);
    Single requestSwitchPart(SongPart songPart);
    Observable observeSwitch();
    Completable applySwitchFlag(boolean enabled);
    Observable observeBeatUpdates();
    Completable applyBeatValue(long value, boolean enabled, boolean notify);
    Completable applyTransaction(Hardness hardness, boolean enabled, boolean notify);
    Completable applyTransactionAlt(Hardness hardness, boolean enabled, boolean notify);
    Observable observeTransactions();
    Single requestTransactionForPart(KeyboardPart keyboardPart);
    Completable applyTransactionFlag(boolean enabled, boolean notify);
    Completable applyPosition(MusicalPosition musicalPosition, boolean enabled, boolean notify);
    Single requestCount();
    Completable applyCountFlag(boolean enabled, boolean notify);
    Observable observeCount();
    Single requestCountState();
    Single requestCountInfo();
    Single requestCountOptions();
    Single requestCountSettings();
    Single requestCountValues();
    Observable observeDevice();
    Single requestDeviceStatus();
    Completable applyDeviceValue(long value, boolean enabled, boolean notify);
    Completable applyDeviceValue2(long value, boolean enabled, boolean notify);
    Completable applyDeviceOption(boolean enabled, boolean notify, boolean force);
    Completable applyRecordStart(RecordStartMode recordStartMode, boolean enabled);
    Observable observeDeviceEvents();
    Completable applyDeviceFlag(boolean enabled, boolean notify);
    Completable applyEnabledOption(boolean enabled, boolean notify, boolean force);
    Completable applyEnabledValue(long value, boolean enabled, boolean notify);
    Single requestGuideStatus(TextAlignment textAlignment);
    Single requestKeyboardStatus(KeyboardPart keyboardPart);
    Single requestEnabledState();
    Completable applyBarCount(BarCount barCount, boolean enabled, boolean notify);
    Single requestEqBandStatus(EqBand eqBand);
    Single requestEqState();
    Observable observeFlags();
    Single requestFlags();
    Single requestFlagState();
    Observable observeFlagEvents();
    Single requestFlagInfo();
    Completable applyFlagValue(long value, boolean enabled, boolean notify);
    Completable applyFlagForPart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    /**
     * The signature does not enforce that from is at most to, and both are signed longs.
     */
    Completable applyFlagRange(long from, long to, boolean enabled);
    Completable applyLockMode(LockMode lockMode, boolean enabled, boolean notify);
    Observable observeLock();
    Observable observeLockEvents();
    /**
     * The boolean comes before the section here, with notify after it.
     */
    Completable applySongSection(boolean enabled, SongSection songSection, boolean notify);
    Completable applyLockName(String name, boolean enabled);
    Observable observeLockState();
    Completable applyLockDouble(double level, boolean enabled, boolean notify);
    Completable applyLockValue(long value, boolean enabled, boolean notify);
    Observable observeHelp();
    Completable applyHelpValue(long value, boolean enabled, boolean notify);
    Completable applyHelpMap(Map map, long value, boolean enabled, boolean notify);
    Single requestHelp();
    Single requestHelpState();
    /**
     * Direction here resolves to app.settings7.Direction, not the enum in this package, because a
     * single-type import shadows same-package types. Removing that import silently switches this
     * parameter to app.dialog.Direction.
     */
    Completable applyDirection(Direction direction, TextAlignment textAlignment, boolean enabled, boolean notify);
    Single requestHelpInfo();
    Completable applyTemperament(Temperament temperament, boolean enabled, boolean notify);
    Observable observeInput();
    Observable observeInputState();
    Observable observeInputEvents();
    Observable observeInputValues();
    Single requestInputInfo();
    Completable applyInputById(long id);
    Single requestInputStatus();
    Observable observeInputFlags();
    Single requestForMidiChannel(MIDIChannel midiChannel);
    Observable observeOutput();
    Single requestOutputForPart(KeyboardPart keyboardPart);
    Single requestOutputState();
    Single requestOutputInfo();
    Completable applyProtoDecoder(ProtoDecoder protoDecoder, boolean enabled, boolean notify);
    Completable applySwitchMode(SwitchMode switchMode, boolean enabled, boolean notify);
    Completable applyKeyFollow(KeyFollowMode keyFollowMode, boolean enabled, boolean notify);
    Single requestKey();
    Single requestKeyState();
    Single requestKeyInfo();
    Observable observeKey();
    Completable applyKeyOption(boolean enabled, boolean notify, boolean force);
    Completable applyAudioEffect(AudioEffectType audioEffectType, boolean enabled, boolean notify);
    Completable applyKeyDouble(double level, boolean enabled, boolean notify);
    Single requestKeyControl(ControlChange2 controlChange);
    Completable  applyLatch(boolean enabled);
    Observable observeLatch();
    Observable observeLatchEvents();
    Completable applyLatchPair(boolean enabled, boolean notify);
    Completable applyLatchPart(KeyboardPart keyboardPart);
    Completable applyLatchPair2(boolean enabled, boolean notify);
    Completable applyLatchPair3(boolean enabled, boolean notify);
    Completable applyLatchTriple(boolean enabled, boolean notify, boolean force);
    Completable applySensitivity(Sensitivity sensitivity, boolean enabled, boolean notify);
    Single requestSensitivity();
    Completable applySensitivityFlag(boolean enabled, boolean notify);
    Completable applySensitivityPart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    Completable applyPlayState(PlayState playState, boolean enabled);
    Completable applyPlayOption(boolean enabled, boolean notify, boolean force);
    /**
     * Direction2 is a separate settings type and is not interchangeable with either Direction
     * enum.
     */
    Completable applyDirection2(Direction2 direction2, TextAlignment textAlignment, boolean enabled, boolean notify);
    Completable applyVelocityCurve(VelocityCurve velocityCurve, boolean enabled, boolean notify);
    Single requestNumber();
    Observable observeNumber();
    Single requestNumberState();
    Single requestNumberInfo();
    Completable applyNumberName(String name, boolean enabled, boolean notify);
    Single requestNumberOptions();
    Completable applyNumberControl(long value, ControlChange2 controlChange, boolean enabled, boolean notify);
    Observable observeNumberEvents();
    Completable applyOffValue(long value, boolean enabled, boolean notify);
    Completable applyOffControl(long value, ControlChange2 controlChange, TextAlignment textAlignment, boolean enabled, boolean notify);
    Single requestOff();
    Single requestOffState();
    Completable applyOffControl2(long value, ControlChange2 controlChange, TextAlignment textAlignment, boolean enabled, boolean notify);
    Completable applyNoteName(NoteName2 noteName2, boolean enabled, boolean notify);
    Single requestNoteForPart(KeyboardPart keyboardPart);
    Single requestNoteState();
    Completable applyPowerOption(boolean enabled, boolean notify, boolean force);
    Single requestPowerForPart(KeyboardPart keyboardPart, ControlChange2 controlChange);
    Completable applyPowerPart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    Completable applyPowerFlag(boolean enabled);
    Single requestPowerInfo();
    Single requestPowerStatus();
    Observable observePower();
    Single requestPowerValues();
    Completable applyPowerName(String name, boolean enabled, boolean notify);
    Observable observeQueue();
    Completable applyQueueFlag(boolean enabled);
    Single requestQueue();
    Completable applyQueueValue(long value, boolean enabled, boolean notify);
    Completable applyChannelMapper(WifiSecurity wifiSecurity, boolean enabled, boolean notify);
    Single requestQueueState();
    Observable observeQueueEvents();
    Observable observeRecord();
    Completable applyRecordOption(boolean enabled, boolean notify, boolean force);
    Observable observeRecordState();
    Single requestRecord();
    Completable applyScreenState(ScreenState screenState, boolean enabled, boolean notify);
    Completable applyTransportState2(TransportState2 transportState2, boolean enabled);
    Completable applyRecordFlag(boolean enabled);
    Single requestRecordInfo();
    Completable applyLetterCase(LetterCase letterCase, boolean enabled, boolean notify);
    Completable applyLetterValue(long value, boolean enabled, boolean notify);
    Completable applyLetterValue2(long value, boolean enabled, boolean notify);
    Completable applyLetterValue3(long value, boolean enabled, boolean notify);
    Single requestLetter();
    Single requestLetterState();
    Completable applyLetterOption(boolean enabled, boolean notify, boolean force);
    Completable applyLetterShort(long value, boolean enabled);
    Completable applyTrigger(boolean enabled);
    Completable applySign(Sign sign, boolean enabled, boolean notify);
    Observable observeSign();
    Observable observeSignEvents();
    Completable applySignFlag(boolean enabled, boolean notify);
    Single requestSign();
    Completable applyTuningMode(TuningMode tuningMode, boolean enabled, boolean notify);
    Single requestTuning2();
    Completable applyNamedPart(String name, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    Single requestNamed();
    Observable observeNamed();
    Completable applyNamedToggle(boolean enabled);
    Completable applyMidiInputAlt(MidiInputChannel midiInputChannel, boolean enabled, boolean notify);
    Completable applyEqValue(long value, EqBand eqBand, boolean enabled, boolean notify);
    Single requestEq();
    Completable applyNamedOption(String name, boolean enabled, boolean notify);
    Observable observeVoice();
    Completable applyVoicePart(long value, KeyboardPart keyboardPart, boolean enabled, boolean notify);
    Observable observeVoiceEvents();
    Single requestVoiceForPart(KeyboardPart keyboardPart);
    Completable applyVoiceValue(long value, boolean enabled, boolean notify);
    Single requestVoiceState();
    Completable applyVoiceFlag(boolean enabled);
    Completable applyFingerMode(FingerMode fingerMode, boolean enabled, boolean notify);
    /**
     * This has the same raw-Map shape as applyMapValue and applyHelpMap; the element types are
     * unchecked there too.
     */
    Completable applyMapValue2(Map map, long value, boolean enabled, boolean notify);
    Completable applyParameterValue(long value, boolean enabled);
    Completable applyParameterValue2(long value, boolean enabled, boolean notify);
    Single requestParameter();
    Completable applyBeatValueFlag(BeatValue beatValue, boolean enabled);
    Single requestParameterState();
    Completable applyParameterOption(boolean enabled, boolean notify, boolean force);
    Completable applyParameterValue3(long value, boolean enabled, boolean notify);
    Observable observeStatus();
    Observable observeStatus2();
    Completable applyMapValue3(Map map, long value, boolean enabled, boolean notify);
    Single requestStatus();
    Completable applyStatusValue(long value, boolean enabled, boolean notify);
    Single requestStatusState();
    Single requestStatusInfo();
    Single requestStatusOptions();
    Observable observeSetting();
    Single requestSetting();
    /**
     * The only float parameter in the interface. A double argument needs an explicit cast, and
     * that cast can lose precision.
     */
    Completable applyFloatValue(float floatValue, boolean enabled, boolean notify);
    Completable applyEqValue2(long value, EqBand eqBand, boolean enabled, boolean notify);
    Completable applyFlagOption(boolean enabled, boolean notify, boolean force);
    Completable applyColorTone(ColorTone colorTone, boolean enabled, boolean notify);
    Single requestColorToneState();
    Single requestColorTone();
    Single requestEqBandById(EqBand eqBand);
    Completable applyFeatureFlag(boolean enabled);
    Completable applyFeatureFlag2(boolean enabled);
    Observable observeFeature();
    Single requestFeature();
    Completable applyFeatureValue(long value, boolean enabled, boolean notify);
    Completable applyTouchCurveMode(TouchCurveMode touchCurveMode, boolean enabled, boolean notify);
    Observable observeFeatureEvents();
}

/*
 * Declares the realmGet$ and realmSet$ accessor pairs for one stored record of style settings.
 * Every getter has a setter that takes the same type. Most values are ints. Booleans cover the
 * intro, ending, sync-start and detection-area-sound switches and the per-part switches. Strings
 * hold only the id and the section selection. Per-part settings repeat over the same eight parts
 * in the same order: Rhythm1, Rhythm2, Bass, Chord1, Chord2, Phrase1, Phrase2, Pad.
 */
package io.realm;

public interface CNPStyleParamModelRealmProxyInterface {
  /**
   * The id is typed as a String, unlike the int id in CNPVHarmonyModelRealmProxyInterface, so the
   * two records' ids cannot be handled as one type.
   */
  public String realmGet$id();
  public void realmSet$id(String value);

  /**
   * Intro and ending are stored as two separate booleans, so each can be switched without touching
   * the other, and both can be on at once.
   */
  public boolean realmGet$introOnOff();

  public void realmSet$introOnOff(boolean value);

  public boolean realmGet$endingOnOff();

  public void realmSet$endingOnOff(boolean value);

  // true : STYLE SYNC START On/FALSE Off
  public boolean realmGet$styleSyncStartOnOff();

  public void realmSet$styleSyncStartOnOff(boolean value);

  // true : CHORD DETECT AREA SOUND　On
  public boolean realmGet$chordDetectionAreaSoundOnOff();

  public void realmSet$chordDetectionAreaSoundOnOff(boolean value);

  ///////////////////////////////////////////////////////////
  // CHORD
  ///////////////////////////////////////////////////////////
  public int realmGet$fingeringType();

  public void realmSet$fingeringType(int value);

  /**
   * Fingering type and detection area are declared as plain ints rather than an enum type, so
   * nothing in the type limits which numbers a caller may pass.
   */
  public int realmGet$chordDetectArea();

  public void realmSet$chordDetectArea(int value);

  ///////////////////////////////////////////////////////////
  // パラメータ
  ///////////////////////////////////////////////////////////
  public int realmGet$volumeStyAll();

  public void realmSet$volumeStyAll(int value); // Style全ボリューム

  /**
   * The per-part volume accessors below use the same eight-part order that pan, reverb, voice
   * number and on/off repeat later. A new part therefore needs a getter and setter in each of
   * those blocks.
   */
  public int realmGet$volumeStyRhythm1(); // Style:Rhythm1ボリューム

  public void realmSet$volumeStyRhythm1(int value);

  public int realmGet$volumeStyRhythm2(); // Style:Rhythm2ボリューム

  public void realmSet$volumeStyRhythm2(int value);

  public int realmGet$volumeStyBass(); // Style:Bassボリューム

  public void realmSet$volumeStyBass(int value);

  public int realmGet$volumeStyChord1(); // Style:Chord1ボリューム

  public void realmSet$volumeStyChord1(int value);

  public int realmGet$volumeStyChord2(); // Style:Chord2ボリューム

  public void realmSet$volumeStyChord2(int value);

  public int realmGet$volumeStyPhrase1(); // Style:Phrase1ボリューム

  public void realmSet$volumeStyPhrase1(int value);

  public int realmGet$volumeStyPhrase2(); // Style:Phrase2ボリューム

  public void realmSet$volumeStyPhrase2(int value);

  public int realmGet$volumeStyPad(); // Style:Padボリューム

  public void realmSet$volumeStyPad(int value);

  /**
   * The pan block mirrors the volume block: an All value first, then the eight parts, all as int
   * getters and setters.
   */
  public int realmGet$panStyAll();

  public void realmSet$panStyAll(int value); // Style全パン?

  public int realmGet$panStyRhythm1(); // Style:Rhythm1パン

  public void realmSet$panStyRhythm1(int value);

  public int realmGet$panStyRhythm2(); // Style:Rhythm2パン

  public void realmSet$panStyRhythm2(int value);

  public int realmGet$panStyBass(); // Style:Bassパン

  public void realmSet$panStyBass(int value);

  public int realmGet$panStyChord1(); // Style:Chord1パン

  public void realmSet$panStyChord1(int value);

  public int realmGet$panStyChord2(); // Style:Chord2パン

  public void realmSet$panStyChord2(int value);

  public int realmGet$panStyPhrase1(); // Style:Phrase1パン

  public void realmSet$panStyPhrase1(int value);

  public int realmGet$panStyPhrase2(); // Style:Phrase2パン

  public void realmSet$panStyPhrase2(int value);

  public int realmGet$panStyPad(); // Style:Padパン

  public void realmSet$panStyPad(int value);

  /**
   * Reverb depth follows the same layout as volume and pan, with an All value ahead of the eight
   * parts.
   */
  public int realmGet$revDepthStyAll();

  public void realmSet$revDepthStyAll(int value); // Style全リバーブ

  public int realmGet$revDepthStyRhythm1(); // Style:Rhythm1リバーブ

  public void realmSet$revDepthStyRhythm1(int value);

  public int realmGet$revDepthStyRhythm2(); // Style:Rhythm2リバーブ

  public void realmSet$revDepthStyRhythm2(int value);

  public int realmGet$revDepthStyBass(); // Style:Bassリバーブ

  public void realmSet$revDepthStyBass(int value);

  public int realmGet$revDepthStyChord1(); // Style:Chord1リバーブ

  public void realmSet$revDepthStyChord1(int value);

  public int realmGet$revDepthStyChord2(); // Style:Chord2リバーブ

  public void realmSet$revDepthStyChord2(int value);

  public int realmGet$revDepthStyPhrase1(); // Style:Phrase1リバーブ

  public void realmSet$revDepthStyPhrase1(int value);

  public int realmGet$revDepthStyPhrase2(); // Style:Phrase2リバーブ

  public void realmSet$revDepthStyPhrase2(int value);

  public int realmGet$revDepthStyPad(); // Style:Padリバーブ

  public void realmSet$revDepthStyPad(int value);

  /**
   * From tempo down to the voice numbers, each setting is a single int for the whole style, with
   * no per-part split.
   */
  public int realmGet$styleTempo();

  public void realmSet$styleTempo(int value); // STYLE TEMPO用

  /**
   * secChangeExecuting and dynamicsCntExecuting are ints rather than booleans, so their type does
   * not limit them to two states.
   */
  public int realmGet$secChangeExecuting();

  public void realmSet$secChangeExecuting(int value); // SEC.CHANGE EXECUTING用

  public int realmGet$dynamicsCntExecuting();

  public void realmSet$dynamicsCntExecuting(int value); // DYNAMICS CNT EXECUTING用

  /**
   * Voice numbers exist only per part. Unlike volume, pan and reverb, this block has no All
   * accessor.
   */
  public int realmGet$voiceNumStyRhythm1(); // Style:Rhythm1 Voice Number

  public void realmSet$voiceNumStyRhythm1(int value);

  public int realmGet$voiceNumStyRhythm2(); // Style:Rhythm2 Voice Number

  public void realmSet$voiceNumStyRhythm2(int value);

  public int realmGet$voiceNumStyBass(); // Style:Bass Voice Number

  public void realmSet$voiceNumStyBass(int value);

  public int realmGet$voiceNumStyChord1(); // Style:Chord1 Voice Number

  public void realmSet$voiceNumStyChord1(int value);

  public int realmGet$voiceNumStyChord2(); // Style:Chord2 Voice Number

  public void realmSet$voiceNumStyChord2(int value);

  public int realmGet$voiceNumStyPhrase1(); // Style:Phrase1 Voice Number

  public void realmSet$voiceNumStyPhrase1(int value);

  public int realmGet$voiceNumStyPhrase2(); // Style:Phrase2 Voice Number

  public void realmSet$voiceNumStyPhrase2(int value);

  public int realmGet$voiceNumStyPad(); // Style:Pad Voice Number

  public void realmSet$voiceNumStyPad(int value);

  public int realmGet$styleSelect();

  public void realmSet$styleSelect(int value);
  public int realmGet$splitpointStyle();

  public void realmSet$splitpointStyle(int value); // SPLIT POINT STYLE用

  public int realmGet$secChangeSensitivity();

  public void realmSet$secChangeSensitivity(int value); // SEC.CHANGE SENSITIVITY用

  /**
   * Current and reserve section status are kept as two separate ints, so one can be written
   * without changing the other.
   */
  public int realmGet$sectionStatusCurrent();

  public void realmSet$sectionStatusCurrent(int value); // SECTION STATUS CURRENT用

  public int realmGet$sectionStatusReserve();

  public void realmSet$sectionStatusReserve(int value); // SECTION STATUS RESERVE用

  public int realmGet$styleTempoReset();

  public void realmSet$styleTempoReset(int value);

  public int realmGet$secChangeTiming();

  public void realmSet$secChangeTiming(int value);

  /**
   * Apart from id, styleSectionSelect is the only String setting. It is therefore the only setting
   * that can carry null, since the int and boolean accessors are primitive.
   */
  public String realmGet$styleSectionSelect();

  public void realmSet$styleSectionSelect(String value);

  /**
   * The per-part on/off switches are booleans in the same eight-part order as the other per-part
   * blocks, and they have no All switch.
   */
  public boolean realmGet$partOnOffStyRhythm1();

  public void realmSet$partOnOffStyRhythm1(boolean value);

  public boolean realmGet$partOnOffStyRhythm2();

  public void realmSet$partOnOffStyRhythm2(boolean value);

  public boolean realmGet$partOnOffStyBass();

  public void realmSet$partOnOffStyBass(boolean value);

  public boolean realmGet$partOnOffStyChord1();

  public void realmSet$partOnOffStyChord1(boolean value);

  public boolean realmGet$partOnOffStyChord2();

  public void realmSet$partOnOffStyChord2(boolean value);

  public boolean realmGet$partOnOffStyPhrase1();

  public void realmSet$partOnOffStyPhrase1(boolean value);

  public boolean realmGet$partOnOffStyPhrase2();

  public void realmSet$partOnOffStyPhrase2(boolean value);

  public boolean realmGet$partOnOffStyPad();

  public void realmSet$partOnOffStyPad(boolean value);

  /**
   * dynamicsCntOnOff is declared as an int, unlike the boolean OnOff accessors around it, so
   * callers pass and receive a number rather than true or false.
   */
  public int realmGet$dynamicsCntOnOff();

  public void realmSet$dynamicsCntOnOff(int value); // DYNAMICS CNT ON/OFF用

  /**
   * autoSectionChange, relTempoStyle and styleControl are further whole-style ints, each paired
   * with a setter in the same way as above.
   */
  public int realmGet$autoSectionChange();

  public void realmSet$autoSectionChange(int value);

  public int realmGet$relTempoStyle();

  public void realmSet$relTempoStyle(int value);

  public int realmGet$styleControl();

  public void realmSet$styleControl(int value);

}

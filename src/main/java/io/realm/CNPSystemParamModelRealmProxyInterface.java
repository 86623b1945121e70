/*
 * Declares the accessor contract for one persisted record of system settings: every stored field
 * gets a realmGet$ getter and a realmSet$ setter of the same type, 156 pairs in all. In Realm
 * Java, such an interface is implemented by the model class and by its generated proxy. Reads and
 * writes can then go either to plain fields or to the database row behind a managed object. The
 * interface sets no call order between pairs. Realm still requires that setters on a managed
 * object run inside a write transaction.
 */
package io.realm;

/**
 * Accessor names follow Realm's realmGet$ and realmSet$ pattern around the exact field name, case
 * included, so renaming a stored field means renaming both of its methods together.
 */
public interface CNPSystemParamModelRealmProxyInterface {
    /**
     * Getters for int, boolean and double fields return primitives, so those fields cannot report
     * an absent value; only the String accessors have a type that can carry null.
     */
    public int realmGet$autoPowerOff();
    public void realmSet$autoPowerOff(int value);
    /**
     * The metro group mixes types: metroControl is a boolean, metroSound and metroVolume are ints,
     * and metroTimeSig is a String rather than a number.
     */
    public boolean realmGet$metroControl();
    public void realmSet$metroControl(boolean value);
    public int realmGet$metroSound();
    public void realmSet$metroSound(int value);
    public String realmGet$metroTimeSig();
    public void realmSet$metroTimeSig(String value);
    public int realmGet$metroVolume();
    public void realmSet$metroVolume(int value);
    public boolean realmGet$realTimeTransmit();
    public void realmSet$realTimeTransmit(boolean value);
    public int realmGet$systemTempo();
    public void realmSet$systemTempo(int value);
    public int realmGet$speakerMode();
    public void realmSet$speakerMode(int value);
    public int realmGet$instRegion();
    public void realmSet$instRegion(int value);
    public int realmGet$instrumentLanguage();
    public void realmSet$instrumentLanguage(int value);
    /**
     * mastereqTypeID is a String, while vocalHarmonyTypeID and micPresetTypeID further down are
     * ints, so type identifiers do not share one representation across this record.
     */
    public String realmGet$mastereqTypeID();
    public void realmSet$mastereqTypeID(String value);
    public boolean realmGet$wallEQOnOff();
    public void realmSet$wallEQOnOff(boolean value);
    /**
     * intAcoustControl has a boolean switch and a separate int depth; the depth is kept
     * independently of the switch, so it can be read or set while the switch is off.
     */
    public boolean realmGet$intAcoustControlOnOff();
    public void realmSet$intAcoustControlOnOff(boolean value);
    public int realmGet$intAcoustControlDepth();
    public void realmSet$intAcoustControlDepth(int value);
    /**
     * Every micComp, micNGate and miceq accessor ends in Vocal; the boolean switches are separate
     * from their int thresholds, ratio and output.
     */
    public boolean realmGet$micCompOnOffVocal();
    public void realmSet$micCompOnOffVocal(boolean value);
    public int realmGet$micCompOutVocal();
    public void realmSet$micCompOutVocal(int value);
    public int realmGet$micCompRatioVocal();
    public void realmSet$micCompRatioVocal(int value);
    public boolean realmGet$micNoiseGateVocal();
    public void realmSet$micNoiseGateVocal(boolean value);
    public int realmGet$micCompThresVocal();
    public void realmSet$micCompThresVocal(int value);
    public int realmGet$micNGateThresVocal();
    public void realmSet$micNGateThresVocal(int value);
    /**
     * The miceq settings come as High, Low and Mid bands, each with an int Freq and an int Gain,
     * six pairs in all.
     */
    public int realmGet$miceqHighFreqVocal();
    public void realmSet$miceqHighFreqVocal(int value);
    public int realmGet$miceqHighGainVocal();
    public void realmSet$miceqHighGainVocal(int value);
    public int realmGet$miceqLowFreqVocal();
    public void realmSet$miceqLowFreqVocal(int value);
    public int realmGet$miceqLowGainVocal();
    public void realmSet$miceqLowGainVocal(int value);
    public int realmGet$miceqMidFreqVocal();
    public void realmSet$miceqMidFreqVocal(int value);
    public int realmGet$miceqMidGainVocal();
    public void realmSet$miceqMidGainVocal(int value);
    /**
     * Vocal harmony keeps a boolean switch, an int type ID and two int levels, Lead and Harm, next
     * to a separate vocalEffectOnOff flag.
     */
    public boolean realmGet$vocalEffectOnOff();
    public void realmSet$vocalEffectOnOff(boolean value);
    public int realmGet$vocalHarmonyLeadLevel();
    public void realmSet$vocalHarmonyLeadLevel(int value);
    public boolean realmGet$vocalHarmonyOnOff();
    public void realmSet$vocalHarmonyOnOff(boolean value);
    public int realmGet$vocalHarmonyHarmLevel();
    public void realmSet$vocalHarmonyHarmLevel(int value);
    public int realmGet$vocalHarmonyTypeID();
    public void realmSet$vocalHarmonyTypeID(int value);
    public boolean realmGet$binauralOnOff();
    public void realmSet$binauralOnOff(boolean value);
    public int realmGet$trsVolume();
    public void realmSet$trsVolume(int value);
    public int realmGet$masterTranspose();
    public void realmSet$masterTranspose(int value);
    /**
     * masterTune is the only double in the whole record; every other numeric field, including
     * masterTranspose and keyboardTranspose, is an int.
     */
    public double realmGet$masterTune();
    public void realmSet$masterTune(double value);
    public int realmGet$scaleTuneType();
    public void realmSet$scaleTuneType(int value);
    public int realmGet$scaleTuneBass();
    public void realmSet$scaleTuneBass(int value);
    public int realmGet$keyboardTranspose();
    public void realmSet$keyboardTranspose(int value);
    public int realmGet$keyTouchCurve();
    public void realmSet$keyTouchCurve(int value);
    public int realmGet$keyFixedVelocity();
    public void realmSet$keyFixedVelocity(int value);
    /**
     * The version values are three independent Strings rather than one combined value, so each
     * must be set on its own.
     */
    public String realmGet$instVersionSWX03();
    public void realmSet$instVersionSWX03(String value);
    public String realmGet$instVersionData();
    public void realmSet$instVersionData(String value);
    public String realmGet$instVersion();
    public void realmSet$instVersion(String value);
    /**
     * Rhythm flags are spread over the record: Ending, StartStop, Bass and Rec sit here, while the
     * sync-start flags and rhythmIntroOnOff are declared near the end.
     */
    public boolean realmGet$rhythmEndingOnOff();
    public void realmSet$rhythmEndingOnOff(boolean value);
    public int realmGet$rhythmType();
    public void realmSet$rhythmType(int value);
    public boolean realmGet$rhythmStartStop();
    public void realmSet$rhythmStartStop(boolean value);
    public boolean realmGet$rhythmBassOnOff();
    public void realmSet$rhythmBassOnOff(boolean value);
    /**
     * RhythmRecOnOff is the only field whose name starts with a capital letter, so its accessors
     * must be called with that exact spelling.
     */
    public boolean realmGet$RhythmRecOnOff();
    public void realmSet$RhythmRecOnOff(boolean value);
    /**
     * Pitch and glide values are laid out by position: upDownPitch, upDownGlide, onSpeedGlide and
     * offSpeedGlide each have Left, Right and Center ints here, and their Aux ints are declared
     * near the end.
     */
    public int realmGet$upDownPitchLeft();
    public void realmSet$upDownPitchLeft(int value);
    public int realmGet$upDownPitchRight();
    public void realmSet$upDownPitchRight(int value);
    public int realmGet$upDownPitchCenter();
    public void realmSet$upDownPitchCenter(int value);
    public int realmGet$upDownGlideLeft();
    public void realmSet$upDownGlideLeft(int value);
    public int realmGet$upDownGlideRight();
    public void realmSet$upDownGlideRight(int value);
    public int realmGet$upDownGlideCenter();
    public void realmSet$upDownGlideCenter(int value);
    public int realmGet$onSpeedGlideLeft();
    public void realmSet$onSpeedGlideLeft(int value);
    public int realmGet$onSpeedGlideRight();
    public void realmSet$onSpeedGlideRight(int value);
    public int realmGet$onSpeedGlideCenter();
    public void realmSet$onSpeedGlideCenter(int value);
    public int realmGet$offSpeedGlideLeft();
    public void realmSet$offSpeedGlideLeft(int value);
    public int realmGet$offSpeedGlideRight();
    public void realmSet$offSpeedGlideRight(int value);
    public int realmGet$offSpeedGlideCenter();
    public void realmSet$offSpeedGlideCenter(int value);
    /**
     * brilliance has a main int and three User ints, Mid, High and Low, stored as separate fields
     * with no grouping object.
     */
    public int realmGet$brilliance();
    public void realmSet$brilliance(int value);
    public int realmGet$brillianceUserMid();
    public void realmSet$brillianceUserMid(int value);
    public int realmGet$brillianceUserHigh();
    public void realmSet$brillianceUserHigh(int value);
    public int realmGet$brillianceUserLow();
    public void realmSet$brillianceUserLow(int value);
    /**
     * The Mic accessors group pan, volume and reverb depth as ints with two boolean flags,
     * partOnOffMic and partFilterVolMic.
     */
    public int realmGet$panMic();
    public void realmSet$panMic(int value);
    public int realmGet$volumeMic();
    public void realmSet$volumeMic(int value);
    public boolean realmGet$partOnOffMic();
    public void realmSet$partOnOffMic(boolean value);
    /**
     * All 51 partFilter accessors are booleans. Sixteen controls, such as Sus, Vol, Mod and Porta,
     * each have Main, Layer and Left variants, and Vol also has Mic, Style and Song variants.
     */
    public boolean realmGet$partFilterVolMic();
    public void realmSet$partFilterVolMic(boolean value);
    public int realmGet$revDepthMic();
    public void realmSet$revDepthMic(int value);
    /**
     * From here to partFilterVolSong, Sus and Soste have only Main, Layer and Left flags, while
     * Vol also gains Style and Song variants.
     */
    public boolean realmGet$partFilterVolStyle();
    public void realmSet$partFilterVolStyle(boolean value);
    public boolean realmGet$partFilterSusMain();
    public void realmSet$partFilterSusMain(boolean value);
    public boolean realmGet$partFilterSosteMain();
    public void realmSet$partFilterSosteMain(boolean value);
    public boolean realmGet$partFilterVolMain();
    public void realmSet$partFilterVolMain(boolean value);
    public boolean realmGet$partFilterSusLayer();
    public void realmSet$partFilterSusLayer(boolean value);
    public boolean realmGet$partFilterSosteLayer();
    public void realmSet$partFilterSosteLayer(boolean value);
    public boolean realmGet$partFilterVolLayer();
    public void realmSet$partFilterVolLayer(boolean value);
    public boolean realmGet$partFilterSusLeft();
    public void realmSet$partFilterSusLeft(boolean value);
    public boolean realmGet$partFilterSosteLeft();
    public void realmSet$partFilterSosteLeft(boolean value);
    public boolean realmGet$partFilterVolLeft();
    public void realmSet$partFilterVolLeft(boolean value);
    public boolean realmGet$partFilterVolSong();
    public void realmSet$partFilterVolSong(boolean value);
    /**
     * Vibe and the four Mod variants (Alt, Minus, MinusAlt and plain) are declared per part, Main
     * first, then Layer, then Left.
     */
    public boolean realmGet$partFilterVibeMain();
    public void realmSet$partFilterVibeMain(boolean value);
    public boolean realmGet$partFilterModAltMain();
    public void realmSet$partFilterModAltMain(boolean value);
    public boolean realmGet$partFilterModMinusMain();
    public void realmSet$partFilterModMinusMain(boolean value);
    public boolean realmGet$partFilterModMinusAltMain();
    public void realmSet$partFilterModMinusAltMain(boolean value);
    public boolean realmGet$partFilterModMain();
    public void realmSet$partFilterModMain(boolean value);
    public boolean realmGet$partFilterVibeLayer();
    public void realmSet$partFilterVibeLayer(boolean value);
    public boolean realmGet$partFilterModAltLayer();
    public void realmSet$partFilterModAltLayer(boolean value);
    public boolean realmGet$partFilterModMinusLayer();
    public void realmSet$partFilterModMinusLayer(boolean value);
    public boolean realmGet$partFilterModMinusAltLayer();
    public void realmSet$partFilterModMinusAltLayer(boolean value);
    public boolean realmGet$partFilterModLayer();
    public void realmSet$partFilterModLayer(boolean value);
    public boolean realmGet$partFilterVibeLeft();
    public void realmSet$partFilterVibeLeft(boolean value);
    public boolean realmGet$partFilterModAltLeft();
    public void realmSet$partFilterModAltLeft(boolean value);
    public boolean realmGet$partFilterModMinusLeft();
    public void realmSet$partFilterModMinusLeft(boolean value);
    public boolean realmGet$partFilterModMinusAltLeft();
    public void realmSet$partFilterModMinusAltLeft(boolean value);
    public boolean realmGet$partFilterModLeft();
    public void realmSet$partFilterModLeft(boolean value);
    /**
     * Art1 and Effect follow the same Main, Layer, Left order as the blocks above.
     */
    public boolean realmGet$partFilterArt1Main();
    public void realmSet$partFilterArt1Main(boolean value);
    public boolean realmGet$partFilterEffectMain();
    public void realmSet$partFilterEffectMain(boolean value);
    public boolean realmGet$partFilterArt1Layer();
    public void realmSet$partFilterArt1Layer(boolean value);
    public boolean realmGet$partFilterEffectLayer();
    public void realmSet$partFilterEffectLayer(boolean value);
    public boolean realmGet$partFilterArt1Left();
    public void realmSet$partFilterArt1Left(boolean value);
    public boolean realmGet$partFilterEffectLeft();
    public void realmSet$partFilterEffectLeft(boolean value);
    /**
     * Rotary, Pitch, Glide and Art2 form one block per part, with four flags each for Main, Layer
     * and Left.
     */
    public boolean realmGet$partFilterRotaryMain();
    public void realmSet$partFilterRotaryMain(boolean value);
    public boolean realmGet$partFilterPitchMain();
    public void realmSet$partFilterPitchMain(boolean value);
    public boolean realmGet$partFilterGlideMain();
    public void realmSet$partFilterGlideMain(boolean value);
    public boolean realmGet$partFilterArt2Main();
    public void realmSet$partFilterArt2Main(boolean value);
    public boolean realmGet$partFilterRotaryLayer();
    public void realmSet$partFilterRotaryLayer(boolean value);
    public boolean realmGet$partFilterPitchLayer();
    public void realmSet$partFilterPitchLayer(boolean value);
    public boolean realmGet$partFilterGlideLayer();
    public void realmSet$partFilterGlideLayer(boolean value);
    public boolean realmGet$partFilterArt2Layer();
    public void realmSet$partFilterArt2Layer(boolean value);
    public boolean realmGet$partFilterRotaryLeft();
    public void realmSet$partFilterRotaryLeft(boolean value);
    public boolean realmGet$partFilterPitchLeft();
    public void realmSet$partFilterPitchLeft(boolean value);
    public boolean realmGet$partFilterGlideLeft();
    public void realmSet$partFilterGlideLeft(boolean value);
    public boolean realmGet$partFilterArt2Left();
    public void realmSet$partFilterArt2Left(boolean value);
    /**
     * Soft and Porta close the partFilter flags, again with one flag each for Main, Layer and
     * Left.
     */
    public boolean realmGet$partFilterSoftMain();
    public void realmSet$partFilterSoftMain(boolean value);
    public boolean realmGet$partFilterPortaMain();
    public void realmSet$partFilterPortaMain(boolean value);
    public boolean realmGet$partFilterSoftLayer();
    public void realmSet$partFilterSoftLayer(boolean value);
    public boolean realmGet$partFilterPortaLayer();
    public void realmSet$partFilterPortaLayer(boolean value);
    public boolean realmGet$partFilterSoftLeft();
    public void realmSet$partFilterSoftLeft(boolean value);
    public boolean realmGet$partFilterPortaLeft();
    public void realmSet$partFilterPortaLeft(boolean value);
    /**
     * The speaker EQ gains are three numbered int bands, with no shared array, so adding a band
     * means adding another accessor pair.
     */
    public int realmGet$speakerEQGainBand1();
    public void realmSet$speakerEQGainBand1(int value);
    public int realmGet$speakerEQGainBand2();
    public void realmSet$speakerEQGainBand2(int value);
    public int realmGet$speakerEQGainBand3();
    public void realmSet$speakerEQGainBand3(int value);
    public boolean realmGet$volLimiterOnOff();
    public void realmSet$volLimiterOnOff(boolean value);
    /**
     * Pedal assignments are ints for Left, Right, Center and Aux. Only Left and Center have a
     * boolean pedalDepends flag; Right and Aux do not.
     */
    public boolean realmGet$pedalDependsLeft();
    public void realmSet$pedalDependsLeft(boolean value);
    public int realmGet$pedalAssignRight();
    public void realmSet$pedalAssignRight(int value);
    public int realmGet$pedalAssignLeft();
    public void realmSet$pedalAssignLeft(int value);
    public boolean realmGet$pedalDependsCenter();
    public void realmSet$pedalDependsCenter(boolean value);
    public int realmGet$pedalAssignCenter();
    public void realmSet$pedalAssignCenter(int value);
    /**
     * Half-pedal, range and soft-depth values are ints, while pedalTurnScore is the one boolean in
     * this pedal block.
     */
    public int realmGet$halfPedalSustain();
    public void realmSet$halfPedalSustain(int value);
    public int realmGet$halfPedalSoft();
    public void realmSet$halfPedalSoft(int value);
    public int realmGet$pedalRangePitch();
    public void realmSet$pedalRangePitch(int value);
    public int realmGet$pedalRangeGlide();
    public void realmSet$pedalRangeGlide(int value);
    public boolean realmGet$pedalTurnScore();
    public void realmSet$pedalTurnScore(boolean value);
    public int realmGet$pedalAssignAux();
    public void realmSet$pedalAssignAux(int value);
    /**
     * auxPedalPolarity is an int rather than a boolean, so it can hold more than two states.
     */
    public int realmGet$auxPedalPolarity();
    public void realmSet$auxPedalPolarity(int value);
    public int realmGet$pedalDepthSoft();
    public void realmSet$pedalDepthSoft(int value);
    /**
     * The aux output settings pair two int volumes with a boolean noise-gate switch;
     * audioRecFormat is an int code.
     */
    public int realmGet$audioRecFormat();
    public void realmSet$audioRecFormat(int value);
    public int realmGet$volumeAux();
    public void realmSet$volumeAux(int value);
    public int realmGet$auxOutVolFix();
    public void realmSet$auxOutVolFix(int value);
    public boolean realmGet$auxNoiseGateOnOff();
    public void realmSet$auxNoiseGateOnOff(boolean value);
    public int realmGet$micPresetTypeID();
    public void realmSet$micPresetTypeID(int value);
    /**
     * Sound boost keeps its switch and its int type as separate fields, alongside an int
     * soundCollectionEQ.
     */
    public int realmGet$soundCollectionEQ();
    public void realmSet$soundCollectionEQ(int value);
    public boolean realmGet$soundBoostOnOff();
    public void realmSet$soundBoostOnOff(boolean value);
    public int realmGet$soundBoostType();
    public void realmSet$soundBoostType(int value);
    /**
     * Two sync-start booleans are kept: one for the switch and one for the on/off state, each set
     * independently.
     */
    public boolean realmGet$rhythmSyncStartSwitchOnOff();
    public void realmSet$rhythmSyncStartSwitchOnOff(boolean value);
    public boolean realmGet$rhythmSyncStartOnOff();
    public void realmSet$rhythmSyncStartOnOff(boolean value);
    public boolean realmGet$dependsOnMain();
    public void realmSet$dependsOnMain(boolean value);
    /**
     * The metronome rhythm volume is an int, and the view mode is reduced to one boolean that is
     * true for rhythm.
     */
    public int realmGet$metronomeRhythmVolume();
    public void realmSet$metronomeRhythmVolume(int value);
    public boolean realmGet$metronomeViewModeIsRhythm();
    public void realmSet$metronomeViewModeIsRhythm(boolean value);
    /**
     * id is one of only six String fields and the only one named as an identifier.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * These Aux pitch and glide ints complete the Left, Right and Center sets declared earlier,
     * using the same four prefixes.
     */
    public int realmGet$upDownPitchAux();
    public void realmSet$upDownPitchAux(int value);
    public int realmGet$upDownGlideAux();
    public void realmSet$upDownGlideAux(int value);
    public int realmGet$onSpeedGlideAux();
    public void realmSet$onSpeedGlideAux(int value);
    public int realmGet$offSpeedGlideAux();
    public void realmSet$offSpeedGlideAux(int value);
    /**
     * The last two booleans stand alone; rhythmIntroOnOff joins the rhythm flags declared earlier.
     */
    public boolean realmGet$vhBalanceEnable();
    public void realmSet$vhBalanceEnable(boolean value);
    public boolean realmGet$rhythmIntroOnOff();
    public void realmSet$rhythmIntroOnOff(boolean value);
}

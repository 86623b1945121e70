/*
 * Declares a wide set of lookups over the app's state. Most methods take an AppState and return
 * one of the app.model2 wrappers (LongValue, EnumValue, BoolValue, StepValue or SetValue). A few
 * are keyed by a VocalHarmony, a KeyType or nothing at all, and a few take a KeyboardPart
 * alongside the AppState. Only setPartLock and setPartTime take a value to apply. The interface
 * holds no state of its own, so any link between a setter and the getters that read the same
 * setting is left to the implementation.
 */
package app.initial;

import com.dalratix.kotlinmidirulelib.MIDIChannel;
import com.dalratix.kotlinmusiccomponentlib.KeyType;
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude;
import com.dalratix.kotlinmusiccomponentlib.TimeSignature;
import com.dalratix.kotlinmusiccomponentlib.UniqueChord;

import app.entity.MasterEqState;

import app.filter.SpeedRate;

import app.layout.EachKeySetting;

import app.model2.BoolValue;
import app.model2.EnumValue;
import app.model2.LongValue;
import app.model2.SetValue;
import app.model2.StepValue;

import app.settings3.PedalState;

import app.settings7.ScreenState;

import app.state.AppState;
import app.state.KeyboardPart;
import app.state.SelectionTarget;
import app.state.TextAlignment;
import app.state.VocalHarmony;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * No method here has a default body, so adding one forces every implementation to supply it.
 */
public interface MusicComponentApi {
    /**
     * Raw Set: the signature fixes no element type, so elements read as Object and callers cast
     * them themselves.
     */
    public abstract Set getSelectedSet(AppState appState);

    public abstract MasterEqState getSelectedSetting(AppState appState);

    /**
     * One of four methods keyed by a VocalHarmony instead of an AppState; the others are
     * getStyleChannel, getStyleSection and getStyleName.
     */
    public abstract LongValue getTrackVolume(VocalHarmony vocalHarmony);

    /**
     * The only method that needs a ScreenState as well as an AppState, so callers must have the
     * current screen state at hand.
     */
    public abstract EnumValue getPartName(ScreenState screenState, AppState appState);

    public abstract EnumValue getPartMute(AppState appState);

    public abstract BoolValue getPartPan(AppState appState);

    /**
     * PedalState, like MasterEqState, SpeedRate and EachKeySetting (see getSelectedSetting,
     * getPartSound and getPartChannel), is an app-side type returned outside the model2 wrappers.
     */
    public abstract PedalState getChordSheet(AppState appState);

    public abstract LongValue getPartReverb(AppState appState);

    public abstract BoolValue getPartChorus(AppState appState);

    /**
     * Each MIDI channel and the part recorded on it.
     */
    public abstract Map<MIDIChannel, SelectionTarget> getPartMap(AppState appState);

    public abstract LongValue getPartVolume(AppState appState);

    public abstract LongValue getPartDelay(AppState appState);

    public abstract EnumValue getPartBank(AppState appState);

    public abstract EnumValue getPartProgram(AppState appState);

    public abstract BoolValue getPartFilter(AppState appState);

    public abstract BoolValue getPartPitch(AppState appState);

    public abstract BoolValue getPartTone(AppState appState);

    /**
     * Takes no AppState and returns a primitive boolean, so an implementation must answer from
     * something other than a passed-in state.
     */
    public abstract boolean isPlaying();

    public abstract EnumValue getPartLevel(AppState appState);

    public abstract LongValue getPartOffset(AppState appState);

    public abstract LongValue getPartSolo(AppState appState);

    public abstract LongValue getPartLimit(AppState appState);

    public abstract EnumValue getPartRange(AppState appState);

    /**
     * The KeyboardPart argument is the same enum PartMapper converts to KeyboardPart2;
     * getPartCycleValue, getPartKeyLayer, getPartLoopLayer and getPartTitleValue take it the same
     * way.
     */
    public abstract LongValue getPartLayerValue(AppState appState, KeyboardPart keyboardPart);

    public abstract EnumValue getPartGroup(AppState appState);

    public abstract EnumValue getPartOptionValue(AppState appState, TextAlignment textAlignment);

    public abstract EachKeySetting getPartChannel(AppState appState);

    public abstract LongValue getStyleChannel(VocalHarmony vocalHarmony);

    public abstract EnumValue getPartRoute(AppState appState);

    public abstract BoolValue getPartSend(AppState appState);

    public abstract EnumValue getPartLock(AppState appState);

    /**
     * Takes a boolean to apply and returns an EnumValue, the same wrapper type getPartLock
     * returns.
     */
    public abstract EnumValue setPartLock(AppState appState, boolean z);

    public abstract LongValue getPartKey(AppState appState);

    public abstract SpeedRate getPartSound(AppState appState);

    public abstract EnumValue getPartHold(AppState appState);

    public abstract BoolValue getPartAccent(AppState appState);

    public abstract LongValue getPartTie(AppState appState);

    public abstract EnumValue getPartSlot(AppState appState);

    public abstract BoolValue getPartStatus(AppState appState);

    /**
     * Keyed by a library KeyType alone, with no AppState.
     */
    public abstract EnumValue getKeyTypeValue(KeyType keyType);

    public abstract EnumValue getPartRate(AppState appState);

    public abstract EnumValue getPartDepth(AppState appState);

    /**
     * Returns a library type rather than a model2 wrapper, as do getTempoMagnitude,
     * getTimeSignature() and getMusicalPosition.
     */
    public abstract UniqueChord getUniqueChord(AppState appState);

    public abstract BoolValue getPartSpeed(AppState appState);

    public abstract EnumValue getPartTempo(AppState appState);

    public abstract EnumValue getPartTimbre(AppState appState);

    public abstract LongValue getPartWidth(AppState appState);

    public abstract BoolValue getPartShift(AppState appState);

    public abstract EnumValue getPartVelocity(AppState appState);

    public abstract BoolValue getPartBend(AppState appState);

    public abstract BoolValue getPartSustain(AppState appState);

    public abstract BoolValue getStyleSection(VocalHarmony vocalHarmony);

    public abstract BoolValue getPartPhrase(AppState appState);

    /**
     * StepValue comes back from getPartMixer, getPartSetup, getPartListing, getPartSource and
     * getPartOwner.
     */
    public abstract StepValue getPartMixer(AppState appState);

    public abstract EnumValue getPartGate(AppState appState);

    public abstract LongValue getPartRelease(AppState appState);

    public abstract LongValue getPartAttack(AppState appState);

    /**
     * Like getTimeSignature() and getCurrentPosition(), takes no arguments, so the result cannot
     * depend on a caller's AppState.
     */
    public abstract TempoMagnitude getTempoMagnitude();

    public abstract LongValue getPartIndex(AppState appState);

    public abstract BoolValue getPartCount(AppState appState);

    public abstract EnumValue getPartEnabled(AppState appState);

    public abstract BoolValue getPartHeight(AppState appState);

    public abstract LongValue getPartWidthValue(AppState appState);

    /**
     * Overloaded by getTimeSignature(AppState), which returns an EnumValue instead; which one runs
     * depends only on whether an AppState is passed.
     */
    public abstract TimeSignature getTimeSignature();

    public abstract BoolValue getPartColor(AppState appState);

    public abstract LongValue getPartTexture(AppState appState);

    public abstract EnumValue getPartFade(AppState appState);

    public abstract LongValue getPartDetail(AppState appState);

    public abstract BoolValue getPartMode(AppState appState);

    /**
     * The control center's items, of any type.
     */
    public abstract List<Object> getPartNotes(AppState appState);

    /**
     * Raw Map, like getSelectedSet's Set: keys and values read as Object.
     */
    public abstract Map getPartEvents(AppState appState);

    public abstract StepValue getPartSetup(AppState appState);

    public abstract LongValue getPartTrigger(AppState appState);

    public abstract BoolValue getPartLabel(AppState appState);

    public abstract LongValue getPartGroupIndex(AppState appState);

    /**
     * Despite the is-prefix it returns an EnumValue, not a boolean, and takes no AppState.
     */
    public abstract EnumValue isMuted();

    public abstract LongValue getPartStep(AppState appState);

    public abstract EnumValue getPartBeat(AppState appState);

    public abstract LongValue getPartMeter(AppState appState);

    public abstract EnumValue getPartIdentity(AppState appState);

    public abstract BoolValue getPartCycle(AppState appState);

    public abstract BoolValue getPartCycleValue(AppState appState, KeyboardPart keyboardPart);

    public abstract StepValue getPartListing(AppState appState);

    public abstract EnumValue getPartAlias(AppState appState);

    public abstract BoolValue getPartState(AppState appState);

    public abstract EnumValue getPartBase(AppState appState);

    public abstract EnumValue getPartOffsetValue(AppState appState);

    public abstract BoolValue getPartOrigin(AppState appState);

    public abstract BoolValue getPartKeyValue(AppState appState);

    public abstract LongValue getPartKeyLayer(AppState appState, KeyboardPart keyboardPart);

    public abstract EnumValue getPartTransposeValue(AppState appState);

    public abstract EnumValue getPartLevelValue(AppState appState);

    public abstract EnumValue getPartLoop(AppState appState);

    public abstract LongValue getPartLoopLayer(AppState appState, KeyboardPart keyboardPart);

    public abstract BoolValue getPartMarker(AppState appState);

    public abstract LongValue getPartMarkerValue(AppState appState);

    /**
     * Same parameter and return types as getPartMap, so the signature alone does not tell the two
     * apart; check the implementation before using one in place of the other.
     */
    public abstract Map<MIDIChannel, SelectionTarget> getPartMap2(AppState appState);

    public abstract BoolValue getStyleName(VocalHarmony vocalHarmony);

    public abstract EnumValue getPartNameValue(AppState appState);

    public abstract EnumValue getPartNumber(AppState appState);

    /**
     * Takes a long to apply and returns a LongValue, matching getPartTimeValue's type rather than
     * getPartTime's BoolValue.
     */
    public abstract LongValue setPartTime(AppState appState, long j);

    public abstract BoolValue getPartTime(AppState appState);

    public abstract LongValue getPartTimeValue(AppState appState);

    public abstract LongValue getCurrentPosition();

    public abstract StepValue getPartSource(AppState appState);

    public abstract BoolValue getPartTarget(AppState appState);

    /**
     * Returns a primitive boolean, unlike the BoolValue getters, so there is no wrapper to read
     * through.
     */
    public abstract boolean isPartActive(AppState appState);

    public abstract EnumValue getPartVoice(AppState appState);

    public abstract LongValue getPartVoiceValue(AppState appState);

    public abstract EnumValue getPartChannelValue(AppState appState);

    public abstract BoolValue getPartCurve(AppState appState);

    public abstract BoolValue getPartCurveValue(AppState appState);

    public abstract BoolValue getPartStart(AppState appState);

    public abstract BoolValue getPartStop(AppState appState);

    /**
     * The only method returning a SetValue.
     */
    public abstract SetValue getPartFormat(AppState appState);

    public abstract EnumValue getPartTone2(AppState appState);

    public abstract LongValue getPartTitle(AppState appState);

    public abstract LongValue getPartTitleValue(AppState appState, KeyboardPart keyboardPart);

    public abstract LongValue getPartUnit(AppState appState);

    public abstract BoolValue getPartUse(AppState appState);

    public abstract BoolValue getPartUsage(AppState appState);

    public abstract BoolValue getPartVector(AppState appState);

    public abstract BoolValue getPartVelocityValue(AppState appState);

    public abstract StepValue getPartOwner(AppState appState);

    public abstract EnumValue getPartWeight(AppState appState);

    public abstract BoolValue getPartWindow(AppState appState);

    public abstract LongValue getPartWrap(AppState appState);

    public abstract EnumValue getPartX(AppState appState);

    public abstract EnumValue getPartXValue(AppState appState);

    public abstract EnumValue getPartXLayer(AppState appState);

    public abstract BoolValue getPartY(AppState appState);

    /**
     * Returns a library MusicalPosition for the given state, distinct from the no-argument
     * getCurrentPosition, which returns a LongValue.
     */
    public abstract MusicalPosition getMusicalPosition(AppState appState);

    public abstract EnumValue getPartYValue(AppState appState);

    public abstract BoolValue getPartZ(AppState appState);

    public abstract LongValue getPartZValue(AppState appState);

    public abstract BoolValue getPartZLayer(AppState appState);

    /**
     * The metronome's time signature, as the state keeps it.
     */
    public abstract EnumValue getTimeSignature(AppState appState);

    /**
     * The chord view's lyric switch, as the song state keeps it.
     */
    public abstract BoolValue getPartVariation(AppState appState);
}

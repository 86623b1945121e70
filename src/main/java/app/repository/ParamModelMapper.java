/*
 * Converts between a master parameter model, made of system, voice, style and song sub-models, and
 * a LocalBackupState holding the same settings as typed values. buildSettings checks that all four
 * sub-models exist, then copies each field into a new state, turning stored integer codes into
 * enum constants through each enum's lookup and substituting a fixed default when the lookup
 * returns null. writeToParamModel runs the other way, writing each field back into the existing
 * sub-models as an int taken from the enum's value, code or ordinal. fromParamModel and
 * saveToParamModel only forward to these two.
 */
package app.repository;

import com.dalratix.sp_front.repository.realm.parammodel.CNPMasterParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPStyleParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPSystemParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPVoiceParamModel;

import app.filter.AudioFormat;
import app.settings7.AutoOffTime;
import app.settings7.BellVoice;
import app.settings7.ColorTone;
import app.settings7.Hardness;
import app.settings7.KeyFollowMode;
import app.settings7.LockMode;
import app.settings7.MidiNote;
import app.settings7.OpenState;
import app.settings7.Region;
import app.settings7.SwitchMode;
import app.settings7.Sign;
import app.settings7.VariableFixMode;
import app.song.PageSize;
import app.ralrerix.LampTiming;
import app.ralrerix.NoteDivision;
import app.state.LocalBackupState;
import app.state.NameLength;
import app.util.Preconditions;

/** パラメータモデルと LocalBackupState の相互変換を行う */
public abstract class ParamModelMapper {
    /**
     * Gives the same result as buildSettings, which it calls directly; a new LocalBackupState is
     * returned on every call.
     */
    public static final LocalBackupState fromParamModel(CNPMasterParamModel model) {
        return ParamModelMapper.buildSettings(model);
    }

    /**
     * Forwards to writeToParamModel, so the given model is changed in place and nothing is
     * returned.
     */
    public static final void saveToParamModel(LocalBackupState settings, CNPMasterParamModel model) {
        ParamModelMapper.writeToParamModel(settings, model);
    }

    /**
     * Reads the four sub-models before copying anything, so a missing one ends the method with a
     * state left at LocalBackupState's own defaults, never half filled from the model. Once past
     * these checks, every sub-model is non-null for the rest of the method.
     */
    public static final LocalBackupState buildSettings(CNPMasterParamModel param) {
        LocalBackupState localParams = new LocalBackupState();
        CNPSystemParamModel system = param.getSystemParam();
        if (system == null) {
            // Calls the project precondition helper with false to report the missing system model;
            // if that call returns, the untouched new state is returned, with voice, style and
            // song never read.
            Preconditions.require(false, "想定外@Repository");
            return localParams;
        }
        CNPVoiceParamModel voice = param.getVoiceParam();
        if (voice == null) {
            // Same early exit for a missing voice model; the system model has already been read
            // but none of its fields copied.
            Preconditions.require(false, "想定外@Repository");
            return localParams;
        }
        CNPStyleParamModel style = param.getStyleParam();
        if (style == null) {
            Preconditions.require(false, "想定外@Repository");
            return localParams;
        }
        CNPSongParamModel song = param.getSongParam();
        if (song == null) {
            Preconditions.require(false, "想定外@Repository");
            return localParams;
        }
        // Plain numeric and boolean fields are copied as read; only enum-typed settings go through
        // a lookup with a fallback.
        localParams.setMasterTune(system.getMasterTune());
        localParams.setDependsOnMain(system.getDependsOnMain());
            localParams.setMetronomeVolume(system.getMetroVolume());
            // Pattern used for every enum field below: the lookup returns null for a stored code
            // it does not recognise, and the ternary swaps in a fixed default. For example, if the
            // metronome sound code matches no BellVoice, BellOff is stored instead.
            BellVoice vo = BellVoice.Companion.fromValue(system.getMetroSound());
            localParams.setMetronomeSound(
                (vo == null ? BellVoice.BellOff : vo)
            );
            localParams.setVolumeAux(system.getVolumeAux());
            localParams.setMetronomeRhythmVolume(system.getMetronomeRhythmVolume());
            // Both split points fall back to F_SHARP_2, but the left one comes from the voice
            // model and the style one from the style model, matching where writeToParamModel puts
            // them back.
            MidiNote ty = MidiNote.Companion.fromValue(voice.getSplitpointLeft());
            localParams.setSplitpointLeft(
                (ty == null ? MidiNote.F_SHARP_2 : ty)
            );
            MidiNote ty1 = MidiNote.Companion.fromValue(style.getSplitpointStyle());
            localParams.setSplitpointStyle(
                (ty1 == null ? MidiNote.F_SHARP_2 : ty1)
            );
            // The chord detection area code becomes a NameLength, with Lower as the fallback; its
            // on/off flag next to it is copied without conversion.
            NameLength to = NameLength.Companion.fromValue(style.getChordDetectArea());
            localParams.setChordDetectionArea(
                (to == null ? NameLength.Lower : to)
            );
            localParams.setChordDetectionAreaOnOff(style.getChordDetectionAreaSoundOnOff());
            localParams.setStyleIntroOnOff(style.getIntroOnOff());
            localParams.setStyleEndingOnOff(style.getEndingOnOff());
            // Style tempo reset is stored as an int and read as a LockMode; unknown codes become
            // Reset.
            LockMode th = LockMode.Companion.fromValue(style.getStyleTempoReset());
            localParams.setStyleTempoReset(
                (th == null ? LockMode.Reset : th)
            );
            // An unrecognised auto power off code becomes _30min rather than leaving the setting
            // unset.
            AutoOffTime vol = AutoOffTime.Companion.fromValue(system.getAutoPowerOff());
            localParams.setAutoPowerOff(
                (vol == null ? AutoOffTime._30min : vol)
            );
            // Audio recording format, instrument region and aux out volume fix are looked up with
            // fromCode rather than fromValue, and writeToParamModel writes them back with getCode;
            // defaults are AAC, Overseas and Variable.
            AudioFormat ts = AudioFormat.Companion.fromCode(system.getAudioRecFormat());
            localParams.setAudioRecFormat(
                (ts == null ? AudioFormat.AAC : ts)
            );
            Region mt = Region.Companion.fromCode(system.getInstRegion());
            localParams.setInstrumentRegion(
                (mt == null ? Region.Overseas : mt)
            );
            localParams.setWallEQOnOff(system.getWallEQOnOff());
            VariableFixMode ra = VariableFixMode.Companion.fromCode(system.getAuxOutVolFix());
            localParams.setAuxOutVolumeFix(
                (ra == null ? VariableFixMode.Variable : ra)
            );
            localParams.setVolumeLimiter(system.getVolLimiterOnOff());
            // Brilliance falls back to Normal; the three user low, mid and high values after it
            // are copied regardless of which brilliance is selected.
            ColorTone id = ColorTone.Companion.fromValue(system.getBrilliance());
            localParams.setBrilliance(
                (id == null ? ColorTone.Normal : id)
            );
            localParams.setBrillianceUserLow(system.getBrillianceUserLow());
            localParams.setBrillianceUserMid(system.getBrillianceUserMid());
            localParams.setBrillianceUserHigh(system.getBrillianceUserHigh());
            // Touch curve uses Hardness.Lookup.findByCode and getCode on the way back, with Medium
            // as the fallback; fixed velocity and the two half-pedal points are plain numbers.
            Hardness fromValue = Hardness.Lookup.findByCode(system.getKeyTouchCurve());
            localParams.setKeyboardTouchCurve(
                (fromValue == null ? Hardness.Medium : fromValue)
            );
            localParams.setKeyboardFixVelocity(system.getKeyFixedVelocity());
            localParams.setHalfPedalPointSustain(system.getHalfPedalSustain());
            localParams.setHalfPedalPointSoft(system.getHalfPedalSoft());
            localParams.setGuideLampOnOff(song.getGuideLampOnOff());
            // Guide lamp note length is read through NoteDivision.fromValue, while
            // writeToParamModel stores the constant's ordinal; Sixteenth is the fallback.
            NoteDivision total = NoteDivision.Companion.fromValue(song.getGuideLampLength());
            localParams.setGuideLampDispNoteLength(
                (total == null ? NoteDivision.Sixteenth : total)
            );
            // Guide lamp timing is built by LampTiming.Factory.invoke from the stored int and
            // written back as an ordinal; Just is the fallback.
            LampTiming li = LampTiming.Factory.invoke(song.getGuideLampTiming());
            localParams.setGuideLampTiming(
                (li == null ? LampTiming.Just : li)
            );
            // Guide type becomes a KeyFollowMode, defaulting to FollowLights, and is written back
            // through getValue.
            KeyFollowMode cigMode = KeyFollowMode.Companion.fromValue(song.getGuideType());
            localParams.setGuideType(
                (cigMode == null ? KeyFollowMode.FollowLights : cigMode)
            );
            localParams.setQuickStart(song.getQuickStart());
            // Score size is read with PageSize.fromOrdinal and written with ordinal(); an
            // unmatched value becomes Medium.
            PageSize samp = PageSize.Companion.fromOrdinal(song.getSongScoreSize());
            localParams.setSongScoreSize(
                (samp == null ? PageSize.Medium : samp)
            );
            localParams.setSongScoreChordOnOff(song.getSongScoreChordOnOff());
            localParams.setSongScoreLyricOnOff(song.getSongScoreLyricOnOff());
            localParams.setSongChordLyricOnOff(song.getSongChordLyricOnOff());
            localParams.setSongLyricChordOnOff(song.getSongLyricChordOnOff());
            // Lyric language is copied as a number here and cast to int when written back.
            localParams.setSongLyricLanguage(song.getSongLyricLanguage());
            // Reads switch back to the system model; reading order does not change the result, as
            // no lookup depends on an earlier one.
            localParams.setTrsVolume(system.getTrsVolume());
            // Aux pedal polarity becomes a Sign, falling back to Plus.
            Sign cam = Sign.Companion.fromValue(system.getAuxPedalPolarity());
            localParams.setAuxPedalPolarity(
                (cam == null ? Sign.Plus : cam)
            );
            // dependsOnMain is read from the same getter a second time, so the value set earlier
            // is replaced by an equal one.
            localParams.setDependsOnMain(system.getDependsOnMain());
            // Speaker mode falls back to HPSwitch when SwitchMode.Finder finds no match.
            SwitchMode fromValue2 = SwitchMode.Finder.fromValue(system.getSpeakerMode());
            localParams.setSpeakerMode(
                (fromValue2 == null ? SwitchMode.HPSwitch : fromValue2)
            );
            localParams.setBinauralOnOff(system.getBinauralOnOff());
            // Sound collection EQ falls back to Open when OpenState.lookup finds no match.
            OpenState fromValue3 = OpenState.lookup.fromValue(system.getSoundCollectionEQ());
            localParams.setSoundCollectionEQ(
                (fromValue3 == null ? OpenState.Open : fromValue3)
            );
            // Speaker EQ gains, acoustic control and the noise gate are copied unchanged; no range
            // check is applied on this side.
            localParams.setSpeakerEQGainBand1(system.getSpeakerEQGainBand1());
            localParams.setSpeakerEQGainBand2(system.getSpeakerEQGainBand2());
            localParams.setSpeakerEQGainBand3(system.getSpeakerEQGainBand3());
            localParams.setIntAcoustControlOnOff(system.getIntAcoustControlOnOff());
            localParams.setIntAcoustControlDepth(system.getIntAcoustControlDepth());
            localParams.setAuxNoiseGateOnOff(system.getAuxNoiseGateOnOff());
        // The model is only read, never changed, by this method.
        return localParams;
    }

    /**
     * Fetches the matching sub-model again before every field and skips the field when it is null,
     * so a missing sub-model drops only its own settings and, unlike buildSettings, triggers no
     * precondition report. Nothing is returned; the model's sub-models are changed in place.
     */
    public static final void writeToParamModel(LocalBackupState param, CNPMasterParamModel model) {
        CNPSystemParamModel systemParam = model.getSystemParam();
        if (systemParam != null) {
            systemParam.setMasterTune(param.getMasterTune());
        }
        CNPSystemParamModel systemParam2 = model.getSystemParam();
        if (systemParam2 != null) {
            systemParam2.setDependsOnMain(param.getDependsOnMain());
        }
        CNPSystemParamModel systemParam3 = model.getSystemParam();
        if (systemParam3 != null) {
            // The (int) casts narrow the state's numeric values to the model's int setters; the
            // same applies to every cast below.
            systemParam3.setMetroVolume((int) param.getMetronomeVolume());
        }
        CNPSystemParamModel systemParam4 = model.getSystemParam();
        if (systemParam4 != null) {
            // Enum settings are stored as the int cast of getValue(); a null enum in the state
            // would throw NullPointerException here, since the getter's result is dereferenced
            // without a check.
            systemParam4.setMetroSound((int) param.getMetronomeSound().getValue());
        }
        CNPSystemParamModel systemParam5 = model.getSystemParam();
        if (systemParam5 != null) {
            systemParam5.setVolumeAux((int) param.getVolumeAux());
        }
        CNPSystemParamModel systemParam6 = model.getSystemParam();
        if (systemParam6 != null) {
            systemParam6.setMetronomeRhythmVolume((int) param.getMetronomeRhythmVolume());
        }
        CNPVoiceParamModel voiceParam = model.getVoiceParam();
        if (voiceParam != null) {
            // Split point left goes to the voice model, split point style to the style model,
            // mirroring buildSettings.
            voiceParam.setSplitpointLeft((int) param.getSplitpointLeft().getValue());
        }
        CNPStyleParamModel styleParam = model.getStyleParam();
        if (styleParam != null) {
            styleParam.setSplitpointStyle((int) param.getSplitpointStyle().getValue());
        }
        CNPStyleParamModel styleParam2 = model.getStyleParam();
        if (styleParam2 != null) {
            styleParam2.setChordDetectArea((int) param.getChordDetectionArea().getValue());
        }
        CNPStyleParamModel styleParam3 = model.getStyleParam();
        if (styleParam3 != null) {
            styleParam3.setChordDetectionAreaSoundOnOff(param.getChordDetectionAreaOnOff());
        }
        CNPStyleParamModel styleParam4 = model.getStyleParam();
        if (styleParam4 != null) {
            styleParam4.setIntroOnOff(param.getStyleIntroOnOff());
        }
        CNPStyleParamModel styleParam5 = model.getStyleParam();
        if (styleParam5 != null) {
            styleParam5.setEndingOnOff(param.getStyleEndingOnOff());
        }
        CNPStyleParamModel styleParam6 = model.getStyleParam();
        if (styleParam6 != null) {
            styleParam6.setStyleTempoReset((int) param.getStyleTempoReset().getValue());
        }
        CNPSystemParamModel systemParam7 = model.getSystemParam();
        if (systemParam7 != null) {
            systemParam7.setAutoPowerOff((int) param.getAutoPowerOff().getValue());
        }
        CNPSystemParamModel systemParam8 = model.getSystemParam();
        if (systemParam8 != null) {
            // Fields read with fromCode are written with getCode, so both sides use the code
            // rather than the value.
            systemParam8.setAudioRecFormat((int) param.getAudioRecFormat().getCode());
        }
        CNPSystemParamModel systemParam9 = model.getSystemParam();
        if (systemParam9 != null) {
            systemParam9.setInstRegion((int) param.getInstrumentRegion().getCode());
        }
        CNPSystemParamModel systemParam10 = model.getSystemParam();
        if (systemParam10 != null) {
            systemParam10.setWallEQOnOff(param.getWallEQOnOff());
        }
        CNPSystemParamModel systemParam11 = model.getSystemParam();
        if (systemParam11 != null) {
            systemParam11.setAuxOutVolFix((int) param.getAuxOutVolumeFix().getCode());
        }
        CNPSystemParamModel systemParam12 = model.getSystemParam();
        if (systemParam12 != null) {
            systemParam12.setVolLimiterOnOff(param.getVolumeLimiter());
        }
        CNPSystemParamModel systemParam13 = model.getSystemParam();
        if (systemParam13 != null) {
            systemParam13.setBrilliance((int) param.getBrilliance().getValue());
        }
        CNPSystemParamModel systemParam14 = model.getSystemParam();
        if (systemParam14 != null) {
            systemParam14.setBrillianceUserLow((int) param.getBrillianceUserLow());
        }
        CNPSystemParamModel systemParam15 = model.getSystemParam();
        if (systemParam15 != null) {
            systemParam15.setBrillianceUserMid((int) param.getBrillianceUserMid());
        }
        CNPSystemParamModel systemParam16 = model.getSystemParam();
        if (systemParam16 != null) {
            systemParam16.setBrillianceUserHigh((int) param.getBrillianceUserHigh());
        }
        CNPSystemParamModel systemParam17 = model.getSystemParam();
        if (systemParam17 != null) {
            // Touch curve is written through getCode, matching the findByCode lookup used when
            // reading.
            systemParam17.setKeyTouchCurve((int) param.getKeyboardTouchCurve().getCode());
        }
        CNPSystemParamModel systemParam18 = model.getSystemParam();
        if (systemParam18 != null) {
            systemParam18.setKeyFixedVelocity((int) param.getKeyboardFixVelocity());
        }
        CNPSystemParamModel systemParam19 = model.getSystemParam();
        if (systemParam19 != null) {
            systemParam19.setHalfPedalSustain((int) param.getHalfPedalPointSustain());
        }
        CNPSystemParamModel systemParam20 = model.getSystemParam();
        if (systemParam20 != null) {
            systemParam20.setHalfPedalSoft((int) param.getHalfPedalPointSoft());
        }
        CNPSongParamModel songParam = model.getSongParam();
        if (songParam != null) {
            songParam.setGuideLampOnOff(param.getGuideLampOnOff());
        }
        CNPSongParamModel songParam2 = model.getSongParam();
        if (songParam2 != null) {
            // Guide lamp length, guide lamp timing and score size are stored as ordinal(), so
            // reordering those enum constants changes what is saved.
            songParam2.setGuideLampLength(param.getGuideLampDispNoteLength().ordinal());
        }
        CNPSongParamModel songParam3 = model.getSongParam();
        if (songParam3 != null) {
            songParam3.setGuideLampTiming(param.getGuideLampTiming().ordinal());
        }
        CNPSongParamModel songParam4 = model.getSongParam();
        if (songParam4 != null) {
            songParam4.setGuideType((int) param.getGuideType().getValue());
        }
        CNPSongParamModel songParam5 = model.getSongParam();
        if (songParam5 != null) {
            songParam5.setQuickStart(param.getQuickStart());
        }
        CNPSongParamModel songParam6 = model.getSongParam();
        if (songParam6 != null) {
            songParam6.setSongScoreSize(param.getSongScoreSize().ordinal());
        }
        CNPSongParamModel songParam7 = model.getSongParam();
        if (songParam7 != null) {
            songParam7.setSongScoreChordOnOff(param.getSongScoreChordOnOff());
        }
        CNPSongParamModel songParam8 = model.getSongParam();
        if (songParam8 != null) {
            songParam8.setSongScoreLyricOnOff(param.getSongScoreLyricOnOff());
        }
        CNPSongParamModel songParam9 = model.getSongParam();
        if (songParam9 != null) {
            songParam9.setSongChordLyricOnOff(param.getSongChordLyricOnOff());
        }
        CNPSongParamModel songParam10 = model.getSongParam();
        if (songParam10 != null) {
            songParam10.setSongLyricChordOnOff(param.getSongLyricChordOnOff());
        }
        CNPSongParamModel songParam11 = model.getSongParam();
        if (songParam11 != null) {
            songParam11.setSongLyricLanguage((int) param.getSongLyricLanguage());
        }
        CNPSystemParamModel systemParam21 = model.getSystemParam();
        if (systemParam21 != null) {
            systemParam21.setTrsVolume((int) param.getTrsVolume());
        }
        CNPSystemParamModel systemParam22 = model.getSystemParam();
        if (systemParam22 != null) {
            systemParam22.setAuxPedalPolarity((int) param.getAuxPedalPolarity().getValue());
        }
        CNPSystemParamModel systemParam23 = model.getSystemParam();
        if (systemParam23 != null) {
            // dependsOnMain is written a second time with the same value from the state.
            systemParam23.setDependsOnMain(param.getDependsOnMain());
        }
        CNPSystemParamModel systemParam24 = model.getSystemParam();
        if (systemParam24 != null) {
            systemParam24.setSpeakerMode((int) param.getSpeakerMode().getValue());
        }
        CNPSystemParamModel systemParam25 = model.getSystemParam();
        if (systemParam25 != null) {
            systemParam25.setBinauralOnOff(param.getBinauralOnOff());
        }
        CNPSystemParamModel systemParam26 = model.getSystemParam();
        if (systemParam26 != null) {
            systemParam26.setSoundCollectionEQ((int) param.getSoundCollectionEQ().getValue());
        }
        CNPSystemParamModel systemParam27 = model.getSystemParam();
        if (systemParam27 != null) {
            systemParam27.setSpeakerEQGainBand1((int) param.getSpeakerEQGainBand1());
        }
        CNPSystemParamModel systemParam28 = model.getSystemParam();
        if (systemParam28 != null) {
            systemParam28.setSpeakerEQGainBand2((int) param.getSpeakerEQGainBand2());
        }
        CNPSystemParamModel systemParam29 = model.getSystemParam();
        if (systemParam29 != null) {
            systemParam29.setSpeakerEQGainBand3((int) param.getSpeakerEQGainBand3());
        }
        CNPSystemParamModel systemParam30 = model.getSystemParam();
        if (systemParam30 != null) {
            systemParam30.setIntAcoustControlOnOff(param.getIntAcoustControlOnOff());
        }
        CNPSystemParamModel systemParam31 = model.getSystemParam();
        if (systemParam31 != null) {
            systemParam31.setIntAcoustControlDepth((int) param.getIntAcoustControlDepth());
        }
        CNPSystemParamModel systemParam32 = model.getSystemParam();
        if (systemParam32 != null) {
            systemParam32.setAuxNoiseGateOnOff(param.getAuxNoiseGateOnOff());
        }
    }
}

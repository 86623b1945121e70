/*
 * Sets one song value in a registration to 1.0f when an ability spec meets three conditions.
 * applyCenterAlign forwards to applyCenterAlignStyle. If any condition fails, that method returns
 * the same object it was given; otherwise it returns a new copy in which every other field is
 * carried over.
 */
package app.settings5;

import app.model3.RegistSongCategory;
import app.model3.RegistrationDataState;
import app.model3.SettingsFactoryKt;
import app.settings7.AbilitySpec;
import app.settings7.CenterMode;
import app.settings7.ToggleSetting;
import app.settings7.TransposeToggle;

public abstract class CenterAlignStyler {
    public static final RegistrationDataState applyCenterAlign(AbilitySpec spec, RegistrationDataState registerStart) {
        return applyCenterAlignStyle(spec, registerStart);
    }

    public static final RegistrationDataState applyCenterAlignStyle(AbilitySpec spec, RegistrationDataState regis) {
        // All three checks must pass: the toggle is not No, the center mode is Center100, and the
        // transpose toggle is No. For example, Center100 with the transpose toggle set to anything
        // but No returns the state unchanged.
        if (spec.getToggleSetting() == ToggleSetting.No) {
            return regis;
        }
        if (spec.getCenterMode() != CenterMode.Center100) {
            return regis;
        }
        if (spec.getTransposeToggle() != TransposeToggle.No) {
            return regis;
        }
        // Only the song settings are replaced; the masks keep every other field at its current value.
        RegistSongCategory song = SettingsFactoryKt.orDefault(regis.getSong());
        // The only changed argument is the 1.0f placed after getGuideOnOff and before
        // getMidiRelativeTempoRaw. Every other song and registration argument comes straight from
        // its getter, so the argument order must match each copy method's parameters exactly.
        return regis.copy(regis.getVoice(), regis.getStyle(), song.copy(song.getSongIdIsValid(), song.getSongId(), song.getAbRepeatMode(), song.getAbRepeatRangeIsValid(), song.getAbRepeatRange(), song.getParts(), song.getRightPartChannel(), song.getLeftPartChannel(), song.getPartChannelAuto(), song.getGuideOnOff(), 1.0f, song.getMidiRelativeTempoRaw(), song.getMidiTranspose(), song.getVolumes(), song.getPartOnOffs(), song.getPans(), song.getReverbDepths(), song.getAudioTranspose(), song.getAudioTempo(), song.getArrangePatternId(), song.getUseRecommendedPattern(), song.getArrangementBacking(), song.getUseMelodySuppressor(), song.getShowScoreLeftPart(), song.getShowScoreRightPart(), song.getScoreQuantize(), song.getUseScorePartChannelAuto(), song.getScoreRightPartChannel(), song.getScoreLeftPartChannel(), song.getUseGreatStaff(), song.getUnknownFields()), regis.getSystem(), regis.getMeqParam(), regis.getReverbTypeId(), regis.getUnknownFields());
    }
}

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

    /**
     * The state changes only when the toggle is not No, the center mode is Center100 and transpose
     * is No; otherwise it is returned unchanged.
     */
    public static final RegistrationDataState applyCenterAlignStyle(AbilitySpec spec, RegistrationDataState regis) {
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
        return RegistrationDataState.copyDefaults$default(regis, null, null, RegistSongCategory.copyDefaults$default(SettingsFactoryKt.orDefault(regis.getSong()), false, null, null, false, null, null, null, null, false, false, 1.0f, 0L, 0L, null, null, null, null, 0L, 0.0f, 0L, false, null, false, false, false, null, false, null, null, false, null, 2147482623, null), null, null, 0L, null, 123, null);
    }
}

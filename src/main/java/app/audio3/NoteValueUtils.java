/*
 * Maps an AbilitySpec's two toggle settings to a note value. The value is 1 when ToggleSettingB1
 * is Yes. Otherwise it is 4, with ToggleSettingC1 required to be Yes. getNoteValue only delegates.
 */
package app.audio3;

import app.settings7.AbilitySpec;
import app.settings7.ToggleSettingB1;
import app.settings7.ToggleSettingC1;
import app.util.Preconditions;

public abstract class NoteValueUtils {
    public static final long computeNoteValue(AbilitySpec spec) {
        long result;
        if (spec.getToggleSettingB1() == ToggleSettingB1.Yes) {
            result = 1L;
        } else {
            // Checked only on the fallback path, since C1 is never read when B1 is Yes. The check
            // is given an empty message.
            Preconditions.check(spec.getToggleSettingC1() == ToggleSettingC1.Yes, "");
            result = 4L;
        }
        return result;
    }

    public static final long getNoteValue(AbilitySpec spec) {
        return computeNoteValue(spec);
    }
}

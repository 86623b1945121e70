/*
 * Toggles a flag for a RegistVoiceCategory to the given boolean, returning a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagToggler {
    Completable toggleFlag(RegistVoiceCategory category, boolean flag);
}

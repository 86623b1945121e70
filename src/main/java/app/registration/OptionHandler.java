/*
 * Handles one PBPart under a RegistVoiceCategory with a boolean option, as a Completable.
 */
package app.registration;

import app.model3.PBPart;
import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface OptionHandler {
    Completable handleOption(RegistVoiceCategory category, PBPart part, boolean flag);
}

/*
 * Handles a boolean flag for one RegistVoiceCategory through a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagHandler {
    Completable handleFlag(RegistVoiceCategory category, boolean flag);
}

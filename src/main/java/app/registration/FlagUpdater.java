/*
 * Updates a boolean flag for one RegistVoiceCategory through a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagUpdater {
    Completable updateFlag(RegistVoiceCategory category, boolean flag);
}

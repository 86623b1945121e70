/*
 * Writes a boolean flag for one RegistVoiceCategory as a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagWriter {
    Completable writeFlag(RegistVoiceCategory category, boolean flag);
}

/*
 * Takes a RegistVoiceCategory and a boolean flag, returning a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagReader {
    Completable readFlag(RegistVoiceCategory category, boolean flag);
}

/*
 * Requests a value by RegistStyleCategory, or by a RegistVoiceCategory used as the key, each as a
 * Completable.
 */
package app.registration;

import app.model3.RegistStyleCategory;
import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface ValueRequester {
    Completable requestValue(RegistStyleCategory category);

    Completable requestByKey(RegistVoiceCategory category);
}

/*
 * Observes a boolean flag for one RegistVoiceCategory, returning a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagObserver {
    Completable observeFlag(RegistVoiceCategory category, boolean flag);
}

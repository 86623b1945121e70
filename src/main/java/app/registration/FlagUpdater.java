package app.registration;

import app.model3.VoiceCategory;
import io.reactivex.Completable;

/**
 * It takes a voice category with a boolean flag and returns a Completable.
 */
public interface FlagUpdater {
    Completable updateFlag(VoiceCategory category, boolean flag);
}

package app.registration;

import app.model3.VoiceCategory;
import reactive.Completable;

/**
 * It takes a voice category with a boolean flag and returns a Completable.
 */
public interface FlagUpdater {
    Completable updateFlag(VoiceCategory category, boolean flag);
}

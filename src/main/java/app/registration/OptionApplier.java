/*
 * Applies one PBSongPart under a RegistSongCategory and returns a Completable.
 */
package app.registration;

import app.model3.PBSongPart;
import app.model3.RegistSongCategory;
import io.reactivex.Completable;

public interface OptionApplier {
    Completable apply(RegistSongCategory category, PBSongPart part);
}

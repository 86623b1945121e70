/*
 * Syncs for a set of PartKind values, returning a Completable.
 */
package app.sync2;

import app.state.PartKind;
import java.util.Set;

import io.reactivex.Completable;

public interface RhythmIntroOnOffSync {

  Completable sync(Set<PartKind> categories);

}

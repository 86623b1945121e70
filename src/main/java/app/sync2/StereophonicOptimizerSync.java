/*
 * Syncs for a set of PartKind values and returns a Completable.
 */
package app.sync2;

import app.state.PartKind;
import java.util.Set;

import io.reactivex.Completable;

public interface StereophonicOptimizerSync {

  Completable sync(Set<PartKind> categories);

}

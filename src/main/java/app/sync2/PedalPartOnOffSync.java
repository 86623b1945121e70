/*
 * Syncs for a set of PartKind values and reports through a Completable.
 */
package app.sync2;

import app.state.PartKind;
import java.util.Set;

import io.reactivex.Completable;

public interface PedalPartOnOffSync {

  Completable sync(Set<PartKind> categories);

}

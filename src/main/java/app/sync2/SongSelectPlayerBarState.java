/*
 * Applies a raw Set argument and gives back a Completable.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface SongSelectPlayerBarState {

  Completable apply(Set syncs);

}

/*
 * Applies a set of active ChordQuality values and returns a Completable.
 */
package app.usecase3;

import java.util.Set;

import io.reactivex.Completable;

public interface SetFilter {
    Completable apply(Set<app.state.ChordQuality> active);
}

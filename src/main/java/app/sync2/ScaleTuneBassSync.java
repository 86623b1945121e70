/*
 * Applies a raw, untyped Set and returns a Completable from apply.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface ScaleTuneBassSync {

  Completable apply(Set syncs);
}

/*
 * Applies an SPSize value and reports the outcome through a returned Completable.
 */
package app.usecase3;

import app.model3.SPSize;
import io.reactivex.Completable;

public interface Applier {
    Completable apply(SPSize size);
}

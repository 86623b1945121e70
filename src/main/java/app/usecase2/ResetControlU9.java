/*
 * Has the same reset signature as ResetControlHb but is an unrelated type.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface ResetControlU9 {
    Completable reset();
}

/*
 * Sets a PageSize state through one call that returns a Completable.
 */
package app.usecase3;

import app.song.PageSize;
import io.reactivex.Completable;

public interface StateSetter {
    Completable setState(PageSize state);
}

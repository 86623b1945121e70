package app.usecase3;

import io.reactivex.Completable;

/**
 * search takes the query text; reset takes nothing and returns Completable.
 */
public interface SearchControl {
    Completable search(String query);
    Completable reset();
}

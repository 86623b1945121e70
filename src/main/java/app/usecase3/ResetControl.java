package app.usecase3;

import io.reactivex.Completable;

/**
 * Four argument-free calls: prepare, begin, finish and reset, each returning Completable.
 */
public interface ResetControl {
    Completable prepare();
    Completable begin();
    Completable finish();
    Completable reset();
}

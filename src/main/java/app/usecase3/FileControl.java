/*
 * Groups argument-free open, close and save calls, each returning a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface FileControl {
    Completable open();
    Completable close();
    Completable save();
}

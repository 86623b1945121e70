/*
 * Accepts an AutoOffTime setting and returns a Completable that signals completion or failure.
 */
package app.usecase2;

import app.settings7.AutoOffTime;
import io.reactivex.Completable;

public interface AcceptControl {
    Completable accept(AutoOffTime autoofftime);
}

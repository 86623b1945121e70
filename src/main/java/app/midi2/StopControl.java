/*
 * A single stop command whose outcome arrives as a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface StopControl {

    Completable stop();

}

/*
 * Turns a toggle on or off through two separate Completable calls.
 */
package app.midi2;

import io.reactivex.Completable;

public interface ToggleControl {

    Completable enableToggle();

    Completable disableToggle();

}

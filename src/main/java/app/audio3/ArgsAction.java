/*
 * An AudioReceiver that can also pass its work on to another receiver.
 */
package app.audio3;

import app.wifi.AudioReceiver;
import io.reactivex.Completable;

public interface ArgsAction extends AudioReceiver {
    Completable applyTo(AudioReceiver target);
}

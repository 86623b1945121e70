/*
 * A MidiOutput that can apply itself to another output and report whether it is active.
 */
package app.audio3;

import app.wifi.MidiOutput;
import io.reactivex.Completable;

public interface EnabledCheck extends MidiOutput {
    Completable applyTo(MidiOutput output);
    boolean isActive();
}

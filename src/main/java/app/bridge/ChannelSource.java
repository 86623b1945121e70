/*
 * One source of observable lists of MIDI devices, shared by several hosts.
 */
package app.bridge;

import io.reactivex.Observable;

public interface ChannelSource {

    Observable<java.util.List<app.connection3.MIDIDevice>> getOutputChannel();

}

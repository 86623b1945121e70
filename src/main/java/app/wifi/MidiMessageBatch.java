/*
 * Supplies timestamped messages together with a blank time and a long ref.
 */
package app.wifi;

import java.util.List;

public interface MidiMessageBatch {
    double getBlankTime();

    long getRef();

    List getTimestampedMessages();
}

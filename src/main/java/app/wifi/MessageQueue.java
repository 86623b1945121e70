/*
 * Values are added as a list and cleared together, and are read back as a List of Long.
 */
package app.wifi;

import java.util.List;

public interface MessageQueue {
    void addAll(List values);

    void clear();

    List<Long> snapshot();
}

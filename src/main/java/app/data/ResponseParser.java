/*
 * Parses a list of unsigned bytes into a single DeviceEvent.
 */
package app.data;

import java.util.List;

public interface ResponseParser {
    DeviceEvent parse(List<kotlin.UByte> items);
}

/*
 * Converts a received UByte list into a ParsedMessage, and each implementation decides how the
 * bytes are read.
 */
package app.midi.parameter;

import java.util.List;

public interface ResultParser {
    ParsedMessage parse(List<kotlin.UByte> list);
}

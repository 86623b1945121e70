/*
 * Fluent context that adds a string or boolean value, possibly throwing IOException.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
   ObjectEncoderContext add(String value) throws IOException;

   ObjectEncoderContext addBoolean(boolean value) throws IOException;
}

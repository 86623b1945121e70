/*
 * Fluent encoder for named fields. Each add writes one value under a FieldDescriptor and returns
 * an encoder for chaining. Each add may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoder {
   ObjectEncoder add(FieldDescriptor field, Object value) throws IOException;

   ObjectEncoder add(FieldDescriptor field, int value) throws IOException;

   ObjectEncoder add(FieldDescriptor field, long value) throws IOException;

   ObjectEncoder add(FieldDescriptor field, boolean value) throws IOException;
}

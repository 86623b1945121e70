/*
 * Joins kotlinx.serialization's Encoder and CompositeEncoder into one type; Codec passes an array
 * of them to its Encoder.
 */
package codec2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

public interface ProtoEncoder : Encoder, CompositeEncoder

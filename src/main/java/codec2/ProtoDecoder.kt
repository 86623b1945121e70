/*
 * Joins kotlinx.serialization's Decoder and CompositeDecoder into one type and adds no members.
 */
package codec2

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

public interface ProtoDecoder : Decoder, CompositeDecoder

package codec2

import encoding.CompositeDecoder
import encoding.Decoder

/**
 * Combines single-value and composite decoding in one interface.
 */
public interface ProtoDecoder : Decoder, CompositeDecoder

package codec2

import encoding.CompositeEncoder
import encoding.Encoder

/**
 * Combines single-value and composite encoding in one interface.
 */
public interface ProtoEncoder : Encoder, CompositeEncoder

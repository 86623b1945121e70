package app.midi.parameter;

import java.util.List;

import kotlin.UByte;
import kotlin.collections.CollectionsKt;

/**
 * Holds one fixed byte sequence that is shared by every caller.
 */
public abstract class SignatureBytesKt {
    /**
     * Seven unsigned bytes in a fixed order; the order and the count are part of the value.
     */
    public static final List signatureBytes = CollectionsKt.listOf(new UByte[]{UByte.box_impl(UByte.constructor_impl((byte) -16)), UByte.box_impl(UByte.constructor_impl((byte) 67)), UByte.box_impl(UByte.constructor_impl((byte) 115)), UByte.box_impl(UByte.constructor_impl((byte) 1)), UByte.box_impl(UByte.constructor_impl((byte) 82)), UByte.box_impl(UByte.constructor_impl((byte) 37)), UByte.box_impl(UByte.constructor_impl((byte) 38))});

    public static final List getSignatureBytes() {
        return signatureBytes;
    }
}

/*
 * Defines an immutable protobuf message that holds two doubles, start and end, and compares by
 * value. Its companion supplies the descriptor that maps each property to a field number and JSON
 * name, a lazily built default instance, and decodeWith, which hands decoding to
 * decodeSPRatioRange.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SPRatioRange(
    val start: Double = 0.0,
    val end: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<SPRatioRange>
        get() = Companion.descriptor

    /**
     * Computed once on first access; all the properties are vals, so the cached size cannot go
     * stale.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SPRatioRange) return false
        // Using compareTo instead of == makes two NaN values equal and tells 0.0 from -0.0, which
        // agrees with Double.hashCode below.
        if (start.compareTo(other.start) != 0) return false
        if (end.compareTo(other.end) != 0) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "SPRatioRange(start=$start, end=$end, unknownFields=$unknownFields)"
    }
    companion object : Message.Companion<SPRatioRange> {
        val defaultInstance: SPRatioRange by lazy { SPRatioRange() }
    
        override val descriptor: MessageDescriptor<SPRatioRange> by lazy {
            MessageDescriptor(
                "SPRatioRange",
                SPRatioRange::class,
                Companion,
                ArrayList<FieldDescriptor<SPRatioRange, *>>(2).apply {
                    // Passing the property reference this@Companion::descriptor instead of its
                    // value lets each field point back at a descriptor that is still being built.
                    this.add(FieldDescriptor(
                        this@Companion::descriptor,
                        "end",
                        209055,
                        FieldDescriptor.Type.Primitive.Double(),
                        SPRatioRange::end,
                        jsonName = "end",
                    ))
                    this.add(FieldDescriptor(
                        this@Companion::descriptor,
                        "start",
                        652968,
                        FieldDescriptor.Type.Primitive.Double(),
                        SPRatioRange::start,
                        jsonName = "start",
                    ))
                },
            )
        }
    
        override fun decodeWith(u: MessageDecoder): SPRatioRange = this.decodeSPRatioRange(u)
    }
}

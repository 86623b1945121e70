/*
 * Holds a pbandk protobuf message that pairs a staff number with an optional SpRect, at field
 * numbers 1 and 2. Its companion builds the descriptor once, and decodeWith passes the companion
 * itself to decodeTally. Equality, hashing and toString cover both fields plus the unknown fields.
 */
package app.action2

class SpRegionOnScore (
    val staffNumber: Long = 0L,
    val rect: SpRect? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override val descriptor: pbandk.MessageDescriptor<SpRegionOnScore>
        get() = Companion.descriptor

    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

    // Calculates the wire size of this message.
    override val protoSize: Int
        get() = protoSizeLazy.value

    companion object : pbandk.Message.Companion<SpRegionOnScore> {
        private val defaultInstance: Lazy<SpRegionOnScore> = lazy { SpRegionOnScore() }

        /**
         * The descriptor is built once, on the first read of descriptor. The rect entry names
         * SpRect's companion as its message type.
         */
        private val descriptorLazy: Lazy<pbandk.MessageDescriptor<SpRegionOnScore>> = lazy {
            pbandk.MessageDescriptor(
                "SPRegionOnScore",
                SpRegionOnScore::class,
                this,
                listOf(
                    pbandk.FieldDescriptor(this::descriptor, "staffNumber", 1, pbandk.FieldDescriptor.Type.Primitive.Int64(), SpRegionOnScore::staffNumber, false, "staffNumber"),
                    pbandk.FieldDescriptor(this::descriptor, "rect", 2, pbandk.FieldDescriptor.Type.Message(SpRect), SpRegionOnScore::rect, false, "rect")
                )
            )
        }

        override fun decodeWith(u: pbandk.MessageDecoder): SpRegionOnScore = decodeTally(this, u)

        override val descriptor: pbandk.MessageDescriptor<SpRegionOnScore>
            get() = descriptorLazy.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpRegionOnScore) return false
        var that = other

        if (this.staffNumber != that.staffNumber) return false
        if (this.rect != that.rect) return false
        if (this.unknownFields != that.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = staffNumber.hashCode()
        // A null rect contributes 0 at this step. For example, if staffNumber hashes to h, the
        // running result becomes 31 * h.
        result = 31 * result + (rect?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name follows the descriptor's name, SPRegionOnScore, rather than the class
        // name.
        return "SPRegionOnScore(staffNumber=$staffNumber, rect=$rect, unknownFields=$unknownFields)"
    }
}

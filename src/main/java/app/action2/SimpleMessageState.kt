/*
 * Holds a pbandk protobuf message with a title, message strings, a confirm string and a flag. The
 * companion supplies one shared descriptor that maps each property to its wire name and field
 * number, and decodeWith passes the companion itself to decode. Equality, hashing and toString
 * cover every field, including the unknown fields.
 */
package app.action2

class SimpleMessageState (
    val title: String = "",
    val messages: List<String> = emptyList(),
    val confirm: String = "",
    val isLSKey: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Every instance returns the single descriptor held by the companion, so field metadata is not
     * rebuilt for each message.
     */
    override val descriptor: pbandk.MessageDescriptor<SimpleMessageState>
        get() = Companion.descriptor

    /**
     * The superclass computes the size from the descriptor; lazy runs that computation once on
     * first read and returns the cached number after that.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

    // Calculates the wire size of this message.
    override val protoSize: Int
        get() = protoSizeLazy.value

    companion object : pbandk.Message.Companion<SimpleMessageState> {
        private val defaultInstance: Lazy<SimpleMessageState> = lazy { SimpleMessageState() }

        /**
         * The descriptor is built on the first read of descriptor. Its fields are listed in
         * ascending field number order, and each one takes this::descriptor as a reference so it
         * can point back to the descriptor it belongs to.
         */
        private val descriptorLazy: Lazy<pbandk.MessageDescriptor<SimpleMessageState>> = lazy {
            pbandk.MessageDescriptor(
                "SimpleMessageState",
                SimpleMessageState::class,
                this,
                listOf(
                    pbandk.FieldDescriptor(this::descriptor, "messages", 161976, pbandk.FieldDescriptor.Type.Repeated<String>(pbandk.FieldDescriptor.Type.Primitive.String()), SimpleMessageState::messages, false, "messages"),
                    pbandk.FieldDescriptor(this::descriptor, "confirm", 346047, pbandk.FieldDescriptor.Type.Primitive.String(), SimpleMessageState::confirm, false, "confirm"),
                    pbandk.FieldDescriptor(this::descriptor, "is_l_s_key", 346048, pbandk.FieldDescriptor.Type.Primitive.Bool(), SimpleMessageState::isLSKey, false, "isLSKey"),
                    pbandk.FieldDescriptor(this::descriptor, "title", 874394, pbandk.FieldDescriptor.Type.Primitive.String(), SimpleMessageState::title, false, "title")
                )
            )
        }

        override fun decodeWith(u: pbandk.MessageDecoder): SimpleMessageState = decode(this, u)

        override val descriptor: pbandk.MessageDescriptor<SimpleMessageState>
            get() = descriptorLazy.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleMessageState) return false
        val that = other

        if (this.title != that.title) return false
        if (this.messages != that.messages) return false
        if (this.confirm != that.confirm) return false
        if (this.isLSKey != that.isLSKey) return false
        // Because unknownFields is compared, two messages with the same known fields but different
        // unknown data are not equal.
        if (this.unknownFields != that.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + messages.hashCode()
        result = 31 * result + confirm.hashCode()
        result = 31 * result + (if (isLSKey) 1 else 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleMessageState(title=$title, messages=$messages, confirm=$confirm, isLSKey=$isLSKey, unknownFields=$unknownFields)"
    }
}

/*
 * Holds a voice icon's title, image key and channel status as an immutable pbandk message. The
 * companion's lazily built descriptor ties each property to a field number and type, and decoding
 * is handed to RecordStateDecoders.decodeHeader. equals and hashCode cover the same four
 * properties, including the unknown fields kept from decoding.
 */
package app.action2

import images.ImageKey

public data class VoiceIconState(
    val title: String = "",
    val icon: ImageKey = ImageKey.fromValue(0),
    val status: ChannelStatus = ChannelStatus.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {
    /**
     * Every instance returns the one shared companion descriptor.
     */
    override val descriptor: pbandk.MessageDescriptor<VoiceIconState> get() = Companion.descriptor

    // Encoded size is computed once, on first access
    public override val protoSize: Int by lazy { super.protoSize }

    /**
     * unknownFields takes part in the comparison, so values with the same title, icon and status
     * but different unrecognised fields are unequal.
     */
    public override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceIconState) return false
        if (this.title != other.title) return false
        if (this.icon != other.icon) return false
        if (this.status != other.status) return false
        if (this.unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Uses the same four properties as equals, each folded in as v * 31 + hash, so equal values
     * always hash alike.
     */
    public override fun hashCode(): kotlin.Int {
        var v = this.title.hashCode()
        v = v * 31 + this.icon.hashCode()
        v = v * 31 + this.status.hashCode()
        v = v * 31 + this.unknownFields.hashCode()
        return v
    }

    /**
     * Prints the name ChannelVoiceIconState, the same name given to the descriptor, rather than
     * the Kotlin class name.
     */
    public override fun toString(): String = "ChannelVoiceIconState(title=" + this.title + ", icon=" + this.icon + ", status=" + this.status + ", unknownFields=" + this.unknownFields + ")"

    public companion object Companion : pbandk.Message.Companion<VoiceIconState> {
        /**
         * Built on first access. Each field holds this@Companion::descriptor as a property
         * reference that is read only later, so building the list does not recurse.
         */
        public override val descriptor: pbandk.MessageDescriptor<VoiceIconState> by lazy {
            val fields = ArrayList<pbandk.FieldDescriptor<VoiceIconState, *>>(3).apply {
                // The false argument marks the field as outside any oneof, and the field numbers
                // must agree with every encoder and decoder of this message.
                add(pbandk.FieldDescriptor(this@Companion::descriptor, "icon", 141769, pbandk.FieldDescriptor.Type.Enum(ImageKey.Companion), VoiceIconState::icon, false, "icon"))
                add(pbandk.FieldDescriptor(this@Companion::descriptor, "status", 935566, pbandk.FieldDescriptor.Type.Enum(ChannelStatus.Companion), VoiceIconState::status, false, "status"))
                add(pbandk.FieldDescriptor(this@Companion::descriptor, "title", 978977, pbandk.FieldDescriptor.Type.Primitive.String(), VoiceIconState::title, false, "title"))
            }
            pbandk.MessageDescriptor("ChannelVoiceIconState", VoiceIconState::class, this, fields)
        }

        public override fun decodeWith(u: pbandk.MessageDecoder): VoiceIconState = RecordStateDecoders.decodeHeader(this, u)

        /**
         * Lazily created all-defaults value: empty title, enum value 0 for icon and status, and no
         * unknown fields.
         */
        public val defaultInstance: VoiceIconState by lazy {
            VoiceIconState()
        }
    }
}

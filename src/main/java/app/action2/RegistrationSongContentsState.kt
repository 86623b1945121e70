/*
 * Holds a title, a value string, a check mark icon and an optional tap action as an immutable
 * pbandk protobuf message. The companion builds its descriptor lazily, and that descriptor maps
 * each property to a wire tag and a type so that pbandk's generic code can size and encode
 * instances. Reading from a decoder is handed to decodeRegistrationSongContentsState. Equality,
 * hashing and text output cover every property, unknownFields included.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Every property is a val with a default, so a call with no arguments yields the empty message
 * that defaultInstance holds.
 */
class RegistrationSongContentsState(
    val title: String = "",
    val value: String = "",
    val checkMarkIcon: ImageKey = ImageKey.fromValue(0),
    val checkMarkTapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<RegistrationSongContentsState>
        get() = Companion.descriptor
    /**
     * Computed once per instance on first access and then reused; caching is sound only because no
     * field can change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * unknownFields takes part in the comparison, so two messages with equal known fields but
     * different leftover wire data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationSongContentsState) return false
        if (title != other.title) return false
        if (value != other.value) return false
        if (checkMarkIcon != other.checkMarkIcon) return false
        if (checkMarkTapAction != other.checkMarkTapAction) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + checkMarkIcon.hashCode()
        // A null tap action adds 0, which keeps the hash consistent with equals, where two nulls
        // count as equal.
        result = 31 * result + (checkMarkTapAction?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "RegistrationSongContentsState(title=$title, value=$value, checkMarkIcon=$checkMarkIcon, checkMarkTapAction=$checkMarkTapAction, unknownFields=$unknownFields)"

    companion object : Message.Companion<RegistrationSongContentsState> {
        val defaultInstance by lazy { RegistrationSongContentsState() }
        override val descriptor: MessageDescriptor<RegistrationSongContentsState> by lazy {
            // Capacity 4 matches the four entries, which are added in ascending tag order (185213,
            // 514742, 774214, 921734) rather than constructor order.
            val properties = ArrayList<FieldDescriptor<RegistrationSongContentsState, *>>(4)
            properties.add(
                FieldDescriptor(
                    this::descriptor,
                    "title",
                    185213,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationSongContentsState::title,
                    false,
                    "title"
                )
            )
            properties.add(
                FieldDescriptor(
                    this::descriptor,
                    "check_mark_tap_action",
                    514742,
                    FieldDescriptor.Type.Message(
                        SPAction.Companion
                    ),
                    RegistrationSongContentsState::checkMarkTapAction,
                    false,
                    "checkMarkTapAction"
                )
            )
            properties.add(
                FieldDescriptor(
                    this::descriptor,
                    "value",
                    774214,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationSongContentsState::value,
                    false,
                    "value"
                )
            )
            // The icon is typed as an enum backed by ImageKey.Companion, which converts between
            // ImageKey values and their numbers.
            properties.add(
                FieldDescriptor(
                    this::descriptor,
                    "check_mark_icon",
                    921734,
                    FieldDescriptor.Type.Enum(ImageKey.Companion),
                    RegistrationSongContentsState::checkMarkIcon,
                    false,
                    "checkMarkIcon"
                )
            )
            MessageDescriptor(
                "RegistrationSongContentsState",
                RegistrationSongContentsState::class,
                this,
                properties
            )
        }

        /**
         * Decoding is delegated to decodeRegistrationSongContentsState, which receives this
         * companion and the decoder.
         */
        override fun decodeWith(u: MessageDecoder): RegistrationSongContentsState =
            decodeRegistrationSongContentsState(this, u)
    }
}

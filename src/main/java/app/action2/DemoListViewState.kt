/*
 * Defines an immutable pbandk protobuf message with three string fields, one optional nested
 * SPAction message and a map of unknown fields. A lazily built companion descriptor maps each
 * field number to its property for encoding and JSON naming. The companion decodes by passing
 * itself and the decoder to decodeTextState. equals and hashCode compare and combine the same five
 * properties, and the encoded size is cached per instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * String fields default to empty text, tapAction defaults to null for an absent message, and no
 * argument is required.
 */
class DemoListViewState(
    val title: String = "",
    val explanation: String = "",
    val tapAction: SPAction? = null,
    val thumbnailFilePath: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor get() = Companion.descriptor

    /**
     * Computed by the Message default implementation on the first read of protoSize and reused
     * afterwards, because the properties of this class are read-only.
     */
    private val protoSizeLazy: Lazy<Int> = lazy {
        super.protoSize
    }

    override val protoSize: Int by protoSizeLazy

    /**
     * Returns true at once for the same object. Otherwise it compares all four fields and
     * unknownFields, so messages differing only in unknown fields are unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is DemoListViewState -> false
        else -> title == other.title &&
                explanation == other.explanation &&
                tapAction == other.tapAction &&
                thumbnailFilePath == other.thumbnailFilePath &&
                unknownFields == other.unknownFields
    }

    /**
     * Folds the five properties in declaration order with multiplier 31, counting a null tapAction
     * as 0, consistent with the fields equals checks.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + explanation.hashCode()
        result = result * 31 + (tapAction?.hashCode() ?: 0)
        result = result * 31 + thumbnailFilePath.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "DemoListViewState(title=$title, " +
                "explanation=$explanation, " +
                "tapAction=$tapAction, " +
                "thumbnailFilePath=$thumbnailFilePath, " +
                "unknownFields=$unknownFields)"

    companion object : Message.Companion<DemoListViewState> {
        /**
         * Creates the all-defaults message once on first access and shares it.
         */
        private val defaultInstanceLazy: Lazy<DemoListViewState> = lazy {
            DemoListViewState()
        }

        val defaultInstance by defaultInstanceLazy

        /**
         * Fields appear in ascending field-number order. The messageDescriptor property reference
         * lets each field reach the finished descriptor later without reading it during
         * construction.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<DemoListViewState>> = lazy {
            MessageDescriptor(
                fullName = "DemoListViewState",
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "explanation",
                        number = 175324,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = DemoListViewState::explanation,
                        jsonName = "explanation"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tap_action",
                        number = 531564,
                        type = FieldDescriptor.Type.Message(SPAction),
                        value = DemoListViewState::tapAction,
                        jsonName = "tapAction"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "thumbnail_file_path",
                        number = 626842,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = DemoListViewState::thumbnailFilePath,
                        jsonName = "thumbnailFilePath"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        number = 631454,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = DemoListViewState::title,
                        jsonName = "title"
                    ),
                ),
                messageClass = DemoListViewState::class,
                messageCompanion = this
            )
        }

        override val descriptor by descriptorLazy

        /**
         * The companion and the decoder are both passed to decodeTextState, and its result is
         * returned as the decoded message.
         */
        override fun decodeWith(u: MessageDecoder): DemoListViewState = decodeTextState(this, u)
    }
}

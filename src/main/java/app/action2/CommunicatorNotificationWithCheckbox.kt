/*
 * Holds an immutable protobuf message with four string fields, numbered 1 to 4, plus any unknown
 * fields kept from decoding, for use with the pbandk runtime. The companion object acts as the
 * codec. It builds the field descriptors lazily and hands decoding to
 * CommunicatorDecoders.decodeQuadText. Each instance's descriptor property reads that one shared
 * descriptor. Equality, hash and encoded size all depend on every field, including unknownFields,
 * and the size is computed only on first use.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class CommunicatorNotificationWithCheckbox(
    title: String = "",
    body: String = "",
    confirmedText: String = "",
    checkboxTitle: String = "",
    unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {

    val title: String = title

    val body: String = body

    val confirmedText: String = confirmedText

    val checkboxTitle: String = checkboxTitle

    override val unknownFields: Map<Int, UnknownField> = unknownFields

    /**
     * The encoded size comes from the Message default implementation on first access and is then
     * cached. Caching is sound only because every property is a read-only val set at construction.
     */
    private val protoSizeLazy = lazy {
        super.protoSize
    }

    /**
     * Compares the four strings first and then the retained unknown fields. Two messages that
     * differ only in unknown fields are therefore not equal.
     */
    override fun equals(that: Any?): Boolean = when {
        this === that -> true
        that !is CommunicatorNotificationWithCheckbox -> false
        title != that.title -> false
        body != that.body -> false
        confirmedText != that.confirmedText -> false
        checkboxTitle != that.checkboxTitle -> false
        unknownFields != that.unknownFields -> false
        else -> true
    }


    /**
     * Folds the five hashes in the same order that equals checks them, as h = 31 * h + next.
     * Messages that are equal therefore always hash alike.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (title.hashCode()) +
            body.hashCode()) +
            confirmedText.hashCode()) +
            checkboxTitle.hashCode()) +
            unknownFields.hashCode()

    override fun toString(): String = "CommunicatorNotificationWithCheckbox(" +
            "title=$title, " +
            "body=$body, " +
            "confirmedText=$confirmedText, " +
            "checkboxTitle=$checkboxTitle, " +
            "unknownFields=$unknownFields)"

    /**
     * Delegates to the companion, so every instance shares one descriptor object that is built the
     * first time it is needed.
     */
    override val descriptor: MessageDescriptor<CommunicatorNotificationWithCheckbox>
        get() = CommunicatorNotificationWithCheckboxCodec.descriptor

    override val protoSize: Int by protoSizeLazy

    /**
     * This same companion is passed to MessageDescriptor as the message's codec and to the decoder
     * helper in decodeWith.
     */
    companion object CommunicatorNotificationWithCheckboxCodec :
        Message.Companion<CommunicatorNotificationWithCheckbox> {

        private val defaultInstance = lazy { CommunicatorNotificationWithCheckbox() }

        /**
         * Maps proto field numbers 1 to 4 onto the Kotlin properties. The first name is the proto
         * field name in snake_case and the last is the JSON name in camelCase. All four fields
         * pass false for the oneof-member flag.
         */
        private val descriptorLazy = lazy {
            MessageDescriptor(
                "CommunicatorNotificationWithCheckbox",
                CommunicatorNotificationWithCheckbox::class,
                CommunicatorNotificationWithCheckboxCodec,
                listOf(
                    FieldDescriptor(
                        CommunicatorNotificationWithCheckboxCodec::descriptor,
                        "title",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        CommunicatorNotificationWithCheckbox::title,
                        false,
                        "title"
                    ),

                    FieldDescriptor(
                        CommunicatorNotificationWithCheckboxCodec::descriptor, "body", 2,
                        FieldDescriptor.Type.Primitive.String(), CommunicatorNotificationWithCheckbox::body,
                        false, "body"
                    ),

                    FieldDescriptor(
                        CommunicatorNotificationWithCheckboxCodec::descriptor, "confirmed_text", 3,
                        FieldDescriptor.Type.Primitive.String(), CommunicatorNotificationWithCheckbox::confirmedText,
                        false, "confirmedText"
                    ),

                    FieldDescriptor(
                        CommunicatorNotificationWithCheckboxCodec::descriptor, "checkbox_title", 4,
                        FieldDescriptor.Type.Primitive.String(), CommunicatorNotificationWithCheckbox::checkboxTitle,
                        false, "checkboxTitle"
                    )
                )
            )
        }

        /**
         * Decoding all four string fields is delegated to CommunicatorDecoders.decodeQuadText, with this
         * companion as the codec.
         */
        override fun decodeWith(u: MessageDecoder): CommunicatorNotificationWithCheckbox =
            CommunicatorDecoders.decodeQuadText(this, u)

        /**
         * Kept lazy because each FieldDescriptor holds a property reference back to this
         * descriptor. That reference can only resolve after the list has been built, not while it
         * is being built.
         */
        override val descriptor: MessageDescriptor<CommunicatorNotificationWithCheckbox> by descriptorLazy

    }


}

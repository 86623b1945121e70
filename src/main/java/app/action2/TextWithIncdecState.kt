/*
 * Holds a text value and two optional increment and decrement button states as an immutable pbandk
 * protobuf message, and describes its three wire fields so pbandk can encode and size it. The
 * companion builds one shared MessageDescriptor on first use, and the instance descriptor forwards
 * to it. Decoding is handed to readRange together with the companion, and the encoded size is
 * computed once per instance and then reused.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * With every default in place, the result is the empty message that defaultInstance holds: an
 * empty value and both button states absent.
 */
data class TextWithIncdecState(
    val value: String = "",
    val inc: IncDecButtonState? = null,
    val dec: IncDecButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The each-key setting screen's key select (EachKeySettingBuilder): the left arrow lowers, the right one raises. */
    constructor(title: String, leftArrowButton: IncDecButtonState?, rightArrowButton: IncDecButtonState?) :
        this(value = title, inc = rightArrowButton, dec = leftArrowButton)


    companion object : Message.Companion<TextWithIncdecState> {

        val defaultInstance: TextWithIncdecState by lazy { TextWithIncdecState() }

        override val descriptor: MessageDescriptor<TextWithIncdecState>
            get() = descriptorLazy.value

        // Each FieldDescriptor refers back to descriptor through a property reference rather than
        // reading it, so building this list while the lazy is still initializing does not re-enter
        // it.
        private val descriptorLazy: Lazy<MessageDescriptor<TextWithIncdecState>> = lazy {
            val fieldDescriptor = mutableListOf<FieldDescriptor<TextWithIncdecState, *>>(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "value",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = TextWithIncdecState::value,
                    jsonName = "value"
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "inc",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = IncDecButtonState.Companion),
                    value = TextWithIncdecState::inc,
                    jsonName = "inc"
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "dec",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = IncDecButtonState.Companion),
                    value = TextWithIncdecState::dec,
                    jsonName = "dec"
                )
            )
            MessageDescriptor(
                fullName = "TextWithIncdecState",
                messageClass = TextWithIncdecState::class,
                messageCompanion = this,
                fields = fieldDescriptor
            )
        }

        override fun decodeWith(u: MessageDecoder): TextWithIncdecState {
            return readRange(this, u)
        }
    }

    override val descriptor: MessageDescriptor<TextWithIncdecState>
        get() = Companion.descriptor

    /**
     * Declared in the class body rather than the constructor, so equals, hashCode and copy ignore
     * it, and a copy starts with its own uncomputed size.
     */
    private val sizeLazy: Lazy<Int> = lazy { super.protoSize }

    override val protoSize: Int
        get() = sizeLazy.value
}

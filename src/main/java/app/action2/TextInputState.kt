/*
 * Describes a text-input dialog as an immutable pbandk message: a title, an optional text field
 * and two optional framed buttons named left and right. The companion's lazily built descriptor
 * ties each of the four values to a field number from 1 to 4, and nested messages are described by
 * their own companions. Equality, hashing and the cached size read only these values and the
 * unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * In the secondary constructor, textField is inputField ?: input, so inputField wins when both are
 * passed, and textField is null when neither is. cancelButton becomes leftButton and okButton
 * becomes rightButton. Those two have no defaults there, so calls that name them resolve only to
 * that constructor.
 */
public class TextInputState(
    title: String = "",
    textField: TextFieldState? = null,
    leftButton: FramedTextButtonState? = null,
    rightButton: FramedTextButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The argument names the connection dialogs build the state with (the field as inputField or input). */
    constructor(
        title: String, inputField: TextFieldState? = null, input: TextFieldState? = null,
        cancelButton: FramedTextButtonState?, okButton: FramedTextButtonState?,
    ) : this(title, inputField ?: input, cancelButton, okButton, emptyMap())

    public override val descriptor: MessageDescriptor<TextInputState>
            get() = Companion.descriptor

    public val title: String = title

    public val textField: TextFieldState? = textField

    public val leftButton: FramedTextButtonState? = leftButton

    public val rightButton: FramedTextButtonState? = rightButton

    // Encoded size is computed once, on first access.
    private val protoSizeLazy = lazy { super.protoSize }

    public override val protoSize: Int by protoSizeLazy

    /**
     * Nested states are compared with their own equals, and null matches only null. Differing
     * unknown fields make two otherwise identical dialogs unequal.
     */
    public override fun equals(other: Any?): Boolean =
        if (this === other) true else other is TextInputState && this.title == other.title && this.textField ==
                other.textField && this.leftButton == other.leftButton && this.rightButton == other.rightButton &&
                this.unknownFields == other.unknownFields

    /**
     * Null nested states add 0 through Kotlin's nullable hashCode. An absent field and a present
     * one whose hash is 0 therefore add the same term, but equals still tells them apart.
     */
    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.textField.hashCode()
        result = 31 * result + this.leftButton.hashCode()
        result = 31 * result + this.rightButton.hashCode()
        result = 31 * result + this.unknownFields.hashCode()
        return result
    }

    /**
     * Absent fields print as null, and the title is inserted without quotes.
     */
    public override fun toString(): String =
        "TextInputState(title=" + this.title + ", textField=" + this.textField + ", leftButton=" + this.leftButton +
                ", rightButton=" + this.rightButton + ", unknownFields=" + this.unknownFields + ")"

    public companion object : Message.Companion<TextInputState> {
        /**
         * The three message-typed entries pass the nested companion so their bytes decode into
         * TextFieldState or FramedTextButtonState.
         */
        public override val descriptor: MessageDescriptor<TextInputState>
                by lazy {
            val fields = ArrayList<FieldDescriptor<app.action2.TextInputState, *>>(4)
            fields += FieldDescriptor(
                app.action2.TextInputState.Companion::descriptor,
                "title",
                1,
                FieldDescriptor.Type.Primitive.String(),
                app.action2.TextInputState::title,
                jsonName = "title"
            )
            fields += FieldDescriptor(
                app.action2.TextInputState.Companion::descriptor,
                "text_field",
                2,
                FieldDescriptor.Type.Message(TextFieldState.Companion),
                app.action2.TextInputState::textField,
                jsonName = "textField"
            )
            fields += FieldDescriptor(
                app.action2.TextInputState.Companion::descriptor,
                "left_button",
                3,
                FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
                app.action2.TextInputState::leftButton,
                jsonName = "leftButton"
            )
            fields += FieldDescriptor(
                app.action2.TextInputState.Companion::descriptor,
                "right_button",
                4,
                FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
                app.action2.TextInputState::rightButton,
                jsonName = "rightButton"
            )
            MessageDescriptor(
                "TextInputState",
                app.action2.TextInputState::class,
                this,
                fields
            )
        }

        public val defaultInstance: app.action2.TextInputState by
        lazy {
                app.action2.TextInputState()
            }

        /**
         * Decoding is delegated to decode, which receives this companion and the reader.
         */
        public override fun decodeWith(u: MessageDecoder): app.action2.TextInputState =
            decode(
                companion = this,
                reader = u
            )
    }
}

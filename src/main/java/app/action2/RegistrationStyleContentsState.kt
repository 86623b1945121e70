/*
 * Models a labelled registration row as a pbandk message: a title, a value, a check-mark icon with
 * an optional tap action, and a visibility flag. Equality and hashing compare all five fields plus
 * the unknown fields kept from decoding. The companion's lazy descriptor lists the fields by their
 * wire numbers so pbandk can encode and size the message. Decoding is passed to
 * decodeRegistrationStyleContentsState along with the companion and the decoder.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

class RegistrationStyleContentsState(
    val title: String = "",

    val value: String = "",

    val checkMarkIcon: ImageKey = ImageKey.Companion.fromValue(0),

    val checkMarkTapAction: SPAction? = null,

    val visibleStyle: Boolean = false,

    unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val unknownFields: Map<Int, UnknownField> = unknownFields

    /**
     * Fields are compared one by one, and the first difference returns false; unknown fields are
     * compared last.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RegistrationStyleContentsState) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (checkMarkIcon != other.checkMarkIcon) {
            return false
        }
        if (checkMarkTapAction != other.checkMarkTapAction) {
            return false
        }
        if (visibleStyle != other.visibleStyle) {
            return false
        }
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int {
        // Folds the fields in constructor order, multiplying by 31 before adding each next one; a
        // null action adds 0 and visibleStyle adds 1 or 0. Example: title hash t, value hash v,
        // icon hash c, a null action, visibleStyle true and no unknown fields give
        // ((((t*31+v)*31+c)*31)*31+1)*31.
        return (((((title.hashCode() * 31 +
                value.hashCode()) * 31 +
                checkMarkIcon.hashCode()) * 31 +
                (checkMarkTapAction?.hashCode() ?: 0)) * 31 +
                (if (visibleStyle) 1 else 0)) * 31 +
                unknownFields.hashCode())
    }

    override fun toString(): String {
        return "RegistrationStyleContentsState(title=" + title + ", value=" + value + ", checkMarkIcon=" + checkMarkIcon + ", checkMarkTapAction=" + checkMarkTapAction + ", visibleStyle=" + visibleStyle + ", unknownFields=" + unknownFields + ")"
    }

    override val descriptor: MessageDescriptor<RegistrationStyleContentsState>
        get() = Decoder.descriptor

    // Computed once on first access and cached.
    override val protoSize: Int by lazy { super.protoSize }

    companion object Decoder : Message.Companion<RegistrationStyleContentsState> {
        val defaultState: RegistrationStyleContentsState by lazy { RegistrationStyleContentsState() }

        override val descriptor: MessageDescriptor<RegistrationStyleContentsState> by lazy {
            // Fields are added in ascending wire-number order, 610493 through 742734, not in
            // constructor order; the capacity of 5 matches the five fields.
            val fields = ArrayList<FieldDescriptor<RegistrationStyleContentsState, *>>(5)
            fields.add(
                FieldDescriptor(
                    this::descriptor,
                    "visible_style",
                    610493,
                    FieldDescriptor.Type.Primitive.Bool(),
                    RegistrationStyleContentsState::visibleStyle,
                    false,
                    "visibleStyle"
                )
            )
            fields.add(
                FieldDescriptor(
                    this::descriptor,
                    "check_mark_icon",
                    626521,
                    FieldDescriptor.Type.Enum(ImageKey.Companion),
                    RegistrationStyleContentsState::checkMarkIcon,
                    false,
                    "checkMarkIcon"
                )
            )
            // The nested action message is typed through SPAction.decoder.
            fields.add(
                FieldDescriptor(
                    this::descriptor,
                    "check_mark_tap_action",
                    663413,
                    FieldDescriptor.Type.Message(SPAction.decoder),
                    RegistrationStyleContentsState::checkMarkTapAction,
                    false,
                    "checkMarkTapAction"
                )
            )
            fields.add(
                FieldDescriptor(
                    this::descriptor,
                    "value",
                    715742,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationStyleContentsState::value,
                    false,
                    "value"
                )
            )
            fields.add(
                FieldDescriptor(
                    this::descriptor,
                    "title",
                    742734,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationStyleContentsState::title,
                    false,
                    "title"
                )
            )
            MessageDescriptor(
                "RegistrationStyleContentsState",
                RegistrationStyleContentsState::class,
                this,
                fields
            )
        }

        /**
         * decodeWith is the hook pbandk calls when this message is decoded, for example as a
         * nested field of another message.
         */
        override fun decodeWith(u: MessageDecoder): RegistrationStyleContentsState {
            return decodeRegistrationStyleContentsState(this, u)
        }
    }
}

/*
 * Holds the state of a text input as an immutable protobuf message: three strings, an ActionType
 * enum and an optional obscure flag. decodeWith starts every field at its default, overwrites each
 * field whose number it reads, and returns the leftovers from readMessage as unknownFields. The
 * lazy descriptor lists the same five numbers with their wire types, so the library can size,
 * encode and print the message. equals, hashCode and toString all cover the same six properties.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The strings default to empty, while obscureText defaults to null so that "not sent" stays
 * distinct from false.
 */
class TextFieldState(
    val initialText: String = "",

    val hintText: String = "",

    val errorText: String = "",

    val actionType: ActionType = ActionType.fromValue(0),

    val obscureText: Boolean? = null,

    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    override val descriptor: MessageDescriptor<TextFieldState> get() = Companion.descriptor

    // The encoded size is computed once and cached.
    override val protoSize: Int by lazy {
        super.protoSize
    }

    /**
     * Compares properties in declaration order. unknownFields take part, so two states that differ
     * only in unrecognised data are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldState) return false
        if (initialText != other.initialText) return false
        if (hintText != other.hintText) return false
        if (errorText != other.errorText) return false
        if (actionType != other.actionType) return false
        if (obscureText != other.obscureText) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (initialText).hashCode()
        result = 31 * result + (hintText).hashCode()
        result = 31 * result + (errorText).hashCode()
        result = 31 * result + (actionType).hashCode()
        // An absent obscureText adds 0, while false and true add their own Boolean hashes, so the
        // three cases normally hash apart.
        result = 31 * result + (obscureText?.hashCode() ?: 0)
        result = 31 * result + (unknownFields.hashCode())
        return result
    }

    override fun toString(): String {
        return "TextFieldState(initialText=$initialText, hintText=$hintText, errorText=$errorText, actionType=$actionType, obscureText=$obscureText, unknownFields=$unknownFields)"
    }

    companion object : Message.Companion<TextFieldState> {
        override fun decodeWith(u: MessageDecoder): TextFieldState {
            // These defaults mirror the constructor's, so a field missing from the input keeps the
            // value new TextFieldState() would give. For example, empty input yields the same
            // field values as defaultInstance.
            var initialTextField: String = ""
            var hintTextField: String = ""
            var errorTextField: String = ""
            var actionTypeField: ActionType = ActionType.fromValue(0)
            var obscureTextField: Boolean? = null

            // A repeated number overwrites the earlier value, so the last one read wins. Numbers
            // other than 1 to 5 match no branch here.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> initialTextField = fieldValue as String
                    2 -> hintTextField = fieldValue as String
                    3 -> errorTextField = fieldValue as String
                    4 -> actionTypeField = fieldValue as ActionType
                    // This is set only when field 5 is present; otherwise obscureTextField stays
                    // null.
                    5 -> obscureTextField = fieldValue as Boolean
                }
            }

            return TextFieldState(
                initialTextField,

                hintTextField,

                errorTextField,

                actionTypeField,

                obscureTextField,

                unknownFields,
            )
        }

        override val descriptor: MessageDescriptor<TextFieldState> by lazy {
            // The capacity 5 matches the five fields added below.
            val fieldsList = ArrayList<FieldDescriptor<TextFieldState, *>>(5)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "initial_text",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "initialText",
                    value = TextFieldState::initialText
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "hint_text",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "hintText",
                    value = TextFieldState::hintText
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "error_text",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "errorText",
                    value = TextFieldState::errorText
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "action_type",
                    number = 4,
                    type = FieldDescriptor.Type.Enum(enumCompanion = ActionType.Companion),
                    jsonName = "actionType",
                    value = TextFieldState::actionType
                )
            )
            // hasPresence = true is what backs the nullable obscureText: an explicit false is kept
            // apart from an absent field, unlike the strings, whose absence is simply the empty
            // default.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "obscure_text",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                    jsonName = "obscureText",
                    value = TextFieldState::obscureText
                )
            )
            MessageDescriptor(
                fullName = "TextFieldState",
                messageClass = TextFieldState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
        /**
         * Created once, on first use, with every constructor default.
         */
        val defaultInstance: TextFieldState by lazy { TextFieldState() }

    }
}

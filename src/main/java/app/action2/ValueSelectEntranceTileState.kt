/*
 * Defines an immutable pbandk protobuf message for a tile. It holds a title, enabled and inactive
 * flags, an optional tap action, and an optional selected value text and icon. The companion
 * lazily builds a MessageDescriptor that ties each property to a field number, wire type and JSON
 * name, which pbandk uses when encoding and sizing the message. Decoding goes through
 * readModeConfig. Equality, hashing and toString cover every property plus unknownFields, so two
 * messages with the same known fields but different unrecognised fields are not equal.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * The defaults form the default instance: an empty title, both flags false, and null for
 * tapAction, selectedValue and selectedValueIcon. The secondary constructor fills isInactive from
 * isParameterValidationError and selectedValue from valueString, and leaves the icon null and
 * unknownFields empty. Its defaulted parameter comes before valueString, so callers that skip it
 * must pass valueString by name.
 */
class ValueSelectEntranceTileState(
    val title: String = "",
    val isEnabled: Boolean = false,
    val tapAction: SPAction? = null,
    val isInactive: Boolean = false,
    val selectedValue: String? = null,
    val selectedValueIcon: ImageKey? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The song setting sections' names, in the fields' order. */
    constructor(titleText: String, isEnabled: Boolean, tapAction: SPAction?, isParameterValidationError: Boolean = false, valueString: String?) :
        this(titleText, isEnabled, tapAction, isParameterValidationError, valueString, null, emptyMap())
    /**
     * Every instance returns the one descriptor built by the companion instead of creating its
     * own.
     */
    override val descriptor: MessageDescriptor<ValueSelectEntranceTileState>
        get() = Companion.descriptor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless marked open, so this type check works as an exact-class
        // check.
        if (other !is ValueSelectEntranceTileState) return false
        return title == other.title
                && isEnabled == other.isEnabled
                && tapAction == other.tapAction
                && isInactive == other.isInactive
                && selectedValue == other.selectedValue
                && selectedValueIcon == other.selectedValueIcon
                && unknownFields == other.unknownFields
    }

    /**
     * Each step multiplies by 31 with Int overflow wrapping. For the default instance, the empty
     * title and empty map both hash to 0, so the result is 0. With only isEnabled true, the 1 is
     * multiplied by 31 five more times, giving 28629151.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        // Booleans contribute 1 or 0
        result = result * 31 + (if (isEnabled) 1 else 0)
        result = result * 31 + (tapAction?.hashCode() ?: 0)
        result = result * 31 + (if (isInactive) 1 else 0)
        result = result * 31 + (selectedValue?.hashCode() ?: 0)
        result = result * 31 + (selectedValueIcon?.hashCode() ?: 0)
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString() =
        "ValueSelectEntranceTileState(title=$title, isEnabled=$isEnabled, tapAction=$tapAction, isInactive=$isInactive, selectedValue=$selectedValue, selectedValueIcon=$selectedValueIcon, unknownFields=$unknownFields)"

    /**
     * The size is computed on first access and cached, which works because every property is a val
     * and cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ValueSelectEntranceTileState> {
        /**
         * The default instance is created on first use and reused after that.
         */
        val defaultInstanceLazy = lazy { ValueSelectEntranceTileState() }

        /**
         * The fields are listed in ascending field-number order. Only selected_value and
         * selected_value_icon set hasPresence, matching their nullable properties, so null can be
         * told apart from an empty or default value.
         */
        private val descriptorLazy = lazy { MessageDescriptor(
            fullName = "ValueSelectEntranceTileState",
            messageClass = ValueSelectEntranceTileState::class,
            messageCompanion = Companion,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "selected_value",
                    number = 246323,
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    value = ValueSelectEntranceTileState::selectedValue,
                    jsonName = "selectedValue"
                ),
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "selected_value_icon",
                    number = 386534,
                    type = FieldDescriptor.Type.Enum(
                        ImageKey.Companion,
                        hasPresence = true
                    ),
                    value = ValueSelectEntranceTileState::selectedValueIcon,
                    jsonName = "selectedValueIcon"
                ),
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "is_enabled",
                    number = 456743,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    value = ValueSelectEntranceTileState::isEnabled,
                    jsonName = "isEnabled"
                ),
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "title",
                    number = 542567,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = ValueSelectEntranceTileState::title,
                    jsonName = "title"
                ),
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "tap_action",
                    number = 544456,
                    type = FieldDescriptor.Type.Message(SPAction.Companion),
                    value = ValueSelectEntranceTileState::tapAction,
                    jsonName = "tapAction"
                ),
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "is_inactive",
                    number = 687653,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    value = ValueSelectEntranceTileState::isInactive,
                    jsonName = "isInactive"
                )
            )
        )
        }
        override val descriptor: MessageDescriptor<ValueSelectEntranceTileState>
            get() = descriptorLazy.value

        /**
         * Decoding is delegated to readModeConfig, which is given this companion and the decoder.
         */
        override fun decodeWith(u: MessageDecoder): ValueSelectEntranceTileState = readModeConfig(Companion, u)
    }
}

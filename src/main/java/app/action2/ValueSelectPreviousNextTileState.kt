/*
 * Holds the state of a tile that shows a selected value between its previous and next neighbours
 * as an immutable pbandk protobuf message. Besides the three labels, the state has two flags for
 * showing the neighbour labels, an enabled flag, and optional tap actions for the previous and
 * next sides. The companion Serializer lazily builds one descriptor listing fields 1 to 8, which
 * pbandk reads for encoding, size and JSON names. Decoding goes through readCredentials with that
 * companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults give the empty state: empty strings, every flag false and no tap actions. The secondary
 * constructor takes showNextLabel before showPreviousText, which is the reverse of the primary
 * order. It also maps smallHighlight onto isEnabled, so positional calls must follow its own
 * parameter order.
 */
data class ValueSelectPreviousNextTileState(
    val previousValue: String = "",
    val selectedValue: String = "",
    val nextValue: String = "",
    val isEnabled: Boolean = false,
    val isDispPreviousValue: Boolean = false,
    val isDispNextValue: Boolean = false,
    val previousTapAction: SPAction? = null,
    val nextTapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /** The touch curve screen's names (PianoSettingTouchSections): the neighbours' labels shown, the arrows' taps. */
    constructor(
        previousLabel: String, selectedLabel: String, nextLabel: String, smallHighlight: Boolean, showNextLabel: Boolean,
        showPreviousText: Boolean, onTapPrevious: SPAction?, onTapNext: SPAction?,
    ) : this(previousValue = previousLabel, selectedValue = selectedLabel, nextValue = nextLabel, isEnabled = smallHighlight,
        isDispPreviousValue = showPreviousText, isDispNextValue = showNextLabel, previousTapAction = onTapPrevious, nextTapAction = onTapNext)

    /**
     * Returns the companion's descriptor, so every instance shares one field list instead of
     * building its own.
     */
    override val descriptor: MessageDescriptor<ValueSelectPreviousNextTileState> get() = Serializer.descriptor

    /**
     * Computed on first read and then cached. Caching is valid because every property is a val, so
     * the encoded size cannot change after construction.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object Serializer : Message.Companion<ValueSelectPreviousNextTileState> {
        /**
         * Hands this companion and the decoder to readCredentials, whose result is returned
         * unchanged as the decoded instance.
         */
        override fun decodeWith(u: MessageDecoder): ValueSelectPreviousNextTileState =
            readCredentials(Serializer, u)

        /**
         * An instance holding only defaults, built once on first use and then reused.
         */
        val defaultInstance: ValueSelectPreviousNextTileState by lazy {
            ValueSelectPreviousNextTileState()
        }

        override val descriptor: MessageDescriptor<ValueSelectPreviousNextTileState> by lazy {
            // Capacity 8 matches the eight fields added below. Each entry passes
            // Serializer::descriptor as a property reference rather than its value, so building
            // this lazy descriptor never reads itself while it is still being initialised.
            val fields = ArrayList<FieldDescriptor<ValueSelectPreviousNextTileState, *>>(8)
            // Field numbers 1 to 8 identify the values on the wire. Changing a number makes
            // previously encoded messages decode into the wrong property, while name and jsonName
            // only affect text and JSON forms.
            fields += FieldDescriptor(
                messageDescriptor = Serializer::descriptor,
                name = "previous_value",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(),
                value = ValueSelectPreviousNextTileState::previousValue,
                jsonName = "previousValue",
            )

            fields += FieldDescriptor(
                messageDescriptor = Serializer::descriptor,
                name = "selected_value",
                number = 2,
                type = FieldDescriptor.Type.Primitive.String(),
                value = ValueSelectPreviousNextTileState::selectedValue,
                jsonName = "selectedValue",
            )

            fields += FieldDescriptor(
                messageDescriptor = Serializer::descriptor,
                name = "next_value",
                number = 3,
                type = FieldDescriptor.Type.Primitive.String(),
                value = ValueSelectPreviousNextTileState::nextValue,
                jsonName = "nextValue",
            )

            fields += FieldDescriptor(
                messageDescriptor = Serializer::descriptor,
                name = "is_enabled",
                number = 4,
                type = FieldDescriptor.Type.Primitive.Bool(),
                value = ValueSelectPreviousNextTileState::isEnabled,
                jsonName = "isEnabled",
            )

            fields += FieldDescriptor(
                messageDescriptor = Serializer::descriptor,
                name = "is_disp_previous_value",
                number = 5,
                type = FieldDescriptor.Type.Primitive.Bool(),
                value = ValueSelectPreviousNextTileState::isDispPreviousValue,
                jsonName = "isDispPreviousValue",
            )

            fields += FieldDescriptor(
                messageDescriptor = Serializer::descriptor,
                name = "is_disp_next_value",
                number = 6,
                type = FieldDescriptor.Type.Primitive.Bool(),
                value = ValueSelectPreviousNextTileState::isDispNextValue,
                jsonName = "isDispNextValue",
            )

            // Message-typed fields decode through SPAction's companion, and a null value means the
            // field is absent from the message.
            fields += FieldDescriptor(
                messageDescriptor = Serializer::descriptor,
                name = "previous_tap_action",
                number = 7,
                type = FieldDescriptor.Type.Message(SPAction),
                value = ValueSelectPreviousNextTileState::previousTapAction,
                jsonName = "previousTapAction",
            )

            fields += FieldDescriptor(
                messageDescriptor = Serializer::descriptor,
                name = "next_tap_action",
                number = 8,
                type = FieldDescriptor.Type.Message(SPAction),
                value = ValueSelectPreviousNextTileState::nextTapAction,
                jsonName = "nextTapAction",
            )

            // fullName carries no package prefix, and pbandk reports this name for the message
            // type.
            MessageDescriptor(
                fullName = "ValueSelectPreviousNextTileState",
                messageClass = ValueSelectPreviousNextTileState::class,
                messageCompanion = Serializer,
                fields = fields,
            )
        }
    }
}

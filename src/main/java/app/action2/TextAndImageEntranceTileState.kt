/*
 * Defines an immutable pbandk protobuf message for a tile: a title string, an optional
 * IconButtonState, three boolean flags, an optional SPAction for taps, and any unknown fields kept
 * from decoding. All instances share one lazily built companion descriptor that maps proto field
 * numbers 1 to 6 to the properties. The companion's decodeWith hands decoding to readSchedule, and
 * each instance caches its encoded size after first use.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults follow proto3: an empty title, false flags and null for both nested messages. A null
 * nested message means field 2 or 6 is absent on the wire.
 */
data class TextAndImageEntranceTileState(
    val title: String = "",
    val iconButton: IconButtonState? = null,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = false,
    val isIconButtonEnabled: Boolean = false,
    val tapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * This returns the companion's descriptor, so every instance reports the same one.
     */
    override val descriptor: MessageDescriptor<TextAndImageEntranceTileState> get() = Companion.descriptor

    // Computed once on first access
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<TextAndImageEntranceTileState> {
        /**
         * This is created on first use with every default, including empty unknownFields.
         */
        val defaultInstance: TextAndImageEntranceTileState by lazy { TextAndImageEntranceTileState() }

        /**
         * Decoding is delegated to readSchedule, which is passed this companion and the decoder.
         * Its result is returned as the decoded tile state.
         */
        override fun decodeWith(u: MessageDecoder): TextAndImageEntranceTileState = readSchedule(this, u)

        /**
         * The descriptor is built once, on first access. The field descriptors refer back through
         * this@Companion::descriptor, a property reference that is only read later, so building
         * the list does not re-enter this initializer.
         */
        override val descriptor: MessageDescriptor<TextAndImageEntranceTileState> by lazy {
            // The capacity of 6 matches the six fields added below, in field-number order.
            val fieldsList = ArrayList<FieldDescriptor<TextAndImageEntranceTileState, *>>(6)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "title",
                        value = TextAndImageEntranceTileState::title
                    )
                )
                // Field 2 nests an IconButtonState, which is encoded and decoded through that
                // type's companion.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "icon_button",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
                        jsonName = "iconButton",
                        value = TextAndImageEntranceTileState::iconButton
                    )
                )
                // Fields 3, 4 and 5 are separate booleans, so selection, enabling of the tile and
                // enabling of its icon button are each set on their own.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_selected",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isSelected",
                        value = TextAndImageEntranceTileState::isSelected
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_enabled",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isEnabled",
                        value = TextAndImageEntranceTileState::isEnabled
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_icon_button_enabled",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isIconButtonEnabled",
                        value = TextAndImageEntranceTileState::isIconButtonEnabled
                    )
                )
                // Field 6 nests an SPAction through SPAction's companion, the same nested type
                // CenterOriginSliderState uses for its field 4.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tap_action",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
                        jsonName = "tapAction",
                        value = TextAndImageEntranceTileState::tapAction
                    )
                )
            }
            // fullName carries no package prefix, the same way CenterOriginSliderState names
            // itself.
            MessageDescriptor(
                fullName = "TextAndImageEntranceTileState",
                messageClass = TextAndImageEntranceTileState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}

/*
 * Models the state of a section-change button as an immutable pbandk protobuf message. It holds a
 * title, three boolean flags and optional tap-down and tap-up SPAction messages. The companion
 * lazily builds a descriptor that maps each property to its wire field number and JSON name, and
 * pbandk uses that descriptor to size and encode instances. Decoding is handed to
 * ObjectParsers.readCaptionInfo together with this companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults are the proto3 zero values, so a field absent from the wire reads as an empty string,
 * false or null. unknownFields keeps any field number the descriptor does not list.
 */
data class SectionChangeButtonState(
    val title: String = "",
    val isSelected: Boolean = false,
    val isPlaying: Boolean = false,
    val isEnabled: Boolean = false,
    val tapDownAction: SPAction? = null,
    val tapUpAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<SectionChangeButtonState> get() = Companion.descriptor
    /**
     * Computed on first access and then cached. The cached value stays valid because every
     * property is a val, and copy() creates a new instance that computes its own size.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SectionChangeButtonState> {
        /**
         * Shared all-defaults instance, built once on first use.
         */
        val defaultInstance: SectionChangeButtonState by lazy { SectionChangeButtonState() }

        override fun decodeWith(u: MessageDecoder): SectionChangeButtonState = ObjectParsers.readCaptionInfo(this, u)

        // Field numbers and order follow the wire schema of this message.
        override val descriptor: MessageDescriptor<SectionChangeButtonState> by lazy {
            // Capacity 6 matches the six fields added below, which are listed in ascending
            // field-number order rather than constructor order.
            val fieldsList = ArrayList<FieldDescriptor<SectionChangeButtonState, *>>(6)
            // messageDescriptor is a property reference rather than a value, so each field can
            // point back at the descriptor that is still being built inside this lazy block.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "title",
                    number = 156732,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "title",
                    value = SectionChangeButtonState::title
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "is_enabled",
                    number = 174213,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "isEnabled",
                    value = SectionChangeButtonState::isEnabled
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "tap_up_action",
                    number = 436421,
                    type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
                    jsonName = "tapUpAction",
                    value = SectionChangeButtonState::tapUpAction
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "is_playing",
                    number = 441453,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "isPlaying",
                    value = SectionChangeButtonState::isPlaying
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "tap_down_action",
                    number = 521343,
                    type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
                    jsonName = "tapDownAction",
                    value = SectionChangeButtonState::tapDownAction
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "is_selected",
                    number = 642145,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "isSelected",
                    value = SectionChangeButtonState::isSelected
                )
            )
            // Bundles the six fields into the descriptor that every instance returns from its
            // descriptor property.
            MessageDescriptor(
                fullName = "SectionChangeButtonState",
                messageClass = SectionChangeButtonState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}

/*
 * Models a protobuf message whose only declared field is a list of AppMode enum values, and it
 * carries along any fields the decoder did not recognize. The companion builds a descriptor
 * lazily, registers that list as field 1 in it, and hands decoding to decodeAppModeGroup. Size,
 * encoding and JSON handling therefore all go through that descriptor. Equality and hashing
 * compare both the mode list and the unknown fields.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class AppModeGroup(val modes: List<AppMode> = listOf(), override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<AppModeGroup> get() = Companion.descriptor

    /**
     * The encoded size is worked out from the descriptor on first access and then reused for this
     * instance.
     */
    private val protoSizeLazy by lazy { super.protoSize }

    override val protoSize: Int get() = protoSizeLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AppModeGroup) {
            return false
        }
        if (modes != other.modes) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = modes.hashCode()
        // Mixes the two hashes with the multiplier 31. For example, a mode-list hash of 5 and an
        // unknown-fields hash of 0 give 31 * 5 + 0 = 155.
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "AppModeGroup(modes=$modes, unknownFields=$unknownFields)"

    companion object : Message.Companion<AppModeGroup> {
        val DEFAULT: AppModeGroup by lazy { AppModeGroup() }

        override fun decodeWith(u: MessageDecoder): AppModeGroup = decodeAppModeGroup(this, u)

        override val descriptor: MessageDescriptor<AppModeGroup> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<AppModeGroup, *>>(1)
            // Field 1 is a repeated enum marked as packed. It is read and written through the
            // modes property and named modes in JSON.
            fieldsList.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "modes",
                    1,
                    FieldDescriptor.Type.Repeated<AppMode>(FieldDescriptor.Type.Enum(AppMode.Companion), true),
                    AppModeGroup::modes,
                    jsonName = "modes"
                )
            )
            MessageDescriptor("AppModeGroup", AppModeGroup::class, this, fieldsList)
        }
    }
}

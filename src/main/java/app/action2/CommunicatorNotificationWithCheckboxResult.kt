/*
 * Carries a single checked flag as a pbandk protobuf message at field 1, keeping any fields it
 * does not know in unknownFields. The companion's lazily built descriptor is shared by every
 * instance. Decoding is passed to CommunicatorDecoders.decodeFlagState with the companion and the
 * decoder. Two results are equal only when both the flag and the unknown fields match, and
 * hashCode follows the same two values.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class CommunicatorNotificationWithCheckboxResult(
        val checked: Boolean = false,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    companion object : Message.Companion<CommunicatorNotificationWithCheckboxResult> {
        private val defaultInstance: CommunicatorNotificationWithCheckboxResult by lazy { CommunicatorNotificationWithCheckboxResult() }
        /**
         * This is built once on first access; the this::descriptor reference lets the field refer
         * back to it without evaluating it during construction.
         */
        override val descriptor: MessageDescriptor<CommunicatorNotificationWithCheckboxResult> by lazy {
            listOf(
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "checked", number = 1, type = FieldDescriptor.Type.Primitive.Bool(), jsonName = "checked", value = CommunicatorNotificationWithCheckboxResult::checked),
            ).let { fields ->
                MessageDescriptor(fullName = "CommunicatorNotificationWithCheckboxResult", messageClass = CommunicatorNotificationWithCheckboxResult::class, messageCompanion = CommunicatorNotificationWithCheckboxResult, fields = fields)
            }
        }

        override fun decodeWith(u: MessageDecoder) = CommunicatorDecoders.decodeFlagState(this, u)
    }

    override val protoSize: Int by lazy {
        super.protoSize
    }

    override val descriptor: MessageDescriptor<CommunicatorNotificationWithCheckboxResult>
        get() = CommunicatorNotificationWithCheckboxResult.descriptor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CommunicatorNotificationWithCheckboxResult) return false

        if (checked != other.checked) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * Maps checked to 1 or 0, multiplies by 31, then adds the unknown-field map's hash. For
     * example, checked = true with no unknown fields gives 1 * 31 + 0 = 31, and checked = false
     * with none gives 0.
     */
    override fun hashCode(): Int {
        var result = if (checked) 1 else 0
        result = result * 31
        result += unknownFields.hashCode()
        return result
    }

    override fun toString() = "CommunicatorNotificationWithCheckboxResult(checked=$checked, unknownFields=$unknownFields)"
}

/*
 * Holds the state of a network input screen as a pbandk protobuf message with ten fields: four
 * plain strings and six nested button messages, plus any unknown fields kept from decoding. The
 * companion lazily builds one MessageDescriptor that maps each property to its field number, type
 * and JSON name. Decoding is handed to ChordEditDecoder.decode. The equality, hashing and text
 * output cover every property, including the unknown fields.
 */
package app.action2

import kotlin.reflect.KProperty0
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every argument has a default, so ConnectionInputNetworkState() is the empty message, with blank
 * strings, null buttons and no unknown fields. A null button differs from a present but empty
 * button in both equals and hashCode.
 */
class ConnectionInputNetworkState(
    val ssidTitle: String = "",
    val ssidButton: FramedTextButtonState? = null,
    val securityTitle: String = "",
    val security: String = "",
    val securityPreviousButton: IconButtonState? = null,
    val securityNextButton: IconButtonState? = null,
    val passwordTitle: String = "",
    val passwordButton: FramedTextButtonState? = null,
    val cancelButton: FramedTextButtonState? = null,
    val okButton: FramedTextButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override val descriptor: MessageDescriptor<ConnectionInputNetworkState>
        get() = Companion.descriptor

    /**
     * The size is computed once, on first read, by the Message default and then reused. This is
     * sound only because every property is a val, so the message cannot change after it is built.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    override val protoSize: Int
        get() = protoSizeLazy.value

    companion object : Message.Companion<ConnectionInputNetworkState> {
        private val defaultInstance: Lazy<ConnectionInputNetworkState> = lazy { ConnectionInputNetworkState() }

        /**
         * The descriptor is built on first access. The list order follows field numbers 1 to 10,
         * and its capacity of 10 matches the ten fields.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<ConnectionInputNetworkState>> = lazy {
            val list = ArrayList<FieldDescriptor<ConnectionInputNetworkState, *>>(10)
            val companion: Companion = Companion
            val descriptorProperty: KProperty0<MessageDescriptor<ConnectionInputNetworkState>> = companion::descriptor
            val stringType: FieldDescriptor.Type.Primitive.String = FieldDescriptor.Type.Primitive.String()
            // Field 1 as an example: proto name ssid_title, wire number 1, string type, read
            // through the ssidTitle getter and named ssidTitle in JSON.
            list.add(FieldDescriptor(descriptorProperty, "ssid_title", 1, stringType, ConnectionInputNetworkState::ssidTitle, jsonName = "ssidTitle"))
            // This entry and the later ones use companion::descriptor, the same property reference
            // held in descriptorProperty, which ties each field back to this message's descriptor.
            list.add(FieldDescriptor(companion::descriptor, "ssid_button", 2, FieldDescriptor.Type.Message(FramedTextButtonState.Companion), ConnectionInputNetworkState::ssidButton, jsonName = "ssidButton"))
            list.add(FieldDescriptor(companion::descriptor, "security_title", 3, FieldDescriptor.Type.Primitive.String(), ConnectionInputNetworkState::securityTitle, jsonName = "securityTitle"))
            list.add(FieldDescriptor(companion::descriptor, "security", 4, FieldDescriptor.Type.Primitive.String(), ConnectionInputNetworkState::security, jsonName = "security"))
            // Nested fields carry the companion of their own message type, so the codec can
            // recurse into IconButtonState or FramedTextButtonState values.
            list.add(FieldDescriptor(companion::descriptor, "security_previous_button", 5, FieldDescriptor.Type.Message(IconButtonState.Companion), ConnectionInputNetworkState::securityPreviousButton, jsonName = "securityPreviousButton"))
            list.add(FieldDescriptor(companion::descriptor, "security_next_button", 6, FieldDescriptor.Type.Message(IconButtonState.Companion), ConnectionInputNetworkState::securityNextButton, jsonName = "securityNextButton"))
            list.add(FieldDescriptor(companion::descriptor, "password_title", 7, FieldDescriptor.Type.Primitive.String(), ConnectionInputNetworkState::passwordTitle, jsonName = "passwordTitle"))
            list.add(FieldDescriptor(companion::descriptor, "password_button", 8, FieldDescriptor.Type.Message(FramedTextButtonState.Companion), ConnectionInputNetworkState::passwordButton, jsonName = "passwordButton"))
            list.add(FieldDescriptor(companion::descriptor, "cancel_button", 9, FieldDescriptor.Type.Message(FramedTextButtonState.Companion), ConnectionInputNetworkState::cancelButton, jsonName = "cancelButton"))
            list.add(FieldDescriptor(companion::descriptor, "ok_button", 10, FieldDescriptor.Type.Message(FramedTextButtonState.Companion), ConnectionInputNetworkState::okButton, jsonName = "okButton"))
            MessageDescriptor("ConnectionInputNetworkState", ConnectionInputNetworkState::class, companion, list)
        }

        /**
         * Decoding passes this companion and the given decoder to ChordEditDecoder.decode and
         * returns whatever that call builds.
         */
        override fun decodeWith(u: MessageDecoder): ConnectionInputNetworkState = ChordEditDecoder.decode(Companion, u)

        override val descriptor: MessageDescriptor<ConnectionInputNetworkState>
            get() = descriptorLazy.value
    }

    /**
     * Compares field by field in declaration order and stops at the first difference. Because
     * unknownFields take part, two messages with the same known values but different unknown
     * fields are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionInputNetworkState) return false
        if (ssidTitle != other.ssidTitle) return false
        if (ssidButton != other.ssidButton) return false
        if (securityTitle != other.securityTitle) return false
        if (security != other.security) return false
        if (securityPreviousButton != other.securityPreviousButton) return false
        if (securityNextButton != other.securityNextButton) return false
        if (passwordTitle != other.passwordTitle) return false
        if (passwordButton != other.passwordButton) return false
        if (cancelButton != other.cancelButton) return false
        if (okButton != other.okButton) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Folds each property with the 31 multiplier, in the same order as equals, so equal messages
     * hash equally. A null button adds 0 before the next multiplication.
     */
    override fun hashCode(): Int {
        var result = ssidTitle.hashCode()
        result = 31 * result + (ssidButton?.hashCode() ?: 0)
        result = 31 * result + securityTitle.hashCode()
        result = 31 * result + security.hashCode()
        result = 31 * result + (securityPreviousButton?.hashCode() ?: 0)
        result = 31 * result + (securityNextButton?.hashCode() ?: 0)
        result = 31 * result + passwordTitle.hashCode()
        result = 31 * result + (passwordButton?.hashCode() ?: 0)
        result = 31 * result + (cancelButton?.hashCode() ?: 0)
        result = 31 * result + (okButton?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    /**
     * Lists all eleven properties, printing nested buttons through their own toString and absent
     * ones as null.
     */
    override fun toString(): String {
        return "ConnectionInputNetworkState(ssidTitle=$ssidTitle, ssidButton=$ssidButton, securityTitle=$securityTitle, security=$security, securityPreviousButton=$securityPreviousButton, securityNextButton=$securityNextButton, passwordTitle=$passwordTitle, passwordButton=$passwordButton, cancelButton=$cancelButton, okButton=$okButton, unknownFields=$unknownFields)"
    }
}

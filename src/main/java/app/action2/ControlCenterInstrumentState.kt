/*
 * Holds the instrument tile's state as a pbandk protobuf message: an optional icon-and-title
 * submessage and a connected flag, plus unknown fields kept from decoding. The companion builds
 * the message descriptor once, on first use, and every instance returns that shared descriptor
 * through its own getter. Each instance computes its encoded size once and reuses it. decodeWith
 * passes the companion and the decoder to decodeControlCenterInstrumentState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class ControlCenterInstrumentState(
    val iconAndTitle: ControlCenterIconAndTitleState? = null,
    val isConnected: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    // The instrument tile under the names the control center rows build it by
    constructor(header: ControlCenterIconAndTitleState?, isConnected: Boolean) : this(iconAndTitle = header, isConnected = isConnected)
    /**
     * The size comes from the Message default implementation on the first read and is reused for
     * every later read of protoSize.
     */
    private val protoSizeLazy by lazy {
        super.protoSize
    }
    override val descriptor: MessageDescriptor<ControlCenterInstrumentState>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = protoSizeLazy

    override fun toString(): String = """ControlCenterInstrumentState(iconAndTitle=$iconAndTitle, isConnected=$isConnected, unknownFields=$unknownFields)"""

    /**
     * Each field is folded in with the multiplier 31, with a null iconAndTitle counting as 0 and
     * isConnected as 1 or 0. For example, a connected tile with no header and an empty
     * unknownFields map hashes to (0*31+1)*31+0 = 31.
     */
    override fun hashCode(): Int = ((iconAndTitle?.hashCode() ?: 0) * 31 +
            (if (isConnected) 1 else 0)) * 31 +
                    unknownFields.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlCenterInstrumentState) return false
        if (iconAndTitle != other.iconAndTitle) return false
        if (isConnected != other.isConnected) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    companion object Companion :
        Message.Companion<ControlCenterInstrumentState> {
        override val descriptor: MessageDescriptor<ControlCenterInstrumentState>
            get() = descriptorLazy.value

        private val defaultInstance by lazy {
            ControlCenterInstrumentState()
        }
        private val descriptorLazy: Lazy<MessageDescriptor<ControlCenterInstrumentState>> = lazy {
        // Each field gets this::descriptor as a reference, not its value, because reading
        // descriptor here would re-enter this lazy initialiser before it finishes.
        MessageDescriptor("ControlCenterInstrumentState", ControlCenterInstrumentState::class, this,
           arrayListOf(
               FieldDescriptor(
               this::descriptor, name = "icon_and_title", number = 532604, FieldDescriptor.Type.Message(ControlCenterIconAndTitleState),
               ControlCenterInstrumentState::iconAndTitle,
               jsonName = "iconAndTitle"), 
FieldDescriptor(
           this::descriptor, name = "is_connected", number = 700780, FieldDescriptor.Type.Primitive.Bool(),
           ControlCenterInstrumentState::isConnected,
           jsonName = "isConnected")))}

override fun decodeWith(u: MessageDecoder): ControlCenterInstrumentState= decodeControlCenterInstrumentState(ControlCenterInstrumentState, u)
}
}

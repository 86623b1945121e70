/*
 * Represents a protobuf message that pairs an instrument name string with an ImageKey enum icon,
 * plus any unknown fields. Both fields are declared without presence, so an unset field cannot be
 * told apart from one set to its default. The lazily built descriptor maps each property to its
 * field number, and decoding is passed to readScalarSetting.
 */
package app.action2

import pbandk.FieldDescriptor.Type.Enum as EnumFieldType
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.Message
import pbandk.Message.Companion as MessageCompanion2
import pbandk.MessageDescriptor
import pbandk.FieldDescriptor.Type.Primitive.String as StringFieldType
import images.ImageKey

/**
 * The defaults match the proto3 zero values, so a decoded message that lacks either field gets
 * these values.
 */
data class TrailingConnectionState(
    val instrumentName: String = "",
    val connectionStateIcon: ImageKey = ImageKey.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<TrailingConnectionState> get() = Companion.descriptor

    /**
     * The size is computed once per instance, which holds because the properties cannot be
     * reassigned.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : MessageCompanion2<TrailingConnectionState> {
        val defaultInstance: TrailingConnectionState by lazy { TrailingConnectionState() }

        /**
         * Both entries use hasPresence = false, so the two properties are plain values rather than
         * nullable ones.
         */
        override val descriptor: MessageDescriptor<TrailingConnectionState> by lazy { MessageDescriptor(
            "TrailingConnectionState", TrailingConnectionState::class, this,
            listOf(
                FieldDescriptor(::descriptor, "instrument_name", 265145, StringFieldType(hasPresence = false), TrailingConnectionState::instrumentName, jsonName = "instrumentName"),
                FieldDescriptor(::descriptor, "connection_state_icon", 514186, EnumFieldType(ImageKey, hasPresence = false), TrailingConnectionState::connectionStateIcon, jsonName = "connectionStateIcon"),
            )
        ) }

        /**
         * The companion is passed explicitly to readScalarSetting, alongside the decoder.
         */
        override fun decodeWith(u: MessageDecoder): TrailingConnectionState = readScalarSetting(this, u)
    }
}

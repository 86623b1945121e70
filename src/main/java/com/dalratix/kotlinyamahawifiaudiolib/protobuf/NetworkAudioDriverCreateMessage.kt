/*
 * Defines a protobuf message for the pbandk runtime that carries an IP address string and two
 * 64-bit port numbers, one for input and one for output. The companion's descriptor table maps
 * each Kotlin property to its protobuf name, field number, wire type and JSON name, and pbandk
 * works from that table. Decoding goes through the companion's decodeWith, and merging goes
 * through plus.
 */
package com.dalratix.kotlinyamahawifiaudiolib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Ports are held as Long to match the int64 fields, and no range check is made, so negative values
 * or values above 65535 are kept as given.
 */
data class NetworkAudioDriverCreateMessage (
    val ipAddress: String = "",
    val portNumberForInput: Long = 0,
    val portNumberForOutput: Long = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * The size is computed on first access and then cached. This works because every property is a
     * val, so the size cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Every instance returns the single companion descriptor rather than building its own.
     */
    override val descriptor: MessageDescriptor<NetworkAudioDriverCreateMessage> get() = Companion.descriptor

    companion object : Message.Companion<NetworkAudioDriverCreateMessage> {
        override fun decodeWith(u: MessageDecoder): NetworkAudioDriverCreateMessage = decodeWithImpl(u)

        /**
         * Each field entry gets the reference this::descriptor rather than its value, so an entry
         * can point back to a descriptor that is still being built inside this lazy block.
         */
        override val descriptor: MessageDescriptor<NetworkAudioDriverCreateMessage> by lazy {
            MessageDescriptor(
                fullName = "NetworkAudioDriverCreateMessage",
                messageClass = NetworkAudioDriverCreateMessage::class,
                messageCompanion = this,
                fields =
                    arrayListOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "ip_address",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            value = NetworkAudioDriverCreateMessage::ipAddress,
                            jsonName = "ipAddress"
                        ),
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "port_number_for_input",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            value = NetworkAudioDriverCreateMessage::portNumberForInput,
                            jsonName = "portNumberForInput"
                        ),
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "port_number_for_output",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            value = NetworkAudioDriverCreateMessage::portNumberForOutput,
                            jsonName = "portNumberForOutput"
                        ),
                    )
            )
        }

        /**
         * Holds an empty address, both ports 0 and no unknown fields.
         */
        val defaultInstance: NetworkAudioDriverCreateMessage by lazy { NetworkAudioDriverCreateMessage() }
    }
}

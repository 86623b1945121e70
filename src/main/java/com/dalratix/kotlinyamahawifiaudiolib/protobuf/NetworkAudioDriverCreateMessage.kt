package com.dalratix.kotlinyamahawifiaudiolib.protobuf

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2
import app.model.k_2

/**
 * Defaults are an empty address and zero ports. Port values are Long and are not range-checked
 * here.
 */
data class NetworkAudioDriverCreateMessage (
    val ipAddress: String = "",
    val portNumberForInput: Long = 0,
    val portNumberForOutput: Long = 0,
    override val unknownFields: Map<Int, k_2> = emptyMap()
) : f_2 {
    override fun plus(other: f_2?) = protoMergeImpl(other)

    /**
     * Cached per instance, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : f_2.a_2<NetworkAudioDriverCreateMessage> {
        override fun decodeWith(u: g_2): NetworkAudioDriverCreateMessage = decodeWithImpl(u)

        /**
         * Built lazily because each field entry points back to this descriptor through
         * this::descriptor. The index values 1, 2 and 3 are the field numbers, so renumbering them
         * changes what is read and written.
         */
        override val descriptor: h_2 by lazy {
            h_2(
                name = "NetworkAudioDriverCreateMessage",
                messageClass = NetworkAudioDriverCreateMessage::class,
                companion = this,
                fieldsList =
                    arrayListOf(
                        d_2(
                            descriptorGetter = this::descriptor,
                            name = "ip_address",
                            index = 1,
                            type = d_2.a_2.c_2.g_2(),
                            member = NetworkAudioDriverCreateMessage::ipAddress,
                            jsonName = "ipAddress"
                        ),
                        d_2(
                            descriptorGetter = this::descriptor,
                            name = "port_number_for_input",
                            index = 2,
                            type = d_2.a_2.c_2.f_2(),
                            member = NetworkAudioDriverCreateMessage::portNumberForInput,
                            jsonName = "portNumberForInput"
                        ),
                        d_2(
                            descriptorGetter = this::descriptor,
                            name = "port_number_for_output",
                            index = 3,
                            type = d_2.a_2.c_2.f_2(),
                            member = NetworkAudioDriverCreateMessage::portNumberForOutput,
                            jsonName = "portNumberForOutput"
                        ),
                    )
            )
        }

        /**
         * An instance with every field at its default.
         */
        val defaultInstance: NetworkAudioDriverCreateMessage by lazy { NetworkAudioDriverCreateMessage() }
    }
}

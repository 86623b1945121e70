package com.dalratix.kotlinaudiofinetunelib.protobuf

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2
import app.model.k_2

data class ConfigJsonMessage(
    val configJsonData: String = "",
    override val unknownFields: Map<Int, k_2> = emptyMap(),
) : f_2 {
    /**
     * Computed once on first read, which relies on every property being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: h_2<ConfigJsonMessage> get() = Companion.descriptor

    override operator fun plus(other: f_2?) = protoMergeImpl(other)

    companion object :
        f_2.a_2<ConfigJsonMessage> {
        override fun decodeWith(u: g_2): ConfigJsonMessage =
            decodeWithImpl(
                u
            )

        // Created once on first use and shared; holds empty JSON and no unknown fields.
        val defaultInstance: ConfigJsonMessage by lazy { ConfigJsonMessage() }

        override val descriptor: h_2<ConfigJsonMessage> by lazy {
            // Capacity 1 for the single field; its number 1 must match the case in decodeWithImpl.
            val result = ArrayList<d_2<ConfigJsonMessage, *>>(1)
            result.add(
                d_2(
                    this::descriptor,
                    "config_json_data",
                    1,
                    d_2.a_2.c_2.g_2(),
                    ConfigJsonMessage::configJsonData,
                    jsonName = "configJsonData"
                )
            )
            h_2(
                "ConfigJsonMessage",
                ConfigJsonMessage::class,
                ConfigJsonMessage,
                result
            )
        }
    }
}

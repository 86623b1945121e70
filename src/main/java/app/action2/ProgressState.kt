/*
 * A protobuf message built with pbandk that holds a progress ratio, a text message and a flag
 * marking the ratio invalid. The companion lazily builds one shared descriptor mapping these
 * properties to field numbers 1 to 3, and it passes decoding to readSample. Each instance returns
 * that descriptor and caches its encoded size.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class ProgressState(
    val ratio: Float = 0f,
    val message: String = "",
    val ratioIsInvalid: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    companion object : Message.Companion<ProgressState> {
        /**
         * An all-default instance, created on first access and then reused.
         */
        val default: ProgressState by lazy { ProgressState() }
        /**
         * Each field gets a reference to this property rather than its value, so fields can point
         * back to the descriptor while it is still being built.
         */
        override val descriptor: MessageDescriptor<ProgressState> by lazy {
            MessageDescriptor(
                "ProgressState",
                ProgressState::class,
                this@Companion,
                listOf(
                    FieldDescriptor(this@Companion::descriptor, "ratio", 1, FieldDescriptor.Type.Primitive.Float(), ProgressState::ratio, jsonName = "ratio"),
                    FieldDescriptor(this@Companion::descriptor, "message", 2, FieldDescriptor.Type.Primitive.String(), ProgressState::message, jsonName = "message"),
                    FieldDescriptor(this@Companion::descriptor, "ratio_is_invalid", 3, FieldDescriptor.Type.Primitive.Bool(), ProgressState::ratioIsInvalid, jsonName = "ratioIsInvalid")
                )
            )
        }

        /**
         * Decoding is passed to readSample, with this companion as the first argument.
         */
        override fun decodeWith(u: MessageDecoder): ProgressState = readSample(this, u)
    }

    // Computed once per instance from the message's default size calculation
    private val protoSizeLazy: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<ProgressState>
        get() = Companion.descriptor

    /**
     * Caching is sound because every property is a val, so the encoded size cannot change after
     * construction.
     */
    override val protoSize: Int
        get() = protoSizeLazy
}

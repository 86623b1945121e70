/*
 * Represents a protobuf message with no declared fields, so an instance carries only its
 * unknownFields map. Decoding is handed to decodeVideoPlayerUnload.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.Message
import pbandk.Message.Companion as MessageCompanion2
import pbandk.MessageDescriptor

/**
 * As a data class with one property, two instances with equal unknownFields maps compare equal.
 */
data class VideoPlayerUnload(
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<VideoPlayerUnload> get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : MessageCompanion2<VideoPlayerUnload> {
        val defaultInstance: VideoPlayerUnload by lazy { VideoPlayerUnload() }

        /**
         * The empty list means the descriptor declares no fields.
         */
        override val descriptor: MessageDescriptor<VideoPlayerUnload> by lazy { MessageDescriptor("VideoPlayerUnload", VideoPlayerUnload::class, this, listOf()) }

        override fun decodeWith(u: MessageDecoder): VideoPlayerUnload = decodeVideoPlayerUnload(this, u)
    }
}

package app.action2

import app.model.GroupingSource
import app.model.Message
import app.model.MessageCompanion2
import app.model.MessageDescriptor
import app.model.SizeCalculator

/**
 * Declares no fields, so the descriptor's field list is empty and any content lives only in
 * unknownFields.
 */
data class VideoPlayerUnload(
    override val unknownFields: Map<Int, Any> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor get() = Companion.descriptor

    /**
     * Cached after first read.
     */
    override val protoSize: Int by lazy { SizeCalculator.computeProtoSize(this) }

    companion object : MessageCompanion2<VideoPlayerUnload> {
        val defaultInstance: VideoPlayerUnload by lazy { VideoPlayerUnload() }

        override val descriptor: MessageDescriptor by lazy { MessageDescriptor("VideoPlayerUnload", VideoPlayerUnload::class, this, listOf()) }

        override fun decodeWith(u: GroupingSource): VideoPlayerUnload = ProtoDecoders.decodeVideoPlayerUnload(this, u)
    }
}

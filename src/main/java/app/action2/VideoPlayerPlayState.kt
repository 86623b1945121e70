/*
 * Defines a pbandk message with no declared fields, whose only content is the map of unknown
 * fields kept during decoding. Two instances are equal exactly when those maps are equal. The
 * descriptor's full name is "VideoPlayerPlay", the same text toString prints, and decoding goes
 * through decodeVideoPlayerPlayState.
 */
package app.action2

import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class VideoPlayerPlayState(
    unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val unknownFields: Map<Int, UnknownField> = unknownFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlayerPlayState) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // The map is the only state, so its hash is the whole hash.
        return unknownFields.hashCode()
    }

    override fun toString(): String = "VideoPlayerPlay(unknownFields=$unknownFields)"

    override val descriptor: MessageDescriptor<VideoPlayerPlayState>
        get() = Companion.descriptor

    // The encoded size is computed once by the default implementation and cached.
    private val protoSizeLazy: Lazy<Int> =
        lazy {
            // With no declared fields, the size comes only from unknownFields. An instance built
            // with the default empty map encodes to zero bytes.
            super.protoSize
        }

    override val protoSize: Int
        get() = protoSizeLazy.value

    public companion object : Message.Companion<VideoPlayerPlayState> {
        /**
         * The default instance is equal to any other instance that carries no unknown fields.
         */
        private val defaultInstanceLazy: Lazy<VideoPlayerPlayState> = lazy { VideoPlayerPlayState() }

        public val defaultInstance: VideoPlayerPlayState by defaultInstanceLazy

        override fun decodeWith(u: MessageDecoder): VideoPlayerPlayState =
            decodeVideoPlayerPlayState(VideoPlayerPlayState, u)

        private val descriptorLazy: Lazy<MessageDescriptor<VideoPlayerPlayState>> = lazy {
            MessageDescriptor(
                fullName = "VideoPlayerPlay",
                messageClass = VideoPlayerPlayState::class,
                messageCompanion = this,
                fields = emptyList(),
            )
        }

        override val descriptor: MessageDescriptor<VideoPlayerPlayState> by descriptorLazy
    }
}

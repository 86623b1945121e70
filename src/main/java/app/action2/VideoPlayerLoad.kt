/*
 * Holds a protobuf message with one string field, filePath, plus unknown fields kept from the
 * input, for the pbandk runtime. The companion describes the field once, on first use, and every
 * instance returns that descriptor. Decoding passes through the companion's decodeWith to
 * decodeVideoPlayerLoad.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

class VideoPlayerLoad(
    val filePath: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    // Computed once by the message interface's default size calculation.
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    override val descriptor: MessageDescriptor<VideoPlayerLoad>
        get() = Companion.descriptor
    override val protoSize: Int
        get() = protoSizeLazy.value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoPlayerLoad) {
            return false
        }
        if (this.filePath != other.filePath) {
            return false
        }
        if (this.unknownFields != other.unknownFields) {
            return false
        }
        return true
    }

    /**
     * An empty path and an empty map both hash to 0, so the default instance hashes to 0. A path
     * of "a" gives 97 * 31 + 0 = 3007.
     */
    override fun hashCode(): Int {
        var result = this.filePath.hashCode()
        result = (result * 31) + this.unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "VideoPlayerLoad(filePath=${this.filePath}, unknownFields=${this.unknownFields})"

    companion object : Message.Companion<VideoPlayerLoad> {
        override val descriptor: MessageDescriptor<VideoPlayerLoad>
            get() = descriptorLazy.value
        private val descriptorLazy: Lazy<MessageDescriptor<VideoPlayerLoad>> = lazy {
            val fieldDescriptorList: MutableList<FieldDescriptor<VideoPlayerLoad, *>> = ArrayList(1)
            // The path is declared as a plain string primitive, so an empty path is its default
            // value.
            fieldDescriptorList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "file_path",
                    jsonName = "filePath",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = VideoPlayerLoad::filePath
                )
            )
            MessageDescriptor(
                fullName = "VideoPlayerLoad",
                messageClass = VideoPlayerLoad::class,
                messageCompanion = this,
                fields = fieldDescriptorList
            )
        }

        private val defaultInstanceLazy: Lazy<VideoPlayerLoad> = lazy {
            VideoPlayerLoad()
        }

        /**
         * Decoding is delegated to decodeVideoPlayerLoad, with this companion passed along.
         */
        override fun decodeWith(u: MessageDecoder): VideoPlayerLoad = decodeVideoPlayerLoad(this, u)
    }
}

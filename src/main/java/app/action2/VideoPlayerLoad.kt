package app.action2

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2

/**
 * Equality covers filePath and unknownFields, so two loads of the same path differ if their
 * unknown fields differ.
 */
class VideoPlayerLoad(
    val filePath: String = "",
    override val unknownFields: Map<Int, Any> = emptyMap()
) : f_2 {
    // Computed once by the message interface's default size calculation.
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    override val descriptor: h_2
        get() = Companion.descriptor
    /**
     * The size is computed on first read and reused for the life of the instance.
     */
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

    override fun hashCode(): Int {
        var result = this.filePath.hashCode()
        // For the default instance, the empty path hashes to 0 and the empty map to 0, so the
        // result is 0 * 31 + 0 = 0.
        result = (result * 31) + this.unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "VideoPlayerLoad(filePath=${this.filePath}, unknownFields=${this.unknownFields})"

    companion object : f_2.a_2<VideoPlayerLoad> {
        override val descriptor: h_2
            get() = descriptorLazy.value
        /**
         * Built on first access. The field refers back through the property reference
         * this::descriptor, so the descriptor is not read while this initializer is running.
         */
        private val descriptorLazy: Lazy<h_2> = lazy {
            val fieldDescriptorList: MutableList<d_2> = ArrayList(1)
            fieldDescriptorList.add(
                d_2(
                    containingDescriptor = this::descriptor,
                    fieldName = "file_path",
                    jsonFieldName = "filePath",
                    tag = 1,
                    type = d_2.a_2.c_2.g_2(),
                    valueProp = VideoPlayerLoad::filePath
                )
            )
            h_2(
                simpleName = "VideoPlayerLoad",
                kotlinClass = VideoPlayerLoad::class,
                messageCompanion = this,
                fieldDescriptorList = fieldDescriptorList
            )
        }

        private val defaultInstanceLazy: Lazy<VideoPlayerLoad> = lazy {
            VideoPlayerLoad()
        }

        override fun decodeWith(u: g_2): VideoPlayerLoad = ProtoDecoders.decodeVideoPlayerLoad(this, u)
    }
}

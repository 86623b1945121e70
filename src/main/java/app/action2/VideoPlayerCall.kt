/*
 * Wraps one of five video player requests (load, unload, play, stop or seek) in a pbandk protobuf
 * message. The call property holds at most one of these as a sealed oneof case, and null, the
 * default, means no request is set. Typed getters check the case class and return the payload only
 * for the matching case. The companion descriptor registers those getters as oneof member fields 1
 * to 5, so at any time only the chosen case yields a value. Equality and hashing cover the oneof
 * case and the unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.action2.VideoPlayerPlayState as VideoPlayerPlay

class VideoPlayerCall(
  val call: VideoPlayerCall.VideoPlayerCallOneOf<*>? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    /**
     * All instances share the companion's single descriptor.
     */
    override val descriptor: MessageDescriptor<VideoPlayerCall> get() = Companion.descriptor

    /**
     * Computed once on first access; this is sound because call and unknownFields are vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun hashCode(): Int {
    // call is nullable; calling hashCode on a null call in Kotlin gives 0, so an empty message
    // still hashes.
    var result = call.hashCode()
    result = 31 * result + unknownFields.hashCode()
    return result
  }

    override fun toString(): String = "VideoPlayerCall(call=$call, unknownFields=$unknownFields)"

    /**
     * Compares the same two properties that hashCode combines, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoPlayerCall) return false
    if (call != other.call) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

    /**
     * Each getter yields its payload only when call holds the matching case. For example, with
     * call = PlayCase(p), play returns p, while load, unload, stop and seek all return null. These
     * getters are what the descriptor reads.
     */
    val load: VideoPlayerLoad? get() = (call as? VideoPlayerCallOneOf.LoadCase)?.value
    val unload: VideoPlayerUnload? get() = (call as? VideoPlayerCallOneOf.UnloadCase)?.value
    val play: VideoPlayerPlay? get() = (call as? VideoPlayerCallOneOf.PlayCase)?.value
    val stop: VideoPlayerStop? get() = (call as? VideoPlayerCallOneOf.StopCase)?.value
    val seek: VideoPlayerSeek? get() = (call as? VideoPlayerCallOneOf.SeekCase)?.value
    /**
     * Sealed, so the set of cases is closed and a when over it can be exhaustive. Each case passes
     * its payload to Message.OneOf, which stores it as value; the getters above read that value.
     */
    sealed class VideoPlayerCallOneOf<V>(value: V) : Message.OneOf<V>(value) {
        class LoadCase(load: VideoPlayerLoad): VideoPlayerCallOneOf<VideoPlayerLoad>(load)
        class UnloadCase(unload: VideoPlayerUnload): VideoPlayerCallOneOf<VideoPlayerUnload>(unload)
        class PlayCase(play: VideoPlayerPlay): VideoPlayerCallOneOf<VideoPlayerPlay>(play)
        class StopCase(stop: VideoPlayerStop): VideoPlayerCallOneOf<VideoPlayerStop>(stop)
        class SeekCase(seek: VideoPlayerSeek): VideoPlayerCallOneOf<VideoPlayerSeek>(seek)
    }

    companion object : Message.Companion<VideoPlayerCall> {
        override val descriptor: MessageDescriptor<VideoPlayerCall> by lazy {
            // Each entry has oneofMember = true, which marks it as part of the same choice. Values
            // are read through the typed getters, so every case that is not the chosen one reads
            // as null. The field numbers 1 to 5 are the wire tags and must not change.
            MessageDescriptor(
                fullName = "VideoPlayerCall",
                messageClass = VideoPlayerCall::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = VideoPlayerCall.Companion::descriptor,
                        name = "load",
                        number = 1,
                        type = FieldDescriptor.Type.Message(VideoPlayerLoad.Companion),
                        value = VideoPlayerCall::load,
                        oneofMember = true,
                        jsonName = "load"
                    ), 
                    FieldDescriptor(
                        messageDescriptor = VideoPlayerCall.Companion::descriptor,
                        name = "unload",
                        number = 2,
                        type = FieldDescriptor.Type.Message(VideoPlayerUnload.Companion),
                        value = VideoPlayerCall::unload,
                        oneofMember = true,
                        jsonName = "unload"
                    ), 
                    FieldDescriptor(
                        messageDescriptor = VideoPlayerCall.Companion::descriptor,
                        name = "play",
                        number = 3,
                        type = FieldDescriptor.Type.Message(VideoPlayerPlay.Companion),
                        value = VideoPlayerCall::play,
                        oneofMember = true,
                        jsonName = "play"
                    ), 
                    FieldDescriptor(
                        messageDescriptor = VideoPlayerCall.Companion::descriptor,
                        name = "stop",
                        number = 4,
                        type = FieldDescriptor.Type.Message(VideoPlayerStop),
                        value = VideoPlayerCall::stop,
                        oneofMember = true,
                        jsonName = "stop"
                    ), 
                    FieldDescriptor(
                        messageDescriptor = VideoPlayerCall.Companion::descriptor,
                        name = "seek",
                        number = 5,
                        type = FieldDescriptor.Type.Message(VideoPlayerSeek.Companion),
                        value = VideoPlayerCall::seek,
                        oneofMember = true,
                        jsonName = "seek"
                    )
                ),
            )
        }

        /**
         * Entry point pbandk calls to build an instance from a decoder; the work is handed to
         * decodeVideoPlayerCall together with this companion.
         */
        override fun decodeWith(u: MessageDecoder): VideoPlayerCall = decodeVideoPlayerCall(this, u)

        /**
         * Built once on first use, with no call set and no unknown fields.
         */
        val defaultInstance: VideoPlayerCall by lazy { VideoPlayerCall() }
    }
}

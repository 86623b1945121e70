/*
 * Holds a protobuf message with one double field giving a seek position in seconds, plus any
 * fields the decoder did not recognise. The companion supplies the default instance, decoding
 * through decodeVideoPlayerSeek, and a lazily built descriptor that ties field number 1 to the
 * positionSec property.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class VideoPlayerSeek(
  public val positionSec: Double = 0.0,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<VideoPlayerSeek>
    get() = VideoPlayerSeek.descriptor

  /**
   * Computed by the library on first read and then cached, which holds because every property is a
   * val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<VideoPlayerSeek> {
    /**
     * Every field at its default: positionSec is 0.0 and there are no unknown fields.
     */
    public val defaultInstance: VideoPlayerSeek by lazy { VideoPlayerSeek() }

    override fun decodeWith(u: MessageDecoder): VideoPlayerSeek = decodeVideoPlayerSeek(VideoPlayerSeek, u)

    /**
     * Built once on first use; the single field links proto name position_sec, JSON name
     * positionSec and number 1 to the positionSec getter as a double.
     */
    override val descriptor: MessageDescriptor<VideoPlayerSeek> by lazy {
      val fieldsList = ArrayList<FieldDescriptor<VideoPlayerSeek, *>>(1)
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "position_sec",
          number = 1,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "positionSec",
          value = VideoPlayerSeek::positionSec
        )
      )
      MessageDescriptor(
        fullName = "VideoPlayerSeek",
        messageClass = VideoPlayerSeek::class,
        messageCompanion = this,
        fields = fieldsList
      )
    }
  }
}

/*
 * A pbandk message with no declared fields that signals a video player stop. It carries only the
 * unknown fields kept from decoding, so two instances are equal exactly when those maps are equal.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class VideoPlayerStop(
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  public override val descriptor: MessageDescriptor<app.action2.VideoPlayerStop>
    get() = VideoPlayerStop.descriptor

  /**
   * Encoded size is cached after the first access.
   */
  @Suppress("LeakingThis")
  public override val protoSize: Int by lazy { super.protoSize }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoPlayerStop) return false


    if (unknownFields != other.unknownFields) {
	    return false
    }

    return true
  }

  /**
   * Uses the map's hash alone, matching equals.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val elements = mutableListOf<String>()

    elements += "unknownFields=$unknownFields"

    return elements.joinToString(prefix = "VideoPlayerStop(", separator = ", ", postfix = ")")
  }

  public companion object : Message.Companion<app.action2.VideoPlayerStop> {
    @JvmField
    public val defaultInstanceLazy: Lazy<app.action2.VideoPlayerStop> = lazy {
        app.action2.VideoPlayerStop() }

    @JvmField
    public val descriptorLazy: Lazy<MessageDescriptor<app.action2.VideoPlayerStop>> = lazy {
      // The list stays empty because the message declares no fields.
      val fields = mutableListOf<FieldDescriptor<app.action2.VideoPlayerStop, *>>()

      MessageDescriptor(fullName = "VideoPlayerStop", messageClass =
        app.action2.VideoPlayerStop::class, messageCompanion = this@Companion, fields = fields)
    }

    /**
     * Decoding is delegated to decodeVideoPlayerStop with this companion and the decoder.
     */
    public override fun decodeWith(u: MessageDecoder): app.action2.VideoPlayerStop =
        decodeVideoPlayerStop(this, u)

    public override val descriptor: MessageDescriptor<app.action2.VideoPlayerStop>
        get() = descriptorLazy.value
  }
}

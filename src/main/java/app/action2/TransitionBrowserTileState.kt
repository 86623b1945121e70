/*
 * An immutable protobuf message for a browser tile: title, enabled flag, url and an optional tap
 * action. Its descriptor is built on first use from four field descriptors and is shared by the
 * decoder and every instance. Decoding goes through readTextSetting. The encoded size is cached
 * per instance. Equality, hashing and the text form cover all fields, unknown fields included.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class TransitionBrowserTileState(
  val title: String = "",
  val isEnabled: Boolean = false,
  val url: String = "",
  val tapAction: SPAction? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

  /**
   * Every instance returns the decoder's descriptor, so all instances share one lazily built
   * descriptor.
   */
  override val descriptor: MessageDescriptor<TransitionBrowserTileState>
    get() = DECODER.descriptor

  override val protoSize: Int
    get() = protoSizeLazy.value

  // The size is computed once by the library's default implementation.
  private val protoSizeLazy: Lazy<Int> = lazy {
    super.protoSize
  }

  class TransitionBrowserTileStateDecoder : Message.Companion<TransitionBrowserTileState> {

    override val descriptor: MessageDescriptor<TransitionBrowserTileState>
      get() = defaultDescriptorLazy.value

    override fun decodeWith(gs: MessageDecoder): TransitionBrowserTileState {
      // Passes this decoder and the stream to readTextSetting, which produces the instance.
      return readTextSetting(this, gs)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransitionBrowserTileState) return false
    if (title != other.title) return false
    if (isEnabled != other.isEnabled) return false
    if (url != other.url) return false
    if (tapAction != other.tapAction) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same five fields as equals, so equal instances always hash equally.
    var result = title.hashCode()
    // A set flag contributes 1, a cleared one 0.
    result = 31 * result + (if (isEnabled) 1 else 0)
    result = 31 * result + url.hashCode()
    result = 31 * result + (tapAction?.hashCode() ?: 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String {
    return "TransitionBrowserTileState(title=$title, isEnabled=$isEnabled, url=$url, tapAction=$tapAction, unknownFields=$unknownFields)"
  }

  companion object {
    val DECODER = TransitionBrowserTileStateDecoder()

    /**
     * An instance with every field at its default, built on first access.
     */
    val defaultInstanceLazy: Lazy<TransitionBrowserTileState> = lazy(DefaultTileStateFactory)

    val defaultDescriptorLazy: Lazy<MessageDescriptor<TransitionBrowserTileState>> = lazy(
      TileStateDescriptorFactory,
    )
  }
}

private object DefaultTileStateFactory : () -> TransitionBrowserTileState {

  override fun invoke(): TransitionBrowserTileState {
    return TransitionBrowserTileState()
  }
}

private object TileStateDescriptorFactory : () -> MessageDescriptor<TransitionBrowserTileState> {

  override fun invoke(): MessageDescriptor<TransitionBrowserTileState> {
    // The capacity of 4 matches the four field descriptors added below.
    val descriptors = ArrayList<FieldDescriptor<TransitionBrowserTileState, *>>(4)
    val decoder = TransitionBrowserTileState.DECODER

    val titleType = FieldDescriptor.Type.Primitive.String()
    descriptors.add(FieldDescriptor(decoder::descriptor, "title", 1, titleType, TransitionBrowserTileState::title, jsonName = "title"))

    val enabledType = FieldDescriptor.Type.Primitive.Bool()
    descriptors.add(FieldDescriptor(decoder::descriptor, "is_enabled", 2, enabledType, TransitionBrowserTileState::isEnabled, jsonName = "isEnabled"))

    val urlType = FieldDescriptor.Type.Primitive.String()
    descriptors.add(FieldDescriptor(decoder::descriptor, "url", 3, urlType, TransitionBrowserTileState::url, jsonName = "url"))

    val tapActionType = FieldDescriptor.Type.Message(SPAction.decoder)
    // The tap action is written under field number 948236, not 4. Changing the number would stop
    // existing encoded data from decoding into this field.
    descriptors.add(FieldDescriptor(decoder::descriptor, "tap_action", 948236, tapActionType, TransitionBrowserTileState::tapAction, jsonName = "tapAction"))

    // Ties the message name, class, decoder and field list together. The list order follows
    // ascending field numbers.
    return MessageDescriptor("TransitionBrowserTileState", TransitionBrowserTileState::class, decoder, descriptors)
  }
}

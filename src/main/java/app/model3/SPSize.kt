/*
 * Represents a width and height pair of doubles as a protobuf message with fields 1 and 2, both
 * defaulting to 0.0, and exposes width again as level. The descriptor, default instance and
 * encoded size are created lazily on first access, and decoding is handed to decodeSize.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class SPSize(
    val width: Double = 0.0,
    val height: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<SPSize>
    get() = Companion.descriptor

  override val protoSize: Int
    get() = protoSizeLazy.value

  // The message is immutable, so its encoded size is computed only once.
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  companion object : Message.Companion<SPSize> {
    override val descriptor: MessageDescriptor<SPSize>
        get() = descriptorLazy.value

    val defaultInstance: SPSize
        get() = defaultInstanceLazy.value

    override fun decodeWith(u: MessageDecoder): SPSize = decodeSize(this, u)

    private val descriptorLazy: Lazy<MessageDescriptor<SPSize>> = lazy {
      // Width is field 1 and height is field 2, both plain doubles outside any oneof, listed in
      // the same order as the constructor parameters.
      MessageDescriptor("SPSize", SPSize::class, this,
          listOf(
      FieldDescriptor(this::descriptor, "width", 1,
          FieldDescriptor.Type.Primitive.Double(), SPSize::width, false, "width"),
      FieldDescriptor(this::descriptor, "height", 2,
          FieldDescriptor.Type.Primitive.Double(), SPSize::height, false, "height"))
      )
    }

    private val defaultInstanceLazy: Lazy<SPSize> = lazy {
      SPSize()
    }
  }

  // settings: the width under the name the voice main screen gives its split keyboard (eqLevelOf(...).level)
  val level: Double get() = width
}

/*
 * Holds an ordered list of AppModeGroup messages as a protobuf message under field 1, with pbandk
 * reflection metadata and decoding routed to decodeAppModePath. Its descriptor, default instance
 * and encoded size are each created lazily on first access and then reused.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class AppModePath(
    val groups: List<AppModeGroup> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<AppModePath>
    get() = Companion.descriptor

  override val protoSize: Int
    get() = protoSizeLazy.value

  // The message is immutable, so its encoded size is computed only once.
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  companion object : Message.Companion<AppModePath> {
    override val descriptor: MessageDescriptor<AppModePath>
        get() = descriptorLazy.value

    val defaultInstance: AppModePath
        get() = defaultInstanceLazy.value

    override fun decodeWith(u: MessageDecoder): AppModePath = decodeAppModePath(this, u)

    private val descriptorLazy: Lazy<MessageDescriptor<AppModePath>> = lazy {
      // Field 1 is a repeated field of AppModeGroup messages, and the false flag marks it as
      // outside any oneof. The descriptor is built lazily, so the nested AppModeGroup companion is
      // only touched when first needed.
      MessageDescriptor("AppModePath", AppModePath::class, this,
          listOf(
      FieldDescriptor(this::descriptor, "groups", 1,
          FieldDescriptor.Type.Repeated<AppModeGroup>(FieldDescriptor.Type.Message(AppModeGroup)),
          AppModePath::groups, false, "groups"))
      )
    }

    private val defaultInstanceLazy: Lazy<AppModePath> = lazy {
      AppModePath()
    }
  }
}

/*
 * Models a protobuf action message with an enum type at field 1 and an optional ActionValue
 * payload at field 2. Several read-only aliases expose that same payload under other names.
 * Descriptor building, the default instance and decoding follow the same companion, Decoder and
 * DescriptorFactory arrangement as the other messages, with decodeWith handing off to
 * decodeSPAction.
 */
package app.action2

import kotlin.Lazy
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class SPAction(
 val type: ActionType = ActionType.CONVERTER.fromValue(0),
 val value: ActionValue? = null,

 override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {

 // The handlers read the payload under this name
 val value10: ActionValue? = value
 /**
  * Unlike value10, which is stored once at construction, these getters read value on each access.
  * Because value is a val, all of them return the same reference.
  */
 val payload: ActionValue? get() = value
 val value1: ActionValue? get() = value
 val data: ActionValue? get() = value
 val value0: ActionValue? get() = value

 override val descriptor: MessageDescriptor<SPAction> get() = decoder.descriptor
 // Computed once on first use
 private val protoSizeLazy by lazy { super.protoSize }
 override val protoSize: Int get() = protoSizeLazy

 companion object : Message.Companion<SPAction> by Decoder() {
  val descriptorLazy: Lazy<MessageDescriptor<SPAction>> = lazy { DescriptorFactory.instance }
  @JvmField val decoder: Decoder = Decoder()
  val defaultInstanceLazy: Lazy<SPAction> = lazy { DefaultInstanceFactory.instance }
 }

 object DescriptorFactory {

  val instance: MessageDescriptor<SPAction>
   get() {
    val decoder = SPAction.decoder
    val fields: MutableList<FieldDescriptor<SPAction, *>> = ArrayList(2)
    fields += FieldDescriptor<SPAction, ActionType>(
     decoder::descriptor,
     "type",
     1,
     FieldDescriptor.Type.Enum(ActionType.CONVERTER),
     SPAction::type,
     jsonName = "type"
    )
    // The ActionValue companion is passed directly as the decoder for this nested message.
    fields += FieldDescriptor<SPAction, ActionValue?>(
     decoder::descriptor,
     "value",
     2,
     FieldDescriptor.Type.Message(ActionValue),
     SPAction::value,
     jsonName = "value"
    )

    return MessageDescriptor<SPAction>(
     "SPAction",
     SPAction::class,
     decoder,
     fields
    )
   }
 }

 object DefaultInstanceFactory {
  val instance: SPAction = SPAction()
 }

 class Decoder : Message.Companion<SPAction> {

  override val descriptor: MessageDescriptor<SPAction>
   get() = descriptorLazy.value

  override fun decodeWith(u: MessageDecoder): SPAction {
   // Decoding goes through the companion's decoder field to decodeSPAction.
   return SPAction.decoder.decodeSPAction(u)
  }
 }
}

/*
 * Models a protobuf message with a string title at field 1 and an optional nested OnOffSwitchState
 * at field 2, keeping any unrecognized fields in unknownFields. The companion delegates
 * Message.Companion to a Decoder. That Decoder's descriptor is built once, through descriptorLazy,
 * from DescriptorFactory, and its decodeWith hands the MessageDecoder to readLabel.
 * DescriptorFactory ties each field's number, wire type and property getter together, so pbandk
 * can encode, decode and size the message generically.
 */
package app.action2

import kotlin.Lazy
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class OnOffSwitchListTileState(
 val title: String = "",
 val switch: OnOffSwitchState? = null,

 override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
 /** The song setting sections' names. */
 constructor(title: String, state: OnOffSwitchState?) : this(title, state, mapOf())

 /**
  * Every instance reads the one descriptor cached behind the companion's decoder, so descriptors
  * are not rebuilt per message.
  */
 override val descriptor: MessageDescriptor<OnOffSwitchListTileState> get() = decoder.descriptor
 // Computed once on first use
 private val protoSizeLazy by lazy { super.protoSize }
 /**
  * Caching the size per instance relies on the constructor properties all being vals that are
  * never reassigned.
  */
 override val protoSize: Int get() = protoSizeLazy

 companion object : Message.Companion<OnOffSwitchListTileState> by Decoder() {
  val descriptorLazy: Lazy<MessageDescriptor<OnOffSwitchListTileState>> = lazy { DescriptorFactory.instance }
  val decoder: Decoder = Decoder()
  val defaultInstanceLazy: Lazy<OnOffSwitchListTileState> = lazy { DefaultInstanceFactory.instance }
 }

 object DescriptorFactory {

  /**
   * The getter builds a fresh descriptor on each read, so callers go through descriptorLazy to
   * build it only once.
   */
  val instance: MessageDescriptor<OnOffSwitchListTileState>
   get() {
    val decoder = OnOffSwitchListTileState.decoder
    val fields: MutableList<FieldDescriptor<OnOffSwitchListTileState, *>> = ArrayList(2)
    // Passing decoder::descriptor as a property reference, not its value, lets each field point
    // back at a descriptor that is still being built when this list is assembled.
    fields += FieldDescriptor<OnOffSwitchListTileState, String>(
     decoder::descriptor,
     "title",
     1,
     FieldDescriptor.Type.Primitive.String(),
     OnOffSwitchListTileState::title,
     jsonName = "title"
    )
    fields += FieldDescriptor<OnOffSwitchListTileState, OnOffSwitchState?>(
     decoder::descriptor,
     "switch",
     2,
     FieldDescriptor.Type.Message(OnOffSwitchState.Companion),
     OnOffSwitchListTileState::switch,
     jsonName = "switch"
    )

    return MessageDescriptor<OnOffSwitchListTileState>(
     "OnOffSwitchListTileState",
     OnOffSwitchListTileState::class,
     decoder,
     fields
    )
   }
 }

 object DefaultInstanceFactory {
  /**
   * Has an empty title, a null switch and no unknown fields, and is reached through
   * defaultInstanceLazy.
   */
  val instance: OnOffSwitchListTileState = OnOffSwitchListTileState()
 }

 class Decoder : Message.Companion<OnOffSwitchListTileState> {

  override val descriptor: MessageDescriptor<OnOffSwitchListTileState>
   get() = descriptorLazy.value

  /**
   * Decoding is delegated to readLabel, which receives the companion's decoder together with the
   * input.
   */
  override fun decodeWith(u: MessageDecoder): OnOffSwitchListTileState {
   return readLabel(OnOffSwitchListTileState.decoder, u)
  }
 }
}

/*
 * Models a protobuf message holding two optional nested tiles: explanationState at field number
 * 642742 and slidePicturesTile at 352145, with unrecognized fields kept in unknownFields. The
 * companion delegates to a Decoder, whose descriptor is built once through descriptorLazy from
 * DescriptorFactory. Its decodeWith passes the MessageDecoder to decodeButtonState. Both fields
 * are nested messages, so the default instance has both of them null.
 */
package app.action2

import kotlin.Lazy
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class PictureAndExplanationState(
 val explanationState: ExplanationTileState? = null, // 642742 explanation_state
 val slidePicturesTile: SlidePicturesTileState? = null, // 352145 slide_pictures_tile

 override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {

 /**
  * The first descriptor read on any instance triggers the one-time build in descriptorLazy, and
  * later reads reuse that result.
  */
 override val descriptor: MessageDescriptor<PictureAndExplanationState> get() = decoder.descriptor
 // Computed once on first use
 private val protoSizeLazy by lazy { super.protoSize }
 override val protoSize: Int get() = protoSizeLazy

 companion object : Message.Companion<PictureAndExplanationState> by Decoder() {
  val descriptorLazy: Lazy<MessageDescriptor<PictureAndExplanationState>> = lazy { DescriptorFactory.instance }
  val decoder: Decoder = Decoder()
  val defaultInstanceLazy: Lazy<PictureAndExplanationState> = lazy { DefaultInstanceFactory.instance }
 }

 object DescriptorFactory {

  val instance: MessageDescriptor<PictureAndExplanationState>
   get() {
    val decoder = PictureAndExplanationState.decoder
    // Fields are listed by ascending field number, 352145 before 642742, the reverse of the
    // constructor's order. The number and property reference in each entry, not list position, tie
    // it to its property.
    val fields: MutableList<FieldDescriptor<PictureAndExplanationState, *>> = ArrayList(2)
    // The nested type's companion supplies the decoder used for this field's embedded bytes.
    fields += FieldDescriptor<PictureAndExplanationState, SlidePicturesTileState?>(
     decoder::descriptor,
     "slide_pictures_tile",
     352145,
     FieldDescriptor.Type.Message(SlidePicturesTileState.Companion),
     PictureAndExplanationState::slidePicturesTile,
     jsonName = "slidePicturesTile"
    )

    fields += FieldDescriptor<PictureAndExplanationState, ExplanationTileState?>(
     decoder::descriptor,
     "explanation_state",
     642742,
     FieldDescriptor.Type.Message(ExplanationTileState.Companion),
     PictureAndExplanationState::explanationState,
     jsonName = "explanationState"
    )

    return MessageDescriptor<PictureAndExplanationState>(
     "PictureAndExplanationState",
     PictureAndExplanationState::class,
     decoder,
     fields
    )
   }
 }

 object DefaultInstanceFactory {
  /**
   * Has both tiles null and no unknown fields.
   */
  val instance: PictureAndExplanationState = PictureAndExplanationState()
 }

 class Decoder : Message.Companion<PictureAndExplanationState> {

  override val descriptor: MessageDescriptor<PictureAndExplanationState>
   get() = descriptorLazy.value

  /**
   * Decoding is handed to decodeButtonState on the companion, with the raw MessageDecoder.
   */
  override fun decodeWith(u: MessageDecoder): PictureAndExplanationState {
   return PictureAndExplanationState.decodeButtonState(u)
  }
 }
}

/*
 * Defines an immutable pbandk protobuf message for a tile that combines an explanation state, an
 * image key enum, optional swipe-up and swipe-down actions, and three display flags. Decoding goes
 * through decodeWith, which passes the companion and the decoder to
 * RecordReaders.readTaggedRecord. The companion's lazy descriptor supplies the field numbers,
 * types and property getters that the library uses to encode and size fields. equals, hashCode and
 * toString each cover all seven fields plus unknown fields, so a new field has to be added to the
 * constructor, the descriptor and all three methods.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

class PictureAndExplanationTileState(
   val explanationState: ExplanationTileState? = null,
   val imageKey: ImageKey = ImageKey.fromValue(0),
   val swipeUpAction: SPAction? = null,
   val swipeDownAction: SPAction? = null,
   val isBoxFitContain: Boolean = false,
   val showAnimation: Boolean = false,
   val isLandscape: Boolean = false,
   override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
   override val descriptor: MessageDescriptor<PictureAndExplanationTileState>
      get() = Companion.descriptor

   /**
    * Computed once, on first access, from the descriptor-driven size. The cached value stays
    * correct because every field is a val.
    */
   override val protoSize: Int by lazy { super.protoSize }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PictureAndExplanationTileState) return false
      // Nested messages are compared with their own equals, so two tiles match only when their
      // explanation states and both actions are equal or both null.
      return (explanationState == other.explanationState) and
         (imageKey == other.imageKey) and
         (swipeUpAction == other.swipeUpAction) and
         (swipeDownAction == other.swipeDownAction) and
         (isBoxFitContain == other.isBoxFitContain) and
         (showAnimation == other.showAnimation) and
         (isLandscape == other.isLandscape) and
         (unknownFields == other.unknownFields)
   }

   /**
    * Each step multiplies by 31 before adding. For example, if the running value is 0 when the
    * flag steps start and only isLandscape is true, the flags give 0, then 0, then 31*0+1 = 1, and
    * empty unknownFields then gives 31*1+0 = 31.
    */
   override fun hashCode(): Int {
      var result = explanationState?.hashCode() ?: 0
      result = 31 * result + imageKey.hashCode()
      result = 31 * result + (swipeUpAction?.hashCode() ?: 0)
      result = 31 * result + (swipeDownAction?.hashCode() ?: 0)
      // Booleans contribute 1 or 0
      result = 31 * result + (if (isBoxFitContain) 1 else 0)
      result = 31 * result + (if (showAnimation) 1 else 0)
      result = 31 * result + (if (isLandscape) 1 else 0)
      result = 31 * result + unknownFields.hashCode()
      return result
   }

   override fun toString(): String {
      return "PictureAndExplanationTileState(" +
         "explanationState=$explanationState, " +
         "imageKey=$imageKey, " +
         "swipeUpAction=$swipeUpAction, " +
         "swipeDownAction=$swipeDownAction, " +
         "isBoxFitContain=$isBoxFitContain, " +
         "showAnimation=$showAnimation, " +
         "isLandscape=$isLandscape, " +
         "unknownFields=$unknownFields)"
   }

   companion object : Message.Companion<PictureAndExplanationTileState> {
      override fun decodeWith(u: MessageDecoder): PictureAndExplanationTileState {
         return RecordReaders.readTaggedRecord(Companion, u)
      }

      /**
       * Built on first use. Each field descriptor refers back through Companion::descriptor as a
       * property reference rather than a value, so building this list does not re-enter this lazy
       * block.
       */
      override val descriptor: MessageDescriptor<PictureAndExplanationTileState> by lazy {
         val messageName = "PictureAndExplanationTileState"
         MessageDescriptor(
            fullName = messageName,
            messageClass = PictureAndExplanationTileState::class,
            messageCompanion = Companion,
            fields = ArrayList<FieldDescriptor<PictureAndExplanationTileState, *>>(7).apply {
               add(
                  FieldDescriptor(
                     messageDescriptor = Companion::descriptor,
                     name = "explanation_state",
                     number = 175256,
                     type = (FieldDescriptor.Type.Message(ExplanationTileState.Companion)),
                     value = PictureAndExplanationTileState::explanationState,
                     jsonName = "explanationState",
                  ),
               )
               add(
                  FieldDescriptor(
                     messageDescriptor = Companion::descriptor,
                     name = "image_key",
                     number = 233742,
                     type = (FieldDescriptor.Type.Enum(ImageKey.Companion)),
                     value = PictureAndExplanationTileState::imageKey,
                     jsonName = "imageKey",
                  ),
               )
               // Both actions share the SPAction type and differ only by number and name, so
               // swapping their numbers would silently swap up and down.
               add(
                  FieldDescriptor(
                     messageDescriptor = Companion::descriptor,
                     name = "swipe_up_action",
                     number = 257433,
                     type = (FieldDescriptor.Type.Message(SPAction.Companion)),
                     value = PictureAndExplanationTileState::swipeUpAction,
                     jsonName = "swipeUpAction",
                  ),
               )
               add(
                  FieldDescriptor(
                     messageDescriptor = Companion::descriptor,
                     name = "swipe_down_action",
                     number = 574244,
                     type = (FieldDescriptor.Type.Message(SPAction.Companion)),
                     value = PictureAndExplanationTileState::swipeDownAction,
                     jsonName = "swipeDownAction",
                  ),
               )
               add(
                  FieldDescriptor(
                     messageDescriptor = Companion::descriptor,
                     name = "show_animation",
                     number = 625742,
                     type = (FieldDescriptor.Type.Primitive.Bool()),
                     value = PictureAndExplanationTileState::showAnimation,
                     jsonName = "showAnimation",
                  ),
               )
               add(
                  FieldDescriptor(
                     messageDescriptor = Companion::descriptor,
                     name = "is_box_fit_contain",
                     number = 732645,
                     type = (FieldDescriptor.Type.Primitive.Bool()),
                     value = PictureAndExplanationTileState::isBoxFitContain,
                     jsonName = "isBoxFitContain",
                  ),
               )
               add(
                  FieldDescriptor(
                     messageDescriptor = Companion::descriptor,
                     name = "is_landscape",
                     number = 832163,
                     type = (FieldDescriptor.Type.Primitive.Bool()),
                     value = PictureAndExplanationTileState::isLandscape,
                     jsonName = "isLandscape",
                  ),
               )
            },
         )
      }

      /**
       * Built on first access using every constructor default.
       */
      private val defaultInstance: PictureAndExplanationTileState by lazy {
         PictureAndExplanationTileState()
      }
   }
}

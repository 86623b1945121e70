/*
 * Defines a pbandk message holding a tile title, an optional slider state and a center-title flag,
 * plus unknown fields kept from decoding. The companion lazily builds one shared MessageDescriptor
 * listing the three fields by number, type, JSON name and property getter, and every instance's
 * descriptor returns it. Decoding goes through decodeWith, which hands the companion and decoder
 * to readRoute.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every constructor default is the field's default, so an instance built with no arguments, as
 * defaultInstance is, has all fields unset.
 */
public data class LeftOriginDivisionSliderTileState(
  public val title: String = "",
  public val slider: HorizontalDivisionSliderState? = null,
  public val isCenterTitle: Boolean = false,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<LeftOriginDivisionSliderTileState>
    get() = Companion.descriptor

  /**
   * Computed by the Message default on first access and then cached; the constructor properties
   * are read-only vals.
   */
  override val protoSize: Int by lazy {
    super.protoSize
  }

  public companion object : Message.Companion<LeftOriginDivisionSliderTileState> {
    public val defaultInstance: Lazy<LeftOriginDivisionSliderTileState> = lazy {
      LeftOriginDivisionSliderTileState()
    }

    /**
     * Lazy because each FieldDescriptor points back to descriptor through a property reference
     * rather than its value, so the descriptor can name itself while it is being built.
     */
    public val descriptorLazy: Lazy<MessageDescriptor<LeftOriginDivisionSliderTileState>> = lazy {
      MessageDescriptor(
        fullName = "LeftOriginDivisionSliderTileState", 
        messageClass = LeftOriginDivisionSliderTileState::class, 
        messageCompanion = this, 
        fields = mutableListOf(
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor, 
            name = "title", 
            number = 1, 
            type = FieldDescriptor.Type.Primitive.String(),  
            jsonName = "title", 
            value = LeftOriginDivisionSliderTileState::title
          ),
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor, 
            name = "slider", 
            number = 2, 
            type = FieldDescriptor.Type.Message(messageCompanion = HorizontalDivisionSliderState.RECORD),  
            jsonName = "slider", 
            value = LeftOriginDivisionSliderTileState::slider
          ),
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor, 
            name = "is_center_title", 
            number = 654245, 
            type = FieldDescriptor.Type.Primitive.Bool(),  
            jsonName = "isCenterTitle", 
            value = LeftOriginDivisionSliderTileState::isCenterTitle
          )
        )
      )
    }

    public override fun decodeWith(u: MessageDecoder): LeftOriginDivisionSliderTileState =
        readRoute(Companion, u)

    public override val descriptor: MessageDescriptor<LeftOriginDivisionSliderTileState>
      get() = descriptorLazy.value

  }
}

/*
 * Holds the state of an information popup dialog as an immutable pbandk protobuf message: two
 * boolean flags, an optional close action, optional title and explanation strings, and an optional
 * icon. The companion lazily builds one descriptor that maps each property to its wire field
 * number and JSON name. Every instance returns that shared descriptor, and decodeWith passes the
 * companion to decode, so encoding, size and decoding all work from the same field table.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

data class InformationPopupDialogState constructor(
  public val isLandscape: Boolean = false,
  public val closeAction: SPAction? = null,
  public val useBackgroundColor: Boolean = false,
  public val title: String? = null,
  public val explanation: String? = null,
  public val icon: ImageKey? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<InformationPopupDialogState>
    get() = Companion.descriptor

  /**
   * Computed on first read and then cached, which holds because every property is a val and the
   * encoded size cannot change after construction.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<InformationPopupDialogState> {
    /**
     * All defaults: both booleans false and every other field null, with no unknown fields.
     */
    public val defaultInstance: InformationPopupDialogState by lazy { InformationPopupDialogState() }

    override fun decodeWith(u: MessageDecoder): InformationPopupDialogState = decode(this, u)

    override val descriptor: MessageDescriptor<InformationPopupDialogState> by lazy {
      // Capacity 6 matches the six fields added below, which go in ascending field-number order
      // (164267 up to 827953) rather than constructor order.
      val fieldsList = ArrayList<FieldDescriptor<InformationPopupDialogState, *>>(6)
      // The descriptor is passed as a property reference, not a value, because it is still being
      // built inside this lazy block and reading it here would recurse.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "icon",
          number = 164267,
          type = FieldDescriptor.Type.Enum(ImageKey.Companion, true),
          value = InformationPopupDialogState::icon,
          jsonName = "icon"
        )
      )
      // Nested message type, so its encoding and decoding go through the SPAction companion.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "close_action",
          number = 215976,
          type = FieldDescriptor.Type.Message(SPAction.Companion),
          value = InformationPopupDialogState::closeAction,
          jsonName = "closeAction"
        )
      )
      // Bool without a presence flag: an absent field decodes as false, the same as an explicit
      // false.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "use_background_color",
          number = 532134,
          type = FieldDescriptor.Type.Primitive.Bool(),
          value = InformationPopupDialogState::useBackgroundColor,
          jsonName = "useBackgroundColor"
        )
      )
      // The true argument pairs with the nullable property, so null means the field is unset
      // rather than an empty string.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "explanation",
          number = 704213,
          type = FieldDescriptor.Type.Primitive.String(true),
          value = InformationPopupDialogState::explanation,
          jsonName = "explanation"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "is_landscape",
          number = 736813,
          type = FieldDescriptor.Type.Primitive.Bool(),
          value = InformationPopupDialogState::isLandscape,
          jsonName = "isLandscape"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "title",
          number = 827953,
          type = FieldDescriptor.Type.Primitive.String(true),
          value = InformationPopupDialogState::title,
          jsonName = "title"
        )
      )
      MessageDescriptor(
        fullName = "InformationPopupDialogState",
        messageClass = InformationPopupDialogState::class,
        messageCompanion = this,
        fields = fieldsList
      )
    }
  }
}

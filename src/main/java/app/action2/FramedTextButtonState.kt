/*
 * An immutable protobuf message holding a title, an enabled flag, an optional SPAction and any
 * unknown fields. equals and hashCode compare all four properties. The companion builds a
 * descriptor lazily, once; it lists fields 1 to 3, which pbandk uses for encoding and sizing.
 * Decoding is handed to RecordParsers.readChannelInfo. The secondary constructors take the same
 * three values in other argument orders and always start with an empty unknown-field map.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class FramedTextButtonState(
  public val title: String = "",
  public val isEnabled: Boolean = false,
  public val pressAction: SPAction? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /** The master EQ screen's names (UtilityMasterEqPresenter; the action first, as the order above is taken). */
  public constructor(pressAction: SPAction?, title: String, enabled: Boolean) : this(title, enabled, pressAction, emptyMap())
  /** The song setting sections' names, in the fields' order. */
  public constructor(title: String, enabled: Boolean, onAction: SPAction?) : this(title, enabled, onAction, emptyMap())
  /**
   * Instances are equal only when all four properties match. Because unknownFields is included,
   * two messages with the same visible values but different unknown data are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FramedTextButtonState) return false
    if (title != other.title) return false
    if (isEnabled != other.isEnabled) return false
    if (pressAction != other.pressAction) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Combines the properties in the same order as equals, multiplying by 31 at each step. A true
   * flag counts 1, a false flag 0, and a null pressAction 0. For example, an empty title (hash 0)
   * with isEnabled true gives 31*0+1 = 1 before the last two steps.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + (if (isEnabled) 1 else 0)
    result = 31 * result + (pressAction?.hashCode() ?: 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String = "FramedTextButtonState(title=$title, isEnabled=$isEnabled, pressAction=$pressAction, unknownFields=$unknownFields)"

  override val descriptor: MessageDescriptor<FramedTextButtonState> get() = Companion.descriptor

  /**
   * The size is computed on first access and then cached, so later reads rely on every property
   * being a val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<FramedTextButtonState> {
    /**
     * A shared all-defaults instance, created on first use.
     */
    public val defaultInstance: FramedTextButtonState by lazy { FramedTextButtonState() }

    public override val descriptor: MessageDescriptor<FramedTextButtonState> by lazy {
      // The capacity of 3 matches the three fields added below, and MessageDescriptor receives
      // them in insertion order.
      val fields = ArrayList<FieldDescriptor<FramedTextButtonState, *>>(3)

      fields.add(
        FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "title",
          number = 1,
          type = FieldDescriptor.Type.Primitive.String(),
          jsonName = "title",
          value = FramedTextButtonState::title
        )
      )

      fields.add(
        FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "is_enabled",
          number = 2,
          type = FieldDescriptor.Type.Primitive.Bool(),
          jsonName = "isEnabled",
          value = FramedTextButtonState::isEnabled
        )
      )

      // A message-typed field whose nested type is described by SPAction's companion.
      fields.add(
        FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "press_action",
          number = 3,
          type = FieldDescriptor.Type.Message(SPAction),
          jsonName = "pressAction",
          value = FramedTextButtonState::pressAction
        )
      )

      MessageDescriptor(
        fullName = "FramedTextButtonState",
        messageClass = FramedTextButtonState::class,
        messageCompanion = this,
        fields = fields
      )
    }

    /**
     * Passes this companion along with the decoder, so the parser can read fields against this
     * descriptor.
     */
    public override fun decodeWith(u: MessageDecoder): FramedTextButtonState =
        RecordParsers.readChannelInfo(this, u)
  }
}

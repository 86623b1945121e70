/*
 * Carries a dialog's caption, its body text and a repeated list of TextButtonState as a pbandk
 * message numbered 1 to 3. The companion builds the descriptor once and shares it, and decoding is
 * passed to decodeLabelState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A dialog with a caption, a text and its buttons; the wire layout is the one readLabelState reads.
 */
public data class TextDialogState(
    public val label: String = "",
    public val text: String = "",
    public val buttons: List<TextButtonState> = emptyList<TextButtonState>(),
    public override val unknownFields: Map<Int, UnknownField> = emptyMap<Int, UnknownField>()
) : Message {
  /**
   * The size is computed on the first read of protoSize below and kept for this immutable
   * instance.
   */
  private val protoSizeLazy: Lazy<Int> = lazy {
    super.protoSize
  }

  public override val descriptor: MessageDescriptor<TextDialogState>
    get() = TextDialogState.descriptor

  public override val protoSize: Int
    get() = protoSizeLazy.value

  public companion object : Message.Companion<TextDialogState> {
    public override val descriptor: MessageDescriptor<TextDialogState> by lazy {
      // The positional false is pbandk's oneof flag, so none of the three fields belongs to a
      // oneof. Each JSON name here equals its proto name. buttons is repeated and defaults to an
      // empty list.
      MessageDescriptor("TextDialogState", TextDialogState::class, this@Companion, listOf(
        FieldDescriptor(this@Companion::descriptor, "label", 1, FieldDescriptor.Type.Primitive.String(), TextDialogState::label, false, "label"),
        FieldDescriptor(this@Companion::descriptor, "text", 2, FieldDescriptor.Type.Primitive.String(), TextDialogState::text, false, "text"),
        FieldDescriptor(this@Companion::descriptor, "buttons", 3, FieldDescriptor.Type.Repeated<TextButtonState>(FieldDescriptor.Type.Message<TextButtonState>(TextButtonState.Companion)), TextDialogState::buttons, false, "buttons")))
    }

    public override fun decodeWith(u: MessageDecoder): TextDialogState = decodeLabelState(u)
  }
}

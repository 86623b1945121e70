/*
 * Wraps a repeated list of text dialog messages as a pbandk message, keeping any unrecognized
 * fields in unknownFields. The companion supplies the descriptor and decoding.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class ErrorDialogsState(
    public val dialogs: List<TextDialogState> = emptyList<TextDialogState>(),
    public override val unknownFields: Map<Int, UnknownField> = emptyMap<Int, UnknownField>()
) : Message {
  /**
   * Same one-time size cache as the icon-and-title message. It reads through super so that the
   * protoSize getter does not call itself.
   */
  private val protoSizeLazy: Lazy<Int> = lazy {
    super.protoSize
  }

  public override val descriptor: MessageDescriptor<ErrorDialogsState>
    get() = ErrorDialogsState.descriptor

  public override val protoSize: Int
    get() = protoSizeLazy.value

  public companion object : Message.Companion<ErrorDialogsState> {
    public override val descriptor: MessageDescriptor<ErrorDialogsState> by lazy {
      // The single field is number 1, declared Repeated over TextDialogState messages, and an
      // empty list is its default.
      MessageDescriptor("ErrorDialogsState", ErrorDialogsState::class, this@Companion, listOf(FieldDescriptor(this@Companion::descriptor, "dialogs", 1, FieldDescriptor.Type.Repeated<TextDialogState>(FieldDescriptor.Type.Message<TextDialogState>(TextDialogState.Companion)), ErrorDialogsState::dialogs, false, "dialogs")))
    }

    private val defaultInstanceLazy: Lazy<ErrorDialogsState> = lazy { ErrorDialogsState() }

    /**
     * Decoding is passed to decodeButtonList, called as an extension on this companion with the
     * decoder.
     */
    public override fun decodeWith(u: MessageDecoder): ErrorDialogsState = this.decodeButtonList(u)
  }
}

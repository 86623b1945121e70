/*
 * Wraps a list of text dialog states in a pbandk message with one repeated field. Its companion
 * decodes through decodeButtonGroup and lazily builds the descriptor that instances share and that
 * drives protoSize.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class MessageDialogsState(
    val dialogs: List<TextDialogState> = emptyList<TextDialogState>(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  public companion object : Message.Companion<MessageDialogsState> {
    private val defaultInstance: MessageDialogsState by lazy { MessageDialogsState() }

    override fun decodeWith(u: MessageDecoder): MessageDialogsState = MessageDialogsState.decodeButtonGroup(u)

    override val descriptor: MessageDescriptor<MessageDialogsState> by lazy {
      val fields = ArrayList<FieldDescriptor<MessageDialogsState, *>>(1)
      // Tag 1 holds repeated TextDialogState messages, so an empty list writes nothing for this
      // field, and list order is kept on the wire.
      fields += FieldDescriptor(
        this::descriptor,
        "dialogs",
        1,
        FieldDescriptor.Type.Repeated<TextDialogState>(FieldDescriptor.Type.Message(TextDialogState)),
        MessageDialogsState::dialogs,
        false,
        "dialogs",
      )
      MessageDescriptor("MessageDialogsState", MessageDialogsState::class, this, fields)
    }
  }

  override val descriptor: MessageDescriptor<MessageDialogsState> get() = Companion.descriptor

  /**
   * Cached on first access, in the same way as in IconButtonState.
   */
  override val protoSize: Int by lazy { super.protoSize }
}

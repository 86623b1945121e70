/*
 * Defines an immutable pbandk message that holds a title and an optional tap action, plus any
 * unknown fields kept from decoding. equals, hashCode and toString all cover the same three
 * properties. The companion builds the descriptor that lists the two known fields for the
 * library's encoding and decoding, and decoding is forwarded to RegistrationStateDecoders.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class RegistrationSaveAreaState(
    public val title: String = "",
    public val tapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<RegistrationSaveAreaState> get() = COMPANION.descriptor

  // Computed once; the message is immutable.
  override val protoSize: Int by lazy { super.protoSize }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RegistrationSaveAreaState) return false
    if (title != other.title) return false
    if (tapAction != other.tapAction) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Uses the 31-multiplier combination; the default instance hashes to 0, since an empty string, a
   * null tapAction and an empty map each contribute 0.
   */
  public override fun hashCode(): Int = (((title.hashCode() * 31) + (tapAction?.hashCode() ?: 0)) * 31) + unknownFields.hashCode()

  public override fun toString(): String = "RegistrationSaveAreaState(title=$title, tapAction=$tapAction, unknownFields=$unknownFields)"

  public companion object COMPANION : Message.Companion<RegistrationSaveAreaState> {
    /**
     * Built on first access; it declares title as field 659749 and tap_action as field 884491,
     * with camelCase JSON names.
     */
    private val DESCRIPTOR_LAZY: Lazy<MessageDescriptor<RegistrationSaveAreaState>> = lazy { MessageDescriptor(fullName = "RegistrationSaveAreaState", messageClass = RegistrationSaveAreaState::class, messageCompanion = COMPANION, fields = ArrayList<FieldDescriptor<RegistrationSaveAreaState, *>>(2).apply {
          add(FieldDescriptor(messageDescriptor = COMPANION::descriptor, name = "title", number = 659749, type = FieldDescriptor.Type.Primitive.String(), value = RegistrationSaveAreaState::title, jsonName = "title"))
          add(FieldDescriptor(messageDescriptor = COMPANION::descriptor, name = "tap_action", number = 884491, type = FieldDescriptor.Type.Message(SPAction.Companion), value = RegistrationSaveAreaState::tapAction, jsonName = "tapAction"))
      }) }

    // Default instance, created on first use.
    private val DEFAULT_LAZY: Lazy<RegistrationSaveAreaState> = lazy { RegistrationSaveAreaState() }

    override val descriptor: MessageDescriptor<RegistrationSaveAreaState> get() = DESCRIPTOR_LAZY.value

    /**
     * Hands the decoder over together with this companion, so the field reading happens in
     * decodeRegistrationSaveAreaState.
     */
    public override fun decodeWith(u: MessageDecoder): RegistrationSaveAreaState = RegistrationStateDecoders.decodeRegistrationSaveAreaState(COMPANION, u)
  }
}

/*
 * Holds the contents of a connection wizard screen as an immutable pbandk protobuf message: a
 * title, subtitle and explanation text, optional close and back buttons, an optional image key and
 * a list of framed selection buttons. The companion builds a descriptor once, lazily, that maps
 * each property to its proto field number, and decoding reads fields through it. Equality, hashing
 * and toString all cover every property, including unknown fields kept from decoding.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Every parameter has a default, so a no-argument call yields the empty message that defaultState
 * caches.
 */
class ConnectionWizardBasicState(val title: String = "",
  val closeButton: TextButtonState? = null,
  val subTitle: String = "",
  val explanation: String = "",
  val selectionButtons: List<FramedTextButtonState> = emptyList(),
  val backButton: IconButtonState? = null,
  val illustrated: ImageKey? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
  companion object : Message.Companion<ConnectionWizardBasicState> {
    /**
     * Built once on first access and shared, so callers can compare against it or reuse it without
     * allocating.
     */
    val defaultState: ConnectionWizardBasicState by lazy { ConnectionWizardBasicState() }

    /**
     * Delegates to decodeFromStream with the companion, which fills fields according to the
     * descriptor below.
     */
    override fun decodeWith(u: MessageDecoder): ConnectionWizardBasicState = decodeFromStream(ConnectionWizardBasicState, u)

    // Fields are listed in proto field-number order.
    override val descriptor: MessageDescriptor<ConnectionWizardBasicState> by lazy {
      // Field numbers differ from constructor order; back_button is field 2, so changing a number
      // here changes the wire format while the Kotlin signature stays the same.
      MessageDescriptor(
        "ConnectionWizardBasicState", ConnectionWizardBasicState::class, this,
        listOf(
          FieldDescriptor(this::descriptor, "title", 1,
            FieldDescriptor.Type.Primitive.String(), ConnectionWizardBasicState::title, jsonName = "title"),
          FieldDescriptor(this::descriptor, "back_button", 2,
            FieldDescriptor.Type.Message(IconButtonState), ConnectionWizardBasicState::backButton, jsonName = "backButton"),
          FieldDescriptor(this::descriptor, "close_button", 3,
            FieldDescriptor.Type.Message(TextButtonState), ConnectionWizardBasicState::closeButton, jsonName = "closeButton"),
          FieldDescriptor(this::descriptor, "sub_title", 4,
            FieldDescriptor.Type.Primitive.String(), ConnectionWizardBasicState::subTitle, jsonName = "subTitle"),
          FieldDescriptor(this::descriptor, "explanation", 5,
            FieldDescriptor.Type.Primitive.String(), ConnectionWizardBasicState::explanation, jsonName = "explanation"),
          FieldDescriptor(this::descriptor, "illustrated", 6,
            FieldDescriptor.Type.Enum(ImageKey, true), ConnectionWizardBasicState::illustrated, jsonName = "illustrated"),
          FieldDescriptor(this::descriptor, "selection_buttons", 7,
            FieldDescriptor.Type.Repeated<FramedTextButtonState>(
              FieldDescriptor.Type.Message(FramedTextButtonState)), ConnectionWizardBasicState::selectionButtons, jsonName = "selectionButtons")
        )
      )
    }
  }

  /**
   * Every instance returns the companion's single descriptor rather than building its own.
   */
  override val descriptor: MessageDescriptor<ConnectionWizardBasicState>
    get() = Companion.descriptor

  /**
   * The encoded size is computed from the descriptor on first access and then reused by this
   * instance.
   */
  override val protoSize: Int by lazy {
    super.protoSize
  }

  /**
   * Two messages that differ only in unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConnectionWizardBasicState) return false

    if (title != other.title) return false
    if (closeButton != other.closeButton) return false
    if (subTitle != other.subTitle) return false
    if (explanation != other.explanation) return false
    if (selectionButtons != other.selectionButtons) return false
    if (backButton != other.backButton) return false
    if (illustrated != other.illustrated) return false
    if (unknownFields != other.unknownFields) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds each property with the factor 31, in constructor order; each null optional contributes
    // 0, so the hash agrees with equals.
    var result = title.hashCode()
    result = 31 * result + (closeButton?.hashCode() ?: 0)
    result = 31 * result + subTitle.hashCode()
    result = 31 * result + explanation.hashCode()
    result = 31 * result + selectionButtons.hashCode()
    result = 31 * result + (backButton?.hashCode() ?: 0)
    result = 31 * result + (illustrated?.hashCode() ?: 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String {
    return "ConnectionWizardBasicState(title=$title, closeButton=$closeButton, subTitle=$subTitle, explanation=$explanation, selectionButtons=$selectionButtons, backButton=$backButton, illustrated=$illustrated, unknownFields=$unknownFields)"
  }
}

/*
 * Defines an immutable pbandk protobuf message for a per-key piano setting screen: a title string
 * plus six optional nested tile and button states. The companion's decodeWith hands decoding to
 * decodeSettings. Size, encoding and reflection rely on the lazily built descriptor, which links
 * each wire field number to a property. Equality, hashing and toString cover every property,
 * unknown fields included.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A default-constructed instance has every nested state null, so readers must treat each one as
 * possibly absent.
 */
class PianoEachKeySettingPresenterState(
  val title: String = "",
  val appBarRightButton: TextButtonState? = null,
  val segmentedState: WholeSegmentedControlTileState? = null,
  val explanationState: ExplanationTileState? = null,
  val switchButtonState: SwitchButtonTileState? = null,
  val eachKeySettingKeyboardState: EachKeySettingKeyboardTileState? = null,
  val textWithIncDecState: TextWithIncdecState? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * Caches the size that Message's default implementation computes on first read; the properties
   * are vals, so later reads reuse that number.
   */
  private val protoSizeLazy: Lazy<Int> = lazy {
    super.protoSize
  }

  override val descriptor: MessageDescriptor<PianoEachKeySettingPresenterState>
    get() = PianoEachKeySettingPresenterState.descriptor

  override val protoSize: Int
    get() = protoSizeLazy.value


  /**
   * Compares properties in constructor order and returns false at the first difference; nested
   * states compare through their own equals, and two nulls count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PianoEachKeySettingPresenterState) {
      return false
    }
    if (title != other.title) {
      return false
    }
    if (appBarRightButton != other.appBarRightButton) {
      return false
    }
    if (segmentedState != other.segmentedState) {
      return false
    }
    if (explanationState != other.explanationState) {
      return false
    }
    if (switchButtonState != other.switchButtonState) {
      return false
    }
    if (eachKeySettingKeyboardState != other.eachKeySettingKeyboardState) {
      return false
    }
    if (textWithIncDecState != other.textWithIncDecState) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    return true
  }

  /**
   * Each null nested state adds 0 before the next multiply by 31. With only a title set and no
   * unknown fields, which hash to 0, the result is title.hashCode() times 31 to the seventh power,
   * wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + (appBarRightButton?.hashCode() ?: 0)
    result = 31 * result + (segmentedState?.hashCode() ?: 0)
    result = 31 * result + (explanationState?.hashCode() ?: 0)
    result = 31 * result + (switchButtonState?.hashCode() ?: 0)
    result = 31 * result + (eachKeySettingKeyboardState?.hashCode() ?: 0)
    result = 31 * result + (textWithIncDecState?.hashCode() ?: 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String =
    "PianoEachKeySettingPresenterState(title=$title, appBarRightButton=$appBarRightButton, segmentedState=$segmentedState, explanationState=$explanationState, switchButtonState=$switchButtonState, eachKeySettingKeyboardState=$eachKeySettingKeyboardState, textWithIncDecState=$textWithIncDecState, unknownFields=$unknownFields)"

  companion object : Message.Companion<PianoEachKeySettingPresenterState> {
    /**
     * Decoding is handed to EachKeySettingDecoders' decodeSettings, with this companion passed as the
     * message type.
     */
    override fun decodeWith(u: MessageDecoder): PianoEachKeySettingPresenterState = this.decodeSettings(u)

    /**
     * Built on first read; because equality is by value, it equals any instance constructed with
     * no arguments.
     */
    val defaultInstance: Lazy<PianoEachKeySettingPresenterState> = lazy {
      PianoEachKeySettingPresenterState()
    }

    override val descriptor: MessageDescriptor<PianoEachKeySettingPresenterState>
      get() = descriptorLazy.value

    /**
     * Entries are listed by ascending wire number, from 165321 for switch_button_state to 742145
     * for text_with_inc_dec_state, not in constructor order. Each entry ties a proto name and
     * number to a property getter and to its nested type's codec. segmented_state takes
     * WholeSegmentedControlTileStateCodec, while the other nested fields take their type's
     * Companion.
     */
    private val descriptorLazy: Lazy<MessageDescriptor<PianoEachKeySettingPresenterState>> = lazy {
      MessageDescriptor(
        "PianoEachKeySettingPresenterState",
        PianoEachKeySettingPresenterState::class,
        this,
        listOf(
          FieldDescriptor(
            this::descriptor,
            "switch_button_state",
            165321,
            FieldDescriptor.Type.Message(SwitchButtonTileState.Companion),
            PianoEachKeySettingPresenterState::switchButtonState,
            false,
            "switchButtonState"
          ),
          FieldDescriptor(
            this::descriptor,
            "title",
            174211,
            FieldDescriptor.Type.Primitive.String(false),
            PianoEachKeySettingPresenterState::title,
            false,
            "title"
          ),
          FieldDescriptor(
            this::descriptor,
            "explanation_state",
            378411,
            FieldDescriptor.Type.Message(ExplanationTileState.Companion),
            PianoEachKeySettingPresenterState::explanationState,
            false,
            "explanationState"
          ),
          FieldDescriptor(
            this::descriptor,
            "app_bar_right_button",
            421631,
            FieldDescriptor.Type.Message(TextButtonState.Companion),
            PianoEachKeySettingPresenterState::appBarRightButton,
            false,
            "appBarRightButton"
          ),
          FieldDescriptor(
            this::descriptor,
            "segmented_state",
            621574,
            FieldDescriptor.Type.Message(WholeSegmentedControlTileState.WholeSegmentedControlTileStateCodec),
            PianoEachKeySettingPresenterState::segmentedState,
            false,
            "segmentedState"
          ),
          FieldDescriptor(
            this::descriptor,
            "each_key_setting_keyboard_state",
            631475,
            FieldDescriptor.Type.Message(EachKeySettingKeyboardTileState.Companion),
            PianoEachKeySettingPresenterState::eachKeySettingKeyboardState,
            false,
            "eachKeySettingKeyboardState"
          ),
          FieldDescriptor(
            this::descriptor,
            "text_with_inc_dec_state",
            742145,
            FieldDescriptor.Type.Message(TextWithIncdecState.Companion),
            PianoEachKeySettingPresenterState::textWithIncDecState,
            false,
            "textWithIncDecState"
          )
        )
      )
    }

  }

}

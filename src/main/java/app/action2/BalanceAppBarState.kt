/*
 * Holds the state of a balance screen's app bar as an immutable pbandk protobuf message. It has a
 * title plus optional help-off and help-on icon buttons, a help tap action and a right-side text
 * button. Values are fixed in the init block, then compared, hashed and printed field by field
 * together with the unknown fields kept from decoding. The companion lazily builds a descriptor
 * that lists each field with its wire number, type and property getter. It hands decoding to
 * decodeSongHelpState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class BalanceAppBarState(
  title: String = "",
  helpOffIconButton: IconButtonState? = null,
  helpOnIconButton: IconButtonState? = null,
  helpButtonTapAction: SPAction? = null,
  appBarRightTextButton: TextButtonState? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /** The balance screen's names (BalanceMainPresenter): the help off and on buttons, the help tap and the close button. */
  constructor(title: String, helpVisible: IconButtonState?, helpInvisible: IconButtonState?, helpEvent: SPAction?, closeButton: TextButtonState?) :
    this(title = title, helpOffIconButton = helpVisible, helpOnIconButton = helpInvisible, helpButtonTapAction = helpEvent,
      appBarRightTextButton = closeButton)

  /**
   * Every instance returns the companion's single descriptor, which is built once on first use.
   */
  public override val descriptor: MessageDescriptor<app.action2.BalanceAppBarState>
    get() = BalanceAppBarState.descriptor

  public val title: String

  public val helpOffIconButton: IconButtonState?

  public val helpOnIconButton: IconButtonState?

  public val helpButtonTapAction: SPAction?

  public val appBarRightTextButton: TextButtonState?

  @Suppress("LeakingThis")
  public override val protoSize: Int by lazy { super.protoSize }

  /**
   * Constructor parameters are copied into the read-only properties here, so an instance never
   * changes after it is built.
   */
  init {
    this.title = title
    this.helpOffIconButton = helpOffIconButton
    this.helpOnIconButton = helpOnIconButton
    this.helpButtonTapAction = helpButtonTapAction
    this.appBarRightTextButton = appBarRightTextButton
  }

  /**
   * Two instances are equal only when all five fields and the unknown fields match; nested
   * messages are compared by their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BalanceAppBarState) return false


    if (title != other.title) {
	    return false
    }

    if (helpOffIconButton != other.helpOffIconButton) {
	    return false
    }

    if (helpOnIconButton != other.helpOnIconButton) {
	    return false
    }

    if (helpButtonTapAction != other.helpButtonTapAction) {
	    return false
    }

    if (appBarRightTextButton != other.appBarRightTextButton) {
	    return false
    }

    if (unknownFields != other.unknownFields) {
	    return false
    }

    return true
  }

  /**
   * Folds each field into the result with the factor 31, and a null field adds 0, so two instances
   * that are equal under equals get the same hash.
   */
  public override fun hashCode(): Int {
    var result = title.hashCode()
    result = result * 31 + (helpOffIconButton?.hashCode() ?: 0)
    result = result * 31 + (helpOnIconButton?.hashCode() ?: 0)
    result = result * 31 + (helpButtonTapAction?.hashCode() ?: 0)
    result = result * 31 + (appBarRightTextButton?.hashCode() ?: 0)
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  /**
   * With title "Help" and nothing else set, this prints BalanceAppBarState(title=Help,
   * helpOffIconButton=null, helpOnIconButton=null, helpButtonTapAction=null,
   * appBarRightTextButton=null, unknownFields={}).
   */
  public override fun toString(): String {
    val elements = mutableListOf<String>()

    elements += "title=$title"

    elements += "helpOffIconButton=$helpOffIconButton"

    elements += "helpOnIconButton=$helpOnIconButton"

    elements += "helpButtonTapAction=$helpButtonTapAction"

    elements += "appBarRightTextButton=$appBarRightTextButton"

    elements += "unknownFields=$unknownFields"

    return elements.joinToString(prefix = "BalanceAppBarState(", separator = ", ", postfix =
        ")")
  }

  public companion object : Message.Companion<app.action2.BalanceAppBarState> {
    /**
     * Shared default message with an empty title and every optional field null, created on first
     * access.
     */
    @JvmField
    public val defaultInstanceLazy: Lazy<app.action2.BalanceAppBarState> = lazy { app.action2.BalanceAppBarState()
    }

    /**
     * Built on first access; each FieldDescriptor refers back through the function reference
     * this@Companion::descriptor rather than a value, so no descriptor is read while this list is
     * still being built.
     */
    @JvmField
    public val descriptorLazy: Lazy<MessageDescriptor<app.action2.BalanceAppBarState>> =
        lazy {
      val fields = mutableListOf<FieldDescriptor<app.action2.BalanceAppBarState, *>>()

      // Fields are added in ascending wire-number order, not in the order the properties are
      // declared.
      run {
      run { fields.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name =
        "help_off_icon_button", number = 198547, type =
        FieldDescriptor.Type.Message(messageCompanion =
        app.action2.IconButtonState.Companion), value =
        app.action2.BalanceAppBarState::helpOffIconButton, jsonName =
        "helpOffIconButton")) }
      }

      run {
      run { fields.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name =
        "app_bar_right_text_button", number = 254584, type =
        FieldDescriptor.Type.Message(messageCompanion =
        app.action2.TextButtonState.Companion), value =
        app.action2.BalanceAppBarState::appBarRightTextButton, jsonName =
        "appBarRightTextButton")) }
      }

      run {
      run { fields.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name =
        "title", number = 514814, type =
        FieldDescriptor.Type.Primitive.String(), value =
        app.action2.BalanceAppBarState::title, jsonName = "title")) }
      }

      run {
      run { fields.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name =
        "help_button_tap_action", number = 688324, type =
        FieldDescriptor.Type.Message(messageCompanion =
        app.action2.SPAction.Companion), value =
        app.action2.BalanceAppBarState::helpButtonTapAction, jsonName =
        "helpButtonTapAction")) }
      }

      run {
      run { fields.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name =
        "help_on_icon_button", number = 957483, type =
        FieldDescriptor.Type.Message(messageCompanion =
        app.action2.IconButtonState.Companion), value =
        app.action2.BalanceAppBarState::helpOnIconButton, jsonName =
        "helpOnIconButton")) }
      }

      MessageDescriptor(fullName = "BalanceAppBarState", messageClass =
        app.action2.BalanceAppBarState::class, messageCompanion = this@Companion, fields = fields)
    }

    /**
     * Decoding is delegated to decodeSongHelpState with the given decoder.
     */
    public override fun decodeWith(u: MessageDecoder): app.action2.BalanceAppBarState =
        decodeSongHelpState(u)

    public override val descriptor: MessageDescriptor<app.action2.BalanceAppBarState>
        get() = descriptorLazy.value
  }
}

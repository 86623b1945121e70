/*
 * Holds an app bar's title, three flags, four optional icon buttons and an optional help tap
 * action as an immutable pbandk protobuf message. Three secondary constructors pass
 * screen-specific parameters by position onto the primary fields, each with an empty unknown-field
 * map. The companion builds the field descriptor list once, on first use, and every instance's
 * descriptor points at it. Decoding is handed to ButtonStateDecoders, while size and string output
 * come from the instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Equality, hashCode and copy also compare unknownFields. The secondary constructors map by
 * position, not by name: in the song constructor isBlePlaying becomes disableHamburgerMenu, and in
 * the piano constructor caption becomes title and showHelpMode becomes disableHamburgerMenu. The
 * voice and piano constructors fix isMasterDetail to false and leadingButton to null.
 */
data class MainAppBarState(
  val title: String = "",
  val showHamburgerMenu: Boolean = false,
  val disableHamburgerMenu: Boolean = false,
  val isMasterDetail: Boolean = false,
  val settingButton: IconButtonState? = null,
  val helpOffIconButton: IconButtonState? = null,
  val helpOnIconButton: IconButtonState? = null,
  val helpButtonTapAction: SPAction? = null,
  val leadingButton: IconButtonState? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /** The song main screen's names, in the fields' order. */
  constructor(title: String, titleVisible: Boolean, isBlePlaying: Boolean, helpVisible: Boolean, menuButton: IconButtonState?,
      helpPlayButton: IconButtonState?, helpStopButton: IconButtonState?, helpAction: SPAction?, optionButton2: IconButtonState?,
  ) : this(title, titleVisible, isBlePlaying, helpVisible, menuButton, helpPlayButton, helpStopButton, helpAction, optionButton2, emptyMap())
  /** The voice main screen's names (VoiceMainPresenter), in the fields' order. */
  constructor(title: String, appBack: Boolean, appSettings: Boolean, voiceSettings: IconButtonState?, helpOff: IconButtonState?,
      helpOn: IconButtonState?, helpTap: SPAction?,
  ) : this(title, appBack, appSettings, false, voiceSettings, helpOff, helpOn, helpTap, null, emptyMap())
  /** The piano main screen's names (PianoMainPresenter); the buttons first, so its signature differs from the voice's. */
  constructor(leftButton: IconButtonState?, helpButton: IconButtonState?, helpMessage: IconButtonState?, helpAction: SPAction?,
      caption: String, showLeftButtons: Boolean, showHelpMode: Boolean,
  ) : this(caption, showLeftButtons, showHelpMode, false, leftButton, helpButton, helpMessage, helpAction, null, emptyMap())
  /**
   * Returns the companion's single lazily built descriptor, so no instance builds its own field
   * list.
   */
  override val descriptor: MessageDescriptor<MainAppBarState> get() = Companion.descriptor

  /**
   * The size is computed on the first read and then reused. This holds because every property is a
   * val, so the value cannot go stale.
   */
  override val protoSize: Int by lazy { super.protoSize }

  /**
   * Lists the properties in declaration order, not field-number order, and includes unknownFields.
   */
  override fun toString(): String {
    return "MainAppBarState(title=$title, showHamburgerMenu=$showHamburgerMenu, disableHamburgerMenu=$disableHamburgerMenu, isMasterDetail=$isMasterDetail, settingButton=$settingButton, helpOffIconButton=$helpOffIconButton, helpOnIconButton=$helpOnIconButton, helpButtonTapAction=$helpButtonTapAction, leadingButton=$leadingButton, unknownFields=$unknownFields)"
  }

  companion object : Message.Companion<MainAppBarState> {
    /**
     * Each field reads the descriptor through a property reference. This lets the fields point
     * back at a descriptor that is still being built.
     */
    override val descriptor: MessageDescriptor<MainAppBarState> by lazy {
      // The capacity of 9 matches the nine proto fields. unknownFields is not one of them.
      val fields = ArrayList<FieldDescriptor<MainAppBarState, *>>(9)
      // The fields are added in ascending field number, from 88897 up to 746533, which differs
      // from the order of the constructor parameters.
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "disable_hamburger_menu",
        number = 88897,
        type = FieldDescriptor.Type.Primitive.Bool(),
        value = MainAppBarState::disableHamburgerMenu,
        jsonName = "disableHamburgerMenu"
      )
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "title",
        number = 174123,
        type = FieldDescriptor.Type.Primitive.String(),
        value = MainAppBarState::title,
        jsonName = "title"
      )
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "is_master_detail",
        number = 283601,
        type = FieldDescriptor.Type.Primitive.Bool(),
        value = MainAppBarState::isMasterDetail,
        jsonName = "isMasterDetail"
      )
      // A message-typed field names the nested type's companion, which is used to decode and
      // encode it. A null property stands for the field being absent.
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "help_off_icon_button",
        number = 574343,
        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
        value = MainAppBarState::helpOffIconButton,
        jsonName = "helpOffIconButton"
      )
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "leading_button",
        number = 621353,
        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
        value = MainAppBarState::leadingButton,
        jsonName = "leadingButton"
      )
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "show_hamburger_menu",
        number = 631353,
        type = FieldDescriptor.Type.Primitive.Bool(),
        value = MainAppBarState::showHamburgerMenu,
        jsonName = "showHamburgerMenu"
      )
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "help_on_icon_button",
        number = 642713,
        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
        value = MainAppBarState::helpOnIconButton,
        jsonName = "helpOnIconButton"
      )
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "help_button_tap_action",
        number = 688324,
        type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
        value = MainAppBarState::helpButtonTapAction,
        jsonName = "helpButtonTapAction"
      )
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "setting_button",
        number = 746533,
        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
        value = MainAppBarState::settingButton,
        jsonName = "settingButton"
      )
      // fullName has no package prefix, so it is the bare message name.
      MessageDescriptor(
        fullName = "MainAppBarState",
        messageClass = MainAppBarState::class,
        messageCompanion = this,
        fields = fields
      )
    }

    /**
     * Passes this companion along with the decoder. The field parsing lives in
     * ButtonStateDecoders.
     */
    override fun decodeWith(u: MessageDecoder): MainAppBarState = ButtonStateDecoders.decodeMainAppBarState(this, u)

    /**
     * Built with every default: an empty title, false flags, null buttons and action, and no
     * unknown fields.
     */
    val defaultInstance: MainAppBarState by lazy { MainAppBarState() }
  }

}

/*
 * Holds a protobuf message with two booleans, isOn and isEnabled, and two optional SPAction
 * messages, tapAction and disableTapAction, plus unknown fields kept from decoding. The companion
 * lazily builds the pbandk descriptor and an all-defaults instance, and decodeWith passes decoding
 * to wc.decode. MetronomeOnOffSwitchState embeds this type as its on_off_switch field, naming this
 * companion in its own descriptor.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class OnOffSwitchState(
  public val isOn: Boolean = false,
  public val isEnabled: Boolean = false,
  public val tapAction: SPAction? = null,
  public val disableTapAction: SPAction? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /** The song setting sections' names, in the fields' order. */
  public constructor(value: Boolean, visible: Boolean, onAction: SPAction?) : this(value, visible, onAction, null, emptyMap())
  /**
   * This constructor and the three-argument one above fill the properties by position. value
   * becomes isOn, visible becomes isEnabled, onAction becomes tapAction and parameterWrongWarning
   * becomes disableTapAction, with unknownFields left empty. Calls with named arguments must use
   * these parameter names, not the property names.
   */
  public constructor(value: Boolean, visible: Boolean, onAction: SPAction?, parameterWrongWarning: SPAction?) :
      this(value, visible, onAction, parameterWrongWarning, emptyMap())
  /**
   * This reads the companion's shared descriptor, so no instance builds its own.
   */
  override val descriptor: MessageDescriptor<OnOffSwitchState>
    get() = OnOffSwitchState.descriptor

  // Computed once by the interface's default implementation and cached.
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<OnOffSwitchState> {
    /**
     * This all-defaults instance is created once and reused. It equals OnOffSwitchState() because
     * it repeats the constructor defaults.
     */
    internal val defaultLazy: Lazy<OnOffSwitchState> = lazy {
      OnOffSwitchState(
        isOn = false,
        isEnabled = false,
        tapAction = null,
        disableTapAction = null,
        unknownFields = emptyMap()
      )
    }

    /**
     * Building is deferred until the first read, because the entries refer back to descriptor
     * through this@Companion::descriptor and the two message entries name SPAction's companion.
     */
    private val descriptorLazy: Lazy<MessageDescriptor<OnOffSwitchState>> = lazy {
      MessageDescriptor(
        fullName = "OnOffSwitchState",
        messageClass = OnOffSwitchState::class,
        messageCompanion = this,
        fields = buildList(4) {
          add(FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "is_on",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "isOn",
            value = OnOffSwitchState::isOn
          ))
          add(FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "is_enabled",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "isEnabled",
            value = OnOffSwitchState::isEnabled
          ))
          add(FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "tap_action",
            number = 3,
            type = FieldDescriptor.Type.Message(SPAction),
            jsonName = "tapAction",
            value = OnOffSwitchState::tapAction
          ))
          add(FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "disable_tap_action",
            number = 4,
            type = FieldDescriptor.Type.Message(SPAction),
            jsonName = "disableTapAction",
            value = OnOffSwitchState::disableTapAction
          ))
        }
      )
    }

    override val descriptor: MessageDescriptor<OnOffSwitchState> by descriptorLazy

    /**
     * This companion and the decoder are handed to wc.decode, and its result is returned
     * unchanged.
     */
    override fun decodeWith(u: MessageDecoder): OnOffSwitchState = wc.decode(this, u)
  }
}

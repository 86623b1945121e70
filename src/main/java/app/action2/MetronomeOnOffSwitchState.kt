/*
 * Holds a protobuf message with a title, an explanation, a show flag, an optional nested
 * OnOffSwitchState and any unknown fields kept from decoding. The companion supplies the pbandk
 * support: a lazily built descriptor that ties each field number to its property, a lazily built
 * all-defaults instance, and decodeWith, which passes decoding to decodeMetronomeOnOffSwitchState.
 * Instances read their descriptor from the companion, so they all share one descriptor object.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so MetronomeOnOffSwitchState() equals the instance held by
 * defaultLazy. A null onOffSwitch means the nested message is absent.
 */
public data class MetronomeOnOffSwitchState(
  public val title: String = "",
  public val onOffSwitch: OnOffSwitchState? = null,
  public val explanation: String = "",
  public val show: Boolean = false,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<MetronomeOnOffSwitchState>
    get() = MetronomeOnOffSwitchState.descriptor

  // Computed once by the interface's default implementation and cached.
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<MetronomeOnOffSwitchState> {
    /**
     * This is created on first use and reused after that. Its values repeat the constructor
     * defaults, so it compares equal to a no-argument instance.
     */
    internal val defaultLazy: Lazy<MetronomeOnOffSwitchState> = lazy {
      MetronomeOnOffSwitchState(
        title = "",
        onOffSwitch = null,
        explanation = "",
        show = false,
        unknownFields = emptyMap()
      )
    }

    /**
     * Construction waits until the first read. The entries point back at descriptor through
     * this@Companion::descriptor, and the on_off_switch entry names OnOffSwitchState's companion,
     * so neither is touched until this companion has finished initializing.
     */
    private val descriptorLazy: Lazy<MessageDescriptor<MetronomeOnOffSwitchState>> = lazy {
      MessageDescriptor(
        fullName = "MetronomeOnOffSwitchState",
        messageClass = MetronomeOnOffSwitchState::class,
        messageCompanion = this,
        fields = buildList(4) {
          add(FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "title",
            number = 148614,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "title",
            value = MetronomeOnOffSwitchState::title
          ))
          add(FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "show",
            number = 514852,
            type = FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "show",
            value = MetronomeOnOffSwitchState::show
          ))
          add(FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "explanation",
            number = 658417,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "explanation",
            value = MetronomeOnOffSwitchState::explanation
          ))
          add(FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "on_off_switch",
            number = 698751,
            type = FieldDescriptor.Type.Message(OnOffSwitchState),
            jsonName = "onOffSwitch",
            value = MetronomeOnOffSwitchState::onOffSwitch
          ))
        }
      )
    }

    override val descriptor: MessageDescriptor<MetronomeOnOffSwitchState> by descriptorLazy

    /**
     * The decoder goes to decodeMetronomeOnOffSwitchState with this companion as the first
     * argument, and its result is returned as is.
     */
    override fun decodeWith(u: MessageDecoder): MetronomeOnOffSwitchState =
      decodeMetronomeOnOffSwitchState(this, u)
  }
}

/*
 * Defines the tool view's state as an immutable pbandk protobuf message, so it can be encoded,
 * decoded and converted to JSON through a single descriptor. The companion builds that descriptor
 * once and shares it with every instance. Decoding goes through the companion's decodeWith, which
 * hands the decoder to decodeWithImpl. Each constructor parameter maps to one descriptor entry by
 * field number. Any fields the decoder does not recognise are kept in unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * State of the tool view: recording, metronome and balance controls.
 */
data class ToolViewState(
  val isRecording: Boolean = false,
  val recIcon: ImageKey = ImageKey.fromValue(0),
  val registrationTapAction: SPAction? = null,
  val isSounding: Boolean = false,
  val metronomeIcon: ImageKey = ImageKey.fromValue(0),
  val explanations: List<String> = emptyList(),
  val recTapAction: SPAction? = null,
  val metronomeTapAction: SPAction? = null,
  val balanceTapAction: SPAction? = null,
  val recordingTime: String? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * Every instance returns the companion's single lazily built descriptor, so field metadata is
   * never rebuilt per message.
   */
  override val descriptor: MessageDescriptor<ToolViewState> get() = Companion.descriptor

  /**
   * The size is computed once per instance by Message's default logic and then cached. The cached
   * value stays correct because every property is a val, and copy() creates a new instance with
   * its own cache.
   */
  override val protoSize: Int by lazy { super.protoSize }

  /**
   * The companion is the Message.Companion that pbandk uses to obtain the descriptor and to decode
   * this type.
   */
  companion object Companion : Message.Companion<ToolViewState> {
    /**
     * Lazily creates one instance with every default value the first time it is read.
     */
    private val defaultInstanceLazy = lazy { ToolViewState() }

    /**
     * Only delegates: the decoder passes straight to decodeWithImpl, which builds the
     * ToolViewState.
     */
    override fun decodeWith(u: MessageDecoder): ToolViewState {
      return decodeWithImpl(u)
    }

    /**
     * Each FieldDescriptor points back through the property reference
     * ToolViewState.Companion::descriptor rather than reading the value. This means building the
     * list does not recurse into this same lazy initializer.
     */
    override val descriptor: MessageDescriptor<ToolViewState> by lazy {
      // The fields are listed by ascending number, from metronome_tap_action (173173) to
      // registration_tap_action (753163), not in constructor order. recording_time has presence,
      // so null means unset. The two Bool fields have no presence, so false is indistinguishable
      // from absent. The SPAction fields are nullable messages, and explanations is a repeated
      // string.
      MessageDescriptor(
        fullName = "ToolViewState",
        messageClass = ToolViewState::class,
        messageCompanion = this,
        fields = listOf<FieldDescriptor<ToolViewState, *>>(
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "metronome_tap_action",
            number = 173173,
            type = FieldDescriptor.Type.Message(messageCompanion = SPAction),
            value = ToolViewState::metronomeTapAction,
            jsonName = "metronomeTapAction"
          ),
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "rec_icon",
            number = 310782,
            type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey),
            value = ToolViewState::recIcon,
            jsonName = "recIcon"
          ),
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "rec_tap_action",
            number = 318415,
            type = FieldDescriptor.Type.Message(messageCompanion = SPAction),
            value = ToolViewState::recTapAction,
            jsonName = "recTapAction"
          ),
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "recording_time",
            number = 381271,
            type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
            value = ToolViewState::recordingTime,
            jsonName = "recordingTime"
          ),
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "is_recording",
            number = 385213,
            type = FieldDescriptor.Type.Primitive.Bool(),
            value = ToolViewState::isRecording,
            jsonName = "isRecording"
          ),
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "is_sounding",
            number = 513671,
            type = FieldDescriptor.Type.Primitive.Bool(),
            value = ToolViewState::isSounding,
            jsonName = "isSounding"
          ),
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "explanations",
            number = 528111,
            type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
            value = ToolViewState::explanations,
            jsonName = "explanations"
          ),
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "balance_tap_action",
            number = 582726,
            type = FieldDescriptor.Type.Message(messageCompanion = SPAction),
            value = ToolViewState::balanceTapAction,
            jsonName = "balanceTapAction"
          ),
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "metronome_icon",
            number = 590481,
            type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey),
            value = ToolViewState::metronomeIcon,
            jsonName = "metronomeIcon"
          ),
          FieldDescriptor(
            messageDescriptor = ToolViewState.Companion::descriptor,
            name = "registration_tap_action",
            number = 753163,
            type = FieldDescriptor.Type.Message(messageCompanion = SPAction),
            value = ToolViewState::registrationTapAction,
            jsonName = "registrationTapAction"
          )
        )
      )
    }
  }
}

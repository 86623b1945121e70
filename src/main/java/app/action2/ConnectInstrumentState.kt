/*
 * Defines an immutable protobuf message, built with pbandk, that holds the text, buttons and tile
 * list for one connection-wizard screen. The companion object decodes wire input into it, supplies
 * a shared default instance, and builds a descriptor that maps field numbers 1 to 7 to the
 * properties. Each instance reads that shared descriptor and caches its own encoded size.
 * Equality, hashing and the string form all cover the same eight properties, unknownFields
 * included.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has an empty default (empty string, null, empty list or empty map), so the
 * no-argument call yields the all-default message. Field numbers the descriptor does not list are
 * carried in unknownFields.
 */
class ConnectInstrumentState(
  val title: String = "",
  val backButton: IconButtonState? = null,
  val closeButton: TextButtonState? = null,
  val subTitle: String = "",
  val explanation: String = "",
  val materials: List<TextAndImageEntranceTileState> = emptyList(),
  val selectionButton: FramedTextButtonState? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /** The argument names the connection wizard's 7-1 steps build the state with. */
  constructor(
    heading: String, defaultSettings: IconButtonState?, closeButton: TextButtonState?, progressLabel: String,
    steps: String, items: List<TextAndImageEntranceTileState>, warningScreen: FramedTextButtonState?,
  ) : this(heading, defaultSettings, closeButton, progressLabel, steps, items, warningScreen, emptyMap())

  companion object Decoder : Message.Companion<ConnectInstrumentState> {
    // Decoding is delegated to ConnectInstrumentStateDecoder, which receives this companion as the
    // message companion.
    override fun decodeWith(u: MessageDecoder): ConnectInstrumentState = ConnectInstrumentStateDecoder.decode(ConnectInstrumentState, u)

    // Built once, on first read of defaultInstance, and then shared by all callers.
    private val defaultLazy: Lazy<ConnectInstrumentState> = lazy { ConnectInstrumentState() }

    val defaultInstance: ConnectInstrumentState by defaultLazy

    // The descriptor is built lazily because each FieldDescriptor takes decoder::descriptor as a
    // reference back to this same descriptor.
    private val descriptorLazy: Lazy<MessageDescriptor<ConnectInstrumentState>> = lazy {
      // Here `this` is the companion object, which is both the decoder and the owner of
      // descriptor.
      val decoder = this
      MessageDescriptor(
          "ConnectionWizardConnectInstrumentState",
          ConnectInstrumentState::class,
          decoder,
          listOf(
              FieldDescriptor(
                  decoder::descriptor,
                  "title",
                  1, FieldDescriptor.Type.Primitive.String(),
                  ConnectInstrumentState::title,
                  jsonName = "title"
              ),
              FieldDescriptor(
                  decoder::descriptor,
                  "back_button",
                  2, FieldDescriptor.Type.Message(IconButtonState.Companion),
                  ConnectInstrumentState::backButton,
                  jsonName = "backButton"
              ),
              FieldDescriptor(
                  decoder::descriptor,
                  "close_button",
                  3, FieldDescriptor.Type.Message(TextButtonState.Companion),
                  ConnectInstrumentState::closeButton,
                  jsonName = "closeButton"
              ),
              FieldDescriptor(
                  decoder::descriptor,
                  "sub_title",
                  4, FieldDescriptor.Type.Primitive.String(),
                  ConnectInstrumentState::subTitle,
                  jsonName = "subTitle"
              ),
              FieldDescriptor(
                  decoder::descriptor,
                  "explanation",
                  5, FieldDescriptor.Type.Primitive.String(),
                  ConnectInstrumentState::explanation,
                  jsonName = "explanation"
              ),
              FieldDescriptor(
                  decoder::descriptor,
                  "materials",
                  6, FieldDescriptor.Type.Repeated<TextAndImageEntranceTileState>(FieldDescriptor.Type.Message(TextAndImageEntranceTileState.Companion)),
                  ConnectInstrumentState::materials,
                  jsonName = "materials"
              ),
              FieldDescriptor(
                  decoder::descriptor,
                  "selection_button",
                  7, FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
                  ConnectInstrumentState::selectionButton,
                  jsonName = "selectionButton"
              )
          )
      )
    }

    // Instances return this same companion descriptor, so all messages of this type share one
    // descriptor object.
    override val descriptor: MessageDescriptor<ConnectInstrumentState> by descriptorLazy
  }

  /**
   * Message's default protoSize is computed only on first access and then reused for this
   * instance.
   */
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  override val descriptor: MessageDescriptor<ConnectInstrumentState>
    get() = Decoder.descriptor

  override val protoSize: Int
    get() = protoSizeLazy.value

  /**
   * Compares all eight constructor properties. The cached protoSize is not part of equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConnectInstrumentState) return false

    if (title != other.title) return false
    if (backButton != other.backButton) return false
    if (closeButton != other.closeButton) return false
    if (subTitle != other.subTitle) return false
    if (explanation != other.explanation) return false
    if (materials != other.materials) return false
    if (selectionButton != other.selectionButton) return false
    // Two messages with identical known fields but different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false

    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field's hash, with 0 for null. For the default
    // instance the hash is 0 up to materials, then 1 for the empty list, 31 after selectionButton,
    // and 961 after the empty unknownFields.
    var result = title.hashCode()
    result = result * 31 + (backButton?.hashCode() ?: 0)
    result = result * 31 + (closeButton?.hashCode() ?: 0)
    result = result * 31 + subTitle.hashCode()
    result = result * 31 + explanation.hashCode()
    result = result * 31 + materials.hashCode()
    result = result * 31 + (selectionButton?.hashCode() ?: 0)
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  /**
   * The string form uses the descriptor's message name, not the Kotlin class name.
   */
  override fun toString(): String = "ConnectionWizardConnectInstrumentState(title=$title, backButton=$backButton, closeButton=$closeButton, subTitle=$subTitle, explanation=$explanation, materials=$materials, selectionButton=$selectionButton, unknownFields=$unknownFields)"
}

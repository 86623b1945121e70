/*
 * Holds the state of a PDF song's instrument authentication dialog as an immutable pbandk message.
 * Strings default to empty, and nested button, picker and image states default to null. The
 * companion's descriptor maps each property to a wire number and field type, and decoding is
 * handed to the shared decoder. The encoded size is worked out once per instance and then cached.
 */
package app.action2

import images.ImageKey
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The instrument authentication dialog of the PDF songs (InstrumentAuthenticationDialog): the
 * explanation, the series label, picker and button, the product number label and field, where to
 * find the number (label and picture), OK and cancel. The wire numbers are those PresenterStateDecoder reads.
 */
public data class AuthenticationDialogState(
    public val text: String = "",
    public val seriesLabel: String = "",
    public val seriesPicker: TextPickerState? = null,
    public val isSeriesPickerShown: Boolean = false,
    public val seriesButton: FramedTextButtonState? = null,
    public val productNumberLabel: String = "",
    public val productNumberButton: FramedTextButtonState? = null,
    public val locationLabel: String = "",
    public val locationImage: ImageKey? = null,
    public val okButton: FramedTextButtonState? = null,
    public val cancelButton: FramedTextButtonState? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * Computed from the default protoSize on first access and then reused. Because every property is
   * a val, the size cannot change after construction. Each copy() builds a new instance with its
   * own lazy.
   */
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  /**
   * Returns the single companion descriptor, so every instance shares one field table.
   */
  public override val descriptor: MessageDescriptor<AuthenticationDialogState>
    get() = AuthenticationDialogState.descriptor

  /**
   * The first read walks all fields through the descriptor; later reads return the cached number.
   */
  public override val protoSize: Int
    get() = protoSizeLazy.value

  /**
   * The companion is the Message.Companion that pbandk uses to find this type's descriptor and its
   * decoder.
   */
  public companion object : Message.Companion<AuthenticationDialogState> {
    /**
     * Built once, on first access. Each field points back through a reference to this property
     * rather than its value, so building the list does not re-enter this initializer.
     */
    public override val descriptor: MessageDescriptor<AuthenticationDialogState> by lazy {
      // Eleven entries, one per constructor property except unknownFields. Each gives the
      // snake_case wire name, the number, the type and the getter, with the camelCase name last.
      // Nested messages name their companions, such as TextPickerState.
      MessageDescriptor("AuthenticationDialogState", AuthenticationDialogState::class, this@Companion, listOf(
        FieldDescriptor(this@Companion::descriptor, "text", 245778, FieldDescriptor.Type.Primitive.String(), AuthenticationDialogState::text, false, "text"),
        FieldDescriptor(this@Companion::descriptor, "series_label", 423543, FieldDescriptor.Type.Primitive.String(), AuthenticationDialogState::seriesLabel, false, "seriesLabel"),
        FieldDescriptor(this@Companion::descriptor, "series_picker", 182575, FieldDescriptor.Type.Message(TextPickerState), AuthenticationDialogState::seriesPicker, false, "seriesPicker"),
        FieldDescriptor(this@Companion::descriptor, "is_series_picker_shown", 554567, FieldDescriptor.Type.Primitive.Bool(), AuthenticationDialogState::isSeriesPickerShown, false, "isSeriesPickerShown"),
        FieldDescriptor(this@Companion::descriptor, "series_button", 354567, FieldDescriptor.Type.Message(FramedTextButtonState), AuthenticationDialogState::seriesButton, false, "seriesButton"),
        FieldDescriptor(this@Companion::descriptor, "product_number_label", 693245, FieldDescriptor.Type.Primitive.String(), AuthenticationDialogState::productNumberLabel, false, "productNumberLabel"),
        FieldDescriptor(this@Companion::descriptor, "product_number_button", 134618, FieldDescriptor.Type.Message(FramedTextButtonState), AuthenticationDialogState::productNumberButton, false, "productNumberButton"),
        FieldDescriptor(this@Companion::descriptor, "location_label", 939764, FieldDescriptor.Type.Primitive.String(), AuthenticationDialogState::locationLabel, false, "locationLabel"),
        FieldDescriptor(this@Companion::descriptor, "location_image", 7654245, FieldDescriptor.Type.Enum(ImageKey, true), AuthenticationDialogState::locationImage, false, "locationImage"),
        FieldDescriptor(this@Companion::descriptor, "ok_button", 134608, FieldDescriptor.Type.Message(FramedTextButtonState), AuthenticationDialogState::okButton, false, "okButton"),
        FieldDescriptor(this@Companion::descriptor, "cancel_button", 5448299, FieldDescriptor.Type.Message(FramedTextButtonState), AuthenticationDialogState::cancelButton, false, "cancelButton")))
    }

    /** Read by the first commit's decoder of this message (PresenterStateDecoder). */
    public override fun decodeWith(u: MessageDecoder): AuthenticationDialogState = PresenterStateDecoder.decode(this, u)
  }
}

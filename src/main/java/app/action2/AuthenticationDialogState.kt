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
 * find the number (label and picture), OK and cancel. Fields are numbered in constructor order.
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
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  public override val descriptor: MessageDescriptor<AuthenticationDialogState>
    get() = AuthenticationDialogState.descriptor

  public override val protoSize: Int
    get() = protoSizeLazy.value

  public companion object : Message.Companion<AuthenticationDialogState> {
    public override val descriptor: MessageDescriptor<AuthenticationDialogState> by lazy {
      MessageDescriptor("AuthenticationDialogState", AuthenticationDialogState::class, this@Companion, listOf(
        FieldDescriptor(this@Companion::descriptor, "text", 1, FieldDescriptor.Type.Primitive.String(), AuthenticationDialogState::text, false, "text"),
        FieldDescriptor(this@Companion::descriptor, "series_label", 2, FieldDescriptor.Type.Primitive.String(), AuthenticationDialogState::seriesLabel, false, "seriesLabel"),
        FieldDescriptor(this@Companion::descriptor, "series_picker", 3, FieldDescriptor.Type.Message(TextPickerState), AuthenticationDialogState::seriesPicker, false, "seriesPicker"),
        FieldDescriptor(this@Companion::descriptor, "is_series_picker_shown", 4, FieldDescriptor.Type.Primitive.Bool(), AuthenticationDialogState::isSeriesPickerShown, false, "isSeriesPickerShown"),
        FieldDescriptor(this@Companion::descriptor, "series_button", 5, FieldDescriptor.Type.Message(FramedTextButtonState), AuthenticationDialogState::seriesButton, false, "seriesButton"),
        FieldDescriptor(this@Companion::descriptor, "product_number_label", 6, FieldDescriptor.Type.Primitive.String(), AuthenticationDialogState::productNumberLabel, false, "productNumberLabel"),
        FieldDescriptor(this@Companion::descriptor, "product_number_button", 7, FieldDescriptor.Type.Message(FramedTextButtonState), AuthenticationDialogState::productNumberButton, false, "productNumberButton"),
        FieldDescriptor(this@Companion::descriptor, "location_label", 8, FieldDescriptor.Type.Primitive.String(), AuthenticationDialogState::locationLabel, false, "locationLabel"),
        FieldDescriptor(this@Companion::descriptor, "location_image", 9, FieldDescriptor.Type.Enum(ImageKey, true), AuthenticationDialogState::locationImage, false, "locationImage"),
        FieldDescriptor(this@Companion::descriptor, "ok_button", 10, FieldDescriptor.Type.Message(FramedTextButtonState), AuthenticationDialogState::okButton, false, "okButton"),
        FieldDescriptor(this@Companion::descriptor, "cancel_button", 11, FieldDescriptor.Type.Message(FramedTextButtonState), AuthenticationDialogState::cancelButton, false, "cancelButton")))
    }

    /** Reads the numbered fields; a field that is absent keeps its default, an unknown one is kept. */
    public override fun decodeWith(u: MessageDecoder): AuthenticationDialogState {
      val fields = HashMap<Int, Any>()
      val unknownFields = u.readMessage(this) { number, value -> fields[number] = value }
      val d = AuthenticationDialogState()
      return AuthenticationDialogState(
          fields[1] as String? ?: d.text, fields[2] as String? ?: d.seriesLabel, fields[3] as TextPickerState?,
          fields[4] as Boolean? ?: d.isSeriesPickerShown, fields[5] as FramedTextButtonState?, fields[6] as String? ?: d.productNumberLabel,
          fields[7] as FramedTextButtonState?, fields[8] as String? ?: d.locationLabel, fields[9] as ImageKey?,
          fields[10] as FramedTextButtonState?, fields[11] as FramedTextButtonState?, unknownFields)
    }
  }
}

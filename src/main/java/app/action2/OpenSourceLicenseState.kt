/*
 * Models a pbandk protobuf message holding an optional close icon button and an optional close tap
 * action, plus any unknown fields kept from decoding. Encoding and decoding go through the
 * companion's lazily built descriptor, whose two field entries map wire numbers and JSON names
 * onto the constructor properties. Equality, hashing and the string form all cover the same three
 * properties, so two messages that differ only in retained unknown fields are not equal.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class OpenSourceLicenseState(
  val closeIconButton: IconButtonState? = null,
  val closeTapAction: SPAction? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override val descriptor: MessageDescriptor<OpenSourceLicenseState>
      get() = Companion.descriptor
  /**
   * Computed once on first read and reused; all properties are vals, so the size cannot change
   * afterwards.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenSourceLicenseState) return false

      if (closeIconButton != other.closeIconButton) return false
      if (closeTapAction != other.closeTapAction) return false
      if (unknownFields != other.unknownFields) return false

      return true
  }
  override fun hashCode(): Int {
      var i: Int
      // Null properties contribute 0, so an all-default instance with an empty unknown-field map
      // hashes to 0.
      i = closeIconButton?.hashCode() ?: 0
      i = (i * 31) + (closeTapAction?.hashCode() ?: 0)
      i = (i * 31) + unknownFields.hashCode()
      return i
  }
  override fun toString(): String =
      "OpenSourceLicenseState(closeIconButton=${this.closeIconButton}, closeTapAction=${this.closeTapAction}, unknownFields=${this.unknownFields})"
  companion object Companion : Message.Companion<OpenSourceLicenseState> {
    val defaultInstance: OpenSourceLicenseState by lazy { OpenSourceLicenseState() }
    override val descriptor: MessageDescriptor<OpenSourceLicenseState> by lazy {
        val descriptorList = ArrayList<FieldDescriptor<OpenSourceLicenseState, *>>(2)
      // The parent descriptor is passed as a property reference rather than a value, so the field
      // can reach it later without reading it while this lazy initializer is still running.
      descriptorList.add(
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "close_tap_action",
            number = 189723,
            type = FieldDescriptor.Type.Message(SPAction.Companion),
            value = OpenSourceLicenseState::closeTapAction,
            jsonName = "closeTapAction"
          ))
      descriptorList.add(
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "close_icon_button",
            number = 980234,
            type = FieldDescriptor.Type.Message(IconButtonState.Companion),
            value = OpenSourceLicenseState::closeIconButton,
            jsonName = "closeIconButton"
          ))
      MessageDescriptor(fullName = "OpenSourceLicenseState", messageClass = OpenSourceLicenseState::class, messageCompanion = OpenSourceLicenseState, fields = descriptorList)
    }
    override fun decodeWith(u: MessageDecoder): OpenSourceLicenseState = this.decodeWithImpl(u)
  }
}

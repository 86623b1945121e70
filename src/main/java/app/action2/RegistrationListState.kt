/*
 * Defines an immutable protobuf message, built on the pbandk runtime, for one row of a
 * registration list: an application icon, a title, selected and enabled flags, a check-mark icon,
 * and up to three optional tap actions. All values are fixed at construction, and equality and
 * hashing compare every property, including unknown fields. The companion lazily builds a
 * descriptor of eight fields, each with its name, number, type and JSON name, and hands decoding
 * to RegistrationStateDecoders. The encoded size is computed on first access and then cached.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Every parameter has a default, so calling RegistrationListState() with no arguments gives the
 * default instance, with all three tap actions null, meaning unset.
 */
class RegistrationListState(applicationIcon: ImageKey = ImageKey.Companion.fromValue(0), title: String = "", isSelected: Boolean = false, isEnabled: Boolean = false, tileTapAction: SPAction? = null, checkMarkIcon: ImageKey = ImageKey.Companion.fromValue(0), checkMarkTapAction: SPAction? = null, informationIconTapAction: SPAction? = null, unknownFields: Map<Int, UnknownField> = emptyMap(), ) : Message
{
    val applicationIcon: ImageKey = applicationIcon
  
    val title: String = title
  
    val isSelected: Boolean = isSelected
  
    val isEnabled: Boolean = isEnabled
  
    val tileTapAction: SPAction? = tileTapAction
  
    val checkMarkIcon: ImageKey = checkMarkIcon
  
    val checkMarkTapAction: SPAction? = checkMarkTapAction
  
    val informationIconTapAction: SPAction? = informationIconTapAction
  
    // Holds wire fields that the descriptor does not list, so they are kept and take part in
    // equals, hashCode and toString.
    override val unknownFields: Map<Int, UnknownField> = unknownFields
  
    // super.protoSize works out the size from the descriptor. Caching it works because every
    // property is a read-only val, so the size cannot change after construction.
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
  
    override val descriptor: MessageDescriptor<RegistrationListState>
        get() = Companion.descriptor
  
    // The first read computes the size through protoSizeLazy, and later reads return the stored
    // value.
    override val protoSize: Int
        get() = this.protoSizeLazy.value
  
    // Compares properties in declaration order and returns false at the first mismatch. Two
    // nullable actions count as equal when both are null.
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        if (other !is RegistrationListState)
        {
            return false
        }
        val that = other
        if (this.applicationIcon != that.applicationIcon)
        {
            return false
        }
        if (this.title != that.title)
        {
            return false
        }
        if (this.isSelected != that.isSelected)
        {
            return false
        }
        if (this.isEnabled != that.isEnabled)
        {
            return false
        }
        if (this.tileTapAction != that.tileTapAction)
        {
            return false
        }
        if (this.checkMarkIcon != that.checkMarkIcon)
        {
            return false
        }
        if (this.checkMarkTapAction != that.checkMarkTapAction)
        {
            return false
        }
        if (this.informationIconTapAction != that.informationIconTapAction)
        {
            return false
        }
        if (this.unknownFields != that.unknownFields)
        {
            return false
        }
        return true
    }
  
    override fun hashCode(): Int
    {
        // Folds the properties with a multiplier of 31. A boolean adds 1 or 0 and a null action
        // adds 0, which matches equals. For example, a running value r becomes r*31+1 when
        // isSelected is true.
        var result = this.applicationIcon.hashCode() * 31 + this.title.hashCode()
        result = result * 31 + (if (this.isSelected) 1 else 0)
        result = result * 31 + (if (this.isEnabled) 1 else 0)
        result = result * 31 + (this.tileTapAction?.hashCode() ?: 0)
        result = result * 31 + this.checkMarkIcon.hashCode()
        result = result * 31 + (this.checkMarkTapAction?.hashCode() ?: 0)
        result = result * 31 + (this.informationIconTapAction?.hashCode() ?: 0)
        result = result * 31 + this.unknownFields.hashCode()
        return result
    }
  
    override fun toString(): String
    {
        // Uses the same property order as equals and adds unknownFields at the end, so unlisted
        // wire fields show up when debugging.
        return "RegistrationListState(applicationIcon=" + this.applicationIcon + ", title=" + this.title + ", isSelected=" + this.isSelected + ", isEnabled=" + this.isEnabled + ", tileTapAction=" + this.tileTapAction + ", checkMarkIcon=" + this.checkMarkIcon + ", checkMarkTapAction=" + this.checkMarkTapAction + ", informationIconTapAction=" + this.informationIconTapAction + ", unknownFields=" + this.unknownFields + ")"
    }
  
    companion object Companion : Message.Companion<RegistrationListState>
    {
        /**
         * Built from the all-defaults constructor on first access and then shared.
         */
        val defaultInstance: Lazy<RegistrationListState> = lazy { RegistrationListState() }
  
        private val descriptorLazy: Lazy<MessageDescriptor<RegistrationListState>> = lazy {
            // The capacity of 8 matches the eight fields added below.
            val fieldsList = ArrayList<FieldDescriptor<RegistrationListState, *>>(8)
            // Entries are added in ascending field-number order, from 166864 up to 546881, not in
            // constructor order.
            fieldsList.add(FieldDescriptor(Companion::descriptor, "information_icon_tap_action", 166864, FieldDescriptor.Type.Message(SPAction.decoder), RegistrationListState::informationIconTapAction, jsonName = "informationIconTapAction"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "is_selected", 187728, FieldDescriptor.Type.Primitive.Bool(), RegistrationListState::isSelected, jsonName = "isSelected"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "application_icon", 234008, FieldDescriptor.Type.Enum(ImageKey.Companion), RegistrationListState::applicationIcon, jsonName = "applicationIcon"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "is_enabled", 249917, FieldDescriptor.Type.Primitive.Bool(), RegistrationListState::isEnabled, jsonName = "isEnabled"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "check_mark_icon", 384014, FieldDescriptor.Type.Enum(ImageKey.Companion), RegistrationListState::checkMarkIcon, jsonName = "checkMarkIcon"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "title", 435645, FieldDescriptor.Type.Primitive.String(), RegistrationListState::title, jsonName = "title"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "check_mark_tap_action", 486264, FieldDescriptor.Type.Message(SPAction.decoder), RegistrationListState::checkMarkTapAction, jsonName = "checkMarkTapAction"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "tile_tap_action", 546881, FieldDescriptor.Type.Message(SPAction.decoder), RegistrationListState::tileTapAction, jsonName = "tileTapAction"))
            // Passes this companion as the message companion, which links the descriptor to
            // decodeWith.
            return@lazy MessageDescriptor("RegistrationListState", RegistrationListState::class, this, fieldsList)
        }
  
        override fun decodeWith(u: MessageDecoder): RegistrationListState
        {
            // Passes the decoder and this companion to RegistrationStateDecoders, which builds the
            // instance.
            return RegistrationStateDecoders.decodeRegistrationListState(this, u)
        }
  
        /**
         * Each FieldDescriptor holds a reference to this property rather than its value, so the
         * field list is built only once, on first access through descriptorLazy.
         */
        override val descriptor: MessageDescriptor<RegistrationListState>
            get() = this.descriptorLazy.value
  
    }
}

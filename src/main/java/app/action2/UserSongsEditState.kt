/*
 * Holds an immutable pbandk protobuf message with an edit-mode flag and an optional nested leading
 * state, plus unknown fields carried through decoding. Equality and hashing cover all three
 * values, and the encoded size is cached on first use. Decoding is delegated to
 * SelectDetailDecoders, and the companion's descriptor lists both fields by wire number and type.
 */
@file:OptIn(pbandk.PublicForGeneratedCode::class)

package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class UserSongsEditState(
    val isEditMode: Boolean = false,
    val leadingState: UserSongsAppBarLeadingState? = null,
    unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Included in equals and hashCode, so unknown fields preserved from decoding make otherwise
     * identical messages differ.
     */
    override val unknownFields: Map<Int, UnknownField> = unknownFields

    override val descriptor: MessageDescriptor<UserSongsEditState>
        get() = Companion.descriptor
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserSongsEditState) return false
        if (isEditMode != other.isEditMode) return false
        if (leadingState != other.leadingState) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * Starts from 1 or 0 for isEditMode and folds in the rest with the multiply-by-31 step; with
     * isEditMode true, no leading state and empty unknown fields, the result goes 1, then 31*1+0 =
     * 31, then 31*31+0 = 961, since an empty map hashes to 0.
     */
    override fun hashCode(): Int {
        var result = if (isEditMode) 1 else 0
        result = 31 * result + (leadingState?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserSongsEditState(isEditMode=$isEditMode, leadingState=$leadingState, unknownFields=$unknownFields)"
    }

    /**
     * Computed once through the Message default and reused on later reads.
     */
    override val protoSize: Int by lazy { super.protoSize }


    /**
     * A companion object to a [Message] with additional metadata information (e.g. descriptor).
     */
    companion object : Message.Companion<UserSongsEditState> {
        /**
         * Created only when first read, as an instance with isEditMode false and no leading state.
         */
        private val defaultInstanceLazy: Lazy<UserSongsEditState> = lazy { UserSongsEditState() }

        /**
         * Decoding is handed off entirely: this companion is passed along with the decoder, and
         * the returned instance is used as-is.
         */
        override fun decodeWith(u: MessageDecoder): UserSongsEditState = SelectDetailDecoders.decodeUserSongsEditState(UserSongsEditState, u)

        /**
         * The [MessageDescriptor] of [UserSongsEditState], with its fields ordered by number.
         */
        override val descriptor: MessageDescriptor<UserSongsEditState> by lazy {
            val kClass = UserSongsEditState::class

            // The capacity of 2 matches the two fields; is_edit_mode precedes leading_state
            // because the entries are in ascending field number, and each entry refers back to the
            // descriptor property so the lazy block is not re-entered.
            val fieldDescriptors = ArrayList<FieldDescriptor<UserSongsEditState, *>>(2).apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_edit_mode",
                        number = 415868,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isEditMode",
                        value = UserSongsEditState::isEditMode
                    )
                )
                // leadingState is a nested message typed by UserSongsAppBarLeadingState's
                // companion; the property defaults to null.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "leading_state",
                        number = 501640,
                        type = FieldDescriptor.Type.Message(messageCompanion = UserSongsAppBarLeadingState.Companion),
                        jsonName = "leadingState",
                        value = UserSongsEditState::leadingState
                    )
                )
            }

            MessageDescriptor(
                fullName = "UserSongsEditState",
                messageClass = kClass,
                messageCompanion = this,
                fields = fieldDescriptors
            )
        }
    }

    /** The song select detail toolbar's names (PlayerViewStateKt.buildToolbarState). */
    constructor(isEditMode: Boolean, leadingIcons: UserSongsAppBarLeadingState?) : this(isEditMode, leadingIcons, emptyMap())
}

/*
 * Holds an immutable pair of an app mode path and a screen orientation as a pbandk message. Value
 * equality and hashing cover both fields plus any unknown fields kept from decoding. The lazily
 * built descriptor tells pbandk how to encode and size the message. Decoding is handed to
 * ListStateDecoders through the companion.
 */
package app.action2

import app.model3.AppModePath
import app.model3.SPOrientation
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class NavigationState(
    val path: AppModePath? = null,

    val orientation: SPOrientation = SPOrientation.fromValue(0),

    unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val unknownFields: Map<Int, UnknownField> = unknownFields

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigationState) {
            return false
        }
        if (path != other.path) {
            return false
        }
        if (orientation != other.orientation) {
            return false
        }
        return unknownFields == other.unknownFields
    }

    /**
     * Example: with path null and no unknown fields, the empty map hashes to 0, so the result is
     * 31 times the orientation's hash.
     */
    override fun hashCode(): Int {
        return ((31 * (((0) + (path?.hashCode() ?: 0))) +
                orientation.hashCode()) * 31 + unknownFields.hashCode())
    }

    override fun toString(): String {
        return "NavigationState(path=" + path + ", orientation=" + orientation + ", unknownFields=" + unknownFields + ")"
    }

    override val descriptor: MessageDescriptor<NavigationState>
        get() = Decoder.descriptor

    // Computed once on first access and cached.
    override val protoSize: Int by lazy { super.protoSize }

    companion object Decoder : Message.Companion<NavigationState> {
        /**
         * A single shared instance holding the defaults, created on first use.
         */
        val defaultState: NavigationState by lazy { NavigationState() }

        /**
         * This is lazy so the field descriptors can point back at this descriptor through
         * this::descriptor before it is finished. Path is field 1 and orientation is field 2.
         */
        override val descriptor: MessageDescriptor<NavigationState> by lazy {
            val fields = ArrayList<FieldDescriptor<NavigationState, *>>(2)
            fields.add(
                FieldDescriptor(
                    this::descriptor,
                    "path",
                    1,
                    FieldDescriptor.Type.Message(AppModePath.Companion),
                    NavigationState::path,
                    false,
                    "path"
                )
            )
            fields.add(
                FieldDescriptor(
                    this::descriptor,
                    "orientation",
                    2,
                    FieldDescriptor.Type.Enum(SPOrientation),
                    NavigationState::orientation,
                    false,
                    "orientation"
                )
            )
            MessageDescriptor(
                "NavigationState",
                NavigationState::class,
                this,
                fields
            )
        }

        override fun decodeWith(u: MessageDecoder): NavigationState {
            return ListStateDecoders.decodeNavigationState(this, u)
        }
    }
}

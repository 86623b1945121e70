/*
 * Represents one control center tile whose content is at most one of five tile states, held as a
 * pbandk oneof. The content is fixed at construction. Each of the five typed accessors unwraps it
 * only when it is the matching Content subclass. The companion descriptor reads those accessors to
 * describe the oneof fields to pbandk. Decoding is handed to decodeControlCenterTileState with
 * this companion, and equality, hashing and size all derive from content and unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class ControlCenterTileState(
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    // Typed accessors for the members of the content oneof
    val empty: ControlCenterEmptyState? get() = (content as? Content.EmptyContent)?.value
    /**
     * Each accessor here works like empty: a safe cast gives null unless content holds that
     * variant, so at most one of the five is non-null at a time.
     */
    val iconAndTitle: ControlCenterIconAndTitleState? get() = (content as? Content.IconAndTitleContent)?.value
    val instrument: ControlCenterInstrumentState? get() = (content as? Content.InstrumentContent)?.value
    val keyboardTranspose: ControlCenterKeyboardTransposeState? get() = (content as? Content.KeyboardTransposeContent)?.value
    val transitionBrowser: ControlCenterTransitionBrowserState? get() = (content as? Content.TransitionBrowserContent)?.value

    override val descriptor: MessageDescriptor<ControlCenterTileState> get() = Companion.descriptor
    /**
     * Computed on first read from the default implementation and then reused; because every
     * property is a val, the cached size cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlCenterTileState) return false
        // Delegates to the equals of the Content subclass, so two tiles match only when that
        // comparison holds for their oneof values.
        if (content != other.content) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    /**
     * Mixes the two fields with a multiplier of 31. For example, a tile with null content and no
     * unknown fields hashes to 0 * 31 + 0 = 0, since an empty map's hash is 0.
     */
    override fun hashCode(): Int = (content?.hashCode() ?: 0) * 31 + unknownFields.hashCode()
    override fun toString() = "ControlCenterTileState(content=$content, unknownFields=$unknownFields)"
    /**
     * Each subclass wraps exactly one tile state type, so the runtime type of content records
     * which oneof member is set; null content means none is set.
     */
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        class EmptyContent(empty: ControlCenterEmptyState) : Content<ControlCenterEmptyState>(empty)
        class IconAndTitleContent(iconAndTitle: ControlCenterIconAndTitleState) : Content<ControlCenterIconAndTitleState>(iconAndTitle)
        class InstrumentContent(instrument: ControlCenterInstrumentState) : Content<ControlCenterInstrumentState>(instrument)
        class KeyboardTransposeContent(keyboardTranspose: ControlCenterKeyboardTransposeState) : Content<ControlCenterKeyboardTransposeState>(keyboardTranspose)
        class TransitionBrowserContent(transitionBrowser: ControlCenterTransitionBrowserState) : Content<ControlCenterTransitionBrowserState>(transitionBrowser)
    }
    companion object : Message.Companion<ControlCenterTileState> {
        /**
         * Built on first use with null content and no unknown fields, so every typed accessor on
         * it returns null.
         */
        val defaultInstance: ControlCenterTileState by lazy { ControlCenterTileState() }
        /**
         * Passes this companion along with the decoder; the decoding work itself is done by
         * decodeControlCenterTileState.
         */
        override fun decodeWith(u: MessageDecoder): ControlCenterTileState = decodeControlCenterTileState(this, u)
        /**
         * Built lazily once. Each entry's value reads a typed accessor, so the descriptor reports
         * null for every member except the one content currently holds.
         */
        override val descriptor: MessageDescriptor<ControlCenterTileState> by lazy {
            MessageDescriptor(
                fullName = "ControlCenterTileState",
                messageClass = ControlCenterTileState::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<ControlCenterTileState, *>>(5).apply {
                    // All five entries set oneofMember = true, marking them as alternatives of the
                    // same oneof. They are added in ascending field-number order, from 336_159 up
                    // to 836_108, and the list capacity of 5 matches the entry count.
                    add(FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "transition_browser",
                        number = 336_159,
                        type = FieldDescriptor.Type.Message(ControlCenterTransitionBrowserState),
                        value = ControlCenterTileState::transitionBrowser,
                        oneofMember = true,
                        jsonName = "transitionBrowser"
                        )
                        )
                    add(FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "keyboard_transpose",
                        number = 761_511,
                        type = FieldDescriptor.Type.Message(ControlCenterKeyboardTransposeState),
                        value = ControlCenterTileState::keyboardTranspose,
                        oneofMember = true,
                        jsonName = "keyboardTranspose"
                        )
                        )
                    add(FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "empty",
                        number = 761_512,
                        type = FieldDescriptor.Type.Message(ControlCenterEmptyState),
                        value = ControlCenterTileState::empty,
                        oneofMember = true,
                        jsonName = "empty"
                        )
                        )
                    add(FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "icon_and_title",
                        number = 836_107,
                        type = FieldDescriptor.Type.Message(ControlCenterIconAndTitleState),
                        value = ControlCenterTileState::iconAndTitle,
                        oneofMember = true,
                        jsonName = "iconAndTitle"
                        )
                        )
                    add(FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "instrument",
                        number = 836_108,
                        type = FieldDescriptor.Type.Message(ControlCenterInstrumentState),
                        value = ControlCenterTileState::instrument,
                        oneofMember = true,
                        jsonName = "instrument"
                        )
                        )
                    }
                )
        }
    }
}

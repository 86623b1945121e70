/*
 * An immutable pbandk protobuf message holding the state of a search view: optional sub-messages,
 * a visibility flag, a list of tiles, a selected index, a key, a player bar state and any unknown
 * fields. The ParseOptions companion lazily builds a shared descriptor that maps each of the eight
 * schema fields to its wire number, JSON name and property getter. Decoding is handed to
 * SearchViewStateDecoder.parse. Each instance caches its encoded size. equals, hashCode and
 * toString all cover the same nine properties.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so SearchViewState() yields the all-default message.
 * unknownFields is kept apart from the eight schema fields but still counts in equality and
 * hashing.
 */
class SearchViewState(
    val closeAction: SPAction? = null,
    val textFieldState: TextFieldState? = null,
    val doneButton: TextButtonState? = null,
    val listViewIsVisible: Boolean = false,
    val listTiles: List<SelectDetailTileState> = emptyList(),
    val selectedListIndex: Long = 0L,
    val key: String = "",
    val playerState: SongSelectPlayerBarState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The companion is named ParseOptions, and each field descriptor points back to it through
     * ParseOptions::descriptor.
     */
    companion object ParseOptions : Message.Companion<SearchViewState> {
        /**
         * Built on first access only, as an instance with every property at its default.
         */
        private val defaultLazy: Lazy<SearchViewState> = lazy {
            app.action2.SearchViewState()
        }

        /**
         * The field descriptors pass ParseOptions::descriptor as a property reference instead of
         * reading it. This keeps this lazy block from re-entering itself while it is still
         * building.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<SearchViewState>> = lazy {
            // The initial capacity of 8 matches the eight fields added below.
            val fields = ArrayList<FieldDescriptor<SearchViewState, *>>(8)

            // Fields are added in ascending wire-number order, 141843 up to 969649, not in
            // constructor order. Each number must match the schema, since a changed number changes
            // how the field is encoded and decoded.
            fields += FieldDescriptor(
                messageDescriptor = ParseOptions::descriptor,
                name = "text_field_state", number = 141843,
                type = FieldDescriptor.Type.Message(messageCompanion = TextFieldState),
                value = app.action2.SearchViewState::textFieldState, jsonName = "textFieldState"
            )

            fields += FieldDescriptor(
                messageDescriptor = ParseOptions::descriptor,
                name = "done_button", number = 178432,
                type = FieldDescriptor.Type.Message(messageCompanion = app.action2.TextButtonState),
                value = app.action2.SearchViewState::doneButton, jsonName = "doneButton"
            )

            fields += FieldDescriptor(
                messageDescriptor = ParseOptions::descriptor,
                name = "list_view_is_visible", number = 626311,
                type = FieldDescriptor.Type.Primitive.Bool(),
                value = app.action2.SearchViewState::listViewIsVisible, jsonName = "listViewIsVisible"
            )

            fields += FieldDescriptor(
                messageDescriptor = ParseOptions::descriptor,
                name = "key", number = 642664,
                type = FieldDescriptor.Type.Primitive.String(),
                value = app.action2.SearchViewState::key, jsonName = "key"
            )

            fields += FieldDescriptor(
                messageDescriptor = ParseOptions::descriptor,
                name = "selected_list_index", number = 731532,
                type = FieldDescriptor.Type.Primitive.Int64(),
                value = app.action2.SearchViewState::selectedListIndex, jsonName = "selectedListIndex"
            )

            fields += FieldDescriptor(
                messageDescriptor = ParseOptions::descriptor,
                name = "close_action", number = 826655,
                type = FieldDescriptor.Type.Message(messageCompanion = SPAction),
                value = app.action2.SearchViewState::closeAction, jsonName = "closeAction"
            )

            // A repeated field whose elements are SelectDetailTileState messages, read and written
            // through the listTiles property.
            fields += FieldDescriptor(
                messageDescriptor = ParseOptions::descriptor,
                name = "list_tiles", number = 842533,
                type = FieldDescriptor.Type.Repeated<
                        app.action2.SelectDetailTileState
                        >(valueType = FieldDescriptor.Type.Message(messageCompanion = app.action2.SelectDetailTileState)),
                value = app.action2.SearchViewState::listTiles, jsonName = "listTiles"
            )

            fields += FieldDescriptor(
                messageDescriptor = ParseOptions::descriptor,
                name = "player_state", number = 969649,
                type = FieldDescriptor.Type.Message(
                        messageCompanion = app.action2.SongSelectPlayerBarState
                        ),
                value = app.action2.SearchViewState::playerState, jsonName = "playerState"
            )

            // The protobuf full name is "SearchViewState". JSON and
            // type lookups go by this name, so it must stay in step with the schema and with
            // toString.
            MessageDescriptor(
                fullName = "SearchViewState", messageClass = SearchViewState::class,
                messageCompanion = this, fields = fields
            )
        }

        /**
         * The first read runs descriptorLazy's block. Later reads reuse the same descriptor.
         */
        override val descriptor: MessageDescriptor<SearchViewState> get() = descriptorLazy.value

        /**
         * Decoding is delegated, with this companion passed so the parser has the descriptor and
         * companion at hand.
         */
        override fun decodeWith(u: MessageDecoder): SearchViewState = SearchViewStateDecoder.parse(this, u)
    }

    // Encoded size is computed once and cached.
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

    /**
     * Every property is a val, so the size cached on first read assumes the message is not changed
     * after it is built.
     */
    override val protoSize: Int get() = protoSizeLazy.value

    /**
     * All instances share the single descriptor held by the companion.
     */
    override val descriptor: MessageDescriptor<SearchViewState> get() = ParseOptions.descriptor

    /**
     * Two messages that differ only in unknownFields compare unequal.
     */
    override fun equals(other: Any?): Boolean =
        other is app.action2.SearchViewState
            && closeAction == other.closeAction
            && textFieldState == other.textFieldState
            && doneButton == other.doneButton
            && listViewIsVisible == other.listViewIsVisible
            && listTiles == other.listTiles
            && selectedListIndex == other.selectedListIndex
            && key == other.key
            && playerState == other.playerState
            && unknownFields == other.unknownFields

    /**
     * Folds each property with a multiplier of 31, starting from 0. Null sub-messages hash to 0
     * and the Boolean counts as 1 or 0. For example, with three null fields and listViewIsVisible
     * true, the result is 1, and an empty listTiles (hash 1) then makes it 31*1+1 = 32.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + closeAction.hashCode()
        result = 31 * result + textFieldState.hashCode()
        result = 31 * result + doneButton.hashCode()
        result = 31 * result + (if (listViewIsVisible) 1 else 0)
        result = 31 * result + listTiles.hashCode()
        result = 31 * result + selectedListIndex.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + playerState.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    /**
     * The output lists every property in declaration order, including unknownFields.
     */
    override fun toString(): String =
        "SearchViewState(closeAction=$closeAction, textFieldState=$textFieldState, doneButton=$doneButton, " +
                "listViewIsVisible=$listViewIsVisible, listTiles=$listTiles, selectedListIndex=$selectedListIndex, " +
                "key=$key, playerState=$playerState, unknownFields=$unknownFields)"
}

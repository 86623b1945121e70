/*
 * Defines an immutable protobuf message for a music library list screen and its nested key/value
 * entry type, both built on the pbandk runtime. Each class exposes its fields, its unknown fields
 * and a cached encoded size, and its companion object owns a lazily built descriptor that maps
 * field numbers to properties. Encoding reads values through that descriptor, and decoding enters
 * through the companion's decodeWith. Equality and hashing cover every field, unknown fields
 * included, so two messages that differ only in unparsed data are not equal.
 */
package app.action2

import kotlin.collections.ArrayList
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each constructor parameter defaults to the empty value a fresh message holds, so
 * MusicLibraryListState() with no arguments equals the cached DEFAULT_STATE.
 */
public class MusicLibraryListState(
    title: String = "",
    tiles: List<TilesEntry> = emptyList(),
    number_of_items: Long = 0,
    list_index: Long = 0,
    tab_number: Long = 0,
    item_index: Long = 0,
    close_button: TextButtonState? = null,
    search_button: IconButtonState? = null,
    unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    public val title: String = title

    /**
     * A list rather than a map, so entries that share a key are kept side by side in their given
     * order.
     */
    public val tiles: List<TilesEntry> = tiles

    public val numberOfItems: Long = number_of_items

    public val listIndex: Long = list_index

    public val tabNumber: Long = tab_number

    public val itemIndex: Long = item_index

    /**
     * Null means the message field is absent, which is distinct from a present button whose own
     * fields are all defaults.
     */
    public val closeButton: TextButtonState? = close_button

    public val searchButton: IconButtonState? = search_button

    /**
     * Holds fields whose numbers this descriptor does not declare, keyed by field number, so they
     * take part in equality and hashing.
     */
    override val unknownFields: Map<Int, UnknownField> = unknownFields

    /**
     * The encoded size is computed by the pbandk base implementation on first read and then
     * reused; this relies on no field changing after construction.
     */
    private val protoSizeLazy: Lazy<Int> = lazy {
        super.protoSize
    }

    override val descriptor: MessageDescriptor<MusicLibraryListState>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = protoSizeLazy.value

    /**
     * Compares every field in constructor order and returns at the first mismatch; nested messages
     * and the tiles list use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicLibraryListState) return false
        if (title != other.title) return false
        if (tiles != other.tiles) return false
        if (numberOfItems != other.numberOfItems) return false
        if (listIndex != other.listIndex) return false
        if (tabNumber != other.tabNumber) return false
        if (itemIndex != other.itemIndex) return false
        if (closeButton != other.closeButton) return false
        if (searchButton != other.searchButton) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Folds the fields with the usual multiply-by-31 pattern in the same order equals checks them;
     * an absent button adds 0, so it hashes like a button whose hash is 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + tiles.hashCode()
        result = 31 * result + numberOfItems.hashCode()
        result = 31 * result + listIndex.hashCode()
        result = 31 * result + tabNumber.hashCode()
        result = 31 * result + itemIndex.hashCode()
        result = 31 * result + (closeButton?.hashCode() ?: 0)
        result = 31 * result + (searchButton?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    /**
     * Lists every field by its Kotlin name; nested messages print through their own toString.
     */
    override fun toString(): String {
        return "MusicLibraryListState(title=$title, tiles=$tiles, numberOfItems=$numberOfItems, listIndex=$listIndex, tabNumber=$tabNumber, itemIndex=$itemIndex, closeButton=$closeButton, searchButton=$searchButton, unknownFields=$unknownFields)"
    }

    // Key/value pair stored in the repeated tiles field.
    public class TilesEntry(
        key: Long = 0,
        value: SelectDetailTileState? = null,
        unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message, Map.Entry<Long, SelectDetailTileState?> {
        /**
         * Int64 field number 1 of the entry; 0 when the entry carries no key.
         */
        override val key: Long = key

        override val value: SelectDetailTileState? = value

        override val unknownFields: Map<Int, UnknownField> = unknownFields

        /**
         * Same one-time size caching as the outer message.
         */
        private val protoSizeLazy: Lazy<Int> = lazy {
            super.protoSize
        }

        override val descriptor: MessageDescriptor<TilesEntry>
            get() = Companion.descriptor

        override val protoSize: Int
            get() = protoSizeLazy.value

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TilesEntry) return false
            if (key != other.key) return false
            if (value != other.value) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Worked example: key 1L has hash 1, a null value adds 0 to give 31, and an empty
         * unknown-field map adds 0 to give 961.
         */
        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + unknownFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "TilesEntry(key=$key, value=$value, unknownFields=$unknownFields)"
        }

        /**
         * Internal companion that pbandk uses to find the entry's descriptor and decoder.
         */
        internal companion object : Message.Companion<TilesEntry> {
            /**
             * A single shared all-default entry, created only when first requested.
             */
            val DEFAULT_ENTRY: Lazy<TilesEntry> = lazy {
                TilesEntry()
            }

            /**
             * Built lazily because each field descriptor refers back through
             * Companion::descriptor; passing a reference rather than a value avoids reading the
             * descriptor before it exists.
             */
            val DESCRIPTOR: Lazy<MessageDescriptor<TilesEntry>> =
                lazy {
                    MessageDescriptor(
                        "MusicLibraryListState.TilesEntry",
                        TilesEntry::class,
                        Companion,
                        ArrayList<FieldDescriptor<TilesEntry, *>>(2).apply {
                            // Field 1 maps to key; false marks it as outside any oneof, and the
                            // final string is its JSON name.
                            add(
                                FieldDescriptor(
                                    Companion::descriptor,
                                    "key",
                                    1,
                                    FieldDescriptor.Type.Primitive.Int64(),
                                    TilesEntry::key,
                                    false,
                                    "key",
                                )
                            )
                            // Field 2 holds the nested tile state, decoded through
                            // SelectDetailTileState's companion.
                            add(
                                FieldDescriptor(
                                    Companion::descriptor,
                                    "value",
                                    2,
                                    FieldDescriptor.Type.Message(SelectDetailTileState.Companion),
                                    TilesEntry::value,
                                    false,
                                    "value",
                                )
                            )
                        },
                    )
                }

            override val descriptor: MessageDescriptor<TilesEntry>
                get() = DESCRIPTOR.value

            /**
             * Entry decoding is delegated to decodeEntry with this companion as the target type.
             */
            public override fun decodeWith(u: MessageDecoder): TilesEntry =
                decodeEntry(Companion, u)
        }
    }

    /**
     * Internal companion that pbandk uses to find the outer message's descriptor and decoder.
     */
    internal companion object : Message.Companion<MusicLibraryListState> {
        /**
         * Shared all-default instance, created only on first use.
         */
        val DEFAULT_STATE: Lazy<MusicLibraryListState> = lazy {
            MusicLibraryListState()
        }

        val DESCRIPTOR: Lazy<MessageDescriptor<MusicLibraryListState>> =
            lazy {
                // Declares the eight fields with capacity 8, listed by ascending field number
                // rather than constructor order.
                MessageDescriptor(
                    "MusicLibraryListState",
                    MusicLibraryListState::class,
                    Companion,
                    ArrayList<FieldDescriptor<MusicLibraryListState, *>>(8).apply {
                        add(
                            FieldDescriptor(
                                Companion::descriptor,
                                "title",
                                1,
                                FieldDescriptor.Type.Primitive.String(),
                                MusicLibraryListState::title,
                                false,
                                "title",
                            )
                        )
                        // Repeated message field whose elements are TilesEntry values, one per
                        // list item.
                        add(
                            FieldDescriptor(
                                Companion::descriptor,
                                "tiles",
                                2,
                                FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(TilesEntry.Companion)),
                                MusicLibraryListState::tiles,
                                false,
                                "tiles",
                            )
                        )
                        add(
                            FieldDescriptor(
                                Companion::descriptor,
                                "number_of_items",
                                3,
                                FieldDescriptor.Type.Primitive.Int64(),
                                MusicLibraryListState::numberOfItems,
                                false,
                                "numberOfItems",
                            )
                        )
                        add(
                            FieldDescriptor(
                                Companion::descriptor,
                                "list_index",
                                4,
                                FieldDescriptor.Type.Primitive.Int64(),
                                MusicLibraryListState::listIndex,
                                false,
                                "listIndex",
                            )
                        )
                        add(
                            FieldDescriptor(
                                Companion::descriptor,
                                "tab_number",
                                5,
                                FieldDescriptor.Type.Primitive.Int64(),
                                MusicLibraryListState::tabNumber,
                                false,
                                "tabNumber",
                            )
                        )
                        // The large field number sorts this before item_index in the list, even
                        // though the constructor declares item_index first.
                        add(
                            FieldDescriptor(
                                Companion::descriptor,
                                "close_button",
                                614715,
                                FieldDescriptor.Type.Message(TextButtonState.Companion),
                                MusicLibraryListState::closeButton,
                                false,
                                "closeButton",
                            )
                        )
                        // item_index follows close_button here because 631344 is greater than
                        // 614715.
                        add(
                            FieldDescriptor(
                                Companion::descriptor,
                                "item_index",
                                631344,
                                FieldDescriptor.Type.Primitive.Int64(),
                                MusicLibraryListState::itemIndex,
                                false,
                                "itemIndex",
                            )
                        )
                        // Highest field number, so it is last in the list.
                        add(
                            FieldDescriptor(
                                Companion::descriptor,
                                "search_button",
                                894650,
                                FieldDescriptor.Type.Message(IconButtonState.Companion),
                                MusicLibraryListState::searchButton,
                                false,
                                "searchButton",
                            )
                        )
                    },
                )
            }

        /**
         * Resolves the lazy descriptor on first access; instances return it through their own
         * descriptor property.
         */
        override val descriptor: MessageDescriptor<MusicLibraryListState>
            get() = DESCRIPTOR.value

        /**
         * Decoding is delegated to decodeSettings with this companion as the target type.
         */
        public override fun decodeWith(u: MessageDecoder): MusicLibraryListState =
            decodeSettings(Companion, u)
    }
}

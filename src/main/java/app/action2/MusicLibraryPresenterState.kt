/*
 * MusicLibraryPresenterState is an immutable pbandk protobuf message for a music library screen:
 * an active tab id, a list of TabsEntry key/value pairs, tab buttons, a back-button flag and
 * player bar state. TabsEntry carries one Long key and its optional tab state and also implements
 * Map.Entry, so each item of tabs can be read as a map entry. Both classes cache their encoded
 * size on first use and compare, hash and print every field including unknownFields. Each
 * companion builds a lazy descriptor that maps fields to numbers and wire types, and hands
 * decoding to decodeEntryList or decodeStatus.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class MusicLibraryPresenterState(
    val activeTab: Long = 0L,
    val tabs: List<TabsEntry> = emptyList(),
    val tabButtons: MusicLibraryTabButtonsState? = null,
    val showNavigatorBackButton: Boolean = false,
    val playerState: SongSelectPlayerBarState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Evaluated at most once, on first read of protoSize, through Message's default size
     * calculation; every constructor property is a val, so later reads reuse the cached count
     * instead of walking the fields again.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    /**
     * One item of the tabs list, with key as field 1 and value as field 2; a missing value stays
     * null rather than becoming a default tab state.
     */
    class TabsEntry(
        override val key: Long = 0L,
        override val value: MusicLibraryTabState? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<Long, MusicLibraryTabState?> {
        private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
        /**
         * Equality covers key, value and unknownFields, so two entries with the same key but
         * different unknown data are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TabsEntry) return false
            if (key != other.key) return false
            if (value != other.value) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }
        
        override val descriptor: MessageDescriptor<TabsEntry> get() = TabsEntry.descriptor
        
        override val protoSize: Int get() = protoSizeLazy.value
        
        /**
         * Folds the same three fields as equals with multiplier 31, and a null value adds 0, so
         * equal entries always hash alike.
         */
        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + unknownFields.hashCode()
            return result
        }
        
        override fun toString(): String = "TabsEntry(key=$key, value=$value, unknownFields=$unknownFields)"
        
        companion object TabsEntryCompanion : Message.Companion<TabsEntry> {
            val defaultInstance: Lazy<TabsEntry> = lazy { TabsEntry() }
            /**
             * Built lazily on first use; each FieldDescriptor gets the this::descriptor reference
             * rather than a value, so fields can refer back to their owner without reading the
             * descriptor while it is still being built.
             */
            override val descriptor: MessageDescriptor<TabsEntry> by lazy {
                // Capacity 2 matches the two fields added below.
                val fieldsList = ArrayList<FieldDescriptor<TabsEntry, *>>(2)
                fieldsList.add(FieldDescriptor(this::descriptor, "key", 1, FieldDescriptor.Type.Primitive.Int64(), TabsEntry::key, jsonName = "key"))
                fieldsList.add(FieldDescriptor(this::descriptor, "value", 2, FieldDescriptor.Type.Message(MusicLibraryTabState), TabsEntry::value, jsonName = "value"))
                MessageDescriptor("MusicLibraryPresenterState.TabsEntry", TabsEntry::class, this, fieldsList)
            }
            
            /**
             * Decoding of a single entry is delegated to decodeEntryList with this companion.
             */
            override fun decodeWith(u: MessageDecoder): TabsEntry = decodeEntryList(TabsEntry, u)
        }
    }
    
    /**
     * Compares all five state fields plus unknownFields; nested messages and the tabs list use
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicLibraryPresenterState) return false
        if (activeTab != other.activeTab) return false
        if (tabs != other.tabs) return false
        if (tabButtons != other.tabButtons) return false
        if (showNavigatorBackButton != other.showNavigatorBackButton) return false
        if (playerState != other.playerState) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    
    override val descriptor: MessageDescriptor<MusicLibraryPresenterState> get() = MusicLibraryPresenterState.descriptor
    
    override val protoSize: Int get() = protoSizeLazy.value
    
    /**
     * Example for the default instance: activeTab 0 hashes to 0, the empty list adds 1, the two
     * nulls, the false flag and the empty map each add 0, giving 0, 1, 31, 961, 29791, 29791, then
     * 923521.
     */
    override fun hashCode(): Int {
        var result = activeTab.hashCode()
        result = 31 * result + tabs.hashCode()
        result = 31 * result + (tabButtons?.hashCode() ?: 0)
        result = 31 * result + (if (showNavigatorBackButton) 1 else 0)
        result = 31 * result + (playerState?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "MusicLibraryPresenterState(activeTab=$activeTab, tabs=$tabs, tabButtons=$tabButtons, showNavigatorBackButton=$showNavigatorBackButton, playerState=$playerState, unknownFields=$unknownFields)"

    companion object MusicLibraryPresenterStateCompanion : Message.Companion<MusicLibraryPresenterState> {
        /**
         * Shared all-defaults instance, created only when first read.
         */
        val defaultInstance: Lazy<MusicLibraryPresenterState> = lazy { MusicLibraryPresenterState() }
        override val descriptor: MessageDescriptor<MusicLibraryPresenterState> by lazy {
            // Capacity 5 matches the five fields added below.
            val fieldsList = ArrayList<FieldDescriptor<MusicLibraryPresenterState, *>>(5)
            fieldsList.add(FieldDescriptor(this::descriptor, "active_tab", 1, FieldDescriptor.Type.Primitive.Int64(), MusicLibraryPresenterState::activeTab, jsonName = "activeTab"))
            // tabs is written as a repeated TabsEntry message under field number 2.
            fieldsList.add(FieldDescriptor(this::descriptor, "tabs", 2, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(TabsEntry)), MusicLibraryPresenterState::tabs, jsonName = "tabs"))
            fieldsList.add(FieldDescriptor(this::descriptor, "tab_buttons", 3, FieldDescriptor.Type.Message(MusicLibraryTabButtonsState), MusicLibraryPresenterState::tabButtons, jsonName = "tabButtons"))
            fieldsList.add(FieldDescriptor(this::descriptor, "show_navigator_back_button", 4, FieldDescriptor.Type.Primitive.Bool(), MusicLibraryPresenterState::showNavigatorBackButton, jsonName = "showNavigatorBackButton"))
            // player_state is tagged with field number 969650, not 5, so any reader must match
            // that number for this field.
            fieldsList.add(FieldDescriptor(this::descriptor, "player_state", 969650, FieldDescriptor.Type.Message(SongSelectPlayerBarState), MusicLibraryPresenterState::playerState, jsonName = "playerState"))
            MessageDescriptor("MusicLibraryPresenterState", MusicLibraryPresenterState::class, this, fieldsList)
        }
        
        /**
         * Decoding of the whole state is delegated to decodeStatus with this companion.
         */
        override fun decodeWith(u: MessageDecoder): MusicLibraryPresenterState = decodeStatus(MusicLibraryPresenterState, u)
    }
}

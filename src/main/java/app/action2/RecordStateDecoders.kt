/*
 * Turns a MessageDecoder stream into six message types using stateless companion functions. Each
 * public decodeX function passes its codec and source straight to the matching decodeXFields
 * function. Those functions set locals to protobuf defaults: an empty string, false, enum value 0,
 * or null for nested messages and repeated lists. They then call source.readMessage with a
 * callback that receives each field's number and its already-decoded value. Finally they build the
 * message from the locals, and the map that readMessage returns becomes unknownFields.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import images.ImageKey

// Builds the presentation messages from the fields read by the decoder.
abstract class RecordStateDecoders {
    /**
     * Placed in a companion so the functions can be called without an instance of the abstract
     * class.
     */
    companion object {
        fun decodeHeader(
            codec: VoiceIconState.Companion,
            source: MessageDecoder
        ): VoiceIconState = decodeHeaderFields(codec, source)

        fun decodePage(
            codec: RecordMIDIState.Companion,
            source: MessageDecoder
        ): RecordMIDIState = decodePageFields(codec, source)

        fun decodeDetail(
            codec: MusicLibraryDetail.Companion,
            source: MessageDecoder
        ): MusicLibraryDetail = decodeDetailFields(codec, source)

        fun decodeGroup(
            codec: RecordMethod.Companion,
            source: MessageDecoder
        ): RecordMethod = decodeGroupFields(codec, source)

        fun decodeEntry(
            codec: RecordStyleState.Companion,
            source: MessageDecoder
        ): RecordStyleState = decodeEntryFields(codec, source)

        fun decodeRow(
            codec: RecordVoiceState.RecordVoiceStateCompanion,
            source: MessageDecoder
        ): RecordVoiceState = decodeRowFields(codec, source)

        /**
         * Scalar fields are overwritten on each occurrence, so if field 978977 appears twice, the
         * second title is the one kept.
         */
        fun decodeHeaderFields(
            codec: VoiceIconState.Companion,
            source: MessageDecoder
        ): VoiceIconState {
            var _title: String = ""
            var _icon: ImageKey = ImageKey.fromValue(0)
            var _status: ChannelStatus = ChannelStatus.fromValue(0)
            // Each cast has to match the type that the codec's descriptor gives for that field
            // number, otherwise `as` throws ClassCastException. Numbers missing from the when are
            // simply ignored by the callback.
            val unknownFields = source.readMessage(codec) { key, value ->
                when (key) {
                    141769 -> _icon = value as ImageKey
                    935566 -> _status = value as ChannelStatus
                    978977 -> _title = value as String
                }
            }
            return VoiceIconState(
                title = _title,
                icon = _icon,
                status = _status,
                unknownFields = unknownFields
            )
        }

        /**
         * The local names differ from the constructor parameters: _parts becomes style, _volume
         * becomes partMain, _toggle becomes partLayer and _tabBar becomes partLeft. When editing,
         * follow the constructor argument, not the local name.
         */
        fun decodePageFields(
            codec: RecordMIDIState.Companion,
            source: MessageDecoder
        ): RecordMIDIState {
            var _parts: RecordStyleState? = null
            var _volume: RecordVoiceState? = null
            var _toggle: RecordVoiceState? = null
            var _tabBar: RecordVoiceState? = null
            // Stays null until field 460715 first appears; ListWithSize.Builder.fixed then turns
            // whatever was gathered into the list passed to the constructor.
            var _body: ListWithSize.Builder<VoiceIconState>? = null
            val unknownFields = source.readMessage(codec) { key, value ->
                when (key) {
                    359011 -> _parts = value as RecordStyleState
                    440080 -> _tabBar = value as RecordVoiceState
                    // Each occurrence delivers a sequence that is appended in order, so chunks of
                    // 2 and 3 icons give 5 icons.
                    460715 -> _body = (_body ?: ListWithSize.Builder()).also { it.addAll(value as Sequence<VoiceIconState>) }
                    649566 -> _volume = value as RecordVoiceState
                    966780 -> _toggle = value as RecordVoiceState
                }
            }
            // Nested messages that never appeared are passed as null, unlike scalar fields, which
            // keep their defaults.
            return RecordMIDIState(
                style = _parts,
                partMain = _volume,
                partLayer = _toggle,
                partLeft = _tabBar,
                voiceIcon = ListWithSize.Builder.fixed(_body),
                unknownFields = unknownFields
            )
        }

        /**
         * Fifteen fields, and many local names do not match their target parameter. For example,
         * _getArtEnabled becomes isAudio, _autoGetArtEnabled becomes
         * isDisplayMidiRecordingController, _searchIcon becomes helpOffButton, _backIcon becomes
         * helpOnButton, _sectionTitle becomes helpButtonTapAction and _footer becomes closeButton.
         */
        fun decodeDetailFields(
            codec: MusicLibraryDetail.Companion,
            source: MessageDecoder
        ): MusicLibraryDetail {
            var _title: String = ""
            var _getArtEnabled: Boolean = false
            var _autoGetArtEnabled: Boolean = false
            var _searchIcon: IconButtonState? = null
            var _addToCartIcon: IconButtonState? = null
            var _playAlbumIcon: IconButtonState? = null
            var _backIcon: IconButtonState? = null
            // An ImageKey that ends up in the constructor's icon parameter.
            var _artworkForceGet: ImageKey = ImageKey.fromValue(0)
            var _getArt: GetArtwork? = null
            var _cartAction: FramedTextButtonState? = null
            var _groups: RecordMethod? = null
            var _subtitle: String = ""
            var _rows: ListWithSize.Builder<String>? = null
            var _sectionTitle: SPAction? = null
            var _footer: TextButtonState? = null
            val unknownFields = source.readMessage(codec) { key, value ->
                when (key) {
                    187922 -> _playAlbumIcon = value as IconButtonState
                    187924 -> _searchIcon = value as IconButtonState
                    188761 -> _artworkForceGet = value as ImageKey
                    188762 -> _getArt = value as GetArtwork
                    244185 -> _addToCartIcon = value as IconButtonState
                    318963 -> _cartAction = value as FramedTextButtonState
                    395205 -> _groups = value as RecordMethod
                    435619 -> _backIcon = value as IconButtonState
                    510444 -> _subtitle = value as String
                    531437 -> _autoGetArtEnabled = value as Boolean
                    // Repeated string field; values from every occurrence are accumulated and
                    // passed as explanations.
                    590234 -> _rows = (_rows ?: ListWithSize.Builder()).also { it.addAll(value as Sequence<String>) }
                    688324 -> _sectionTitle = value as SPAction
                    828689 -> _title = value as String
                    859385 -> _getArtEnabled = value as Boolean
                    942362 -> _footer = value as TextButtonState
                }
            }
            return MusicLibraryDetail(
                title = _title,
                isAudio = _getArtEnabled,
                isDisplayMidiRecordingController = _autoGetArtEnabled,
                helpOffButton = _searchIcon,
                helpOnButton = _backIcon,
                helpButtonTapAction = _sectionTitle,
                closeButton = _footer,
                songName = _subtitle,
                recButton = _addToCartIcon,
                newButton = _cartAction,
                explanations = ListWithSize.Builder.fixed(_rows),
                icon = _artworkForceGet,
                getArtwork = _getArt,
                metronomeButton = _playAlbumIcon,
                recMethod = _groups,
                unknownFields = unknownFields
            )
        }

        /**
         * Reads only one field, the repeated 395206, which is gathered across occurrences into
         * cells.
         */
        fun decodeGroupFields(
            codec: RecordMethod.Companion,
            source: MessageDecoder
        ): RecordMethod {
            var _items: ListWithSize.Builder<SegmentedControlCellState>? = null
            val unknownFields = source.readMessage(codec) { key, value ->
                when (key) {
                    395206 -> _items = (_items ?: ListWithSize.Builder()).also { it.addAll(value as Sequence<SegmentedControlCellState>) }
                }
            }
            return RecordMethod(
                cells = ListWithSize.Builder.fixed(_items),
                unknownFields = unknownFields
            )
        }

        /**
         * Field number 417685 also appears in decodeRowFields; field numbers apply only within
         * their own message, so the two do not clash.
         */
        fun decodeEntryFields(
            codec: RecordStyleState.Companion,
            source: MessageDecoder
        ): RecordStyleState {
            var _name: String = ""
            var _glyph: ImageKey = ImageKey.fromValue(0)
            var _titleAction: FramedTextButtonState? = null
            var _selected: Boolean = false
            var _subtitle: String = ""
            val unknownFields = source.readMessage(codec) { key, value ->
                when (key) {
                    188760 -> _glyph = value as ImageKey
                    211347 -> _subtitle = value as String
                    417685 -> _selected = value as Boolean
                    598718 -> _name = value as String
                    821821 -> _titleAction = value as FramedTextButtonState
                }
            }
            return RecordStyleState(
                name = _name,
                glyph = _glyph,
                titleAction = _titleAction,
                selected = _selected,
                subtitle = _subtitle,
                unknownFields = unknownFields
            )
        }

        /**
         * The mapping to the constructor is: _avatar to icon, _rowAction to buttonOnOff, _on to
         * isRecordingOn, _addAction to buttonChannel, _picker to pickerChannel and _pickerOpen to
         * pickerIsDisplaying.
         */
        fun decodeRowFields(
            codec: RecordVoiceState.RecordVoiceStateCompanion,
            source: MessageDecoder
        ): RecordVoiceState {
            var _title: String = ""
            var _avatar: ImageKey = ImageKey.fromValue(0)
            var _rowAction: FramedTextButtonState? = null
            var _on: Boolean = false
            var _addAction: FramedTextButtonState? = null
            var _picker: TextPickerState? = null
            var _pickerOpen: Boolean = false
            val unknownFields = source.readMessage(codec) { key, value ->
                when (key) {
                    417685 -> _on = value as Boolean
                    660580 -> _picker = value as TextPickerState
                    728772 -> _addAction = value as FramedTextButtonState
                    761488 -> _title = value as String
                    901327 -> _pickerOpen = value as Boolean
                    972459 -> _rowAction = value as FramedTextButtonState
                    995388 -> _avatar = value as ImageKey
                }
            }
            // _picker and the two button states stay null if their fields were absent; the flags
            // default to false.
            return RecordVoiceState(
                title = _title,
                icon = _avatar,
                buttonOnOff = _rowAction,
                isRecordingOn = _on,
                buttonChannel = _addAction,
                pickerChannel = _picker,
                pickerIsDisplaying = _pickerOpen,
                unknownFields = unknownFields
            )
        }
    }
}

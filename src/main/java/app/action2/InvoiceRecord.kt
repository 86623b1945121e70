/*
 * Holds the view state of a song's main screen as an immutable pbandk protobuf message. It has
 * nullable sub-messages for the screen areas, two repeated tile lists, a screen-orientation enum
 * and a set of help-text strings. The companion builds one shared descriptor lazily, mapping each
 * property to its protobuf field number, proto name and JSON name. Encoding and size computation
 * go through that descriptor. Decoding enters through the companion's decodeWith.
 */
package app.action2

import app.model3.SPOrientation
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The primary constructor takes the proto field names, and the secondary constructor maps them
 * from its own naming. In that mapping the parameter titleArea fills mainAppbar, while
 * songTitleArea fills titleArea. Likewise regularTabs becomes displayModeBottomNavigation and
 * allTabs becomes displayModeMenu, so positional calls are easy to mix up. Nullable message
 * properties may be absent. unknownFields defaults to empty and holds any fields the descriptor
 * does not list.
 */
data class InvoiceRecord(
    val displayProgress: DisplayProgress?,
    val titleIndicatorExplanation: String,
    val transposeSliderExplanation: String,
    val positionSliderExplanation: String,
    val chordViewExplanation: String,
    val displayModeMenu: List<IconAndTitleTileState>,
    val songPartExplanation: String,
    val displayModeBottomNavigation: List<IconAndTitleTileState>,
    val scoreViewExplanation: String,
    val abRepeatButtonExplanation: String,
    val lyricViewExplanation: String,
    val playButtonExplanation: String,
    val volumeSliderExplanation: String,
    val tempoSliderExplanation: String,
    val fastForwardButtonExplanation: String,
    val guideButtonExplanation: String,
    val rewindButtonExplanation: String,
    val screenOrientation: SPOrientation,
    val toolView: ToolViewState?,
    val mainAppbar: MainAppBarState?,
    val displayMode: SongDisplayModeState?,
    val songPartArea: SongPartState?,
    val playControlArea: PlayControlAreaState?,
    val titleArea: SongTitleAreaState?,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
): pbandk.Message
{
    /** The song main screen's names (SongScreenMapper): the app bar, the display mode, the title and play areas, the tabs, the progress, the part and tool areas, and the help texts. */
    constructor(titleArea: MainAppBarState?, displayMode: SongDisplayModeState?, orientation: SPOrientation, songTitleArea: SongTitleAreaState?,
        playControlArea: PlayControlAreaState?, regularTabs: List<IconAndTitleTileState>, allTabs: List<IconAndTitleTileState>,
        progressInfo: DisplayProgress?, partsInfo: SongPartState?, liveControlArea: ToolViewState?, helpSongSelectButton: String,
        helpSongPosCtrl: String, helpStartStopButton: String, helpFfButton: String, helpRewButton: String, helpAbRepeatButton: String,
        helpGuideOnOffButton: String, helpVolume: String, helpTempo: String, helpTranspose: String, helpScoreMain: String,
        helpLyricMain: String, helpChordMain: String, helpSongPartOnOff: String,
    ) : this(displayProgress = progressInfo, titleIndicatorExplanation = helpSongSelectButton, transposeSliderExplanation = helpTranspose,
        positionSliderExplanation = helpSongPosCtrl, chordViewExplanation = helpChordMain, displayModeMenu = allTabs,
        songPartExplanation = helpSongPartOnOff, displayModeBottomNavigation = regularTabs, scoreViewExplanation = helpScoreMain,
        abRepeatButtonExplanation = helpAbRepeatButton, lyricViewExplanation = helpLyricMain, playButtonExplanation = helpStartStopButton,
        volumeSliderExplanation = helpVolume, tempoSliderExplanation = helpTempo, fastForwardButtonExplanation = helpFfButton,
        guideButtonExplanation = helpGuideOnOffButton, rewindButtonExplanation = helpRewButton, screenOrientation = orientation,
        toolView = liveControlArea, mainAppbar = titleArea, displayMode = displayMode, songPartArea = partsInfo,
        playControlArea = playControlArea, titleArea = songTitleArea)
    // Every instance returns the one companion descriptor, so all records share a single field
    // table instead of building their own.
    override val descriptor: MessageDescriptor<InvoiceRecord> get() = Companion.descriptor

    // The encoded size is computed once per instance, on first access, by pbandk's default
    // descriptor-driven calculation. It stays valid because every property is a val. copy()
    // produces a new instance with its own lazy value.
    override val protoSize: Int by lazy { super.protoSize }

    // Implementing Message.Companion lets the type name itself be passed where a message companion
    // is expected. This is the same way SongTitleAreaState and the other nested types are passed
    // to FieldDescriptor.Type.Message below.
    companion object : pbandk.Message.Companion<InvoiceRecord> {
        /**
         * Built lazily because each FieldDescriptor holds a reference to this very property
         * (this@Companion::descriptor) rather than its value. It also touches the nested message
         * companions. Deferring the work until first use avoids reading an unfinished descriptor
         * during companion initialisation.
         */
        override val descriptor: MessageDescriptor<InvoiceRecord> by lazy {
            // The capacity of 24 equals the number of add calls below, one per property apart from
            // unknownFields.
            val list = ArrayList<FieldDescriptor<InvoiceRecord, *>>(24)
            // The entries are added in ascending field-number order, from 114421 up to 990011.
            // Each gives the owning descriptor, the proto name, the number, the wire type, the
            // getter and the JSON name. For example, this string field's tag is (114421 shl 3) or
            // 2 = 915370, which fits in a 3-byte varint because it is below 2^21.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "song_part_explanation",
                    114421,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::songPartExplanation,
                    jsonName = "songPartExplanation",
                )
            )
            // A message-typed field that may be null. Its tag is (175487 shl 3) or 2 = 1403898,
            // still a 3-byte varint.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "title_area",
                    175487,
                    FieldDescriptor.Type.Message(SongTitleAreaState),
                    InvoiceRecord::titleArea,
                    jsonName = "titleArea",
                )
            )
            // From this field onward, every number is at least 2^18, so every tag needs a 4-byte
            // varint. Here it is (333381 shl 3) or 2 = 2667050.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "tool_view",
                    333381,
                    FieldDescriptor.Type.Message(ToolViewState),
                    InvoiceRecord::toolView,
                    jsonName = "toolView",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "ab_repeat_button_explanation",
                    334334,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::abRepeatButtonExplanation,
                    jsonName = "abRepeatButtonExplanation",
                )
            )
            // The display-mode sub-message. It is distinct from the two tile lists, which describe
            // the available display modes as tiles.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "display_mode",
                    424359,
                    FieldDescriptor.Type.Message(SongDisplayModeState),
                    InvoiceRecord::displayMode,
                    jsonName = "displayMode",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "volume_slider_explanation",
                    439900,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::volumeSliderExplanation,
                    jsonName = "volumeSliderExplanation",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "rewind_button_explanation",
                    555443,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::rewindButtonExplanation,
                    jsonName = "rewindButtonExplanation",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "guide_button_explanation",
                    564326,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::guideButtonExplanation,
                    jsonName = "guideButtonExplanation",
                )
            )
            // Sub-message for the play control area. Its Kotlin property and proto name match
            // directly.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "play_control_area",
                    571456,
                    FieldDescriptor.Type.Message(PlayControlAreaState),
                    InvoiceRecord::playControlArea,
                    jsonName = "playControlArea",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "title_indicator_explanation",
                    588811,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::titleIndicatorExplanation,
                    jsonName = "titleIndicatorExplanation",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "lyric_view_explanation",
                    600057,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::lyricViewExplanation,
                    jsonName = "lyricViewExplanation",
                )
            )
            // A repeated message field. Each tile is written as its own tag-plus-length record
            // with tag (616162 shl 3) or 2 = 4929298. An empty list produces no records.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "display_mode_menu",
                    616162,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(IconAndTitleTileState)),
                    InvoiceRecord::displayModeMenu,
                    jsonName = "displayModeMenu",
                )
            )
            // The only enum field, resolved through SPOrientation.Companion. Enums use varint wire
            // type 0, so the tag is 625046 shl 3 = 5000368. The property is non-null, unlike the
            // message fields.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "screen_orientation",
                    625046,
                    FieldDescriptor.Type.Enum(SPOrientation.Companion),
                    InvoiceRecord::screenOrientation,
                    jsonName = "screenOrientation",
                )
            )
            // Filled from the secondary constructor's titleArea parameter, not from songTitleArea.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "main_appbar",
                    632100,
                    FieldDescriptor.Type.Message(MainAppBarState),
                    InvoiceRecord::mainAppbar,
                    jsonName = "mainAppbar",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "transpose_slider_explanation",
                    640075,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::transposeSliderExplanation,
                    jsonName = "transposeSliderExplanation",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "tempo_slider_explanation",
                    641275,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::tempoSliderExplanation,
                    jsonName = "tempoSliderExplanation",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "chord_view_explanation",
                    659990,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::chordViewExplanation,
                    jsonName = "chordViewExplanation",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "play_button_explanation",
                    700002,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::playButtonExplanation,
                    jsonName = "playButtonExplanation",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "score_view_explanation",
                    778880,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::scoreViewExplanation,
                    jsonName = "scoreViewExplanation",
                )
            )
            // Sub-message for the song part area. The related help text is songPartExplanation,
            // field 114421.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "song_part_area",
                    820122,
                    FieldDescriptor.Type.Message(SongPartState),
                    InvoiceRecord::songPartArea,
                    jsonName = "songPartArea",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "fast_forward_button_explanation",
                    888112,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::fastForwardButtonExplanation,
                    jsonName = "fastForwardButtonExplanation",
                )
            )
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "position_slider_explanation",
                    900012,
                    FieldDescriptor.Type.Primitive.String(),
                    InvoiceRecord::positionSliderExplanation,
                    jsonName = "positionSliderExplanation",
                )
            )
            // The progress sub-message, filled from progressInfo in the secondary constructor.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "display_progress",
                    911110,
                    FieldDescriptor.Type.Message(DisplayProgress),
                    InvoiceRecord::displayProgress,
                    jsonName = "displayProgress",
                )
            )
            // Uses the same element type as display_mode_menu, but a separate field number. The
            // secondary constructor fills it from regularTabs, while the menu receives allTabs.
            list.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "display_mode_bottom_navigation",
                    990011,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(IconAndTitleTileState)),
                    InvoiceRecord::displayModeBottomNavigation,
                    jsonName = "displayModeBottomNavigation",
                )
            )
            // The message's proto full name is SongMainViewState, while the Kotlin class is
            // InvoiceRecord. Protobuf and JSON handling use the descriptor's name, and the class
            // reference ties that name back to this type.
            MessageDescriptor(
                "SongMainViewState",
                InvoiceRecord::class,
                this,
                list,
            )
        }

        /**
         * Parsing itself is done by decodeAlert, which receives the decoder unchanged. pbandk's
         * companion-level decode entry points arrive here.
         */
        override fun decodeWith(u: MessageDecoder): InvoiceRecord = decodeAlert(u)
    }
}

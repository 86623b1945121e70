/*
 * Holds the state of the song main PDF view as an immutable pbandk protobuf message, made of
 * eleven view fields plus the unknown fields kept from decoding. The companion supplies a default
 * instance, decoding, and a lazily built descriptor that maps each of the eleven properties to its
 * wire name, field number and type. Each instance's descriptor property returns that one companion
 * descriptor. The secondary constructor takes the same eleven values under other parameter names,
 * but not in primary order: its fourth argument becomes mainMenuButton and its sixth becomes
 * toolView. It always leaves unknownFields empty.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * SongMainPDFViewの状態
 *
 * @property isLandscape 横モードのときtrue
 * @property showDetail 詳細を表示するときtrue
 * @property showDetailButton 詳細表示ボタン
 * @property toolView ツールビューの状態
 * @property mainMenuButton メインメニューボタン
 * @property songSettingButton 曲設定ボタン
 * @property songSelectButton 曲選択ボタン
 * @property songTitleArea 曲タイトル欄の状態
 * @property playStopButton 再生/停止ボタン
 * @property songPartArea 曲パート欄の状態
 * @property noSmf SMFがないときtrue
 * @property unknownFields 未知のフィールド
 */
data class PlayUseCase(
    // 横画面のときtrue
    val isLandscape: Boolean = false,
    val showDetail: Boolean = false,
    val showDetailButton: IconButtonState? = null,
    val toolView: ToolViewState? = null,
    val mainMenuButton: IconButtonState? = null,
    val songSettingButton: IconButtonState? = null,
    val songSelectButton: IconButtonState? = null,
    val songTitleArea: SongTitleAreaState? = null,
    val playStopButton: IconButtonState? = null,
    val songPartArea: SongPartState? = null,
    val noSmf: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The PDF song screen's names (toSongMainOrPDFViewState): landscape, detail shown, the detail, menu, setting and song select buttons, the tool view, the title, play button and part area, no SMF. */
    constructor(actionText: Boolean, uneditedSong: Boolean, switchData: IconButtonState?, loopData: IconButtonState?, settingData: IconButtonState?,
        measureControlsState: ToolViewState?, loopToggleData: IconButtonState?, controlsData: SongTitleAreaState?, playModeButton: IconButtonState?,
        scorePartSection: SongPartState?, playHidden: Boolean,
    ) : this(isLandscape = actionText, showDetail = uneditedSong, showDetailButton = switchData, toolView = measureControlsState,
        mainMenuButton = loopData, songSettingButton = settingData, songSelectButton = loopToggleData, songTitleArea = controlsData,
        playStopButton = playModeButton, songPartArea = scorePartSection, noSmf = playHidden)
    /**
     * Computed on first access and then cached, which holds only because every property is a val
     * and the size can never change. Repeated encoding of the same instance reuses the stored
     * value instead of recomputing it through the inherited implementation.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Acts as the Message.Companion for this type, so pbandk can decode and describe the message
     * through the class itself, for example PlayUseCase.decodeWith(decoder).
     */
    companion object : Message.Companion<PlayUseCase> {
        /**
         * Holds all the defaults: both booleans and noSmf are false, every nested state is null
         * and there are no unknown fields. It is built once on first use and shared afterwards.
         */
        val defaultInstance: PlayUseCase by lazy { PlayUseCase() }

        /**
         * Hands decoding entirely to decodeBanner with the same decoder and returns its result
         * unchanged.
         */
        override fun decodeWith(u: MessageDecoder): PlayUseCase = decodeBanner(u)
        /**
         * Built lazily because each FieldDescriptor points back to this descriptor. Passing the
         * property reference this::descriptor, rather than its value, lets the entries be created
         * while the descriptor itself is still being initialized.
         */
        override val descriptor: MessageDescriptor<PlayUseCase> by lazy {
            // The message name is SongMainPDFViewState, not the Kotlin class name. Entries are
            // ordered by ascending field number, from no_smf at 111111 to show_detail at 989969,
            // rather than by constructor order. Each entry pairs a snake_case wire name with its
            // number, its type, the property getter and a camelCase JSON name, and every entry
            // passes false for the flag after the getter. Nested states use their own companions
            // as the message type.
            MessageDescriptor(
                "SongMainPDFViewState", PlayUseCase::class, this,
                // フィールド番号順
                listOf(
                    FieldDescriptor(
                        this::descriptor,
                        "no_smf",
                        111111,
                        FieldDescriptor.Type.Primitive.Bool(),
                        PlayUseCase::noSmf, false, "noSmf",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "play_stop_button",
                        216034,
                        FieldDescriptor.Type.Message(IconButtonState),
                        PlayUseCase::playStopButton,
                        false,
                        "playStopButton",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "tool_view",
                        445532,
                        FieldDescriptor.Type.Message(ToolViewState),
                        PlayUseCase::toolView,
                        false,
                        "toolView",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "song_select_button",
                        493751,
                        FieldDescriptor.Type.Message(IconButtonState),
                        PlayUseCase::songSelectButton,
                        false,
                        "songSelectButton",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "show_detail_button",
                        674647,
                        FieldDescriptor.Type.Message(IconButtonState),
                        PlayUseCase::showDetailButton,
                        false,
                        "showDetailButton",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "song_title_area",
                        685244,
                        FieldDescriptor.Type.Message(SongTitleAreaState),
                        PlayUseCase::songTitleArea,
                        false,
                        "songTitleArea",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "song_setting_button",
                        735306,
                        FieldDescriptor.Type.Message(IconButtonState),
                        PlayUseCase::songSettingButton,
                        false,
                        "songSettingButton",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "main_menu_button",
                        802464,
                        FieldDescriptor.Type.Message(IconButtonState),
                        PlayUseCase::mainMenuButton,
                        false,
                        "mainMenuButton",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "song_part_area",
                        820122,
                        FieldDescriptor.Type.Message(SongPartState),
                        PlayUseCase::songPartArea,
                        false,
                        "songPartArea",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "is_landscape",
                        972849,
                        FieldDescriptor.Type.Primitive.Bool(),
                        PlayUseCase::isLandscape, false, "isLandscape",
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "show_detail",
                        989969,
                        FieldDescriptor.Type.Primitive.Bool(),
                        PlayUseCase::showDetail,
                        false,
                        "showDetail",
                    ),
                )
            )
        }
    }

    /**
     * Returns the companion's single descriptor, so every instance, whether decoded or
     * constructed, shares one field table.
     */
    override val descriptor: MessageDescriptor<PlayUseCase>
        get() = PlayUseCase.descriptor

    /**
     * Replaces the data class default so the printed name is SongMainPDFViewState instead of
     * PlayUseCase. It lists the fields in primary constructor order and ends with unknownFields,
     * and nested states print through their own toString.
     */
    override fun toString(): String =
        "SongMainPDFViewState(isLandscape=$isLandscape, showDetail=$showDetail, " +
            "showDetailButton=$showDetailButton, toolView=$toolView, mainMenuButton=$mainMenuButton, " +
            "songSettingButton=$songSettingButton, songSelectButton=$songSelectButton, " +
            "songTitleArea=$songTitleArea, playStopButton=$playStopButton, songPartArea=$songPartArea, " +
            "noSmf=$noSmf, unknownFields=$unknownFields)"
}

/*
 * Turns the song-selection part of AppState into the view models the song picker draws. These are
 * the category tiles along the top, one detail tile per song, the toolbar icons and the screen
 * title, plus the current category's index and id. Every builder reads SongState only through the
 * private aliases at the end of the file. User song edit mode, decided by isUserSongMode, turns
 * user song rows into checkbox rows and swaps the toolbar's import and edit icons for export and
 * delete. Tile click values from buildTrackItems and the number from findCurrentIndex are both
 * list positions, so the two must stay in step.
 */
package app.presenter

import com.dalratix.kotlinmusiclibrarylib.QueryTarget
import app.autofire.confirmationEvent
import app.autofire.editModeEvent
import app.autofire.editModeTapEvent
import app.autofire.messageEvent
import app.autofire.optionalModeEvent
import app.autofire.selectSongEvent
import app.autofire.songOptionsEvent
import app.autofire.toggleSelectionEvent
import app.confirmation.ConfirmationType
import app.dialog.TextFormatter
import app.state.AppState
import app.model2.SimpleMessage
import app.action2.SPAction
import app.action2.ActionType
import app.action2.ActionValue
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SelectDetailTileState
import app.action2.SelectTileState
import app.action2.UserSongsAppBarLeadingState
import app.action2.UserSongsEditState
import app.action2.GetArtwork
import app.song.PlaybackState
import app.song.SongItem
import app.song.PresetMIDISongMinorCategory
import app.song.PresetBralaNoCategory
import app.mapping.toAudioFormatType
import app.mapping.describe
import app.mapping.getIconByName as midiCategoryIcon
import app.mapping.iconFromName as pdfCategoryIcon
import app.util.indexOfOrNull
import ui.musiclibrary.queryTargetId

/**
 * ユーザー曲モードかつ編集モードかどうかを判断
 */
internal fun AppState.isUserSongMode(): Boolean =
    song.currentCategory == PlaybackState.DoneState && song.isEditMode

/**
 * 選択中の曲に編集可能なものが含まれるかを判定するヘルパー関数
 */
private fun AppState.hasSelectedValidItems(): Boolean {
    // 1. 現在選択（チェック）されているアイテムだけを取り出す
    val selectedItems =
        song.songs.filter { track ->
            song.selected[track.id.key] ?: false
        }

    // 2. 選択中のアイテムのうち、一つでも「isEditable == true」があれば true を返す
    return selectedItems.filter { it.isEditable }.size > 0
}

/**
 * 書き出しに使えない曲が選択されているときの警告ダイアログを生成するヘルパー関数
 */
fun AppState.buildWarningDialog(formatter: TextFormatter): SPAction {
    // The title, body and button label are three separate key lookups through
    // formatter.formatTitle, each given this state.
    val title = formatter.formatTitle("LSKey_UI_Warning", this)
    val confirm = formatter.formatTitle("LSKey_UI_OK", this)

    val contentText =
        formatter.formatTitle("LSKey_Msg_NotSelectedForValidExportFile", this)

    // Wrapped as a message event. buildToolbarState attaches it to the export button instead of
    // the export action when no editable song in the list is ticked.
    return SPAction.messageEvent(
        SimpleMessage.createMulti(title, contentText, confirm),
    )
}

/**
 * 上段アイテムの構築
 */
internal fun AppState.buildTrackItems(): List<SelectTileState> =
    when {
        // Preset MIDI minor categories take precedence: if both lists are non-empty, only MIDI
        // tiles are built and the PDF categories are ignored. getSourceType and findCurrentIndex
        // check in the same order, so icons and index stay consistent.
        song.presetMidiCategories.size > 0 -> {
            // Each tile's click carries its list position, for example the third category sends 2.
            // That is the same number findCurrentIndex returns when that category is current; the
            // title is empty when the category has no name for the current language.
            song.presetMidiCategories.mapIndexed { index, it ->
                createItem(
                    ActionType.SetSongPresetMidiMinorCategory,
                    it.getTitle(utility.language.value),
                    it.getIconName(),
                    index.toLong(),
                )
            }
        }
        song.presetPdfCategories.size > 0 -> {
            song.presetPdfCategories.mapIndexed { index, it ->
                createItem(
                    ActionType.SetSongPdfCategory,
                    it.getTitle(utility.language.value),
                    it.getIconName(),
                    index.toLong(),
                )
            }
        }
        else -> {
            // When both category lists are empty, the top row has no tiles.
            emptyList()
        }
    }

/**
 * 曲リストアイテムの構築
 */
internal fun AppState.buildRowItems(): List<SelectDetailTileState> =
    song.songs.map { track ->
        when (track) {
            is SongItem.PresetMIDI -> {
                // Icon picked from the song's minor category id; an id with no matching category
                // icon falls back to the generic audio song icon.
                val leadingIcon =
                    IconButtonState(icon = getTrackType(track.preset.categoryCode), isEnabled = true)
                // Only rows whose minor category code equals this exact string are highlighted;
                // every other preset MIDI row passes false.
                val isHighlighted = track.preset.categoryCode == "S015"
                val trailingIcon = buildSongSelectIcon(track)
                val title = track.displayTitle(this)
                // A row shows as selected when its id equals the current song's id. With no
                // current song the left side is null, so the comparison is false and no row is
                // selected.
                val isActivated = song.currentSong?.id == track.id
                val description = track.describe(this)
                // Tap selects the song and long press opens its options; both events carry only
                // the song id.
                val onClick = SPAction.selectSongEvent(track.id)
                val onLongClick = SPAction.songOptionsEvent(track.id)
                SelectDetailTileState(
                    title = title,
                    descriptionLines = description,
                    tapAction = onClick,
                    onLongClick = onLongClick,
                    isSelected = isActivated,
                    isHighlighted = isHighlighted,
                    iconButton = leadingIcon,
                    trailingIconButton = trailingIcon,
                )
            }

            is SongItem.PresetPDF -> {
                // PDF presets use the PDF category icon lookup, with the same generic fallback as
                // the MIDI lookup.
                val leadingIcon =
                    IconButtonState(icon = getPlaylistType(track.preset.categoryCode), isEnabled = true)
                val trailingIcon = buildSongSelectIcon(track)
                val title = track.displayTitle(this)
                val isActivated = song.currentSong?.id == track.id
                val description = track.describe(this)
                val onClick = SPAction.selectSongEvent(track.id)
                val onLongClick = SPAction.songOptionsEvent(track.id)
                SelectDetailTileState(
                    title = title,
                    descriptionLines = description,
                    tapAction = onClick,
                    onLongClick = onLongClick,
                    isSelected = isActivated,
                    iconButton = leadingIcon,
                    trailingIconButton = trailingIcon,
                )
            }

            is SongItem.DemoAudio -> {
                // Demo audio rows always use one fixed icon, whatever the song.
                val leadingIcon =
                    IconButtonState(icon = ImageKey.IconSongSelectAudiosong, isEnabled = true)
                val trailingIcon = buildSongSelectIcon(track)
                val title = track.displayTitle(this)
                val isActivated = song.currentSong?.id == track.id
                val description = track.describe(this)
                val onClick = SPAction.selectSongEvent(track.id)
                val onLongClick = SPAction.songOptionsEvent(track.id)
                SelectDetailTileState(
                    title = title,
                    descriptionLines = description,
                    tapAction = onClick,
                    onLongClick = onLongClick,
                    isSelected = isActivated,
                    iconButton = leadingIcon,
                    trailingIconButton = trailingIcon,
                )
            }

            is SongItem.UserMIDI -> {
                // In user song edit mode the row becomes a checkbox row. The tick comes from the
                // selection map keyed by the id string, and a missing key counts as unticked. A
                // tap sends editModeTapEvent, there is no long press, and the row is never shown
                // as the current song.
                if (isUserSongMode()) {
                    val leadingIcon = IconButtonState(icon = ImageKey.IconUserMidi, isEnabled = true)
                    val trailingIcon = buildSongSelectIcon(track)
                    val title = track.displayTitle(this)
                    val description = track.describe(this)
                    val isChecked = song.selected[track.id.key] ?: false
                    val onCheckedChange = SPAction.toggleSelectionEvent(track.id)
                    val onClick = SPAction.editModeTapEvent(track.id)
                    SelectDetailTileState(
                        title = title,
                        descriptionLines = description,
                        tapAction = onClick,
                        isSelected = false,
                        isChecked = isChecked,
                        onCheckedChange = onCheckedChange,
                        iconButton = leadingIcon,
                        trailingIconButton = trailingIcon,
                    )
                } else {
                    // Outside edit mode a user MIDI row is built exactly like a preset row: tap
                    // selects, long press opens options.
                    val leadingIcon = IconButtonState(icon = ImageKey.IconUserMidi, isEnabled = true)
                    val trailingIcon = buildSongSelectIcon(track)
                    val title = track.displayTitle(this)
                    val description = track.describe(this)
                    val isActivated = song.currentSong?.id == track.id
                    val onClick = SPAction.selectSongEvent(track.id)
                    val onLongClick = SPAction.songOptionsEvent(track.id)
                    SelectDetailTileState(
                        title = title,
                        descriptionLines = description,
                        tapAction = onClick,
                        onLongClick = onLongClick,
                        isSelected = isActivated,
                        iconButton = leadingIcon,
                        trailingIconButton = trailingIcon,
                    )
                }
            }

            is SongItem.UserAudio -> {
                // Same checkbox handling as user MIDI; only the icon differs, taken from the audio
                // file's source type.
                if (isUserSongMode()) {
                    val leadingIcon =
                        IconButtonState(icon = track.file.format.toAudioFormatType(), isEnabled = true)
                    val trailingIcon = buildSongSelectIcon(track)
                    val title = track.displayTitle(this)
                    val description = track.describe(this)
                    val isChecked = song.selected[track.id.key] ?: false
                    val onCheckedChange = SPAction.toggleSelectionEvent(track.id)
                    val onClick = SPAction.editModeTapEvent(track.id)
                    SelectDetailTileState(
                        title = title,
                        descriptionLines = description,
                        tapAction = onClick,
                        isSelected = false,
                        isChecked = isChecked,
                        onCheckedChange = onCheckedChange,
                        iconButton = leadingIcon,
                        trailingIconButton = trailingIcon,
                    )
                } else {
                    // Normal selectable row, again with the icon from the file's source type.
                    val leadingIcon =
                        IconButtonState(icon = track.file.format.toAudioFormatType(), isEnabled = true)
                    val trailingIcon = buildSongSelectIcon(track)
                    val title = track.displayTitle(this)
                    val description = track.describe(this)
                    val isActivated = song.currentSong?.id == track.id
                    val onClick = SPAction.selectSongEvent(track.id)
                    val onLongClick = SPAction.songOptionsEvent(track.id)
                    SelectDetailTileState(
                        title = title,
                        descriptionLines = description,
                        tapAction = onClick,
                        onLongClick = onLongClick,
                        isSelected = isActivated,
                        iconButton = leadingIcon,
                        trailingIconButton = trailingIcon,
                    )
                }
            }

            is SongItem.DeviceAudio -> {
                // The media id suffix must parse as an unsigned 64-bit number. A non-numeric,
                // negative or too-large suffix gives null, and the row is then built without
                // artwork.
                val mediaId = track.media.source.id.toULongOrNull()
                if (mediaId != null) {
                    // Only isEnabled is given for the leading icon; the row's picture comes from
                    // the artwork request built next.
                    val leadingIcon = IconButtonState(isEnabled = true)
                    // 端末内の曲のアートワーク取得
                    val artwork = GetArtwork(queryTargetId(QueryTarget.Songs), mediaId)
                    // Apart from the artwork, this row is built the same way as the other non-edit
                    // rows.
                    val trailingIcon = buildSongSelectIcon(track)
                    val title = track.displayTitle(this)
                    val isActivated = song.currentSong?.id == track.id
                    val description = track.describe(this)
                    val onClick = SPAction.selectSongEvent(track.id)
                    val onLongClick = SPAction.songOptionsEvent(track.id)
                    SelectDetailTileState(
                        title = title,
                        descriptionLines = description,
                        tapAction = onClick,
                        onLongClick = onLongClick,
                        isSelected = isActivated,
                        iconButton = leadingIcon,
                        artwork = artwork,
                        trailingIconButton = trailingIcon,
                    )
                } else {
                    // Same row without the artwork, used when the id suffix cannot be parsed.
                    val leadingIcon = IconButtonState(isEnabled = true)
                    val trailingIcon = buildSongSelectIcon(track)
                    val title = track.displayTitle(this)
                    val isActivated = song.currentSong?.id == track.id
                    val description = track.describe(this)
                    val onClick = SPAction.selectSongEvent(track.id)
                    val onLongClick = SPAction.songOptionsEvent(track.id)
                    SelectDetailTileState(
                        title = title,
                        descriptionLines = description,
                        tapAction = onClick,
                        onLongClick = onLongClick,
                        isSelected = isActivated,
                        iconButton = leadingIcon,
                        trailingIconButton = trailingIcon,
                    )
                }
            }

            is SongItem.UserPDF -> {
                // Declared without values so that each branch must assign every one exactly once;
                // Kotlin rejects a branch that leaves one unassigned.
                val isChecked: Boolean
                val onLongClick: SPAction?
                val isActivated: Boolean
                val onClick: SPAction
                val onCheckedChange: SPAction?
                if (isUserSongMode()) {
                    isChecked = song.selected[track.id.key] ?: false
                    onCheckedChange = SPAction.toggleSelectionEvent(track.id)
                    onClick = SPAction.editModeTapEvent(track.id)
                    onLongClick = null
                    // Checkbox rows never appear as the current song, matching the user MIDI and
                    // audio rows.
                    isActivated = false
                } else {
                    isActivated = song.currentSong?.id == track.id
                    onClick = SPAction.selectSongEvent(track.id)
                    onLongClick = SPAction.songOptionsEvent(track.id)
                    onCheckedChange = null
                    // Outside edit mode there is no checkbox action, and the tick is forced off
                    // even if the selection map still holds true for this id.
                    isChecked = false
                }
                val leadingIcon = IconButtonState(icon = ImageKey.IconUserPdf, isEnabled = true)
                val trailingIcon = buildSongSelectIcon(track)
                // The title is read straight from the item's title member rather than through
                // displayTitle.
                val title = track.title
                val description = track.describe(this)
                SelectDetailTileState(
                    title = title,
                    descriptionLines = description,
                    tapAction = onClick,
                    onLongClick = onLongClick,
                    isSelected = isActivated,
                    isChecked = isChecked,
                    onCheckedChange = onCheckedChange,
                    iconButton = leadingIcon,
                    trailingIconButton = trailingIcon,
                )
            }
        }
    }

/**
 * Builds the trailing button for every row. The icon depends only on isPlayable: playable songs
 * get the MIDI-style icon and the others the PDF-style one. Pressing it sends optionalModeEvent
 * with the song id.
 */
private fun buildSongSelectIcon(track: SongItem): IconButtonState {
    val iconName =
        if (track.isPlayable) {
            ImageKey.IconSongSelectUsersongsSongsMidi
        } else {
            ImageKey.IconSongSelectUsersongsSongsPdf
        }
    return IconButtonState(
        icon = iconName,
        isEnabled = true,
        pressAction = SPAction.optionalModeEvent(track.id),
    )
}

/**
 * インデックスの取得
 */
internal fun AppState.findCurrentIndex(): Long =
    when {
        // Returns the current category's position in whichever list buildTrackItems used, checked
        // in the same MIDI-first order.
        song.presetMidiCategories.size > 0 -> {
            // When no category has been chosen yet, the result is 0, the first tile.
            val currentId = song.currentPresetMidiCategory ?: return 0L
            // The chosen category must be an element of the list; if indexOfOrNull finds nothing,
            // the !! throws. Example: list [A, B, C] with B chosen gives 1.
            song.presetMidiCategories.indexOfOrNull(currentId)!!.toLong()
        }
        song.presetPdfCategories.size > 0 -> {
            val v = song.currentPresetPdfCategory ?: return 0L
            song.presetPdfCategories.indexOfOrNull(v)!!.toLong()
        }
        else -> {
            // With no category list, the index is 0.
            0L
        }
    }

/**
 * 現在のカテゴリIDを取得
 */
internal fun AppState.findCurrentName(): String =
    when {
        // Unlike the index, the id is picked by the current group, not by which list is filled.
        // Any other group, or no category chosen, gives an empty string.
        song.currentCategory is PlaybackState.PresetMIDI -> {
            song.currentPresetMidiCategory?.id ?: ""
        }
        song.currentCategory is PlaybackState.ReadyState -> {
            // The PDF category id, or empty when none is chosen.
            song.currentPresetPdfCategory?.id ?: ""
        }
        else -> {
            ""
        }
    }

/**
 * ツールバー表示用の設定を構築
 */
internal fun AppState.buildToolbarState(formatter: TextFormatter): UserSongsEditState =
    UserSongsEditState(
        isEditMode = this.song.isEditMode,
        leadingIcons =
            UserSongsAppBarLeadingState(
                // 戻るボタン (常に有効)
                backIcon =
                    IconButtonState(
                        icon = ImageKey.IconBack,
                        isEnabled = true,
                        pressAction = SPAction(ActionType.BackAppMode),
                    ),
                download =
                    if (!song.isEditMode) {
                        // Outside edit mode the bar offers import in the download slot and
                        // entering edit mode in the upload slot. Inside edit mode both slots are
                        // null.
                        IconButtonState(
                            icon = ImageKey.IconSongSelectUsersongDownload,
                            isEnabled = true,
                            pressAction = SPAction(ActionType.SelectImportUserSong),
                        )
                    } else {
                        null
                    },
                // 編集ボタン (編集モード外のみ表示)
                upload =
                    if (!song.isEditMode) {
                        IconButtonState(
                            icon = ImageKey.IconEdit,
                            isEnabled = true,
                            pressAction = SPAction.editModeEvent(),
                        )
                    } else {
                        null
                    },

                select =
                    if (!song.isEditMode) {
                        // The export and trash buttons exist only in edit mode.
                        null
                    } else {
                        // Any true value in the selection map enables the button, even when the id
                        // belongs to a song not in the current list.
                        val contains = song.selected.values.contains(true)

                        // The press action is fixed when the state is built, not when the button
                        // is pressed. Example: one ticked song that is not editable gives an
                        // enabled button whose press shows the warning dialog instead of
                        // exporting.
                        val action =
                            if (!this.hasSelectedValidItems()) {
                                this.buildWarningDialog(formatter)
                            } else {
                                SPAction(ActionType.ExportUserSong)
                            }

                        IconButtonState(
                            icon = ImageKey.IconSongSelectUsersongsUpload,
                            isEnabled = contains,
                            pressAction = action,
                        )
                    },

                // ゴミ箱ボタン (選択中の曲があるときのみ有効)
                trash =
                    if (!song.isEditMode) {
                        // Outside edit mode there is no trash button.
                        null
                    } else {
                        // Enablement uses the same any-true check as export, with no editability
                        // check. A tick on any song therefore enables delete, which first asks for
                        // confirmation.
                        val contains = song.selected.values.contains(true)
                        IconButtonState(
                            icon = ImageKey.IconTrash,
                            isEnabled = contains,
                            pressAction = SPAction.confirmationEvent(ConfirmationType.DeleteUserSongs),
                        )
                    },
            ),
    )

/**
 * 画面タイトルの取得
 */
internal fun AppState.findTitle(formatter: TextFormatter): String =
    when (val category = song.currentCategory ?: return "") {
        is PlaybackState.PresetMIDI -> formatter.formatTitle(category.song.getName(), this)
        is PlaybackState.ReadyState -> formatter.formatTitle("LSKey_UI_Lesson", this)
        is PlaybackState.IdleState -> formatter.formatTitle("LSKey_UI_AudioDemo", this)
        is PlaybackState.LoadingState -> formatter.formatTitle("LSKey_UI_AudioLibrary", this)
        is PlaybackState.DoneState -> formatter.formatTitle("LSKey_UI_UserSong", this)
        is PlaybackState.ErrorState -> formatter.formatTitle("LSKey_UI_Select_Favorites", this)
    }

/**
 * トラック種別に応じた ImageKey を取得する汎用ヘルパー
 */
private fun AppState.getSourceType(name: String): ImageKey =
    when {
        // Same MIDI-first order as buildTrackItems, so a tile's icon name is looked up in the
        // table that matches the list it came from.
        song.presetMidiCategories.size > 0 -> getTrackType(name)
        // A PDF category id with no icon in the PDF table falls back to the generic audio song
        // icon inside getPlaylistType.
        song.presetPdfCategories.size > 0 -> getPlaylistType(name)
        else -> {
            // 未定義の場合は共通予備アイコン
            ImageKey.IconSongSelectAudiosong
        }
    }

/**
 * PDFカテゴリ名に対応する ImageKey を評価
 */
private fun getPlaylistType(name: String): ImageKey =
    PresetBralaNoCategory.pdfCategoryIcon(name) ?: ImageKey.IconSongSelectAudiosong

/**
 * MIDIカテゴリ名に対応する ImageKey を評価
 */
private fun getTrackType(name: String): ImageKey =
    PresetMIDISongMinorCategory.midiCategoryIcon(name)
        ?: ImageKey.IconSongSelectAudiosong

/**
 * SongPreset対応のリストデータモデルを生成
 */
private fun AppState.createItem(
    actionType: ActionType,
    title: String,
    iconName: String,
    index: Long,
): SelectTileState =
    SelectTileState(
        leadingIcon = getSourceType(iconName),
        title = title,
        onClick =
            SPAction(
                actionType,
                ActionValue(
                    ActionValue.Value.IntValueHolder(index),
                ),
            ),
    )


// The song list names this file reads, joined to the states' members. The song group is
// SongState.selectedGroup (PlaybackState: PresetMIDI with its major category; ReadyState the preset
// PDFs, IdleState the demo songs, LoadingState the device's songs, DoneState the user songs and
// ErrorState the favourites, as SongSelectMenuState sets them); the user songs checked in edit mode
// are songEditCheckList, by the song's id string; the top row lists the preset MIDI minor or PDF
// categories (a category's icon is named by its id, as TrackListItems looks it up).
private val app.song.SongState.currentCategory: PlaybackState? get() = selectedGroup
private val app.song.SongState.isEditMode: Boolean get() = isUserSongEditMode
/**
 * Keys are song id strings (see key below). A value may be false, so the code tests for true
 * rather than for the key's presence.
 */
private val app.song.SongState.selected: Map<String, Boolean> get() = songEditCheckList
private val app.song.SongState.presetMidiCategories: List<PresetMIDISongMinorCategory> get() = presetSongMinorCategories
private val app.song.SongState.presetPdfCategories: List<PresetBralaNoCategory> get() = bralaNoCategories
private val app.song.SongState.currentPresetMidiCategory: PresetMIDISongMinorCategory? get() = selectedPresetSongMinorCategory
private val app.song.SongState.currentPresetPdfCategory: PresetBralaNoCategory? get() = selectedBralaNoCategory
/**
 * The cast requires the language value to be app.state.Language and throws otherwise. A language
 * with no entry in names yields an empty title.
 */
private fun PresetMIDISongMinorCategory.getTitle(language: Enum<*>): String = names[language as app.state.Language] ?: ""
/**
 * The category id doubles as its icon name, which getSourceType resolves.
 */
private fun PresetMIDISongMinorCategory.getIconName(): String = id
private fun PresetBralaNoCategory.getTitle(language: Enum<*>): String = names[language as app.state.Language] ?: ""
private fun PresetBralaNoCategory.getIconName(): String = id
private val PlaybackState.PresetMIDI.song: app.song.PresetMIDISongMajorCategory get() = value
private fun app.song.PresetMIDISongMajorCategory.getName(): String = titleKey
// A song's own members: the preset song (its minor category or PDF category id), the display
// title, the id string, the user audio file's format and the device song's media id
private val SongItem.PresetMIDI.preset: app.song.PresetMIDISong get() = song
private val SongItem.PresetPDF.preset: app.song.PresetBralaNo get() = song
private val app.song.PresetMIDISong.categoryCode: String get() = minorCategoryID
private val app.song.PresetBralaNo.categoryCode: String get() = categoryID
private fun SongItem.displayTitle(state: AppState): String = getDisplayTitle(state)
/**
 * This id string is the key used in the selection map.
 */
private val app.audio.SongRef.key: String get() = idString
private val SongItem.UserAudio.file: app.song.UserAudioSong get() = song
private val app.song.UserAudioSong.format get() = sourceType
private val SongItem.DeviceAudio.media: app.song.DeviceAudioSong get() = song
private val app.song.DeviceAudioSong.source: ca.DeviceAudioSongID get() = id
/**
 * This suffix is what buildRowItems parses as a ULong to request artwork.
 */
private val ca.DeviceAudioSongID.id: String get() = idSuffix
// The user song icons (as TrackListItems shows the user MIDI and PDF songs) and the back arrow
private val ImageKey.Companion.IconUserMidi: ImageKey get() = ImageKey.IconSongSelectUsersongsSongsMidi
private val ImageKey.Companion.IconUserPdf: ImageKey get() = ImageKey.IconSongSelectUsersongsSongsPdf
private val ImageKey.Companion.IconBack: ImageKey get() = ImageKey.IconArrowLeft
// The warning's single message line, and the artwork's media id as the message's Long
private fun SimpleMessage.Companion.createMulti(title: String, message: String, confirm: String): SimpleMessage =
    SimpleMessage.create(title, message, confirm)
/**
 * Kotlin's ULong to Long conversion keeps the bits, so ids above Long.MAX_VALUE become negative;
 * 18446744073709551615 becomes -1.
 */
private fun GetArtwork(type: Long, id: ULong): GetArtwork = GetArtwork(type, id.toLong())

/*
 * Builds the song screen's view state from the current AppState, turning each piece of song,
 * connection and spec state into button, tab, progress and part models with their press actions.
 * createSongScreenState is the entry point. It calls the other builders here (display tabs, tempo
 * info, score part section, play mode button) and the AppState extension properties that decide
 * whether each control is enabled, selected or hidden. Nothing is cached or stored, so every call
 * rebuilds the whole tree from appState. The SongProvider argument is consulted twice per call:
 * once for the play mode button's action and icon, and once for its enabled flag.
 */
package app.presenter

import app.action2.IconAndTitleTileState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.IncDecButtonState
import app.action2.InvoiceRecord
import app.action2.MainAppBarState
import app.action2.PlayControlAreaState
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.SongDisplayModeState
import app.action2.SongMainOrPDFViewState
import app.action2.SongPartState
import app.action2.SongTitleAreaState
import app.action2.DisplayProgress
import app.action2.ToolViewState
import app.autofire.PlaybackMapper
import app.autofire.RecordingMenuState
import app.autofire.abRepeatAOnEvent
import app.autofire.abRepeatAbOnEvent
import app.autofire.abRepeatOffEvent
import app.autofire.changeDisplayAreaEvent
import app.autofire.fastForwardLongPressEndEvent
import app.autofire.fastForwardLongPressEndEventAlt
import app.autofire.fastForwardLongPressStartEvent
import app.autofire.fastForwardLongPressStartEventAlt
import app.autofire.fastForwardTapEvent
import app.autofire.fastForwardTapEventAlt
import app.autofire.guideOffEvent
import app.autofire.guideOnEvent
import app.autofire.menuEvent
import app.autofire.optionalModeEvent
import app.autofire.rewindLongPressEndEvent
import app.autofire.rewindLongPressEndEventAlt
import app.autofire.rewindLongPressStartEvent
import app.autofire.rewindLongPressStartEventAlt
import app.autofire.rewindTapEvent
import app.autofire.rewindTapEventAlt
import app.autofire.settingEvent
import app.autofire.songPartEvent
import app.autofire.songSettingEvent
import app.dialog.TextFormatter
import app.mapping.describe
import app.midi2.MidiChannelMapper
import app.model2.Progress
import app.model3.AppMode
import app.model3.SongDisplayMode
import app.settings7.AccessLevel
import app.settings7.AutoFlag
import app.settings7.DitherFlag
import app.settings7.FocusFlag
import app.settings7.HoldFlag
import app.settings7.LigatureFlag
import app.settings7.ReceiveSendMode
import app.settings7.TremoloFlag
import app.song.MidiInputChannel
import app.song.PlaybackState2
import app.song.RecordState
import app.song.SessionMode
import app.song.SongPart
import app.state.AppState
import app.state.PartState
import app.state.PedalAssignMode
import app.state.ConnectionType
import app.usecase3.SongProvider
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import java.util.Optional

/**
 * Assembles the title bar, display mode state and main content. It then wraps them as song-main
 * content, so the result never holds the PDF variant.
 */
fun SongMainOrPDFViewState.Companion.createSongScreenState(
    appState: AppState,
    localize: TextFormatter,
    songPlayModeAvailability: SongProvider,
    ): SongMainOrPDFViewState {
    // Computed once and passed into the title bar. It is true only on a BLE connection while an
    // audio mode is playing.
    val isBlePlaying = appState.isBlePlaying()
    // The menu button is disabled during edit or new-recording preview, and also whenever
    // isPlayCtrlAllowed is false.
    val titleArea = MainAppBarState(
        title = localize.formatCaption("LSKey_UI_Song", appState),
        titleVisible = true,
        isBlePlaying = isBlePlaying,
        helpVisible = true,
        menuButton = IconButtonState(
            icon = ImageKey.IconSongMainSetting,
            isEnabled = !appState.song.songMode.isEditOrNewRecPreview && appState.isPlayCtrlAllowed,
            pressAction = menuEvent(SPAction, AppMode.SongSettingMenu),
        ),
        helpPlayButton = IconButtonState(ImageKey.IconHelpOn, true),
        helpStopButton = IconButtonState(ImageKey.IconHelpOff, true),
        helpAction = settingEvent(SPAction),
        optionButton2 = when (true) {
            (appState.song.songMode.isSupportingOverdub
                && appState.song.analysisData != null) -> {
                // optionButton2 exists only when overdub is supported and analysis data is
                // present; in every other case it is null. Inside that, the current display mode
                // picks the button.
                when (appState.song.songDisplayMode) {
                    SongDisplayMode.ScoreMode -> {
                        // In score mode, autoFlag No suppresses the button entirely. Otherwise the
                        // button shows the length-based icon, and it is greyed as inactive when
                        // the analysed length is outside the accepted range.
                        if (appState.spec.autoFlag == AutoFlag.No) {
                            null
                        } else
                        IconButtonState(
                            icon = appState.getSongLengthStyle(),
                            isEnabled = appState.isStructureSelectable(),
                            pressAction = songSettingEvent(SPAction),
                            isInactive = appState.isLengthOutOfRange(),
                            isSelected = appState.song.arrangePatternConfig.useRecommendedPattern,
                        )
                    }

                    // The chord edit button is enabled only when playback is not Playing,
                    // recording is not Recording, and progress equals processing; all three must
                    // hold.
                    SongDisplayMode.ChordMode -> IconButtonState(
                        icon = ImageKey.IconSongMainChordedit,
                        isEnabled = appState.song.playbackState != PlaybackState2.Playing
                                && appState.song.recordState != RecordState.Recording
                                && appState.song.progress == Progress.processing,
                        pressAction = menuEvent(SPAction, AppMode.SongChordAnalysisSetting),
                    )
                    // Lyric and setting modes get no option button. Any unrecognized display mode,
                    // matched by type rather than value, also gets none.
                    SongDisplayMode.LyricMode,
                    SongDisplayMode.SettingMode,
                    is SongDisplayMode.UnrecognizedDisplayMode -> null
                }
            }
            else -> null
        },
    )
    // The mode is rebuilt through fromValue from the stored mode's value. The tabs action carries
    // an empty Optional, unlike the split-stack button, which carries the current mode.
    val displayMode = SongDisplayModeState(
        mode = SongDisplayMode.fromValue(appState.song.songDisplayMode.value),
        regularTabsAction = optionalModeEvent(SPAction, Optional.empty()),
        changeAreaAction = changeDisplayAreaEvent(SPAction),
    )
    // For both seek buttons, each action is chosen in the same order. A previewable mode gets the
    // plain events, a MIDI or style backing mode gets the Alt events, and any other mode gets
    // null. A mode matching both flags therefore gets the plain events. The tempo help text
    // switches key on holdFlag.
    val viewState = InvoiceRecord(
        titleArea = titleArea,
        displayMode = displayMode,
        orientation = appState.device.screen.orientation,
        songTitleArea = SongTitleAreaState(
            title = appState.song.selectedSongItem?.getDisplayTitle(appState)
                ?: localize.formatCaption("LSKey_Msg_SongSelectRequest", appState),
            subtitle =
                appState.song.selectedSongItem?.let {
                    // With no selected song item the subtitle is the empty string, while the title
                    // falls back to the localized select-a-song prompt.
                    it.describe(appState)
                } ?: "",
            songSelAction = menuEvent(SPAction, AppMode.SongSelectMenu),
            songSelectAvailable = appState.isIdleOrStopped(),
        ),
        playControlArea = PlayControlAreaState(
            incrementBtn = IncDecButtonState(
                imageKey = ImageKey.IconSongMainRewind,
                isEnabled = appState.canAdjustPosition,
                tapAction =
                    if (appState.song.songMode.isPreviewable) rewindTapEvent(SPAction)
                    else if (appState.song.songMode.isMidiOrStyleBacking) rewindTapEventAlt(SPAction)
                    else null,
                onLongPressStartAction =
                    if (appState.song.songMode.isPreviewable) rewindLongPressStartEvent(SPAction)
                    else if (appState.song.songMode.isMidiOrStyleBacking) rewindLongPressStartEventAlt(SPAction)
                    else null,
                onLongPressEndAction =
                    if (appState.song.songMode.isPreviewable) rewindLongPressEndEvent(SPAction)
                    else if (appState.song.songMode.isMidiOrStyleBacking) rewindLongPressEndEventAlt(SPAction)
                    else null,
            ),
            decrementBtn = IncDecButtonState(
                imageKey = ImageKey.IconSongMainFastfoward,
                isEnabled = appState.canAdjustPositionInRange,
                tapAction =
                    if (appState.song.songMode.isPreviewable) fastForwardTapEvent(SPAction)
                    else if (appState.song.songMode.isMidiOrStyleBacking) fastForwardTapEventAlt(SPAction,)
                    else null,
                onLongPressStartAction =
                    if (appState.song.songMode.isPreviewable) fastForwardLongPressStartEvent(SPAction)
                    else if (appState.song.songMode.isMidiOrStyleBacking) fastForwardLongPressStartEventAlt(SPAction)
                    else null,
                onLongPressEndAction =
                    if (appState.song.songMode.isPreviewable) fastForwardLongPressEndEvent(SPAction)
                    else if (appState.song.songMode.isMidiOrStyleBacking) fastForwardLongPressEndEventAlt(SPAction)
                    else null,
            ),
            playModeBtn = createSongPlayModeButton(
                appState,
                songPlayModeAvailability
            ),
            segmentedBtn = IconButtonState(
                icon = appState.getPlayModeStyle(),
                isEnabled = appState.isSongPlaybackAvailable(),
                pressAction = appState.getPlayModeIcon(),
            ),
            auditionBtn = IconButtonState(
                icon = appState.getSongToggleStyle(),
                isEnabled = appState.isReadyToPlay(),
                pressAction = appState.getSongToggleIcon(),
                isHidden = appState.isSomeFlagOff(),
            ),
            splitStackBtn = IconButtonState(
                icon = ImageKey.IconSongMainArrowRightSmall,
                isEnabled = true,
                pressAction = optionalModeEvent(
                    SPAction,
                    Optional.of(SongDisplayMode.fromValue(appState.song.songDisplayMode.value)),
                ),
            ),
        ),
        regularTabs = createDisplayModeTabs(appState, localize),
        allTabs = createAllDisplayTabs(appState, localize),
        progressInfo = createTempoInfo(appState),
        partsInfo = createScorePartSection(appState, localize),
        liveControlArea = RecordingMenuState.buildControlState(
            ToolViewState,
            appState,
            localize
        ),
        helpSongSelectButton = localize.formatCaption("LSKey_Msg_Song_Main_Help_SongSelectButton", appState),
        helpSongPosCtrl = localize.formatCaption("LSKey_Msg_Song_Main_Help_SongPosCtrl", appState),
        helpStartStopButton = localize.formatCaption("LSKey_Msg_Song_Main_Help_StartStopButton", appState),
        helpFfButton = localize.formatCaption("LSKey_Msg_Song_Main_Help_FFButton", appState),
        helpRewButton = localize.formatCaption("LSKey_Msg_Song_Main_Help_RewButton", appState),
        helpAbRepeatButton = localize.formatCaption("LSKey_Msg_Song_Main_Help_ABRepeatButton", appState),
        helpGuideOnOffButton = localize.formatCaption("LSKey_Msg_Song_Main_Help_GuideOnOffButton", appState),
        helpVolume = localize.formatCaption("LSKey_Msg_Song_Main_Help_Volume", appState),
        helpTempo = localize.formatCaption(
            if (appState.spec.holdFlag == HoldFlag.Yes)
                "LSKey_Msg_Song_Main_Help_Temmpo"
            else
                "LSKey_Msg_Song_Main_Help_Temmpo_NotCSP",
            appState,
        ),
        helpTranspose = localize.formatCaption("LSKey_Msg_Song_Main_Help_Transpose", appState),
        helpScoreMain = localize.formatCaption("LSKey_Msg_Song_Main_Help_Score_Main", appState),
        helpLyricMain = localize.formatCaption("LSKey_Msg_Song_Main_Help_Lyric_Main", appState),
        helpChordMain = localize.formatCaption("LSKey_Msg_Song_Main_Help_Chord_Main", appState),
        helpSongPartOnOff = localize.formatCaption("LSKey_Msg_Song_Main_Help_SongPartOnOff", appState),
    )
    // The assembled record always becomes the song-main content branch of the returned state.
    return SongMainOrPDFViewState(
        content = SongMainOrPDFViewState.SongMainOrPDFViewStateContent.SongMainOrPDFViewStateSongMainContent(viewState),
    )
}

/**
 * Enables the rewind button. Audio modes go by seconds, while preset, user and PDF modes go by
 * measures. The first matching branch wins, so a mode that satisfies several flags is handled by
 * the earliest one. Style backing uses canRewind here.
 */
val AppState.canAdjustPosition : Boolean
    get() = when (true) {
        // Audio modes require the current seconds to be above 0.0. This branch is checked before
        // the measure-based ones.
        song.songMode.isDemoOrUserAudioPlay -> isPositionPositive
        song.songMode.isPresetOrUserPlayOrPdf -> canRewind
        // Style backing is only rewindable when backing is available; otherwise false, without
        // consulting canRewind.
        song.songMode.isStyleBackingPlay -> when(true) {
            song.styleBackingIsAvailable -> canRewind
            else -> false
        }
        else -> false
    }

/**
 * Parts are selectable only when the spec yields at least one SongPart and the mode is playback or
 * edit.
 */
val AppState.hasSelectableParts: Boolean
    get() = SongPart.factory.partsFor(spec).isNotEmpty()
        && song.songMode.isPlaybackOrEdit

/**
 * Decides whether a part's toggle shows as on. Without SMF analysis it uses partOnMap alone; a
 * missing entry counts as off.
 */
fun AppState.isPartOn(songPart: SongPart): Boolean {
    val analysis = song.smfAnalysisResult
    if (analysis == null) {
        return song.partOnMap[songPart] ?: false
    }
    // With analysis present, a part not explicitly marked true in partOnMap is off regardless of
    // channel contents.
    if (song.partOnMap[songPart] != true) {
        return false
    }
    // Only when both ligature and focus flags are Yes are MIDI channels inspected. Both part
    // channel values must then be MidiInputChannel, or the casts throw.
    if (spec.ligatureFlag == LigatureFlag.Yes && spec.focusFlag == FocusFlag.Yes) {
        val leftChannel =
            (song.leftPartChannel.get() as MidiInputChannel).midiChannel
        val rightChannel =
            (song.rightPartChannel.get() as MidiInputChannel).midiChannel
        return when (songPart) {
            // Backing is on if any MIDIChannel other than the left and right channels has note-ons
            // and is switched on in part. Every channel is evaluated before contains checks for
            // true.
            SongPart.Backing ->
                MIDIChannel.values().filter {
                    it != rightChannel && it != leftChannel
                }.map {
                    hasNoteOnInChannel(it, analysis, part)
                }.contains(true)
            // Left and Right each test only their own assigned channel.
            SongPart.Left -> hasNoteOnInChannel(leftChannel, analysis, part)
            SongPart.Right -> hasNoteOnInChannel(rightChannel, analysis, part)
        }
    } else {
        // Without both flags the map value decides; this point is reached only when that value is
        // true.
        return song.partOnMap[songPart] ?: false
    }
}

/**
 * Needs both conditions: the analysis reports a note-on on the channel, and the PartState entry
 * for the mapped song channel is on.
 */
fun hasNoteOnInChannel(
    channel: MIDIChannel?,
    result: SMFAnalysisResult,
    partState: PartState
): Boolean {
    // A null channel counts as having no notes, so an unassigned part channel reads as off.
    if (channel == null) {
        return false
    }
    return result.noteOnExists(channel) && partState.getOnOffOf(
        MidiChannelMapper.toSongChannel(channel)
    ).isOn
}

/**
 * Gates the song select action; Idle qualifies alongside audio or playback target modes.
 */
fun AppState.isIdleOrStopped(): Boolean =
    song.songMode.isAudioOrPlaybackTarget
            || song.songMode == SessionMode.Idle

/**
 * Maps the A-B repeat state to the event the button sends. The when is exhaustive, so a new
 * PedalAssignMode value must be added here and in getPlayModeStyle.
 */
fun AppState.getPlayModeIcon(): SPAction =
    when(song.abRepeatMode) {
        PedalAssignMode.Off -> abRepeatOffEvent(SPAction)
        PedalAssignMode.AOn -> abRepeatAOnEvent(SPAction)
        PedalAssignMode.ABOn -> abRepeatAbOnEvent(SPAction)
    }

/**
 * Gives the icon for the same A-B repeat state used by getPlayModeIcon. Off uses the AB-off image.
 */
fun AppState.getPlayModeStyle(): ImageKey =
    when (song.abRepeatMode) {
        PedalAssignMode.AOn -> ImageKey.BtnSongMainAbrepeatAOn
        PedalAssignMode.ABOn -> ImageKey.BtnSongMainAbrepeatAbOn
        PedalAssignMode.Off -> ImageKey.BtnSongMainAbrepeatAbOff
    }

/**
 * Enables the A-B repeat button. MIDI and style backing modes need a connection and tremoloFlag
 * Yes, and style backing also needs backing available. Audio modes need analysis data and progress
 * equal to processing. Every other mode is false.
 */
fun AppState.isSongPlaybackAvailable(): Boolean {
    return when (true) {
        song.songMode.isMidiPlayOrStyleBackingPlay ->
            if (connection.isConnected)
                when (true) {
                    song.songMode.isStyleBackingPlay ->
                        if (!song.styleBackingIsAvailable) false
                        else spec.tremoloFlag == TremoloFlag.Yes

                    else -> spec.tremoloFlag == TremoloFlag.Yes
                }
            else false

        song.songMode.isDemoOrUserAudioPlay ->
            if (song.analysisData != null) song.progress == Progress.processing
            else false

        else -> false
    }
}

/**
 * Is true only when both current and duration seconds are known and current is strictly less. For
 * example, 30.0 of 180.0 is true, while 180.0 of 180.0 or a null duration gives false.
 */
val AppState.isBeforeMaxPosition: Boolean
    get() {
        return song.currentSeconds?.let { position ->
            song.durationSeconds?.let { maxPosition ->
                position < maxPosition
            }
        } ?: false
    }

/**
 * A null position or exactly 0.0 gives false, so rewind is disabled at the very start.
 */
val AppState.isPositionPositive: Boolean
    get() = song.currentSeconds.let {
        it != null && it > 0.0
    }

/**
 * This mirrors canAdjustPosition for the forward button: seconds against duration for audio, and
 * measures via canFastForward for preset, user, PDF and available style backing.
 */
val AppState.canAdjustPositionInRange : Boolean
    get() = when (true) {
        song.songMode.isDemoOrUserAudioPlay -> isBeforeMaxPosition
        song.songMode.isPresetOrUserPlayOrPdf -> canFastForward
        song.songMode.isStyleBackingPlay -> when (true) {
            song.styleBackingIsAvailable -> canFastForward
            else -> false
        }
        else -> false
    }

/**
 * Used to enable part segments. It is false only for UserMIDIPlay when ditherFlag is not Yes.
 */
val AppState.isUserMidiPlayAllowed: Boolean
    get() = spec.ditherFlag == DitherFlag.Yes
            || song.songMode != SessionMode.UserMIDIPlay

/**
 * It is false only for preset MIDI playback when ditherFlag is not Yes.
 */
val AppState.isPlayCtrlAllowed: Boolean
    get() = spec.ditherFlag == DitherFlag.Yes
            || !song.songMode.isPresetMidiPlayback

/**
 * Picks the event from the current guide state: guideOnEvent when guideOnOff is true,
 * guideOffEvent otherwise.
 */
fun AppState.getSongToggleIcon(): SPAction =
    if (song.guideOnOff) guideOnEvent(SPAction) else guideOffEvent(SPAction)

/**
 * The icon follows guideOnOff the same way as getSongToggleIcon.
 */
fun AppState.getSongToggleStyle(): ImageKey =
    if (song.guideOnOff) ImageKey.IconSongMainGuideOn else ImageKey.IconSongMainGuideOff

/**
 * Enables the guide button, which needs a connection and a MIDI or style backing mode.
 */
fun AppState.isReadyToPlay(): Boolean=
    connection.isConnected && song.songMode.isMidiPlayOrStyleBackingPlay

/**
 * Hides the guide button only when connected and accessLevel is No. While disconnected it is never
 * hidden.
 */
fun AppState.isSomeFlagOff(): Boolean =
    if (connection.isConnected)
        spec.accessLevel == AccessLevel.No
    else false

/**
 * Non-BLE connections always give false, whatever the playback state.
 */
fun AppState.isBlePlaying(): Boolean =
    if (connection.type == ConnectionType.Ble)
        when (true) {
            song.songMode.isDemoOrUserAudioPlay ->
                song.playbackState == PlaybackState2.Playing
            else -> false
        } else false

/**
 * Produces three tabs in the order Score, Chord, Lyric. Every slot is filled, so filterNotNull
 * only converts the array to a non-null list. In setting mode none of the three is selected.
 */
fun createDisplayModeTabs(
    appState: AppState,
    localize: TextFormatter
): List<IconAndTitleTileState> =
    arrayOfNulls<IconAndTitleTileState?>(3).also {
        it[0] = IconAndTitleTileState(
            title = localize.formatCaption("LSKey_UI_Score", appState),
            isSelected = appState.song.songDisplayMode == SongDisplayMode.ScoreMode,
            isEnabled = true,
            icon = ImageKey.IconSongMainTabScore,
            tapAction = optionalModeEvent(SPAction, Optional.of(SongDisplayMode.ScoreMode)),
        )
        it[1] = IconAndTitleTileState(
            title = localize.formatCaption("LSKey_UI_Chord", appState),
            isSelected = appState.song.songDisplayMode == SongDisplayMode.ChordMode,
            isEnabled = true,
            icon = ImageKey.IconSongMainTabChord,
            tapAction = optionalModeEvent(SPAction, Optional.of(SongDisplayMode.ChordMode)),
        )
        it[2] = IconAndTitleTileState(
            title = localize.formatCaption("LSKey_UI_Lyric", appState),
            isSelected = appState.song.songDisplayMode == SongDisplayMode.LyricMode,
            isEnabled = true,
            icon = ImageKey.IconSongMainTabLyric,
            tapAction = optionalModeEvent(SPAction, Optional.of(SongDisplayMode.LyricMode)),
        )
    }.filterNotNull()

/**
 * Progress is shown only for overdub-capable modes outside setting mode, and only when progress is
 * not processing. In that case progress.ratio must be non-null, because it is read with !!.
 */
fun createTempoInfo(appState: AppState): DisplayProgress =
    when (appState.song.songMode.isSupportingOverdub) {
        true -> when (appState.song.songDisplayMode) {
            SongDisplayMode.SettingMode ->
                DisplayProgress(
                    hasProgress = false,
                    value = 0.0,
                )

            else ->
                when (appState.song.progress) {
                    Progress.processing ->
                        DisplayProgress(
                            hasProgress = false,
                            value = 0.0,
                        )

                    else ->
                        DisplayProgress(
                            hasProgress = true,
                            value = appState.song.progress.ratio!!.value
                        )
                }
        }

        else -> DisplayProgress(
            hasProgress = false,
            value = 0.0,
        )
    }

/**
 * Cells come from the spec's parts in reversed order. Each cell is enabled only when connected and
 * user MIDI play is allowed, and its selection comes from isPartOn.
 */
fun createScorePartItems(
    appState: AppState,
    localize: TextFormatter
): List<SegmentedControlCellState> =
    SongPart.factory.partsFor(appState.spec).reversed().map {
        // isInactive is always false here; only isEnabled and isSelected vary per cell.
        SegmentedControlCellState(
            title = localize.formatCaption(it.localizationKey, appState),
            isEnabled =
                appState.connection.isConnected
                    && appState.isUserMidiPlayAllowed,
            isSelected = appState.isPartOn(it),
            action = songPartEvent(SPAction, it),
            isInactive = false,
        )
    }
/**
 * The section title is fixed; visibility follows hasSelectableParts, while the cells are built
 * even when it is hidden.
 */
fun SongMainOrPDFViewState.Companion.createScorePartSection(
    appState: AppState,
    localize: TextFormatter
): SongPartState =
    SongPartState(
        title = localize.formatCaption("LSKey_UI_Song_Setting_Score_Part", appState),
        segmentParts = createScorePartItems(appState, localize),
        isVisible = appState.hasSelectableParts,
    )
/**
 * When the provider's songs yield no first playback state, the button has no action and falls back
 * to IconPlay. Its enabled flag is computed separately and queries the provider again.
 */
fun SongMainOrPDFViewState.Companion.createSongPlayModeButton(
    appState: AppState,
    songPlayModeAvailability: SongProvider,
): IconButtonState {
    // Each call to getSongs here and in isSongPlayModeEnabled is independent, so both see the
    // provider's result at the time of the call.
    val playbackState = PlaybackMapper.firstPlaybackState(songPlayModeAvailability.getSongs(appState))
    return IconButtonState(
        isEnabled = appState.isSongPlayModeEnabled(songPlayModeAvailability),
        pressAction = playbackState?.let(PlaybackMapper::toSpAction),
        icon = playbackState?.let(PlaybackMapper::toButtonState) ?: ImageKey.IconPlay
    )
}

/**
 * This list adds a fourth tab, the play setting, which the regular tabs lack. It uses the setting
 * menu icons and sets no isSelected.
 */
fun createAllDisplayTabs(
    appState: AppState,
    localize: TextFormatter
): List<IconAndTitleTileState> =
    arrayOfNulls<IconAndTitleTileState?>(4).also {
        it[0] = IconAndTitleTileState(
            title = localize.formatCaption("LSKey_UI_Score", appState),
            isEnabled = true,
            icon = ImageKey.IconSongSettingMeunScore,
            tapAction = optionalModeEvent(SPAction, Optional.of(SongDisplayMode.ScoreMode)),
        )
        it[1] = IconAndTitleTileState(
            title = localize.formatCaption("LSKey_UI_Chord", appState),
            isEnabled = true,
            icon = ImageKey.IconSongSettingMeunChord,
            tapAction = optionalModeEvent(SPAction, Optional.of(SongDisplayMode.ChordMode)),
        )
        it[2] = IconAndTitleTileState(
            title = localize.formatCaption("LSKey_UI_Lyric", appState),
            isEnabled = true,
            icon = ImageKey.IconSongSettingMeunLyric,
            tapAction = optionalModeEvent(SPAction, Optional.of(SongDisplayMode.LyricMode)),
        )
        it[3] = IconAndTitleTileState(
            title = localize.formatCaption("LSKey_UI_PlaySetting", appState,),
            isEnabled = true,
            icon = ImageKey.IconSongSettingMeunPlayback,
            tapAction = optionalModeEvent(SPAction, Optional.of(SongDisplayMode.SettingMode)),
        )
    }.filterNotNull()

/**
 * Both position checks need a connection and SendAndReceive mode. Forward needs current measure
 * strictly below end. For example, measure 3 of end 3 is false and 2 of 3 is true; a null position
 * gives false.
 */
val AppState.canFastForward: Boolean
    get() {
        if (!connection.isConnected) return false
        if (spec.receiveSendMode != ReceiveSendMode.SendAndReceive) return false
        val currentPosition = song.currentPosition ?: return false
        val endPosition = song.endPosition ?: return false
        return currentPosition.zeroBasedMeasure < endPosition.zeroBasedMeasure
    }

/**
 * Zero-based measure 0 is the first measure, so rewind is possible only from measure 1 onward.
 */
val AppState.canRewind: Boolean
    get() {
        if (!connection.isConnected) return false
        if (spec.receiveSendMode != ReceiveSendMode.SendAndReceive) return false
        val currentPosition = song.currentPosition ?: return false
        return currentPosition.zeroBasedMeasure > 0L
    }

/**
 * The checks run in order and return false at the first failing one. The final check requires the
 * provider's songs to yield a playback state, matching the action createSongPlayModeButton would
 * attach.
 */
fun AppState.isSongPlayModeEnabled(
    songPlayModeAvailability: SongProvider,
    ): Boolean {
    if (!song.isPlayableWith(connection.isConnected, spec)) return false
    if (song.songMode.isNewRecording) return false
    if (song.songMode.isStyleBackingPlay && !song.styleBackingIsAvailable) return false
    return PlaybackMapper.firstPlaybackState(songPlayModeAvailability.getSongs(this)) != null
}

/**
 * A null length, Playing, Recording or a missing identity reply each give false. For length 1000.0
 * or 3.0 the result is true. Otherwise recommended patterns, config and styles must all exist and
 * progress must equal processing.
 */
fun AppState.isStructureSelectable(): Boolean {
    val length = song.analysisData?.analyzedStructure?.length

    return length?.let { songLength ->
        when (song.playbackState) {
            PlaybackState2.Playing -> false
            else -> when (song.recordState) {
                RecordState.Recording -> false
                // Lengths outside the 5..900 range are always selectable.
                else -> connection.identityReply?.let {
                    // Both range bounds are strict, so exactly 900.0 and exactly 5.0 fall through
                    // to the analysis checks.
                    if (songLength > 900.0)
                        true
                    else
                        if (songLength < 5.0)
                            true
                        else
                            song.analysisData?.recommendedPatterns != null
                                    && song.analysisData?.analysisConfig != null
                                    && song.progress == Progress.processing
                                    && song.analysisData?.recommendedStyles != null
                } ?: false
            }
        }
    } ?: false
}

/**
 * For example, 3.0 and 901.0 are out of range, while 5.0, 900.0 and a null length are not.
 */
fun AppState.isLengthOutOfRange(): Boolean =
    song.analysisData?.analyzedStructure?.length.let {
            (it != null)
                    && ((it > 900.0)
                    || (it < 5.0))
        }

/**
 * The On icon needs a non-null length of at most 900.0 and useRecommendedPattern set. A length
 * below 5.0 can still get On, while 950.0 never does.
 */
fun AppState.getSongLengthStyle(): ImageKey =
    song.analysisData?.analyzedStructure?.length.run {
        when {
            this == null -> ImageKey.IconSongSettingArrangementStyleselectMeunRecommended
            this > 900.0 -> ImageKey.IconSongSettingArrangementStyleselectMeunRecommended
            song.arrangePatternConfig.useRecommendedPattern -> ImageKey.IconSongSettingArrangementStyleselectMeunRecommendedOn
            else -> ImageKey.IconSongSettingArrangementStyleselectMeunRecommended
        }
    }

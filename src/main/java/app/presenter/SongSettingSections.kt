/*
 * Builds the tiles of the song-setting side list. collectSections calls every section builder in a
 * fixed order and keeps the non-null results, so each builder controls its own visibility by
 * returning null. Builders are gated either by spec flags (autoFlag, toggleSettingCA) or by
 * backing type: Original adds the melody suppressor and fine-tune tiles, while Arrange adds the
 * style and main-part tiles. Where an action cannot run in the current state, the tile carries a
 * warning-dialog action from warningDialog instead. The fine-tune slider maps cents in -50..50
 * onto 0..1 through normalizedCent.
 */
package app.presenter

import app.action2.ActionType
import app.action2.CenterOriginSliderState
import app.action2.CenterOriginSliderWithExecutionButtonAndIncDecListTileState
import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import app.action2.FramedTextButtonState
import images.ImageKey
import app.action2.IncDecButtonState
import app.action2.OnOffSwitchListTileState
import app.action2.OnOffSwitchState
import app.action2.PartSelectSegmentedButtonState
import app.action2.SPAction
import app.action2.SectionHeaderTileState
import app.action2.SegmentedControlCellState
import app.action2.TitleSegmentedControlTileState
import app.action2.ValueSelectEntranceTileState
import app.autofire.autoAdjustFineTune
import app.autofire.changeAppMode
import app.autofire.changeBackingType
import app.autofire.endFineTuneSlide
import app.autofire.fineTuneStepDown
import app.autofire.fineTuneStepDownHold
import app.autofire.fineTuneStepDownRelease
import app.autofire.fineTuneStepUp
import app.autofire.fineTuneStepUpHold
import app.autofire.fineTuneStepUpRelease
import app.autofire.messageEvent
import app.autofire.selectMainPart
import app.autofire.toggleMelodySuppressor
import app.autofire.toggleRecommendedArrange
import app.dialog.TextFormatter
import app.mapping.partSelectKey
import app.mapping.toAudioBackingKey
import app.model2.SimpleMessage
import app.model3.AppMode
import app.repository.ArrangePatternRepo
import app.settings7.AutoFlag
import app.settings7.ToggleSettingCA
import app.song.ArrangementType
import app.song.PlaybackState2
import app.song.RecordState
import app.state.AppState
import app.state.Language
import app.style.StyleCategory

object SongSettingSections {
    // ---------- public API ----------
    fun buildSections(
        appState: AppState,
        localize: TextFormatter,
        arrangePatternRepo: ArrangePatternRepo,
    ): List<DetailSideListTileState> = collectSections(appState, localize, arrangePatternRepo)

    // ---------- helpers ----------
    fun warningDialog(
        appState: AppState,
        localize: TextFormatter,
        messageKey: String,
    ): SPAction {
        val title = localize.formatCaption("LSKey_UI_Warning", appState)
        val ok = localize.formatCaption("LSKey_UI_OK", appState)
        val message = localize.formatCaption(messageKey, appState)
        return SPAction.messageEvent(
            SimpleMessage.createSingle(title, message, ok),
        )
    }

    /**
     * The first failing check wins, in this order: connection, recording, playing, analysis
     * config. Example: disconnected while recording yields the BackingTypeChangeFailed message,
     * not RetryAfterStopRec. Only when all four pass does the action navigate to the arrangement
     * score-pattern screen.
     */
    fun arrangeTypeAction(
        connectionOpened: Boolean,
        appState: AppState,
        localize: TextFormatter,
        isRecording: Boolean,
        isPlaying: Boolean,
        hasAnalysisConfig: Boolean,
    ): SPAction =
        when {
            !connectionOpened -> warningDialog(appState, localize, "LSKey_Msg_BackingTypeChangeFailed")
            isRecording -> warningDialog(appState, localize, "LSKey_Msg_RetryAfterStopRec")
            isPlaying -> warningDialog(appState, localize, "LSKey_Msg_RetryAfterStopSong")
            !hasAnalysisConfig -> warningDialog(appState, localize, "LSKey_Msg_RetryAfterWait")
            else -> SPAction.changeAppMode(
                AppMode.SongSettingArrangementScorePattern,
            )
        }

    // ---------- sections ----------
    fun recommendedArrange(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.spec.autoFlag == AutoFlag.No) return null
        val isConnectionOpened = appState.connection.isConnected
        val isRecording = appState.song.recordState == RecordState.Recording
        val isPlaying = appState.song.playbackState == PlaybackState2.Playing
        val analysisData = appState.song.analysis
        // Counts as analysed only with an analysis config, a non-empty recommended pattern list
        // and non-null recommended styles together.
        val isAnalyzed = analysisData?.analysisConfig != null &&
            analysisData.recommendedPatterns?.isNotEmpty() == true && analysisData.recommendedStyles != null
        val titleText = localize.formatCaption("LSKey_UI_RecommendedArrange", appState)
        val isOn = appState.song.arrangePatternConfig.useRecommendedPattern
        val showSwitch = isConnectionOpened && !isRecording && !isPlaying && isAnalyzed
        // A missing structure length or one outside 5..900 gets the toggle action as warning
        val structureLength = analysisData?.analyzedStructure?.length
        // Bounds are inclusive: lengths 5.0 and 900.0 give no warning, while 4.9, 900.1 or a
        // missing length set the warning.
        val warning: SPAction? =
            if (structureLength != null && !(structureLength > 900.0) && !(structureLength < 5.0)) {
                null
            } else {
                SPAction.toggleRecommendedArrange()
            }
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.OnOffSwitch(
                OnOffSwitchListTileState(
                    title = titleText,
                    state = OnOffSwitchState(
                        value = isOn,
                        visible = showSwitch,
                        onAction = SPAction.toggleRecommendedArrange(),
                        parameterWrongWarning = warning,
                    ),
                ),
            ),
        )
    }

    /**
     * Shares the autoFlag gate with the other chord-arrange tiles; the caption key list goes to
     * formatHeader along with the message key.
     */
    fun chordArrangeExplanation(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.spec.autoFlag == AutoFlag.No) return null
        val explanation =
            localize.formatHeader(
                "LSKey_Msg_Song_Setting_Audio_ChordArrange_Explanation",
                appState,
                listOf("LSKey_UI_RecommendedArrange"),
            )
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.Explanation(
                ExplanationTileState(explanation = explanation),
            ),
        )
    }

    /**
     * The tile is disabled while the recommended pattern is in use. Its tap action comes from
     * arrangeTypeAction, and the validation-error flag repeats the same four conditions, so it is
     * true exactly when that tap would show a warning.
     */
    fun arrangeType(
        appState: AppState,
        localize: TextFormatter,
        @Suppress("UNUSED_PARAMETER") arrangePatternRepo: ArrangePatternRepo,
    ): DetailSideListTileState? {
        if (appState.spec.autoFlag == AutoFlag.No) return null
        val connectionOpened = appState.connection.isConnected
        val isRecording = appState.song.recordState == RecordState.Recording
        val isPlaying = appState.song.playbackState == PlaybackState2.Playing
        val hasAnalysisConfig = appState.song.analysis?.analysisConfig != null
        val label = localize.formatCaption("LSKey_UI_ArrangeType", appState)
        // The shown value is the user-selected pattern's name in the current UI language.
        val selected = appState.song.arrangePatternConfig.userSelectedPattern.nameFor(appState.utility.language.value as Language)
        val warning =
            arrangeTypeAction(connectionOpened, appState, localize, isRecording, isPlaying, hasAnalysisConfig)
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.ValueSelectEntrance(
                ValueSelectEntranceTileState(
                    titleText = label,
                    isEnabled = !appState.song.arrangePatternConfig.useRecommendedPattern,
                    tapAction = warning,
                    isParameterValidationError = !connectionOpened || isRecording || isPlaying || !hasAnalysisConfig,
                    valueString = selected,
                ),
            ),
        )
    }

    /**
     * Appears only with Original backing, directly after the fine-tune control in collectSections.
     */
    fun audioFineTuneExplanation(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.song.backing.type != ArrangementType.Original) return null
        val explanation =
            localize.formatHeader(
                "LSKey_Msg_Song_Setting_AudioFineTune_Explanation",
                appState,
                listOf("LSKey_UI_Song_Setting_AudioFineTune_AutoAdjust"),
            )
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.Explanation(
                ExplanationTileState(explanation = explanation),
            ),
        )
    }

    /**
     * Appears only with Original backing. The slider and both step buttons stay hidden until
     * analysis exists.
     */
    fun audioFineTune(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.song.backing.type != ArrangementType.Original) return null
        // The rounded cent value hides a step button at the range edge. Example: -50.4 rounds to
        // -50 and hides the plus button, while 49.6 rounds to 50 and hides the minus button.
        val roundedValue = kotlin.math.round(appState.song.audioFineTune.cent).toLong()
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.CenterOriginSliderWithButtonAndIncDec(
                CenterOriginSliderWithExecutionButtonAndIncDecListTileState(
                    titleText = localize.formatCaption("LSKey_UI_Song_Setting_AudioFineTune", appState),
                    autoAdjustButtonState = FramedTextButtonState(
                        title = localize.formatCaption("LSKey_UI_Song_Setting_AudioFineTune_AutoAdjust", appState),
                        enabled = appState.song.analysis != null && appState.song.analysis?.audioFineTune != null,
                        onAction = SPAction.autoAdjustFineTune(),
                    ),
                    sliderState = CenterOriginSliderState(
                        value = normalizedCent(appState),
                        visible = appState.song.analysis != null,
                        onAction = ActionType.SetAudioFineTune,
                        unfocusAction = SPAction.endFineTuneSlide(),
                    ),
                    incUpButtonState = IncDecButtonState(
                        imageKey = ImageKey.IconPlusminusPlus,
                        visible = appState.song.analysis != null && roundedValue > -50,
                        onAction = SPAction.fineTuneStepUp(),
                        onLongPressAction = SPAction.fineTuneStepUpHold(),
                        onLongReleaseAction = SPAction.fineTuneStepUpRelease(),
                    ),
                    incDownButtonState = IncDecButtonState(
                        imageKey = ImageKey.IconPlusminusMinus,
                        visible = appState.song.analysis != null && roundedValue < 50,
                        onAction = SPAction.fineTuneStepDown(),
                        onLongPressAction = SPAction.fineTuneStepDownHold(),
                        onLongReleaseAction = SPAction.fineTuneStepDownRelease(),
                    ),
                ),
            ),
        )
    }

    /**
     * Style explanation is shown only for Arrange backing, after the main-part selector.
     */
    fun styleExplanation(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.song.backing.type != ArrangementType.Arrange) return null
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.Explanation(
                ExplanationTileState(
                    explanation = localize.formatCaption(
                        "LSKey_Msg_Song_Setting_Audio_Style_Explanation",
                        appState,
                    ),
                ),
            ),
        )
    }

    /**
     * Gated by toggleSettingCA like the backing selector it explains.
     */
    fun backingExplanation(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.spec.toggleSettingCA == ToggleSettingCA.No) return null
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.Explanation(
                ExplanationTileState(
                    explanation = localize.formatCaption(
                        "LSKey_Msg_Song_Setting_Audio_Backing_Explanation",
                        appState,
                    ),
                ),
            ),
        )
    }

    /**
     * Builds one segment per ArrangementType in declaration order, with the current backing type
     * selected. Segments are active only when the style backing is available, no recording runs
     * and the song has playable audio.
     */
    fun backing(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.spec.toggleSettingCA == ToggleSettingCA.No) return null
        val sectionEmpty = appState.song.styleBackingIsAvailable
        val isRecording = appState.song.recordState == RecordState.Recording
        val hasAudio: Boolean =
            run {
                appState.song.songMode.isAudioPlayable
            }
        val connectionOpened = appState.connection.isConnected
        val cells =
            ArrangementType.values().map { type ->
                val label = localize.formatCaption(type.toAudioBackingKey(), appState)
                SegmentedControlCellState(
                    label = label,
                    isActive = sectionEmpty && !isRecording && hasAudio,
                    isSelected = appState.song.backing.type == type,
                    action =
                        if (connectionOpened || appState.song.backing.type != ArrangementType.Original) {
                            SPAction.changeBackingType(type)
                        } else {
                            warningDialog(appState, localize, "LSKey_Msg_BackingTypeChangeFailed")
                        },
                )
            }
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.TitleSegmentedControl(
                TitleSegmentedControlTileState(
                    titleText = localize.formatCaption("LSKey_UI_Song_Setting_Audio_Backing", appState),
                    segments = cells,
                ),
            ),
        )
    }

    /**
     * Section header for the chord-arrange group; shown under the same autoFlag gate as its tiles.
     */
    fun chordArrange(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.spec.autoFlag == AutoFlag.No) return null
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.SectionHeader(
                SectionHeaderTileState(header = localize.formatCaption("LSKey_UI_Song_Setting_Audio_ChordArrange", appState)),
            ),
        )
    }

    /**
     * Original backing only, placed right after the melody suppressor switch.
     */
    fun melodySuppressorExplanation(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.song.backing.type != ArrangementType.Original) return null
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.Explanation(
                ExplanationTileState(
                    explanation = localize.formatCaption(
                        "LSKey_Msg_Song_Setting_Audio_MelodySuppressor_Explanation",
                        appState,
                    ),
                ),
            ),
        )
    }

    /**
     * Original backing only; the switch is always visible and reflects
     * useMelodySuppressor.isEnabled().
     */
    fun melodySuppressor(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.song.backing.type != ArrangementType.Original) return null
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.OnOffSwitch(
                OnOffSwitchListTileState(
                    title = localize.formatCaption("LSKey_UI_Song_Setting_Audio_MelodySuppressor", appState),
                    state = OnOffSwitchState(
                        value = appState.song.useMelodySuppressor.isEnabled(),
                        visible = true,
                        onAction = SPAction.toggleMelodySuppressor(),
                    ),
                ),
            ),
        )
    }

    /**
     * Arrange backing only. Builds one segment per StyleCategory; every segment is active and
     * never highlighted, and isUsedIn decides the selection.
     */
    fun mainPartSection(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.song.backing.type != ArrangementType.Arrange) return null
        val cells =
            StyleCategory.values().map { category ->
                val label = localize.formatCaption(category.partSelectKey(), appState)
                SegmentedControlCellState(
                    label = label,
                    isActive = true,
                    isSelected = category.isUsedIn(appState),
                    action = SPAction.selectMainPart(category),
                    isHighlighted = false,
                )
            }
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.PartSelectSegmentedButton(
                PartSelectSegmentedButtonState(
                    titleText = localize.formatCaption("LSKey_UI_Style_Main_Part", appState),
                    segments = cells,
                ),
            ),
        )
    }

    /**
     * Arrange backing only. Requires a selected style whenever backing is Arrange, because the !!
     * throws otherwise.
     */
    fun styleSection(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.song.backing.type != ArrangementType.Arrange) return null
        val label = localize.formatCaption("LSKey_UI_Style", appState)
        val value = appState.style.selectedStyle!!.localizedTitle(appState.utility.language.value as Language)
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.ValueSelectEntrance(
                ValueSelectEntranceTileState(
                    titleText = label,
                    isEnabled = true,
                    tapAction =
                        SPAction.changeAppMode(
                            AppMode.SongSettingArrangementStyle,
                        ),
                    valueString = value,
                ),
            ),
        )
    }

    /**
     * Header tile placed above the style entry and main-part selector for Arrange backing.
     */
    fun styleItem(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        if (appState.song.backing.type != ArrangementType.Arrange) return null
        return DetailSideListTileState(
            content = DetailSideListTileState.Content.SectionHeader(
                SectionHeaderTileState(header = localize.formatCaption("LSKey_UI_Style", appState)),
            ),
        )
    }

    /**
     * List order is display order. Example: with autoFlag and toggleSettingCA on and Original
     * backing, the list reads chord-arrange header, recommended switch, arrange type, chord
     * explanation, backing, backing explanation, suppressor and its explanation, then fine-tune
     * and its explanation. Arrange backing swaps the suppressor and fine-tune tiles for the style
     * header, style, main part and style explanation.
     */
    fun collectSections(
        appState: AppState,
        localize: TextFormatter,
        arrangePatternRepo: ArrangePatternRepo,
    ): List<DetailSideListTileState> {
        val candidates =
            listOf(
                chordArrange(appState, localize),
                recommendedArrange(appState, localize),
                arrangeType(appState, localize, arrangePatternRepo),
                chordArrangeExplanation(appState, localize),
                backing(appState, localize),
                backingExplanation(appState, localize),
                melodySuppressor(appState, localize),
                melodySuppressorExplanation(appState, localize),
                styleItem(appState, localize),
                styleSection(appState, localize),
                mainPartSection(appState, localize),
                styleExplanation(appState, localize),
                audioFineTune(appState, localize),
                audioFineTuneExplanation(appState, localize),
            )
        // Drops the sections whose builders returned null for the current state.
        return candidates.filterNotNull()
    }

    /**
     * Clamps cents to -50..50 and inverts them onto 0..1. Example: -50 gives 1.0, 0 gives 0.5, 25
     * gives 0.25, and 80 clamps to 50 and gives 0.0.
     */
    fun normalizedCent(appState: AppState): Double {
        val clamped = appState.song.audioFineTune.cent.coerceIn(-50.0, 50.0)
        return (-clamped + 50.0) / 100.0
    }
}

package app.settings2

import app.action2.ActionType
import app.action2.FramedTextButtonState
import images.ImageKey
import app.action2.IconButtonState
import app.action2.IncDecButtonState
import app.action2.LeftOriginSliderState
import app.action2.ListTitleState
import app.action2.MainAppBarState
import app.action2.PlayButtonState
import app.action2.PlayerScreen
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.ToolViewState
import app.autofire.RecordingMenuState
import app.autofire.StateHolder
import app.autofire.doubleTapAction
import app.autofire.helpButtonAction
import app.autofire.minusLongPressEndAction
import app.autofire.minusLongPressStartAction
import app.autofire.minusTapAction
import app.autofire.modeEvent
import app.autofire.plusLongPressEndAction
import app.autofire.plusLongPressStartAction
import app.autofire.plusTapAction
import app.autofire.playStopAction
import app.autofire.setTempoAction
import app.autofire.syncStartAction
import app.autofire.tapTempoAction
import app.dialog.TextFormatter
import app.mapping.toIcon
import app.mapping.toMode
import app.mapping.UniqueNoteNameMapper
import app.mapping.isFillIn
import app.model3.AppMode
import app.model3.SPOrientation
import app.settings7.MuteGroupToggle
import app.settings7.SoloToggle
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.rxjava3.core.Observable

class StyleMainPresenter(
    store: AppStore,
    localize: TextFormatter,
    sectionThreshold: SectionThresholds
): StateHolder {

    /**
     * The whole screen is rebuilt on each store emission. A state whose hashCode matches the
     * previous one is suppressed.
     */
    override val state: Observable<PlayerScreen> = store.stream.map {
        // A current style is required. If it is null, the AssertionError terminates this stream
        // with an error, so no further screens are emitted. The same field is later dereferenced
        // with !!.
        val style = it.style.currentStyle ?: throw AssertionError()
        val title = localize.formatCaption("LSKey_UI_Style", it)
        // Both play buttons are enabled only while a device is connected. The chord is visible
        // only when a chord exists and the style is playing, and the chord fields are null without
        // a chord. The metronome is hidden during intro and ending sections. beatNumber and
        // activeBeatIndex both carry the one-based beat, and measuresPerPhrase is the
        // time-signature numerator. The tempo slider's lower bound is 32 when muteGroupToggle is
        // Yes, otherwise range.start. The tempo is clamped to that bound and 280, then scaled to a
        // fraction. For example, with a lower bound of 32, tempo 156 gives (156-32)/(280-32) =
        // 0.5, and tempo 300 gives 1.0.
        PlayerScreen(
            mainAppBarState = MainAppBarState(
                title =  title,
                showHamburgerMenu = true,
                isMasterDetail = true,
                settingButton = IconButtonState(
                    imageKey = ImageKey.IconStyleMainSetting,
                    enabled = true,
                    action = modeEvent(
                        SPAction.Companion, AppMode.StyleSettingMenu)
                ),
                helpOffIconButton = IconButtonState(
                    imageKey = ImageKey.IconHelpOn,
                    enabled = true,
                ),
                helpOnIconButton = IconButtonState(
                    imageKey = ImageKey.IconHelpOff,
                    enabled = true,
                ),
                helpButtonTapAction = helpButtonAction(SPAction.Companion)
            ),
            recordingMenuState = RecordingMenuState.buildControlState(ToolViewState.Companion, it, localize),
            detailTitle = style.localizedTitle(it.utility.settings.language),
            detailBar = style.localizedSubCategory(it.utility.settings.language),
            detailAction= modeEvent(
                SPAction.Companion, AppMode.StyleSelectMenu),
            isPlaySettingActive = it.style.syncStart.isOn,
            playModeMenuTitle = localize.formatCaption("LSKey_UI_PlaySetting", it),
            startOnOffMenu = SegmentedControlCellState(
                title = localize.formatCaption("LSKey_UI_Style_SyncStart_On", it),
                elementSelectable = true,
                selectedIndex = it.style.syncStart.isOn,
                tapAction = syncStartAction(SPAction.Companion),
                enabled = false
            ),
            playButtonState = PlayButtonState(
                imageKey = if (it.style.isPlaying) ImageKey.IconStop else ImageKey.IconPlay,
                action = playStopAction(SPAction.Companion),
                enabled = it.connection.device != null
            ),
            voiceVolumeTitleState = ListTitleState(
                title = localize.formatCaption("LSKey_UI_Volume", it)
            ),
            voiceVolumeSliderState = LeftOriginSliderState(
                midValue = it.part.partFor(KeyboardPart.StyleOverall).volume.value,
                showHandle = true,
                actionType = ActionType.ActionTypeSetVolumeStyleOverall,
                action= doubleTapAction(SPAction.Companion)
            ),
            tempoTitleState = ListTitleState(
                title = localize.formatCaption("LSKey_UI_Tempo", it),
                subName = it.metronome.tempo.value.toString()
            ),
            tempoPlusIconButtonState = IncDecButtonState(
                imageKey = ImageKey.IconPlusminusPlus,
                enabled = if (it.spec.soloToggle == SoloToggle.Yes) {
                    // With soloToggle Yes, the upper limit is capped at 280. For example, with
                    // range 20..300 the plus button is disabled from tempo 280 on; otherwise it
                    // stays enabled until 300.
                    it.metronome.tempo.value < it.metronome.tempo.range.endInclusive.coerceAtMost(280L)
                } else {
                    it.metronome.tempo.value < it.metronome.tempo.range.endInclusive
                },
                tapAction = plusTapAction(SPAction.Companion),
                longPressStartAction = plusLongPressStartAction(SPAction.Companion),
                longPressEndAction = plusLongPressEndAction(SPAction.Companion)
            ),
            tempoMinusIconButtonState = IncDecButtonState(
                imageKey = ImageKey.IconPlusminusMinus,
                enabled = if (it.spec.muteGroupToggle == MuteGroupToggle.Yes) {
                    // With muteGroupToggle Yes, the lower limit is raised to at least 32. For
                    // example, with range 20..300 the minus button is disabled at tempo 32;
                    // otherwise it stays enabled down to 20.
                    it.metronome.tempo.value > it.metronome.tempo.range.start.coerceAtLeast(32L)
                } else {
                    it.metronome.tempo.value > it.metronome.tempo.range.start
                },
                tapAction = minusTapAction(SPAction.Companion),
                longPressStartAction = minusLongPressStartAction(SPAction.Companion),
                longPressEndAction = minusLongPressEndAction(SPAction.Companion)
            ),
            // Tempo position between the lower bound and 280, as a fraction
            tempoSliderState = LeftOriginSliderState(
                midValue = (it.metronome.tempo.value.coerceAtMost(280).coerceAtLeast(
                    if (it.spec.muteGroupToggle == MuteGroupToggle.Yes) 32L else it.metronome.tempo.range.start) - if (it.spec.muteGroupToggle == MuteGroupToggle.Yes) 32L else it.metronome.tempo.range.start) / (280 - (if (it.spec.muteGroupToggle == MuteGroupToggle.Yes) 32L else it.metronome.tempo.range.start)).toDouble(),
                showHandle = true,
                actionType = ActionType.SetStyleTempo,
                action = setTempoAction(SPAction.Companion)),
            tapTempoButtonState = FramedTextButtonState(
                text = localize.formatCaption("LSKey_UI_TapTempo", it),
                enabled = true,
                tapAction = tapTempoAction(SPAction.Companion)
            ),
            stylePartTitleState = ListTitleState(
                title = localize.formatCaption("LSKey_UI_Style_Main_Part", it)
            ),
            stylePartItems = StyleSelectMapper.getDetailItems(it, localize),
            startupKeyboardMode = it.style.currentStyle!!.toMode(it.device.info.orientation == SPOrientation.OrientationLandscape),
            startStopButtonState = PlayButtonState(
                imageKey = if (it.style.isPlaying) ImageKey.IconStyleMainStop
                else ImageKey.IconStyleMainStart,
                action = playStopAction(SPAction.Companion),
                enabled = it.connection.device != null
            ),
            isChordVisible = it.style.chord != null && it.style.isPlaying,
            beatNumber = it.style.position.oneBasedBeat.toLong(),
            metronomeVisibility = (
                it.style.isPlaying && it.style.timing.isEnabled
                        && !it.style.section.current.isIntro
                        && !it.style.section.current.isEnding),
            beatLabel = when(isFillIn(it.style.section.current)){
                // During a fill-in the label shows "F" instead of the one-based measure number.
                true -> "F"
                else -> it.style.position.oneBasedMeasure.toString()
            },
            measuresPerPhrase = style.timeSignature.numerator,
            activeBeatIndex = it.style.position.oneBasedBeat.toLong(),
            intensityValue = StyleSelectMapper.getRatio(it, sectionThreshold).percentage,
            sectionItems = StyleSelectMapper.getSelectItems(it, localize),
            navigationBannerText = localize.formatCaption("LSKey_Msg_Help_StyleSelect", it),
            startStopBannerText = localize.formatCaption("LSKey_Msg_Help_StyleSyncButton", it),
            playStopBannerText = localize.formatCaption("LSKey_Msg_Help_StylePlayButton", it),
            volumeBannerText = localize.formatCaption("LSKey_Msg_Help_StyleVolume", it),
            tempoBannerText = localize.formatCaption("LSKey_Msg_Help_StyleTempo", it),
            tapTempoBannerText = localize.formatCaption("LSKey_Msg_Help_StyleTapTempo", it),
            partBannerText = localize.formatCaption("LSKey_Msg_Help_StylePartSelect", it),
            beatBannerText = localize.formatCaption("LSKey_Msg_Help_SectionChangeTimingIndicator", it),
            intensityBannerText = localize.formatCaption("LSKey_Msg_Help_DynamicsIndicatorView", it),
            sectionBannerText = localize.formatCaption("LSKey_Msg_Help_SectionChangeButton", it),
            chordRoot = it.style.chord?.root?.let { it1 -> UniqueNoteNameMapper.toNoteName(it1) },
            chordType = it.style.chord?.type?.let { it1 -> it1.toIcon() },
            onBass = it.style.chord?.onBass?.let { it1 -> UniqueNoteNameMapper.toNoteName(it1) }
        )
    }.distinctUntilChanged { it -> it.hashCode() }

    companion object {
        var TAG: String = "StyleMainPresenter"
    }
}

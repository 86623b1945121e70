/*
 * Derives the whole style main player screen from each AppStore state. This covers the app bar,
 * sync and play controls, volume and tempo controls, part segments, section-change indicators,
 * chord indicator and localized help texts. Every control's tap, press or long press is wired to
 * an SPAction builder, and every caption comes from TextFormatter with the same state.
 * StyleSelectMapper supplies the part, section-change and velocity items, and SectionThresholds is
 * only passed through to its ratio calculation. Each state must hold a current style.
 */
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
import app.mapping.toNoteName
import app.mapping.isFillIn
import app.model3.AppMode
import app.model3.SPOrientation
import app.settings7.MuteGroupToggle
import app.settings7.SongSection
import app.settings7.SoloToggle
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.Observable

/**
 * The constructor arguments are not stored as fields; they are captured only by the mapping lambda
 * of state, which uses them on every store emission.
 */
class StyleMainPresenter(
    store: AppStore,
    localize: TextFormatter,
    sectionThreshold: SectionThresholds
): StateHolder {

    /**
     * Rebuilds a complete PlayerScreen for every store emission; the distinctUntilChanged on
     * hashCode at the end drops a screen whose hash equals the previous one's.
     */
    override val state: Observable<PlayerScreen> = store.stream.map {
        // A state without a current style throws inside map, which RxJava delivers as onError and
        // so ends this stream; the later currentStyle!! for the picture key depends on this check
        // having passed.
        val style = it.style.currentStyle ?: throw AssertionError()
        val title = localize.formatCaption("LSKey_UI_Style", it)
        // The tempo slider value is the tempo clamped to a lower bound and 280, scaled to 0..1
        // over that span. The lower bound is 32 when muteGroupToggle is Yes and the tempo range
        // start otherwise. With bound 32, tempo 156 gives (156-32)/(280-32) = 124/248 = 0.5, and
        // tempo 300 clamps to 280 and gives 1.0. With a range start of 40, tempo 20 clamps to 40
        // and gives 0.0. The chord root, type and on-bass values are null whenever chordControl is
        // null. The chord indicator is enabled only while playing with a chord control present.
        PlayerScreen(
            mainAppbar = MainAppBarState(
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
            toolView = RecordingMenuState.buildControlState(ToolViewState.Companion, it, localize),
            styleTitle = style.localizedTitle(it.utility.settings.language),
            styleCategory = style.localizedSubCategory(it.utility.settings.language),
            styleTitleTapAction= modeEvent(
                SPAction.Companion, AppMode.StyleSelectMenu),
            isSyncOn = it.style.synchroStartWaiting.isOn,
            portraitPlaySectionTitle = localize.formatCaption("LSKey_UI_PlaySetting", it),
            syncButton = SegmentedControlCellState(
                title = localize.formatCaption("LSKey_UI_Style_SyncStart_On", it),
                isEnabled = true,
                isSelected = it.style.synchroStartWaiting.isOn,
                action = syncStartAction(SPAction.Companion),
                isInactive = false
            ),
            syncPlayButton = PlayButtonState(
                playStopImageKey = if (it.style.isPlaying) ImageKey.IconStop else ImageKey.IconPlay,
                tapAction = playStopAction(SPAction.Companion),
                isEnabled = it.connection.device != null
            ),
            volumeTitle = ListTitleState(
                title = localize.formatCaption("LSKey_UI_Volume", it)
            ),
            volumeSlider = LeftOriginSliderState(
                value = it.part.getVolumeSetting(KeyboardPart.StyleOverall).level.value,
                isEnabled = true,
                actionType = ActionType.ActionTypeSetVolumeStyleOverall,
                doubleTapAction= doubleTapAction(SPAction.Companion)
            ),
            tempoTitle = ListTitleState(
                title = localize.formatCaption("LSKey_UI_Tempo", it),
                value = it.metronome.tempo.value.toString()
            ),
            tempoIncButton = IncDecButtonState(
                imageKey = ImageKey.IconPlusminusPlus,
                isEnabled = if (it.spec.soloToggle == SoloToggle.Yes) {
                    // With soloToggle Yes the plus button is capped at the smaller of the range
                    // end and 280. For a range ending at 300, tempo 279 stays enabled and tempo
                    // 280 disables it.
                    it.metronome.tempo.value < it.metronome.tempo.range.endInclusive.coerceAtMost(280L)
                } else {
                    // Otherwise only the range end caps it, so a tempo equal to endInclusive
                    // disables the plus button.
                    it.metronome.tempo.value < it.metronome.tempo.range.endInclusive
                },
                tapAction = plusTapAction(SPAction.Companion),
                onLongPressStartAction = plusLongPressStartAction(SPAction.Companion),
                onLongPressEndAction = plusLongPressEndAction(SPAction.Companion)
            ),
            tempoDecButton = IncDecButtonState(
                imageKey = ImageKey.IconPlusminusMinus,
                isEnabled = if (it.spec.muteGroupToggle == MuteGroupToggle.Yes) {
                    // With muteGroupToggle Yes the minus button needs the tempo above the larger
                    // of range start and 32. For a start of 20, tempo 33 is enabled and tempo 32
                    // is not.
                    it.metronome.tempo.value > it.metronome.tempo.range.start.coerceAtLeast(32L)
                } else {
                    // Otherwise the range start is the floor, and a tempo equal to it disables the
                    // minus button.
                    it.metronome.tempo.value > it.metronome.tempo.range.start
                },
                tapAction = minusTapAction(SPAction.Companion),
                onLongPressStartAction = minusLongPressStartAction(SPAction.Companion),
                onLongPressEndAction = minusLongPressEndAction(SPAction.Companion)
            ),
            // Tempo position between the lower bound and 280, as a fraction
            tempoSlider = LeftOriginSliderState(
                value = (it.metronome.tempo.value.coerceAtMost(280).coerceAtLeast(
                    if (it.spec.muteGroupToggle == MuteGroupToggle.Yes) 32L else it.metronome.tempo.range.start) - if (it.spec.muteGroupToggle == MuteGroupToggle.Yes) 32L else it.metronome.tempo.range.start) / (280 - (if (it.spec.muteGroupToggle == MuteGroupToggle.Yes) 32L else it.metronome.tempo.range.start)).toDouble(),
                isEnabled = true,
                actionType = ActionType.SetStyleTempo,
                doubleTapAction = setTempoAction(SPAction.Companion)),
            tempoButton = FramedTextButtonState(
                title = localize.formatCaption("LSKey_UI_TapTempo", it),
                isEnabled = true,
                pressAction = tapTempoAction(SPAction.Companion)
            ),
            partTitle = ListTitleState(
                title = localize.formatCaption("LSKey_UI_Style_Main_Part", it)
            ),
            segmentParts = StyleSelectMapper.getDetailItems(it, localize),
            pictureImageKey = it.style.currentStyle!!.toMode(it.device.info.orientation == SPOrientation.OrientationLandscape),
            playButton = PlayButtonState(
                playStopImageKey = if (it.style.isPlaying) ImageKey.IconStyleMainStop
                else ImageKey.IconStyleMainStart,
                tapAction = playStopAction(SPAction.Companion),
                isEnabled = it.connection.device != null
            ),
            isChordIndicatorEnabled = it.style.chordControl != null && it.style.isPlaying,
            sectionChangeTimingBeat = it.style.autoSectionChangeCountDown.oneBasedBeat.toLong(),
            isAutoSectionChangePlaying = (
                it.style.isPlaying && it.style.autoSectionChangeOnOff.isEnabled
                        && !(it.style.sectionStatusCurrent.value as SongSection).isIntro
                        && !(it.style.sectionStatusCurrent.value as SongSection).isEnding),
            sectionChangeTimingValue = when((it.style.sectionStatusCurrent.value as SongSection).isFillIn){
                // A fill-in section shows "F" in place of the countdown's one-based measure, while
                // measure 3 shows "3". isAutoSectionChangePlaying, set just above, is true only
                // while playing with auto section change enabled and the current section neither
                // an intro nor an ending.
                true -> "F"
                else -> it.style.autoSectionChangeCountDown.oneBasedMeasure.toString()
            },
            sectionChangeBeat = style.timeSignature.numerator,
            sectionChangeCurrentBeat = it.style.autoSectionChangeCountDown.oneBasedBeat.toLong(),
            velocityIndicatorValue = StyleSelectMapper.getRatio(it, sectionThreshold).percentage,
            sectionChangeButtons = StyleSelectMapper.getSelectItems(it, localize),
            titleIndicatorExplanation = localize.formatCaption("LSKey_Msg_Help_StyleSelect", it),
            syncButtonExplanation = localize.formatCaption("LSKey_Msg_Help_StyleSyncButton", it),
            playButtonExplanation = localize.formatCaption("LSKey_Msg_Help_StylePlayButton", it),
            volumeSliderExplanation = localize.formatCaption("LSKey_Msg_Help_StyleVolume", it),
            tempoSliderExplanation = localize.formatCaption("LSKey_Msg_Help_StyleTempo", it),
            tempoButtonExplanation = localize.formatCaption("LSKey_Msg_Help_StyleTapTempo", it),
            partSectionExplanation = localize.formatCaption("LSKey_Msg_Help_StylePartSelect", it),
            sectionChangeTimingExplanation = localize.formatCaption("LSKey_Msg_Help_SectionChangeTimingIndicator", it),
            velocityIndicatorExplanation = localize.formatCaption("LSKey_Msg_Help_DynamicsIndicatorView", it),
            sectionChangeButtonExplanation = localize.formatCaption("LSKey_Msg_Help_SectionChangeButton", it),
            chordIndicatorChordRootValue = it.style.chordControl?.root?.let { it1 -> it1.toNoteName() },
            chordIndicatorChordTypeValue = it.style.chordControl?.type?.let { it1 -> it1.toIcon() },
            chordIndicatorOnBassNoteValue = it.style.chordControl?.onBass?.let { it1 -> it1.toNoteName() }
        )
    }.distinctUntilChanged { it -> it.hashCode() }

    companion object {
        /**
         * TAG is a var in the companion, so it is shared by every instance and can be reassigned.
         */
        var TAG: String = "StyleMainPresenter"
    }
}

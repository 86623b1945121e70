/*
 * Builds the Mixer screen's display data from every store update, packing captions, help icons,
 * the Done button, orientation, the reverb picker, part and master states and explanation texts
 * into one MixerSettings. An emission is dropped when its hash code matches the previous one. The
 * flag passed to ScoreStates is read once at construction, so later song-mode changes do not alter
 * it.
 */
package app.presenter

import app.action2.ActionType
import app.action2.IconButtonState
import images.ImageKey
import app.action2.MixerSettings
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextPickerState
import app.autofire.StateHolder
import app.autofire.createAction
import app.autofire.createPressAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.store.AppStore
import app.util.ListUtils

/**
 Mixer画面のデータを整形する Presenter
 */
class SongSettingMixerPresenter constructor(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    companion object {
        private var tag = "SongSettingMixerPresenter"
        fun getTag() = tag
    }

    // パート状態の生成に渡すフラグ（生成時の状態で固定）
    private val flag : Boolean = !store.state.song.songMode.isStyleBackingPlay()


    // Mixer画面用のデータ整形処理を定義
    override val state = store.stream
        .map {
            val title = localize.formatCaption("LSKey_UI_Mixer", it)
            // Both help icons are built enabled on every update.
            val eyeOpen = IconButtonState(ImageKey.IconHelpOn, true)
            val eyeClose = IconButtonState(ImageKey.IconHelpOff, true)
            // Pressing Done carries a press action for AppMode.SongMain.
            val close = TextButtonState(
                localize.formatCaption("LSKey_UI_Done", it),
                true,
                SPAction.createPressAction(AppMode.SongMain)
            )
            // True only for OrientationLandscape; any other orientation gives false.
            val pOrQ = SPOrientation.OrientationLandscape ==
                    it.device.display.orientation

            // The picker index is the position of the current reverb in its selectable values, so
            // values [X, Y, Z] with current Y give 1. If findIndex returns null, the index falls
            // back to 0. Explanations are listed in the order part on/off, pan, reverb, volume.
            MixerSettings(
                title = title,
                helpOnIconButton = eyeOpen,
                helpOffIconButton = eyeClose,
                helpButtonTapAction = SPAction.createAction(),
                appBarRightTextButton = close,
                isLandscape = pOrQ,

                titlePan = localize.formatCaption("LSKey_UI_Mixer_Label_Pan", it),
                titleReverb = localize.formatCaption("LSKey_UI_Mixer_Label_Reverb", it),
                titleVolume = localize.formatCaption("LSKey_UI_Volume", it),
                reverbTypeName = it.voice.reverb.value.getName(it.utility.settings.language),
                pickerReverbType =
                TextPickerState(
                    values = it.voice.reverb.selectableValues.map { g ->
                        g.getName(it.utility.settings.language)
                    },
                    index = ListUtils.findIndex(
                        it.voice.reverb.selectableValues,
                        it.voice.reverb.value
                    )?.toLong() ?: 0,
                    actionType = ActionType.SetMixerReverbType,
                    keyValue = it.voice.reverbPickerKeyValue
                ),
                parts = ScoreStates.stateListOf(it, localize,flag),
                master = ScoreStates.overallStateOf(it,localize,flag),
                explanations = listOf(
                    localize.formatCaption("LSKey_Msg_Mixer_PartOnOff", it),
                    localize.formatCaption("LSKey_Msg_Mixer_Pan", it),
                    localize.formatCaption("LSKey_Msg_Mixer_Reverb", it),
                    localize.formatCaption("LSKey_Msg_Mixer_Volume", it)
                )

            )
        }
        .distinctUntilChanged { it.hashCode() }
}

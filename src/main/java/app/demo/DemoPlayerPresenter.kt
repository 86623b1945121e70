/*
 * Maps each app state from store.stream into a DemoPlayerState. That state holds the title, a
 * close button that switches to DemoMain mode, a play/pause button, a progress slider and the raw
 * playback fields. It reads state.demo.item with !!, so every state it maps must have a demo item.
 */
package app.demo

import app.action2.ActionType
import app.action2.DemoPlayerState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.LeftOriginSliderState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.defaultAction
import app.autofire.modeAction
import app.autofire.sliderAction
import app.demo4.DownloadState
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore

class DemoPlayerPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    companion object {
        var TAG = "DemoPlayerPresenter"
    }

    // Builds the player view state from each app state; emissions are keyed by the view state's hash
    override val state: io.reactivex.Observable<DemoPlayerState> = store.stream
        .map { state ->
            val title = state.demo.item!!.title

            val closer = TextButtonState(
                caption = localize.formatCaption("LSKey_UI_Close", state),
                enabled = true,
                action = SPAction.modeAction(AppMode.DemoMain)
            )

            val playControl = IconButtonState(
                icon = if (state.demo.isPlaying) ImageKey.IconPause else ImageKey.IconPlay,
                enabled = state.demo.item?.audioUri != null,
                action = SPAction.defaultAction()
            )

            // If there is no audio URI, uri is an empty string instead of null.
            val uri = state.demo.item!!.audioUri?.path ?: ""

            val demo = state.demo
            // The slider value is the fraction played, for example 30.0 / 120.0 = 0.25. When both
            // values are 0.0 it returns 0.0 rather than dividing 0 by 0, which would give NaN.
            val value =
                if (demo.playPosition == 0.0 && demo.duration == 0.0) 0.0
                else demo.playPosition / demo.duration

            // The slider can be used only after the download state is Completed.
            val eep = state.demo.downloadState == DownloadState.Completed

            val slider =
                LeftOriginSliderState(
                    value = value,
                    isEnabled = eep,
                    actionType = ActionType.SetDemoPlayPosition,
                    doubleTapAction = SPAction.sliderAction()
                )

            val position = state.demo.playPosition
            val duration = state.demo.duration
            val isPlaying = state.demo.isPlaying

            // The arguments are passed by position, so their order must match the DemoPlayerState
            // constructor.
            DemoPlayerState(title, closer, playControl, slider, uri, isPlaying, position, duration)
        }
        .distinctUntilChanged { it.hashCode() }
}

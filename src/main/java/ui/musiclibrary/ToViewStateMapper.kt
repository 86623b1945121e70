/*
 * Converts a presenter state into the screen's view state by passing it to
 * ScreenMapper.createRoot. The presenter applies this only after repeated states have been
 * dropped.
 */
package ui.musiclibrary

import ui.musiclibrary.MyState as PresenterState
import app.action2.MusicLibraryPresenterState
import io.reactivex.functions.Function

internal object ToViewStateMapper : Function<PresenterState,
        MusicLibraryPresenterState> {

  override fun apply(presenterState: PresenterState): MusicLibraryPresenterState {
    return presenterState.viewState
  }

  private val PresenterState.viewState: MusicLibraryPresenterState
    get() = ScreenMapper.createRoot(this)
}

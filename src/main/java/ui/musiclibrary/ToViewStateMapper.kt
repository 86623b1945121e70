package ui.musiclibrary

import app.action2.MusicLibraryPresenterState
import app.rx.function.i_2

internal object ToViewStateMapper : i_2<PresenterState,
        MusicLibraryPresenterState> {

  /**
   * Delegates to toPresenterState, which builds a MusicLibraryPresenterState from this
   * PresenterState.
   */
  override fun apply(presenterState: PresenterState): MusicLibraryPresenterState {
    return presenterState.viewState
  }

  private val PresenterState.viewState: MusicLibraryPresenterState
    get() = toPresenterState(this)
}

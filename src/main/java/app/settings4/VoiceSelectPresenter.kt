/*
 * Streams the voice search screen's state from the store. Each AppState becomes a SearchViewState,
 * and repeats with the same hash code are dropped. The result tiles reuse keyboardItems, so they
 * carry the same voice tiles and actions as the keyboard voice list. The current search text
 * serves as the view's key.
 */
package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SearchViewState
import app.action2.TextButtonState
import app.action2.TextFieldState
import app.dialog.TextFormatter
import app.model3.AppMode
import io.reactivex.Observable
import app.rx.function.ThrowingFunction
import app.state.AppState
import app.store.AppStore
import app.autofire.StateHolder
import app.autofire.transitionAction
import app.autofire.searchDoneAction

class VoiceSelectPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
  // Emits a new state only when its hash code changes.
  override val state: Observable<SearchViewState> = store.stream.map(VoiceSelectStateMapper(localize)).distinctUntilChanged(VoiceSelectHashCodeMapper)

  private class VoiceSelectStateMapper(private val localize: TextFormatter) : ThrowingFunction<AppState, SearchViewState> {
    override fun apply(it: AppState): SearchViewState {
      // An empty search text hides the list and makes Done call searchDoneAction with true; any
      // non-empty text shows the list and passes false. Close always returns to VoiceSelectDetail,
      // and the selected index is fixed at 0.
      return SearchViewState(
          closeAction = transitionAction(SPAction.decoder, AppMode.VoiceSelectDetail),
          textFieldState = TextFieldState(
              hintText = localize.formatCaption("LSKey_UI_Search", it),
              actionType = ActionType.VoiceSelectSearchInputText
          ),
          doneButton = TextButtonState(
              text = localize.formatCaption("LSKey_UI_Done", it),
              isEnable = true,
              tapAction = if (it.voice.searchText != "") searchDoneAction(SPAction.decoder, false) else searchDoneAction(SPAction.decoder, true)
          ),
          listViewIsVisible = it.voice.searchText != "",
          listTiles = keyboardItems(it),
          selectedListIndex = 0L,
          key = it.voice.searchText
      )
    }
  }

  private object VoiceSelectHashCodeMapper : ThrowingFunction<SearchViewState, Int> {
    override fun apply(it: SearchViewState): Int {
      return it.hashCode()
    }
  }

  companion object {
    private var TAG = "VoiceSelectSearchPresenter"
    fun getTag(): String {
      return TAG
    }
  }
}

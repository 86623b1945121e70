/*
 * Builds the arrangement side-list screen state from each AppState. The state holds a localized
 * title, sections produced by SongSettingSections with the arrangement pattern repository, and a
 * Done button that fires a UiEvent.Done action event. A state is emitted only when its hash code
 * differs from the previous one.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.actionEvent
import app.dialog.TextFormatter
import app.event.UiEvent
import app.repository.ArrangePatternRepo
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class SongSettingArrangementPresenter constructor(
    store: AppStore,
    localize: TextFormatter,
    repo: ArrangePatternRepo
) : StateHolder {

    override val state: Observable<DetailSideListState> = store
        .stream
        .map(ArrangementStateMapper(localize, repo))
        .distinctUntilChanged(ArrangementHashMapper)

    class ArrangementStateMapper(
        private val localize: TextFormatter,
        private val repo: ArrangePatternRepo
    ) : Function<AppState, DetailSideListState> {

        override fun apply(appState: AppState): DetailSideListState {
            // formatCaption receives the whole appState, so both captions are recomputed on every
            // store emission. The sections are rebuilt from the repository every time as well,
            // before de-duplication filters out unchanged results.
            return DetailSideListState(
                localize.formatCaption("LSKey_UI_AudioArrange", appState),
                SongSettingSections.buildSections(appState, localize, repo),
                true,
                true,
                TextButtonState(
                    localize.formatCaption("LSKey_UI_Done", appState),
                    true,
                    SPAction.actionEvent(UiEvent.Done)
                ),
                false
            )
        }
    }

    object ArrangementHashMapper : Function<DetailSideListState, Int> {

        override fun apply(state: DetailSideListState): Int = state.hashCode()
    }

    companion object {
        var presenterName = "SongSettingArrangementPresenter"
    }
}

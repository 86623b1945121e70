/*
 * Presents the playback-guide type list. Each AppState emitted by the store is mapped to a
 * DetailSideListState with a localized title, the KeyTypeItems tiles, and a Done button that
 * returns to SongMain. A snapshot is passed on only when its hash code differs from the previous
 * one's, so repeated identical states do not trigger redraws.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.changeAppMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Playback-guide type presenter. Builds a `DetailSideListState` snapshot from
 * the current `AppState`.
 */
class SongSettingPlaybackGuideTypePresenter(
    store: AppStore,
    localize: TextFormatter,
) : StateHolder {
    /**
     * Runs on every store emission. Captions are localized against the state being mapped, so a
     * language change shows up in the next snapshot.
     */
    private class GuideStateMapper(
        private val localize: TextFormatter,
    ) : Function<AppState, DetailSideListState> {
        override fun apply(t: AppState): DetailSideListState {
            val title = localize.formatCaption("LSKey_UI_GuideType", t)
            val items = KeyTypeItems.keyTypeItems(t, localize)
            val closeAction =
                TextButtonState(
                    title = localize.formatCaption("LSKey_UI_Done", t),
                    isEnabled = true,
                    pressAction = SPAction.changeAppMode(AppMode.SongMain),
                )
            return DetailSideListState(
                title = title,
                tiles = items,
                scrollable = true,
                showAppBarRightTextButton = true,
                appBarRightTextButton = closeAction,
                showAppBarRightIconButton = false,
            )
        }
    }

    /**
     * Key selector for distinctUntilChanged: consecutive snapshots count as unchanged exactly when
     * their hash codes are equal.
     */
    private object HashCodeMapper : Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState): Int = it.hashCode()
    }

    /**
     * Assembled once at construction. Subscribers receive mapped snapshots filtered against the
     * previous hash.
     */
    override val state: Observable<DetailSideListState> =
        store.stream.map(GuideStateMapper(localize)).distinctUntilChanged(HashCodeMapper)

    companion object {
        // Readable anywhere but assignable only inside this class.
        var presenterName: String = "SongSettingPlaybackGuideTypePresenter"
            private set
    }
}

/*
 * Supplies the side list for the user equalizer type: every store emission becomes a
 * DetailSideListState with the localized LSKey_UI_User caption and the equalizer tiles, and an
 * emission whose hash matches the previous one is dropped.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class UtilityMasterEQTypeUserPresenter(store: AppStore, localize: TextFormatter) :
        StateHolder {

    private val userStateMapper = { appState: AppState ->

        DetailSideListState(
                title = localize.formatCaption("LSKey_UI_User", appState),
                tiles = EqualizerMenus.getEqualizerItems(appState, localize))


    }

    private val userStateHashMapper = { props: DetailSideListState -> props.hashCode() }

    override val state: io.reactivex.Observable<DetailSideListState> = store.stream.map(userStateMapper)
            .distinctUntilChanged(userStateHashMapper)

    companion object {

        var presenterName = "UtilityMasterEQTypeUserPresenter"
    }
}

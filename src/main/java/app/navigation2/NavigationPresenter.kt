package app.navigation2

import app.action2.NavigationState
import app.state.AppState
import app.autofire.StateHolder
import app.store.AppStore
import io.reactivex.Observable

class NavigationPresenter(
    store: AppStore
) : StateHolder {
    
    /**
     * Every fastStream item is converted with toNavigationState, and only its hashCode serves as
     * the key.
     */
    override val state: Observable<NavigationState> = 
        store.fastStream
            .map (AppState::toNavigationState)
            .distinctUntilChanged { it.hashCode() } // emit only when the state's hash code changes

    companion object {
        val TAG: String = "NavigationPresenter"
    }
}

/** The front end's navigation: the app mode path and the screen's orientation. */
fun AppState.toNavigationState(): NavigationState =
    NavigationState(path = appMode.current, orientation = device.screen.orientation)

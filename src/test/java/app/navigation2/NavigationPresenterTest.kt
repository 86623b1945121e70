/*
 * Checks that the navigation presenter's state follows the store's mode path and screen
 * orientation together.
 */
package app.navigation2

import app.action2.NavigationState
import app.model3.AppMode
import app.model3.AppModePath
import app.model3.SPOrientation
import app.state.AppState
import app.state.fromStepLists
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationPresenterTest {
    @Test
    fun navigationFollowsTheStoresModePathAndOrientation() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val seen = mutableListOf<NavigationState>()
        // Subscribing before the update also records the state emitted at subscription.
        NavigationPresenter(store).state.subscribe { seen += it }
        val path = AppModePath.fromStepLists(listOf(listOf(AppMode.SongMain), listOf(AppMode.SongSelectMenu)))

        // Path and orientation change in a single update, so they should arrive together as one
        // new state.
        store.dispatchUpdate {
            it.appMode.current = path
            it.device.screen = it.device.screen.copy(orientation = SPOrientation.OrientationLandscape)
        }.blockingAwait()

        assertEquals(NavigationState(path = path, orientation = SPOrientation.OrientationLandscape), seen.last())
        // One state arrives on subscription and one after the update; a separate emission for each
        // changed field would make this larger.
        assertEquals(2, seen.size)
    }
}

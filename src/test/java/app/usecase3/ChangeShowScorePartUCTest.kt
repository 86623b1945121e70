package app.usecase3

import app.state.AppState
import app.store.ThrottledStateStore
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangeShowScorePartUCTest {
    @Test
    fun theLeftPartSwitchesOnButNotOffWhileItIsTheOnlyPartShown() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val useCase = ChangeShowScorePartUC(store)

        useCase.pause().blockingAwait()
        assertTrue(store.state.song.showScoreLeftPart.value)
        assertEquals(false, store.state.song.showScoreRightPart.value)

        // Without the great staff the left part, now the only one shown, can't be turned off
        assertTrue(useCase.pause().blockingGet() != null)
        assertTrue(store.state.song.showScoreLeftPart.value)
    }
}

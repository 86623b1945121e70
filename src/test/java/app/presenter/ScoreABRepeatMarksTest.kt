package app.presenter

import app.action2.ScoreABRepeatPresenterState
import app.song.ABRepeatRange
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The score shows the A-B repeat marks that the song's repeat range sets. */
class ScoreABRepeatMarksTest {
    @Test
    fun pointASetShowsOnlyTheAMark() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        store.dispatchUpdate {
            it.song.abRepeatRange = ABRepeatRange.create(MusicalPosition.fromZeroBased(2, 0.0), null)
        }.blockingAwait()
        val marks = mutableListOf<ScoreABRepeatPresenterState>()
        SongMainScoreABRepeatPresenter(store, ScorePositionCalculator()).state.subscribe { marks += it }

        // Without an analysed structure the mark has no tatum to sit on, so it counts from 0.
        assertTrue(marks.last().isShowABRepeatA)
        assertFalse(marks.last().isShowABRepeatB)
        assertEquals(0L, marks.last().beatNumberOfA)
    }
}

/*
 * Checks LocalBackupRestorer.restore against an in-memory SettingsUpdater. With nothing saved,
 * restore copies three store values into a new LocalBackupState. Once a backup exists, a second
 * restore writes those saved values back over changed store values.
 */
package app.backup

import app.model2.LongValue
import app.source.SettingsUpdater
import app.state.AppState
import app.state.KeyboardPart
import app.state.LocalBackupState
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalBackupRestorerTest {
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
    /**
     * Null means no backup yet; getState returns this field as it is.
     */
    private var saved: LocalBackupState? = null
    private val localBackupStore = object : SettingsUpdater {
        override fun getState(): LocalBackupState? = saved
        // Changes the saved object in place; the !! throws if update is called before anything was
        // applied.
        override fun update(transform: (LocalBackupState) -> Unit) = Completable.fromAction { transform(saved!!) }
        // Replaces the saved backup with the state the restorer hands over.
        override fun apply(state: LocalBackupState) = Completable.fromAction { saved = state }
    }

    @Test
    fun theFirstRestoreSavesTheStateAndALaterOneBringsItBack() {
        val restorer = LocalBackupRestorer(store, localBackupStore)
        store.dispatchUpdate {
            // The aux input's volume entry, which the model change's part step puts
            it.part.putVolume(KeyboardPart.AuxIn, LongValue.create())
            it.style.introOnOff.value = false
            it.song.showChordOnScore.value = false
            it.utility.iacOnOff.value = true
        }.blockingAwait()

        restorer.restore().blockingAwait()
        // After the first restore, the saved backup holds the same values the store had.
        assertEquals(listOf(false, false, true), saved!!.run { listOf(styleIntroOnOff, songScoreChordOnOff, intAcoustControlOnOff) })

        // Flips all three values, so the next assertion can only pass if restore copies the backup
        // back into the store.
        store.dispatchUpdate {
            it.style.introOnOff.value = true
            it.song.showChordOnScore.value = true
            it.utility.iacOnOff.value = false
        }.blockingAwait()
        restorer.restore().blockingAwait()
        // The values are back to the ones saved by the first restore, not the flipped ones.
        assertEquals(listOf(false, false, true), store.state.run { listOf(style.introOnOff.value, song.showChordOnScore.value, utility.iacOnOff.value) })
    }
}

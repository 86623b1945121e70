/*
 * Checks that MetronomeMainPresenter, built from a FeatureContainer on a throttled store, turns
 * tempo and play-state changes into screen models, and that the container's registered factory
 * streams the same bytes. A TestScheduler drives the store's throttling, so states reach the
 * presenter only once virtual time is advanced.
 */
package metronome.actions

import app.autofire.FeatureContainer
import app.autofire.StateBytes
import app.dialog.TextFormatter
import app.model2.LongValue
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import images.ImageKey
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The metronome screen, registered in FeatureContainer, follows the store's tempo and play state. */
class MetronomeMainPresenterTest {
    /**
     * Returns titles, headers and footers unchanged and strips "LSKey_" from captions, so the
     * expected texts can be written as plain keys.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun tempoAndPlayStateFollowTheStore() {
        val scheduler = TestScheduler()
        val store = ThrottledStateStore(AppState(), throttleScheduler = scheduler)
        // The service factory throws, so any presenter that asks for a service fails the test.
        val container = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }
        val screens = MetronomeMainPresenter(container.coreFc, container.store).state.test()

        store.update {
            it.metronome.systemTempo = LongValue.create(5L..280L, 132L, 120L)
            it.metronome.isPlaying = true
        }
        // Moves virtual time on so the throttled update is delivered; until then the presenter has
        // seen only the initial state.
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS)

        val screen = screens.values().last()
        assertEquals("132", screen.tempoTitle!!.value)
        assertEquals(ImageKey.IconMetronomStop, screen.playButton!!.playStopImageKey)
        // The first screen comes from the initial state, where the play icon shows; the last,
        // after isPlaying is set, shows the stop icon.
        assertEquals(ImageKey.IconMetronomPlay, screens.values().first().playButton!!.playStopImageKey)
        // The registered channel streams the same screen under the presenter's name.
        val channel = container.factories.toMap()[MetronomeMainPresenter.getTag()]!!
        // Compares the first byte array of a new presenter's stream with the first one the channel
        // emits.
        assertArrayEquals(StateBytes.toBytes(MetronomeMainPresenter(store, captions)).blockingFirst(), channel().blockingFirst())
    }
}

package app.usecase3

import app.state.AppState
import app.store.ThrottledStateStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class ChangeMIDIEditMixUCTest {
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
    private val mix = ChangeMIDIEditMixUC(store)

    private fun base() = store.state.song.midiEditMixBaseChannel

    @Test
    fun theBaseChannelStaysAmongTheSelectedTracks() {
        mix.setChannel(MIDIChannel.Ch03).blockingAwait()
        assertEquals(MIDIChannel.Ch03, base())
        mix.setChannel(MIDIChannel.Ch01).blockingAwait()
        assertEquals(MIDIChannel.Ch03, base())
        // Taking the base's track out moves the base to the first track still selected
        mix.setChannel(MIDIChannel.Ch03).blockingAwait()
        assertEquals(MIDIChannel.Ch01, base())

        // The tick counts among the selected tracks; past the last one it fails
        mix.setChannel(MIDIChannel.Ch05).blockingAwait()
        mix.setTick(1).blockingAwait()
        assertEquals(MIDIChannel.Ch05, base())
        assertNotNull(mix.setTick(2).blockingGet())
        assertEquals(MIDIChannel.Ch05, base())
    }
}

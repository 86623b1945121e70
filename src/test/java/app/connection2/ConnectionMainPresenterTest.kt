/*
 * Builds ConnectionMainPresenter over a throttled store and a caption formatter that strips the
 * "LSKey_" prefix, so expected titles read as bare keys or instrument names. It checks the
 * empty-list tile, then a two-instrument list with one current, and finally that a tile's tap
 * action resolves back to the same stored material.
 */
package app.connection2

import app.action2.ActionType
import app.action2.ConnectionMainState
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.dialog.TextFormatter
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The connection main screen lists the instruments the scan found; a tap selects that instrument. */
class ConnectionMainPresenterTest {
    /**
     * Titles pass through unchanged and captions lose the prefix, which is why the empty tile's
     * title is "Msg_CanNotFindList".
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    /**
     * Every material is a USB one, and its in, out and device all share the given name.
     */
    private fun material(name: String) = ConnectionMaterial.create(
        name, Transport.Usb, MIDIInID(name, Transport.Usb), MIDIOutID(name, Transport.Usb), MIDIDevice(name, Transport.Usb, emptyList())
    )

    @Test
    fun scannedInstrumentTapSelectsIt() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val states = mutableListOf<ConnectionMainState>()
        // The assertion right after subscribe reads states.last(), so the presenter must emit on
        // subscription.
        ConnectionMainPresenter(store, captions).state.subscribe { states += it }
        // Nothing found yet: a single "can not find" tile.
        assertEquals(listOf("Msg_CanNotFindList"), states.last().materials.map { it.title })

        val grand = material("CLP-785")
        // Written straight into the state without a dispatch; the second presenter, built
        // afterwards, sees it in its first emission.
        store.state().connection.materials = listOf(material("P-515"), grand)
        store.state().connection.currentMIDIInOut = grand
        val screen = ConnectionMainPresenter(store, captions).state.blockingFirst()

        assertEquals(listOf("P-515", "CLP-785"), screen.materials.map { it.title })
        // The second tile is selected because its material is the one set as currentMIDIInOut.
        assertTrue(screen.materials[1].isSelected)
        assertEquals("CLP-785", screen.connectedInstName!!.title)
        // The tile's action is the one SelectSsidMaterialEpic turns back into the instrument it connects.
        val tap = screen.materials[1].tapAction!!
        assertEquals(ActionType.Connection, tap.type)
        // assertSame: the lookup returns the stored material object itself, not an equal copy.
        assertSame(store.state().connection.materials[1], SelectSsidMaterialEpic.SsidMaterialLookup(store).apply(tap))
    }
}

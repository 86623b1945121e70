package piano.settings

import app.action2.ActionType
import app.action2.IconAndTitleTileState
import app.action2.MasterSideListState
import app.dialog.TextFormatter
import app.layout.Piano
import app.model3.AppMode
import app.settings7.SnapFlag
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The piano setting menu opens a VRM piano's resonance settings only while VRM is on. */
class MenuPresenterTest {
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        // The captions are the localized texts, not the keys (a message refuses LSKey_ texts).
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun bodyResonanceTileWaitsForVrm() {
        val scheduler = TestScheduler()
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = scheduler)
        store.dispatchUpdate {
            it.spec.snapFlag = SnapFlag.Yes
            it.piano.setPiano(Piano.create(hasVRM = true))
        }.blockingAwait()
        val menus = mutableListOf<MasterSideListState>()
        MenuPresenter(store, captions).state.subscribe { menus += it }
        fun bodyTile(): IconAndTitleTileState =
            menus.last().tiles.mapNotNull { it.iconAndTitleTileState }.single { it.title == "UI_BodyResonance" }

        // VRM off: the tile shows as inactive and a tap brings the "only with VRM on" message.
        assertTrue(bodyTile().isInactive)
        assertEquals(ActionType.ActionTypeShowMessage, bodyTile().tapAction!!.type)

        store.dispatchUpdate { it.piano.vrm.value = true }.blockingAwait()
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)

        assertFalse(bodyTile().isInactive)
        assertEquals(AppMode.PianoSettingBodyResonance, bodyTile().tapAction!!.value!!.appMode)
    }
}

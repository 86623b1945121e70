/*
 * Checks the style select side menu that SongArrangementStyleSelectMenuPresenter builds from a
 * store holding two style main categories. The update is dispatched and awaited before the
 * presenter is created, so the last state it emits already includes both categories. The test then
 * reads the tiles and the app bar button from that state.
 */
package app.presenter

import app.action2.ActionType
import app.action2.DetailSideListState
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import app.style.StyleMainCategory
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

class SongArrangementStyleSelectMenuPresenterTest {
    /**
     * Passes titles, headers and footers through unchanged and strips a leading "LSKey_" from
     * captions, so expected strings can be written as the keys themselves.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun menuListsRecommendationFavoritesAndTheStyleCategories() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        store.dispatchUpdate {
            it.style.styleMainCategories = listOf(
                StyleMainCategory("STC0100", mapOf(Language.English to "Pop & Rock")),
                StyleMainCategory("STC0200", mapOf(Language.English to "Soul")))
        }.blockingAwait()
        val menus = mutableListOf<DetailSideListState>()
        SongArrangementStyleSelectMenuPresenter(store, captions).state.subscribe { menus += it }

        val tiles = menus.last().tiles
        // Five tiles with two categories leaves three tiles before the categories, so the second
        // category, Soul, sits at index 4.
        assertEquals(5, tiles.size)
        // No analysis yet: the recommendation tile says it is analysing and a tap warns.
        val recommendation = tiles[0].listIconAndTitle!!
        assertEquals("UI_RecommendationUI_RecommendedStyleAnalyzing", recommendation.title)
        assertEquals(ActionType.ActionTypeShowMessage, recommendation.tapAction!!.type)
        assertEquals(ActionType.SetStyleGroupFavorite, tiles[1].listIconAndTitle!!.tapAction!!.type)
        // A category tile selects its main category by its index.
        val soul = tiles[4].listIconAndTitle!!
        assertEquals("Soul", soul.title)
        assertEquals(ActionType.SetStyleGroupMainCategory, soul.tapAction!!.type)
        // The tap value is the category's position in styleMainCategories: Soul is the second
        // entry, so 1.
        assertEquals(1L, soul.tapAction!!.value!!.intValue)
        // The app bar's right text button is expected to lead to AppMode.SongMain.
        assertEquals(AppMode.SongMain, menus.last().appBarRightTextButton!!.pressAction!!.value!!.appMode)
    }
}

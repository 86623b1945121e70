/*
 * Checks that choosing a main style category through ChangeStyleGroupWithoutChangeAppModeSS fills
 * the style state. The category becomes the selected group, its sub-categories come from a
 * FilteredQueryRunner, and the sub-category selection is cleared. The style list is reloaded for
 * the current style's sub-category. A reflection proxy stands in for SongRepository and records
 * each call's method name and arguments, so the test can check which query produced the list.
 */
package app.style2

import app.query.FilteredQueryRunner
import app.source.SongRepository
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import app.style.Category
import app.style.Style
import app.style.StyleMainCategory
import app.style.StyleSubCategory
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Optional

class StyleGroupChangeTest {
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
    private val pop = StyleMainCategory("STC0100", mapOf(Language.English to "Pop"))
    private val ballad = StyleSubCategory("STSC0102", mapOf(Language.English to "Ballad"), "T308")
    private val rock = StyleSubCategory("STSC0101", mapOf(Language.English to "Rock"), "T308")

    /**
     * Builds a style in main category STC0100 with the given id and sub-category id; only those
     * two vary between the styles below.
     */
    private fun style(id: Long, sub: String) = Style.create(
        id, "path$id", mapOf(Language.English to "Style $id"), emptyMap(), 120, "STC0100", sub,
        mapOf(Language.English to sub), "icon", TimeSignature(4, 4), false, "type",
    )

    /**
     * current and found share sub-category STSC0102, which is the id the list load is expected to
     * use.
     */
    private val current = style(1, "STSC0102")
    private val found = style(2, "STSC0102")
    private val queries = mutableListOf<List<Any?>>()

    // The style repository answers the current style by its id and the styles of a main and sub category
    private val styleRepo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SongRepository::class.java)) { _, m, args ->
        queries.add(listOf(m.name) + args.orEmpty())
        // Only these two methods are answered; any other repository call fails the test with an
        // AssertionError naming the method.
        when (m.name) {
            "getSongById" -> Single.just(Optional.of(current))
            "renameSong" -> Single.just(mutableListOf(found))
            else -> throw AssertionError(m.name)
        }
    } as SongRepository

    @Test
    fun choosingAMainCategoryListsItsSubCategoriesAndTheStylesOfTheCurrentStylesSubCategory() {
        store.dispatchUpdate {
            it.style.style = current
            it.style.styleMainCategories = listOf(pop)
        }.blockingAwait()
        // Returns rock then ballad for pop and an empty list for any other main category, and that
        // order is kept in styleSubCategories.
        val runner = FilteredQueryRunner { main, _ -> if (main.id == pop.id) listOf(rock, ballad) else emptyList() }
        val changeMainCategory = ChangeMainCategoryUC(store, runner, styleRepo, StyleCategoryQuery(styleRepo))

        // Index 0 picks the first entry of styleMainCategories, which is pop.
        ChangeStyleGroupWithoutChangeAppModeSS(store, changeMainCategory, styleRepo).changeToMainCategory(0).blockingAwait()

        val style = store.state().style
        assertEquals(pop, (style.selectedGroup as Category.MainCategory).value)
        assertEquals(listOf(rock, ballad), style.styleSubCategories)
        assertNull(style.selectedSubCategory)
        assertEquals(listOf(found), style.styleList)
        // The last recorded query is renameSong with the main and sub-category ids, so the list
        // comes from the current style's sub-category, since no sub-category is selected.
        assertEquals(listOf("renameSong", "STC0100", "STSC0102"), queries.last())
    }
}

/*
 * Checks the registration information screen. The store holds two registrations, and the
 * information id picks the second one. The presenter's first state must be titled with that
 * registration's name, and exactly one cell must be selected: the one titled with the Voice app's
 * key, which the identity formatter leaves as the raw key.
 */
package app.registration2

import app.dialog.TextFormatter
import app.session3.AppType
import app.session3.Registration
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

class RegistrationInformationPresenterTest {
    /**
     * Returns keys unchanged, so cell titles are compared as raw keys such as "LSKey_UI_Voice".
     */
    private val keys = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key
    }

    @Test
    fun showsTheRegistrationWhoseInformationWasAskedForWithItsAppSelected() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        store.dispatchUpdate {
            it.registration.registrations = listOf(
                Registration().apply { id = "a"; name = "First" },
                Registration().apply { id = "b"; name = "Second"; selectedApp = AppType.Voice },
            )
            // informationId picks "b"; a matching registration's name and selected app are what
            // the screen shows.
            it.registration.informationId = "b"
        }.blockingAwait()

        val shown = RegistrationInformationPresenter(store, keys).state.blockingFirst()

        assertEquals("Second", shown.title)
        // Exactly one cell is selected, and its title is the Voice key.
        assertEquals(listOf("LSKey_UI_Voice"), shown.cells.filter { it.isSelected }.map { it.title })
    }
}

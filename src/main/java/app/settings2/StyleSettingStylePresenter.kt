/*
 * Builds the style settings side list from each store state. The list has a localized Style title,
 * the section items from SectionSettingsItems and a Done button. Identical successive states by
 * hash code are suppressed.
 */
package app.settings2

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore
import io.reactivex.Observable

class StyleSettingStylePresenter(
    store: AppStore,
    localize: TextFormatter
): StateHolder {

    override val state: Observable<DetailSideListState> = store.stream.map {
        val title = localize.formatCaption("LSKey_UI_Style", it)
        // Done switches the app mode back to StyleMain; this builder takes SPAction.decoder,
        // whereas the other presenters pass SPAction.Companion.
        val textButton = TextButtonState(
            text = localize.formatCaption("LSKey_UI_Done", it),
            enabled = true,
            action = modeEvent(SPAction.decoder, AppMode.StyleMain)
        )
        val items = SectionSettingsItems.buildSectionItems(it, localize)
        // The flags passed here are the same constants for every state; only the title, items and
        // Done button text depend on the store.
        DetailSideListState(
            title,
            items,
            true,
            true,
            textButton,
            false
        )
    }.distinctUntilChanged { it -> it.hashCode() }

    companion object {
        var TAG: String = "StyleSettingStylePresenter"
    }
}

/*
 * Maps every AppStore state to the octave screen's list state: a localized title, the tiles from
 * VoiceOctaveSections, and a Done button whose action switches the mode to VoiceMain. A new list
 * state reaches subscribers only when its hashCode differs from the previous one's.
 */
package app.settings4

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore
import io.reactivex.Observable

class VoiceSettingOctavePresenter (store: AppStore, localize: TextFormatter) : StateHolder {

    override val state: Observable<DetailSideListState> = store.stream.map {
        DetailSideListState(title = localize.formatCaption("LSKey_UI_Octave", it),
                tiles = VoiceOctaveSections.buildSections(it, localize),
                appBarRightTextButton = TextButtonState(title = localize.formatCaption("LSKey_UI_Done", it),
                        isEnabled = true,
                        pressAction = SPAction.modeEvent(AppMode.VoiceMain)))
    }.distinctUntilChanged { it.hashCode() }

    companion object {
        var name: String = "VoiceSettingOctavePresenter"
    }
}

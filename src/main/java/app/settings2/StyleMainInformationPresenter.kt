/*
 * Builds the style main help popup from each store state. It has a localized Style title, an
 * explanation made of the help title and the help text joined by a newline, and the landscape
 * flag. An emission whose hash matches the previous one is suppressed.
 */
package app.settings2

import app.action2.InformationPopupDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.store.AppStore
import io.reactivex.Observable

class StyleMainInformationPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: Observable<InformationPopupDialogState> = store.stream.map {
        val explanation = localize.formatCaption("LSKey_Msg_Style_Main_Help_Title", it) + "\n" +
                localize.formatCaption("LSKey_Msg_Main_Help_Explanation", it)
        InformationPopupDialogState(
            isLandscape = it.device.info.orientation == SPOrientation.OrientationLandscape,
            title = localize.formatCaption("LSKey_UI_Style", it),
            explanation = explanation
        )
    }.distinctUntilChanged { it -> it.hashCode() }

    companion object {
        var TAG: String = "StyleMainInformationPresenter"
    }
}

/*
 * Maps each AppStore state to the popup that explains setting the split point on the device. The
 * popup carries the landscape flag, a localized explanation and a splitpoint close action. An
 * emission is dropped when its hash code equals the previous popup's, so only changed content
 * reaches subscribers.
 */
package app.settings2

import app.action2.InformationPopupDialogState
import app.action2.SPAction
import app.autofire.StateHolder
import app.autofire.splitpointAction
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.store.AppStore
import io.reactivex.Observable

class StyleFingeringKeyboardDialogPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: Observable<InformationPopupDialogState> = store.stream.map {
        val isLandscape = it.device.info.orientation == SPOrientation.OrientationLandscape
        val explanation = localize.formatCaption("LSKey_Msg_SetSplitPointOnDevice", it)
        InformationPopupDialogState(
            isLandscape = isLandscape,
            closeAction = splitpointAction(SPAction.Companion),
            explanation = explanation
        )
    }.distinctUntilChanged { it -> it.hashCode() }

    companion object {
        var TAG: String = "StyleFingeringKeyboardDialogPresenter"
    }
}

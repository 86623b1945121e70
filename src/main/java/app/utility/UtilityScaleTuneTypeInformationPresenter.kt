/*
 * Derives the scale tune information popup from each store update. The orientation picks the
 * layout, and the current temperament supplies the localized title and message keys.
 */
package app.utility

import app.action2.InformationPopupDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.mapping.toScaleTuneMessageKey
import app.mapping.toScaleTuneTypeKey
import app.model3.SPOrientation
import app.store.AppStore

class UtilityScaleTuneTypeInformationPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    companion object {
        var tag = "UtilityScaleTuneTypeInformationPresenter"
    }

    /**
     * scaleTuneType.value is cast to Temperament for both captions, so any other type throws.
     * distinctUntilChanged on hashCode drops a state whose hash matches the previous one.
     */
    override val state = store.stream.map {
        val isLandscape = it.device.screen.orientation == SPOrientation.OrientationLandscape
        val title = localize.formatCaption((it.utility.scaleTuneType.value as app.settings7.Temperament).toScaleTuneTypeKey(), it)
        val explanation = localize.formatCaption((it.utility.scaleTuneType.value as app.settings7.Temperament).toScaleTuneMessageKey(), it)
        InformationPopupDialogState(
            isLandscape = isLandscape,
            useBackgroundColor = false,
            title = title,
            explanation = explanation
        )
    }.distinctUntilChanged { it.hashCode() }
}

/*
 * Builds one select-detail tile per style in appState.style.styles, in list order. Each tile shows
 * the localized title, marks favorites and shows a trailing arrow on the current style. Preview
 * and listening-test actions are keyed by list index; favorite, checkbox and selection actions are
 * keyed by style id. The list type allows nulls, but buildItems adds only non-null tiles.
 */
package app.settings2

import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.SelectDetailTileState
import app.autofire.indexedEvent
import app.autofire.indexedStateEvent
import app.autofire.styleIdEvent
import app.autofire.styleIdSelectEvent
import app.autofire.styleIdToggleEvent
import app.mapping.toStyle
import app.state.AppState

object TrackItemMapper {
    fun createItems(appState: AppState): List<SelectDetailTileState?> {
        return buildItems(appState)
    }

    private fun buildItems(appState: AppState): List<SelectDetailTileState?> {
        val items = mutableListOf<SelectDetailTileState?>()

        val tracks = appState.style.styles
        // The loop index doubles as the identifier in the preview and listening-test events,
        // converted to Long.
        for (index in tracks.indices) {
            val style = tracks[index]

            val text = style.localizedTitle(appState.utility.settings.language)
            val isChecked = style.isFavorite
            // current is null when no style is current; then no tile is marked current.
            val isCurrent: Boolean = (style.id == appState.style.current?.id)

            val trackPreviewPressAction = SPAction.indexedEvent(
                index = index.toLong()
            )
            val trackPreviewState = IconButtonState(
                icon = style.toStyle(),
                enabled = true,
                pressAction = trackPreviewPressAction
            )

            // Only the current style, and only when isTogglable is set, shows the Off icon. For
            // example, with styles [X, Y] and Y current and togglable, tile 1 gets
            // IconStyleSelectListeningtestOff and tile 0 the On icon.
            val imageId =
                if (style.id == appState.style.current?.id && appState.style.isTogglable) {
                    ImageKey.IconStyleSelectListeningtestOff
                } else {
                    ImageKey.IconStyleSelectListeningtestOn
                }
            val listeningTestPressAction = SPAction.indexedStateEvent(
                index = index.toLong()
            )
            // The listening-test button is enabled only while connection.device is non-null; no
            // other button on the tile depends on the connection.
            val listeningTestState = IconButtonState(
                icon = imageId,
                enabled = (appState.connection.device != null),
                pressAction = listeningTestPressAction
            )

            val favoriteImageId =
                if (style.isFavorite) ImageKey.IconVoiceSelectFavoritesOn else ImageKey.IconVoiceSelectFavoritesOff
            val starIconState = IconButtonState(
                icon = favoriteImageId,
                enabled = true,
                pressAction = SPAction.styleIdEvent(
                    styleId = style.id
                )
            )

            val item = SelectDetailTileState(
                title = text,
                isChecked = isChecked,
                iconButton = listeningTestState,
                checkBoxTapAction = SPAction.styleIdToggleEvent(styleId = style.id),
                tapIconAction = SPAction.styleIdSelectEvent(styleId = style.id),
                showTrailingArrow = isCurrent,
                isPreviewEnabled = true,
                favoriteButton = starIconState,
                previewButton = trackPreviewState
            )
            items.add(item)
        }

        return items
    }
}

package app.action2

import images.ImageKey

/**
 * The song select detail's top row tile (PlayerViewStateKt) is the cover flow's tile,
 * CoverFlowAndListState.coverflowTiles: its leading icon, title and tap.
 */
typealias SelectTileState = CoverFlowTileState

fun SelectTileState(leadingIcon: ImageKey, title: String, onClick: SPAction?): SelectTileState =
    CoverFlowTileState(icon = leadingIcon, title = title, action = onClick)

package jp.co.dalratix.smartpianistcore.protocols.data.state.style

/**
 * style stays null until assigned, so readers must handle having no style.
 */
data class StyleState(
    var style: Style? = null,
    var isPlaying: Boolean = false
)

package jp.co.dalratix.smartpianistcore.protocols.data.state.style

/**
 * style stays null until assigned, so readers must handle having no style.
 */
data class StyleState(
    var style: Style? = null,
    var isPlaying: Boolean = false
) {
    // The names callers read and write the selected style and the play status under.
    var styleId: Style?
        get() = style
        set(value) { style = value }
    var selectedStyle: Style?
        get() = style
        set(value) { style = value }
    var value: Style?
        get() = style
        set(value) { style = value }
    var isStylePlaying: Boolean
        get() = isPlaying
        set(value) { isPlaying = value }
    var isEnabled: Boolean
        get() = isPlaying
        set(value) { isPlaying = value }
}

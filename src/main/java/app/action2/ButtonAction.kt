package app.action2

/** The plus and minus buttons of the control center's transpose tiles, under the name its rows use. */
typealias ButtonAction = IncDecButtonState

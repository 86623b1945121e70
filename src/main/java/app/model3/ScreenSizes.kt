package app.model3

/**
 * The screen's size, or the empty size when the front end has not sent one (VoiceMainPresenter
 * reads the split keyboard's width from it).
 */
fun eqLevelOf(size: SPSize?): SPSize = size ?: SPSize.defaultInstance

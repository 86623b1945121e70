package app.action2

/**
 * The look of the voice main screen's split keyboard, as VoiceMainPresenter names it. The tree
 * names only the standard look, and SplitKeyboardState has no field for it.
 */
enum class SplitKeyboardStyle { Standard }

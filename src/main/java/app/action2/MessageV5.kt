package app.action2

/** The piano main screen's message under the name PianoMainPresenter builds it by. */
typealias MessageV5 = ToolScreenState

/** The master EQ screen's message under the name UtilityMasterEqPresenter builds it by. */
typealias UtilityMasterEqState = presentation.UtilityMasterEQState

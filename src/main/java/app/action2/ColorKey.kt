package app.action2

/**
 * The slider kinds as the touch curve screen names them (PianoSettingTouchSections): the fixed
 * velocity's slider changes with SetFixVelocity, which KeyboardTouchSettingsStore handles.
 */
object ColorKey {
    val TouchCurveSlider: ActionType get() = ActionType.SetFixVelocity
}

package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

/** The `ParameterRangeManageable` protocol represents features that can manipulate parameter values within a specified range.*/
interface ParameterRangeManageable {
    /** The current value of the parameter. */
    var value: Double
    /** The minimum value. */
    var minimumValue: Double
    /** The maximum value. */
    var maximumValue: Double
    /** The default value. */
    var defaultValue: Double
    /** A delegate for accepting value change from the components. */
    val delegate: ParameterRangeManageableDelegate?
    /** An optional closure called with the new value when the value is changed. */
    val onValueChanged: ((manageable: ParameterRangeManageable, value: Double) -> Unit)?

    fun reset() {
        value = defaultValue
    }
}

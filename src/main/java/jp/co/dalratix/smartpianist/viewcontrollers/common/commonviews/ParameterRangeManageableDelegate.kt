package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

/** The `ParameterRangeManageableDelegate` protocol provides a notification that the value has changed. */
interface ParameterRangeManageableDelegate {
    /**
     * Informs the delegate that the value has changed.
     *
     * @param sender The sender.
     * @param value  A changed value.
     */
    fun onValueChanged(sender: Any, value: Double) {}
    /**
     * @param manageable A `ParameterRangeManageable` class.
     */
    fun onRangeChanged(manageable: ParameterRangeManageable) {}
}

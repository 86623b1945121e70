package jp.co.dalratix.smartpianist.parametercontroller.style

import jp.co.dalratix.smartpianistcore.KotlinErrorType

// Completions of the style settings the app writes. A write the instrument has taken notifies the
// controller's listeners of that setting, as a change from the instrument does; an error goes to
// the error handler.

class SetAutoSectionChangeSensitivityCallback(
    private val onError: (KotlinErrorType) -> Unit,
    private val controller: StyleController
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) controller.notifySensitivityChange() else onError(error)
    }
}

class SetDynamicsControlTypeCallback(
    private val onError: (KotlinErrorType) -> Unit,
    private val controller: StyleController
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) controller.notifyDynamicsControlChange() else onError(error)
    }
}

class SetSectionChangeTimingCallback(
    private val onError: (KotlinErrorType) -> Unit,
    private val controller: StyleController
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) controller.notifySectionSwitch() else onError(error)
    }
}

class StyleControllerSetTempoResetType1(
    private val completion: (KotlinErrorType?) -> Unit,
    private val controller: StyleController
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) controller.notifyTempoReset()
        completion(error)
    }
}

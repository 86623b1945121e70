/*
 * Handles an auto section change on/off result by passing the error to completion, then notifying
 * the controller only when there is none.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class AutoSectionChangeOnOffCallback(completion: (KotlinErrorType?) -> Unit,
                                     controller: StyleController,
                                     value: Boolean) : (Any?) -> Unit {
    private var completion = completion
    private val controller = controller
    private val value = value

    override fun invoke(obj: Any?) {
        // obj must be null or a KotlinErrorType, or the cast throws.
        val data = obj as KotlinErrorType?

        completion(data)

        if (data == null) {
            controller.notifyAutoSectionChange()
        }
    }
}

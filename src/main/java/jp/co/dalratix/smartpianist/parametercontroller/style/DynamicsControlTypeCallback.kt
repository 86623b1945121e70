/*
 * Passes the error, or null, to completion; only on null is the controller then told of the
 * dynamics control change.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class DynamicsControlTypeCallback(completion: (KotlinErrorType?) -> Unit,
                                  controller: StyleController) : (Any?) -> Unit {
    private var completion = completion
    private val controller = controller

    override fun invoke(obj: Any?) {
        val data = obj as KotlinErrorType?

        completion(data)

        if (data == null) {
            controller.notifyDynamicsControlChange()
        }
    }
}

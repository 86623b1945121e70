/*
 * Passes a PCRResult's success flag and value on to a two-argument callback.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

class VHarmParamsCallback(
		private val callback: (Boolean, Any?) -> Unit
) : (PCRResult) -> Unit {
	override fun invoke(result: PCRResult) {
		callback(result.success, result.value)
	}
}

/*
 * Second step of a two-step send: once the first request succeeds, it sends initialFingeringType
 * as Pid.FINGERING_TYPE and reports that reply's success together with fingeringType. If the first
 * request fails, nothing more is sent and the callback gets false with fingeringDefaultValue.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.configtables.FingeringType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.HighLevelPCRSender
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class StyleFingeringTypeCallback(
		private val fingeringTypeTransmitter: HighLevelPCRSender,
		private val initialFingeringType: Int,
		private val originalCallback: (Boolean, Any?) -> Unit,
		private val fingeringDefaultValue: Int,
		private val fingeringType: FingeringType
) : (PCRResult) -> Unit {
	override fun invoke(result: PCRResult) {
		val success = result.success
		if (success) {
			// The second reply's value is not used; a failed second send still reports
			// fingeringType, with false.
			MediaSessionCompat.n4(fingeringTypeTransmitter, Pid.FINGERING_TYPE, initialFingeringType, null, null,
					{ res: PCRResult ->
						originalCallback(res.success, fingeringType)
					}, 12, null)
		} else {
			originalCallback(success, fingeringDefaultValue)
		}
	}
}

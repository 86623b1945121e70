/*
 * Action for the manual cell: it wraps a fixed manual address and the fragment in a
 * UtilitySystemFragmentMakeManualCellConfig1Inner and passes that to CommonUtility.runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class UtilitySystemFragmentMakeManualCellConfig1(
    private val fragment: UtilitySystemFragment
) : Function0<Unit> {
    override fun invoke() {
        CommonUtility.runOnUiThread(
            UtilitySystemFragmentMakeManualCellConfig1Inner(
                "https://docs.vendor.example/mi/app/smartpianist/", fragment
            )
        )
    }
}

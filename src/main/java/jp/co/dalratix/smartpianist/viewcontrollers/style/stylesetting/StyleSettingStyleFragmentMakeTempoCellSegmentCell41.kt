package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/** Shows the error, if any, of sending the tempo reset type. */
object StyleSettingStyleFragmentMakeTempoCellSegmentCell41 : (KotlinErrorType?) -> Unit {
    override fun invoke(e: KotlinErrorType?) = ErrorAlertManager.sharedInstance.showErrorIfPresent(e)
}

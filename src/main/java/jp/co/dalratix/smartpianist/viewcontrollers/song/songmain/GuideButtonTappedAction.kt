/*
 * Handles the completion of a guide button tap. It first releases the interaction lock, then
 * chooses a branch with MediaSessionCompat.H2 on the received error type. One branch posts a guide
 * button refresh to the UI thread and, when guide is on, logs a GuideOn analytics event keyed by
 * the guide type. The other branch shows an error alert.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 *  ガイドボタンタップアクション
 */
class GuideButtonTappedAction(fragment: SongMainPlayControlFragment) : (KotlinErrorType?) -> Unit {
    /**
     *  fragment
     */
    private val fragment: SongMainPlayControlFragment = fragment

    override fun invoke(errorType: KotlinErrorType?) {
        // Unlocking comes first, so the lock is released on both branches.
        InteractionLockManager.shared.unlock()
        if (MediaSessionCompat.H2(errorType)) {
            CommonUtility.runOnUiThread(UpdateGuideButtonAction(this.fragment))
            if (this.fragment.isGuideOn()) {
                // The value is cast with as?, so a guide type that is not an Int skips logging
                // entirely.
                val value = MediaSessionCompat.L5(parameterStorage, Pid.GUIDE_TYPE, null, null, 6, null) as? Int
                value?.let { value ->
                    // ガイドタイプの値からアナリティクス送信用のキーを引く
                    val event = mapOf(
                            Pid.GUIDE_TYPE to mapOf(
                                    ParamValueType.value1 to mapOf(
                                            0 to "LSKey_UI_GuideType_Follow_Lights",
                                            1 to "LSKey_UI_GuideType_Any_Key",
                                            5 to "LSKey_UI_GuideType_Your_Tempo"
                                    )
                            )
                    )[Pid.GUIDE_TYPE]?.get(ParamValueType.value1)?.get(value)
                    // Only guide types 0, 1 and 5 have a key. For example, a value of 1 logs
                    // LSKey_UI_GuideType_Any_Key, and a value of 2 logs nothing.
                    event?.let { event ->
                        val analytics = FIRAnalyticsWrapper.shared
                        analytics.logEvent("GuideOn", MediaSessionCompat.n0(analytics, event))
                    }
                }
            }
        }
        else {
            // This branch requires a non-null errorType; the assertion throws on null.
            ErrorAlertManager.sharedInstance.showErrorAlert(errorType!!)
        }
    }
}

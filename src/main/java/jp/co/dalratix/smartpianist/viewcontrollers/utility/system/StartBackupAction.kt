/*
 * Takes the result of a connectivity check and picks the next step. When connected, it passes a
 * localized string and a ConnectedToInternetAction to R4. Otherwise it passes a different
 * localized string to U4.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

internal class StartBackupAction(private val fragment: UtilitySystemFragment) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        // 핵심 로직: 인터넷 접속 상태 확인
        val activity = ActivityStore.currentActivity

        // When there is no current activity, neither branch runs and the connectivity result is
        // dropped without notice.
        if (activity != null) {
            if (isConnected == true) {
                MediaSessionCompat.R4(
                    activity,
                    Localize.getString(2131820587),
                    null,
                    null,
                    ConnectedToInternetAction(
                        fragment
                    ),
                    null,
                    22
                )
            } else {
                MediaSessionCompat.U4(
                    activity,
                    Localize.getString(2131820758),
                    null,
                    2
                )
            }
        }
    }
}

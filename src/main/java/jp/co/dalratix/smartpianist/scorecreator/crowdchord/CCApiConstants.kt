/*
 * Exposes the CrowdChord app ID and client ID, which are read through native calls.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord

import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistCommon

/**
 * Crowd Chord API 定数クラス。
 */
open class CCApiConstants {

    /**
     * Both values are fetched once, when the companion initializes, and kept as static fields.
     */
    companion object {
        /**
         * YMアプリID。
         */
        @JvmField val ymAppId: String = SmartPianistCommon.getYmAppIdJNI()

        /**
         * YMクライアントID。
         */
        @JvmField val ymClientId: String = SmartPianistCommon.getYmClientIdJNI()
    }
}

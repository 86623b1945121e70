/*
 * Gathers app-dependent pieces for the CrowdChord API code: preference key names, a shared
 * instance, the local broadcast manager and the application object.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord

import androidx.annotation.VisibleForTesting
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import jp.co.dalratix.smartpianist.SmartPianistApplication

/**
 * CrowdChord Api アプリ依存処理クラス。
 */
class CCApiAppSpecific {
    /**
     * Preferencesキーの列挙型。
     */
    enum class PreferencesKeys(
            val prefKey: String) {
        //- セクション自動検出有効フラグ。
        SectionAutoDetection("enableSectionEstimator"),
        //- CrowdChord 未送信データ。
        CrowdChordUnsentData("crowdChordUnsentData"),
        //- CrowdChord ウェルカムメッセージ表示済みフラグ。
        WelcomeMessageShown("welcomeMessageShown")
    }
    companion object {
        @JvmField val INSTANCE = CCApiAppSpecific()
        /**
         * Read once, when the companion initializes, so the application must already supply its
         * broadcast manager by then.
         */
        @JvmField
        val localBroadcastManager: LocalBroadcastManager = SmartPianistApplication.getLocalBroadcastManager()
    }
    /**
     * Has no backing field, so each read asks SmartPianistApplication for its instance again.
     */
    @VisibleForTesting
    val app get() = SmartPianistApplication.getInstance()
}

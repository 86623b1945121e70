/*
 * Lists the rows of the utility system screen and gives each its localized text resource. A title
 * row resolves through uiTextId and an explanation row through messageId. No entry has both, and
 * selectModel has neither. Explanation entries sit after the row they describe; one explanation
 * covers both backup and restore.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedMsgProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

enum class UtilitySystemMenu : LocalizedUIProtocol, LocalizedMsgProtocol {
    appVer,              // アプリバージョン
    appLanguage,         // アプリ言語
    manual,              // 取扱説明書
    eula,                // 使用許諾契約書
    privacy,             // プライバシーポリシー
    osl,                 // オープンソース情報

    audioRecFormat,      // オーディオレコーディングフォーマット設定
    audioRecFormatExplanation,
    dropbox,             // クラウド連携設定
    dropboxExplanation,
    autoPowerOffSelect,  // 自動パワーオフ設定
    autoPowerOffExplanation,

    firmVer,             // Firmウェアバージョン
    firmUpdate,          // Firmウェアアップデート
    firmUpdateExplanation,
    factoryReset,        // 工場出荷時設定にリセット
    factoryResetExplanation,

    backup,              // バックアップ
    restore,             // リストア
    backupRestoreExplanation,

    orientation, //画面回転
    orientationExplanation,
    /**
     * selectModel appears in neither getter, so both return null for it.
     */
    selectModel;


    /**
     * Returns null for all seven explanation entries and for selectModel; each of the other
     * fifteen entries maps to its own title string.
     */
    override val uiTextId: Int? get() {
        return when (this) {
            appVer -> R.string.general_version
            appLanguage -> R.string.languages_title
            manual -> R.string.about_manual
            eula -> R.string.about_eula
            privacy -> R.string.about_privacy
            osl -> R.string.about_osl

            audioRecFormat -> R.string.audiorecording_title_audiorecformat
            dropbox -> R.string.cloud_title_cloud
            autoPowerOffSelect -> R.string.utilitysystem_setting_autopoweroff

            firmVer -> R.string.version_info_title
            firmUpdate -> R.string.firm_update_title
            factoryReset -> R.string.general_factory_reset

            backup -> R.string.backup_backup
            restore -> R.string.backup_restore

            orientation -> R.string.utility_screen_orientation
            else -> null
        }
    }

    /**
     * Non-null only for the seven entries ending in Explanation. Title rows and selectModel fall
     * through to null, so callers can tell an explanation row by a non-null messageId.
     */
    override val messageId: Int?
        get() {
            return when (this) {
                audioRecFormatExplanation -> R.string.audiorecorder_audiorecformat_explanation
                dropboxExplanation -> R.string.general_explanation_cloud_link
                autoPowerOffExplanation -> R.string.general_explanation_auto_poweroff
                firmUpdateExplanation -> R.string.version_info_explanation
                factoryResetExplanation -> R.string.general_factory_reset_explanation
                backupRestoreExplanation -> R.string.backup_explanation
                orientationExplanation -> R.string.screen_orientation_explanation
                else -> null
            }
        }

    /**
     * The companion object is empty; it only lets other code declare extension members on
     * UtilitySystemMenu.Companion.
     */
    companion object
}

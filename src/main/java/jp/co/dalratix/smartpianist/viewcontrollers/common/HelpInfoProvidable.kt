/*
 * Implemented by fragments that supply ViewInfo help entries for the overlay.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * ヘルプ情報提供クラスが従う
 */
interface HelpInfoProvidable {
    fun getHelpInfos(): List<ViewInfo>
}

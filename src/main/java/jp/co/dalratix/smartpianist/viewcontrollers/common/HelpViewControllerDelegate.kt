/*
 * Told by the help screen when help opens or closes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * ヘルプViewController用のデリゲート
 */
interface HelpViewControllerDelegate {
    fun setHelpVisible(state: Boolean)
}

/*
 * Arrow directions for help popups: none, up and down.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * ヘルプ用ポップアップの矢印の向き
 */
enum class HelpPopupArrowDirection {
    none,
    up,
    down,
}

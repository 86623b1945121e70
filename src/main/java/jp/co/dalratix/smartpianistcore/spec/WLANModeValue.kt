/*
 * Maps the WLAN modes to integer codes: infrastructure is 0 and access point is 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class WLANModeValue(val value: Int) {
    Infrastructure_mode(0), // ＜アクセスポイント＞
    Accesspoint_mode(1)     // ＜ダイレクト＞
}

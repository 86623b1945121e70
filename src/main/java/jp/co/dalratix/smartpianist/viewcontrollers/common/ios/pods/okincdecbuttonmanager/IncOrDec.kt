package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager

/**
 * The two buttons of an inc/dec pair.
 */
enum class IncOrDec {
    inc,
    dec
}

/*
 * Holds only the State enum of gesture phases, with no recognizer logic.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

class UIGestureRecognizer {
    enum class State {
        possible,
        began,
        changed,
        ended,
        cancelled,
        failed
    }
}

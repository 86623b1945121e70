/*
 * Callback taking two untyped arguments; its only effect is casting the first to Boolean, which
 * throws when it is not one.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice

object HumbergerMenuButtonTappedHandler : (Any?, Any?) -> Unit {
    override fun invoke(on: Any?, byUser: Any?) {
        on as Boolean
    }
}

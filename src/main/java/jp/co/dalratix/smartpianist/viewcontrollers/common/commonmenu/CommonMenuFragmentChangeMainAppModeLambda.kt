/*
 * Adapts a (Boolean) callback to an optional completion: the success flag is not read, and a null
 * onComplete does nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

class CommonMenuFragmentChangeMainAppModeLambda(
    private val onComplete: (() -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        onComplete?.invoke()
    }
}

/*
 * Callback that does nothing, for places that require a () -> Unit.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

object NoOpAction : () -> Unit {
    override fun invoke() {}
}

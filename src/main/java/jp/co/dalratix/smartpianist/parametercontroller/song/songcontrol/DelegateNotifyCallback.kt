/*
 * Wraps a result callback so the caller hears the result first. Then, only for exactly succeeded,
 * every still-alive delegate of the controller gets onBackingTypeChanged with the stored type, so
 * failedToSelectButRecoveried notifies nobody. Progress is dismissed after a 0.5 delay for every
 * result.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

internal class DelegateNotifyCallback(
    private val callback: (BackingTypeResult) -> Unit,
    private val controller: BackingController,
    private val type: BackingType,
) : (BackingTypeResult) -> Unit {
    override fun invoke(result: BackingTypeResult) {
        callback(result)
        if (result == BackingTypeResult.succeeded) {
            controller.delegates.forEach { ref ->
                ref.get()?.onBackingTypeChanged(type)
            }
        }
        ProgressManager.shared.dismissDelay(0.5)
    }
}

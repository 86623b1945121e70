/*
 * Adapts a path callback to the (Boolean, String) function type, passing on the path alone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

class GetFirmInfoJson1(
    private val callback: (String) -> Unit
) : (Boolean, String) -> Unit {
    override fun invoke(error: Boolean, path: String) {
        callback(path)
    }
}

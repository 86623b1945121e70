/*
 * Wraps a path callback as a (Boolean, String) function that forwards only the path.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

class GetDocument1(
    private val callback: (String) -> Unit
) : Function2<Boolean, String, Unit> {
    override fun invoke(error: Boolean, path: String) {
        callback(path)
    }
}

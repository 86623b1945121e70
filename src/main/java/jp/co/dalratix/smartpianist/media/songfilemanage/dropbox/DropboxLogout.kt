package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

/**
 * Logs the Dropbox account out; the closure gets the result.
 */
class DropboxLogout(private val closure: (Float, DropboxResponseState, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        DropboxManager.logout(closure)
    }
}

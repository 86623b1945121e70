/*
 * Its invoke ignores the result it receives; the companion holds one shared instance.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

class StartDropboxAuthorizeCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }

    companion object {
        @JvmStatic
        val instance = StartDropboxAuthorizeCallback()
    }
}

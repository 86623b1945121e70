/*
 * Wraps a Boolean callback as a no-argument action that always passes false.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

internal class AskOverwritingNo(private val c: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        c(false)
    }
}

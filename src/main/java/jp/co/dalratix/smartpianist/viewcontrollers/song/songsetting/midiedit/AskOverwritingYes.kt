/*
 * Wraps a Boolean callback as a no-argument action that always passes true.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

internal class AskOverwritingYes(private val c: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        c(true)
    }
}

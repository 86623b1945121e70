/*
 * Callback that redraws the fragment's chord display each time it runs.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

internal class ChordMainFragmentRegisterNotificationRefreshAction(private val fragment: ChordMainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshChordDisplay()
    }
}

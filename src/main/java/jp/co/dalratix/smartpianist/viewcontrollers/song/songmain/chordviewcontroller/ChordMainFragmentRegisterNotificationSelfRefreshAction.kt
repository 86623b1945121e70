/*
 * Callback whose sole effect is redrawing the fragment's chord display.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

internal class ChordMainFragmentRegisterNotificationSelfRefreshAction(private val fragment: ChordMainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshChordDisplay()
    }
}

/*
 * Callback that only re-applies the fragment's chord selection when invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

internal class ChordMainFragmentReceiveChangeParamUpdateAction(private val fragment: ChordMainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.updateChordSelection()
    }
}

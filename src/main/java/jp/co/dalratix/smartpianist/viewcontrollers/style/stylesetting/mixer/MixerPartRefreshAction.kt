/*
 * Counts the children of the mixer's part-view container and, for each index, asks the delegate
 * for that part and runs setupPartView on its view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.mixer

// Re-applies the setup of every part view shown in the mixer
class MixerPartRefreshAction(private val fragment: StyleMixerFragment): () -> Unit {
    override fun invoke() {
        val mixerView = fragment.mixerView

        val container = mixerView.partViewContainer

        val i_max = container.childCount
        for (i in 0 until i_max) {
            val part = mixerView.delegate!!.getPartAt(i)

            // The loop stops at the first part that has no view, so later parts are left as they
            // were.
            val view = mixerView.findPartView(part) ?: break
            mixerView.setupPartView(view, part, i % 2 != 0)
        }
    }
}

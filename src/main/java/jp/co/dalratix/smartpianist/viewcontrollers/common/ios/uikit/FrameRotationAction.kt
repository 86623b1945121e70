/*
 * Moves the spinner on by one frame. It rotates the shared gray list right by one, steps
 * frameIndex through 1 to 12, then asks the view to redraw.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

/**
 * グレー値を1つずらしてフレームを進め、再描画する
 */
class FrameRotationAction(private val view: UIActivityIndicatorView) : () ->  Unit {
    override fun invoke() {

        if (view.grays.isNotEmpty()) {
            for(i in 0 until 1) {
                // The last shade moves to the front, so each spoke takes its neighbour's shade.
                view.grays.add(0, view.grays.removeAt(view.grays.size - 1))
            }
        }
        view.frameIndex += 1
        if(view.frameIndex > UIActivityIndicatorView.INITIAL_INDEX + 12) {
            view.frameIndex = UIActivityIndicatorView.INITIAL_INDEX + 1
        }
        view.invalidate()
    }
}

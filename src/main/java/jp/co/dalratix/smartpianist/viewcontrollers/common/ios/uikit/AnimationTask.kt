package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

/**
 * One tick of the activity indicator's scheduler: the next frame is drawn on the UI thread.
 */
class AnimationTask(private val view: UIActivityIndicatorView) : Runnable {
    override fun run() {
        val action = FrameRotationAction(view)
        view.post { action() }
    }
}

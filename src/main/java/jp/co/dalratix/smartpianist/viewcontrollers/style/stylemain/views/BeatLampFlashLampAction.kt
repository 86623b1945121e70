package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views

class BeatLampFlashLampAction(private val lampView: BeatLampView) : () -> Unit {
    override fun invoke() {
        lampView.alpha = 1f
        // 0.12 s × 1000 = 120 ms before the lamp is hidden again.
        val delayMs = (lampView.flashInterval * 1000).toLong()
        // Turn the lamp off again after the flash interval
        lampView.handler.postDelayed({ lampView.alpha = 0f }, delayMs)
    }
}

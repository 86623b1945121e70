package jp.co.dalratix.smartpianist.parametercontroller.demo

import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType

/** The metronome was started: the demo hands the main screen over to the piano screen. */
class PlayStatusConsumer(private val controller: WeakReference<DemoController>) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        val demoController = controller.get() ?: return
        if (demoController.metronomeController.isMetronomeOn) {
            demoController.mainAppTypeHandlers.allHandlers().forEach { it(MainAppType.piano) }
        }
    }
}

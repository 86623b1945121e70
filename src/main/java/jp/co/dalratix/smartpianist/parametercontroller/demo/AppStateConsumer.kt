package jp.co.dalratix.smartpianist.parametercontroller.demo

import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType

/** A style started on the instrument: the demo hands the main screen over to the style screen. */
class AppStateConsumer(private val controller: WeakReference<DemoController>) : Consumer<Boolean> {
    override fun accept(isPlaying: Boolean) {
        controller.get()?.mainAppTypeHandlers?.allHandlers()?.forEach { it(MainAppType.style) }
    }
}

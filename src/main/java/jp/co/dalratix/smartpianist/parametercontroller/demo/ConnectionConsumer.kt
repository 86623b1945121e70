package jp.co.dalratix.smartpianist.parametercontroller.demo

import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/** Tells the demo controller's instrument handlers that an instrument has been synced. */
class ConnectionConsumer(private val controller: WeakReference<DemoController>) : Consumer<Boolean> {
    override fun accept(isSynced: Boolean) {
        controller.get()?.instrumentHandlers?.allHandlers()?.forEach { it() }
    }
}

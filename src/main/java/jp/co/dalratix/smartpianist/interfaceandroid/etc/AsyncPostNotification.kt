package jp.co.dalratix.smartpianist.interfaceandroid.etc

import android.content.Intent
import java.util.concurrent.Executors
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.concurrent.processorCount as CPU_COUNT
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.concurrent.OrderingExecutor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

/**
  * Post notification asynchronously
  *
  * @param intent Intent to post
  * @param ordered (Optional) If make it as true, intents will be activated in order.
  */
fun asyncPostNotification(intent: Intent, ordered: Boolean = false) {
    if(ordered) {
        // Ordered posts share one executor so they are delivered in the order posted.
        executor.execute { NotificationCenter.shared.sendIntent(intent) }
    } else {
        // Each unordered post gets its own thread, so delivery order between them is not fixed.
        CustomThread(name = "asyncPostN", block = { NotificationCenter.shared.sendIntent(intent) }).start()
    }
}

/**
 * Pool sized to CPU_COUNT, shared by all ordered posts.
 */
val executor = OrderingExecutor(Executors.newFixedThreadPool(CPU_COUNT))

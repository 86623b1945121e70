/*
 * Builds the shared MainDispatcher from an asynchronous Handler on the main Looper. MainDispatcher
 * is null if creating it throws.
 */
package renlatix

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

@JvmField
internal val MainDispatcher: MainDispatcherBase? = runCatching {
    HandlerMainDispatcher(
        Looper.getMainLooper().createHandler(true)
    )
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// 非同期ハンドラは reflection で Handler.createAsync を呼び出して生成する
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
internal fun Looper.createHandler(async: Boolean): Handler {
    return if (async) {
        val clazz = Handler::class.java
        // createAsync is static, so it is invoked with a null receiver and this Looper as its
        // argument.
        clazz.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
    } else {
        Handler(this)
    }
}

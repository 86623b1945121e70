/*
 * Serializes pbandk messages to byte arrays, and also serves as an RxJava mapping function.
 */
package app.autofire

import io.reactivex.functions.Function
import pbandk.Message
import pbandk.encodeToByteArray

object ByteEncoder: Function<Any, ByteArray> {
    fun encode(message: Message): ByteArray {
        return message.encodeToByteArray()
    }

    override fun apply(value: Any): ByteArray {
        // The value is cast to Message first, so any other type throws ClassCastException.
        return encode(value as Message)
    }
}

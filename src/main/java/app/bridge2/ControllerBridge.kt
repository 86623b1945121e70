/*
 * Answers calls on the Flutter method channel named Controller. For the action method it decodes
 * the byte-array argument as a protobuf SPAction, passes it to onNext of
 * appService.currentState(), and then replies success with null. Every other method name is
 * answered as not implemented.
 */
package app.bridge2

import app.action2.SPAction
import com.dalratix.sp_front.SmartPianistApplication
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import pbandk.decodeFromByteArray

class ControllerBridge {
    val appService = SmartPianistApplication.instance.appService

    fun handleCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        when (call.method) {
            "action" -> {
                val action = call.arguments as ByteArray
                appService.currentState().onNext(SPAction.decodeFromByteArray(action))
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }

    fun register(controller: BinaryMessenger) {
        MethodChannel(controller, "Controller").setMethodCallHandler { call, result ->
            handleCall(call, result)
        }
    }
}

package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

/** Stops the program: a state the code holds impossible was reached. */
fun fatalError(message: String = ""): Nothing = throw IllegalStateException(message)

/** Marks a branch the code holds unreachable; a release build goes on, so this only logs. */
fun assertionFailure(message: String = "") {
    android.util.Log.w("assertionFailure", message)
}

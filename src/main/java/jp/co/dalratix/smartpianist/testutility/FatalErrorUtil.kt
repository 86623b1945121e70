/*
 * Keeps a replaceable fatal error handler that by default throws AssertionError with message, file
 * and line concatenated.
 */
package jp.co.dalratix.smartpianist.testutility

object FatalErrorUtil {
    val defaultFatalErrorClosure: (String, String, Int) -> Unit = { message: String, file: String, line: Int ->
        throw AssertionError(message + "file:" + file + "line:" + line)
    }

        var fatalErrorClosure: (String, String, Int) -> Unit = defaultFatalErrorClosure

}

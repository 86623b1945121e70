/*
 * Keeps a replaceable assertion handler whose default throws AssertionError.
 */
package jp.co.dalratix.smartpianist.testutility

/**
 * アサーションエラー時のクロージャを定義するオブジェクト.
 */
object AssertionFailureUtil {
    val defaultAssertionFailureClosure: (String, String, Int) -> Unit = { message: String, file: String, line: Int ->
        throw AssertionError(message + "file:" + file + "line:" + line)
    }

    var assertionFailureClosure: (String, String, Int) -> Unit = defaultAssertionFailureClosure
}

/*
 * An exception that holds an integer code and looks it up as an error type on each read.
 */
package jp.co.dalratix.smartpianistcore

class KotlinException(
    val rawValue: Int): Exception() {

    val errorType: KotlinErrorType?
        get () = KotlinErrorType.fromValue(rawValue)

}

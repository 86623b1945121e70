/*
 * Defines one error singleton, failed, as a sealed Exception subclass.
 */
package jp.co.dalratix.smartpianistcore.protocols

sealed class NetworkReachabilityError : Exception() {

    object failed : NetworkReachabilityError()
}

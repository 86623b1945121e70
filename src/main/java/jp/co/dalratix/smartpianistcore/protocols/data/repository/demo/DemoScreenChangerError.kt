/*
 * Errors from changing to the demo screen, with one case, failed.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

sealed class DemoScreenChangerError: Exception() {
    object failed: DemoScreenChangerError()
}

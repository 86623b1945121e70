/*
 * Video load failure as one shared object, matched with is or ==.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

sealed class DemoVideoError : Exception() {
    object loadFailed : DemoVideoError()
}

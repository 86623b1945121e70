/*
 * Audio error with one shared instance, so callers match it with is or ==.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

sealed class DemoAudioError : Exception() {
    object processing : DemoAudioError()
}

/*
 * MIDI load failure as a single shared object, matched with is or ==.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

sealed class DemoMidiError : Exception() {
    object loadFailed : DemoMidiError()
}

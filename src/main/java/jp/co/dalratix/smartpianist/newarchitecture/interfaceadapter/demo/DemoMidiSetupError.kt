/*
 * Error that DemoMidiSetupImpl.load throws when score creation does not succeed.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

sealed class DemoMidiSetupError : Exception() {
    object setupFailed : DemoMidiSetupError()
}

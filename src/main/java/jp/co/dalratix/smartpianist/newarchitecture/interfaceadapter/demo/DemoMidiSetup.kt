/*
 * Contract for loading a file by path and unloading it again.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

interface DemoMidiSetup {
    fun unload()

    @Throws(DemoMidiSetupError.setupFailed::class)
    fun load(path: String)
}

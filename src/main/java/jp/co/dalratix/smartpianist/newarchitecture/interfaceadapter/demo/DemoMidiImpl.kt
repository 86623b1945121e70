/*
 * Adapts a DemoMidiSetup to the DemoMidi protocol: stop unloads, and load forwards the path.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoMidi
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoMidiError

class DemoMidiImpl(val setup: DemoMidiSetup) : DemoMidi {

    override fun stop() {
        setup.unload()
    }

    @Throws(DemoMidiError.loadFailed::class)
    override fun load(path: String) {
        try {
            setup.load(path)
        } catch (t: Throwable) {
            throw DemoMidiError.loadFailed
        }
    }
}

/*
 * MIDI part of a demo: load a file by path, which can fail with DemoMidiError.loadFailed, and
 * stop.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

interface DemoMidi {

    @Throws(DemoMidiError.loadFailed::class)
    fun load(path: String)

    fun stop()
}

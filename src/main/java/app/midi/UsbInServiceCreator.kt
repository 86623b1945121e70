/*
 * Hands out a new MidiInRepository, built on the given port factory, on every call.
 */
package app.midi

class UsbInServiceCreator(
    private val midiInIdCreator: PortFactory
) : SessionProvider {
    override fun getSession(): UsbSession = MidiInRepository(midiInIdCreator)
}

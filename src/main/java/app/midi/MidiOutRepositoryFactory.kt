/*
 * Builds a new MidiOutRepository on each call, all using one id creator.
 */
package app.midi

class MidiOutRepositoryFactory(private val midiOutIdCreator: InterfaceFactory): InterfaceSessionProvider {
    override fun getInterfaceSession(): InterfaceSession {
        return MidiOutRepository(midiOutIdCreator)
    }

}

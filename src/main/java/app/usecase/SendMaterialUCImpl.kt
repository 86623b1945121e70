/*
 * Turns a connection material into an in/out ID pair built from its type, input ID and output ID.
 * It then returns the Completable that the in/out connector gives for that pair.
 */
package app.usecase

import app.di.InjectorHolder
import app.identity.SignalProvider
import app.connection3.ConnectionMaterial
import app.connection3.MIDIInOutIDPair as MidiInOutIdPair
import io.reactivex.Completable

class SendMaterialUCImpl constructor(
    private val inoutConnector: SignalProvider = InjectorHolder.injector.inoutConnector()
) : PedalOnSpeedHelper {

    override fun execute(material: ConnectionMaterial): Completable = sendMaterial(material)

    fun sendMaterial(material: ConnectionMaterial): Completable {
        return inoutConnector.getAction(
            MidiInOutIdPair.produceFromStrings(
                material.type,
                material.inId,
                material.outId
            )
        )
    }
}

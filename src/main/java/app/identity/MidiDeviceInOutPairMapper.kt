/*
 * Lists the in/out id pairs to try for a device. Each I/O group is expanded through
 * cartesianProduct of its input and output ids, and each group's pairs are appended in the order
 * the groups are iterated.
 */
package app.identity

import app.connection3.MIDIDevice as MidiDevice2
import app.connection3.MIDIInOutIDPair as MidiInOutIdPair
import util.lists.CartesianProducts

class MidiDeviceInOutPairMapper: ItemsProvider
{
    override fun getItems(device: MidiDevice2): MutableList<MidiInOutIdPair> {
        val list = mutableListOf<MidiInOutIdPair>()
        device.midiIOGroups.forEach {  group ->

            val pairs = CartesianProducts.cartesianProduct(group.inIds, group.outIds)

            list.addAll(
                     pairs.map { pair -> MidiInOutIdPair.create(device.type, pair.first as app.connection3.MIDIInID, pair.second as app.connection3.MIDIOutID) }
            )
        }

        // A device with no groups yields an empty list.
        return list;
    }
}

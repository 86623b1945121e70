/*
 * Builds connection material for an RTP device inside Single.create, so the work runs again on
 * each subscription. rtpService.describe supplies the name, and the first I/O group's first in and
 * out ids complete the material with Transport.YamahaRTP.
 */
package app.identity

import app.bridge.DeviceInfo
import app.bridge.QueryHandler
import com.dalratix.sp_front.core.error.LogicError
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice as MidiDevice2
import app.connection3.Transport
import app.di.InjectorHolder
import java.util.Optional
import io.reactivex.Single

/** RTP と接続するための抽象 */
class RtpDeviceConnector(
        private val rtpService: DeviceInfo = InjectorHolder.injector.rtpService()
)
    : QueryHandler
{
    override fun query( device: MidiDevice2 )
        : Single<Optional<ConnectionMaterial>>
    {
        return Single.create{ observer ->
            val name = rtpService.describe(device)
            if (name == null) {
                // A null name yields an empty Optional rather than an error.
                observer.onSuccess(Optional.empty())
                return@create
            }
            val ioGroup = device.midiIOGroups.firstOrNull()
            val inId    = ioGroup?.inIds?.firstOrNull()
            val outId   = ioGroup?.outIds?.firstOrNull()
            // A described device that lacks a group, an in id or an out id is reported as a
            // LogicError through the Single rather than thrown.
            if (ioGroup == null || inId == null || outId == null) {
                observer.onError(LogicError.LogicError("AcmeRTP-MIDI は in/out が必ず一つ存在するはず"))
                return@create
            }
            observer.onSuccess(Optional.of(ConnectionMaterial.create( name
                                                                   ,Transport.YamahaRTP
                                                                   ,inId
                                                                   ,outId
                                                                   ,device )))
        }
    }

}

/*
 * Builds the network audio nodes for a given address and port: a player that wraps an input
 * connection in GalsaZaInput, and a recorder that combines an output connection with the shared
 * AudioChrono, a reset trigger and the notification scheduler.
 */
package galsaza

import app.wifi.AudioReceiver
import app.wifi.MidiOutput
import app.wifi.NodeFactory
import com.dalratix.kotlinyamahawifiaudiolib.CurrentTimeGettableImpl
import com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaIn
import com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaOut
import com.dalratix.sp_front.audio.AudioChrono
import com.dalratix.sp_front.audio.yamahawifiaudio.GalsaZaResetTriggerImpl
import com.dalratix.sp_front.audio.yamahawifiaudio.YamahaGalsaZaOut
import io.reactivex.Scheduler

class AudioInputFactory(
    private val chrono: AudioChrono
) : NodeFactory {

    override fun createPlayer(
        address: String,
        port: Long,
        notifyScheduler: Scheduler
    ): AudioReceiver {
        return GalsaZaInput(
            KotlinYamahaGalsaZaIn(address, port),
            notifyScheduler
        )
    }

    override fun createRecorder(
        address: String,
        port: Long,
        notifyScheduler: Scheduler
    ): MidiOutput {
        // Each recorder gets its own reset trigger, but every recorder from this factory shares
        // the same chrono.
        return YamahaGalsaZaOut(
            KotlinYamahaGalsaZaOut(address, port),
            chrono,
            GalsaZaResetTriggerImpl(CurrentTimeGettableImpl()),
            notifyScheduler
        )
    }
}

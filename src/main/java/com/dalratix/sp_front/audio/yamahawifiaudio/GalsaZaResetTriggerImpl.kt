package com.dalratix.sp_front.audio.yamahawifiaudio

import com.dalratix.kotlinyamahawifiaudiolib.CurrentTimeGettable
import com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaOutProtocol
import io.reactivex.Completable
import java.io.Closeable

/**
 * Resets a running Wi-Fi output, so that the instrument drops the audio and MIDI it has buffered.
 * It owns the output's clock and closes it.
 */
class GalsaZaResetTriggerImpl(
    private val currentTime: CurrentTimeGettable
) : Closeable {

    fun reset(output: KotlinYamahaGalsaZaOutProtocol, useLargeSendBuffer: Boolean): Completable {
        return Completable.create { completable ->
            output.resetOutput({ completable.onComplete() }, useLargeSendBuffer)
        }
    }

    override fun close() {
        (currentTime as? Closeable)?.close()
    }
}

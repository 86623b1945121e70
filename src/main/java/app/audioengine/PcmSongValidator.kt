/*
 * Accepts a song only when it has a playable URI and the PCM reader can load it at 44.1 kHz and
 * read a first block of 1024 with a monaural view; any thrown exception rejects it.
 */
package app.audioengine

import app.song.DeviceAudioSong
import app.wifi.ItemFilter
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol

class PcmSongValidator : ItemFilter {
    private val pcmReader: StereoPCMReaderProtocol = StereoPCMReader()
    private val bufferSize = 1024L

    override fun matches(song: DeviceAudioSong): Boolean {
        val uri = song.getPlayableUri() ?: return false
        return runCatching {
            pcmReader.load(uri, 44_100.0)
            pcmReader.read(bufferSize).monaural
        }.isSuccess
    }
}

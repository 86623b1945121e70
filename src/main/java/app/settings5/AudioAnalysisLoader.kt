/*
 * Loads stored audio analysis results by listing the analysis directory and keeping the JSON
 * files. Each file name becomes an audio song id, and the UriDecoder decodes the file, keeping the
 * first element of the result. A file that fails any step is dropped; if the listing itself fails,
 * the result is an empty list.
 */
package app.settings5

import ca.AudioSongID as AudioSongId
import ca.DemoAudioSongID as DemoAudioSongId
import ca.DeviceAudioSongID as DeviceAudioSongId
import app.audio.UserAudioSongId
import app.crypto2.FileSystem
import app.resource.ResourceDirectory
import app.source.UriDecoder
import app.ralrerix.AudioAnalysisData
import app.util.getDecodedPath
import app.util.getExtension
import app.util.removeExtension

/**
 * 解析結果読み込みクラス
 */
class AudioAnalysisLoader(
    private val audioAnalysisDataV1Migration: UriDecoder,
    private val resourceDirectoryURL: ResourceDirectory,
    private val fileSystem: FileSystem,
) : ValueListProvider {

    override fun getValues(): List<AudioAnalysisData> {
        return kotlin.runCatching {
            fileSystem.listFiles(resourceDirectoryURL.audioAnalysisDirectory())
                .filter { it.getExtension() == "json" }
                .mapNotNull {
                    runCatching {
                        audioAnalysisDataV1Migration.decode(it, audioSongIdOf(it.removeExtension().getDecodedPath())!!).first
                    }.getOrNull()
                }
        }.getOrDefault(emptyList())
    }

    /**
     * Tries user, then device, then demo; the first match wins. When nothing matches it returns
     * null, so the !! above throws and that file is skipped.
     */
    private fun audioSongIdOf(songId: String): AudioSongId? {
        UserAudioSongId.findUserAudio(songId)?.let { return AudioSongId.User.create(it) }
        DeviceAudioSongId.findDeviceAudio(songId)?.let { return AudioSongId.Device.create(it) }
        DemoAudioSongId.findDemoAudio(songId)?.let { return AudioSongId.Demo.create(it) }

        return null
    }
}

/*
 * Builds song list entries for the bundled audio demos from the shared demoProperties table and
 * finds where each demo's audio file is stored. getAllSongDataInfos turns each table entry into a
 * SongDataInfo, in display order, and asks AudioDemoFavoriteStore for its favorite flag.
 * getDemoFilePath builds the file path from the internal directory, the audio demo directory and
 * the entry's file name and extension.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.appendPathComponent
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

class AudioDemo
{
    fun getAllSongDataInfos(): List<SongDataInfo> {
        // Sorting by displayOrder fixes the list order whatever order the map iterates in.
        val sortedDemoProperties: List<AudioDemoProperty> = demoProperties.values.sortedBy { it.displayOrder }
        // One store serves the whole mapping, but each isFavorite call reloads and parses the
        // stored favorites.
        val store: AudioDemoFavoriteStore = AudioDemoFavoriteStore()

        return sortedDemoProperties.map{
            // The demo's id string becomes the entry id, which isAllDownloaded later turns back
            // into an AudioDemoID.
            SongDataInfo(it.demoId.id,
                SongType2.demoAudio,
                it.titleJp,
                it.titleEn,
                it.titleEn,
                it.composerJp,
                it.composerEn,
                it.composerEn,
                "SOC0800",
                "0",
                "",
                it.fileName,
                it.date,
                null,
                store.isFavorite(it.demoId),
                false,
                InstrumentType.others
            )
        }
    }

    fun getDemoFilePath(audioDemoID: AudioDemoID): String {
        // Throws NullPointerException if the id is not a key of demoProperties.
        val prop = demoProperties[audioDemoID.id]!!
        val filename: String = prop.fileName
        val ext: String = prop.fileExtension
        // For fileName "YPD2_Danny Boy" and extension "mp3", the path ends in
        // audioDemoDirectory/YPD2_Danny Boy.mp3; the final !! throws if any step gives null.
        return FileLocation.getDirectoryPath(DirectoryType.internalDirectory)
            ?.let { appendPathComponent(it, AppConstants.audioDemoDirectory) }
            ?.let { appendPathComponent(it, "$filename.$ext") }!!
    }
}

/*
 * Classifies a song id as a SongKind. It looks up the song's info through the data provider, then
 * branches on the ordinal of its song type. For audio-like types, the backing-type provider
 * decides between lss and audio. Both providers are constructor defaults that callers can replace.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage

class SongSelectStatus(
    storage: ParameterValueStoreable = parameterStorage,
    val songDataInfoProvider: SongDataInfoProviding = MediaFileManager,
    val backingTypeProvider: BackingTypeProviding = BackingTypeProvider(),
) : SongSelectStatusProtocol {

    enum class SongType {
        preset,
        audio,
        user;
    }

    /**
     * An id the provider cannot find gives SongKind.none. Ordinals 0 and 5 give midi; 1 to 4 and 6
     * give lss when isAudioBacking() is true and audio otherwise; 7 gives pdf. Any other ordinal
     * throws NoWhenBranchMatchedException until a branch is added for it.
     */
    override fun getSongKind(id: String): SongKind {
        val audio = SongKind.audio
        val lss = SongKind.lss
        val midi = SongKind.midi
        val info = songDataInfoProvider.findSongDataInfo(id) ?: return SongKind.none

        // branches follow the ordinals of the song type
        return when (info.songType.ordinal) {
            0, 5 -> midi
            1, 2, 3, 6 -> if (backingTypeProvider.isAudioBacking()) lss else audio
            4 -> if (backingTypeProvider.isAudioBacking()) lss else audio
            7 -> SongKind.pdf
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

package app.action

import app.model3.SongSettingAudioEditTrim
import io.reactivex.Completable

/**
 * The steps of [ResetTrimmingFileNameAction]: entering the trim starts its file name from the
 * selected song's.
 */
interface SongPlayModeStateFactory : SongSettingAudioEditTrim {
    fun exit(): Completable

    override fun enter(): Completable = exit()
}

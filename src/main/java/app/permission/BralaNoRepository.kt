package app.permission

import app.audio.PresetBralaNoId
import app.song.PresetBralaNo
import io.reactivex.Completable
import io.reactivex.Single

/** The preset PDF (BralaNo) songs, with the favourite flags the app keeps. */
interface BralaNoRepository {
    fun songs(): Single<List<PresetBralaNo>>

    fun find(id: PresetBralaNoId): Single<PresetBralaNo>

    fun setFavorite(id: PresetBralaNoId, favorite: Boolean): Completable
}

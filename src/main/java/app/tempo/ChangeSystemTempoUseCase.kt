package app.tempo

import io.reactivex.Completable

interface ChangeSystemTempoUseCase {
    fun changeSystemTempo(targetTempo: Long, changeSong: Boolean): Completable

    fun decrementSystemTempo(changeSong: Boolean): Completable

    fun incrementSystemTempo(changeSong: Boolean): Completable

    fun tappedTempo(): Completable

    fun setDefaultSystemTempoForSong(): Completable

    fun setDefaultSystemTempo(): Completable

    fun setDefaultSystemTempoForStyle(): Completable
}

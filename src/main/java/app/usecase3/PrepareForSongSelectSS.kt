package app.usecase3

import app.song.SongItem
import io.reactivex.Completable

interface PrepareForSongSelectSS {
    fun prepareForAudioEditPreview(): Completable

    fun prepareForMIDIEditPreview(): Completable

    fun prepareForMIDIRecPreview(): Completable

    fun prepareForStyleBacking(): Completable

    fun cancelForAudioRecPreview(): Completable

    fun cancelForMIDIRec(): Completable

    fun prepare(song: SongItem): Completable

    fun cancelForAudioEditPreview(): Completable

    fun prepareForAudioRecPreview(): Completable
}

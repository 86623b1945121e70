package app.usecase3

import io.reactivex.Completable

/**
 * The melody suppressor's off (ChangeMelodySuppressorOnOffUseCase.start, labelled "off") under the name the song
 * selection's preparation calls it by (PrepareForSongSelectImpl).
 */
fun MultiControl.off(): Completable = start()

/** The user song group's change (SongListLoader's begin) under the name the user song export calls it by (ExportUserSongUC). */
fun Beginner.change(): Completable = begin()

/** The user song group's reload (SongListLoader's begin) under the name the song import calls it by (SongImporter). */
fun Beginner.load(): Completable = begin()

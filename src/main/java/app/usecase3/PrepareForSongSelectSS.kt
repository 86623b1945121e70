package app.usecase3

import app.song.SongItem
import io.reactivex.Completable

/**
 * The callers take it as [TrackControl], under other names for the same steps: a song is set up
 * through setTrack, and each preview or style backing entry and cancel has one name.
 */
interface PrepareForSongSelectSS : TrackControl {
    fun prepareForAudioEditPreview(): Completable

    fun prepareForMIDIEditPreview(): Completable

    fun prepareForMIDIRecPreview(): Completable

    fun prepareForStyleBacking(): Completable

    fun cancelForAudioRecPreview(): Completable

    fun cancelForMIDIRec(): Completable

    fun prepare(song: SongItem): Completable

    fun cancelForAudioEditPreview(): Completable

    fun prepareForAudioRecPreview(): Completable

    override fun setTrack(track: SongItem): Completable = prepare(track)

    override fun play(): Completable = prepareForAudioEditPreview()

    override fun mute(): Completable = cancelForAudioEditPreview()

    override fun pause(): Completable = prepareForMIDIEditPreview()

    override fun stopTrack(): Completable = prepareForMIDIRecPreview()

    override fun solo(): Completable = prepareForAudioRecPreview()

    override fun rewindTrack(): Completable = cancelForAudioRecPreview()

    override fun fastForwardTrack(): Completable = cancelForMIDIRec()

    override fun resumeTrack(): Completable = prepareForStyleBacking()
}

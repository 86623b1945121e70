package app.recording

import io.reactivex.Completable

/** Leaves the preview of an audio recording for the mode of the selected song. */
interface CancelAudioRecPreviewModeSS {
    fun transition(): Completable
}

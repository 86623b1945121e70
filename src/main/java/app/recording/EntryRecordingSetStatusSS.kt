package app.recording

import io.reactivex.Completable

/** Sends the recording channels' statuses to the instrument when a recording is entered. */
interface EntryRecordingSetStatusSS {
    fun setRecordingChannelStatus(): Completable
}

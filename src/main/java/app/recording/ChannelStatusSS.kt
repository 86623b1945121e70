package app.recording

import io.reactivex.Completable

/**
 * Reads the recording channels' statuses from the instrument into the recording state when a
 * recording is entered: all of them (get) or only the channels' rec parts. Written from its
 * implementer, RecPartStatusProvider.
 */
interface ChannelStatusSS {
    fun get(): Completable

    fun getRecPartStatus(): Completable
}

package app.mixing

import io.reactivex.Completable

/** Changes the voice's reverb type. */
interface RecordStopReasonUseCase {
    fun changeReverbType(value: Long): Completable
}

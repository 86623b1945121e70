package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import kotlin.jvm.internal.Ref

// MIDI format recording step: stores the result error and releases the semaphore
class MidiFormatRecordingCallback6 (
    private val errorRef: Ref.ObjectRef<KotlinErrorType?>,
    private val semaphore: Semaphore
) : ((KotlinErrorType?) -> Unit) {

    override fun invoke(error: KotlinErrorType?) {
        errorRef.element = error // Set the error
        // The error is stored before the release, so the thread that acquires this semaphore reads
        // this step's error.
        semaphore.release() // Release the semaphore
    }
}

package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import kotlin.jvm.internal.Ref

/**
 * Error callback used by RecordingController.__startRecordingForMidiFormatBody:
 * stores the reported error and releases the waiting semaphore.
 */
class RecordingControllerStartRecordingMidiErrorHandler2(private val errorRef: Ref.ObjectRef<KotlinErrorType?>,
                                                         private val semaphore: Semaphore) : (KotlinErrorType?) -> Unit {
    /**
     * The error is stored before the release so the thread waiting on the semaphore reads it after
     * acquiring; a null error is stored as is.
     */
    override fun invoke(errorType: KotlinErrorType?) {
        errorRef.element = errorType
        semaphore.release()
    }
}

package usecase

import android.graphics.PointF
import android.net.Uri
import com.dalratix.kotlinutilitylib.ProgressResult
import io.reactivex.Observable

interface WaveformUseCase {
    /**
     * One point for each samplesPerPoint samples of source, with the progress on the way.
     */
    fun createWaveform(source: Uri, samplesPerPoint: Long): Observable<ProgressResult<List<PointF>>>
}

package usecase

import android.net.Uri
import app.filter.AudioFormat
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Observable

interface TrimUseCase {
    /**
     * Writes the part of source within range to destination; emits the progress.
     */
    fun trim(source: Uri, destination: Uri, fileFormat: AudioFormat, range: ClosedRange<Ratio>): Observable<Ratio>
}

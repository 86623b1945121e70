/*
 * Wraps the blocking zip call in an Observable that emits progress ratios, completes when zip
 * returns and maps any failure to FailedToArchive.
 */
package app.usecase2

import io.reactivex.disposables.Disposables
import android.net.Uri
import storage.IZipCompressor as ServiceResponse
import app.di.InjectorHolder
import app.rx.enhanceObservable
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Observable

class ZipArchiveUC(private val zipFile: ServiceResponse = InjectorHolder.Injector().zipFile()) : CreateControl {
    override fun create(path: Uri, zipFilePath: Uri, password: String?): Observable<Ratio> {
        val o: io.reactivex.Observable<Ratio> = Observable.create { observer ->
            try {
                // Each progress callback emits bytesProcessed/totalBytes, for example 512 of 2048
                // gives Ratio(0.25). With totalBytes 0, the floating-point division yields NaN or
                // infinity, not an exception.
                zipFile.zip(
                    path,
                    zipFilePath,
                    password
                ) { bytesProcessed, totalBytes ->
                    observer.onNext(
                        Ratio(bytesProcessed.toDouble() / totalBytes.toDouble())
                    )
                }
                observer.onComplete()
            } catch (t: Throwable) {
                // The original throwable is dropped; subscribers only see FailedToArchive.
                observer.onError(CoreError.FailedToArchive)
            }
            Disposables.empty()
        }
        return enhanceObservable(o, "ZipFileSS.zip")
    }
}

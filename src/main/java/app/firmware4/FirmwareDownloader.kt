package app.firmware4

import app.disposable.a_2
import android.net.Uri
import app.urlopen.UrlStreamOpener
import com.dalratix.sp_front.core.error.CoreError
import java.net.URL
import ze.k_2
import ze.p_2

internal class FirmwareDownloader(
    private val notifyScheduler: p_2
) : UrlStreamOpener {
    private val taskFactory = a_2()

    override fun openStream(url: URL, toPath: Uri): k_2<Any> {
        val task = HttpDownloadTask(url, toPath).download()
            .E0 {
                k_2.i0(CoreError.FailedToDownload)
            }
        return task.B0(notifyScheduler)
    }
}

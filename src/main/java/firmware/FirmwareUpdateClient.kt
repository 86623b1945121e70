package firmware

import android.net.Uri
import com.dalratix.sp_front.yfup.YFUPError

/**
 * Sends a firmware file to the instrument, telling the progress and, at the end, the error or
 * null for success.
 */
interface FirmwareUpdateClient {
    fun update(
        source: Uri,
        firmwareUpdateFileName: String,
        progress: (progress: Double) -> Unit,
        completion: (error: YFUPError?) -> Unit
    )
}

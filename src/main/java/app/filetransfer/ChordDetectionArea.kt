/*
 * Converts a YFUPError into the CoreError the app reports.
 */
package app.filetransfer

import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.yfup.YFUPError

interface ChordDetectionArea {
    fun mapError(error: YFUPError): CoreError
}

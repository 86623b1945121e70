/*
 * Converts a YFIEPError into the CoreError the app reports.
 */
package app.filetransfer

import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.yfiep.YFIEPError

interface AbRepeatRange {
    fun mapError(error: YFIEPError): CoreError
}

/*
 * Converts each YFIEPError case to the CoreError file-transfer error with the matching name, one
 * to one.
 */
package app.filetransfer

import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.yfiep.YFIEPError

/** [YFIEPError] を [CoreError] に変換する */
internal class YfiepErrorMapper : AbRepeatRange {

    /**
     * The expression when has no else branch. Any YFIEPError case added later must be mapped here
     * before this compiles.
     */
    override fun mapError(error: YFIEPError): CoreError =
        when (error) {
            YFIEPError.Cancel -> CoreError.FileTransferCancel
            YFIEPError.CommunicationError -> CoreError.FileTransferCommunicationError
            YFIEPError.CommunicationTimeoutError -> CoreError.FileTransferCommunicationTimeoutError
            YFIEPError.FileOperationError -> CoreError.FileTransferFileOperationError
            YFIEPError.InvalidParamError -> CoreError.FileTransferInvalidParamError
            YFIEPError.DuplicatedTransfor -> CoreError.FileTransferDuplicatedTransfor
        }
}

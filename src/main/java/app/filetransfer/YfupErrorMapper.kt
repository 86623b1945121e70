/*
 * Converts each YFUPError case to the CoreError file-transfer error with the matching name, one to
 * one.
 */
package app.filetransfer

import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.yfup.YFUPError

/** [YFUPError] を [CoreError] に変換する */
internal class YfupErrorMapper : ChordDetectionArea {

    /**
     * The expression when has no else branch. Any YFUPError case added later must be mapped here
     * before this compiles.
     */
    override fun mapError(error: YFUPError): CoreError =
        when (error) {
            YFUPError.Cancel -> CoreError.FileTransferCancel
            YFUPError.CommunicationError -> CoreError.FileTransferCommunicationError
            YFUPError.CommunicationTimeoutError -> CoreError.FileTransferCommunicationTimeoutError
            YFUPError.FileOperationError -> CoreError.FileTransferFileOperationError
            YFUPError.InvalidParamError -> CoreError.FileTransferInvalidParamError
            YFUPError.DuplicatedTransfor -> CoreError.FileTransferDuplicatedTransfor
        }
}

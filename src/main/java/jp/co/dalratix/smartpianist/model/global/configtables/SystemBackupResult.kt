/*
 * Lists the outcomes a system backup can report: success, still processing, or one specific
 * failure kind.
 */
package jp.co.dalratix.smartpianist.model.global.configtables

enum class SystemBackupResult {
    success,
    processing,
    noOverwriteError,
    unauthorizedError,
    filenotfoundError,
    getFileError,
    fileCopyError,
    fileSizeLimitError,
    dropboxStorageError,
    zipError,
    unzipError,
    downloadError,
    uploadError,
    unknownError
}

package firmware

/**
 * The result of a firmware transfer as the native side reports it, by its position here.
 */
enum class FirmwareUpdateResult {
    Success,
    Cancel,
    CommunicationError,
    CommunicationTimeoutError,
    FileOperationError,
    InvalidParamError,
    DuplicatedTransfor,
}

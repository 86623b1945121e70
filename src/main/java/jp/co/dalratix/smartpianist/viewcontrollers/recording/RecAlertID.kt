/*
 * Lists the recording alert kinds; RecordingAlertManager.showRecAlert maps each one to its
 * localized message and shows it at most once at a time.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

enum class RecAlertID {
    connectRequest,
    invalidConnected,
    recordingStopFromDisconnected,
    recordingEndFromDisconnected,
    recordingStopFromInstOperation,
    recordingEndFromInstOperation,
    recordingEndFromUnexpectedOperation,
    saveError,
    saveErrorAndRetryRequest,
    memoryFull,
	songDelete,
    notExistData,
    recordingStopFactorTimeout,
    failedToSaveFile,
    failedToReceive,
    undefined,
    disconnected,
}

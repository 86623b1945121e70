/*
 * Turns a CoreError into user-facing text by choosing one or more localization keys and resolving
 * them through the supplied TextFormatter with the current app state. Most errors resolve a single
 * key, and many different errors share one key. Several download and recording errors instead join
 * two resolved messages through joinLocalized. An error not named in the when falls to a generic
 * unexpected-error message with its ordinal appended directly, with no space; ordinal 12 gives
 * that message followed by "(code: 12)". The Long conversions let callers carry an error as a
 * number, and warningTitleKey returns "LSKey_UI_Warning" for every error, whatever the receiver.
 */
@file:JvmName("CoreErrorMessages")

package app.mapping

import app.dialog.TextFormatter
import app.state.AppState as ImmutableState
import com.dalratix.sp_front.core.error.CoreError

/**
 * Converts index with toInt, so a value outside the Int range keeps only its low 32 bits, then
 * passes it to from; a null result makes !! throw NullPointerException.
 */
fun CoreError.Companion.fromOrdinal(index: Long): CoreError = from(index.toInt())!!
/**
 * Exposes the enum's declaration-order ordinal as Long; reordering CoreError entries changes this
 * number and also the code shown by the fallback message.
 */
val CoreError.ordinalOf: Long get() = ordinal.toLong()

/**
 * Maps a CoreError to its localized message.
 */
fun CoreError.toLocalizedMessage(
    appState: ImmutableState,
    localize: TextFormatter
): String = when (this) {
    // Comma-separated case labels share one branch; each constant named in the when resolves to
    // exactly the key listed for it.
    CoreError.AudioPlaying, CoreError.SongPlaying ->
        localize("LSKey_Msg_RetryAfterStopSong", appState)
    // These six errors resolve to the lost-connection key, which is also used further down for the
    // no-response error, firmware update without a connection, the reply and request timeouts, and
    // the MIDI send failures; editing the key here leaves those branches unchanged.
    CoreError.FileTransferNoMIDIConnection,
    CoreError.FileTransferWaitingTimeout,
    CoreError.FileTransferDisconnectedMIDIIn,
    CoreError.InstrumentIsNotSupportedToFirmwareUpdate,
    CoreError.FileTransferCommunicationError,
    CoreError.FileTransferCommunicationTimeoutError ->
        localize("LSKey_Msg_Error_LostConnectionWithInstrument", appState)
    CoreError.AppModeConditionVrmIsNotOn ->
        localize("LSKey_Msg_CanBeUsedWhenVrmOn", appState)
    CoreError.BleNotAuthorized ->
        localize("LSKey_Msg_RequestBluetoothPermission", appState)
    CoreError.RejectedToConnectRTPMIDI ->
        localize("LSKey_Msg_Arg_OtherDeviceConnectedToInst", appState)
    CoreError.ThisInstrumentIsNotSupported ->
        localize("LSKey_Msg_NotSapportInstrument", appState)
    // Only branch that passes an argument list to localize; the string "LSKey_UI_ToNext" is handed
    // over as given, so TextFormatter decides how that argument appears in the message.
    CoreError.CannotConnectForSelectNetwork ->
        localize("LSKey_Msg_Arg_WizardWaitNetworkIcon", appState, listOf("LSKey_UI_ToNext"))
    CoreError.FailedToConnectMIDI ->
        localize("LSKey_Msg_CannotConnectPort", appState)
    CoreError.TrimRangeIsTooShort ->
        localize("LSKey_Msg_CannotExecuteTrimmingBecauseResultIsTooShort", appState)
    CoreError.PlayMIDISongCacheNotExists ->
        localize("LSKey_Msg_SelectSongFromAppIfYouWantToUseScore", appState)
    CoreError.ItemDoesNotExistInMusicLibrary,
    CoreError.ItemHasNoPCMData,
    CoreError.FailedToReadAudioFile ->
        localize("LSKey_Msg_MediaUnanalyzable", appState)
    CoreError.RecordingNoInstrumentConnection ->
        localize("LSKey_Msg_NotConnectWithMusicalInst", appState)
    CoreError.RecordingInvalidConnectedWithInstrument ->
        localize("LSKey_Msg_RecordingInvalidConnectedWithMusicalInst", appState)
    CoreError.FailedToRecordingMIDISongDownload ->
        localize("LSKey_Msg_SaveRetryRequest", appState)
    // joinLocalized resolves both keys separately and joins them with Kotlin's default ", "
    // separator, so the result reads as the first message, a comma and a space, then the second
    // message. The analysis-engine, audio demo song, firmware info and firmware download branches
    // follow the same two-key pattern.
    CoreError.FailedToDownload ->
        joinLocalized(appState, localize, listOf("LSKey_Msg_FailedToDownload", "LSKey_Msg_BadInternetAccessOrServerIsUnderMaintenance"))
    CoreError.DeviceStorageCapacityIsLow ->
        localize("LSKey_Msg_StorageHasInsufficientFreeSpace", appState)
    CoreError.FailedToDownloadAnalysisEngineResource ->
        joinLocalized(appState, localize, listOf("LSKey_Msg_FailedToDownload", "LSKey_Msg_BadInternetAccessOrServerIsUnderMaintenance"))
    CoreError.FailedToDownloadDemoResource ->
        joinLocalized(appState, localize, listOf("LSKey_Msg_FailedToDownloadDemoMovie", "LSKey_Msg_BadInternetAccessOrServerIsUnderMaintenance"))
    CoreError.FailedToDownloadAudioDemoSong ->
        joinLocalized(appState, localize, listOf("LSKey_Msg_FailedToDownload", "LSKey_Msg_BadInternetAccessOrServerIsUnderMaintenance"))
    CoreError.FailedToCopyBralaNo ->
        joinLocalized(appState, localize, listOf("LSKey_Msg_FailedSongSetup", "LSKey_Msg_BadInternetAccessOrServerIsUnderMaintenance"))
    // The three authentication errors each get their own key, so wrong, empty and missing-series
    // input show different messages.
    CoreError.WrongProductNumber ->
        localize("LSKey_Msg_InstrumentAuthentication_WrongProductNumber", appState)
    CoreError.EmptyProductNumber ->
        localize("LSKey_Msg_InstrumentAuthentication_ProductNumber", appState)
    CoreError.NoSelectedInstrumentSeries ->
        localize("LSKey_Msg_InstrumentAuthentication_Series", appState)
    CoreError.FailedMicAccess ->
        localize("LSKey_Msg_RequestMicAccessPermission", appState)
    CoreError.FailedToSaveRecordedFile ->
        localize("LSKey_Msg_FailedToSaveFile", appState)
    CoreError.RecordingStoppedByDisconnected ->
        localize("LSKey_Msg_RecordingStopFromDisconnected", appState)
    CoreError.RecordingEndByDisconnected ->
        localize("LSKey_Msg_RecordingEndFromDisconnected", appState)
    CoreError.RecordingEndBySaveError ->
        localize("LSKey_Msg_RecordingDataSaveError", appState)
    CoreError.RecordingEndBySongDelete ->
        localize("LSKey_Msg_RecordingDataNone", appState)
    CoreError.SongRecordingMemoryFull ->
        localize("LSKey_Msg_RecordingMemoryFull", appState)
    CoreError.SongRecording ->
        localize("LSKey_Msg_RetryAfterStopRec", appState)
    CoreError.Disconnected ->
        localize("LSKey_Msg_Disconnected", appState)
    CoreError.DisconnectedByUserOperationFromInstrument ->
        localize("LSKey_Msg_DisconnectedByUserOperationFromInstrument", appState)
    // Resolves to the same lost-connection key as the transfer errors above rather than a key of
    // its own.
    CoreError.YamahaGalsaZaNoResponseFromInstrument ->
        localize("LSKey_Msg_Error_LostConnectionWithInstrument", appState)
    // Unlike RecordingStoppedByInstrumentsOperation just below, which shows only the first key,
    // the canceled case appends the data-delete message as a second part.
    CoreError.RecordingCanceledByInstrumentsOperation ->
        joinLocalized(appState, localize, listOf("LSKey_Msg_RecordingEndFromMusicalInstrumentsOperation", "LSKey_Msg_RecordingDataDelete"))
    CoreError.RecordingStoppedByInstrumentsOperation ->
        localize("LSKey_Msg_RecordingEndFromMusicalInstrumentsOperation", appState)
    // The preview case reuses the same data-delete key but pairs it with the unexpected-operation
    // message.
    CoreError.PreviewCanceledByInstrumentsOperation ->
        joinLocalized(appState, localize, listOf("LSKey_Msg_RecordingEndFromUnexpectedOperation", "LSKey_Msg_RecordingDataDelete"))
    CoreError.FailedToNetworkConnectRequest ->
        localize("LSKey_Msg_Firmupdate_NetworkConnectReq", appState)
    CoreError.FailedToDownloadFirmwareInfo ->
        joinLocalized(appState, localize, listOf("LSKey_Msg_FailedToDownloadFirmware", "LSKey_Msg_BadInternetAccessOrServerIsUnderMaintenance"))
    // LSKey_Msg_FailedNoState is shared by this branch and by TransposeIsUnavailable,
    // PlaylistOperationFailed and both audio-length errors below.
    CoreError.UnknownRuntime, CoreError.Unexecutable ->
        localize("LSKey_Msg_FailedNoState", appState)
    CoreError.FirmwareUpdateNoInstrumentConnection ->
        localize("LSKey_Msg_Error_LostConnectionWithInstrument", appState)
    CoreError.FirmwareUpdateInvalidSongAndStylePlayStatus ->
        localize("LSKey_Msg_CannotExecuteFirmUpdateDuringSongStyleRecSyncStart", appState)
    CoreError.FailedToDownloadFirmware ->
        joinLocalized(appState, localize, listOf("LSKey_Msg_FailedToDownloadFirmware", "LSKey_Msg_BadInternetAccessOrServerIsUnderMaintenance"))
    CoreError.InstrumentContentsIsBroken ->
        localize("LSKey_Msg_ContentIsBrokenAndNeedsUpdating", appState)
    // All four reply and request timeouts end in the lost-connection message, as do the MIDI send
    // failures in the next branch.
    CoreError.PCRReplyTimeout, CoreError.NotifyValidityReplyTimeout,
    CoreError.ParameterRequestWaitingTimeout, CoreError.ParameterResetRequestWaitingTimeout ->
        localize("LSKey_Msg_Error_LostConnectionWithInstrument", appState)
    CoreError.FailedToSendMIDIMessage, CoreError.NoMIDIOut ->
        localize("LSKey_Msg_Error_LostConnectionWithInstrument", appState)
    CoreError.FailedSongSetup ->
        localize("LSKey_Msg_FailedSongSetup", appState)
    CoreError.FailedScoreAnalyze ->
        localize("LSKey_Msg_FailedScoreAnalyze", appState)
    CoreError.SpcModeFailed ->
        localize("LSKey_Msg_SPCModeOnError", appState)
    CoreError.FailedToArchive ->
        localize("LSKey_Msg_ArchivingBackupFileFailed", appState)
    CoreError.FailedToUnzip ->
        localize("LSKey_Msg_UnarchivingBackupFileFailed", appState)
    CoreError.BackupRestoreUnknownError ->
        localize("LSKey_Msg_BackupRestoreUnknownError", appState)
    CoreError.IncompatibleSchemaVersion ->
        localize("LSKey_Msg_Error_CantRestoreBecauseOldVersion", appState)
    CoreError.UnderExclusiveControl ->
        localize("LSKey_Msg_RetryAfterWait", appState)
    CoreError.TransposeIsUnavailable ->
        localize("LSKey_Msg_FailedNoState", appState)
    CoreError.PdfWithPasswordCannotBeSelected ->
        localize("LSKey_Msg_PDFWithPasswordCannotBeSelected", appState)
    // An invalid PDF shares the unanalyzable-media key used above for the music library and audio
    // file errors.
    CoreError.InvalidPDF ->
        localize("LSKey_Msg_MediaUnanalyzable", appState)
    CoreError.StyleSynchroStartWaiting ->
        localize("LSKey_Msg_RetryAfterTurnOffSyncStart", appState)
    CoreError.PlaylistOperationFailed ->
        localize("LSKey_Msg_FailedNoState", appState)
    CoreError.ExceededAudioLengthForRecommendedPatternAnalysis,
    CoreError.TooShortAudioLengthForRecommendedPatternAnalysis ->
        localize("LSKey_Msg_FailedNoState", appState)
    CoreError.InvalidAudioFormat ->
        localize("LSKey_Msg_NonSupportedAudioFormat", appState)
    // Last named branch; any CoreError not listed above, including one added later, reaches the
    // else branch and shows the generic message with its ordinal.
    CoreError.NoInternet ->
        localize("LSKey_Msg_NetworkConnectReq", appState)
    else ->
        localize("LSKey_Msg_Error_UnexpectedErrorOccurred", appState) + "(code: ${this.ordinal})"
}

/**
 * Resolves every key with the same state, in list order, and joins the results with ", ". An empty
 * list gives an empty string, and a single key gives only that message.
 */
fun joinLocalized(appState: ImmutableState, localize: TextFormatter, keys: List<String>): String =
    keys.joinToString { localize(it, appState) }

/**
 * Localization key of the warning title.
 */
fun CoreError.warningTitleKey(): String = "LSKey_UI_Warning"

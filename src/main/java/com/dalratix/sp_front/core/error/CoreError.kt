/*
 * Defines a closed set of error singletons that can be thrown as exceptions, and maps each one to
 * and from an integer position. The companion's private list fixes that position. from turns an
 * integer into an error by indexing the list, and the ordinal property goes the other way by
 * searching it, so both directions depend on the list alone and not on declaration order. Two
 * Boolean properties sort some errors into groups with when expressions, and every error not named
 * in a group reads false. No error carries a message or state, so identity is the only thing that
 * tells them apart.
 */
package com.dalratix.sp_front.core.error

/**
 * Subclassing Exception lets each error be thrown directly. Each subtype is an object constructed
 * once, so its stack trace is captured when that object is first initialized, not at each throw
 * site. The no-argument constructor leaves the message null.
 */
sealed class CoreError : Exception() {
    /**
     * Holds the integer-to-error lookup and keeps no state between calls, because the list it
     * reads is rebuilt on every use.
     */
    companion object {
        @JvmStatic
        fun from(ordinal: Int): CoreError? {
            // getOrNull returns null for any integer outside the list, whether negative or at or
            // past its size, instead of throwing. For example, from(0) gives Unexpected, from(7)
            // gives SongRecordModeChanging and from(-1) gives null.
            return all().getOrNull(ordinal)
        }

        /**
         * Every error's integer comes from its place in this list, not from where it is declared
         * below: Unexpected is 0, PresetCacheDoesNotExistAndNoInstrumentConnection is 1 and
         * PlayMIDISongCacheNotExists is 8. A new error must be added here, or its ordinal is -1
         * and from can never return it. Adding it anywhere but the end shifts every later integer,
         * so a value saved earlier would decode to a different error.
         */
        private fun all() = listOf(
            Unexpected,

            PresetCacheDoesNotExistAndNoInstrumentConnection,
            AppModeConditionIsNotSatisfied,
            AppModeConditionVrmIsNotOn,
            SpcModeFailed,
            SongModeChanging,
            SongPlayModeChanging,
            SongRecordModeChanging,

            PlayMIDISongCacheNotExists,
            ItemDoesNotExistInMusicLibrary,
            ItemHasNoPCMData,
            FailedToDownloadAudioDemoSong,
            PdfWithPasswordCannotBeSelected,
            InvalidPDF,
            FailedToDecode,
            AudioAnalysisDataBloken,
            FailedToSaveAudioAnalysisData,
            FailedToDeleteAudioAnalysisData,

            FileNotFound,

            FailedToWriteAudioToScoreSMF,

            FailedToConnectMIDI,
            RejectedToConnectRTPMIDI,
            MidiDuplicatedConnection,
            MidiOutDoesNotExist,
            MidiInDoesNotExist,
            FailedToDisconnectMIDI,
            NotConnected,
            FailedToSendMIDIMessage,
            NoMIDIOut,
            NotYamahaInstrument,
            ThisInstrumentIsNotSupported,
            FailedToGetInstrumentName,
            IdentityReplyTimeout,

            PCRReplyTimeout,
            NotifyValidityReplyTimeout,
            ParameterRequestWaitingTimeout,
            ParameterResetRequestWaitingTimeout,
            FailedToConvertSMF,

            DuringFileTransfer,
            FileTransferWaitingTimeout,
            FileTransferDisconnectedMIDIIn,
            FileImportLackOfStorage,
            FileImportFailedToWriteFile,
            FileTransferFailedToReadFile,
            FileTransferNoMIDIConnection,
            InstrumentIsNotSupportedToFirmwareUpdate,
            FileTransferCancel,
            FileTransferCommunicationError,
            FileTransferCommunicationTimeoutError,
            FileTransferFileOperationError,
            FileTransferInvalidParamError,
            FileTransferDuplicatedTransfor,

            SongRecSaveFileAreaShortage,

            SpcInvalidFormat,

            UnsupportedID,
            UnsupportedMember,
            UnderExclusiveControl,
            UnsupportedParameterValue,
            UnsupportedEventKind,
            Unexecutable,
            UnknownRuntime,
            SongLoading,
            SongRecording,
            SongPlaying,
            SongSynchroStartWaiting,
            StyleRecording,
            StylePlaying,
            StyleSynchroStartWaiting,
            AudioRecording,
            AudioPlaying,
            SongRecordingMemoryFull,
            SongFileNumberOver,

            Unsaved,
            DisplayMessageBox,
            RunPriorityApp,
            FileAccess,
            CheckSum,
            CommunicationTimeout,
            RequestCancel,

            FileSave,
            FileLoad,
            FileLoadBufferOver,

            UpdateUnexecutable,

            YamahaGalsaZaFailedToEstablishConnection,
            YamahaGalsaZaFailedToSend,
            YamahaGalsaZaNoResponseFromInstrument,

            FailedToStartAudioOut,
            DuringAudioOut,
            AudioOutHasNotYetStarted,
            YamahaGalsaZaFailedToReceive,
            FailedToStartAudioIn,
            FailedToStopAudioIn,
            DuringAudioIn,
            AudioInHasNotYetStarted,
            AudioOperationTimeout,

            FailedToOpenAudioFile,
            FailedToReadAudioFile,
            FailedToReadAudioFileForMusicStructureAnalysis,
            FailedToReadAudioFileForPCMProviderConvert,
            FailedToReadAudioFileForPCMProviderFileRead,
            LackOfReadData,
            DuringAudioPlaying,
            DuringAudioStopped,
            AudioNotSetup,
            FailedToOpenRecordingAudioFile,
            FailedToWriteAudioFile,
            DuringAudioRecording,
            DuringAudioRecordingStoped,

            DuringMusicStructureAnalyzer,
            FailedToStartMusicStructureAnalysis,
            FailedToAnalyzeRecommendedStyle,
            FailedToCorrectChordAndKeys,
            FailedToCorrectBarline,
            FailedToSimplifyChord,
            AnalysisDataNotFound,
            FailedToDownloadAnalysisEngineResource,
            FailedToUnzipAnalysisEngineResource,
            FailedToSetupAnalysisEngineResource,
            FailedToLoadBelsaniaPatternEstimatorModel,
            TooShortInputForBelsaniaPatternEstimator,
            EmptyMetaDataForBelsaniaPatternEstimator,

            FailedToOpenDemoSMF,
            FailedToParseDemoSMF,
            FailedToDownloadDemoResource,
            NotExistInDatabase,
            NoSMFDemo,
            FailedToClearCache,

            TrimRangeIsTooShort,
            FailedToTrim,
            FailedToWaveformDisplayDataCreate,

            FailedSongSetup,
            FailedScoreAnalyze,
            FailedToAnalyzeSMF,
            FailedToDecryptProtectedSMF,
            FailedToEncryptProtectedSMF,
            NoSMFOrSongData,
            FailedToReadDeviceAudio,

            FailedToSetParameterToInstrument,
            NoSpecAbility,

            PlayStopIsUnavailable,
            TransposeIsUnavailable,

            PlaylistOperationFailed,

            ExceededAudioLengthForRecommendedPatternAnalysis,
            TooShortAudioLengthForRecommendedPatternAnalysis,

            FailedToRec,
            FailedMicAccess,
            RecordingNoInstrumentConnection,
            RecordingInvalidConnectedWithInstrument,
            FailedToSaveRecordedFile,
            RecordingStoppedByDisconnected,
            RecordingEndByDisconnected,

            Disconnected,
            DisconnectedByUserOperationFromInstrument,
            RecordingEndBySaveError,
            RecordingEndBySongDelete,
            FailedToRecordingMIDISongDownload,
            RecordingCanceledByInstrumentsOperation,
            RecordingStoppedByInstrumentsOperation,

            PreviewCanceledByInstrumentsOperation,

            UnavailableRecordMode,

            BleNotAuthorized,
            CannotConnectForSelectNetwork,
            FailedToWrite,
            FailedToDownload,
            DeviceStorageCapacityIsLow,
            FailedToDownloadFirmwareInfo,
            FailedToNetworkConnectRequest,
            FailedToDownloadFirmware,
            FirmwareUpdateNoInstrumentConnection,
            FirmwareUpdateInvalidSongAndStylePlayStatus,
            InstrumentContentsIsBroken,

            FailedToSetupBralaNo,
            FailedToCopyBralaNo,

            WrongProductNumber,
            EmptyProductNumber,
            NoSelectedInstrumentSeries,

            ArchiveFileIsNotSelected,
            FailedToArchive,
            FailedToUnzip,
            BackupRestoreUnknownError,
            BackupRestoreUnexpected,
            FailedToWriteRealm,
            IncompatibleSchemaVersion,
            ExceededSizeLimitForRealm,
            InvalidAudioFormat,
            BleDeviceDisconnectedImmediately,
            NoInternet,
            OtameshiRequireForciblyFlag,
            NoCoreError,
        )
    }

    /**
     * indexOf walks a freshly built list and compares by equality, which for these data-less
     * objects is identity. Unexpected yields 0 and NoMIDIOut yields 28. Each read costs time in
     * proportion to the list length, and any error missing from the list yields -1.
     */
    val ordinal: Int get() = all().indexOf(this)

    /**
     * Sits at position 0 of the lookup list, so from(0) returns it.
     */
    object Unexpected : CoreError()  // 想定外

    // precondition ===========
    object PresetCacheDoesNotExistAndNoInstrumentConnection : CoreError()
    /**
     * With the entry above, these errors take positions 1 to 7 in the lookup list, in the same
     * order as declared here.
     */
    object AppModeConditionIsNotSatisfied : CoreError()
    object AppModeConditionVrmIsNotOn : CoreError()
    object SpcModeFailed : CoreError()
    object SongModeChanging : CoreError()
    object SongPlayModeChanging : CoreError()
    object SongRecordModeChanging : CoreError()

    // postcondition ===========
    object PlayMIDISongCacheNotExists : CoreError()
    /**
     * The entries from PlayMIDISongCacheNotExists at 8 through FileNotFound at 18 are listed in
     * the same order as declared.
     */
    object ItemDoesNotExistInMusicLibrary : CoreError()
    object ItemHasNoPCMData : CoreError()
    object FailedToDownloadAudioDemoSong : CoreError()
    object PdfWithPasswordCannotBeSelected : CoreError()
    object InvalidPDF : CoreError()
    object FailedToDecode : CoreError()
    object AudioAnalysisDataBloken : CoreError()
    object FailedToSaveAudioAnalysisData : CoreError()
    object FailedToDeleteAudioAnalysisData : CoreError()
    object FileNotFound : CoreError()

    object FailedToWriteAudioToScoreSMF : CoreError()

    object FailedToConnectMIDI : CoreError()

    object RejectedToConnectRTPMIDI : CoreError()

    object MidiDuplicatedConnection : CoreError()
    object MidiOutDoesNotExist : CoreError()
    object MidiInDoesNotExist : CoreError()
    object FailedToDisconnectMIDI : CoreError()
    object NotConnected : CoreError()
    object FailedToSendMIDIMessage : CoreError()
    /**
     * Sits at position 28. noResponseFromInstrument compares against it but does not include it,
     * so that property reads false here.
     */
    object NoMIDIOut : CoreError()
    object NotYamahaInstrument : CoreError()
    object ThisInstrumentIsNotSupported : CoreError()
    object FailedToGetInstrumentName : CoreError()
    object IdentityReplyTimeout : CoreError()

    /**
     * The four timeouts from here through ParameterResetRequestWaitingTimeout are all in the
     * noResponseFromInstrument group. FailedToConvertSMF is not, so it reads false there.
     */
    object PCRReplyTimeout : CoreError()
    object NotifyValidityReplyTimeout : CoreError()
    object ParameterRequestWaitingTimeout : CoreError()
    object ParameterResetRequestWaitingTimeout : CoreError()
    object FailedToConvertSMF : CoreError()

    /**
     * In this file-transfer block, noResponseFromInstrument is true for the waiting timeout, the
     * MIDI-in disconnection, the missing MIDI connection, the firmware-update support error and
     * both communication errors. The import, read, cancel, file-operation, invalid-parameter and
     * duplicate errors read false.
     */
    object DuringFileTransfer : CoreError()
    object FileTransferWaitingTimeout : CoreError()
    object FileTransferDisconnectedMIDIIn : CoreError()
    object FileImportLackOfStorage : CoreError()
    object FileImportFailedToWriteFile : CoreError()
    object FileTransferFailedToReadFile : CoreError()
    object FileTransferNoMIDIConnection : CoreError()
    object InstrumentIsNotSupportedToFirmwareUpdate : CoreError()
    object FileTransferCommunicationError : CoreError()
    object FileTransferCommunicationTimeoutError : CoreError()
    /**
     * Declared after the two communication errors but listed before them in the lookup list, so
     * its ordinal is lower than theirs. Ordinals follow the list, not this position.
     */
    object FileTransferCancel : CoreError()
    object FileTransferFileOperationError : CoreError()
    object FileTransferInvalidParamError : CoreError()
    object FileTransferDuplicatedTransfor : CoreError()

    object SongRecSaveFileAreaShortage : CoreError()

    object SpcInvalidFormat : CoreError()

    object UnsupportedID : CoreError()
    object UnsupportedMember : CoreError()  // プロトコルに実装されていないメソッドが呼ばれた

    /**
     * isExecutionErrorForSync is true for this error, for Unexecutable and UnknownRuntime, for the
     * four song states and for the style-recording, style-playing and audio-recording states
     * below. UnsupportedParameterValue, UnsupportedEventKind, StyleSynchroStartWaiting and
     * AudioPlaying read false.
     */
    object UnderExclusiveControl : CoreError()
    object UnsupportedParameterValue : CoreError()
    object UnsupportedEventKind : CoreError()
    object Unexecutable : CoreError()  // 実行不可能
    object UnknownRuntime : CoreError()  // 実行時に未知の状態に陥ったもの
    object SongLoading : CoreError()
    object SongRecording : CoreError()
    object SongPlaying : CoreError()
    object SongSynchroStartWaiting : CoreError()
    object StyleRecording : CoreError()
    object StylePlaying : CoreError()
    object StyleSynchroStartWaiting : CoreError()
    object AudioRecording : CoreError()
    object AudioPlaying : CoreError()
    object SongRecordingMemoryFull : CoreError()
    object SongFileNumberOver : CoreError()

    object Unsaved : CoreError()
    object DisplayMessageBox : CoreError()
    object RunPriorityApp : CoreError()
    object FileAccess : CoreError()
    object CheckSum : CoreError()
    /**
     * Although this is a timeout, it is not in the noResponseFromInstrument group, and neither is
     * AudioOperationTimeout. That property reads false for both, because it counts only the
     * timeouts it names.
     */
    object CommunicationTimeout : CoreError()
    object RequestCancel : CoreError()

    object FileSave : CoreError()
    object FileLoad : CoreError()
    object FileLoadBufferOver : CoreError()

    object UpdateUnexecutable : CoreError()

    object YamahaGalsaZaFailedToEstablishConnection : CoreError()

    object YamahaGalsaZaFailedToSend : CoreError()

    object YamahaGalsaZaNoResponseFromInstrument : CoreError()

    object FailedToStartAudioOut : CoreError()
    object DuringAudioOut : CoreError()
    object AudioOutHasNotYetStarted : CoreError()
    object YamahaGalsaZaFailedToReceive : CoreError()
    object FailedToStartAudioIn : CoreError()
    object FailedToStopAudioIn : CoreError()
    object DuringAudioIn : CoreError()
    object AudioInHasNotYetStarted : CoreError()
    object AudioOperationTimeout : CoreError()

    object FailedToOpenAudioFile : CoreError()
    object FailedToReadAudioFile : CoreError()
    object FailedToReadAudioFileForMusicStructureAnalysis : CoreError()
    object FailedToReadAudioFileForPCMProviderConvert : CoreError()
    object FailedToReadAudioFileForPCMProviderFileRead : CoreError()
    object LackOfReadData : CoreError()
    object DuringAudioPlaying : CoreError()
    object DuringAudioStopped : CoreError()
    object AudioNotSetup : CoreError()
    object FailedToOpenRecordingAudioFile : CoreError()
    object FailedToWriteAudioFile : CoreError()
    object DuringAudioRecording : CoreError()
    object DuringAudioRecordingStoped : CoreError()

    // Music Structure Analyzer
    object DuringMusicStructureAnalyzer : CoreError()
    /**
     * From the analyzer entry above to the end of the declarations, every error keeps the same
     * relative order as in the lookup list. Reordering these declarations changes no ordinal; only
     * moving entries in the list does.
     */
    object FailedToStartMusicStructureAnalysis : CoreError()
    object FailedToAnalyzeRecommendedStyle : CoreError()
    object FailedToCorrectChordAndKeys : CoreError()
    object FailedToCorrectBarline : CoreError()
    object FailedToSimplifyChord : CoreError()
    object AnalysisDataNotFound : CoreError()
    object FailedToDownloadAnalysisEngineResource : CoreError()
    object FailedToUnzipAnalysisEngineResource : CoreError()
    object FailedToSetupAnalysisEngineResource : CoreError()
    object FailedToLoadBelsaniaPatternEstimatorModel : CoreError()
    object TooShortInputForBelsaniaPatternEstimator : CoreError()
    object EmptyMetaDataForBelsaniaPatternEstimator : CoreError()

    object FailedToOpenDemoSMF : CoreError()
    object FailedToParseDemoSMF : CoreError()
    object FailedToDownloadDemoResource : CoreError()
    object NotExistInDatabase : CoreError()
    object NoSMFDemo : CoreError()
    object FailedToClearCache : CoreError()

    object TrimRangeIsTooShort : CoreError()
    object FailedToTrim : CoreError()
    object FailedToWaveformDisplayDataCreate : CoreError()

    object FailedSongSetup : CoreError()
    object FailedScoreAnalyze : CoreError()
    object FailedToAnalyzeSMF : CoreError()
    object FailedToDecryptProtectedSMF : CoreError()
    object FailedToEncryptProtectedSMF : CoreError()
    object NoSMFOrSongData : CoreError()
    object FailedToReadDeviceAudio : CoreError()

    object FailedToSetParameterToInstrument : CoreError()

    object NoSpecAbility : CoreError()

    object PlayStopIsUnavailable : CoreError()
    object TransposeIsUnavailable : CoreError()

    // プレイリストの作成や編集やクエリでエラー
    object PlaylistOperationFailed : CoreError()

    // おすすめのスタイル分析の音声ファイルが長すぎるとエラー
    object ExceededAudioLengthForRecommendedPatternAnalysis : CoreError()

    // おすすめのスタイル分析の音声ファイルが短すぎるとエラー
    object TooShortAudioLengthForRecommendedPatternAnalysis : CoreError()

    object FailedToRec : CoreError()
    object FailedMicAccess : CoreError()  // マイクのアクセスがうまくいかない
    object RecordingNoInstrumentConnection : CoreError()
    object RecordingInvalidConnectedWithInstrument : CoreError()
    object FailedToSaveRecordedFile : CoreError()
    object RecordingStoppedByDisconnected : CoreError()
    object RecordingEndByDisconnected : CoreError()

    /**
     * Neither Boolean property names Disconnected or the recording-end and cancel errors around
     * it, so both read false for all of them.
     */
    object Disconnected : CoreError()
    object DisconnectedByUserOperationFromInstrument : CoreError()
    object RecordingEndBySaveError : CoreError()
    object RecordingEndBySongDelete : CoreError()
    object FailedToRecordingMIDISongDownload : CoreError()
    object RecordingCanceledByInstrumentsOperation : CoreError()
    object RecordingStoppedByInstrumentsOperation : CoreError()

    object PreviewCanceledByInstrumentsOperation : CoreError()

    object UnavailableRecordMode : CoreError()

    object BleNotAuthorized : CoreError()
    object CannotConnectForSelectNetwork : CoreError()
    object FailedToWrite : CoreError()
    object FailedToDownload : CoreError()
    object DeviceStorageCapacityIsLow : CoreError()
    object FailedToDownloadFirmwareInfo : CoreError()
    object FailedToNetworkConnectRequest : CoreError()
    object FailedToDownloadFirmware : CoreError()
    /**
     * The only error in this block that noResponseFromInstrument reports as true.
     * FailedToDownloadFirmware and the play-status error beside it read false.
     */
    object FirmwareUpdateNoInstrumentConnection : CoreError()
    object FirmwareUpdateInvalidSongAndStylePlayStatus : CoreError()
    object InstrumentContentsIsBroken : CoreError()

    object FailedToSetupBralaNo : CoreError()
    object FailedToCopyBralaNo : CoreError()

    object WrongProductNumber : CoreError()
    object EmptyProductNumber : CoreError()

    object NoSelectedInstrumentSeries : CoreError()

    /**
     * The archive, backup and storage errors through BleDeviceDisconnectedImmediately come just
     * before the final three entries in the lookup list, in the same order as here.
     */
    object ArchiveFileIsNotSelected : CoreError()
    object FailedToArchive : CoreError()
    object FailedToUnzip : CoreError()
    object BackupRestoreUnknownError : CoreError()
    object BackupRestoreUnexpected : CoreError()
    object FailedToWriteRealm : CoreError()
    object IncompatibleSchemaVersion : CoreError()
    object ExceededSizeLimitForRealm : CoreError()
    object InvalidAudioFormat : CoreError()
    object BleDeviceDisconnectedImmediately : CoreError()

    object NoInternet : CoreError()  // インターネット接続がない場合

    object OtameshiRequireForciblyFlag : CoreError()

    /**
     * Occupies the last position in the lookup list, so from returns null for any integer above
     * its ordinal. An error appended after it would take that final slot instead.
     */
    object NoCoreError : CoreError()

    /**
     * Reports whether the error is one of ten busy or unexecutable states. The when compares by
     * equality, which for objects means identity, and any error it does not name yields false.
     * Example: SongPlaying gives true, while StyleSynchroStartWaiting, which is not named, gives
     * false.
     */
    val isExecutionErrorForSync
        get() = when (this) {
            UnderExclusiveControl,
            Unexecutable,
            UnknownRuntime,
            SongLoading,
            SongRecording,
            SongPlaying,
            SongSynchroStartWaiting,
            StyleRecording,
            StylePlaying,
            AudioRecording,
            -> true

            // Naming AudioPlaying here returns the same false as the else branch, so removing this
            // branch would change no result. To make it count as true it must join the list above.
            AudioPlaying,
            -> false

            else -> false
        }

    /**
     * Marks eleven timeout and transfer-connection errors as no response from the instrument. None
     * of the listed errors is NoMIDIOut, so the condition this != NoMIDIOut holds for each of them
     * and every listed error yields true. NoMIDIOut itself reaches else and yields false, as does
     * every other error.
     */
    val noResponseFromInstrument: Boolean
        get() = when (this) {
            PCRReplyTimeout,
            FileTransferWaitingTimeout,
            FileTransferDisconnectedMIDIIn,
            FileTransferNoMIDIConnection,
            InstrumentIsNotSupportedToFirmwareUpdate,
            FileTransferCommunicationError,
            FileTransferCommunicationTimeoutError,
            FirmwareUpdateNoInstrumentConnection,
            NotifyValidityReplyTimeout,
            ParameterRequestWaitingTimeout,
            ParameterResetRequestWaitingTimeout,
            -> this != NoMIDIOut

            else -> false
        }
}

package app.firmware

import com.dalratix.sp_front.core.error.CoreError

/**
 * The error an SPC reply's failure code stands for. The codes count from 1 through the SPC result
 * errors in the order CoreError declares them (UnsupportedID to UpdateUnexecutable); any other code
 * is UnknownRuntime.
 */
class ChangeGuideTypeUC : SpcResultConverter {
    private val results: List<CoreError> = listOf(
        CoreError.UnsupportedID, CoreError.UnsupportedMember, CoreError.UnderExclusiveControl,
        CoreError.UnsupportedParameterValue, CoreError.UnsupportedEventKind, CoreError.Unexecutable,
        CoreError.UnknownRuntime, CoreError.SongLoading, CoreError.SongRecording, CoreError.SongPlaying,
        CoreError.SongSynchroStartWaiting, CoreError.StyleRecording, CoreError.StylePlaying,
        CoreError.StyleSynchroStartWaiting, CoreError.AudioRecording, CoreError.AudioPlaying,
        CoreError.SongRecordingMemoryFull, CoreError.SongFileNumberOver, CoreError.Unsaved,
        CoreError.DisplayMessageBox, CoreError.RunPriorityApp, CoreError.FileAccess, CoreError.CheckSum,
        CoreError.CommunicationTimeout, CoreError.RequestCancel, CoreError.FileSave, CoreError.FileLoad,
        CoreError.FileLoadBufferOver, CoreError.UpdateUnexecutable,
    )

    override fun convert(target: Long): Throwable = results.getOrNull((target - 1).toInt()) ?: CoreError.UnknownRuntime
}

/*
 * Turns a DownloadState into a FirmTransferProgressState holding either a completed flag or a
 * progress ratio. mapPrimary shows the ratio while Downloading and treats Updating as completed;
 * mapSecondary shows it while Updating and treats Downloading as not completed.
 */
@file:JvmName("ValueStateMapper")

package app.mapping

import app.action2.FirmTransferProgressState
import app.firmware3.DownloadState
import com.dalratix.kotlinutilitylib.Ratio

fun createFromFlag(state: DownloadState, flag: Boolean): FirmTransferProgressState =
    FirmTransferProgressState(
        progress = FirmTransferProgressState.ProgressOneof.CompletedValue(flag)
    )

fun createFromRatio(state: DownloadState, ratio: Ratio): FirmTransferProgressState =
    FirmTransferProgressState(
        progress = FirmTransferProgressState.ProgressOneof.ProgressValue(ratio.value)
    )

fun DownloadState.mapPrimary(): FirmTransferProgressState = when (this) {
    // Idle maps to CompletedValue(false) and Completed to CompletedValue(true) in both mappers.
    DownloadState.Idle -> createFromFlag(this, false)
    is DownloadState.Downloading -> createFromRatio(this, value)
    is DownloadState.Updating -> createFromFlag(this, true)
    DownloadState.Completed -> createFromFlag(this, true)
}

fun DownloadState.mapSecondary(): FirmTransferProgressState = when (this) {
    DownloadState.Idle -> createFromFlag(this, false)
    is DownloadState.Downloading -> createFromFlag(this, false)
    is DownloadState.Updating -> createFromRatio(this, value)
    DownloadState.Completed -> createFromFlag(this, true)
}

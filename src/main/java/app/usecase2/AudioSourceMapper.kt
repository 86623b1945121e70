/*
 * Maps a session mode to an input type; the first true check, top to bottom, wins.
 */
package app.usecase2

import app.song.SessionMode

// Song SessionMode をオーディオソース種別にマッピングする
fun SessionMode.toSourceType(): InputType = when {
    this.isPlayablePdf -> InputType.None
    this.isMidiOverdubOrPdf -> InputType.MIDI
    this.isPreviewable -> InputType.Audio
    else -> InputType.None
}

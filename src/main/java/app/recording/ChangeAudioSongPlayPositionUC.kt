package app.recording

import app.state.AppState

/** The file name a new recording is saved under: the selected song's title, else the default name. */
interface ChangeAudioSongPlayPositionUC {
    fun fileNameFor(state: AppState): String

    fun defaultFileName(): String
}

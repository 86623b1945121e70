package app.confirmation

import app.model3.AppMode

/**
 * A confirmation the song select asks for, by the dialog mode that asks it: deleting the checked
 * user songs opens the user song delete confirmation (SongDeleteConfirmState), whose Delete sends
 * DeleteUserSong.
 */
enum class ConfirmationType(val appMode: AppMode) {
    DeleteUserSongs(AppMode.SongSelectUserSongDeleteConfirm),
}

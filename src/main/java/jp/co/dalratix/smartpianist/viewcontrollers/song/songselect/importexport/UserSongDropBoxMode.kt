/*
 * Sets how the Dropbox list behaves: songImport allows multi-select editing of files, while
 * songExport lets only folders be selected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

// モード
enum class UserSongDropBoxMode {
    songImport,
    songExport,
}

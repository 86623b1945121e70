/*
 * The four row layouts of MRAudioListCell; setListType maps each one to the views that show.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

enum class MRAudioListType {
    musicLibrary,
    musicLibrarySongs,
    recordedFiles,
    favorites
}

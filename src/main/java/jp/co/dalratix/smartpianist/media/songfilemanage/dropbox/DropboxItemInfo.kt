/*
 * Describes one row of a Dropbox folder listing as built by DropboxManager.getFilelist, with the
 * size already formatted as text.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

data class DropboxItemInfo (
    var name : String,
    var path : String,
    var size : String,
    var isFolder : Boolean,
    var songType : SongType2
)

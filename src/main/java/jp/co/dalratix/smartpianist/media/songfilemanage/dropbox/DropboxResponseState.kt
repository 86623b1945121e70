/*
 * Lists the phases reported to each DropboxManager closure: in progress, finished or failed.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

enum class DropboxResponseState {
    doing, done, error
}

/*
 * Lists the failure kinds sent as the payload of an error call to a DropboxManager closure.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

enum class DropboxResponseError {
    authorize, connection, storage, notFound, invalidPath, other
}

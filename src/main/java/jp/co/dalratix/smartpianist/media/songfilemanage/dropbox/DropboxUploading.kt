/*
 * Declares an empty interface that DropboxUploader implements.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

interface DropboxUploading

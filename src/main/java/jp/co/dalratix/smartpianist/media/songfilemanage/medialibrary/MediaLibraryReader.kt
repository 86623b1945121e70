/*
 * Reads song, album and artwork data from the device's MediaStore audio tables through stateless
 * companion functions. All lookups except the playlist one acquire a content provider client, run
 * one filtered query, read the first row and close the client in a finally block. They return -1
 * or null when the client, cursor or row is missing or a caught exception occurs.
 * getAlbumIdForPlaylist reads a playlist member's source ID and delegates to getAlbumIdForSong.
 * getMusicInfo fills a MusicInfo whose artwork comes from getAlbumArt, using the application
 * singleton's context rather than a parameter.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContentUris
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.RemoteException
import android.provider.MediaStore
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary.MusicInfo

class MediaLibraryReader {

    companion object {

        /**
         * Returns the ALBUM_ID of the music track whose _id equals songId, or -1 when there is no
         * client, no matching music row or a caught exception.
         */
        @SuppressLint("Recycle")
        fun getAlbumIdForSong(context: Context, songId: Long): Long {
            var ret: Long = -1

            // The ID is bound as decimal text to the ? placeholder, so songId 42 becomes "42".
            val whereVal =
                arrayOf(songId.toString() + "")

            // The early return happens before the try, so close is only reached for a client that
            // was actually acquired.
            val client =
                context
                    .contentResolver
                    .acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ?: return ret

            // 앨범 정보 얻기
            try {
                val projection = arrayOf(
                    MediaStore.Audio.AudioColumns.ALBUM_ID
                )
                // Rows whose IS_MUSIC flag is 0 are excluded, so a non-music item gives -1 even
                // when its _id exists.
                val `where` = "_id=? and " + MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0"

                val cursor = client.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    `where`,
                    whereVal,
                    null
                )

                // A null cursor leaves ret at -1, and use closes the cursor even if reading
                // throws.
                cursor?.use {
                    if (it.moveToFirst()) {
                        val albumIDColumnPos = it.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)

                        ret = it.getLong(albumIDColumnPos)
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: RemoteException) {
                e.printStackTrace()
            } finally {
                client.close()
            }

            return ret
        }

        /**
         * Appends albumId as the last path segment of the album art URI, so albumId 7 ends it in
         * /7, then decodes that stream into a Drawable. Any exception, a null stream or a failed
         * decode yields null.
         */
        fun getAlbumArt(context: Context?, albumId: Long): Drawable? {

            if (context == null) {
                return null
            }

            val albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
            var d: Drawable? = null
            try {
                // use closes the input stream once decoding finishes, whether or not it succeeded.
                d = context.contentResolver.openInputStream(albumArtUri)?.use { Drawable.createFromStream(it, albumArtUri.toString()) }
            } catch (e: Exception) {
                d = null
            }

            return d
        }

        /**
         * Returns the _ID of the first album, by case-insensitive album name order, whose artist
         * column exactly equals artist. It returns -1 for a null context, no client, no cursor, no
         * match or a caught exception.
         */
        @SuppressLint("Recycle")
        fun getAlbumIdForArtist(context: Context?, artist: String?): Long {

            if (context == null) {
                return (-1).toLong()
            }

            var ret = (-1).toLong()
            val whereVal = arrayOf<String?>(artist)

            // 앨범 정보 얻기
            val client = context.contentResolver.acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ?: return ret
            try {
                val projection = arrayOf(
                        MediaStore.Audio.Albums._ID
                )
                val `where` = "artist=?"
                // Case-insensitive ordering fixes which album wins, so for albums "beta" and
                // "Alpha" the ID of "Alpha" is returned.
                val orderBy = MediaStore.Audio.Albums.ALBUM + " COLLATE NOCASE ASC"

                val cursor = client.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection, `where`, whereVal, orderBy)
                        ?: return ret

                cursor.use {

                    // moveToFirst already returns false on an empty cursor, so the count check
                    // adds no further case.
                    if (cursor.moveToFirst() && cursor.count != 0) {
                        val albumIDColumnPos = cursor.getColumnIndex(MediaStore.Audio.Albums._ID)

                        val albumID: Long = cursor.getLong(albumIDColumnPos)
                        ret = albumID
                        // Returning from inside use and try still closes the cursor and runs the
                        // finally that closes the client.
                        return ret
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: RemoteException) {
                e.printStackTrace()
            } finally {
                client.close()
            }

            return ret
        }

        /**
         * Returns the album ID of the first music track in the genre's member list, ordered by
         * album name ignoring case. The genre must be a numeric genre ID string, because it is
         * parsed with parseLong to build the Members URI. It returns -1 for a null genre, no
         * client, no cursor, no members or a caught exception.
         */
        @SuppressLint("Recycle")
        fun getAlbumIdForGenre(context: Context, genre: String?): Long {
            var ret: Long = -1

            // A null genre returns before any client is acquired, so nothing needs closing.
            if (genre == null) {
                return ret
            }

            val client =
                context.contentResolver
                    .acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ?: return ret
            try {
                val projection = arrayOf(
                        MediaStore.Audio.Media.ALBUM_ID
                )
                val `where` = MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0"
                // The selection has no ? placeholder, so no arguments are bound.
                val whereVal = null
                val orderBy = MediaStore.Audio.Media.ALBUM + " COLLATE NOCASE ASC"

                // Songs of the genre; the album of the first one is used
                val cursor = client.query(MediaStore.Audio.Genres.Members.getContentUri("external", java.lang.Long.parseLong(genre)),
                        projection, `where`, whereVal, orderBy) ?: return ret

                cursor.use {

                    if (cursor.moveToFirst() && cursor.count != 0) {
                        // Media.ALBUM_ID and AudioColumns.ALBUM_ID name the same column, so the
                        // projected column is found.
                        val albumIDColumnPos = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)

                        ret = cursor.getLong(albumIDColumnPos)
                        return ret
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: RemoteException) {
                e.printStackTrace()
            } finally {
                client.close()
            }

            return ret
        }

        /**
         * Reads the SourceId of the first member of a playlist from a provider outside MediaStore,
         * using playlist as a path segment, and maps it to an album through getAlbumIdForSong.
         * Only SecurityException is caught here. It returns -1 for a null context, no cursor, no
         * rows or that exception.
         */
        fun getAlbumIdForPlaylist(context: Context?, playlist: String?): Long {
            var ret = (-1).toLong()

            if (context == null) {
                return ret
            }

            val resolver = context.contentResolver ?: return ret

            val uri = Uri.parse("content://com.google.android.music.MusicContent/playlists/" + playlist + "/members")
            try {
                val projection = arrayOf("SourceId")

                // This query goes through the ContentResolver directly, so there is no client to
                // close, and use closes the cursor.
                val cursor = resolver.query(uri, projection, null, null, null) ?: return ret

                cursor.use {
                    if (cursor.moveToFirst() && cursor.count != 0) {
                        val artistColumnPos = cursor.getColumnIndex("SourceId")

                        // The SourceId value is treated as a MediaStore audio _id when passed on.
                        val songID = cursor.getLong(artistColumnPos)

                        // The nested lookup acquires and closes its own client, and its failures
                        // already surface as -1.
                        ret = getAlbumIdForSong(context, songID)
                        return ret
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
                return ret
            }

            return ret
        }

        /**
         * Builds a MusicInfo for the music track whose _id equals id. It returns null for an empty
         * id, no client, no cursor, no match or a caught exception.
         */
        @SuppressLint("Recycle")
        fun getMusicInfo(id: String): MusicInfo? {

            if (id.length == 0)
                return null

            var info: MusicInfo? = null

            val client =
                SmartPianistApplication
                    .getInstance()
                    .applicationContext
                    .contentResolver
                    .acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ?: return null

            try {
                val projection = arrayOf(
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.DISPLAY_NAME
                )
                val `where` = "_id=? and " + MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0"
                val whereVal = arrayOf(id)
                val orderBy = MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC"

                val cursor = client
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, `where`, whereVal, orderBy)
                    ?: return null

                cursor.use {

                    if (cursor.moveToFirst() && cursor.count != 0) {

                        // Every matching row is collected and then searched by songID, and the _id
                        // filter keeps this to at most one row.
                        val musicInfos = ArrayList<MusicInfo>()
                        val titleColumnPos = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE)
                        val artistColumnPos = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST)
                        val albumColumnPos = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM)
                        val songIDColumnPos = cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID)
                        val albumIDColumnPos = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)
                        val displayNameColumnPos = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME)
                        do {
                            val item = MusicInfo()

                            item.songName = cursor.getString(titleColumnPos)
                            item.artistName = cursor.getString(artistColumnPos)
                            item.albumName = cursor.getString(albumColumnPos)
                            item.songID = cursor.getString(songIDColumnPos)
                            item.albumID = cursor.getLong(albumIDColumnPos)
                            item.displayName = cursor.getString(displayNameColumnPos)
                            // Artwork is decoded with a separate content query per row, and a
                            // missing image leaves artwork null.
                            item.artwork = getAlbumArt(SmartPianistApplication.getInstance().applicationContext, item.albumID)
                            musicInfos.add(item)
                        } while (cursor.moveToNext())

                        // songID holds _id as text and is compared with equals, so the row's _id
                        // must read exactly as id, or info stays null.
                        info = musicInfos.find {
                            it.songID.equals(id)
                        }

                    }

                }
            } catch (e: RemoteException) {
                e.printStackTrace()
                return null
            } catch (e: SecurityException) {
                e.printStackTrace()
                return null
            } finally {
                // Returns inside the catch blocks still pass through this finally, so the client
                // is closed on every path after acquisition.
                client.close()
            }

            return info
        }
    }
}

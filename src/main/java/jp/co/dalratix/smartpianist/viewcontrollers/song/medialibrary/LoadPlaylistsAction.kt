/*
 * Builds the playlist list for MRMediaListFragment. For each entry in fragment.playlistSources it
 * queries that source's URI for the name, ID and source ID columns and turns the rows into
 * MusicInfo records. It then wraps them in a playlist-category MRMediaAdapter with a
 * PlaylistListener. The adapter is stored on the fragment and attached to the RecyclerView through
 * CommonUtility.runOnUiThread. If no source query succeeds, only the list container is made
 * visible.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary.MediaLibraryReader
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * Queries the playlists of every playlist source from the Android library and creates an adapter from the dataset.
 * A playlist whose source ID was already added is skipped.
 */
internal class LoadPlaylistsAction(private val fragment: MRMediaListFragment) : () -> Unit {

    override fun invoke() {

        // The fragment can detach at any time, so activity is checked again before each source;
        // once it is gone, nothing is built or posted.
        if (fragment.activity == null) return

        // Becomes true once any single source returns a cursor without throwing a
        // SecurityException. A source whose query returns null leaves it unchanged, so an empty
        // source map also ends in the else branch.
        var isSuccessful = false
        val adapterData = ArrayList<MusicInfo>()

        for (key in fragment.playlistSources.keys) {
            if (fragment.activity == null) return
            val source = fragment.playlistSources[key] ?: continue
            val contentResolver = fragment.activity!!.applicationContext.contentResolver ?: continue

            try {
                // Rows are sorted by name ignoring case, so "abc" comes before "Bcd" instead of
                // after it.
                val cursor = contentResolver.query(source.uri, arrayOf(source.playlistNameKey, source.playlistIdKey, source.playlistSourceIdKey), null, null,
                        source.playlistNameKey + " COLLATE NOCASE ASC") ?: continue

                cursor.use {
                    if (cursor.moveToFirst()) {
                        val colNamePlaylistName = cursor.getColumnIndex(source.playlistNameKey)
                        val colIdPlaylistName = cursor.getColumnIndex(source.playlistIdKey)
                        val colNamePlaylistSourceId = cursor.getColumnIndex(source.playlistSourceIdKey)

                        if (cursor.count != 0) {
                            do {
                                val music = MusicInfo()
                                music.playlistName = cursor.getString(colNamePlaylistName)
                                music.playlistID = cursor.getString(colIdPlaylistName)
                                music.albumID = MediaLibraryReader.getAlbumIdForPlaylist(fragment.getContext(), music.playlistID)
                                music.playlistSourceID = cursor.getString(colNamePlaylistSourceId)
                                // The map key is kept so that PlaylistListener can use it as the
                                // Bundle key when this playlist is opened.
                                music.playlistBundleKey = key

                                // In a do-while loop, continue jumps to moveToNext(), so a row
                                // with a null or empty name is dropped and the scan goes on.
                                if (music.playlistName?.isNotEmpty() != true) {
                                    continue
                                }

                                // Rebuilt for every row from all records added so far, across
                                // every source. Records with a null source ID are left out, so a
                                // playlist whose own source ID is null never matches and is always
                                // added.
                                val existingPlaylistSources = adapterData.mapNotNull {
                                    it.playlistSourceID ?: return@mapNotNull null
                                }

                                if (existingPlaylistSources.none { it == music.playlistSourceID }) {
                                    adapterData.add(music)
                                }
                            } while (cursor.moveToNext())
                        }
                    }
                }
                isSuccessful = true
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }

        if (isSuccessful) {
            if (fragment.activity == null) return

            val adapter = MRMediaAdapter(
                    context = fragment.activity!!,
                    musicInfos = adapterData,
                    inSectionMode = MRMediaAdapter.SectionMode.N_HEADER_MODE,
                    categoryType = MRMediaAdapter.CategoryType.playlist,
                    recyclerView = fragment.binding.recyclerView,
                    listener = PlaylistListener(fragment = fragment)
            )
            // Set before the UI post, so the fragment already holds the new adapter while the
            // RecyclerView may still show the old one.
            fragment.adapter = adapter

            CommonUtility.runOnUiThread(PlaylistsAdapterSetter(
                    fragment = fragment,
                    adapter = adapter
            ))
        } else {
            CommonUtility.runOnUiThread(ShowListContainerAction(fragment))
        }
    }

}

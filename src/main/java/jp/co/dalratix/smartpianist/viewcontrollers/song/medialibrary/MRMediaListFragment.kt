/*
 * Shows one level of a media-library browser as a fragment, choosing what to list from its
 * argument Bundle: a "LowermostBundleKey" value from 1001 to 1005 selects a top category, and any
 * other value falls through to nested keys for playlists, artists, albums and genres. onCreateView
 * uses the arguments to set the header (back arrow and title) and the shared
 * MRMediaDataCenter.mediaKind. onAfterResume reads the same keys in the same priority order and
 * starts a background CustomThread loader. startSongsInAlbum queries the media store off the UI
 * thread and posts a new MRMediaAdapter back to it. openNestedFragment stacks a child instance,
 * and the nestPending flag blocks a second push until the first is dismissed or the fragment
 * pauses.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.MediaStore.Audio.Genres
import android.provider.MediaStore.Audio.Media
import android.provider.MediaStore.Audio.Playlists
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.commit

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentMrMediaListBinding
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

/**
 * Registers itself as a SongControllerDelegate from onCreateView until onDestroyView, and rebinds
 * song-type lists when song events arrive.
 */
class MRMediaListFragment : CommonFragment(), SongControllerDelegate {
    /**
     * Assigned in onCreateView; the loader thread in startSongsInAlbum also reads
     * binding.recyclerView, so that thread must start after the view exists.
     */
    lateinit var binding: FragmentMrMediaListBinding
    val lifeDetector: LifeDetector = LifeDetector("MRMediaListViewController")
    /**
     * Stays null until a loader assigns one; startSongsInAlbum writes it only inside its UI-thread
     * block, and refreshSongList reads it to decide whether to rebind.
     */
    var adapter: MRMediaAdapter? = null
    /**
     * Groups a playlist table URI, a function that turns a playlist id string into that playlist's
     * members URI, and the column names for ids, names, song ids and play order; only the map key
     * of an entry is passed to the playlist loader here.
     */
    data class PlaylistSource(
        val uri: Uri,
        val memberUri: (String) -> Uri,
        val playlistIdKey: String,
        val playlistNameKey: String,
        val playlistSourceIdKey: String,
        val songIdKey: String,
        val songOrderKey: String
    )
    /**
     * Keys are argument Bundle keys. mapOf keeps insertion order, so if both keys are present, the
     * first entry wins in both onCreateView and onAfterResume. The first entry's memberUri calls
     * toLong on the id and throws NumberFormatException for a non-numeric id.
     */
    val playlistSources = mapOf(
        "songOfPlaylistForYouTubeMusicBundleKey" to PlaylistSource(
            uri = Playlists.EXTERNAL_CONTENT_URI,
            memberUri = { playlistId -> Playlists.Members.getContentUri("external", playlistId.toLong()) },
            playlistIdKey = Playlists._ID,
            playlistNameKey = Playlists.NAME,
            playlistSourceIdKey = Playlists._ID,
            songIdKey = Playlists.Members.AUDIO_ID,
            songOrderKey = Playlists.Members.PLAY_ORDER
        ),
        "songOfPlaylistForGooglePlayMusicBundleKey" to PlaylistSource(
            uri = Uri.parse("content://com.google.android.music.MusicContent/playlists"),
            memberUri = { playlistId ->
                Uri.parse("content://com.google.android.music.MusicContent/playlists/$playlistId/members")
            },
            playlistIdKey = "_id",
            playlistNameKey = "playlist_name",
            playlistSourceIdKey = "SourceId",
            songIdKey = "SourceId",
            songOrderKey = "play_order"
        )
    )
    /**
     * Set to true by openNestedFragment when a child is pushed, and cleared by that child's
     * onDismiss or by markPaused; while it is true, further pushes from this fragment are ignored.
     */
    var nestPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(2131492973, container, false)
        // bind wraps the root that was just inflated, so binding and the returned rootView are the
        // same view tree.
        binding = FragmentMrMediaListBinding.bind(rootView)
        // Make list view hidden first
        binding.listContainer.visibility = View.GONE
        // The empty label gets its text up front; only the loader in startSongsInAlbum changes its
        // visibility, once the result count is known.
        binding.emptyLabel.text = Localize.getMessage(2131820648)
        arguments?.let { args ->
            when (args.getInt("LowermostBundleKey")) {
                1001 -> {
                    // Categories
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.visibility = View.GONE
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(null)
                    // Title
                    binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                        Localize.getMessage(2131821617)
                }

                1002 -> {
                    // Categories
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.visibility = View.GONE
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(null)
                    // Title
                    binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                        Localize.getMessage(2131821033)
                }

                1003 -> {
                    // Categories
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.visibility = View.GONE
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(null)
                    // Title
                    binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                        Localize.getMessage(2131821821)
                }

                1004 -> {
                    // Categories
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.visibility = View.GONE
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(null)
                    // Title
                    binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                        Localize.getMessage(2131821023)
                }

                1005 -> {
                    // Categories
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.visibility = View.GONE
                    binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(null)
                    // Title
                    binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                        Localize.getMessage(2131821306)
                }

                else -> {
                    // Click Listener
                    val onBackClick = View.OnClickListener {
                        // For an instance added through another fragment's child fragment manager,
                        // parentFragmentManager is that child manager, so this pops the entry that
                        // openNestedFragment added.
                        parentFragmentManager.popBackStack()
                    }
                    // Check if bundle key exists
                    val isPlaylistBundle = { key: String -> args.getString(key) != null }
                    // Any playlist key holding a non-null string puts the fragment in
                    // playlist-song mode, ahead of every artist, album and genre key.
                    if (playlistSources.keys.any { isPlaylistBundle(it) }) {
                        // Categories
                        binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(onBackClick)
                        // Title
                        binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                            Localize.getMessage(2131821821)
                        // Set current mode
                        MRMediaDataCenter.mediaKind = (
                            MRMediaKind.song_of_playlist
                        )
                    } else {
                        val artistName = args.getString("albumOfArtistNameBundleKey")
                        // Name and id are read together, and both must pass the check below before
                        // album-of-artist mode is chosen.
                        val artistId = args.getLong("albumOfArtistIdBundleKey")
                        // -1 marks a missing artist id
                        if (artistName != null && artistId != -1L) {
                            // Categories
                            binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(onBackClick)
                            // Title
                            binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                                Localize.getMessage(2131821023)
                            // Set current mode
                            MRMediaDataCenter.mediaKind = (
                                MRMediaKind.album_of_artist
                            )
                        } else {
                            // Each let block ends in an assignment and so yields Unit, which is
                            // not null, so the ?: chain stops at the first key present. Priority
                            // runs: songs in an artist's album, songs in an album, albums of a
                            // genre, songs in a genre's album. If no key matches, the title and
                            // mediaKind are left unchanged.
                            args.getStringArrayList("songInAlbumOfArtistBundleKey")?.let {
                                // Categories
                                binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(onBackClick)
                                // Title
                                binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                                    Localize.getMessage(2131821821)
                                // Set current mode
                                MRMediaDataCenter.mediaKind = (
                                    MRMediaKind.song_in_album_of_artist
                                )
                            } ?: args.getString("songInAlbumBundleKey")?.let {
                                // Categories
                                binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(onBackClick)
                                // Title
                                binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                                    Localize.getMessage(2131821821)
                                // Set current mode
                                MRMediaDataCenter.mediaKind = (
                                    MRMediaKind.song_in_album
                                )

                            } ?: args.getString("albumOfGenreBundleKey")?.let {
                                // Categories
                                binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(onBackClick)
                                // Title
                                binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                                    Localize.getMessage(2131821023)
                                // Set current mode
                                MRMediaDataCenter.mediaKind = (
                                    MRMediaKind.album_of_genre
                                )
                            } ?: args.getStringArrayList("songInAlbumOfGenreBundleKey")?.let {
                                // Categories
                                binding.divider.findViewById<ImageView>(R.id.sectionTurnBack)?.setOnClickListener(onBackClick)
                                // Title
                                binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.text =
                                    Localize.getMessage(2131821821)
                                // Set current mode
                                MRMediaDataCenter.mediaKind = (
                                    MRMediaKind.song_in_album_of_genre
                                )
                            }
                        }
                    }
                }
            }
        }
        // Observe song data
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        return rootView
    }

    override fun onDestroyView() {
        // Mirrors the addDelegate call in onCreateView. Both use !!, so songControlSelector must
        // be non-null at view creation and at view destruction, or a NullPointerException is
        // thrown.
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        super.onDestroyView()
    }

    override fun onSongCancelled() {
        // Delegate callbacks can arrive while the fragment is detached; a null context skips the
        // refresh.
        if (context == null) return
        refreshSongList()
    }

    /**
     * Checks the same keys as onCreateView, in the same order, so the loader that starts matches
     * the header already shown. Each top category starts a loader on its own named CustomThread
     * and hands it this fragment.
     */
    override fun onAfterResume() {
        arguments?.let { args ->
            when (args.getInt("LowermostBundleKey")) {
                1001 -> {
                    val r = LoadPlaylistsAction(this)
                    val t = CustomThread("openPlaylists", r)
                    t.start()
                }

                1002 -> {
                    val r = OpenArtistsTask(this)
                    val t = CustomThread("openArtists", r)
                    t.start()
                }

                1003 -> {
                    val r = LoadSongsAction(this)
                    val t = CustomThread("openSongs", r)
                    t.start()
                }

                1004 -> {
                    val r = OpenAlbumsTask(this)
                    val t = CustomThread("openAlbums", r)
                    t.start()
                }

                1005 -> {
                    val r = OpenGenresTask(this)
                    val t = CustomThread("openGenres", r)
                    t.start()
                }

                else -> {
                    // Pairs each playlist key with its string value, or null, in map order.
                    val playlistBundleMap = playlistSources.keys.map { source ->
                        source to args.getString(source)
                    }

                    // Picks the first key that has a value. For example, if only the second key
                    // holds "42", the result is that key paired with "42".
                    val activePlaylist = playlistBundleMap.firstOrNull { (_, value) ->
                        value != null
                    }

                    // The non-null check here is what the !! below relies on.
                    if (activePlaylist?.second != null) {
                        // Play list
                        val r = SongsInPlaylistLoader(
                            this,
                            activePlaylist.first,
                            activePlaylist.second!!
                        )
                        val t = CustomThread("openSongsInPlaylist", r)
                        t.start()
                    } else {
                        val name = args.getString("albumOfArtistNameBundleKey")
                        val id = args.getLong("albumOfArtistIdBundleKey")
                        if (name != null && id != -1L) {
                            // Passes both the artist name and id to the loader, in the same
                            // combination that onCreateView used to choose album-of-artist mode.
                            val r = OpenAlbumOfArtistAction(name, id, this)
                            val t = CustomThread("openAlbumOfArtist", r)
                            t.start()
                        } else {
                            // The artist list holds the album name at index 0 and the artist name
                            // at index 1; a list shorter than two throws
                            // IndexOutOfBoundsException. startSongsInAlbum runs its own thread, so
                            // no CustomThread is wrapped around it.
                            args.getStringArrayList(
                                "songInAlbumOfArtistBundleKey"
                            )?.let {
                                // Songs
                                startSongsInAlbum(
                                    it[0], it[1], null
                                )
                            } ?: args.getString("songInAlbumBundleKey")?.let {
                                // Songs
                                startSongsInAlbum(
                                    it, null, null
                                )
                            } ?: args.getString("albumOfGenreBundleKey")?.let {
                                // Albums
                                val r = OpenAlbumOfGenreAction(this, it)
                                val t = CustomThread("openAlbumOfGenre", r)
                                t.start()
                            } ?: args.getStringArrayList(
                                "songInAlbumOfGenreBundleKey"
                            )?.let {
                                // Songs
                                startSongsInAlbum(
                                    it[0], null, it[1]
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing nestPending on pause keeps a child that never called onDismiss from blocking later
     * pushes after the fragment resumes.
     */
    override fun markPaused() {
        isActive = false
        nestPending = false
    }

    /**
     * Suppresses the lint warning about unclosed cursors; the cursor and the provider client are
     * both closed in the finally block below.
     */
    @SuppressLint("Recycle")
    fun startSongsInAlbum(
        name: String,
        artistName: String?,
        genreId: String?
    ) {
        // The whole query and the adapter construction run on this background thread. A detached
        // fragment has no activity, so the thread stops before it touches the content resolver.
        CustomThread("openSongsInAlbum") {
            if (activity == null) return@CustomThread

            val nameList = ArrayList<String>()
            nameList.add(name)
            if (artistName != null) {
                nameList.add(artistName)
            }
            val selectionArgs = nameList.toTypedArray()
            var uri = Media.EXTERNAL_CONTENT_URI
            // The selection depends on how many names were given. With name "Blue" and artist "X",
            // args are ["Blue", "X"] and album and artist are both matched. With "Blue" and genre
            // id "7", the URI becomes the members URI of genre 7 and only the album is matched.
            // When an artist is given, the list has two names and genreId is ignored.
            var selection: String? = when (nameList.size) {
                1 -> {
                    if (genreId != null) {
                        uri = Genres.Members.getContentUri("external", genreId.toLong())
                    }
                    "${Media.ALBUM}=? and ${Media.IS_MUSIC} != 0"
                }
                2 -> {
                    "${Media.ALBUM}=? and ${Media.ARTIST}=? and ${Media.IS_MUSIC} != 0"
                }
                else -> {
                    null
                }
            }
            // toTypedArray already copied the names, so clearing the list leaves selectionArgs
            // intact.
            nameList.clear()
            // List
            val songList = ArrayList<MusicInfo>()
            // Query the songs from the media store
            val client = activity!!.applicationContext.contentResolver.acquireContentProviderClient(
                Media.EXTERNAL_CONTENT_URI
            )
            var cursor: Cursor? = null
            // Sorts by title ascending, ignoring letter case.
            val s = "${Media.TITLE} COLLATE NOCASE ASC"
            try {
                // Querying media
                cursor = client?.query(
                    uri,
                    arrayOf(
                        Media.TITLE,
                        Media.ARTIST,
                        Media.ALBUM,
                        Media._ID,
                        Media.ALBUM_ID,
                        Media.DISPLAY_NAME
                    ), selection, selectionArgs, s
                )
                // Returning here skips the adapter update, so the list stays hidden; the finally
                // block still closes the client.
                if (cursor == null) return@CustomThread

                // An empty result makes moveToFirst return false, which leaves songList empty, so
                // the UI block below shows the empty label.
                if (cursor.moveToFirst() && cursor.count != 0) {

                    do {
                        val musicInfo = MusicInfo()
                        // Every column read here is in the projection, so getColumnIndex finds
                        // each one.
                        musicInfo.songName = cursor.getString(cursor.getColumnIndex(Media.TITLE))
                        musicInfo.artistName = cursor.getString(cursor.getColumnIndex(Media.ARTIST))
                        musicInfo.albumName = cursor.getString(cursor.getColumnIndex(Media.ALBUM))
                        musicInfo.songID = cursor.getString(cursor.getColumnIndex(Media._ID))
                        musicInfo.albumID = cursor.getLong(
                            cursor.getColumnIndex(Media.ALBUM_ID)
                        )
                        musicInfo.displayName = cursor.getString(
                            cursor.getColumnIndex(Media.DISPLAY_NAME)
                        )
                        // Rows with an empty or null title, artist or album are left out.
                        if (!musicInfo.songName.isNullOrEmpty() && !musicInfo.artistName.isNullOrEmpty()
                            && !musicInfo.albumName.isNullOrEmpty()
                        ) {
                            songList.add(musicInfo)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: SecurityException) {
                // After a SecurityException or RemoteException, execution continues with the rows
                // collected so far, and an adapter is still built from them.
                e.printStackTrace()
            } catch (e: RemoteException) {
                e.printStackTrace()
            } finally {
                cursor?.close()
                client?.close()
            }

            // The fragment can detach while the query runs, so activity is checked again before it
            // is dereferenced with !!.
            if (activity == null) return@CustomThread
            // Built with CategoryType.song, one of the two categories that refreshSongList accepts
            // for rebinding.
            val newAdapter = MRMediaAdapter(
                activity!!,
                songList,
                MRMediaAdapter.SectionMode.N_HEADER_MODE,
                MRMediaAdapter.CategoryType.song,
                binding.recyclerView, null
            )
            // The adapter assignment, rebinding and visibility changes go to the UI thread.
            CommonUtility.runOnUiThread {
                adapter = newAdapter
                newAdapter.reBind()
                // Empty View
                binding.emptyLabel.visibility = if (songList.isEmpty()) View.VISIBLE else View.GONE
                binding.listContainer.visibility = if (songList.isEmpty()) View.GONE else View.VISIBLE
            }
        }.start()
    }

    fun refreshSongList() {
        // A null adapter yields a null categoryType, which equals neither category, so nothing
        // happens until a loader has set an adapter.
        if (adapter?.categoryType != MRMediaAdapter.CategoryType.song &&
            adapter?.categoryType != MRMediaAdapter.CategoryType.song_of_playlist
        ) {
            return
        }
        adapter?.reBind()
    }

    fun onSongChanged() {
        // Same attach check as onSongCancelled; these two methods carry no override modifier.
        if (context == null) return
        refreshSongList()
    }

    fun onSongUpdated() {
        if (context == null) return
        refreshSongList()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun openNestedFragment(targetFrg: MRMediaListFragment, args: Bundle?) {
            // A quick double tap pushes only one child: the first call sets the flag and commits,
            // and the second sees true and does nothing until onDismiss or markPaused clears it.
            if (!targetFrg.nestPending) {
                targetFrg.nestPending = true
                val m = MRMediaListFragment()
                // The child receives the Bundle as is, and its onCreateView and onAfterResume use
                // it to pick the header and the loader.
                m.arguments = args
                // Callback for when the nested fragment is dismissed
                m.onDismiss = { targetFrg.nestPending = false }
                // Go nested frg
                targetFrg.getChildFragmentManager().commit {
                    // The four resource ids are the enter, exit, pop-enter and pop-exit
                    // animations, in that order.
                    setCustomAnimations(
                        2130772007,
                        2130772016,
                        2130772006,
                        2130772017
                    )
                    // The child is added on top of the existing content in R.id.frg rather than
                    // replacing it, and it goes on the target's child back stack so a back action
                    // pops it.
                    add(R.id.frg, m)
                    addToBackStack(null)
                }
            }
        }
    }
}

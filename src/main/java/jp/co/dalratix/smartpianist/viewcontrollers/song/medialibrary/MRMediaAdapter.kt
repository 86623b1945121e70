package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary.MediaLibraryReader
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView

/**
 * The constructor rewrites the caller's musicInfos list in place: headers are inserted into it, it
 * is sorted, and extra digit or symbol headers are removed, so the caller sees the rewritten list
 * afterwards.
 */
class MRMediaAdapter(
    context: Context,
    musicInfos: MutableList<MusicInfo>,
    inSectionMode: SectionMode,
    categoryType: CategoryType,
    recyclerView: RecyclerView,
    listener: Listener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {

        fun onMusicInfoSelected(musicInfo: MusicInfo)
    }

    enum class SectionMode {

        N_HEADER_MODE,
        A_HEADER_MODE
    }

    enum class CategoryType() {

        playlist,
        artist,
        song,
        album,
        genre,
        song_of_playlist,
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val recyclerView: RecyclerView
    val categoryType: CategoryType
    var listener: Listener?
    val musicInfoWrappers: MutableList<MusicInfoWrapper> = ArrayList()
    /**
     * Used for a row when MediaLibraryReader.getAlbumArt returns null for its albumID.
     */
    val placeholderDrawable: Drawable?
    val mediaFileManager = MediaFileManager.sharedInstance

    /**
     * Index into musicInfoWrappers of the highlighted current song, or -1 when there is none.
     * MusicInfoWrapper sets it, and reBind and MRMediaAdapterSongSelectCallback reset or update
     * it.
     */
    var selectedPosition = -1

    init {
        this.recyclerView = recyclerView
        this.listener = listener
        // Stops the list from splitting a multi-touch gesture across several child rows, so only
        // one row receives touches at a time.
        recyclerView.setMotionEventSplittingEnabled(false)
        this.categoryType = categoryType

        placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.music_library_artwark_placeholder)

        // Insert a section header entry wherever the initial letter changes
        if (inSectionMode == SectionMode.A_HEADER_MODE && musicInfos.isNotEmpty()) {
            var initial: Char = 0.toChar()
            var i = 0
            // The loop bound is read again on each pass because every insert grows musicInfos.
            // Trace for "Ab","Ac","B": header A goes in at 0, i=1 re-reads "Ab", which now
            // matches, "Ac" matches, then header B goes in, giving [A, Ab, Ac, B, B-song].
            do {
                val c = when (categoryType) {
                    CategoryType.song -> {
                        val songName = musicInfos[i].songName
                        songName?.uppercase(Locale.US)?.getOrNull(0)
                    }
                    CategoryType.song_of_playlist -> {
                        // Returning the running initial means the comparison below never differs,
                        // so playlist song lists get no headers even in A_HEADER_MODE.
                        initial
                    }
                    CategoryType.artist -> {
                        val artistName = musicInfos[i].artistName
                        artistName?.uppercase(Locale.US)?.getOrNull(0)
                    }
                    CategoryType.album -> {
                        val albumName = musicInfos[i].albumName
                        albumName?.uppercase(Locale.US)?.getOrNull(0)
                    }
                    CategoryType.genre -> {
                        val genreName = musicInfos[i].genreName
                        genreName?.uppercase(Locale.US)?.getOrNull(0)
                    }
                    CategoryType.playlist -> {
                        val playlistName = musicInfos[i].playlistName
                        playlistName?.uppercase(Locale.US)?.getOrNull(0)
                    }
                    else -> {
                        null
                    }
                } ?: ' '
                if (initial != c) {
                    initial = c
                    // A header is a new MusicInfo that carries only the initial. Inserting it at i
                    // shifts the current item to i+1, which the next pass reads again.
                    musicInfos.add(i, MusicInfo().also { it.initial = c })
                }
                ++i
            } while (musicInfos.size != i)
        }

        // song_of_playlist keeps the order it was given, with no remapping, sorting or header
        // merging.
        if (this.categoryType != CategoryType.song_of_playlist) {
            // Pre-sort copy holding the same MusicInfo objects, so initials changed through it
            // change in musicInfos too. It is walked again after the sort to merge headers in
            // insertion order.
            val sortedMusicInfos = ArrayList(musicInfos)
            sortedMusicInfos.forEach {
                val initial = it.initial
                // Only headers carry a non-zero initial. Characters up to '/' and from ':' to '@'
                // are remapped to '[' so these headers sort and merge with the other symbol
                // entries. Digits and letters keep their own initial.
                if (initial != 0.toChar()) {
                    when {
                        '\u0000' <= initial && initial <= '/' -> {
                            // 記号
                            it.initial = '['
                        }
                        '0' <= initial && initial <= '9' -> {
                            // 数字は跳ばす今のところ
                        }
                        else -> {
                            if (':' <= initial && initial <= '@') {
                                // 記号
                                it.initial = '['
                            }
                        }
                    }
                }
            }
            // Collections.sort is stable, so a header stays in front of the rows with the same key
            // that followed it. Headers sort by their stored initial, and ordinary rows by the
            // uppercase first character of the category's name after the same symbol remapping.
            Collections.sort(musicInfos, object : Comparator<Any> {
                // This is the highest Char value, so rows with a null or empty name sort after
                // every other key.
                val defaultChar = 0xFFFF.toChar()
                val symbolChar = '['

                override fun compare(o1: Any, o2: Any): Int {
                    val info1 = o1 as MusicInfo
                    val info2 = o2 as MusicInfo
                    var initial1 = info1.initial
                    if (initial1 == '\u0000') {
                        val name1 = when (categoryType) {
                            CategoryType.song -> info1.songName
                            CategoryType.artist -> info1.artistName
                            CategoryType.album -> info1.albumName
                            CategoryType.genre -> info1.genreName
                            CategoryType.playlist -> info1.playlistName
                            else -> null
                        }
                        if (categoryType != CategoryType.song_of_playlist) {
                            initial1 = name1?.let {
                                (it as java.lang.String).toUpperCase(Locale.US).getOrNull(0)
                            } ?: defaultChar
                        }
                        when {
                            '\u0000' <= initial1 && initial1 <= '/' -> {
                                // 記号
                                initial1 = symbolChar
                            }
                            '0' <= initial1 && initial1 <= '9' -> {
                                // 数字
                            }
                            else -> {
                                if (':' <= initial1 && initial1 <= '@') {
                                    // 記号
                                    initial1 = symbolChar
                                }
                            }
                        }
                    }
                    var initial2 = info2.initial
                    if (initial2 == '\u0000') {
                        val name2 = when (categoryType) {
                            CategoryType.song -> info2.songName
                            CategoryType.artist -> info2.artistName
                            CategoryType.album -> info2.albumName
                            CategoryType.genre -> info2.genreName
                            CategoryType.playlist -> info2.playlistName
                            else -> null
                        }
                        if (categoryType != CategoryType.song_of_playlist) {
                            initial2 = name2?.let {
                                (it as java.lang.String).toUpperCase(Locale.US).getOrNull(0)
                            } ?: defaultChar
                        }
                        when {
                            '\u0000' <= initial2 && initial2 <= '/' -> {
                                // 記号
                                initial2 = symbolChar
                            }
                            '0' <= initial2 && initial2 <= '9' -> {
                                // 数字
                            }
                            else -> {
                                if (':' <= initial2 && initial2 <= '@') {
                                    // 記号
                                    initial2 = symbolChar
                                }
                            }
                        }
                    }
                    // Equal keys return 0, which together with the stable sort keeps each header
                    // ahead of its rows.
                    return if (initial1 < initial2) -1 else if (initial1 <= initial2) 0 else 1
                }
            })
            // Counters of digit headers and of headers at or above '[' met so far. Only the first
            // of each kind survives.
            var firstNumFound = 0
            var firstCharFound = 0
            for (info in sortedMusicInfos) {
                val initial = info.initial
                if (initial == '\u0000') {
                    continue
                } else if ('\u0000' <= initial && initial <= '/') {
                    // 記号
                    continue
                } else if ('0' <= initial && initial <= '9') {
                    // 数字
                    if (++firstNumFound == 1) {
                        info.initial = '0'
                    } else {
                        if (firstNumFound >= 2) {
                            musicInfos.remove(info)
                        }
                    }
                } else if (':' <= initial && initial <= '@' || 'A' <= initial && initial <= 'Z') {
                    // 記号またはA - Z
                    continue
                } else if ('[' <= initial && initial <= 0xFFFF.toChar()) {
                    // 記号
                    if (++firstCharFound == 1) {
                        // The first header at or above '[' becomes '#' and the rest are removed.
                        // That covers remapped symbols and any character past 'Z'. Relabelling
                        // after the sort leaves positions unchanged.
                        info.initial = '#'
                    } else {
                        if (firstCharFound >= 2) {
                            musicInfos.remove(info)
                        }
                    }
                }
            }
        }
        // Wrappers are built after all removals, so each wrapper's position equals its adapter
        // position.
        for ((index, info) in musicInfos.withIndex()) {
            musicInfoWrappers.add(MusicInfoWrapper(info, index))
        }
    }

    /** Rebuilds the rows so that the highlight follows the song selected now. */
    fun reBind() = MRMediaAdapterReBindAction(this).invoke()

    override fun getItemCount(): Int {
        return musicInfoWrappers.size
    }

    /**
     * 1 marks a section header row and 0 marks a song or category row. onCreateViewHolder maps
     * these values to layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return when (isSectionHeader(position)) {
            true -> 1
            else -> 0
        }
    }

    fun isSectionHeader(position: Int): Boolean {
        return when (musicInfoWrappers[position].musicInfo.initial) {
            '\u0000' -> false
            else -> true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = this.inflater.inflate(R.layout.cell_music_library, parent, false)
                MRAudioListCell(view)
            }
            1 -> {
                val view = this.inflater.inflate(R.layout.view_section_header, parent, false)
                SectionHeaderView(view)
            }
            else -> {
                val view = this.inflater.inflate(R.layout.cell_music_library, parent, false)
                MRAudioListCell(view)
            }
        }
    }

    override fun onBindViewHolder(_holder: RecyclerView.ViewHolder, position: Int) {
        val holder = _holder as UITableViewCell
        val musicInfoWrapper = musicInfoWrappers[position]
        if (isSectionHeader(position)) {
            val sectionHeaderView = holder as SectionHeaderView
            sectionHeaderView.underLineColor = AppColor.Companion.songTitleUnderLineColor
            var initial = musicInfoWrapper.musicInfo.initial
            // '0' is the merged digit header built by the constructor, so it is labelled as a
            // range.
            if (initial == '0') {
                // 数字
                sectionHeaderView.titleLabel.text = "0~9"
            } else {
                sectionHeaderView.titleLabel.text = initial.toString()
            }
        } else {
            val mRAudioListCell = holder as MRAudioListCell

            mRAudioListCell.setListType(when {
                // Plain and per-playlist song lists use the song layout with artist and album
                // labels. Other categories show a single title.
                this.categoryType == CategoryType.song || this.categoryType == CategoryType.song_of_playlist -> {
                    MRAudioListType.musicLibrarySongs
                }
                else -> {
                    MRAudioListType.musicLibrary
                }
            })
            mRAudioListCell.applyAppearance()
            // The cell's highlight follows isAnalyzable. The selected state shows only through the
            // background colour taken from musicInfoWrapper.highlighted below.
            mRAudioListCell.setHighlighted(MRAudioListCell.isAnalyzable(musicInfoWrapper.musicInfo))
            val analyzaType = MRAudioListCell.determineAnalyzaType(musicInfoWrapper.musicInfo)
            val description: String = analyzaType.description()
            mRAudioListCell.errorLabel.text = description
            val color = when {
                musicInfoWrapper.highlighted -> R.color.music_library_selected_background
                else -> R.color.music_library_background
            }
            mRAudioListCell.backgroundView.setBackgroundColor(
                ContextCompat.getColor(inflater.context, color))
            val musicInfo = musicInfoWrapper.musicInfo
            // this MusicInfoWrapper might be bound to the cell after the thread succeeds.
            mRAudioListCell.artworkView.tag = musicInfo
            // Album art is read off the UI thread on a new CustomThread for each bind, and the
            // image is applied back on the UI thread.
            CustomThread("Music onBind") {
                var drawable = MediaLibraryReader.getAlbumArt(inflater.context, musicInfo.albumID)
                if (drawable == null) {
                    drawable = placeholderDrawable
                }
                CommonUtility.runOnUiThread {
                    // An identity check on the tag drops the result if the cell was rebound to
                    // another MusicInfo while the art was loading. This keeps another row's
                    // artwork out of the cell.
                    if (mRAudioListCell.artworkView.tag === musicInfo) {
                        mRAudioListCell.artworkView.setImageDrawable(drawable)
                    }
                }
            }.start()
            when (this.categoryType) {
                CategoryType.playlist -> {
                    mRAudioListCell.titleLabel.text = musicInfoWrapper.musicInfo.playlistName
                }
                CategoryType.artist -> {
                    mRAudioListCell.titleLabel.text = musicInfoWrapper.musicInfo.artistName
                }
                CategoryType.album -> {
                    mRAudioListCell.titleLabel.text = musicInfoWrapper.musicInfo.albumName
                }
                CategoryType.genre -> {
                    mRAudioListCell.titleLabel.text = musicInfoWrapper.musicInfo.genreName
                }
                CategoryType.song_of_playlist, CategoryType.song -> {
                    mRAudioListCell.titleLabel.text = musicInfoWrapper.musicInfo.songName
                    mRAudioListCell.artistNameLabel.text = musicInfoWrapper.musicInfo.artistName
                    // The album title is shown after six spaces of padding. albumName is asserted
                    // non-null here.
                    val artistAlbum = listOf("      ", musicInfoWrapper.musicInfo.albumName!!).joinToString("")
                    mRAudioListCell.albumTitleLabel.text = artistAlbum
                    // Favourite state is read from MediaFileManager on every bind, so the button
                    // matches the stored value each time the row appears.
                    mRAudioListCell.favoriteButton.setOnOff(mediaFileManager.toSongDataInfo(musicInfoWrapper.musicInfo).isFavorite)

                    // A tap toggles the favourite only for analyzable tracks. The stored flag is
                    // set to the inverse of what toSongDataInfo reports, and the button flips from
                    // its own state, which the bind above made equal to that flag.
                    mRAudioListCell.clickHandler = {
                        val favoriteButton = mRAudioListCell.favoriteButton
                        if (MRAudioListCell.isAnalyzable(musicInfoWrapper.musicInfo)) {
                            val songDataInfo = mediaFileManager.toSongDataInfo(musicInfoWrapper.musicInfo)
                            mediaFileManager.setFavorite(songDataInfo.id, songDataInfo.songType, !songDataInfo.isFavorite)
                            favoriteButton.setOnOff(!favoriteButton.isOn())
                        }
                    }
                }
            }
            // A new touch listener replaces the one this recycled cell had for its previous row.
            // It gets this adapter, the cell and the wrapper for this position.
            mRAudioListCell.backgroundView.setOnTouchListener(MRMediaAdapterCellTouchListener(this, mRAudioListCell, holder, musicInfoWrapper))
        }
    }

    /**
     * Pairs a MusicInfo with its row index and tracks whether the row shows the selected
     * background. highlighted starts false and is set only by the check below or by
     * MRMediaAdapterSongSelectCallback.
     */
    inner class MusicInfoWrapper(val musicInfo: MusicInfo, position: Int) {

        var highlighted = false

        init {
            CommonUtility.runOnUiThread {
                // Only non-header rows in song lists can match the current song. A match
                // highlights the wrapper, stores its index in selectedPosition and scrolls the
                // list to it.
                if ((categoryType == CategoryType.song || categoryType == CategoryType.song_of_playlist) && musicInfo.initial == '\u0000') {
                    val songController = SongRecController.instance.songControlSelector
                    val currentSongDataInfo = songController!!.currentSong
                    currentSongDataInfo?.let {
                        if (currentSongDataInfo.id.equals(musicInfo.songID)) {
                            highlighted = true
                            selectedPosition = position
                            recyclerView.scrollToPosition(position)
                        }
                    }
                }
            }
        }
    }
}

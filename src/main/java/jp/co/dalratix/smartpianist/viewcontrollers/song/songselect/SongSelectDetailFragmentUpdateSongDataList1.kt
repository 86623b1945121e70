/*
 * Rebuilds the song list shown by a SongSelectDetailFragment and pushes it to the fragment's
 * table. The fragment's searchType picks how the list is built: a title-sorted merge of favorites
 * from five sources, a multi-word search across those sources plus the device media store, a
 * category lookup, or a fixed list. Each source is read inside its own
 * Realm.getDefaultInstance().use block, and results are turned into SongDataInfo while that Realm
 * is still open. The new list replaces fragment.songList and reloads tableView. When the fragment
 * is attached and refreshSelection is set, it then updates selected cells and queues a cell-state
 * refresh on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.Manifest
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.os.RemoteException
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary.MediaLibraryReader
import jp.co.dalratix.smartpianist.model.audiodemo.AudioDemo
import jp.co.dalratix.smartpianist.model.audiodemo.AudioDemoFavoriteStore
import jp.co.dalratix.smartpianist.model.audiodemo.AudioDemoID
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.isBlankString
import jp.co.dalratix.smartpianist.model.global.extensions.splitBy
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPFavAudioModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPSongModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.UserSongDataManager
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFFavoriteStore
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFID
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.BralaNoListImpl
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary.MusicInfo
import java.util.Locale

/**
 * Rebuilds the fragment's song list for its current detail type and refreshes the table.
 */
class SongSelectDetailFragmentUpdateSongDataList1(
    val fragment: SongSelectDetailFragment,
    val searchText: String?,
    val refreshSelection: Boolean
) : () -> Unit
{
    // Runs as a () -> Unit, so callers can hand it to a runner. It fills tempList, and
    // songIndexPath in the PDF case only, then copies the result into the fragment and refreshes
    // the view.
    override fun invoke()
    {
        // Starts empty, so a branch that assigns nothing leaves an empty table rather than stale
        // rows.
        var tempList: List<SongDataInfo> = emptyList()
        var songIndexPath: IndexPath? = null
        when (fragment.searchType)
        {
            SongSelectDetailType.SEARCH_TYPE_NONE ->
            {
                // The five favorite sources are appended in a fixed order: presets, media-library
                // audio, user songs, audio demos, then PDFs. The final sortedBy is stable, so
                // entries with equal titleEn keep that source order.
                var mergeList = mutableListOf<SongDataInfo>()

                val presetFavoriteList = run {
                    // The preset manager is created before the Realm opens, and toSongDataList
                    // runs inside use so the RealmResults are read while the instance is still
                    // open.
                    val pdmm = PresetDataManagerProvider.createPresetDataManager()
                    Realm.getDefaultInstance().use { realm ->
                        val r = realm.where(CNPSongModel::class.java)
                            .equalTo("isFavorite", true)
                            .sort("order", Sort.ASCENDING)
                            .findAll()
                        // The query keeps favorite presets only, sorted by order ascending. The
                        // merged list is re-sorted by title later, so this order only decides how
                        // equal titles fall.
                        pdmm.toSongDataList(r)
                    }
                }
                mergeList.addAll(presetFavoriteList)

                val favAudioList = run {
                    val list: MutableList<SongDataInfo> = mutableListOf()
                    // Only the id strings are copied out while the Realm is open. The
                    // media-library lookups below run after it has closed and use those plain
                    // strings.
                    val favAudios: MutableList<String> = mutableListOf()
                    Realm.getDefaultInstance().use { realm ->
                        val results = realm.where(CNPFavAudioModel::class.java).findAll()
                        results.forEach { favAudio -> favAudios.addAll(listOf<String>(favAudio.id)) }
                    }
                    for (id in favAudios) {
                        // A favorite id that findMusicInfo cannot resolve, returning null, is
                        // dropped silently, so the favorites list can be shorter than the number
                        // of stored CNPFavAudioModel rows.
                        val info: MusicInfo? = MediaLibraryReader.findMusicInfo(id)
                        if (info != null) {
                            val songInfo = MediaFileManager.sharedInstance.toSongDataInfo(info)
                            list.add(songInfo)
                        }
                    }
                    list
                }
                mergeList.addAll(favAudioList)

                val userList = run {
                    val usdm = UserSongDataManager()
                    val list: MutableList<SongDataInfo> = mutableListOf()
                    Realm.getDefaultInstance().use { realm ->
                        val r = realm.where(CNPUserSongModel::class.java)
                            .equalTo("isFavorite", true)
                            .sort("updatedDate", Sort.DESCENDING)
                            .findAll()
                        // Favorite user songs come newest first by updatedDate, and each row is
                        // converted inside the open Realm.
                        r.forEach { userSongBaseModel ->
                            list.add(usdm.toSongDataInfo(userSongBaseModel))
                        }
                    }
                    list
                }
                mergeList.addAll(userList)

                val audioDemoList = run {
                    val audioDemo = AudioDemo()
                    val favoriteStore = AudioDemoFavoriteStore()
                    var list: MutableList<SongDataInfo> = mutableListOf()
                    val audioDemoList = audioDemo.getAllSongDataInfos()
                    for (audioDemoInfo in audioDemoList) {
                        // The !! throws if a demo id has no matching AudioDemoID. Each id from
                        // getAllSongDataInfos is therefore expected to map to one.
                        val audioDemoID = AudioDemoID.fromRawValue(audioDemoInfo.id)!!
                        if (favoriteStore.isFavorite(audioDemoID)) {
                            list.add(audioDemoInfo)
                        }
                    }
                    list
                }
                mergeList.addAll(audioDemoList)

                val pdfList = run {
                    val pdfFavoriteStore = PDFFavoriteStore()
                    val bralaNoListImpl = BralaNoListImpl()
                    var list: MutableList<SongDataInfo> = mutableListOf()
                    // The PDF list is read in full and kept only where PDFFavoriteStore marks the
                    // PDFID built from the entry's id.
                    val pdfList = MediaSessionCompat.P0(bralaNoListImpl)
                    for (pdfInfo in pdfList) {
                        val pdfID = PDFID(pdfInfo.id)
                        if (pdfFavoriteStore.isFavorite(pdfID)) {
                            list.add(pdfInfo)
                        }
                    }
                    list
                }
                mergeList.addAll(pdfList)
                // Titles are compared by titleEn only, in the default String order, which is
                // case-sensitive.
                var sortedMergeList = mergeList.sortedBy { it.titleEn }
                tempList = sortedMergeList.toMutableList()
            }
            SongSelectDetailType.SEARCH_TYPE_SEARCH ->
            {
                // In search mode a null searchText is treated as a caller error: D0 is called with
                // a message and then a NullPointerException is thrown, so nothing below runs
                // without a string.
                val searchStr = this.searchText ?: run {
                    MediaSessionCompat.D0(
                        "\u691c\u7d22\u30e2\u30fc\u30c9\u306e\u3068\u304d\u306f\u3001\u5f15\u6570searchStr \u304cnil\u3058\u3083\u306a\u3044\u3053\u3068\u3092\u60f3\u5b9a\u3057\u3066\u3044\u307e\u3059\u3002",
                        null, 0, 6
                    )
                    throw NullPointerException()
                }
                val pdmm = PresetDataManagerProvider.createPresetDataManager()

                // Each source adds one list here in a fixed order: presets, media store, user
                // songs, audio demos, PDFs. That order is the order of the final search results,
                // which are not re-sorted.
                val resultStore = mutableListOf<MutableList<SongDataInfo>>()

                // A blank search string skips the Realm query and yields an empty preset list.
                // Every other source below uses the same guard.
                val presetList = if (!searchStr.isBlankString) {
                    var presetList: List<SongDataInfo> = mutableListOf()
                    Realm.getDefaultInstance().use { realm ->
                        val searchWords = searchStr.split(" ")
                        val query = realm.where(CNPSongModel::class.java)
                        // Every non-empty word adds its own group, so all words have to match
                        for (i in searchWords) {
                            if (i.isBlankString) {
                                continue
                            }
                            // Each group ORs the eight title, composer and category fields for one
                            // word, and successive groups are ANDed. For "moon sonata", a preset
                            // matches only if some field contains "moon" and some field, possibly
                            // a different one, contains "sonata".
                            query.beginGroup()
                                .contains("title_jp", i, Case.INSENSITIVE)
                                .or()
                                .contains("title_en", i, Case.INSENSITIVE)
                                .or()
                                .contains("composer_jp", i, Case.INSENSITIVE)
                                .or()
                                .contains("composer_en", i, Case.INSENSITIVE)
                                .or()
                                .contains("category1_jp", i, Case.INSENSITIVE)
                                .or()
                                .contains("category1_en", i, Case.INSENSITIVE)
                                .or()
                                .contains("category2_jp", i, Case.INSENSITIVE)
                                .or()
                                .contains("category2_en", i, Case.INSENSITIVE)
                                .endGroup()
                        }
                        // Presets flagged unselectable are left out of search results even when
                        // their text matches.
                        query.equalTo("unselectable", false)
                        val r = query.sort("order", Sort.ASCENDING).findAll()
                        presetList = pdmm.toSongDataList(r)
                    }
                    presetList
                } else {
                    emptyList<SongDataInfo>()
                }
                resultStore.add(presetList.toMutableList())

                val mfmMusicList: List<SongDataInfo> = if (!searchStr.isBlankString) {
                    val mfmMusicList = mutableListOf<SongDataInfo>()
                    val mainContext: Context = SmartPianistApplication.getInstance().applicationContext
                    // Without READ_EXTERNAL_STORAGE the media-store search is skipped and
                    // contributes no rows, and no permission request is made here.
                    if (ContextCompat.checkSelfPermission(
                            mainContext,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The selection keeps rows marked as music, then matches title, artist or
                        // album with LIKE. Unlike the Realm searches, the whole string is used as
                        // one pattern.
                        var stringBuilder = StringBuilder()
                        stringBuilder.append("(")
                        stringBuilder.append(MediaStore.Audio.Media.IS_MUSIC)
                        stringBuilder.append(" != 0)")
                        stringBuilder.append(" AND ")
                        stringBuilder.append("(")
                        stringBuilder.append(MediaStore.Audio.Media.TITLE)
                        stringBuilder.append(" LIKE ?")
                        stringBuilder.append(" OR ")
                        stringBuilder.append(MediaStore.Audio.Media.ARTIST)
                        stringBuilder.append(" LIKE ?")
                        stringBuilder.append(" OR ")
                        stringBuilder.append(MediaStore.Audio.Media.ALBUM)
                        stringBuilder.append(" LIKE ?")
                        stringBuilder.append(")")
                        val selection = stringBuilder.toString()
                        // The search text goes in as selection arguments wrapped in % wildcards,
                        // not spliced into the SQL. For "moon" each argument is "%moon%", so any
                        // of the three columns containing "moon" matches.
                        val selectionArgs = arrayOf("%$searchStr%", "%$searchStr%", "%$searchStr%")
                        val contentResolver: ContentResolver = mainContext.contentResolver
                        // A null client, when no provider serves the audio URI, leaves the list
                        // empty without error.
                        val provider: ContentProviderClient? = contentResolver.acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                        if (provider != null) {
                            try {
                                // A null cursor skips the block. Rows arrive sorted by title
                                // without regard to case.
                                provider.query(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    arrayOf<String>(
                                        MediaStore.Audio.Media.TITLE,
                                        MediaStore.Audio.Media.ARTIST,
                                        MediaStore.Audio.Media.ALBUM,
                                        MediaStore.Audio.Media._ID,
                                        MediaStore.Audio.Media.ALBUM_ID,
                                        MediaStore.Audio.Media.DISPLAY_NAME
                                    ),
                                    selection,
                                    selectionArgs,
                                    MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC"
                                )?.use { cursor ->
                                    val list = mutableListOf<MusicInfo>()
                                    // moveToFirst returns false on an empty cursor, so the loop
                                    // below runs only when at least one row exists.
                                    if (cursor.moveToFirst() && cursor.count != 0) {
                                        while (true) {
                                            var musicInfo = MusicInfo()
                                            musicInfo.title =
                                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                                            musicInfo.artist =
                                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                                            musicInfo.album =
                                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                                            musicInfo.id =
                                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                                            musicInfo.albumId =
                                                cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                                            musicInfo.displayName =
                                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                                            list.add(musicInfo)
                                            // The loop ends after the last row, when moveToNext
                                            // returns false.
                                            if (!cursor.moveToNext()) break
                                        }
                                    }
                                    // Conversion to SongDataInfo happens only after every row has
                                    // been read into MusicInfo. A RemoteException thrown by the
                                    // query skips this step and leaves the media-store list empty.
                                    for (musicInfo in list) {
                                        val songInfoData =
                                            MediaFileManager.sharedInstance.toSongDataInfo(musicInfo)
                                        mfmMusicList.add(songInfoData)
                                    }
                                }
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            } finally {
                                // The provider client is closed in finally, so it is released
                                // whether the query succeeds, returns null or throws.
                                provider.close()
                            }
                        }
                    }
                    mfmMusicList
                } else {
                    emptyList()
                }
                resultStore.add(mfmMusicList.toMutableList())

                val userSongList = if (!searchStr.isBlankString) {
                    val list: MutableList<SongDataInfo> = mutableListOf()
                    Realm.getDefaultInstance().use { realm ->
                        val searchWords = searchStr.splitBy(" ")
                        // The query is created lazily on the first non-blank word. If every word
                        // is blank it stays null and the return@use below leaves the list empty.
                        var query: RealmQuery<CNPUserSongModel>? = null
                        for (i in searchWords) {
                            if (i.isBlankString) {
                                continue
                            }
                            // Each word must appear in title or fileName. The groups are ANDed as
                            // in the preset search, and matches are ordered newest first by
                            // updatedDate.
                            query = (query ?: realm.where(CNPUserSongModel::class.java))
                                .beginGroup()
                                .contains("title", i, Case.INSENSITIVE)
                                .or()
                                .contains("fileName", i, Case.INSENSITIVE)
                                .endGroup()
                        }
                        if (query == null) {
                            return@use
                        }
                        val r = query
                            .sort("updatedDate", Sort.DESCENDING)
                            .findAll()
                        val usdm = UserSongDataManager()
                        r.forEach { userSongBaseModel ->
                            list.add(usdm.toSongDataInfo(userSongBaseModel))
                        }
                    }
                    list
                } else {
                    emptyList<SongDataInfo>()
                }
                resultStore.add(userSongList.toMutableList())

                val audioDemoList = if (!searchStr.isBlankString) {
                    val audioDemo = AudioDemo()
                    var list: MutableList<SongDataInfo> = mutableListOf()
                    // Words are filtered and lowercased once with Locale.US, and each field is
                    // lowercased the same way, so the match ignores case without depending on the
                    // device locale.
                    val searchWord = searchStr.splitBy(" ").filter { it -> it.isBlankString == false }.map{ it -> it.lowercase(Locale.US) }
                    val audioDemoList = audioDemo.getAllSongDataInfos()
                    for (audioDemoInfo in audioDemoList) {
                        // Every search word has to be found in one of the fields
                        var isFound = true
                        for (i in searchWord) {
                            if (!isFound) {
                                continue
                            }
                            isFound =
                                audioDemoInfo.titleEn.lowercase(Locale.US).contains(i) ||
                                        audioDemoInfo.titleJp.lowercase(Locale.US).contains(i) ||
                                        audioDemoInfo.composerJp.lowercase(Locale.US).contains(i) ||
                                        audioDemoInfo.composerEn.lowercase(Locale.US).contains(i)
                        }
                        if (isFound) {
                            list.add(audioDemoInfo)
                        }
                    }
                    list
                } else {
                    emptyList<SongDataInfo>()
                }
                resultStore.add(audioDemoList.toMutableList())

                val pdfList = if (!searchStr.isBlankString) {
                    val bralaNoListImpl = BralaNoListImpl()
                    var list: MutableList<SongDataInfo> = mutableListOf()
                    // Same word handling as the demo search. PDFs are also matched against
                    // subtitle and keywords, which the other sources do not have.
                    val searchWord = searchStr.splitBy(" ").filter { it -> it.isBlankString == false }.map{ it -> it.lowercase(Locale.US) }
                    val pdfList = MediaSessionCompat.P0(bralaNoListImpl)
                    for (pdfInfo in pdfList) {
                        // Every search word has to be found in one of the fields
                        var isFound = true
                        for (i in searchWord) {
                            if (!isFound) {
                                continue
                            }
                            isFound =
                                pdfInfo.titleEn.lowercase(Locale.US).contains(i) ||
                                        pdfInfo.titleJp.lowercase(Locale.US).contains(i) ||
                                        pdfInfo.subtitle.lowercase(Locale.US).contains(i) ||
                                        pdfInfo.composerEn.lowercase(Locale.US).contains(i) ||
                                        pdfInfo.composerJp.lowercase(Locale.US).contains(i) ||
                                        pdfInfo.keywords.lowercase(Locale.US).contains(i)
                        }
                        if (isFound) {
                            list.add(pdfInfo)
                        }
                    }
                    list
                } else {
                    emptyList<SongDataInfo>()
                }
                resultStore.add(pdfList.toMutableList())

                // flatten joins the five lists in resultStore order, keeping each source's own
                // ordering. No cross-source sort is applied here.
                tempList = resultStore.flatten().filterIsInstance<SongDataInfo>().toMutableList()
            }
            SongSelectDetailType.SEARCH_TYPE_CATEGORY ->
            {
                // The three fixed category ids are handled before the generic Realm lookup. The
                // first gives user songs, the second an empty list and the third all audio demos.
                // Any other id queries presets by both category ids.
                when (fragment.category1Id) {
                    "SOC0500" -> {
                        val usdm = UserSongDataManager()
                        tempList = usdm.getUserSongs()
                    }
                    "SOC0400" -> {
                        tempList = emptyList()
                    }
                    "SOC0800" -> {
                        val audioDemo = AudioDemo()
                        tempList = audioDemo.getAllSongDataInfos().toMutableList()
                    }
                    else -> {
                        val category1Id = fragment.category1Id
                        val category2Id = fragment.category2Id
                        val dataManager = PresetDataManagerProvider.createPresetDataManager()
                        // Presets must match both category1Id and category2Id and be selectable.
                        // They are ordered by order ascending, and the list is converted inside
                        // the open Realm.
                        Realm.getDefaultInstance().use { realm ->
                            val results = realm.where(CNPSongModel::class.java)
                                .equalTo("category1_id", category1Id)
                                .equalTo("category2_id", category2Id)
                                .equalTo("unselectable", false)
                                .sort("order", Sort.ASCENDING)
                                .findAll()
                            tempList = dataManager.toSongDataList(results)
                        }
                    }
                }
            }
            SongSelectDetailType.SEARCH_TYPE_CATEGORY_AND_SEARCH ->
            {
                // This searchType is not handled: D0 is called and a NullPointerException is
                // thrown, so the fragment's list and table stay as they were.
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
            SongSelectDetailType.SEARCH_TYPE_MY_SONG ->
            {
                val mediaLibrary = fragment.mediaFileManager
                // The user-song list from the fragment's mediaFileManager is copied and sorted by
                // titleEn, the same key the favorites merge uses.
                tempList = mediaLibrary.userSongs.sortedBy{ it.titleEn }.toMutableList()
            }
            SongSelectDetailType.SER_TYPE_AUDIO_DEMO_SONG_SELECT ->
            {
                val audioDemo = AudioDemo()
                tempList = audioDemo.getAllSongDataInfos().toMutableList()
            }
            SongSelectDetailType.SER_TYPE_PDF_SONG_SELECT ->
            {
                // The selected cover-flow row picks an entry in fragment.categories. Its id is
                // compared with each PDF's category2_id, and only matching PDFs are shown.
                songIndexPath = fragment.coverFlowSelectedPath
                if (songIndexPath != null) {
                    // The row is used as a direct index, so it has to be within the bounds of
                    // fragment.categories.
                    val category = fragment.categories[songIndexPath.row]
                    val bralaNoListImpl = BralaNoListImpl()
                    val songList = MediaSessionCompat.P0(bralaNoListImpl)
                    val filteredSongList = songList.filter{it.category2_id == category.id}
                    tempList = filteredSongList.toMutableList()
                }
                // With no cover-flow selection, the list is empty.
                if (songIndexPath == null)
                {
                    tempList = mutableListOf<SongDataInfo>()
                }
            }
        }
        // clear empties the old list object before a new one is assigned. Any code still holding
        // the previous reference sees an empty list, not stale rows.
        fragment.songList.clear()
        fragment.songList = tempList.toMutableList()
        // The table gets its own ArrayList copy, so later changes to fragment.songList do not
        // change the data the table holds. A null tableView skips the reload.
        fragment.tableView?.reloadData(ArrayList<SongDataInfo>(fragment.songList))
        // The list and table are still updated in every case. Cell selection is restored only when
        // the fragment is attached and the caller asked for it.
        if (!fragment.isAttached || !this.refreshSelection) {
            return
        }
        fragment.updateSelectedCells()
        // updateSelectedCells runs first, and the cell-state refresh is then queued on the UI
        // thread so it runs after that selection update.
        CommonUtility.runOnUiThread(SongSelectDetailFragmentUpdateTableCellsSelectedState1(fragment))
    }
}

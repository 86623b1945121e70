/*
 * Reads user song records from the default Realm and turns them into SongDataInfo values. Each
 * query opens the default instance inside use, so it is closed when the block ends, and results
 * are copied out before that happens. getUserSongs passes every record through toSongDataInfo,
 * which takes its type code from getSongTypeCode.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import android.support.v4.media.session.MediaSessionCompat

import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort

import jp.co.dalratix.smartpianist.model.global.SongFileFormat
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

class UserSongDataManager {


    fun count2(): Int {

        // Loads every CNPUserSongModel result and reads its size before the instance is closed.
        return Realm.getDefaultInstance().use {
            val list=it.where(CNPUserSongModel::class.java).findAll()
            list.size
        }
    }


    fun getUserSongs(): List<SongDataInfo> {
        return Realm.getDefaultInstance().use {

            // Newest first, because records are sorted by updatedDate descending. Mapping inside
            // use yields plain objects that stay valid after the Realm closes.
            val list = it.where(CNPUserSongModel::class.java).findAll().sort("updatedDate", Sort.DESCENDING)

            list.map {
                this.toSongDataInfo(it)
            }
        }
    }

    fun getSongTypeCode(of:SongType):String {
        // Only the audio and user song types have a code; any other type gets an empty code.
        return if (of == SongType.SongType_AudioSong)
        {
            "SOC0400"
        }
        else if (of == SongType.SongType_UserSong)
        {
            "SOC0500"
        }
        else {
            ""
        }
    }



    fun toSongDataInfo(obj: RealmObject): SongDataInfo {

        // An argument that is not a CNPUserSongModel ends in a NullPointerException after the
        // MediaSessionCompat.D0 call.
        val m = obj as? CNPUserSongModel ?: run {
            MediaSessionCompat.D0(null, null, 0, 7)
            throw NullPointerException()
        }

        // recInstType, like fileType below, is used as an enum ordinal index, so a stored value
        // outside the enum range throws ArrayIndexOutOfBoundsException.
        val instrument = InstrumentType.values()[m.recInstType]

        val songTypeCode = getSongTypeCode(SongType.SongType_UserSong)

        val songType = MediaSessionCompat.V5(
            SongType2.Companion,
            SongFileFormat.values()[m.fileType]
        )

        return SongDataInfo(
            m.id,
            songType,
            m.title,
            m.title,
            m.title,
            "",
            "",
            "",
            songTypeCode,
            "",
            "",
            m.fileName,
            m.updatedDate,
            null,
            m.isFavorite,
            m.isProtect,
            instrument
        )
    }

    fun existsByFileName(filename:String):Boolean {

        return Realm.getDefaultInstance().use {

            val song = it.where(CNPUserSongModel::class.java).equalTo("fileName", filename).count()

            // True when at least one record has exactly this fileName.
            song != 0L
        }
    }
}

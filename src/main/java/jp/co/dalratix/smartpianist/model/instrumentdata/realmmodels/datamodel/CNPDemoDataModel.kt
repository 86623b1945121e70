/*
 * Stores one demo entry in Realm: names of its movie, MIDI and thumbnail files, English and
 * Japanese titles and subtitles, listing attributes, a duration and per-file download dates. Every
 * constructor parameter has a default, so Kotlin also generates the no-argument constructor Realm
 * needs, and the class is open so Realm can subclass it.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class CNPDemoDataModel(id: String = "", movieFile: String = "", midiFile: String = "", thumbFile: String="", title_en: String = "", title_jp: String = "",
                       subtitle_en: String = "", subtitle_jp: String = "", priority: String = "", region: String = "", device: String = "", resolution: String = "", duration: Int = 0, updatedDate: Date? = null,
                       movieDLDate: Date? = null, midiDLDate: Date? = null, thumbDLDate: Date? = null, fromLocal: Boolean = false): RealmObject() {
    /**
     * Realm keys records by id, so it must be unique among stored demo records; a second object
     * with an id already stored cannot be inserted as a new record.
     */
    @PrimaryKey
    var id = id

    var movieFile = movieFile
    var midiFile = midiFile
    var thumbFile = thumbFile
    var title_en = title_en
    var title_jp = title_jp
    var subtitle_en = subtitle_en
    var subtitle_jp = subtitle_jp
    var priority: String = priority
    var region: String = region
    var device: String = device
    var resolution: String = resolution
    var duration: Int = duration
    var updatedDate: Date? = updatedDate

    /**
     * Each downloaded file has its own nullable date, kept apart from updatedDate, so each file's
     * download is tracked on its own.
     */
    var movieDLDate: Date? = movieDLDate
    var midiDLDate: Date? = midiDLDate
    var thumbDLDate: Date? = thumbDLDate

    var fromLocal = fromLocal
}

/*
 * Holds, as one Realm record, the file names, titles, descriptive strings, length, download dates
 * and origin flag of one item. Every property has a default value, and each property has a
 * realmGet/realmSet pair that reads or writes it unchanged.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import java.util.Date

/**
 * The class is open and every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, which Realm needs to create instances. Strings start as empty text
 * rather than null, dates start as null, duration starts at 0 and fromLocal starts at false.
 */
open class CNPDemoDataModel (
    var id: String? = "",
    var movieFile : String? = "", // 動画ファイル名
    var midiFile : String? = "",  // midiファイル名
    var thumbFile : String? = "", // サムネイルファイル名
    var title_en: String? = "", // 楽曲タイトル
    var title_jp: String? = "", // 楽曲タイトル（日本語）
    var subtitle_en: String? = "", // 楽曲サブタイトル
    var subtitle_jp: String? = "", // 楽曲サブタイトル（日本語）
    var priority: String? = "", // 優先度
    var region: String? = "", // 地域
    var device: String? = "", // 機種
    var resolution: String? = "",// 動画解像度
    var duration: Int = 0,// 動画尺
    var updatedDate: Date? = null, //　更新日付
    var movieDLDate: Date? = null, //動画ダウンロード日付
    var midiDLDate: Date? = null, //midiダウンロード日付
    var thumbDLDate: Date? = null, //サムネイルダウンロード日付
    var fromLocal: Boolean = false,//ローカルフォルダからのファイル、サーバーからのファイル
): RealmObject() {

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String? = id
    /**
     * Nothing in this class marks id as a primary key, so this class does not enforce that id
     * values are unique.
     */
    open fun `realmSet$id`(value: String?) {
        id = value
    }
    open fun `realmGet$movieFile`(): String? = movieFile
    open fun `realmSet$movieFile`(value: String?) {
        movieFile = value
    }
    open fun `realmGet$midiFile`(): String? = midiFile
    open fun `realmSet$midiFile`(value: String?) {
        midiFile = value
    }
    open fun `realmGet$thumbFile`(): String? = thumbFile
    open fun `realmSet$thumbFile`(value: String?) {
        thumbFile = value
    }
    open fun `realmGet$title_en`(): String? = title_en
    open fun `realmSet$title_en`(value: String?) {
        title_en = value
    }
    open fun `realmGet$title_jp`(): String? = title_jp
    open fun `realmSet$title_jp`(value: String?) {
        title_jp = value
    }
    open fun `realmGet$subtitle_en`(): String? = subtitle_en
    open fun `realmSet$subtitle_en`(value: String?) {
        subtitle_en = value
    }
    open fun `realmGet$subtitle_jp`(): String? = subtitle_jp
    open fun `realmSet$subtitle_jp`(value: String?) {
        subtitle_jp = value
    }
    open fun `realmGet$priority`(): String? = priority
    open fun `realmSet$priority`(value: String?) {
        priority = value
    }
    open fun `realmGet$region`(): String? = region
    open fun `realmSet$region`(value: String?) {
        region = value
    }
    open fun `realmGet$device`(): String? = device
    open fun `realmSet$device`(value: String?) {
        device = value
    }
    open fun `realmGet$resolution`(): String? = resolution
    open fun `realmSet$resolution`(value: String?) {
        resolution = value
    }
    /**
     * duration is a non-null Int, so this pair never passes null, and a new record reads 0 until a
     * value is set.
     */
    open fun `realmGet$duration`(): Int = duration
    open fun `realmSet$duration`(value: Int) {
        duration = value
    }
    open fun `realmGet$updatedDate`(): Date? = updatedDate
    open fun `realmSet$updatedDate`(value: Date?) {
        updatedDate = value
    }
    /**
     * Each download date stays null until set, so null means no date has been stored for that
     * file.
     */
    open fun `realmGet$movieDLDate`(): Date? = movieDLDate
    open fun `realmSet$movieDLDate`(value: Date?) {
        movieDLDate = value
    }
    open fun `realmGet$midiDLDate`(): Date? = midiDLDate
    open fun `realmSet$midiDLDate`(value: Date?) {
        midiDLDate = value
    }
    open fun `realmGet$thumbDLDate`(): Date? = thumbDLDate
    open fun `realmSet$thumbDLDate`(value: Date?) {
        thumbDLDate = value
    }
    /**
     * fromLocal is a non-null Boolean that reads false on a new record until it is set.
     */
    open fun `realmGet$fromLocal`(): Boolean = fromLocal
    open fun `realmSet$fromLocal`(value: Boolean) {
        fromLocal = value
    }
}

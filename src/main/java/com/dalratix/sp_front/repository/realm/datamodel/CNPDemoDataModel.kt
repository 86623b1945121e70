package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import java.util.Date

/**
 * The class is open and every parameter has a default, which gives Realm a no-arg constructor.
 * Fields are nullable, so a stored string or date may still read back as null.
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
}

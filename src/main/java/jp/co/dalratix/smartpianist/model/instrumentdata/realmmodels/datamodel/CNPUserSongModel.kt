/*
 * Realm-stored song record: a string primary key identifies each object, the title field is
 * indexed for queries, and the file name, MD5 string and type codes describe the stored file.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The class is open and every parameter has a default, so Kotlin generates the no-argument
 * constructor Realm needs; both dates default to the moment of construction.
 */
open class CNPUserSongModel(
    @PrimaryKey var id: String = "00000000-0000-0000-0000-000000000000",
    @Index var title: String = "",
    var fileName: String = "",
    var fileType: Int = 0,
    var md5: String = "",
    var createdDate: Date = Date(),
    var updatedDate: Date = Date(),
    var isProtect: Boolean = false,
    var isFavorite: Boolean = false,
    var key: Int = 0,
    var recInstType: Int = 0
) : RealmObject()

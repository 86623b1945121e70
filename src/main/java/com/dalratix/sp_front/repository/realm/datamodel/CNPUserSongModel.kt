/*
 * Stores one user song as a Realm object keyed by a String id: title, file name, fileType, an md5
 * value, creation and update dates, protect and favorite flags, a key number and recInstType. The
 * init block copies the constructor arguments into the properties. fileType, md5 and key are
 * private, so outside code can read these three only through their realmGet$ accessors and can
 * write fileType only through setFileType.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import app.model3.InstrumentType

/**
 * All parameters have defaults, so a no-argument constructor also exists. An object built without
 * recInstType gets InstrumentType.Others.value rather than the property initializer's 0, because
 * init runs after the initializers. The enum's Int value is stored, not the enum itself.
 */
open class CNPUserSongModel(id: String = "00000000-0000-0000-0000-000000000000",
                            title: String = "",
                            fileName: String = "",
                            fileType: Int = 0,
                            md5: String = "",
                            createdDate: Date? = null,
                            updatedDate: Date? = null,
                            isProtect: Boolean = false,
                            isFavorite: Boolean = false,
                            key: Int = 0,
                            recInstType: Int = InstrumentType.Others.value):
    RealmObject() {
    @PrimaryKey
    var id: String? = null
    var title: String? = null
    var fileName: String? = null
    private var fileType: Int = 0
    private var md5 : String? = null
    /**
     * Both dates are nullable and default to null in the constructor and the property alike, so a
     * date the caller does not pass stays null.
     */
    var createdDate: Date? = null   //created date
    var updatedDate: Date? = null   //last modified date
    var isProtect: Boolean = false
    var isFavorite: Boolean = false    //favorite song flg
    private var key: Int = 0
    var recInstType: Int = 0

    init {
        this.id = id;
        this.title = title;
        this.fileName = fileName;
        this.fileType = fileType;
        this.md5 = md5;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.isProtect = isProtect;
        this.isFavorite = isFavorite;
        this.key = key;
        this.recInstType = recInstType;
    }

    /**
     * setFileType is the only public way to change fileType. There is no matching public getter,
     * so reads go through realmGet$fileType.
     */
    fun setFileType(newFileType: Int) {
        this.fileType = newFileType;
    }

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String? = id
    open fun `realmSet$id`(value: String?) {
        id = value
    }
    open fun `realmGet$title`(): String? = title
    open fun `realmSet$title`(value: String?) {
        title = value
    }
    open fun `realmGet$fileName`(): String? = fileName
    open fun `realmSet$fileName`(value: String?) {
        fileName = value
    }
    open fun `realmGet$fileType`(): Int = fileType
    open fun `realmSet$fileType`(value: Int) {
        fileType = value
    }
    open fun `realmGet$md5`(): String? = md5
    open fun `realmSet$md5`(value: String?) {
        md5 = value
    }
    open fun `realmGet$createdDate`(): Date? = createdDate
    open fun `realmSet$createdDate`(value: Date?) {
        createdDate = value
    }
    open fun `realmGet$updatedDate`(): Date? = updatedDate
    open fun `realmSet$updatedDate`(value: Date?) {
        updatedDate = value
    }
    open fun `realmGet$isProtect`(): Boolean = isProtect
    open fun `realmSet$isProtect`(value: Boolean) {
        isProtect = value
    }
    open fun `realmGet$isFavorite`(): Boolean = isFavorite
    open fun `realmSet$isFavorite`(value: Boolean) {
        isFavorite = value
    }
    open fun `realmGet$key`(): Int = key
    open fun `realmSet$key`(value: Int) {
        key = value
    }
    open fun `realmGet$recInstType`(): Int = recInstType
    open fun `realmSet$recInstType`(value: Int) {
        recInstType = value
    }
}

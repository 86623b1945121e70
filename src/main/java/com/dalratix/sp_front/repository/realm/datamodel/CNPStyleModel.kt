/*
 * Holds one style record as a Realm object: an Int primary key, a path, titles and two category
 * levels in three language variants, an icon id, default_bpm and default_ts_n/default_ts_d
 * numbers, four CNPStyleMixerModel links and a favorite flag. The init block copies the
 * constructor's arguments into the properties. Every parameter has a default, so the class can
 * also be built with no arguments. Outside code can read most fields through public getters but
 * can write only isFavorite. Every other field changes through the constructor or a realmSet$
 * accessor.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. Each
 * CNPStyleMixerModel() default is evaluated on every call, so two instances built with defaults
 * each get four separate mixer objects rather than sharing them.
 */
open class CNPStyleModel (id: Int=0,
                          path: String="",
                          gid: Int=0,
                          title_jp: String="",
                          title_en: String="",
                          title_cn: String="",
                          type: String="",
                          category1_id: String="",
                          category1_jp: String="",
                          category1_en: String="",
                          category1_cn: String="",
                          category2_id: String="",
                          category2_jp: String="",
                          category2_en: String="",
                          category2_cn: String="",
                          iconID: String="",
                          default_bpm: Int=0,
                          default_ts_n: Int=4,
                          default_ts_d: Int=4,
                          paramsSecA: CNPStyleMixerModel = CNPStyleMixerModel(),
                          paramsSecB: CNPStyleMixerModel = CNPStyleMixerModel(),
                          paramsSecC: CNPStyleMixerModel = CNPStyleMixerModel(),
                          paramsSecD: CNPStyleMixerModel = CNPStyleMixerModel(),
                          isFavorite: Boolean = false): RealmObject() {
    @PrimaryKey
    var id : Int = 0
        private set
    var path : String = ""
        private set
    /**
     * gid and the three category1 name fields below have no Kotlin getter at all; from outside the
     * class they can be read only through the matching realmGet$ accessors.
     */
    private var gid : Int = 0
    var title_jp : String = ""
        private set
    var title_en : String = ""
        private set
    var title_cn : String = ""
        private set
    var type : String = ""
        private set
    var category1_id : String = ""
        private set
    private var category1_jp : String = ""
    private var category1_en : String = ""
    private var category1_cn : String = ""
    /**
     * The category2 fields, iconID and the four mixer links are nullable and start as null. The
     * constructor parameters for them are non-null with defaults, so an object built through the
     * constructor holds "" or a fresh mixer here. Null reaches these fields only through a
     * realmSet$ accessor.
     */
    var category2_id : String? = null
        private set
    var category2_jp : String? = null
        private set
    var category2_en : String? = null
        private set
    var category2_cn : String? = null
        private set
    var iconID : String? = null
        private set
    var default_bpm : Int = 0
        private set
    var default_ts_n : Int = 4
        private set
    var default_ts_d : Int = 4
        private set
    var paramsSecA : CNPStyleMixerModel? = null
        private set
    var paramsSecB : CNPStyleMixerModel? = null
        private set
    var paramsSecC : CNPStyleMixerModel? = null
        private set
    var paramsSecD : CNPStyleMixerModel? = null
        private set

    /**
     * isFavorite is the one property with a public setter, so callers can toggle it directly while
     * every other field stays read-only from outside.
     */
    var isFavorite : Boolean = false //お気に入りフラグ

    /**
     * Kotlin runs property initializers and init blocks in source order. Keeping this block after
     * all the declarations lets the constructor arguments replace the initializer defaults instead
     * of being replaced by them.
     */
    init {
        this.id = id;
        this.path = path;
        this.gid = gid;
        this.title_jp = title_jp
        this.title_en = title_en
        this.title_cn = title_cn
        this.type = type
        this.category1_id = category1_id
        this.category1_jp = category1_jp
        this.category1_en = category1_en
        this.category1_cn = category1_cn
        this.category2_id = category2_id
        this.category2_jp = category2_jp
        this.category2_en = category2_en
        this.category2_cn = category2_cn
        this.iconID = iconID
        this.default_bpm = default_bpm
        this.default_ts_n = default_ts_n
        this.default_ts_d = default_ts_d
        // These assignments store the given CNPStyleMixerModel references themselves; no copies
        // are made here.
        this.paramsSecA = paramsSecA;
        this.paramsSecB = paramsSecB;
        this.paramsSecC = paramsSecC;
        this.paramsSecD = paramsSecD;
        this.isFavorite = isFavorite

    }

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$category1_cn`(): String = category1_cn
    open fun `realmSet$category1_cn`(value: String) {
        category1_cn = value
    }
    open fun `realmGet$category1_en`(): String = category1_en
    open fun `realmSet$category1_en`(value: String) {
        category1_en = value
    }
    open fun `realmGet$category1_id`(): String = category1_id
    open fun `realmSet$category1_id`(value: String) {
        category1_id = value
    }
    open fun `realmGet$category1_jp`(): String = category1_jp
    open fun `realmSet$category1_jp`(value: String) {
        category1_jp = value
    }
    /**
     * From here the category2 accessors take and return String?, matching the nullable properties.
     * The category1 accessors above use non-null String, so null can enter only the second
     * category level.
     */
    open fun `realmGet$category2_cn`(): String? = category2_cn
    open fun `realmSet$category2_cn`(value: String?) {
        category2_cn = value
    }
    open fun `realmGet$category2_en`(): String? = category2_en
    open fun `realmSet$category2_en`(value: String?) {
        category2_en = value
    }
    open fun `realmGet$category2_id`(): String? = category2_id
    open fun `realmSet$category2_id`(value: String?) {
        category2_id = value
    }
    open fun `realmGet$category2_jp`(): String? = category2_jp
    open fun `realmSet$category2_jp`(value: String?) {
        category2_jp = value
    }
    open fun `realmGet$default_bpm`(): Int = default_bpm
    open fun `realmSet$default_bpm`(value: Int) {
        default_bpm = value
    }
    open fun `realmGet$default_ts_d`(): Int = default_ts_d
    open fun `realmSet$default_ts_d`(value: Int) {
        default_ts_d = value
    }
    open fun `realmGet$default_ts_n`(): Int = default_ts_n
    open fun `realmSet$default_ts_n`(value: Int) {
        default_ts_n = value
    }
    open fun `realmGet$gid`(): Int = gid
    open fun `realmSet$gid`(value: Int) {
        gid = value
    }
    open fun `realmGet$iconID`(): String? = iconID
    open fun `realmSet$iconID`(value: String?) {
        iconID = value
    }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) {
        id = value
    }
    open fun `realmGet$isFavorite`(): Boolean = isFavorite
    open fun `realmSet$isFavorite`(value: Boolean) {
        isFavorite = value
    }
    /**
     * The mixer accessors hand back the linked CNPStyleMixerModel objects themselves. Passing null
     * sets that section's link to null.
     */
    open fun `realmGet$paramsSecA`(): CNPStyleMixerModel? = paramsSecA
    open fun `realmSet$paramsSecA`(value: CNPStyleMixerModel?) {
        paramsSecA = value
    }
    open fun `realmGet$paramsSecB`(): CNPStyleMixerModel? = paramsSecB
    open fun `realmSet$paramsSecB`(value: CNPStyleMixerModel?) {
        paramsSecB = value
    }
    open fun `realmGet$paramsSecC`(): CNPStyleMixerModel? = paramsSecC
    open fun `realmSet$paramsSecC`(value: CNPStyleMixerModel?) {
        paramsSecC = value
    }
    open fun `realmGet$paramsSecD`(): CNPStyleMixerModel? = paramsSecD
    open fun `realmSet$paramsSecD`(value: CNPStyleMixerModel?) {
        paramsSecD = value
    }
    open fun `realmGet$path`(): String = path
    open fun `realmSet$path`(value: String) {
        path = value
    }
    open fun `realmGet$title_cn`(): String = title_cn
    open fun `realmSet$title_cn`(value: String) {
        title_cn = value
    }
    open fun `realmGet$title_en`(): String = title_en
    open fun `realmSet$title_en`(value: String) {
        title_en = value
    }
    open fun `realmGet$title_jp`(): String = title_jp
    open fun `realmSet$title_jp`(value: String) {
        title_jp = value
    }
    open fun `realmGet$type`(): String = type
    open fun `realmSet$type`(value: String) {
        type = value
    }
}

/*
 * Holds one equalizer setting as a Realm-persisted record: a sort position, English and Japanese
 * names, a preset flag and a description key, plus five frequency values, Q values for bands 2–4
 * only, and five gain values. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor that Realm can use to create instances. The class is open so Realm's
 * generated subclasses can extend it. Each stored property is paired with a realmGet$/realmSet$
 * accessor whose base body just reads or writes that property.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/**
 * EQパラメータ Model
 *
 * @property id ID
 * @property order プリセット並び順
 * @property name プリセット名
 * @property name_jp プリセット名（日本語）
 * @property isPreset プリセットフラグ
 * @property descriptKey 説明文キー
 * @property mastereqFreqBand1 周波数 Band1
 * @property mastereqFreqBand2 周波数 Band2
 * @property mastereqFreqBand3 周波数 Band3
 * @property mastereqFreqBand4 周波数 Band4
 * @property mastereqFreqBand5 周波数 Band5
 * @property mastereqQBand2 Qパラメータ Band2
 * @property mastereqQBand3 Qパラメータ Band3
 * @property mastereqQBand4 Qパラメータ Band4
 * @property mastereqGainBand1 ゲイン Band1
 * @property mastereqGainBand2 ゲイン Band2
 * @property mastereqGainBand3 ゲイン Band3
 * @property mastereqGainBand4 ゲイン Band4
 * @property mastereqGainBand5 ゲイン Band5
 */
open class CNPMEQModel(id: String = "",
                       order: Int = 0,
                       name: String = "",
                       name_jp: String = "",
                       isPreset: Boolean = false,
                       descriptKey: String = "",
                       mastereqFreqBand1: Int = 12,
                       mastereqFreqBand2: Int = 28,
                       mastereqFreqBand3: Int = 34,
                       mastereqFreqBand4: Int = 46,
                       mastereqFreqBand5: Int = 52,
                       mastereqQBand2: Int = 7,
                       mastereqQBand3: Int = 7,
                       mastereqQBand4: Int = 7,
                       mastereqGainBand1: Int = 0,
                       mastereqGainBand2: Int = 0,
                       mastereqGainBand3: Int = 0,
                       mastereqGainBand4: Int = 0,
                       mastereqGainBand5: Int = 0) : RealmObject() {

    /**
     * Identifier of the record; it comes from the constructor argument and stays an empty string
     * when the no-argument constructor is used.
     */
    var id: String = id
        get

    // プリセット並び順
    var order: Int = order
        /**
         * Sort position among presets; nothing in this class checks that values are unique or
         * contiguous, so code that sorts by it must decide how to handle ties.
         */
        get

    // プリセット名
    var name: String = name
        get

    // プリセット名（日本語）
    var name_jp: String = name_jp
        get

    // プリセットフラグ
    var isPreset: Boolean = isPreset
        /**
         * Separates preset records from other EQ records; it defaults to false, so a record built
         * with no arguments is not treated as a preset.
         */
        get

    // 説明文キー
    var descriptKey: String = descriptKey
        /**
         * Holds a key rather than the description text itself.
         */
        get

    // 周波数
    var mastereqFreqBand1: Int = mastereqFreqBand1
        /**
         * Default frequencies rise from band 1 to band 5 (12, 28, 34, 46, 52). Any Int is
         * accepted, because no range or ordering check is made here.
         */
        get
    var mastereqFreqBand2: Int = mastereqFreqBand2
        get
    var mastereqFreqBand3: Int = mastereqFreqBand3
        get
    var mastereqFreqBand4: Int = mastereqFreqBand4
        get
    var mastereqFreqBand5: Int = mastereqFreqBand5
        get

    // Qパラメータ
    var mastereqQBand2: Int = mastereqQBand2
        /**
         * Only bands 2–4 have a Q value; bands 1 and 5 store frequency and gain only. All three Q
         * values default to 7.
         */
        get
    var mastereqQBand3: Int = mastereqQBand3
        get
    var mastereqQBand4: Int = mastereqQBand4
        get

    // ゲイン
    var mastereqGainBand1: Int = mastereqGainBand1
        /**
         * All five gains default to 0, so a record made with no arguments has every band gain set
         * to 0.
         */
        get
    var mastereqGainBand2: Int = mastereqGainBand2
        get
    var mastereqGainBand3: Int = mastereqGainBand3
        get
    var mastereqGainBand4: Int = mastereqGainBand4
        get
    var mastereqGainBand5: Int = mastereqGainBand5
        get

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$descriptKey`(): String = descriptKey
    /**
     * Each base accessor reads or writes the Kotlin property directly. On an instance whose
     * accessors are not overridden, calling realmSet$x has the same effect as assigning the
     * property.
     */
    open fun `realmSet$descriptKey`(value: String) {
        descriptKey = value
    }
    open fun `realmGet$id`(): String = id
    open fun `realmSet$id`(value: String) {
        id = value
    }
    open fun `realmGet$isPreset`(): Boolean = isPreset
    open fun `realmSet$isPreset`(value: Boolean) {
        isPreset = value
    }
    /**
     * The accessor pairs follow alphabetical field order, not band order: all frequencies come
     * first, then gains, then Q values. To edit a band, look up its pair by field name.
     */
    open fun `realmGet$mastereqFreqBand1`(): Int = mastereqFreqBand1
    open fun `realmSet$mastereqFreqBand1`(value: Int) {
        mastereqFreqBand1 = value
    }
    open fun `realmGet$mastereqFreqBand2`(): Int = mastereqFreqBand2
    open fun `realmSet$mastereqFreqBand2`(value: Int) {
        mastereqFreqBand2 = value
    }
    open fun `realmGet$mastereqFreqBand3`(): Int = mastereqFreqBand3
    open fun `realmSet$mastereqFreqBand3`(value: Int) {
        mastereqFreqBand3 = value
    }
    open fun `realmGet$mastereqFreqBand4`(): Int = mastereqFreqBand4
    open fun `realmSet$mastereqFreqBand4`(value: Int) {
        mastereqFreqBand4 = value
    }
    open fun `realmGet$mastereqFreqBand5`(): Int = mastereqFreqBand5
    open fun `realmSet$mastereqFreqBand5`(value: Int) {
        mastereqFreqBand5 = value
    }
    open fun `realmGet$mastereqGainBand1`(): Int = mastereqGainBand1
    open fun `realmSet$mastereqGainBand1`(value: Int) {
        mastereqGainBand1 = value
    }
    open fun `realmGet$mastereqGainBand2`(): Int = mastereqGainBand2
    open fun `realmSet$mastereqGainBand2`(value: Int) {
        mastereqGainBand2 = value
    }
    open fun `realmGet$mastereqGainBand3`(): Int = mastereqGainBand3
    open fun `realmSet$mastereqGainBand3`(value: Int) {
        mastereqGainBand3 = value
    }
    open fun `realmGet$mastereqGainBand4`(): Int = mastereqGainBand4
    open fun `realmSet$mastereqGainBand4`(value: Int) {
        mastereqGainBand4 = value
    }
    open fun `realmGet$mastereqGainBand5`(): Int = mastereqGainBand5
    open fun `realmSet$mastereqGainBand5`(value: Int) {
        mastereqGainBand5 = value
    }
    open fun `realmGet$mastereqQBand2`(): Int = mastereqQBand2
    open fun `realmSet$mastereqQBand2`(value: Int) {
        mastereqQBand2 = value
    }
    open fun `realmGet$mastereqQBand3`(): Int = mastereqQBand3
    open fun `realmSet$mastereqQBand3`(value: Int) {
        mastereqQBand3 = value
    }
    open fun `realmGet$mastereqQBand4`(): Int = mastereqQBand4
    open fun `realmSet$mastereqQBand4`(value: Int) {
        mastereqQBand4 = value
    }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) {
        name = value
    }
    open fun `realmGet$name_jp`(): String = name_jp
    open fun `realmSet$name_jp`(value: String) {
        name_jp = value
    }
    /**
     * realmSet$order only stores the value; it does not shift other records that hold the same
     * order.
     */
    open fun `realmGet$order`(): Int = order
    open fun `realmSet$order`(value: Int) {
        order = value
    }
}

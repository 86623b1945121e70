/*
 * Holds one Realm row per song, keyed by a String id, with an order, two paths, titles and
 * composers in three language variants, two categories each with an id and three labels, a type,
 * an icon id, an unselectable flag and a favourite flag. Public properties expose only some of
 * these fields, all with private setters. setFavorite is the one named writer outside the accessor
 * pairs. Every field has a matching open realmGet$/realmSet$ pair, which Realm's proxies override
 * to read and write the stored row.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * All parameters have defaults, so Kotlin also emits the no-argument constructor Realm requires;
 * any field not passed keeps its default.
 */
open class CNPSongModel(
    _id: String = "",
    _order: Int = 0,
    _path_en: String = "",
    _path_jp: String = "",
    _title_jp: String = "",
    _title_en: String = "",
    _title_cn: String = "",
    _composer_jp: String = "",
    _composer_en: String = "",
    _composer_cn: String = "",
    _category1_id: String = "",
    _category1_jp: String = "",
    _category1_en: String = "",
    _category1_cn: String = "",
    _category2_id: String = "",
    _category2_jp: String = "",
    _category2_en: String = "",
    _category2_cn: String = "",
    _type: Int = 0,
    _iconID: String = "",
    _unselectable: Boolean = false,
    _isFavorite: Boolean = false
) : RealmObject() {

    // 曲目ID
    @PrimaryKey
    var id: String = _id
        /**
         * As the primary key, no two stored songs may share this id. Objects built without an id
         * all get the same default, so only one such object can be stored unless the id is set.
         * Outside this class only realmSet$id can change it.
         */
        private set

    /**
     * order has no public getter; it is read only through realmGet$order.
     */
    private var order: Int = _order
    /**
     * The path, title and composer fields below can be read from anywhere, but only this class and
     * its realmSet$ accessors can change them.
     */
    var path_en: String = _path_en
        private set
    var path_jp: String = _path_jp
        private set
    var title_jp: String = _title_jp
        private set
    var title_en: String = _title_en
        private set
    var title_cn: String = _title_cn
        private set
    var composer_jp: String = _composer_jp
        private set
    var composer_en: String = _composer_en
        private set
    var composer_cn: String = _composer_cn
        private set

    // 分类ID1
    var category1_id: String = _category1_id
        private set
    /**
     * Unlike category1_id, the three category1 labels are private and reachable only through their
     * realmGet$ accessors.
     */
    private var category1_jp: String = _category1_jp
    private var category1_en: String = _category1_en
    private var category1_cn: String = _category1_cn

    // 分类ID2
    var category2_id: String = _category2_id
        private set
    /**
     * The category2 labels are private in the same way as the category1 labels, while category2_id
     * above stays publicly readable.
     */
    private var category2_jp: String = _category2_jp
    private var category2_en: String = _category2_en
    private var category2_cn: String = _category2_cn

    // 歌曲类型
    var type: Int = _type
        /**
         * type takes any Int; this class does no range check.
         */
        private set

    // 图标id
    private var iconID: String = _iconID

    // 不可选曲目标识符
    private var unselectable: Boolean = _unselectable

    var isFavorite: Boolean = _isFavorite
        /**
         * Of all the fields, only this one has a named public writer, setFavorite.
         */
        private set

    fun setFavorite(_isFavorite: Boolean) {
        // The assignment goes through the private setter and accepts any value, including one
        // equal to the current flag.
        this.isFavorite = _isFavorite
    }

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String = id
    open fun `realmSet$id`(value: String) {
        id = value
    }
    open fun `realmGet$order`(): Int = order
    open fun `realmSet$order`(value: Int) {
        order = value
    }
    open fun `realmGet$path_en`(): String = path_en
    open fun `realmSet$path_en`(value: String) {
        path_en = value
    }
    open fun `realmGet$path_jp`(): String = path_jp
    open fun `realmSet$path_jp`(value: String) {
        path_jp = value
    }
    open fun `realmGet$title_jp`(): String = title_jp
    open fun `realmSet$title_jp`(value: String) {
        title_jp = value
    }
    open fun `realmGet$title_en`(): String = title_en
    open fun `realmSet$title_en`(value: String) {
        title_en = value
    }
    open fun `realmGet$title_cn`(): String = title_cn
    open fun `realmSet$title_cn`(value: String) {
        title_cn = value
    }
    open fun `realmGet$composer_jp`(): String = composer_jp
    open fun `realmSet$composer_jp`(value: String) {
        composer_jp = value
    }
    open fun `realmGet$composer_en`(): String = composer_en
    open fun `realmSet$composer_en`(value: String) {
        composer_en = value
    }
    open fun `realmGet$composer_cn`(): String = composer_cn
    open fun `realmSet$composer_cn`(value: String) {
        composer_cn = value
    }
    open fun `realmGet$category1_id`(): String = category1_id
    open fun `realmSet$category1_id`(value: String) {
        category1_id = value
    }
    open fun `realmGet$category1_jp`(): String = category1_jp
    open fun `realmSet$category1_jp`(value: String) {
        category1_jp = value
    }
    open fun `realmGet$category1_en`(): String = category1_en
    open fun `realmSet$category1_en`(value: String) {
        category1_en = value
    }
    open fun `realmGet$category1_cn`(): String = category1_cn
    open fun `realmSet$category1_cn`(value: String) {
        category1_cn = value
    }
    open fun `realmGet$category2_id`(): String = category2_id
    open fun `realmSet$category2_id`(value: String) {
        category2_id = value
    }
    open fun `realmGet$category2_jp`(): String = category2_jp
    open fun `realmSet$category2_jp`(value: String) {
        category2_jp = value
    }
    open fun `realmGet$category2_en`(): String = category2_en
    open fun `realmSet$category2_en`(value: String) {
        category2_en = value
    }
    open fun `realmGet$category2_cn`(): String = category2_cn
    open fun `realmSet$category2_cn`(value: String) {
        category2_cn = value
    }
    open fun `realmGet$type`(): Int = type
    open fun `realmSet$type`(value: Int) {
        type = value
    }
    open fun `realmGet$iconID`(): String = iconID
    open fun `realmSet$iconID`(value: String) {
        iconID = value
    }
    open fun `realmGet$unselectable`(): Boolean = unselectable
    open fun `realmSet$unselectable`(value: Boolean) {
        unselectable = value
    }
    /**
     * setFavorite and realmSet$isFavorite both assign this same field, so either one changes the
     * flag.
     */
    open fun `realmGet$isFavorite`(): Boolean = isFavorite
    open fun `realmSet$isFavorite`(value: Boolean) {
        isFavorite = value
    }
}

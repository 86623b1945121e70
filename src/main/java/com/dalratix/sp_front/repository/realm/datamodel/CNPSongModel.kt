package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Defaults on every parameter give Realm its required no-argument constructor.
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
         * The key is fixed at construction; Realm does not allow changing the primary key of a
         * stored object.
         */
        private set

    /**
     * Private with no accessor, yet Realm still stores it as a column.
     */
    private var order: Int = _order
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
    private var category1_jp: String = _category1_jp
    private var category1_en: String = _category1_en
    private var category1_cn: String = _category1_cn

    // 分类ID2
    var category2_id: String = _category2_id
        private set
    private var category2_jp: String = _category2_jp
    private var category2_en: String = _category2_en
    private var category2_cn: String = _category2_cn

    // 歌曲类型
    var type: Int = _type
        private set

    // 图标id
    private var iconID: String = _iconID

    // 不可选曲目标识符
    private var unselectable: Boolean = _unselectable

    var isFavorite: Boolean = _isFavorite
        /**
         * Outside code changes this flag only through setFavorite.
         */
        private set

    /**
     * The only public mutator. On an object Realm manages, call it inside a write transaction or
     * Realm throws.
     */
    fun setFavorite(_isFavorite: Boolean) {
        this.isFavorite = _isFavorite
    }
}

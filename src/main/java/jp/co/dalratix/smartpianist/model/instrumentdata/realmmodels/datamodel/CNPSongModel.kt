/*
 * Stores one song entry as a Realm row, holding its paths, titles, composers and two category
 * levels in several languages, plus a type code, an icon reference and selection and favourite
 * flags. Each constructor parameter only seeds the matching mutable property, so a row can be
 * built in one call or filled in field by field.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor Realm needs to
 * create instances; the class stays open so Realm can subclass it with its managed proxy.
 */
open class CNPSongModel constructor(id: String = "",
                                    order: Int = 0,
                                    path_en: String = "",
                                    path_jp: String = "",
                                    title_jp: String = "",
                                    title_en: String = "",
                                    title_cn: String = "",
                                    composer_jp: String = "",
                                    composer_en: String = "",
                                    composer_cn: String = "",
                                    category1_id: String = "",
                                    category1_jp: String = "",
                                    category1_en: String = "",
                                    category1_cn: String = "",
                                    category2_id: String = "",
                                    category2_jp: String = "",
                                    category2_en: String = "",
                                    category2_cn: String = "",
                                    type: Int = 0,
                                    iconID: String = "",
                                    unselectable: Boolean = false,
                                    isFavorite: Boolean = false) : RealmObject() {

    /**
     * Realm keeps this key unique: inserting a second row with an existing id fails, while an
     * upsert replaces that row.
     */
    @PrimaryKey
    var id: String = id
    var order: Int = order
    var path_en: String = path_en
    var path_jp: String = path_jp
    /**
     * Indexes speed equality queries on the Japanese and English titles, composers and category
     * names; the Chinese and id columns have none.
     */
    @Index
    var title_jp: String = title_jp
    @Index
    var title_en: String = title_en
    var title_cn: String = title_cn
    @Index
    var composer_jp: String = composer_jp
    @Index
    var composer_en: String = composer_en
    var composer_cn: String = composer_cn
    var category1_id: String = category1_id
    @Index
    var category1_jp: String = category1_jp
    @Index
    var category1_en: String = category1_en
    var category1_cn: String = category1_cn
    var category2_id: String = category2_id
    @Index
    var category2_jp: String = category2_jp
    @Index
    var category2_en: String = category2_en
    var category2_cn: String = category2_cn
    var type: Int = type
    var iconID: String = iconID
    var unselectable: Boolean = unselectable
    var isFavorite: Boolean = isFavorite
}

package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/**
 * マイクプリセットデータ Model
 *
 * @property id プリセットID
 * @property name プリセット名
 * @property name_jp プリセット名(日本語)
 * @property descriptKey 説明文キー
 */
open class CNPMicPresetModel(id: Int = 0,
                             name: String = "",
                             name_jp: String = "",
                             descriptKey: String = "") : RealmObject() {

    var id: Int = id
        get

    var name: String = name
        get

    var name_jp: String = name_jp
        get

    var descriptKey: String = descriptKey
        get

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) {
        id = value
    }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) {
        name = value
    }
    open fun `realmGet$name_jp`(): String = name_jp
    open fun `realmSet$name_jp`(value: String) {
        name_jp = value
    }
    open fun `realmGet$descriptKey`(): String = descriptKey
    open fun `realmSet$descriptKey`(value: String) {
        descriptKey = value
    }
}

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
}

package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * All parameters have defaults, giving the no-argument constructor Realm needs; open lets Realm
 * subclass it.
 */
open class CNPReverbModel(
    _id: Int = 0,
    _order: Int = 0,
    _name: String = "",
    _name_jp: String = "",
    _name_cn: String = "",
    _category: String = "",
    _descriptKey: String = "",
    _isSelectableInPianoRoom: Boolean = false,
): RealmObject() {

    // realm主键
    @PrimaryKey
    var id: Int = _id
    /**
     * No setter: the key is set only through the constructor.
     */
    fun getId() = id

    private var order: Int = _order
    var name: String = _name
        private set
    var name_jp: String = _name_jp
        private set
    var name_cn: String = _name_cn
        private set
    private var category: String = _category
    private var descriptKey: String = _descriptKey
    private var isSelectableInPianoRoom: Boolean = _isSelectableInPianoRoom
}

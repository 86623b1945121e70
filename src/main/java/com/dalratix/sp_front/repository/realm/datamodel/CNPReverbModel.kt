/*
 * Holds one Realm row keyed by a unique integer id, with an order, three name strings (name,
 * name_jp, name_cn), a category, a descriptKey and a piano-room selectable flag. The public
 * getters (getId, name, name_jp, name_cn) only read. Outside code changes fields only through the
 * open realmGet$/realmSet$ pairs, which Realm's proxies override.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Realm needs
 * to build objects; the parameters only seed the fields below.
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
    private var id: Int = _id
    /**
     * Because id is private, this and realmGet$id are the only readers; as the primary key it must
     * differ between stored rows.
     */
    fun getId() = id

    /**
     * These four private fields have no public getter, so their realmGet$ accessors are the only
     * way to read them.
     */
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

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) {
        id = value
    }
    open fun `realmGet$order`(): Int = order
    open fun `realmSet$order`(value: Int) {
        order = value
    }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) {
        name = value
    }
    open fun `realmGet$name_jp`(): String = name_jp
    open fun `realmSet$name_jp`(value: String) {
        name_jp = value
    }
    open fun `realmGet$name_cn`(): String = name_cn
    open fun `realmSet$name_cn`(value: String) {
        name_cn = value
    }
    open fun `realmGet$category`(): String = category
    open fun `realmSet$category`(value: String) {
        category = value
    }
    open fun `realmGet$descriptKey`(): String = descriptKey
    open fun `realmSet$descriptKey`(value: String) {
        descriptKey = value
    }
    open fun `realmGet$isSelectableInPianoRoom`(): Boolean = isSelectableInPianoRoom
    open fun `realmSet$isSelectableInPianoRoom`(value: Boolean) {
        isSelectableInPianoRoom = value
    }
}

/*
 * Stores one registration entry in Realm under a unique string id, with a name, a sort position, a
 * creation time, four recall switches and app selection settings. Each field is a public var with
 * a matching realmGet$/realmSet$ pair. Every constructor parameter has a default, so Realm can
 * build an empty instance.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RegistrationModel(
    @PrimaryKey
    var id: String? = "",
    var name: String? = "",
    var order: Int = -1,
    var createdDate: Date? = Date(),
    var recallVoice: Boolean = true,
    var recallStyle: Boolean = true,
    var recallSong: Boolean = true,
    var recallOther: Boolean = true,
    var canSelectPianoApp: Boolean = false,
    var selectedApp: Int = 0
): RealmObject() {
    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String? = id
    open fun `realmSet$id`(value: String?) {
        id = value
    }
    open fun `realmGet$name`(): String? = name
    open fun `realmSet$name`(value: String?) {
        name = value
    }
    /**
     * order defaults to -1, so an entry built without arguments has order -1 until a caller
     * assigns one.
     */
    open fun `realmGet$order`(): Int = order
    open fun `realmSet$order`(value: Int) {
        order = value
    }
    /**
     * The createdDate default calls Date() each time the constructor runs, so each new entry
     * starts with its construction time rather than null.
     */
    open fun `realmGet$createdDate`(): Date? = createdDate
    open fun `realmSet$createdDate`(value: Date?) {
        createdDate = value
    }
    /**
     * All four recall flags default to true, so a new registration recalls everything until a flag
     * is turned off.
     */
    open fun `realmGet$recallVoice`(): Boolean = recallVoice
    open fun `realmSet$recallVoice`(value: Boolean) {
        recallVoice = value
    }
    open fun `realmGet$recallStyle`(): Boolean = recallStyle
    open fun `realmSet$recallStyle`(value: Boolean) {
        recallStyle = value
    }
    open fun `realmGet$recallSong`(): Boolean = recallSong
    open fun `realmSet$recallSong`(value: Boolean) {
        recallSong = value
    }
    open fun `realmGet$recallOther`(): Boolean = recallOther
    open fun `realmSet$recallOther`(value: Boolean) {
        recallOther = value
    }
    /**
     * canSelectPianoApp starts false and selectedApp starts at 0.
     */
    open fun `realmGet$canSelectPianoApp`(): Boolean = canSelectPianoApp
    open fun `realmSet$canSelectPianoApp`(value: Boolean) {
        canSelectPianoApp = value
    }
    open fun `realmGet$selectedApp`(): Int = selectedApp
    open fun `realmSet$selectedApp`(value: Int) {
        selectedApp = value
    }
}

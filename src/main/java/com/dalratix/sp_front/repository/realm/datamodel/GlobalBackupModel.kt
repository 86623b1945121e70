/*
 * Stores one Realm record of app-wide settings under a string id: demo repeat and auto-start
 * values, a chord simplifier mode with its list of chord type codes, a language code, an opt-out
 * flag and three never-show message flags. The id is private, so outside code reaches it only
 * through the realmGet$id/realmSet$id pair. Every other field is a public var with its own
 * accessor pair. Every constructor parameter has a default, which gives Realm the no-argument
 * constructor it needs.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * All Int settings default to 0 and all flags to false, so a freshly built backup has every option
 * off.
 */
open class GlobalBackupModel(
    @PrimaryKey
    private var id: String? = "",
    var demoRepeatMode: Int = 0,
    var demoAutoStartTime: Int = 0,
    var chordSimplifierMode: Int = 0,
    var chordSimplifierChordTypes: RealmList<Int> = RealmList(),
    var language: Int = 0,
    var optOut: Boolean = false,
    var neverShowBelsaniaMessage: Boolean = false,
    var neverShowConnectMessage: Boolean = false,
    var neverShowDirectSelectMessage: Boolean = false
) : RealmObject() {
    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String? = id
    /**
     * This is the only public way to change the private id, and the id is the primary key, so two
     * stored backups must never share it.
     */
    open fun `realmSet$id`(value: String?) {
        id = value
    }
    open fun `realmGet$demoRepeatMode`(): Int = demoRepeatMode
    open fun `realmSet$demoRepeatMode`(value: Int) {
        demoRepeatMode = value
    }
    open fun `realmGet$demoAutoStartTime`(): Int = demoAutoStartTime
    open fun `realmSet$demoAutoStartTime`(value: Int) {
        demoAutoStartTime = value
    }
    open fun `realmGet$chordSimplifierMode`(): Int = chordSimplifierMode
    open fun `realmSet$chordSimplifierMode`(value: Int) {
        chordSimplifierMode = value
    }
    /**
     * The default is a new empty unmanaged RealmList, so an unset object has zero chord types
     * rather than null.
     */
    open fun `realmGet$chordSimplifierChordTypes`(): RealmList<Int> = chordSimplifierChordTypes
    open fun `realmSet$chordSimplifierChordTypes`(value: RealmList<Int>) {
        // Swaps in the given list object as a whole instead of copying its elements into the
        // current list.
        chordSimplifierChordTypes = value
    }
    open fun `realmGet$language`(): Int = language
    open fun `realmSet$language`(value: Int) {
        language = value
    }
    open fun `realmGet$optOut`(): Boolean = optOut
    open fun `realmSet$optOut`(value: Boolean) {
        optOut = value
    }
    open fun `realmGet$neverShowBelsaniaMessage`(): Boolean = neverShowBelsaniaMessage
    open fun `realmSet$neverShowBelsaniaMessage`(value: Boolean) {
        neverShowBelsaniaMessage = value
    }
    open fun `realmGet$neverShowConnectMessage`(): Boolean = neverShowConnectMessage
    open fun `realmSet$neverShowConnectMessage`(value: Boolean) {
        neverShowConnectMessage = value
    }
    open fun `realmGet$neverShowDirectSelectMessage`(): Boolean = neverShowDirectSelectMessage
    open fun `realmSet$neverShowDirectSelectMessage`(value: Boolean) {
        neverShowDirectSelectMessage = value
    }
}

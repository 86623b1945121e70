/*
 * Holds one CNPVHarmonyModel row for Realm: an Int primary key, an order, name and name_jp, an
 * icon id, a descriptKey, three on/off flags, two level values and revDepthMic. The init block
 * copies the constructor arguments into the properties. Every field has a public getter and a
 * private setter, so after construction values change only through the realmSet$ accessors.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The parameter defaults match the property initializers for the three flags (true), both levels
 * (127) and revDepthMic (0). The String parameters default to "" while the properties start as
 * null, so a constructed object never holds null names unless a realmSet$ accessor stores one.
 */
open class CNPVHarmonyModel (id: Int=0,
                               order: Int=0,
                               name: String="",
                               name_jp: String="",
                               iconID: String="",
                               descriptKey: String="",
                               vocalHarmonyOnOff: Boolean = true,
                               vocalEffectOnOff: Boolean = true,
                               vocalHarmonyLeadLevel: Int = 127,
                               vocalHarmonyHarmLevel: Int = 127,
                               vhbalanceEnabled: Boolean = true,
                               revDepthMic: Int = 0):
    RealmObject() {

    /**
     * id is the Realm primary key. With a private setter it is fixed by the constructor unless
     * realmSet$id is called.
     */
    @PrimaryKey
    var id : Int = 0
        private set
    var order : Int = 0
        private set
    var name : String? = null
        private set
    var name_jp : String? = null
        private set
    var iconID : String? = null
        private set
    var descriptKey : String? = null
        private set
    var vocalHarmonyOnOff: Boolean = true
        private set
    var vocalEffectOnOff: Boolean = true
        private set
    /**
     * Both levels start at 127 here and in the constructor. Nothing in this class checks a range,
     * so any Int passed to the constructor or a realmSet$ accessor is stored as is.
     */
    var vocalHarmonyLeadLevel: Int = 127
        private set
    var vocalHarmonyHarmLevel: Int = 127
        private set
    var vhbalanceEnabled: Boolean = true
        private set
    var revDepthMic: Int = 0
        private set

    /**
     * This block runs after the property initializers above, so the constructor arguments override
     * them. For example, CNPVHarmonyModel(name = "A") leaves name as "A" and name_jp as "" rather
     * than null.
     */
    init {
        this.id = id;
        this.order = order;
        this.name = name;
        this.name_jp = name_jp;
        this.iconID = iconID;
        this.descriptKey = descriptKey
        this.vocalHarmonyOnOff = vocalHarmonyOnOff;
        this.vocalEffectOnOff = vocalEffectOnOff;
        this.vocalHarmonyLeadLevel = vocalHarmonyLeadLevel;
        this.vocalHarmonyHarmLevel = vocalHarmonyHarmLevel;
        this.vhbalanceEnabled = vhbalanceEnabled;
        this.revDepthMic = revDepthMic;
    }

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$iconID`(): String? = iconID
    open fun `realmSet$iconID`(value: String?) {
        iconID = value
    }
    open fun `realmGet$order`(): Int = order
    open fun `realmSet$order`(value: Int) {
        order = value
    }
    open fun `realmGet$descriptKey`(): String? = descriptKey
    open fun `realmSet$descriptKey`(value: String?) {
        descriptKey = value
    }
    open fun `realmGet$name`(): String? = name
    open fun `realmSet$name`(value: String?) {
        name = value
    }
    open fun `realmGet$vhbalanceEnabled`(): Boolean = vhbalanceEnabled
    open fun `realmSet$vhbalanceEnabled`(value: Boolean) {
        vhbalanceEnabled = value
    }
    open fun `realmGet$revDepthMic`(): Int = revDepthMic
    open fun `realmSet$revDepthMic`(value: Int) {
        revDepthMic = value
    }
    open fun `realmGet$vocalEffectOnOff`(): Boolean = vocalEffectOnOff
    open fun `realmSet$vocalEffectOnOff`(value: Boolean) {
        vocalEffectOnOff = value
    }
    open fun `realmGet$vocalHarmonyHarmLevel`(): Int = vocalHarmonyHarmLevel
    open fun `realmSet$vocalHarmonyHarmLevel`(value: Int) {
        vocalHarmonyHarmLevel = value
    }
    open fun `realmGet$vocalHarmonyLeadLevel`(): Int = vocalHarmonyLeadLevel
    open fun `realmSet$vocalHarmonyLeadLevel`(value: Int) {
        vocalHarmonyLeadLevel = value
    }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) {
        id = value
    }
    open fun `realmGet$name_jp`(): String? = name_jp
    open fun `realmSet$name_jp`(value: String?) {
        name_jp = value
    }
    open fun `realmGet$vocalHarmonyOnOff`(): Boolean = vocalHarmonyOnOff
    open fun `realmSet$vocalHarmonyOnOff`(value: Boolean) {
        vocalHarmonyOnOff = value
    }
}

/*
 * Stores a Realm voice set as twelve Int values: three voice ids, the pairs octave1/2, volume1/2,
 * revDepth1/2 and brightness1/2, and revType. It has no primary key, so Realm does not require
 * sets to be unique.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

open class VoiceSetModel(
    mainvoice_id: Int = 0,
    layervoice_id: Int = 0,
    leftvoice_id: Int = 0,
    octave1: Int = 0,
    octave2: Int = 0,
    volume1: Int = 0,
    volume2: Int = 0,
    revType: Int = 0,
    revDepth1: Int = 0,
    revDepth2: Int = 0,
    brightness1: Int = 0,
    brightness2: Int = 0,
): RealmObject() {
    /**
     * Each property copies the constructor parameter of the same name. Private setters mean values
     * come only from construction. Defaults of 0 give Realm its no-argument constructor.
     */
    var mainvoice_id: Int = mainvoice_id
        private set
    var layervoice_id: Int = layervoice_id
        private set
    var leftvoice_id: Int = leftvoice_id
        private set
    var octave1: Int = octave1
        private set
    var octave2: Int = octave2
        private set
    var volume1: Int = volume1
        private set
    var volume2: Int = volume2
        private set
    var revType: Int = revType
        private set
    var revDepth1: Int = revDepth1
        private set
    var revDepth2: Int = revDepth2
        private set
    var brightness1: Int = brightness1
        private set
    var brightness2: Int = brightness2
        private set
}

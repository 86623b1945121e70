/*
 * Realm-persisted voice setup with no primary key: main, layer and left voice ids plus paired tone
 * settings.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject

/**
 * Every parameter has a default, so Realm gets the no-argument constructor it needs.
 */
open class VoiceSetModel(
    var mainvoice_id: Int = 0,
    var layervoice_id: Int = 0,
    var leftvoice_id: Int = 0,
    var octave1: Int = 0,
    var octave2: Int = 0,
    var volume1: Int = 0,
    var volume2: Int = 0,
    var revType: Int = 0,
    var revDepth1: Int = 0,
    var revDepth2: Int = 0,
    var brightness1: Int = 0,
    var brightness2: Int = 0
): RealmObject()

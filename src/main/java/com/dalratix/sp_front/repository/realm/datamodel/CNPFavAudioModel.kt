/*
 * Realm record holding a single nullable id string, empty by default.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

open class CNPFavAudioModel(
    var id: String? = ""
): RealmObject() {
}

/*
 * Stores a Realm voice info entry under a unique string key, with info_en and info_jp; private
 * setters make all three constructor-only.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VoiceInfoModel(
    key: String? = "",
    info_en: String? = "",
    info_jp: String? = ""
): RealmObject() {
    @PrimaryKey
    var key: String? = key
        private set
    var info_en: String? = info_en
        private set
    var info_jp: String? = info_jp
        private set
}

/*
 * Stores a Realm rhythm entry under a unique Int id, with title_jp and title_en; private setters
 * make all three constructor-only.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RhythmModel(
    id: Int = 0,
    title_jp: String? = "",
    title_en: String? = ""
): RealmObject() {
    @PrimaryKey
    var id: Int = id
        private set
    var title_jp: String? = title_jp
        private set
    var title_en: String? = title_en
        private set
}

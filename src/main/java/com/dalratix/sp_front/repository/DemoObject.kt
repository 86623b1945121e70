/*
 * Stores one demo entry as a Realm record: its id, zip location, thumbnail and MIDI file names,
 * English and Japanese titles and subtitles, priority, region, device, last update date and
 * whether it came from a local source. Each field is private and is read or written through plain
 * get and set methods, which copyFromDemoJson fills from a DemoJson. Realm itself uses the
 * realmGet$ and realmSet$ accessors at the bottom. DemoRepositoryImpl matches stored records to
 * incoming entries by id and compares updatedDate to decide whether to overwrite them.
 */
package com.dalratix.sp_front.repository

import io.realm.RealmObject
import java.util.Date

/**
 * Every parameter has a default, which gives the class the no-argument constructor Realm needs to
 * create instances. DemoObject() starts with empty strings, the current time as updatedDate and
 * fromLocal false.
 */
open class DemoObject(
    id: String? = "",
    zipURL: String? = "",
    thumbnailFileName: String? = "",
    midiFileName: String? = "",
    titleEnglish: String? = "",
    titleJapanese: String? = "",
    subTitleEnglish: String? = "",
    subTitleJapanese: String? = "",
    priority: String? = "",
    region: String? = "",
    device: String? = "",
    updatedDate: Date = Date(),
    fromLocal: Boolean = false,
) : RealmObject() {

    /**
     * This is the key that matches a stored record to an incoming DemoJson. It can be null, and
     * two null ids compare as equal in the repository's matching.
     */
    private var id: String? = id

    private var zipURL: String? = zipURL

    private var thumbnailFileName: String? = thumbnailFileName

    private var midiFileName: String? = midiFileName

    private var titleEnglish: String? = titleEnglish

    private var titleJapanese: String? = titleJapanese

    private var subTitleEnglish: String? = subTitleEnglish

    private var subTitleJapanese: String? = subTitleJapanese

    private var priority: String? = priority

    private var region: String? = region

    private var device: String? = device

    /**
     * This is never null. An incoming entry replaces the record only when its date is strictly
     * later than this value.
     */
    private var updatedDate: Date = updatedDate

    /**
     * The caller of copyFromDemoJson sets this, not the JSON, so a record keeps the origin it was
     * last written with.
     */
    private var fromLocal: Boolean = fromLocal

    fun setZipURL(value: String?) {
        zipURL = value
    }

    fun setThumbnailFileName(value: String?) {
        thumbnailFileName = value
    }

    fun setMidiFileName(value: String?) {
        midiFileName = value
    }

    fun setTitleEnglish(value: String?) {
        titleEnglish = value
    }

    fun setTitleJapanese(value: String?) {
        titleJapanese = value
    }

    fun setSubTitleEnglish(value: String?) {
        subTitleEnglish = value
    }

    fun setSubTitleJapanese(value: String?) {
        subTitleJapanese = value
    }

    fun setDevice(value: String?) {
        device = value
    }

    fun setUpdatedDate(value: Date) {
        updatedDate = value
    }

    /**
     * copyFromDemoJson calls this only for SyncOperation.Add, so an updated record keeps the id it
     * was matched by.
     */
    fun setId(value: String?) {
        id = value
    }

    fun setPriority(value: String?) {
        priority = value
    }

    fun setRegion(value: String?) {
        region = value
    }

    fun setFromLocal(value: Boolean) {
        fromLocal = value
    }

    fun getZipURL(): String? {
        return zipURL
    }

    fun getThumbnailFileName(): String? {
        return thumbnailFileName
    }

    fun getMidiFileName(): String? {
        return midiFileName
    }

    fun getTitleEnglish(): String? {
        return titleEnglish
    }

    fun getTitleJapanese(): String? {
        return titleJapanese
    }

    fun getSubTitleEnglish(): String? {
        return subTitleEnglish
    }

    fun getSubTitleJapanese(): String? {
        return subTitleJapanese
    }

    fun getUpdatedDate(): Date {
        return updatedDate
    }

    fun getId(): String? {
        return id
    }

    fun getPriority(): String? {
        return priority
    }

    fun getRegion(): String? {
        return region
    }

    fun getFromLocal(): Boolean {
        return fromLocal
    }

    /**
     * Tells copyFromDemoJson whether to take the id from the JSON (Add) or leave the current one
     * (Update).
     */
    enum class SyncOperation {
        Add, Update
    }

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String? = id
    open fun `realmSet$id`(value: String?) {
        id = value
    }
    open fun `realmGet$zipURL`(): String? = zipURL
    open fun `realmSet$zipURL`(value: String?) {
        zipURL = value
    }
    open fun `realmGet$thumbnailFileName`(): String? = thumbnailFileName
    open fun `realmSet$thumbnailFileName`(value: String?) {
        thumbnailFileName = value
    }
    open fun `realmGet$midiFileName`(): String? = midiFileName
    open fun `realmSet$midiFileName`(value: String?) {
        midiFileName = value
    }
    open fun `realmGet$titleEnglish`(): String? = titleEnglish
    open fun `realmSet$titleEnglish`(value: String?) {
        titleEnglish = value
    }
    open fun `realmGet$titleJapanese`(): String? = titleJapanese
    open fun `realmSet$titleJapanese`(value: String?) {
        titleJapanese = value
    }
    open fun `realmGet$subTitleEnglish`(): String? = subTitleEnglish
    open fun `realmSet$subTitleEnglish`(value: String?) {
        subTitleEnglish = value
    }
    open fun `realmGet$subTitleJapanese`(): String? = subTitleJapanese
    open fun `realmSet$subTitleJapanese`(value: String?) {
        subTitleJapanese = value
    }
    open fun `realmGet$priority`(): String? = priority
    open fun `realmSet$priority`(value: String?) {
        priority = value
    }
    open fun `realmGet$region`(): String? = region
    open fun `realmSet$region`(value: String?) {
        region = value
    }
    open fun `realmGet$device`(): String? = device
    open fun `realmSet$device`(value: String?) {
        device = value
    }
    open fun `realmGet$updatedDate`(): Date = updatedDate
    open fun `realmSet$updatedDate`(value: Date) {
        updatedDate = value
    }
    open fun `realmGet$fromLocal`(): Boolean = fromLocal
    open fun `realmSet$fromLocal`(value: Boolean) {
        fromLocal = value
    }
}

/*
 * Copies a DemoJson entry into a DemoObject field by field, turning its date into a Date and
 * taking fromLocal from the caller.
 */
package com.dalratix.sp_front.repository

import app.repository.DemoJson

import java.util.Date

fun DemoObject.copyFromDemoJson(demoJson: DemoJson, operation: DemoObject.SyncOperation, fromLocal: Boolean) {
    val date = Date(demoJson.date)
    // Only Add writes the id; Update leaves it unchanged, because the id is what matched this
    // record.
    when(operation) {
        DemoObject.SyncOperation.Add -> this.setId(demoJson.id)
        else -> {}
    }
    this.setZipURL(demoJson.zip_url)
    this.setThumbnailFileName(demoJson.thumbnail)
    this.setMidiFileName(demoJson.midifile)
    this.setTitleEnglish(demoJson.title_en)
    this.setTitleJapanese(demoJson.title_ja)
    this.setSubTitleEnglish( demoJson.subtitle_en)
    this.setSubTitleJapanese(demoJson.subtitle_ja)
    this.setPriority(demoJson.priority)
    this.setRegion(demoJson.region)
    this.setDevice(demoJson.device)
    this.setUpdatedDate(date)
    this.setFromLocal(fromLocal)
}

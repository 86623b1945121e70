/*
 * Defines the fixed table of audio demos, keyed by id string, that AudioDemo, AudioDemoDownloader
 * and AudioDemoAnalyzedDataCleaner all read. The @file:JvmName annotation exposes the top-level
 * property to Java through the class AudioDemoKt.
 */
@file:JvmName("AudioDemoKt")

package jp.co.dalratix.smartpianist.model.audiodemo

import java.util.Date

/**
 * Each key must equal the id string inside its property, because getDemoFilePath looks entries up
 * by that id. Every key starts with "AudioDemo-", which fromIdString requires; otherwise the !!
 * would throw while the table is built. Each Date() records when the table was initialized, not
 * anything about the file.
 */
val demoProperties: Map<String, AudioDemoProperty> = mapOf(
    "AudioDemo-YPD1_Water Is Wide"     to AudioDemoProperty(AudioDemoID.fromIdString("AudioDemo-YPD1_Water Is Wide")!!,     "YPD1_Water Is Wide",     "Water Is Wide",     "Water Is Wide",     "Example Music Inc.", "Example Music Inc.", Date(), 0, "mp3", 0),
    "AudioDemo-YPD2_Danny Boy"         to AudioDemoProperty(AudioDemoID.fromIdString("AudioDemo-YPD2_Danny Boy")!!,         "YPD2_Danny Boy",         "Danny Boy",         "Danny Boy",         "Example Music Inc.", "Example Music Inc.", Date(), 1, "mp3", 0),
    "AudioDemo-YPD3_Amazing Grace"     to AudioDemoProperty(AudioDemoID.fromIdString("AudioDemo-YPD3_Amazing Grace")!!,     "YPD3_Amazing Grace",     "Amazing Grace",     "Amazing Grace",     "Example Music Inc.", "Example Music Inc.", Date(), 2, "mp3", 0),
    "AudioDemo-YPD4_Red River Valley"  to AudioDemoProperty(AudioDemoID.fromIdString("AudioDemo-YPD4_Red River Valley")!!,  "YPD4_Red River Valley",  "Red River Valley",  "Red River Valley",  "Example Music Inc.", "Example Music Inc.", Date(), 3, "mp3", 0),
    "AudioDemo-YPD6_Scarborough Fair"  to AudioDemoProperty(AudioDemoID.fromIdString("AudioDemo-YPD6_Scarborough Fair")!!,  "YPD6_Scarborough Fair",  "Scarborough Fair",  "Scarborough Fair",  "Example Music Inc.", "Example Music Inc.", Date(), 4, "mp3", 0),
    "AudioDemo-YPD7_Silent Night"      to AudioDemoProperty(AudioDemoID.fromIdString("AudioDemo-YPD7_Silent Night")!!,      "YPD7_Silent Night",      "Silent Night",      "Silent Night",      "Example Music Inc.", "Example Music Inc.", Date(), 5, "mp3", 0),
    "AudioDemo-YPD8_Sloop John B"      to AudioDemoProperty(AudioDemoID.fromIdString("AudioDemo-YPD8_Sloop John B")!!,      "YPD8_Sloop John B",      "Sloop John B",      "Sloop John B",      "Example Music Inc.", "Example Music Inc.", Date(), 6, "mp3", 0)
)

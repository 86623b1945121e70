/*
 * Stores the song-side settings of one registration, or of the live state, as a flat Realm record
 * with one property per setting. Each property has a getter and a setter named after it, and each
 * setter only assigns its argument to the matching field, with no checks, conversion or effect on
 * any other field. The master model reaches an instance through its nullable songParam link, so a
 * registration with no song settings has no instance at all rather than one holding defaults.
 * Per-channel settings come in blocks of 16 numbered properties. Several of those blocks also have
 * an "All" property, which is stored on its own and is not computed from the channels.
 */
package com.dalratix.sp_front.repository.realm.parammodel

import io.realm.RealmObject

/**
 * Song parameters of a registration or of the current settings: the voice, record part, volume,
 * on/off, pan and reverb depth of each of the 16 song channels, the guide and score settings and the
 * audio song settings. The fields are those of the Realm schema of CNPSongParamModel (its generated
 * proxy lists them); new instances start with on/off flags true, numbers 0 and empty strings.
 */
open class CNPSongParamModel(
    var id: String = "00000000-0000-0000-0000-000000000000",
    var isGrandStaff: Boolean = true,
    var voiceNumSongCh1: Int = 0,
    var voiceNumSongCh2: Int = 0,
    var voiceNumSongCh3: Int = 0,
    var voiceNumSongCh4: Int = 0,
    var voiceNumSongCh5: Int = 0,
    var voiceNumSongCh6: Int = 0,
    var voiceNumSongCh7: Int = 0,
    var voiceNumSongCh8: Int = 0,
    var voiceNumSongCh9: Int = 0,
    var voiceNumSongCh10: Int = 0,
    var voiceNumSongCh11: Int = 0,
    var voiceNumSongCh12: Int = 0,
    var voiceNumSongCh13: Int = 0,
    var voiceNumSongCh14: Int = 0,
    var voiceNumSongCh15: Int = 0,
    var voiceNumSongCh16: Int = 0,
    var songSelect: String = "",
    var songControl: Int = 0,
    var songPosition: String = "",
    var abRepeatSetup: String = "",
    var trackOnOffTr1: Boolean = true,
    var trackOnOffTr2: Boolean = true,
    var trackOnOffExtra: Boolean = true,
    var channelSetTr1: Int = 0,
    var channelSetTr2: Int = 0,
    var autoChannelSet: Boolean = true,
    var quickStart: Boolean = true,
    var countInStatus: Int = 0,
    var recPartCh1: Int = 0,
    var recPartCh2: Int = 0,
    var recPartCh3: Int = 0,
    var recPartCh4: Int = 0,
    var recPartCh5: Int = 0,
    var recPartCh6: Int = 0,
    var recPartCh7: Int = 0,
    var recPartCh8: Int = 0,
    var recPartCh9: Int = 0,
    var recPartCh10: Int = 0,
    var recPartCh11: Int = 0,
    var recPartCh12: Int = 0,
    var recPartCh13: Int = 0,
    var recPartCh14: Int = 0,
    var recPartCh15: Int = 0,
    var recPartCh16: Int = 0,
    var guideLampOnOff: Boolean = true,
    var guideLampLength: Int = 0,
    var guideLampTiming: Int = 0,
    var guideOnOff: Boolean = true,
    var guideType: Int = 0,
    var songTempo: Int = 0,
    var relTempoSong: Int = 0,
    var songTranspose: Int = 0,
    var volumeSongAll: Int = 0,
    var volumeSongCh1: Int = 0,
    var volumeSongCh2: Int = 0,
    var volumeSongCh3: Int = 0,
    var volumeSongCh4: Int = 0,
    var volumeSongCh5: Int = 0,
    var volumeSongCh6: Int = 0,
    var volumeSongCh7: Int = 0,
    var volumeSongCh8: Int = 0,
    var volumeSongCh9: Int = 0,
    var volumeSongCh10: Int = 0,
    var volumeSongCh11: Int = 0,
    var volumeSongCh12: Int = 0,
    var volumeSongCh13: Int = 0,
    var volumeSongCh14: Int = 0,
    var volumeSongCh15: Int = 0,
    var volumeSongCh16: Int = 0,
    var volumeWirelessAudio: Int = 0,
    var partOnOffSongCh1: Boolean = true,
    var partOnOffSongCh2: Boolean = true,
    var partOnOffSongCh3: Boolean = true,
    var partOnOffSongCh4: Boolean = true,
    var partOnOffSongCh5: Boolean = true,
    var partOnOffSongCh6: Boolean = true,
    var partOnOffSongCh7: Boolean = true,
    var partOnOffSongCh8: Boolean = true,
    var partOnOffSongCh9: Boolean = true,
    var partOnOffSongCh10: Boolean = true,
    var partOnOffSongCh11: Boolean = true,
    var partOnOffSongCh12: Boolean = true,
    var partOnOffSongCh13: Boolean = true,
    var partOnOffSongCh14: Boolean = true,
    var partOnOffSongCh15: Boolean = true,
    var partOnOffSongCh16: Boolean = true,
    var panSongAll: Int = 0,
    var panSongCh1: Int = 0,
    var panSongCh2: Int = 0,
    var panSongCh3: Int = 0,
    var panSongCh4: Int = 0,
    var panSongCh5: Int = 0,
    var panSongCh6: Int = 0,
    var panSongCh7: Int = 0,
    var panSongCh8: Int = 0,
    var panSongCh9: Int = 0,
    var panSongCh10: Int = 0,
    var panSongCh11: Int = 0,
    var panSongCh12: Int = 0,
    var panSongCh13: Int = 0,
    var panSongCh14: Int = 0,
    var panSongCh15: Int = 0,
    var panSongCh16: Int = 0,
    var revDepthSongAll: Int = 0,
    var revDepthSongCh1: Int = 0,
    var revDepthSongCh2: Int = 0,
    var revDepthSongCh3: Int = 0,
    var revDepthSongCh4: Int = 0,
    var revDepthSongCh5: Int = 0,
    var revDepthSongCh6: Int = 0,
    var revDepthSongCh7: Int = 0,
    var revDepthSongCh8: Int = 0,
    var revDepthSongCh9: Int = 0,
    var revDepthSongCh10: Int = 0,
    var revDepthSongCh11: Int = 0,
    var revDepthSongCh12: Int = 0,
    var revDepthSongCh13: Int = 0,
    var revDepthSongCh14: Int = 0,
    var revDepthSongCh15: Int = 0,
    var revDepthSongCh16: Int = 0,
    var audioEQOnOff: Boolean = true,
    var songControlEx: Int = 0,
    var songRepeatMode: Int = 0,
    var songRecFormat: Int = 0,
    var audioTranspose: Int = 0,
    var audioTempo: Int = 0,
    var audioABRepeatA: Int = 0,
    var audioABRepeatB: Int = 0,
    var audioArrangePattern: Int = 0,
    var audioArrangeType: Int = 0,
    var audioArrangeVariation: Int = 0,
    var audioBackingType: Int = 0,
    var audioMelodySuppress: Boolean = true,
    var songScoreSize: Int = 0,
    var songScorePartLeft: Boolean = true,
    var songScorePartRight: Boolean = true,
    var songScoreChordOnOff: Boolean = true,
    var songScoreLyricOnOff: Boolean = true,
    var songScoreKeySig: Int = 0,
    var songScoreQuantize: Int = 0,
    var songChordLyricOnOff: Boolean = true,
    var songLyricChordOnOff: Boolean = true,
    var songLyricLanguage: Int = 0,
    var songScoreAutoChannelSet: Boolean = true,
    var songScoreChannelSetTr1: Int = 0,
    var songScoreChannelSetTr2: Int = 0
) : RealmObject() {
    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String = id
    // Each accessor is declared open because Kotlin members are final by default, and a subclass
    // can override only what is open. Without it, the proxy could not replace the pair. The name
    // after the dollar sign must match the property name exactly, so renaming a property means
    // renaming both of its accessors with it.
    open fun `realmSet$id`(value: String) {
        // On an unmanaged instance this assignment is the whole write. On a managed instance,
        // Realm accepts writes only inside a write transaction, so callers must open one before
        // they change any field of a stored record.
        id = value
    }
    // Defaults to true, as every Boolean in this class does, so a newly built instance reports the
    // flag as set until a caller or a stored row says otherwise.
    open fun `realmGet$isGrandStaff`(): Boolean = isGrandStaff
    open fun `realmSet$isGrandStaff`(value: Boolean) {
        isGrandStaff = value
    }
    // First of 16 voice-number properties, one per song channel, numbered 1 to 16 in the name with
    // no channel 0. Code that walks the channels by a zero-based index i must pick the property
    // with suffix i + 1; for example, index 2 maps to voiceNumSongCh3.
    open fun `realmGet$voiceNumSongCh1`(): Int = voiceNumSongCh1
    // Stores the number as given. No range is applied here, so any limit on voice numbers has to
    // be enforced by the caller before this setter runs.
    open fun `realmSet$voiceNumSongCh1`(value: Int) {
        voiceNumSongCh1 = value
    }
    open fun `realmGet$voiceNumSongCh2`(): Int = voiceNumSongCh2
    open fun `realmSet$voiceNumSongCh2`(value: Int) {
        voiceNumSongCh2 = value
    }
    open fun `realmGet$voiceNumSongCh3`(): Int = voiceNumSongCh3
    open fun `realmSet$voiceNumSongCh3`(value: Int) {
        voiceNumSongCh3 = value
    }
    open fun `realmGet$voiceNumSongCh4`(): Int = voiceNumSongCh4
    open fun `realmSet$voiceNumSongCh4`(value: Int) {
        voiceNumSongCh4 = value
    }
    open fun `realmGet$voiceNumSongCh5`(): Int = voiceNumSongCh5
    open fun `realmSet$voiceNumSongCh5`(value: Int) {
        voiceNumSongCh5 = value
    }
    open fun `realmGet$voiceNumSongCh6`(): Int = voiceNumSongCh6
    open fun `realmSet$voiceNumSongCh6`(value: Int) {
        voiceNumSongCh6 = value
    }
    open fun `realmGet$voiceNumSongCh7`(): Int = voiceNumSongCh7
    open fun `realmSet$voiceNumSongCh7`(value: Int) {
        voiceNumSongCh7 = value
    }
    open fun `realmGet$voiceNumSongCh8`(): Int = voiceNumSongCh8
    open fun `realmSet$voiceNumSongCh8`(value: Int) {
        voiceNumSongCh8 = value
    }
    open fun `realmGet$voiceNumSongCh9`(): Int = voiceNumSongCh9
    open fun `realmSet$voiceNumSongCh9`(value: Int) {
        voiceNumSongCh9 = value
    }
    open fun `realmGet$voiceNumSongCh10`(): Int = voiceNumSongCh10
    open fun `realmSet$voiceNumSongCh10`(value: Int) {
        voiceNumSongCh10 = value
    }
    open fun `realmGet$voiceNumSongCh11`(): Int = voiceNumSongCh11
    open fun `realmSet$voiceNumSongCh11`(value: Int) {
        voiceNumSongCh11 = value
    }
    open fun `realmGet$voiceNumSongCh12`(): Int = voiceNumSongCh12
    open fun `realmSet$voiceNumSongCh12`(value: Int) {
        voiceNumSongCh12 = value
    }
    open fun `realmGet$voiceNumSongCh13`(): Int = voiceNumSongCh13
    open fun `realmSet$voiceNumSongCh13`(value: Int) {
        voiceNumSongCh13 = value
    }
    open fun `realmGet$voiceNumSongCh14`(): Int = voiceNumSongCh14
    open fun `realmSet$voiceNumSongCh14`(value: Int) {
        voiceNumSongCh14 = value
    }
    open fun `realmGet$voiceNumSongCh15`(): Int = voiceNumSongCh15
    open fun `realmSet$voiceNumSongCh15`(value: Int) {
        voiceNumSongCh15 = value
    }
    // Last of the voice block. Because the channels are separate properties rather than a list,
    // code that handles all 16 channels must name each one, and a channel left out of such code is
    // simply not read or written.
    open fun `realmGet$voiceNumSongCh16`(): Int = voiceNumSongCh16
    open fun `realmSet$voiceNumSongCh16`(value: Int) {
        voiceNumSongCh16 = value
    }
    // songSelect is a non-null String, so a Kotlin caller holding a String? has to resolve the
    // null before calling this setter. The stored text is returned exactly as written.
    open fun `realmGet$songSelect`(): String = songSelect
    open fun `realmSet$songSelect`(value: String) {
        songSelect = value
    }
    // songControl is a plain Int. The songControlEx field further down is stored separately, and
    // writing one leaves the other unchanged.
    open fun `realmGet$songControl`(): Int = songControl
    open fun `realmSet$songControl`(value: Int) {
        songControl = value
    }
    // The playback position is kept as text rather than as a number. The setter neither parses nor
    // validates it, so whatever format the writer uses is what every reader gets back.
    open fun `realmGet$songPosition`(): String = songPosition
    open fun `realmSet$songPosition`(value: String) {
        songPosition = value
    }
    // abRepeatSetup is also text, while the audio song's repeat points are two separate Ints
    // (audioABRepeatA and audioABRepeatB). Converting between the two forms is left to callers.
    open fun `realmGet$abRepeatSetup`(): String = abRepeatSetup
    open fun `realmSet$abRepeatSetup`(value: String) {
        abRepeatSetup = value
    }
    // Three independent track flags, for track 1, track 2 and the extra track, all defaulting to
    // true. Each setter touches only its own flag, so switching off track 1 leaves track 2 and the
    // extra track as they were.
    open fun `realmGet$trackOnOffTr1`(): Boolean = trackOnOffTr1
    open fun `realmSet$trackOnOffTr1`(value: Boolean) {
        trackOnOffTr1 = value
    }
    open fun `realmGet$trackOnOffTr2`(): Boolean = trackOnOffTr2
    open fun `realmSet$trackOnOffTr2`(value: Boolean) {
        trackOnOffTr2 = value
    }
    open fun `realmGet$trackOnOffExtra`(): Boolean = trackOnOffExtra
    open fun `realmSet$trackOnOffExtra`(value: Boolean) {
        trackOnOffExtra = value
    }
    // Channel assignments for tracks 1 and 2. The autoChannelSet flag below is stored next to them
    // but does not drive them here: setting autoChannelSet to false leaves channelSetTr1 and
    // channelSetTr2 holding whatever they held before.
    open fun `realmGet$channelSetTr1`(): Int = channelSetTr1
    open fun `realmSet$channelSetTr1`(value: Int) {
        channelSetTr1 = value
    }
    open fun `realmGet$channelSetTr2`(): Int = channelSetTr2
    open fun `realmSet$channelSetTr2`(value: Int) {
        channelSetTr2 = value
    }
    // autoChannelSet defaults to true while both channel numbers default to 0, so a new instance
    // starts with the flag set and both channel numbers at 0.
    open fun `realmGet$autoChannelSet`(): Boolean = autoChannelSet
    open fun `realmSet$autoChannelSet`(value: Boolean) {
        autoChannelSet = value
    }
    // quickStart is an independent flag defaulting to true; no other field in this class reads or
    // changes it.
    open fun `realmGet$quickStart`(): Boolean = quickStart
    open fun `realmSet$quickStart`(value: Boolean) {
        quickStart = value
    }
    // countInStatus is an Int rather than a Boolean, so it can hold more than two states. What
    // each value means is not defined in this class.
    open fun `realmGet$countInStatus`(): Int = countInStatus
    open fun `realmSet$countInStatus`(value: Int) {
        countInStatus = value
    }
    // Start of the 16 record-part properties, one per song channel. They use the same 1-based
    // numbering as the voice numbers, so recPartCh5 and voiceNumSongCh5 share suffix 5.
    open fun `realmGet$recPartCh1`(): Int = recPartCh1
    open fun `realmSet$recPartCh1`(value: Int) {
        recPartCh1 = value
    }
    open fun `realmGet$recPartCh2`(): Int = recPartCh2
    open fun `realmSet$recPartCh2`(value: Int) {
        recPartCh2 = value
    }
    open fun `realmGet$recPartCh3`(): Int = recPartCh3
    open fun `realmSet$recPartCh3`(value: Int) {
        recPartCh3 = value
    }
    open fun `realmGet$recPartCh4`(): Int = recPartCh4
    open fun `realmSet$recPartCh4`(value: Int) {
        recPartCh4 = value
    }
    open fun `realmGet$recPartCh5`(): Int = recPartCh5
    open fun `realmSet$recPartCh5`(value: Int) {
        recPartCh5 = value
    }
    open fun `realmGet$recPartCh6`(): Int = recPartCh6
    open fun `realmSet$recPartCh6`(value: Int) {
        recPartCh6 = value
    }
    open fun `realmGet$recPartCh7`(): Int = recPartCh7
    open fun `realmSet$recPartCh7`(value: Int) {
        recPartCh7 = value
    }
    open fun `realmGet$recPartCh8`(): Int = recPartCh8
    open fun `realmSet$recPartCh8`(value: Int) {
        recPartCh8 = value
    }
    open fun `realmGet$recPartCh9`(): Int = recPartCh9
    open fun `realmSet$recPartCh9`(value: Int) {
        recPartCh9 = value
    }
    open fun `realmGet$recPartCh10`(): Int = recPartCh10
    open fun `realmSet$recPartCh10`(value: Int) {
        recPartCh10 = value
    }
    open fun `realmGet$recPartCh11`(): Int = recPartCh11
    open fun `realmSet$recPartCh11`(value: Int) {
        recPartCh11 = value
    }
    open fun `realmGet$recPartCh12`(): Int = recPartCh12
    open fun `realmSet$recPartCh12`(value: Int) {
        recPartCh12 = value
    }
    open fun `realmGet$recPartCh13`(): Int = recPartCh13
    open fun `realmSet$recPartCh13`(value: Int) {
        recPartCh13 = value
    }
    open fun `realmGet$recPartCh14`(): Int = recPartCh14
    open fun `realmSet$recPartCh14`(value: Int) {
        recPartCh14 = value
    }
    open fun `realmGet$recPartCh15`(): Int = recPartCh15
    open fun `realmSet$recPartCh15`(value: Int) {
        recPartCh15 = value
    }
    open fun `realmGet$recPartCh16`(): Int = recPartCh16
    open fun `realmSet$recPartCh16`(value: Int) {
        recPartCh16 = value
    }
    // Guide lamp settings: an on/off flag defaulting to true, plus length and timing Ints
    // defaulting to 0. The Ints are not cleared when the flag is set to false, so turning the lamp
    // back on finds the earlier length and timing still stored.
    open fun `realmGet$guideLampOnOff`(): Boolean = guideLampOnOff
    open fun `realmSet$guideLampOnOff`(value: Boolean) {
        guideLampOnOff = value
    }
    open fun `realmGet$guideLampLength`(): Int = guideLampLength
    open fun `realmSet$guideLampLength`(value: Int) {
        guideLampLength = value
    }
    open fun `realmGet$guideLampTiming`(): Int = guideLampTiming
    open fun `realmSet$guideLampTiming`(value: Int) {
        guideLampTiming = value
    }
    // guideOnOff is separate from guideLampOnOff above. Changing one does not change the other, so
    // a caller that wants both off must write both.
    open fun `realmGet$guideOnOff`(): Boolean = guideOnOff
    open fun `realmSet$guideOnOff`(value: Boolean) {
        guideOnOff = value
    }
    // guideType is a plain Int with no link to guideOnOff. A type stays stored even while the flag
    // is false.
    open fun `realmGet$guideType`(): Int = guideType
    open fun `realmSet$guideType`(value: Int) {
        guideType = value
    }
    // songTempo and relTempoSong are two independent Ints. Neither setter recomputes the other, so
    // a caller that changes one and expects the other to follow must write both.
    open fun `realmGet$songTempo`(): Int = songTempo
    open fun `realmSet$songTempo`(value: Int) {
        songTempo = value
    }
    open fun `realmGet$relTempoSong`(): Int = relTempoSong
    open fun `realmSet$relTempoSong`(value: Int) {
        relTempoSong = value
    }
    // Transpose for the song. audioTranspose further down is stored separately, so a transpose of
    // -2 written here leaves audioTranspose at its previous value.
    open fun `realmGet$songTranspose`(): Int = songTranspose
    open fun `realmSet$songTranspose`(value: Int) {
        songTranspose = value
    }
    // The overall song volume is its own stored field, not a sum or maximum of the channels.
    // Writing 100 here leaves volumeSongCh1 through volumeSongCh16 unchanged, and writing a
    // channel leaves this field unchanged.
    open fun `realmGet$volumeSongAll`(): Int = volumeSongAll
    open fun `realmSet$volumeSongAll`(value: Int) {
        volumeSongAll = value
    }
    // Start of the 16 per-channel volumes, each defaulting to 0 on a new instance. The setters
    // store any Int without clamping.
    open fun `realmGet$volumeSongCh1`(): Int = volumeSongCh1
    open fun `realmSet$volumeSongCh1`(value: Int) {
        volumeSongCh1 = value
    }
    open fun `realmGet$volumeSongCh2`(): Int = volumeSongCh2
    open fun `realmSet$volumeSongCh2`(value: Int) {
        volumeSongCh2 = value
    }
    open fun `realmGet$volumeSongCh3`(): Int = volumeSongCh3
    open fun `realmSet$volumeSongCh3`(value: Int) {
        volumeSongCh3 = value
    }
    open fun `realmGet$volumeSongCh4`(): Int = volumeSongCh4
    open fun `realmSet$volumeSongCh4`(value: Int) {
        volumeSongCh4 = value
    }
    open fun `realmGet$volumeSongCh5`(): Int = volumeSongCh5
    open fun `realmSet$volumeSongCh5`(value: Int) {
        volumeSongCh5 = value
    }
    open fun `realmGet$volumeSongCh6`(): Int = volumeSongCh6
    open fun `realmSet$volumeSongCh6`(value: Int) {
        volumeSongCh6 = value
    }
    open fun `realmGet$volumeSongCh7`(): Int = volumeSongCh7
    open fun `realmSet$volumeSongCh7`(value: Int) {
        volumeSongCh7 = value
    }
    open fun `realmGet$volumeSongCh8`(): Int = volumeSongCh8
    open fun `realmSet$volumeSongCh8`(value: Int) {
        volumeSongCh8 = value
    }
    open fun `realmGet$volumeSongCh9`(): Int = volumeSongCh9
    open fun `realmSet$volumeSongCh9`(value: Int) {
        volumeSongCh9 = value
    }
    open fun `realmGet$volumeSongCh10`(): Int = volumeSongCh10
    open fun `realmSet$volumeSongCh10`(value: Int) {
        volumeSongCh10 = value
    }
    open fun `realmGet$volumeSongCh11`(): Int = volumeSongCh11
    open fun `realmSet$volumeSongCh11`(value: Int) {
        volumeSongCh11 = value
    }
    open fun `realmGet$volumeSongCh12`(): Int = volumeSongCh12
    open fun `realmSet$volumeSongCh12`(value: Int) {
        volumeSongCh12 = value
    }
    open fun `realmGet$volumeSongCh13`(): Int = volumeSongCh13
    open fun `realmSet$volumeSongCh13`(value: Int) {
        volumeSongCh13 = value
    }
    open fun `realmGet$volumeSongCh14`(): Int = volumeSongCh14
    open fun `realmSet$volumeSongCh14`(value: Int) {
        volumeSongCh14 = value
    }
    open fun `realmGet$volumeSongCh15`(): Int = volumeSongCh15
    open fun `realmSet$volumeSongCh15`(value: Int) {
        volumeSongCh15 = value
    }
    open fun `realmGet$volumeSongCh16`(): Int = volumeSongCh16
    open fun `realmSet$volumeSongCh16`(value: Int) {
        volumeSongCh16 = value
    }
    // volumeWirelessAudio sits among the song volumes but carries no channel number and is not one
    // of the 16 channel volumes.
    open fun `realmGet$volumeWirelessAudio`(): Int = volumeWirelessAudio
    open fun `realmSet$volumeWirelessAudio`(value: Int) {
        volumeWirelessAudio = value
    }
    // Start of the 16 per-channel part flags. Unlike the numeric channel fields, they default to
    // true, so a new instance has every channel's part switched on.
    open fun `realmGet$partOnOffSongCh1`(): Boolean = partOnOffSongCh1
    open fun `realmSet$partOnOffSongCh1`(value: Boolean) {
        partOnOffSongCh1 = value
    }
    open fun `realmGet$partOnOffSongCh2`(): Boolean = partOnOffSongCh2
    open fun `realmSet$partOnOffSongCh2`(value: Boolean) {
        partOnOffSongCh2 = value
    }
    open fun `realmGet$partOnOffSongCh3`(): Boolean = partOnOffSongCh3
    open fun `realmSet$partOnOffSongCh3`(value: Boolean) {
        partOnOffSongCh3 = value
    }
    open fun `realmGet$partOnOffSongCh4`(): Boolean = partOnOffSongCh4
    open fun `realmSet$partOnOffSongCh4`(value: Boolean) {
        partOnOffSongCh4 = value
    }
    open fun `realmGet$partOnOffSongCh5`(): Boolean = partOnOffSongCh5
    open fun `realmSet$partOnOffSongCh5`(value: Boolean) {
        partOnOffSongCh5 = value
    }
    open fun `realmGet$partOnOffSongCh6`(): Boolean = partOnOffSongCh6
    open fun `realmSet$partOnOffSongCh6`(value: Boolean) {
        partOnOffSongCh6 = value
    }
    open fun `realmGet$partOnOffSongCh7`(): Boolean = partOnOffSongCh7
    open fun `realmSet$partOnOffSongCh7`(value: Boolean) {
        partOnOffSongCh7 = value
    }
    open fun `realmGet$partOnOffSongCh8`(): Boolean = partOnOffSongCh8
    open fun `realmSet$partOnOffSongCh8`(value: Boolean) {
        partOnOffSongCh8 = value
    }
    open fun `realmGet$partOnOffSongCh9`(): Boolean = partOnOffSongCh9
    open fun `realmSet$partOnOffSongCh9`(value: Boolean) {
        partOnOffSongCh9 = value
    }
    open fun `realmGet$partOnOffSongCh10`(): Boolean = partOnOffSongCh10
    open fun `realmSet$partOnOffSongCh10`(value: Boolean) {
        partOnOffSongCh10 = value
    }
    open fun `realmGet$partOnOffSongCh11`(): Boolean = partOnOffSongCh11
    open fun `realmSet$partOnOffSongCh11`(value: Boolean) {
        partOnOffSongCh11 = value
    }
    open fun `realmGet$partOnOffSongCh12`(): Boolean = partOnOffSongCh12
    open fun `realmSet$partOnOffSongCh12`(value: Boolean) {
        partOnOffSongCh12 = value
    }
    open fun `realmGet$partOnOffSongCh13`(): Boolean = partOnOffSongCh13
    open fun `realmSet$partOnOffSongCh13`(value: Boolean) {
        partOnOffSongCh13 = value
    }
    open fun `realmGet$partOnOffSongCh14`(): Boolean = partOnOffSongCh14
    open fun `realmSet$partOnOffSongCh14`(value: Boolean) {
        partOnOffSongCh14 = value
    }
    open fun `realmGet$partOnOffSongCh15`(): Boolean = partOnOffSongCh15
    open fun `realmSet$partOnOffSongCh15`(value: Boolean) {
        partOnOffSongCh15 = value
    }
    open fun `realmGet$partOnOffSongCh16`(): Boolean = partOnOffSongCh16
    open fun `realmSet$partOnOffSongCh16`(value: Boolean) {
        partOnOffSongCh16 = value
    }
    // Pan has the same layout as volume: one "All" field followed by 16 channel fields. All of
    // them are stored independently, and none is clamped.
    open fun `realmGet$panSongAll`(): Int = panSongAll
    open fun `realmSet$panSongAll`(value: Int) {
        panSongAll = value
    }
    open fun `realmGet$panSongCh1`(): Int = panSongCh1
    open fun `realmSet$panSongCh1`(value: Int) {
        panSongCh1 = value
    }
    open fun `realmGet$panSongCh2`(): Int = panSongCh2
    open fun `realmSet$panSongCh2`(value: Int) {
        panSongCh2 = value
    }
    open fun `realmGet$panSongCh3`(): Int = panSongCh3
    open fun `realmSet$panSongCh3`(value: Int) {
        panSongCh3 = value
    }
    open fun `realmGet$panSongCh4`(): Int = panSongCh4
    open fun `realmSet$panSongCh4`(value: Int) {
        panSongCh4 = value
    }
    open fun `realmGet$panSongCh5`(): Int = panSongCh5
    open fun `realmSet$panSongCh5`(value: Int) {
        panSongCh5 = value
    }
    open fun `realmGet$panSongCh6`(): Int = panSongCh6
    open fun `realmSet$panSongCh6`(value: Int) {
        panSongCh6 = value
    }
    open fun `realmGet$panSongCh7`(): Int = panSongCh7
    open fun `realmSet$panSongCh7`(value: Int) {
        panSongCh7 = value
    }
    open fun `realmGet$panSongCh8`(): Int = panSongCh8
    open fun `realmSet$panSongCh8`(value: Int) {
        panSongCh8 = value
    }
    open fun `realmGet$panSongCh9`(): Int = panSongCh9
    open fun `realmSet$panSongCh9`(value: Int) {
        panSongCh9 = value
    }
    open fun `realmGet$panSongCh10`(): Int = panSongCh10
    open fun `realmSet$panSongCh10`(value: Int) {
        panSongCh10 = value
    }
    open fun `realmGet$panSongCh11`(): Int = panSongCh11
    open fun `realmSet$panSongCh11`(value: Int) {
        panSongCh11 = value
    }
    open fun `realmGet$panSongCh12`(): Int = panSongCh12
    open fun `realmSet$panSongCh12`(value: Int) {
        panSongCh12 = value
    }
    open fun `realmGet$panSongCh13`(): Int = panSongCh13
    open fun `realmSet$panSongCh13`(value: Int) {
        panSongCh13 = value
    }
    open fun `realmGet$panSongCh14`(): Int = panSongCh14
    open fun `realmSet$panSongCh14`(value: Int) {
        panSongCh14 = value
    }
    open fun `realmGet$panSongCh15`(): Int = panSongCh15
    open fun `realmSet$panSongCh15`(value: Int) {
        panSongCh15 = value
    }
    open fun `realmGet$panSongCh16`(): Int = panSongCh16
    open fun `realmSet$panSongCh16`(value: Int) {
        panSongCh16 = value
    }
    // Reverb depth repeats that layout once more, "All" followed by channels 1 to 16. Again, the
    // overall value and the channel values have no link.
    open fun `realmGet$revDepthSongAll`(): Int = revDepthSongAll
    open fun `realmSet$revDepthSongAll`(value: Int) {
        revDepthSongAll = value
    }
    open fun `realmGet$revDepthSongCh1`(): Int = revDepthSongCh1
    open fun `realmSet$revDepthSongCh1`(value: Int) {
        revDepthSongCh1 = value
    }
    open fun `realmGet$revDepthSongCh2`(): Int = revDepthSongCh2
    open fun `realmSet$revDepthSongCh2`(value: Int) {
        revDepthSongCh2 = value
    }
    open fun `realmGet$revDepthSongCh3`(): Int = revDepthSongCh3
    open fun `realmSet$revDepthSongCh3`(value: Int) {
        revDepthSongCh3 = value
    }
    open fun `realmGet$revDepthSongCh4`(): Int = revDepthSongCh4
    open fun `realmSet$revDepthSongCh4`(value: Int) {
        revDepthSongCh4 = value
    }
    open fun `realmGet$revDepthSongCh5`(): Int = revDepthSongCh5
    open fun `realmSet$revDepthSongCh5`(value: Int) {
        revDepthSongCh5 = value
    }
    open fun `realmGet$revDepthSongCh6`(): Int = revDepthSongCh6
    open fun `realmSet$revDepthSongCh6`(value: Int) {
        revDepthSongCh6 = value
    }
    open fun `realmGet$revDepthSongCh7`(): Int = revDepthSongCh7
    open fun `realmSet$revDepthSongCh7`(value: Int) {
        revDepthSongCh7 = value
    }
    open fun `realmGet$revDepthSongCh8`(): Int = revDepthSongCh8
    open fun `realmSet$revDepthSongCh8`(value: Int) {
        revDepthSongCh8 = value
    }
    open fun `realmGet$revDepthSongCh9`(): Int = revDepthSongCh9
    open fun `realmSet$revDepthSongCh9`(value: Int) {
        revDepthSongCh9 = value
    }
    open fun `realmGet$revDepthSongCh10`(): Int = revDepthSongCh10
    open fun `realmSet$revDepthSongCh10`(value: Int) {
        revDepthSongCh10 = value
    }
    open fun `realmGet$revDepthSongCh11`(): Int = revDepthSongCh11
    open fun `realmSet$revDepthSongCh11`(value: Int) {
        revDepthSongCh11 = value
    }
    open fun `realmGet$revDepthSongCh12`(): Int = revDepthSongCh12
    open fun `realmSet$revDepthSongCh12`(value: Int) {
        revDepthSongCh12 = value
    }
    open fun `realmGet$revDepthSongCh13`(): Int = revDepthSongCh13
    open fun `realmSet$revDepthSongCh13`(value: Int) {
        revDepthSongCh13 = value
    }
    open fun `realmGet$revDepthSongCh14`(): Int = revDepthSongCh14
    open fun `realmSet$revDepthSongCh14`(value: Int) {
        revDepthSongCh14 = value
    }
    open fun `realmGet$revDepthSongCh15`(): Int = revDepthSongCh15
    open fun `realmSet$revDepthSongCh15`(value: Int) {
        revDepthSongCh15 = value
    }
    open fun `realmGet$revDepthSongCh16`(): Int = revDepthSongCh16
    open fun `realmSet$revDepthSongCh16`(value: Int) {
        revDepthSongCh16 = value
    }
    // audioEQOnOff starts the fields for the audio song. These are separate from the song fields
    // above, even where the names look parallel.
    open fun `realmGet$audioEQOnOff`(): Boolean = audioEQOnOff
    open fun `realmSet$audioEQOnOff`(value: Boolean) {
        audioEQOnOff = value
    }
    // songControlEx is stored separately from songControl. Writing 3 here leaves songControl at
    // whatever it held.
    open fun `realmGet$songControlEx`(): Int = songControlEx
    open fun `realmSet$songControlEx`(value: Int) {
        songControlEx = value
    }
    open fun `realmGet$songRepeatMode`(): Int = songRepeatMode
    open fun `realmSet$songRepeatMode`(value: Int) {
        songRepeatMode = value
    }
    // songRecFormat is an Int whose meaning is not defined in this class; the setter accepts any
    // value.
    open fun `realmGet$songRecFormat`(): Int = songRecFormat
    open fun `realmSet$songRecFormat`(value: Int) {
        songRecFormat = value
    }
    open fun `realmGet$audioTranspose`(): Int = audioTranspose
    open fun `realmSet$audioTranspose`(value: Int) {
        audioTranspose = value
    }
    // audioTempo and songTempo are separate fields, so changing the song tempo leaves this value
    // unchanged.
    open fun `realmGet$audioTempo`(): Int = audioTempo
    open fun `realmSet$audioTempo`(value: Int) {
        audioTempo = value
    }
    // The two repeat points are set by separate calls with no ordering check. Between those calls,
    // A can be greater than B, and both start at 0, so a reader should not assume that A is less
    // than B.
    open fun `realmGet$audioABRepeatA`(): Int = audioABRepeatA
    open fun `realmSet$audioABRepeatA`(value: Int) {
        audioABRepeatA = value
    }
    open fun `realmGet$audioABRepeatB`(): Int = audioABRepeatB
    open fun `realmSet$audioABRepeatB`(value: Int) {
        audioABRepeatB = value
    }
    // CNPMasterParamModel has three fields with these same names, and they are separate stored
    // values. Writing the pattern on the master record does not update this one, and copying
    // between the master record and its songParam is up to the caller.
    open fun `realmGet$audioArrangePattern`(): Int = audioArrangePattern
    open fun `realmSet$audioArrangePattern`(value: Int) {
        audioArrangePattern = value
    }
    open fun `realmGet$audioArrangeType`(): Int = audioArrangeType
    open fun `realmSet$audioArrangeType`(value: Int) {
        audioArrangeType = value
    }
    open fun `realmGet$audioArrangeVariation`(): Int = audioArrangeVariation
    open fun `realmSet$audioArrangeVariation`(value: Int) {
        audioArrangeVariation = value
    }
    // audioBackingType is an Int defaulting to 0, stored as given with no range applied.
    open fun `realmGet$audioBackingType`(): Int = audioBackingType
    open fun `realmSet$audioBackingType`(value: Int) {
        audioBackingType = value
    }
    // audioMelodySuppress defaults to true, like every Boolean in this class.
    open fun `realmGet$audioMelodySuppress`(): Boolean = audioMelodySuppress
    open fun `realmSet$audioMelodySuppress`(value: Boolean) {
        audioMelodySuppress = value
    }
    // Score display settings start here: a size Int, left and right part flags, chord and lyric
    // flags, then key signature and quantize Ints.
    open fun `realmGet$songScoreSize`(): Int = songScoreSize
    open fun `realmSet$songScoreSize`(value: Int) {
        songScoreSize = value
    }
    // The left and right part flags are independent, so both can be false at once. Nothing in this
    // class requires at least one part to be selected.
    open fun `realmGet$songScorePartLeft`(): Boolean = songScorePartLeft
    open fun `realmSet$songScorePartLeft`(value: Boolean) {
        songScorePartLeft = value
    }
    open fun `realmGet$songScorePartRight`(): Boolean = songScorePartRight
    open fun `realmSet$songScorePartRight`(value: Boolean) {
        songScorePartRight = value
    }
    open fun `realmGet$songScoreChordOnOff`(): Boolean = songScoreChordOnOff
    open fun `realmSet$songScoreChordOnOff`(value: Boolean) {
        songScoreChordOnOff = value
    }
    open fun `realmGet$songScoreLyricOnOff`(): Boolean = songScoreLyricOnOff
    open fun `realmSet$songScoreLyricOnOff`(value: Boolean) {
        songScoreLyricOnOff = value
    }
    open fun `realmGet$songScoreKeySig`(): Int = songScoreKeySig
    open fun `realmSet$songScoreKeySig`(value: Int) {
        songScoreKeySig = value
    }
    // songScoreQuantize is stored as given. Any allowed set of values has to be checked by the
    // caller.
    open fun `realmGet$songScoreQuantize`(): Int = songScoreQuantize
    open fun `realmSet$songScoreQuantize`(value: Int) {
        songScoreQuantize = value
    }
    // songChordLyricOnOff and songLyricChordOnOff below are two distinct flags whose names differ
    // only in word order. A caller that swaps them writes the other setting, and nothing here
    // raises an error.
    open fun `realmGet$songChordLyricOnOff`(): Boolean = songChordLyricOnOff
    open fun `realmSet$songChordLyricOnOff`(value: Boolean) {
        songChordLyricOnOff = value
    }
    open fun `realmGet$songLyricChordOnOff`(): Boolean = songLyricChordOnOff
    open fun `realmSet$songLyricChordOnOff`(value: Boolean) {
        songLyricChordOnOff = value
    }
    // songLyricLanguage is an Int code defaulting to 0, stored without any check.
    open fun `realmGet$songLyricLanguage`(): Int = songLyricLanguage
    open fun `realmSet$songLyricLanguage`(value: Int) {
        songLyricLanguage = value
    }
    // songScoreAutoChannelSet and the score track channels below have names parallel to
    // autoChannelSet, channelSetTr1 and channelSetTr2 higher up, but they are stored separately.
    // Changing the song's channel setup leaves the score's setup as it was.
    open fun `realmGet$songScoreAutoChannelSet`(): Boolean = songScoreAutoChannelSet
    open fun `realmSet$songScoreAutoChannelSet`(value: Boolean) {
        songScoreAutoChannelSet = value
    }
    open fun `realmGet$songScoreChannelSetTr1`(): Int = songScoreChannelSetTr1
    open fun `realmSet$songScoreChannelSetTr1`(value: Int) {
        songScoreChannelSetTr1 = value
    }
    // Last accessor pair. A new setting needs its own constructor parameter and a matching getter
    // and setter here. With Realm, a change to the stored fields of an existing database also
    // needs a schema migration.
    open fun `realmGet$songScoreChannelSetTr2`(): Int = songScoreChannelSetTr2
    open fun `realmSet$songScoreChannelSetTr2`(value: Int) {
        songScoreChannelSetTr2 = value
    }
}

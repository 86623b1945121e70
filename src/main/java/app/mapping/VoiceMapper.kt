/*
 * Turns a voice's type name and icon id into ImageKey values for the voice screens. The functions
 * are top-level, so Java sees them as static methods of a class named VoiceMapper. mapTypeName
 * picks a badge by exact string match and throws AssertionError for any name not on its list.
 * mapIconAndFlag works differently: it resolves an icon id, pairs it with a size flag and looks
 * the pair up in one long when, and an unknown id falls back to the legacy icon. mapIcon and the
 * one-parameter mapIconAndFlag both forward to that lookup with the voice's own id, and that
 * second form reads fallbackToLegacy only to choose small or big. A positional call such as
 * mapIconAndFlag(true) reaches the one-parameter form, because a Boolean cannot fill the String
 * iconID. Nothing is cached or shared between calls, so they can run in any order.
 */
@file:JvmName("VoiceMapper")

package app.mapping

import images.ImageKey
import app.entity2.Voice

// Type-info badge for the voice's type name.
fun Voice.mapTypeName(): ImageKey = when (this.typeName) {
    "S.Art!" -> ImageKey.IconVoiceSelectTypeinfoSArt
    "Sweet!" -> ImageKey.IconVoiceSelectTypeinfoSweet
    "Megavoice!" -> ImageKey.IconVoiceSelectTypeinfoMegavoice
    "Regular" -> ImageKey.IconVoiceSelectTypeinfoRegular
    "OrganFlutes" -> ImageKey.IconVoiceSelectTypeinfoOrganflutes
    "SFX" -> ImageKey.IconVoiceSelectTypeinfoSfx
    "VRM" -> ImageKey.IconVoiceSelectTypeinfoVrm
    "Cool!" -> ImageKey.IconVoiceSelectTypeinfoCool
    "Drums" -> ImageKey.IconVoiceSelectTypeinfoDrums
    "Live!" -> ImageKey.IconVoiceSelectTypeinfoLive
    "Natural!!" -> ImageKey.IconVoiceSelectTypeinfoNatural
    "Live!Drums" -> ImageKey.IconVoiceSelectTypeinfoLivedrums
    "Live!drums" -> ImageKey.IconVoiceSelectTypeinfoLivedrums
    "Live!SFX" -> ImageKey.IconVoiceSelectTypeinfoLivesfx
    "S.Art2!" -> ImageKey.IconVoiceSelectTypeinfoSArt2
    "Natural!" -> ImageKey.IconVoiceSelectTypeinfoNatural
    else -> throw AssertionError("Invalid typeName")
}

// Main icon for an icon id; an empty iconID falls back to the voice's own id, flag selects the small variant.
fun Voice.mapIconAndFlag(iconID: String = "", flag: Boolean): ImageKey = when (Pair(if (iconID == "") this.iconID else iconID, flag)) {
    // The subject is a Pair of the resolved id and the flag. Each branch builds its own Pair, and
    // the branches are tested with equals in order until one matches. Both parts must agree
    // exactly, and the id match is case-sensitive with no trimming. Example: mapIcon(small = true)
    // on a voice whose iconID is "T134" builds the subject ("T134", true), which matches here and
    // yields the small erhu key. Passing iconID "T135" explicitly would override the voice's own
    // id.
    Pair("T134", true) -> ImageKey.IconVoiceMainSmallChina1Erhu
    // Every id takes two rows, true for the small key and false for the big one. If a new id gets
    // only one of them, the missing size does not fail; it drops to the else branch and shows the
    // legacy icon.
    Pair("T134", false) -> ImageKey.IconVoiceMainBigChina1Erhu
    Pair("T135", true) -> ImageKey.IconVoiceMainSmallChina2Sheng
    Pair("T135", false) -> ImageKey.IconVoiceMainBigChina2Sheng
    // Example of an explicit id: voice.mapIconAndFlag(iconID = "T228", flag = false) ignores the
    // voice's own iconID and lands on the next row, the big key.
    Pair("T228", true) -> ImageKey.IconVoiceMainSmallPianoGrandpianoc7
    Pair("T228", false) -> ImageKey.IconVoiceMainBigPianoGrandpianoc7
    Pair("T229", true) -> ImageKey.IconVoiceMainSmallPianoHonkytonkpiano
    Pair("T229", false) -> ImageKey.IconVoiceMainBigPianoHonkytonkpiano
    // The flag alone chooses the size. mapIcon(small = false) on a voice with iconID "T230" gives
    // the big key on the next row, whatever the voice's type name is.
    Pair("T230", true) -> ImageKey.IconVoiceMainSmallPianoPianolayer
    Pair("T230", false) -> ImageKey.IconVoiceMainBigPianoPianolayer
    Pair("T231", true) -> ImageKey.IconVoiceMainSmallPianoElectricpiano
    Pair("T231", false) -> ImageKey.IconVoiceMainBigPianoElectricpiano
    // The small and big constants are not always spelled alike (FmEpianodx7lld here,
    // Fmepianodx7lld on the next row). New rows must copy the exact ImageKey names rather than
    // derive one from the other.
    Pair("T232", true) -> ImageKey.IconVoiceMainSmallPianoFmEpianodx7lld
    Pair("T232", false) -> ImageKey.IconVoiceMainBigPianoFmepianodx7lld
    Pair("T233", true) -> ImageKey.IconVoiceMainSmallPianoClavi
    Pair("T233", false) -> ImageKey.IconVoiceMainBigPianoClavi
    Pair("T234", true) -> ImageKey.IconVoiceMainSmallPianoHarpsichord
    Pair("T234", false) -> ImageKey.IconVoiceMainBigPianoHarpsichord
    // The keys of T235 and T239 are also reached through T415 and T414 near the end, so each of
    // these keys serves two ids.
    Pair("T235", true) -> ImageKey.IconVoiceMainSmallOrganTonewheelorgan
    Pair("T235", false) -> ImageKey.IconVoiceMainBigOrganTonewheelorgan
    Pair("T236", true) -> ImageKey.IconVoiceMainSmallOrganTransistororgan
    Pair("T236", false) -> ImageKey.IconVoiceMainBigOrganTransistororgan
    Pair("T237", true) -> ImageKey.IconVoiceMainSmallOrganClassicalpipe
    Pair("T237", false) -> ImageKey.IconVoiceMainBigOrganClassicalpipe
    Pair("T238", true) -> ImageKey.IconVoiceMainSmallOrganTheatrepipe
    Pair("T238", false) -> ImageKey.IconVoiceMainBigOrganTheatrepipe
    Pair("T239", true) -> ImageKey.IconVoiceMainSmallOrganOrganflutes
    Pair("T239", false) -> ImageKey.IconVoiceMainBigOrganOrganflutes
    Pair("T240", true) -> ImageKey.IconVoiceMainSmallOrganHarmonica
    Pair("T240", false) -> ImageKey.IconVoiceMainBigOrganHarmonica
    Pair("T241", true) -> ImageKey.IconVoiceMainSmallOrganAccordion
    Pair("T241", false) -> ImageKey.IconVoiceMainBigOrganAccordion
    // S407 further down shares this key. Several ids may map to one icon, but each id appears in
    // only one pair of rows, so branch order never changes the result.
    Pair("T242", true) -> ImageKey.IconVoiceMainSmallGuitarbassNyronacousticgtr
    Pair("T242", false) -> ImageKey.IconVoiceMainBigGuitarbassNyronacousticgtr
    Pair("T243", true) -> ImageKey.IconVoiceMainSmallGuitarbassSteelacousticgtr
    Pair("T243", false) -> ImageKey.IconVoiceMainBigGuitarbassSteelacousticgtr
    Pair("T244", true) -> ImageKey.IconVoiceMainSmallGuitarbassCleansolid
    Pair("T244", false) -> ImageKey.IconVoiceMainBigGuitarbassCleansolid
    Pair("T245", true) -> ImageKey.IconVoiceMainSmallGuitarbassDistortionsolid
    Pair("T245", false) -> ImageKey.IconVoiceMainBigGuitarbassDistortionsolid
    // The ids are not contiguous: T246 has no row. For example, ("T246", false) passes every
    // branch and gets the big legacy icon from else, whereas mapTypeName throws on an unknown
    // name.
    Pair("T247", true) -> ImageKey.IconVoiceMainSmallGuitarbassBass
    Pair("T247", false) -> ImageKey.IconVoiceMainBigGuitarbassBass
    Pair("T248", true) -> ImageKey.IconVoiceMainSmallSynthSynthleadmoog
    Pair("T248", false) -> ImageKey.IconVoiceMainBigSynthSynthleadmoog
    Pair("T249", true) -> ImageKey.IconVoiceMainSmallStringsvocalStringsoloviolin
    Pair("T249", false) -> ImageKey.IconVoiceMainBigStringsvocalStringsoloviolin
    Pair("T250", true) -> ImageKey.IconVoiceMainSmallStringsvocalStringensemble
    Pair("T250", false) -> ImageKey.IconVoiceMainBigStringsvocalStringensemble
    Pair("T251", true) -> ImageKey.IconVoiceMainSmallStringsvocalOrchestrallayers
    Pair("T251", false) -> ImageKey.IconVoiceMainBigStringsvocalOrchestrallayers
    Pair("T252", true) -> ImageKey.IconVoiceMainSmallStringsvocalPopvocal
    Pair("T252", false) -> ImageKey.IconVoiceMainBigStringsvocalPopvocal
    Pair("T254", true) -> ImageKey.IconVoiceMainSmallStringsvocalChoir
    Pair("T254", false) -> ImageKey.IconVoiceMainBigStringsvocalChoir
    Pair("T255", true) -> ImageKey.IconVoiceMainSmallStringsvocalBoyschoir
    Pair("T255", false) -> ImageKey.IconVoiceMainBigStringsvocalBoyschoir
    Pair("T256", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindBrasssolotrumpet
    Pair("T256", false) -> ImageKey.IconVoiceMainBigBrasswoodwindBrasssolotrumpet
    Pair("T257", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindBrassensemble
    Pair("T257", false) -> ImageKey.IconVoiceMainBigBrasswoodwindBrassensemble
    Pair("T258", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindSaxsoloaltosax
    Pair("T258", false) -> ImageKey.IconVoiceMainBigBrasswoodwindSaxsoloaltosax
    Pair("T259", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindSaxsection
    Pair("T259", false) -> ImageKey.IconVoiceMainBigBrasswoodwindSaxsection
    Pair("T260", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindsoloflute
    Pair("T260", false) -> ImageKey.IconVoiceMainBigBrasswoodwindWoodwindsoloflute
    Pair("T261", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindensemble
    Pair("T261", false) -> ImageKey.IconVoiceMainBigBrasswoodwindWoodwindensemble
    Pair("T262", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe
    Pair("T262", false) -> ImageKey.IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe
    // In the percussion rows, here and below, the small key uses a Percussiondrums prefix and the
    // big key a Percussion prefix. Keep that split when adding rows to this group.
    Pair("T263", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsChromaticpercussion
    Pair("T263", false) -> ImageKey.IconVoiceMainBigPercussionChromaticpercussion
    Pair("T264", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsOrchestralpercussion
    Pair("T264", false) -> ImageKey.IconVoiceMainBigPercussionOrchestralpercussion
    Pair("T265", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindWhistle
    Pair("T265", false) -> ImageKey.IconVoiceMainBigBrasswoodwindWhistle
    Pair("T266", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsSfx
    Pair("T266", false) -> ImageKey.IconVoiceMainBigPercussionSfx
    Pair("T267", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsDrumkit
    Pair("T267", false) -> ImageKey.IconVoiceMainBigPercussionDrumkit
    Pair("T268", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsWorldpercussionkits
    Pair("T268", false) -> ImageKey.IconVoiceMainBigPercussionWorldpercussionkits
    // T269 has no row, so a voice with that id shows the legacy icon rather than a synth key.
    Pair("T270", true) -> ImageKey.IconVoiceMainSmallSynthSynthpercussionrolandd50
    Pair("T270", false) -> ImageKey.IconVoiceMainBigSynthSynthpercussionrolandd50
    Pair("T271", true) -> ImageKey.IconVoiceMainSmallSynthSynthstringsoberheim
    Pair("T271", false) -> ImageKey.IconVoiceMainBigSynthSynthstringsoberheim
    Pair("T272", true) -> ImageKey.IconVoiceMainSmallSynthSynthbrassrolandjupiter
    Pair("T272", false) -> ImageKey.IconVoiceMainBigSynthSynthbrassrolandjupiter
    Pair("T273", true) -> ImageKey.IconVoiceMainSmallSynthSynthpadprophet5
    Pair("T273", false) -> ImageKey.IconVoiceMainBigSynthSynthpadprophet5
    Pair("T274", true) -> ImageKey.IconVoiceMainSmallSynthSynthdance
    Pair("T274", false) -> ImageKey.IconVoiceMainBigSynthSynthdance
    Pair("T275", true) -> ImageKey.IconVoiceMainSmallSynthSyntheffectsmotifxf
    Pair("T275", false) -> ImageKey.IconVoiceMainBigSynthSyntheffectsmotifxf
    // After T275 the table jumps to T325. Ids in between, such as T300, reach else and get the
    // legacy icon.
    Pair("T325", true) -> ImageKey.IconVoiceMainSmallGuitarbassZither
    Pair("T325", false) -> ImageKey.IconVoiceMainBigGuitarbassZither
    Pair("T327", true) -> ImageKey.IconVoiceMainSmallPianoRhodes
    Pair("T327", false) -> ImageKey.IconVoiceMainBigPianoRhodes
    Pair("T328", true) -> ImageKey.IconVoiceMainSmallOrganBandneon
    Pair("T328", false) -> ImageKey.IconVoiceMainBigOrganBandneon
    Pair("T329", true) -> ImageKey.IconVoiceMainSmallGuitarbassPedalsteelguitar
    Pair("T329", false) -> ImageKey.IconVoiceMainBigGuitarbassPedalsteelguitar
    Pair("T330", true) -> ImageKey.IconVoiceMainSmallGuitarbassFlamencogtr
    Pair("T330", false) -> ImageKey.IconVoiceMainBigGuitarbassFlamencogtr
    Pair("T331", true) -> ImageKey.IconVoiceMainSmallGuitarbassMandlin
    Pair("T331", false) -> ImageKey.IconVoiceMainBigGuitarbassMandlin
    Pair("T332", true) -> ImageKey.IconVoiceMainSmallGuitarbassJazzgtr
    Pair("T332", false) -> ImageKey.IconVoiceMainBigGuitarbassJazzgtr
    Pair("T333", true) -> ImageKey.IconVoiceMainSmallGuitarbassOverdrive
    Pair("T333", false) -> ImageKey.IconVoiceMainBigGuitarbassOverdrive
    Pair("T334", true) -> ImageKey.IconVoiceMainSmallGuitarbassFretlessbass
    Pair("T334", false) -> ImageKey.IconVoiceMainBigGuitarbassFretlessbass
    Pair("T335", true) -> ImageKey.IconVoiceMainSmallStringsvocalViola
    Pair("T335", false) -> ImageKey.IconVoiceMainBigStringsvocalViola
    Pair("T336", true) -> ImageKey.IconVoiceMainSmallStringsvocalCello
    Pair("T336", false) -> ImageKey.IconVoiceMainBigStringsvocalCello
    Pair("T337", true) -> ImageKey.IconVoiceMainSmallGuitarbassAcousticbass
    Pair("T337", false) -> ImageKey.IconVoiceMainBigGuitarbassAcousticbass
    // Harp and timpani use the percussion constants, so these rows follow the same Percussiondrums
    // and Percussion naming split as the drum rows.
    Pair("T338", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsHarp
    Pair("T338", false) -> ImageKey.IconVoiceMainBigPercussionHarp
    Pair("T339", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsTimpani
    Pair("T339", false) -> ImageKey.IconVoiceMainBigPercussionTimpani
    Pair("T340", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindMutetrumpet
    Pair("T340", false) -> ImageKey.IconVoiceMainBigBrasswoodwindMutetrumpet
    Pair("T341", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindFlugelhorn
    Pair("T341", false) -> ImageKey.IconVoiceMainBigBrasswoodwindFlugelhorn
    Pair("T342", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindTrombone
    Pair("T342", false) -> ImageKey.IconVoiceMainBigBrasswoodwindTrombone
    Pair("T343", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindHorn
    Pair("T343", false) -> ImageKey.IconVoiceMainBigBrasswoodwindHorn
    Pair("T344", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindTuba
    Pair("T344", false) -> ImageKey.IconVoiceMainBigBrasswoodwindTuba
    Pair("T345", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindTrombonesection
    Pair("T345", false) -> ImageKey.IconVoiceMainBigBrasswoodwindTrombonesection
    Pair("T346", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindClarinet
    Pair("T346", false) -> ImageKey.IconVoiceMainBigBrasswoodwindClarinet
    Pair("T347", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindSopranosax
    Pair("T347", false) -> ImageKey.IconVoiceMainBigBrasswoodwindSopranosax
    Pair("T348", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindTenorsax
    Pair("T348", false) -> ImageKey.IconVoiceMainBigBrasswoodwindTenorsax
    Pair("T349", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindBaritonesax
    Pair("T349", false) -> ImageKey.IconVoiceMainBigBrasswoodwindBaritonesax
    Pair("T350", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindOboe
    Pair("T350", false) -> ImageKey.IconVoiceMainBigBrasswoodwindOboe
    Pair("T351", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindEnglishhorn
    Pair("T351", false) -> ImageKey.IconVoiceMainBigBrasswoodwindEnglishhorn
    Pair("T352", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindBassoon
    Pair("T352", false) -> ImageKey.IconVoiceMainBigBrasswoodwindBassoon
    Pair("T353", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindPanflute
    Pair("T353", false) -> ImageKey.IconVoiceMainBigBrasswoodwindPanflute
    Pair("T354", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindPiccolo
    Pair("T354", false) -> ImageKey.IconVoiceMainBigBrasswoodwindPiccolo
    Pair("T355", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindShakuhachi
    Pair("T355", false) -> ImageKey.IconVoiceMainBigBrasswoodwindShakuhachi
    Pair("T356", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindRecorder
    Pair("T356", false) -> ImageKey.IconVoiceMainBigBrasswoodwindRecorder
    Pair("T357", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindOcarina
    Pair("T357", false) -> ImageKey.IconVoiceMainBigBrasswoodwindOcarina
    Pair("T358", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsMarimba
    Pair("T358", false) -> ImageKey.IconVoiceMainBigPercussionMarimba
    Pair("T359", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsXylophone
    Pair("T359", false) -> ImageKey.IconVoiceMainBigPercussionXylophone
    Pair("T360", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsSteeldrums
    Pair("T360", false) -> ImageKey.IconVoiceMainBigPercussionSteeldrums
    Pair("T361", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsCelesta
    Pair("T361", false) -> ImageKey.IconVoiceMainBigPercussionCelesta
    Pair("T362", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsGlocken
    Pair("T362", false) -> ImageKey.IconVoiceMainBigPercussionGlocken
    Pair("T363", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsMusicbox
    Pair("T363", false) -> ImageKey.IconVoiceMainBigPercussionMusicbox
    Pair("T364", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsTubularbell
    Pair("T364", false) -> ImageKey.IconVoiceMainBigPercussionTubularbell
    Pair("T365", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsKalimba
    Pair("T365", false) -> ImageKey.IconVoiceMainBigPercussionKalimba
    Pair("T366", true) -> ImageKey.IconVoiceMainSmallGuitarbassDulcimer
    Pair("T366", false) -> ImageKey.IconVoiceMainBigGuitarbassDulcimer
    // T367 to T372 have no rows and resolve to the legacy icon in the size the flag selects.
    Pair("T373", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsPowerkit
    Pair("T373", false) -> ImageKey.IconVoiceMainBigPercussionPowerkit
    Pair("T374", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsDancekit
    Pair("T374", false) -> ImageKey.IconVoiceMainBigPercussionDancekit
    Pair("T375", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsBrush
    Pair("T375", false) -> ImageKey.IconVoiceMainBigPercussionBrush
    Pair("T376", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsSymphonykit
    Pair("T376", false) -> ImageKey.IconVoiceMainBigPercussionSymphonykit
    Pair("T377", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsCubanlatin
    Pair("T377", false) -> ImageKey.IconVoiceMainBigPercussionCubanlatin
    Pair("T378", true) -> ImageKey.IconVoiceMainSmallGuitarbassBanjo
    Pair("T378", false) -> ImageKey.IconVoiceMainBigGuitarbassBanjo
    Pair("T379", true) -> ImageKey.IconVoiceMainSmallGuitarbassWorldsitar
    Pair("T379", false) -> ImageKey.IconVoiceMainBigGuitarbassWorldsitar
    Pair("T380", true) -> ImageKey.IconVoiceMainSmallGuitarbassKoto
    Pair("T380", false) -> ImageKey.IconVoiceMainBigGuitarbassKoto
    Pair("T381", true) -> ImageKey.IconVoiceMainSmallGuitarbassShamisen
    Pair("T381", false) -> ImageKey.IconVoiceMainBigGuitarbassShamisen
    Pair("T382", true) -> ImageKey.IconVoiceMainSmallPercussiondrumsTurkisharabic
    Pair("T382", false) -> ImageKey.IconVoiceMainBigPercussionTurkisharabic
    // Gaps also lie between T382 and T542 and between T544 and T580. Any id that falls in them
    // resolves to legacy the same way.
    Pair("T542", true) -> ImageKey.IconVoiceMainSmallPianoCfxgrand
    Pair("T542", false) -> ImageKey.IconVoiceMainBigPianoCfxgrand
    Pair("T543", true) -> ImageKey.IconVoiceMainSmallPianoBosendorfer
    Pair("T543", false) -> ImageKey.IconVoiceMainBigPianoBosendorfer
    Pair("T544", true) -> ImageKey.IconVoiceMainSmallPianoUprightpianou1
    Pair("T544", false) -> ImageKey.IconVoiceMainBigPianoUprightpianou1
    // The China1 and China2 keys are spread over several ids: T134 and T135 at the top, T580 to
    // T584 here, and S585 further down.
    Pair("T580", true) -> ImageKey.IconVoiceMainSmallChina1Pipa
    Pair("T580", false) -> ImageKey.IconVoiceMainBigChina1Pipa
    Pair("T581", true) -> ImageKey.IconVoiceMainSmallChina1Banhu
    Pair("T581", false) -> ImageKey.IconVoiceMainBigChina1Banhu
    Pair("T582", true) -> ImageKey.IconVoiceMainSmallChina1Guzheng
    Pair("T582", false) -> ImageKey.IconVoiceMainBigChina1Guzheng
    Pair("T583", true) -> ImageKey.IconVoiceMainSmallChina2Dizi
    Pair("T583", false) -> ImageKey.IconVoiceMainBigChina2Dizi
    Pair("T584", true) -> ImageKey.IconVoiceMainSmallChina2Suona
    Pair("T584", false) -> ImageKey.IconVoiceMainBigChina2Suona
    Pair("T589", true) -> ImageKey.IconVoiceMainSmallPianoRomantic
    Pair("T589", false) -> ImageKey.IconVoiceMainBigPianoRomantic
    Pair("T590", true) -> ImageKey.IconVoiceMainSmallPianoClassical
    Pair("T590", false) -> ImageKey.IconVoiceMainBigPianoClassical
    // T591 to T602 have no rows, so the table resumes at T603. An id past T606 in this run, such
    // as T607, also resolves to legacy.
    Pair("T603", true) -> ImageKey.IconVoiceMainSmallPianoChopinPiano
    Pair("T603", false) -> ImageKey.IconVoiceMainBigPianoChopinPiano
    Pair("T604", true) -> ImageKey.IconVoiceMainSmallPianoBeethovenPiano
    Pair("T604", false) -> ImageKey.IconVoiceMainBigPianoBeethovenPiano
    Pair("T605", true) -> ImageKey.IconVoiceMainSmallPianoMozartPiano
    Pair("T605", false) -> ImageKey.IconVoiceMainBigPianoMozartPiano
    Pair("T606", true) -> ImageKey.IconVoiceMainSmallPianoScarlattiPiano
    Pair("T606", false) -> ImageKey.IconVoiceMainBigPianoScarlattiPiano
    // Ids with an S prefix are matched the same way as T ids, and the prefix is part of the
    // string. A voice with iconID "T585" would not reach this row and would fall to legacy.
    Pair("S585", true) -> ImageKey.IconVoiceMainSmallChina2Yangqin
    Pair("S585", false) -> ImageKey.IconVoiceMainBigChina2Yangqin
    Pair("S407", true) -> ImageKey.IconVoiceMainSmallGuitarbassNyronacousticgtr
    Pair("S407", false) -> ImageKey.IconVoiceMainBigGuitarbassNyronacousticgtr
    // T253 sits out of numeric order. Since no id repeats, moving it would not change any result.
    Pair("T253", true) -> ImageKey.IconVoiceMainSmallStringsvocalJazzvocal
    Pair("T253", false) -> ImageKey.IconVoiceMainBigStringsvocalJazzvocal
    // T412 and T413 reuse the bagpipe keys of T262, and the next rows likewise reuse the keys of
    // T239, T235 and T265. Changing one of those constants therefore changes the icon of both ids
    // that use it.
    Pair("T412", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe
    Pair("T412", false) -> ImageKey.IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe
    Pair("T413", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe
    Pair("T413", false) -> ImageKey.IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe
    Pair("T414", true) -> ImageKey.IconVoiceMainSmallOrganOrganflutes
    Pair("T414", false) -> ImageKey.IconVoiceMainBigOrganOrganflutes
    Pair("T415", true) -> ImageKey.IconVoiceMainSmallOrganTonewheelorgan
    Pair("T415", false) -> ImageKey.IconVoiceMainBigOrganTonewheelorgan
    Pair("T416", true) -> ImageKey.IconVoiceMainSmallBrasswoodwindWhistle
    Pair("T416", false) -> ImageKey.IconVoiceMainBigBrasswoodwindWhistle
    Pair("T614", true) -> ImageKey.IconVoiceMainSmallPianoCfxDx7
    Pair("T614", false) -> ImageKey.IconVoiceMainBigPianoCfxDx7
    Pair("T615", true) -> ImageKey.IconVoiceMainSmallPianoCfxSynth
    Pair("T615", false) -> ImageKey.IconVoiceMainBigPianoCfxSynth
    // Reached only when both the iconID argument and the voice's own iconID are empty, because an
    // empty argument is replaced by the voice's id before the pair is built. The outcome equals
    // that of else.
    Pair("", true) -> ImageKey.IconVoiceMainSmallOtherLegacy
    // An explicit iconID of "" cannot be told apart from leaving the argument out. While the voice
    // has a non-empty id, a caller cannot request this row directly.
    Pair("", false) -> ImageKey.IconVoiceMainBigOtherLegacy
    else -> if (flag) ImageKey.IconVoiceMainSmallOtherLegacy else ImageKey.IconVoiceMainBigOtherLegacy
}

// The icon (small or big) and the type name in the forms the voice screens call them
fun Voice.mapIcon(small: Boolean): ImageKey = mapIconAndFlag(flag = small)
/**
 * The extension mapTypeName compiles its receiver to a first parameter, so without this name both
 * functions would become the same static mapTypeName(Voice) in VoiceMapper and clash on the JVM.
 * Java callers use mapTypeNameOf, while Kotlin callers still write mapTypeName(voice).
 */
@JvmName("mapTypeNameOf")
fun mapTypeName(voice: Voice): ImageKey = voice.mapTypeName()
// settings: the icon with its flag named fallbackToLegacy, as the balance screen calls it (BalanceMainPresenter)
fun Voice.mapIconAndFlag(fallbackToLegacy: Boolean): ImageKey = mapIconAndFlag(flag = fallbackToLegacy)

/*
 * Maps MIDI voice ID strings to icon pairs, a small and a big voice icon, and resolves an ID to
 * its small icon with a fallback. The JvmName annotation makes Java see these top-level functions
 * as static methods of a class named VoiceRegistry. Both are extensions on MIDIVoice.Companion, so
 * Kotlin callers write MIDIVoice.voiceKeyPairs() and MIDIVoice.findVoiceKey(id). findVoiceKey
 * reads only the small icon and builds the whole map again on each call. The big icons can only be
 * reached by reading the map from voiceKeyPairs directly.
 */
@file:JvmName("VoiceRegistry")

package app.mapping

import images.ImageKey
import com.dalratix.kotlinmidirulelib.MIDIVoice

/**
 * Builds a new read-only map on each call, with the small icon as Pair.first and the big icon as
 * Pair.second. mapOf keeps insertion order, so iterating follows the listing below, with the late
 * entries such as S407 and T253 last. Most keys are "T" plus a number, and two start with "S". The
 * numbers have gaps, for example T246, T269 and T326 are absent, so those IDs take the fallback in
 * findVoiceKey. Several IDs share one icon pair: T252 and T253, T262, T412 and T413, T242 and
 * S407.
 */
fun MIDIVoice.Companion.voiceKeyPairs(): Map<String, Pair<ImageKey, ImageKey>> {
    // Keys match only as exact, case-sensitive strings: "T242" is found, while "t242", "T0242" or
    // " T242" are not. Each key appears once. mapOf would keep the last pair for a repeated key,
    // so a second "T242" line added below would silently replace the first. To add a voice, add
    // one "ID" to Pair(small, big) line. Giving it the same pair as an existing ID is how the
    // shared icons above come about.
    return mapOf(
        "T134" to Pair(ImageKey.IconVoiceMainSmallChina1Erhu,          ImageKey.IconVoiceMainBigChina1Erhu),
        "T135" to Pair(ImageKey.IconVoiceMainSmallChina2Sheng,       ImageKey.IconVoiceMainBigChina2Sheng),
        "T228" to Pair(ImageKey.IconVoiceMainSmallPianoGrandpianoc7,    ImageKey.IconVoiceMainBigPianoGrandpianoc7),
        "T229" to Pair(ImageKey.IconVoiceMainSmallPianoHonkytonkpiano,     ImageKey.IconVoiceMainBigPianoHonkytonkpiano),
        "T230" to Pair(ImageKey.IconVoiceMainSmallPianoPianolayer,   ImageKey.IconVoiceMainBigPianoPianolayer),
        "T231" to Pair(ImageKey.IconVoiceMainSmallPianoElectricpiano, ImageKey.IconVoiceMainBigPianoElectricpiano),
        "T232" to Pair(ImageKey.IconVoiceMainSmallPianoFmEpianodx7lld,   ImageKey.IconVoiceMainBigPianoFmepianodx7lld),
        "T233" to Pair(ImageKey.IconVoiceMainSmallPianoClavi,          ImageKey.IconVoiceMainBigPianoClavi),
        "T234" to Pair(ImageKey.IconVoiceMainSmallPianoHarpsichord,    ImageKey.IconVoiceMainBigPianoHarpsichord),
        "T235" to Pair(ImageKey.IconVoiceMainSmallOrganTonewheelorgan,    ImageKey.IconVoiceMainBigOrganTonewheelorgan),
        "T236" to Pair(ImageKey.IconVoiceMainSmallOrganTransistororgan,      ImageKey.IconVoiceMainBigOrganTransistororgan),
        "T237" to Pair(ImageKey.IconVoiceMainSmallOrganClassicalpipe,   ImageKey.IconVoiceMainBigOrganClassicalpipe),
        "T238" to Pair(ImageKey.IconVoiceMainSmallOrganTheatrepipe,       ImageKey.IconVoiceMainBigOrganTheatrepipe),
        "T239" to Pair(ImageKey.IconVoiceMainSmallOrganOrganflutes,      ImageKey.IconVoiceMainBigOrganOrganflutes),
        "T240" to Pair(ImageKey.IconVoiceMainSmallOrganHarmonica,      ImageKey.IconVoiceMainBigOrganHarmonica),
        "T241" to Pair(ImageKey.IconVoiceMainSmallOrganAccordion,      ImageKey.IconVoiceMainBigOrganAccordion),
        "T242" to Pair(ImageKey.IconVoiceMainSmallGuitarbassNyronacousticgtr,  ImageKey.IconVoiceMainBigGuitarbassNyronacousticgtr),
        "T243" to Pair(ImageKey.IconVoiceMainSmallGuitarbassSteelacousticgtr,  ImageKey.IconVoiceMainBigGuitarbassSteelacousticgtr),
        "T244" to Pair(ImageKey.IconVoiceMainSmallGuitarbassCleansolid,        ImageKey.IconVoiceMainBigGuitarbassCleansolid),
        "T245" to Pair(ImageKey.IconVoiceMainSmallGuitarbassDistortionsolid,   ImageKey.IconVoiceMainBigGuitarbassDistortionsolid),
        "T247" to Pair(ImageKey.IconVoiceMainSmallGuitarbassBass,              ImageKey.IconVoiceMainBigGuitarbassBass),
        "T248" to Pair(ImageKey.IconVoiceMainSmallSynthSynthleadmoog,        ImageKey.IconVoiceMainBigSynthSynthleadmoog),
        "T249" to Pair(ImageKey.IconVoiceMainSmallStringsvocalStringsoloviolin, ImageKey.IconVoiceMainBigStringsvocalStringsoloviolin),
        "T250" to Pair(ImageKey.IconVoiceMainSmallStringsvocalStringensemble, ImageKey.IconVoiceMainBigStringsvocalStringensemble),
        "T251" to Pair(ImageKey.IconVoiceMainSmallStringsvocalOrchestrallayers, ImageKey.IconVoiceMainBigStringsvocalOrchestrallayers),
        "T252" to Pair(ImageKey.IconVoiceMainSmallStringsvocalPopvocal,           ImageKey.IconVoiceMainBigStringsvocalPopvocal),
        "T254" to Pair(ImageKey.IconVoiceMainSmallStringsvocalChoir,         ImageKey.IconVoiceMainBigStringsvocalChoir),
        "T255" to Pair(ImageKey.IconVoiceMainSmallStringsvocalBoyschoir,       ImageKey.IconVoiceMainBigStringsvocalBoyschoir),
        "T256" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindBrasssolotrumpet, ImageKey.IconVoiceMainBigBrasswoodwindBrasssolotrumpet),
        "T257" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindBrassensemble,     ImageKey.IconVoiceMainBigBrasswoodwindBrassensemble),
        "T258" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindSaxsoloaltosax, ImageKey.IconVoiceMainBigBrasswoodwindSaxsoloaltosax),
        "T259" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindSaxsection,       ImageKey.IconVoiceMainBigBrasswoodwindSaxsection),
        "T260" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindsoloflute, ImageKey.IconVoiceMainBigBrasswoodwindWoodwindsoloflute),
        "T261" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindensemble, ImageKey.IconVoiceMainBigBrasswoodwindWoodwindensemble),
        "T262" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe, ImageKey.IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe),
        "T263" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsChromaticpercussion, ImageKey.IconVoiceMainBigPercussionChromaticpercussion),
        "T264" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsOrchestralpercussion, ImageKey.IconVoiceMainBigPercussionOrchestralpercussion),
        "T265" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindWhistle,          ImageKey.IconVoiceMainBigBrasswoodwindWhistle),
        "T266" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsSfx,          ImageKey.IconVoiceMainBigPercussionSfx),
        "T267" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsDrumkit,        ImageKey.IconVoiceMainBigPercussionDrumkit),
        "T268" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsWorldpercussionkits, ImageKey.IconVoiceMainBigPercussionWorldpercussionkits),
        "T270" to Pair(ImageKey.IconVoiceMainSmallSynthSynthpercussionrolandd50, ImageKey.IconVoiceMainBigSynthSynthpercussionrolandd50),
        "T271" to Pair(ImageKey.IconVoiceMainSmallSynthSynthstringsoberheim,  ImageKey.IconVoiceMainBigSynthSynthstringsoberheim),
        "T272" to Pair(ImageKey.IconVoiceMainSmallSynthSynthbrassrolandjupiter, ImageKey.IconVoiceMainBigSynthSynthbrassrolandjupiter),
        "T273" to Pair(ImageKey.IconVoiceMainSmallSynthSynthpadprophet5,       ImageKey.IconVoiceMainBigSynthSynthpadprophet5),
        "T274" to Pair(ImageKey.IconVoiceMainSmallSynthSynthdance,            ImageKey.IconVoiceMainBigSynthSynthdance),
        "T275" to Pair(ImageKey.IconVoiceMainSmallSynthSyntheffectsmotifxf,   ImageKey.IconVoiceMainBigSynthSyntheffectsmotifxf),
        "T325" to Pair(ImageKey.IconVoiceMainSmallGuitarbassZither,          ImageKey.IconVoiceMainBigGuitarbassZither),
        "T327" to Pair(ImageKey.IconVoiceMainSmallPianoRhodes,             ImageKey.IconVoiceMainBigPianoRhodes),
        "T328" to Pair(ImageKey.IconVoiceMainSmallOrganBandneon,          ImageKey.IconVoiceMainBigOrganBandneon),
        "T329" to Pair(ImageKey.IconVoiceMainSmallGuitarbassPedalsteelguitar, ImageKey.IconVoiceMainBigGuitarbassPedalsteelguitar),
        "T330" to Pair(ImageKey.IconVoiceMainSmallGuitarbassFlamencogtr,        ImageKey.IconVoiceMainBigGuitarbassFlamencogtr),
        "T331" to Pair(ImageKey.IconVoiceMainSmallGuitarbassMandlin,       ImageKey.IconVoiceMainBigGuitarbassMandlin),
        "T332" to Pair(ImageKey.IconVoiceMainSmallGuitarbassJazzgtr,            ImageKey.IconVoiceMainBigGuitarbassJazzgtr),
        "T333" to Pair(ImageKey.IconVoiceMainSmallGuitarbassOverdrive,           ImageKey.IconVoiceMainBigGuitarbassOverdrive),
        "T334" to Pair(ImageKey.IconVoiceMainSmallGuitarbassFretlessbass,        ImageKey.IconVoiceMainBigGuitarbassFretlessbass),
        "T335" to Pair(ImageKey.IconVoiceMainSmallStringsvocalViola,            ImageKey.IconVoiceMainBigStringsvocalViola),
        "T336" to Pair(ImageKey.IconVoiceMainSmallStringsvocalCello,           ImageKey.IconVoiceMainBigStringsvocalCello),
        "T337" to Pair(ImageKey.IconVoiceMainSmallGuitarbassAcousticbass,      ImageKey.IconVoiceMainBigGuitarbassAcousticbass),
        "T338" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsHarp,             ImageKey.IconVoiceMainBigPercussionHarp),
        "T339" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsTimpani,          ImageKey.IconVoiceMainBigPercussionTimpani),
        "T340" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindMutetrumpet,        ImageKey.IconVoiceMainBigBrasswoodwindMutetrumpet),
        "T341" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindFlugelhorn,        ImageKey.IconVoiceMainBigBrasswoodwindFlugelhorn),
        "T342" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindTrombone,         ImageKey.IconVoiceMainBigBrasswoodwindTrombone),
        "T343" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindHorn,             ImageKey.IconVoiceMainBigBrasswoodwindHorn),
        "T344" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindTuba,             ImageKey.IconVoiceMainBigBrasswoodwindTuba),
        "T345" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindTrombonesection,   ImageKey.IconVoiceMainBigBrasswoodwindTrombonesection),
        "T346" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindClarinet,         ImageKey.IconVoiceMainBigBrasswoodwindClarinet),
        "T347" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindSopranosax,        ImageKey.IconVoiceMainBigBrasswoodwindSopranosax),
        "T348" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindTenorsax,          ImageKey.IconVoiceMainBigBrasswoodwindTenorsax),
        "T349" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindBaritonesax,       ImageKey.IconVoiceMainBigBrasswoodwindBaritonesax),
        "T350" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindOboe,            ImageKey.IconVoiceMainBigBrasswoodwindOboe),
        "T351" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindEnglishhorn,       ImageKey.IconVoiceMainBigBrasswoodwindEnglishhorn),
        "T352" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindBassoon,             ImageKey.IconVoiceMainBigBrasswoodwindBassoon),
        "T353" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindPanflute,           ImageKey.IconVoiceMainBigBrasswoodwindPanflute),
        "T354" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindPiccolo,            ImageKey.IconVoiceMainBigBrasswoodwindPiccolo),
        "T355" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindShakuhachi,        ImageKey.IconVoiceMainBigBrasswoodwindShakuhachi),
        "T356" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindRecorder,           ImageKey.IconVoiceMainBigBrasswoodwindRecorder),
        "T357" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindOcarina,            ImageKey.IconVoiceMainBigBrasswoodwindOcarina),
        "T358" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsMarimba,          ImageKey.IconVoiceMainBigPercussionMarimba),
        "T359" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsXylophone,        ImageKey.IconVoiceMainBigPercussionXylophone),
        "T360" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsSteeldrums,      ImageKey.IconVoiceMainBigPercussionSteeldrums),
        "T361" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsCelesta,        ImageKey.IconVoiceMainBigPercussionCelesta),
        "T362" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsGlocken,         ImageKey.IconVoiceMainBigPercussionGlocken),
        "T363" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsMusicbox,        ImageKey.IconVoiceMainBigPercussionMusicbox),
        "T364" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsTubularbell,     ImageKey.IconVoiceMainBigPercussionTubularbell),
        "T365" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsKalimba,        ImageKey.IconVoiceMainBigPercussionKalimba),
        "T366" to Pair(ImageKey.IconVoiceMainSmallGuitarbassDulcimer,           ImageKey.IconVoiceMainBigGuitarbassDulcimer),
        "T373" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsPowerkit,       ImageKey.IconVoiceMainBigPercussionPowerkit),
        "T374" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsDancekit,        ImageKey.IconVoiceMainBigPercussionDancekit),
        "T375" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsBrush,           ImageKey.IconVoiceMainBigPercussionBrush),
        "T376" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsSymphonykit,        ImageKey.IconVoiceMainBigPercussionSymphonykit),
        "T377" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsCubanlatin,        ImageKey.IconVoiceMainBigPercussionCubanlatin),
        "T378" to Pair(ImageKey.IconVoiceMainSmallGuitarbassBanjo,            ImageKey.IconVoiceMainBigGuitarbassBanjo),
        "T379" to Pair(ImageKey.IconVoiceMainSmallGuitarbassWorldsitar,         ImageKey.IconVoiceMainBigGuitarbassWorldsitar),
        "T380" to Pair(ImageKey.IconVoiceMainSmallGuitarbassKoto,              ImageKey.IconVoiceMainBigGuitarbassKoto),
        "T381" to Pair(ImageKey.IconVoiceMainSmallGuitarbassShamisen,         ImageKey.IconVoiceMainBigGuitarbassShamisen),
        "T382" to Pair(ImageKey.IconVoiceMainSmallPercussiondrumsTurkisharabic, ImageKey.IconVoiceMainBigPercussionTurkisharabic),
        "T542" to Pair(ImageKey.IconVoiceMainSmallPianoCfxgrand,       ImageKey.IconVoiceMainBigPianoCfxgrand),
        "T543" to Pair(ImageKey.IconVoiceMainSmallPianoBosendorfer,       ImageKey.IconVoiceMainBigPianoBosendorfer),
        "T544" to Pair(ImageKey.IconVoiceMainSmallPianoUprightpianou1,    ImageKey.IconVoiceMainBigPianoUprightpianou1),
        "T580" to Pair(ImageKey.IconVoiceMainSmallChina1Pipa,          ImageKey.IconVoiceMainBigChina1Pipa),
        "T581" to Pair(ImageKey.IconVoiceMainSmallChina1Banhu,         ImageKey.IconVoiceMainBigChina1Banhu),
        "T582" to Pair(ImageKey.IconVoiceMainSmallChina1Guzheng,       ImageKey.IconVoiceMainBigChina1Guzheng),
        "T583" to Pair(ImageKey.IconVoiceMainSmallChina2Dizi,          ImageKey.IconVoiceMainBigChina2Dizi),
        "T584" to Pair(ImageKey.IconVoiceMainSmallChina2Suona,         ImageKey.IconVoiceMainBigChina2Suona),
        "T589" to Pair(ImageKey.IconVoiceMainSmallPianoRomantic,         ImageKey.IconVoiceMainBigPianoRomantic),
        "T590" to Pair(ImageKey.IconVoiceMainSmallPianoClassical,         ImageKey.IconVoiceMainBigPianoClassical),
        "T603" to Pair(ImageKey.IconVoiceMainSmallPianoChopinPiano,       ImageKey.IconVoiceMainBigPianoChopinPiano),
        "T604" to Pair(ImageKey.IconVoiceMainSmallPianoBeethovenPiano,      ImageKey.IconVoiceMainBigPianoBeethovenPiano),
        "T605" to Pair(ImageKey.IconVoiceMainSmallPianoMozartPiano,      ImageKey.IconVoiceMainBigPianoMozartPiano),
        "T606" to Pair(ImageKey.IconVoiceMainSmallPianoScarlattiPiano,     ImageKey.IconVoiceMainBigPianoScarlattiPiano),
        "S585" to Pair(ImageKey.IconVoiceMainSmallChina2Yangqin,       ImageKey.IconVoiceMainBigChina2Yangqin),
        "S407" to Pair(ImageKey.IconVoiceMainSmallGuitarbassNyronacousticgtr,  ImageKey.IconVoiceMainBigGuitarbassNyronacousticgtr),
        "T253" to Pair(ImageKey.IconVoiceMainSmallStringsvocalPopvocal,    ImageKey.IconVoiceMainBigStringsvocalPopvocal),
        "T412" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe, ImageKey.IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe),
        "T413" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe, ImageKey.IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe),
        "T414" to Pair(ImageKey.IconVoiceMainSmallOrganOrganflutes,      ImageKey.IconVoiceMainBigOrganOrganflutes),
        "T415" to Pair(ImageKey.IconVoiceMainSmallOrganTonewheelorgan,     ImageKey.IconVoiceMainBigOrganTonewheelorgan),
        "T416" to Pair(ImageKey.IconVoiceMainSmallBrasswoodwindWhistle,          ImageKey.IconVoiceMainBigBrasswoodwindWhistle),
        "T614" to Pair(ImageKey.IconVoiceMainSmallPianoCfxDx7,         ImageKey.IconVoiceMainBigPianoCfxDx7),
        "T615" to Pair(ImageKey.IconVoiceMainSmallPianoCfxSynth,         ImageKey.IconVoiceMainBigPianoCfxSynth),
        "" to Pair(ImageKey.IconVoiceMainSmallOtherLegacy,      ImageKey.IconVoiceMainBigOtherLegacy)
    )
}

/**
 * Looks the ID up in a freshly built map, takes the small icon, and uses the legacy small icon
 * when the ID is missing, so the result is never null and an unknown ID never throws. For example,
 * "T228" gives IconVoiceMainSmallPianoGrandpianoc7, "S585" gives IconVoiceMainSmallChina2Yangqin,
 * and "T246" gives IconVoiceMainSmallOtherLegacy. It never returns a big icon: a caller that needs
 * one must read Pair.second from voiceKeyPairs() and handle a missing ID there itself.
 */
fun MIDIVoice.Companion.findVoiceKey(voiceID: String): ImageKey{
    return voiceKeyPairs()[voiceID]?.first ?: ImageKey.IconVoiceMainSmallOtherLegacy
}

/*
 * Resolves the app's images by mapping a part, a string key, a numeric code or an icon id to an
 * Android drawable or a drawable resource id. Lookups run through fixed tables held here or in
 * IconIDtoAssetName. Drawables are loaded with ContextCompat against the application context, so
 * callers need no context of their own. The style part reads the current app state and the preset
 * content manager, then chains getIconAssetDrawable into getIconDrawable to reach a tone icon. A
 * miss is reported in one of three ways: string-key lookups return -1, code lookups fall back to a
 * default style icon, and drawable lookups return null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import jp.co.dalratix.smartpianist.model.global.datatype.StyleDataInfo
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.instrumentdata.contents.IconIDtoAssetName
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * As a Kotlin object, its tables are built once on first access and shared by every caller.
 */
object ImageManager {
    /**
     * getPartImage icon
     * @param part Part
     * @return drawable? drawable?
     */
    fun getPartImage(part: Part): Drawable? {
        val presetContentManager = PresetContentManager.instance
        // Only five parts have an image, and any other part reaches else and yields null.
        return when (part) {
            Part.songOverall -> {
                SongUtility.getCurrentSongIcon()
            }

            Part.styleOverall -> {
                // The style part needs the live selection: if no style is chosen, the let is
                // skipped and the branch gives null.
                val state = DependencySetup.shared.appStateStore.current as AppState
                state.style.style?.let { style ->
                    val styleData = presetContentManager.getStyleForId(style.styleId)!!
                    // Only the first category of the pair sets the icon, and it must not be null
                    // when its icon id is read.
                    val (category1, _) = presetContentManager.getCategoryPairForCategory1IdAndCategory2Id(
                        styleData.category1_id,
                        styleData.category2_id
                    )
                    // This uses the icon id of the style's first category, not the style's own
                    // iconID that styleImage reads.
                    ImageManager.getIconAssetDrawable(category1!!.iconID)
                }
            }

            // The mic, rhythm and auxIn parts use fixed drawables that do not depend on app state.
            Part.mic -> {
                ContextCompat.getDrawable(
                    SmartPianistApplication.getInstance().applicationContext,
                    R.drawable.assets_img_key_piano_master_e_q_icon
                )
            }

            Part.rhythm -> {
                ContextCompat.getDrawable(
                    SmartPianistApplication.getInstance().applicationContext,
                    R.drawable.assets_img_key_piano_metronome_icon
                )
            }

            Part.auxIn -> {
                ContextCompat.getDrawable(
                    SmartPianistApplication.getInstance().applicationContext,
                    R.drawable.assets_img_key_piano_transpose_tuning_icon
                )
            }

            else -> null
        }
    }

    /**
     * get First Glance Arrow Image Id
     * @param key arrow key
     * @return drawable id
     */
    fun getArrowImageId(key: String): Int {
        // The table is rebuilt on every call. An unknown key, even one that differs only in case,
        // returns -1, which is not a valid resource id, so callers must check for it. For example,
        // "ImgKey_Piano_Left_Arraw" gives the left arrow drawable, while "ImgKey_Piano_Left_Arrow"
        // gives -1.
        val idDictionary = mapOf(
            "ImgKey_Piano_Left_Arraw" to R.drawable.assets_img_key_piano_left_arraw,
            "ImgKey_Piano_Right_Arraw" to R.drawable.assets_img_key_piano_right_arraw
        )
        return idDictionary[key] ?: -1
    }

    /**
     * getImageIdForFirstGlance Gradation Image Id
     * @param key gradation key
     * @return drawable id
     */
    fun getGradationImageId(key: String): Int {
        // This follows the same pattern as getArrowImageId: three known keys, and -1 for anything
        // else.
        val idDictionary = mapOf(
            "ImgKey_Piano_Main_Gradation_Top" to R.drawable.assets_img_key_piano_main_gradation_top,
            "ImgKey_Piano_Main_Gradation_Entire" to R.drawable.assets_img_key_piano_main_gradation_entire,
            "ImgKey_Piano_Environment_Gradation_Bottom" to R.drawable.assets_img_key_piano_environment_gradation_bottom
        )
        return idDictionary[key] ?: -1
    }


    /**
     * getImageIdForEnvironment Image Id
     * @param key picture key
     * @return drawable id
     */
    fun getPictureImageId(key: String): Int {
        // There are ten picture keys with one drawable each, and an unknown key yields -1 like the
        // other key lookups.
        var imageKeyList = mapOf(
            "ImgKey_Piano_Picture_Brightness" to R.drawable.assets_img_key_piano_picture_brightness,
            "ImgKey_Piano_Picture_MasterTuning" to R.drawable.assets_img_key_piano_picture_master_tuning,
            "ImgKey_Piano_Picture_VRM" to R.drawable.assets_img_key_piano_picture_v_r_m,
            "ImgKey_Piano_Picture_DamperResonance" to R.drawable.assets_img_key_piano_picture_damper_resonance,
            "ImgKey_Piano_Picture_StringResonance" to R.drawable.assets_img_key_piano_picture_string_resonance,
            "ImgKey_Piano_Picture_AliquotResonance" to R.drawable.assets_img_key_piano_picture_aliquot_resonance,
            "ImgKey_Piano_Picture_BodyResonance" to R.drawable.assets_img_key_piano_picture_body_resonance,
            "ImgKey_Piano_Picture_KeyOffSampling" to R.drawable.assets_img_key_piano_picture_key_off_sampling,
            "ImgKey_Piano_Picture_HalfPedalPoint" to R.drawable.assets_img_key_piano_picture_half_pedal_point,
            "ImgKey_Piano_Picture_GrandExpressionModeling" to R.drawable.assets_img_key_piano_picture_grand_expression_modeling
        )
        return imageKeyList[key] ?: -1
    }

    /**
     * Image id for a code; falls back to the default image.
     * @param code code
     * @return drawable id
     */
    fun getImageIdForCode(code: Int?): Int? {
        // A null code and a code missing from codeImageIds both reach the elvis and return
        // defaultImageId, so the result is never null despite the nullable type. For example,
        // 0x218 gives assets_img_style_icon_218, and an unlisted code such as 0x300 gives the
        // default.
        return code?.let {
            codeImageIds[it]
        } ?: defaultImageId
    }

    /**
     * Eight codes map to six drawables, because 0x110 reuses the 0x118 image and 0x111 reuses the
     * 0x104 image.
     */
    val codeImageIds:Map<Int,Int> = mapOf(
        0x118 to R.drawable.assets_img_style_icon_118,
        0x104 to R.drawable.assets_img_style_icon_104,
        0x218 to R.drawable.assets_img_style_icon_218,
        0x105 to R.drawable.assets_img_style_icon_105,
        0x318 to R.drawable.assets_img_style_icon_318,
        0x110 to R.drawable.assets_img_style_icon_118,
        0x111 to R.drawable.assets_img_style_icon_104,
        0x210 to R.drawable.assets_img_style_icon_210,
    )

    /**
     * This is the fallback that getImageIdForCode returns for null or unlisted codes.
     */
    val defaultImageId = R.drawable.assets_img_style_icon_default

    /**
     * getStyleSubIconId drawable.
     * @param iconId icon id
     * @return drawable?
     */
    fun getIconAssetDrawable(iconId: String): Drawable? {
        // Two tables are read in sequence: styleSubCategoryToneIds turns the icon id into a tone
        // key, then getIconDrawable looks that key up in toneIconResIds. A miss in either table
        // gives null.
        return IconIDtoAssetName.styleSubCategoryToneIds[iconId]?.let {
            getIconDrawable(it)
        }
    }
    /** The picture of a style: its icon, as the style lists show it. */
    fun styleImage(style: StyleDataInfo): Drawable? = getIconAssetDrawable(style.iconID)

    /**
     * getResIconId drawable.
     * @param iconId icon id
     * @return drawable?
     */
    fun getIconResourceDrawable(iconId: String): Drawable? {
        // This reads the song icon table and returns null when the id is not in it.
        return IconIDtoAssetName.songIconResIds[iconId]?.let {
            ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, it)
        }
    }


    /**
     * get icon image drawable from asset.
     * @param iconId asset name
     * @return drawable?
     */
    fun getIconDrawable(iconId: String): Drawable? {
        // This is the last step of the style icon chain and can also be called directly; it
        // returns null when the key is not in toneIconResIds.
        return IconIDtoAssetName.toneIconResIds[iconId]?.let {
            ContextCompat.getDrawable(
                SmartPianistApplication.getInstance().applicationContext,
                it
            )
        }
    }

    /**
     * get image id for icon id.
     * @param iconId icon id
     * @return image id?
     */
    fun getImageIdForIcon(iconId: String): Int? {
        // Only the five ids in iconImageIds resolve, and any other id returns null with no
        // default.
        return iconImageIds[iconId]
    }

    val iconImageIds:Map<String, Int> = mapOf(
        "T172" to R.drawable.assets_img_icon_t172,
        "T175" to R.drawable.assets_img_icon_t175,
        "T176" to R.drawable.assets_img_icon_t176,
        "T177" to R.drawable.assets_img_icon_t177,
        "T178" to R.drawable.assets_img_icon_t178,
    )


    /**
     * get voice image drawable for icon id.
     * @param size image size
     * @param iconId icon id
     * @return drawable?
     */
    fun getVoiceImage(size:VoiceImageSize, iconId: String): Drawable? {
        // Each pair holds two resource ids: the first is for the large image and the second for
        // the small one.
        val animeId = IconIDtoAssetName.toneIconResIdPairs[iconId]
        // This local shadows the parameter, so from here on iconId is the chosen resource id, not
        // the icon key. An unknown key falls back by size, with small using t201 and large using
        // t100, so only the drawable load itself can yield null.
        val iconId = when(size) {
            VoiceImageSize.small -> animeId?.second ?: R.drawable.assets_img_icon_t201
            VoiceImageSize.large -> animeId?.first ?: R.drawable.assets_img_icon_t100
        }
        return ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, iconId)
    }

    /**
     * Keys must match exactly, punctuation included, so "S.Art!" and "S.Art2!" map to different
     * images.
     */
    val voiceNameImageIds:Map<String, Int> = mapOf(
        "Cool!" to R.drawable.assets_img_voice_cool,
        "Drums" to R.drawable.assets_img_voice_drums,
        "Live!" to R.drawable.assets_img_voice_live,
        "Live!Drums" to R.drawable.assets_img_voice_live_drums,
        "Live!SFX" to R.drawable.assets_img_voice_live_s_f_x,
        "MegaVoice" to R.drawable.assets_img_voice_mega,
        "Natural!" to R.drawable.assets_img_voice_natural,
        "OrganFlutes" to R.drawable.assets_img_voice_organ,
        "Regular" to R.drawable.assets_img_voice_regular,
        "S.Art!" to R.drawable.assets_img_voice_sart_1,
        "S.Art2!" to R.drawable.assets_img_voice_sart_2,
        "SFX" to R.drawable.assets_img_voice_s_f_x,
        "Sweet!" to R.drawable.assets_img_voice_sweet,
        "VRM" to R.drawable.assets_img_voice_v_r_m,
    )

    /**
     * Mode names are matched as written, including the space in "Free Play".
     */
    val modeNameImageIds:Map<String, Int> = mapOf(
        "Pro" to R.drawable.assets_img_mode_pro,
        "Session" to R.drawable.assets_img_mode_session,
        "Pianist" to R.drawable.assets_img_mode_pianist,
        "Free Play" to R.drawable.assets_img_mode_free,
    )
}

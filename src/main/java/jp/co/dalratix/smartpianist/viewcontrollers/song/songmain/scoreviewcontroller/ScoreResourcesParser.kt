/*
 * Holds a fixed lookup table from score symbol names, such as note heads, accidentals, flags,
 * rests, digits, dynamics and pedal marks, to drawable resource IDs. The map is filled once, when
 * the object is first used, and get returns null for any name not listed.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.scoreviewcontroller

import jp.co.dalratix.smartpianist.R

object ScoreResourcesParser {
    /**
     * An anonymous HashMap subclass filled in its init block; it is public and mutable, so any
     * caller can add or replace entries.
     */
    val imagesMap = object : HashMap<String, Int>() {
        init {
            put("toon", R.drawable.toon)
            put("heon", R.drawable.heon)
            put("kakko_up", R.drawable.kakko_up)
            put("kakko_down", R.drawable.kakko_down)

            // Symbols
            put("rhythm_4_8", R.drawable.rhythm_4_8)
            put("huten", R.drawable.huten)
            put("num_0", R.drawable.num_0)
            put("num_1", R.drawable.num_1)
            put("num_2", R.drawable.num_2)
            put("num_3", R.drawable.num_3)
            put("num_4", R.drawable.num_4)
            put("num_5", R.drawable.num_5)
            put("num_6", R.drawable.num_6)
            put("num_7", R.drawable.num_7)
            put("num_8", R.drawable.num_8)
            put("num_9", R.drawable.num_9)

            put("dsharp", R.drawable.dsharp)
            put("dflat", R.drawable.dflat)
            put("natural", R.drawable.natural)
            put("sharp", R.drawable.sharp)
            put("flat", R.drawable.flat)
            put("black", R.drawable.black)
            put("white_2", R.drawable.white_2)
            put("white_all", R.drawable.white_all)

            // Flags come in sizes 8, 16 and 32 for each stem direction, but the small sets below
            // stop at 16, so a name like down_flag_32_small has no entry.
            put("down_flag_8", R.drawable.down_flag_8)
            put("down_flag_16", R.drawable.down_flag_16)
            put("down_flag_32", R.drawable.down_flag_32)

            put("up_flag_8", R.drawable.up_flag_8)
            put("up_flag_16", R.drawable.up_flag_16)
            put("up_flag_32", R.drawable.up_flag_32)

            put("rest_2_all", R.drawable.rest_2_all)
            put("rest_4", R.drawable.rest_4)
            put("rest_8", R.drawable.rest_8)
            put("rest_16", R.drawable.rest_16)
            put("rest_32", R.drawable.rest_32)
            // The key starts with a digit but the resource is named a15ma, because an R field name
            // must be a valid identifier and cannot begin with a digit; 8va maps the same way.
            put("15ma", R.drawable.a15ma)

            // Other Symbols...
            put("8va", R.drawable.a8va)
            put("kakko_left", R.drawable.kakko_left)
            put("kakko_right", R.drawable.kakko_right)
            put("dsharp_small", R.drawable.dsharp_small)
            put("dflat_small", R.drawable.dflat_small)
            put("sharp_small", R.drawable.sharp_small)
            put("flat_small", R.drawable.flat_small)
            put("natural_small", R.drawable.natural_small)

            // Dynamics
            put("fff", R.drawable.fff)
            put("ff", R.drawable.ff)
            put("f", R.drawable.f)
            put("mf", R.drawable.mf)
            put("mp", R.drawable.mp)
            put("p", R.drawable.p)
            put("pp", R.drawable.pp)
            put("ppp", R.drawable.ppp)

            // Small Symbols
            put("black", R.drawable.black)
            put("down_flag_8_small", R.drawable.down_flag_8_small)
            put("down_flag_16_small", R.drawable.down_flag_16_small)

            // Small up flags share the normal-size images
            put("up_flag_8_small", R.drawable.up_flag_8)
            put("up_flag_16_small", R.drawable.up_flag_16)

            put("8va", R.drawable.a8va)
            put("15ma", R.drawable.a15ma)

            // Pedal Marks
            put("pedal_down", R.drawable.pedal_down)
            put("pedal_up", R.drawable.pedal_up)
        }
    }
}

/*
 * Resolves three ordinals into one flat pattern code: a texture, a timing, and a pattern index
 * within the family those two select. combine looks up Texture and Timing by ordinal, picks one of
 * twelve pattern enums from that pair, looks up z in it and returns that constant's code(). An
 * out-of-range ordinal at any of the three steps yields null instead of an exception. Each pattern
 * enum owns a consecutive block of codes, and the twelve blocks, in branch order, fill 0 to 59
 * without gaps or overlap.
 */
package app.settings5

/**
 * Has no fields, so each call depends only on its three arguments.
 */
class DefaultPatternResolver : LongCombiner {

    // Renvoie le code global du motif, ou null si un des ordinaux est inconnu.
    override fun combine(x: Long, y: Long, z: Long): Long? {
        // x selects the texture, y the timing and z the pattern inside the chosen family; an
        // unknown x or y stops here before z is read.
        val textureM: Texture = Texture.byOrdinal(x) ?: return null
        val timingM: Timing = Timing.byOrdinal(y) ?: return null
        // Pair compares both enum components by equality, so each branch matches exactly one
        // combination. textureM and timingM are non-null, and all 3 × 4 pairs are listed, so the
        // else branch is never reached. It is still needed because the compiler cannot prove a
        // when over Pair exhaustive.
        return when (Pair(textureM, timingM)) {
            // Example: combine(0, 0, 9) picks Block with Even_4_4, then RhythmPattern ordinal 9,
            // which is PopRock, giving 9. combine(0, 0, 17) returns null, because this enum has
            // only 17 constants (ordinals 0 to 16).
            Pair(Texture.Block, Timing.Even_4_4) ->
                RhythmPattern.byOrdinal(z)?.code()

            Pair(Texture.Block, Timing.Triplet_4_4) ->
                TripletPattern.byOrdinal(z)?.code()

            Pair(Texture.Block, Timing.Even_3_4) ->
                BasicPattern.byOrdinal(z)?.code()

            Pair(Texture.Block, Timing.Triplet_3_4) ->
                TripletWaltzPattern.byOrdinal(z)?.code()

            Pair(Texture.Arpeggio, Timing.Even_4_4) ->
                ArpeggioPattern.byOrdinal(z)?.code()

            Pair(Texture.Arpeggio, Timing.Triplet_4_4) ->
                RockPattern.byOrdinal(z)?.code()

            // Example: combine(1, 2, 1) picks Arpeggio with Even_3_4, then WaltzPattern ordinal 1,
            // which is EasyWaltz2, giving 45.
            Pair(Texture.Arpeggio, Timing.Even_3_4) ->
                WaltzPattern.byOrdinal(z)?.code()

            Pair(Texture.Arpeggio, Timing.Triplet_3_4) ->
                BalladePattern.byOrdinal(z)?.code()

            Pair(Texture.Combination, Timing.Even_4_4) ->
                PopPattern.byOrdinal(z)?.code()

            Pair(Texture.Combination, Timing.Triplet_4_4) ->
                JazzPattern.byOrdinal(z)?.code()

            Pair(Texture.Combination, Timing.Even_3_4) ->
                PopWaltzPattern.byOrdinal(z)?.code()

            Pair(Texture.Combination, Timing.Triplet_3_4) ->
                SwingWaltzPattern.byOrdinal(z)?.code()

            else -> throw AssertionError()
        }
    }

    /**
     * The ordinals 0 to 2 are what callers pass as x, so reordering these constants changes which
     * family a stored x selects.
     */
    enum class Texture {
        Block, Arpeggio, Combination;

        companion object {
            /**
             * Any value without a matching ordinal falls through to null, including negative ones,
             * whereas values()[i] would throw instead.
             */
            fun byOrdinal(ordinal: Long): Texture? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    /**
     * The ordinals 0 to 3 are what callers pass as y; the 3_4 and 4_4 suffixes pair with the
     * matching pattern families in combine.
     */
    enum class Timing {
        Even_4_4, Triplet_4_4, Even_3_4, Triplet_3_4;

        companion object {
            fun byOrdinal(ordinal: Long): Timing? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    /**
     * The only family reached for Block with Even_4_4; z is an ordinal into this list, not a code.
     */
    enum class RhythmPattern {
        Basic1_4_4, Basic2_4_4, Basic3_4_4, Basic4_4_4,
        EightBeat1, EightBeat2, EightBeat3,
        SixteenBeat1, SixteenBeat2,
        PopRock, Disco, Twist, Ska, Beguin, Bossa, Samba, March;


        /**
         * Written as an explicit when rather than returning ordinal, so reordering constants
         * leaves codes unchanged but changes which constant a given z selects. This block runs
         * from 0 to 16, and TripletPattern starts right after it.
         */
        fun code(): Long = when (this) {
            Basic1_4_4 -> 0L
            Basic2_4_4 -> 1L
            Basic3_4_4 -> 2L
            Basic4_4_4 -> 3L
            EightBeat1 -> 4L
            EightBeat2 -> 5L
            EightBeat3 -> 6L
            SixteenBeat1 -> 7L
            SixteenBeat2 -> 8L
            PopRock -> 9L
            Disco -> 10L
            Twist -> 11L
            Ska -> 12L
            Beguin -> 13L
            Bossa -> 14L
            Samba -> 15L
            March -> 16L
        }

        companion object {
            fun byOrdinal(ordinal: Long): RhythmPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    /**
     * Reached only for Block with Triplet_4_4.
     */
    enum class TripletPattern {
        EightBeatTriplet1, EightBeatTriplet2, TripletBallade,
        Jazz1, Jazz2, Jazz3,
        Blues, MarchTriplet;

        /**
         * Starts at 17, one past RhythmPattern's last code. Adding a constant to any earlier
         * family would require shifting every later block to keep all 60 codes distinct.
         */
        fun code(): Long = when (this) {
            EightBeatTriplet1 -> 17L
            EightBeatTriplet2 -> 18L
            TripletBallade -> 19L
            Jazz1 -> 20L
            Jazz2 -> 21L
            Jazz3 -> 22L
            Blues -> 23L
            MarchTriplet -> 24L
        }

        companion object {
            fun byOrdinal(ordinal: Long): TripletPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    enum class BasicPattern {
        Basic1_3_4, Basic2_3_4, Waltz1, Waltz2, Waltz3;

        /**
         * The block is 25 to 29, following TripletPattern's 17 to 24.
         */
        fun code(): Long = when (this) {
            Basic1_3_4 -> 25L
            Basic2_3_4 -> 26L
            Waltz1 -> 27L
            Waltz2 -> 28L
            Waltz3 -> 29L
        }

        companion object {
            fun byOrdinal(ordinal: Long): BasicPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    enum class TripletWaltzPattern {
        TripletWaltz1, TripletWaltz2, TripletWaltz3, JazzWaltz1, JazzWaltz2;

        fun code(): Long = when (this) {
            TripletWaltz1 -> 30L
            TripletWaltz2 -> 31L
            TripletWaltz3 -> 32L
            JazzWaltz1 -> 33L
            JazzWaltz2 -> 34L
        }

        companion object {
            fun byOrdinal(ordinal: Long): TripletWaltzPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    enum class ArpeggioPattern {
        EasyArpeggio1, EasyArpeggio2, EasyArpeggio3, EasyArpeggio4,
        EightBeatArpeggio1, EightBeatArpeggio2, EightBeatArpeggio3;

        /**
         * Arpeggio codes begin at 35, after the five TripletWaltzPattern codes 30 to 34.
         */
        fun code(): Long = when (this) {
            EasyArpeggio1 -> 35L
            EasyArpeggio2 -> 36L
            EasyArpeggio3 -> 37L
            EasyArpeggio4 -> 38L
            EightBeatArpeggio1 -> 39L
            EightBeatArpeggio2 -> 40L
            EightBeatArpeggio3 -> 41L
        }

        companion object {
            fun byOrdinal(ordinal: Long): ArpeggioPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    /**
     * Reached only for Arpeggio with Triplet_4_4; its two constants take codes 42 and 43.
     */
    enum class RockPattern {
        SlowRock1, SlowRock2;

        fun code(): Long = when (this) {
            SlowRock1 -> 42L
            SlowRock2 -> 43L
        }

        companion object {
            fun byOrdinal(ordinal: Long): RockPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    enum class WaltzPattern {
        EasyWaltz1, EasyWaltz2;

        fun code(): Long = when (this) {
            EasyWaltz1 -> 44L
            EasyWaltz2 -> 45L
        }

        companion object {
            fun byOrdinal(ordinal: Long): WaltzPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    /**
     * Holds SwingWaltz1 alongside the 9/8 ballades and is reached only for Arpeggio with
     * Triplet_3_4.
     */
    enum class BalladePattern {
        Ballade9_8_1, Ballade9_8_2, SwingWaltz1;

        fun code(): Long = when (this) {
            Ballade9_8_1 -> 46L
            Ballade9_8_2 -> 47L
            SwingWaltz1 -> 48L
        }

        companion object {
            fun byOrdinal(ordinal: Long): BalladePattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    /**
     * First of the Combination families; its codes, 49 to 52, follow BalladePattern's 46 to 48.
     */
    enum class PopPattern {
        EasyPop1, EasyPop2, EightBeatPop1, EightBeatPop2;

        fun code(): Long = when (this) {
            EasyPop1 -> 49L
            EasyPop2 -> 50L
            EightBeatPop1 -> 51L
            EightBeatPop2 -> 52L
        }

        companion object {
            fun byOrdinal(ordinal: Long): PopPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    enum class JazzPattern {
        SwingJazz, SlowJazz;

        fun code(): Long = when (this) {
            SwingJazz -> 53L
            SlowJazz -> 54L
        }

        companion object {
            fun byOrdinal(ordinal: Long): JazzPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    /**
     * Reached only for Combination with Even_3_4, where z of 0 or 1 maps to code 55 or 56.
     */
    enum class PopWaltzPattern {
        PopWaltz1, PopWaltz2;

        fun code(): Long = when (this) {
            PopWaltz1 -> 55L
            PopWaltz2 -> 56L
        }

        companion object {
            fun byOrdinal(ordinal: Long): PopWaltzPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }

    /**
     * Ordinal 0 here is SwingWaltz2, because SwingWaltz1 sits in BalladePattern; z = 0 therefore
     * yields 57.
     */
    enum class SwingWaltzPattern {
        SwingWaltz2, SwingWaltz3, SwingWaltz4;

        /**
         * 59 is the last code, so the codes across all twelve families span 0 to 59.
         */
        fun code(): Long = when (this) {
            SwingWaltz2 -> 57L
            SwingWaltz3 -> 58L
            SwingWaltz4 -> 59L
        }

        companion object {
            fun byOrdinal(ordinal: Long): SwingWaltzPattern? {
                for (value in values()) {
                    if (value.ordinal == ordinal.toInt())
                        return value
                }
                return null
            }
        }
    }
}

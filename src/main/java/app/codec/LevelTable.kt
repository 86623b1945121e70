package app.codec

abstract class LevelTable {
    companion object {
        @Suppress("MagicNumber")
        fun levelOfHighCode(code: Long): Double =
            CurveTables.fineTable.first { it.code == code - 0x8000L }.level

        @Suppress("MagicNumber")
        fun highCodeOfLevel(level: Double): Long =
            CurveTables.fineTable.find { it.level == level }!!.code + 0x8000L

        @Suppress("MagicNumber")
        fun levelOfLowCode(code: Long): Double =
            CurveTables.coarseTable.first { it.code == code - 0x80L }.level

        @Suppress("MagicNumber")
        fun lowCodeOfLevel(level: Double): Long =
            CurveTables.coarseTable.find { it.level == level }!!.code + 0x80L
    }
}

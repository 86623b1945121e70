/*
 * Narrows a preset song list to the songs a region may offer. Each region keeps the songs marked
 * Anywhere plus those marked only for that region, so a JapanOnly song is dropped for Overseas and
 * China.
 */
package app.midi2

import app.settings7.Region
import app.song.PresetMIDISong
import app.song.RegionAvailability

fun List<PresetMIDISong>.filterByRegion(
    region: Region,
): List<PresetMIDISong> {
    // The when has no else branch, so a new Region value needs its own case before this compiles.
    return when (region) {
        Region.Japan -> {
            filter {
                it.availableRegion == RegionAvailability.Anywhere
                || it.availableRegion == RegionAvailability.JapanOnly
            }
        }

        Region.Overseas -> {
            filter {
                it.availableRegion == RegionAvailability.Anywhere
                || it.availableRegion == RegionAvailability.OverseasOnly
            }
        }

        Region.China -> {
            filter {
                it.availableRegion == RegionAvailability.Anywhere
                || it.availableRegion == RegionAvailability.ChinaOnly
            }
        }
    }
}

/**
 * The same filter for callers that hand the list in as an argument.
 */
object RegionFilter {
    fun filterByRegion(songs: List<PresetMIDISong>, region: Region): List<PresetMIDISong> = songs.filterByRegion(region)
}

/*
 * Loads MIDI, audio and PDF songs from three repositories at once, converts each to SongItem and
 * replaces the store's song list with their merge sorted by title. The three Singles are zipped,
 * and Combiner packs the results into a list in the fixed order MIDI, audio, PDF. ApplyLists then
 * reads them back by index inside one dispatchUpdate, and each begin call builds a fresh pipeline.
 */
package app.usecase3

import app.di.InjectorHolder
import app.permission.SongRepository
import app.permission.UserAudioRepo
import app.permission.UserMidiRepo as UserMIDIRepo
import app.song.SongItem
import app.song.UserAudioSong
import app.song.UserMIDISong
import app.song.UserBralaNo
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class SongListLoader(
        store: AppStore = InjectorHolder.injector.store(),
        userMIDIRepo: UserMIDIRepo = InjectorHolder.injector.userMIDIRepo(),
        userAudioRepo: UserAudioRepo = InjectorHolder.injector.userAudioRepo(),
        userPDFRepo: SongRepository = InjectorHolder.injector.userPDFRepo()
) : Beginner {
    
    /**
     * Besides setting the merged list, the update clears the MIDI and audio selections and empties
     * the separate audio and PDF lists, so no selection from before the reload survives.
     */
    private class ApplyLists(
            val store: AppStore
    ) : Function<List<List<SongItem>>, CompletableSource> {
        override fun apply(value: List<List<SongItem>>): CompletableSource {
            // Indexes 0 to 2 follow Combiner's order. The lists are concatenated before the stable
            // sortedBy, so songs with equal titles stay in MIDI, audio, PDF order.
            val midiIds = value[0]
            val audioIds = value[1]
            val pdfIds = value[2]
            
            return dispatchUpdate(store) { st ->
                val list = ((midiIds + audioIds + pdfIds).sortedBy { it.title }).toMutableList()
                st.song.setSongs(list)
                
                st.song.setMidiSelection(null)
                st.song.setAudioSongs(mutableListOf())
                st.song.setAudioSelection(null)
                st.song.setPdfSongs(mutableListOf())
            }
        }
    }
    
    private object MidiIds : Function<List<UserMIDISong>, List<SongItem>> {
        private fun toMidiIds(songs: List<UserMIDISong>): List<SongItem> {
            return songs.map { s -> s.toMusicItem() }
        }
        
        override fun apply(value: List<UserMIDISong>): List<SongItem> {
            return toMidiIds(value)
        }
    }
    
    private object AudioIds : Function<List<UserAudioSong>, List<SongItem>> {
        private fun toAudioIds(songs: List<UserAudioSong>): List<SongItem> {
            return songs.map { s -> s.toMusicItem() }
        }
        
        override fun apply(value: List<UserAudioSong>): List<SongItem> {
            return toAudioIds(value)
        }
    }
    
    private object PdfIds : Function<List<UserBralaNo>, List<SongItem>> {
        private fun toPdfIds(songs: List<UserBralaNo>): List<SongItem> {
            // PDF entries are converted with toBarInfo, while the other two sources use
            // toMusicItem.
            return songs.map { s -> s.toBarInfo() }
        }
        
        override fun apply(value: List<UserBralaNo>): List<SongItem> {
            return toPdfIds(value)
        }
    }
    
    private object Combiner : Function3<List<SongItem>, List<SongItem>, List<SongItem>, List<List<SongItem>>> {
        private fun combine(
                midi: List<SongItem>,
                audio: List<SongItem>,
                pdf: List<SongItem>
        ): List<List<SongItem>> {
            return listOf(midi, audio, pdf)
        }
        
        override fun apply(midi: List<SongItem>, audio: List<SongItem>, pdf: List<SongItem>): List<List<SongItem>> {
            return combine(midi, audio, pdf)
        }
    }
    
    /**
     * The constructor parameters are captured by this lambda, not kept as fields. The repository
     * methods are called each time the lambda runs, and if any of the three Singles fails, zip
     * reports that error and the store is left unchanged.
     */
    private val loader: () -> Completable = {
        val result = Single
                .zip(
                        userMIDIRepo.loadAllSongs().map(MidiIds),
                        userAudioRepo.getAllSongs().map(AudioIds),
                        userPDFRepo.listSongs().map(PdfIds),
                        Combiner
                )
                .flatMapCompletable(ApplyLists(store))
        
        result
    }
    
    override fun begin(): Completable {
        return loader()
    }
}

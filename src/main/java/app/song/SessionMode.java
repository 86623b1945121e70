package app.song;

import kotlin.NoWhenBranchMatchedException;

/**
 * Many predicates below switch on ordinal() rather than on the constant. Reordering, inserting or
 * removing a constant silently changes their results, so keep those numbers in step with this
 * declaration order (PresetMIDIPlay is 0, Idle is 47).
 */
public enum SessionMode {
   PresetMIDIPlay,
   PresetMIDIOverdubMIDIRec,
   PresetMIDIOverdubMIDIRecPreview,
   PresetMIDIOverdubAudioRec,
   PresetMIDIOverdubAudioRecPreview,
   PresetMIDIEditPreview,
   UserMIDIPlay,
   UserMIDIOverdubMIDIRec,
   UserMIDIOverdubMIDIRecPreview,
   UserMIDIOverdubAudioRec,
   UserMIDIOverdubAudioRecPreview,
   UserMIDIEditPreview,
   UserMIDINewRec,
   UserMIDINewRecPreview,
   AudioDemoPlay,
   AudioDemoOverdubAudioRec,
   AudioDemoOverdubAudioRecPreview,
   AudioDemoEditPreview,
   AudioDemoStyleBackingPlay,
   AudioDemoStyleBackingOverdubAudioRec,
   AudioDemoStyleBackingOverdubAudioRecPreview,
   UserAudioPlay,
   UserAudioOverdubAudioRec,
   UserAudioOverdubAudioRecPreview,
   UserAudioEditPreview,
   UserAudioStyleBackingPlay,
   UserAudioStyleBackingOverdubAudioRec,
   UserAudioStyleBackingOverdubAudioRecPreview,
   UserAudioNewRec,
   UserAudioNewRecPreview,
   DeviceAudioPlay,
   DeviceAudioOverdubAudioRec,
   DeviceAudioOverdubAudioRecPreview,
   DeviceAudioEditPreview,
   DeviceAudioStyleBackingPlay,
   DeviceAudioStyleBackingOverdubAudioRec,
   DeviceAudioStyleBackingOverdubAudioRecPreview,
   PresetPDF,
   PresetPDFAudioNewRec,
   PresetPDFAudioNewRecPreview,
   PresetPDFMIDINewRec,
   PresetPDFMIDINewRecPreview,
   UserPDF,
   UserPDFAudioNewRec,
   UserPDFAudioNewRecPreview,
   UserPDFMIDINewRec,
   UserPDFMIDINewRecPreview,
   Idle;

   /**
    * Returns a new array on each call, in declaration order. A constant added to the enum must
    * also be added here.
    */
   public static final SessionMode[] all() {
      return new SessionMode[]{PresetMIDIPlay, PresetMIDIOverdubMIDIRec, PresetMIDIOverdubMIDIRecPreview, PresetMIDIOverdubAudioRec, PresetMIDIOverdubAudioRecPreview, PresetMIDIEditPreview, UserMIDIPlay, UserMIDIOverdubMIDIRec, UserMIDIOverdubMIDIRecPreview, UserMIDIOverdubAudioRec, UserMIDIOverdubAudioRecPreview, UserMIDIEditPreview, UserMIDINewRec, UserMIDINewRecPreview, AudioDemoPlay, AudioDemoOverdubAudioRec, AudioDemoOverdubAudioRecPreview, AudioDemoEditPreview, AudioDemoStyleBackingPlay, AudioDemoStyleBackingOverdubAudioRec, AudioDemoStyleBackingOverdubAudioRecPreview, UserAudioPlay, UserAudioOverdubAudioRec, UserAudioOverdubAudioRecPreview, UserAudioEditPreview, UserAudioStyleBackingPlay, UserAudioStyleBackingOverdubAudioRec, UserAudioStyleBackingOverdubAudioRecPreview, UserAudioNewRec, UserAudioNewRecPreview, DeviceAudioPlay, DeviceAudioOverdubAudioRec, DeviceAudioOverdubAudioRecPreview, DeviceAudioEditPreview, DeviceAudioStyleBackingPlay, DeviceAudioStyleBackingOverdubAudioRec, DeviceAudioStyleBackingOverdubAudioRecPreview, PresetPDF, PresetPDFAudioNewRec, PresetPDFAudioNewRecPreview, PresetPDFMIDINewRec, PresetPDFMIDINewRecPreview, UserPDF, UserPDFAudioNewRec, UserPDFAudioNewRecPreview, UserPDFMIDINewRec, UserPDFMIDINewRecPreview, Idle};
   }

   /**
    * True for the play and overdub-record modes of every source, including style backing,
    * PresetPDF and UserPDF. False for previews, edits, new recordings and Idle.
    */
   public final boolean isPlaybackOrRecording() {
      return this.isAudioPlayOrOverdub() || this.isMidiOverdubOrPdf();
   }

   /**
    * Ordinals 0 to 5 are exactly the six PresetMIDI modes.
    */
   public final boolean isPresetMidiPlayback() {
      switch(this.ordinal()) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
         return true;
      default:
         return false;
      }
   }

   /**
    * True for each mode that records audio or MIDI, never for a Preview mode or Idle.
    */
   public final boolean isNewRecording() {
      return this.isRecordingEnabled() || this.isNewMidiRecord();
   }

   /**
    * Ordinals 18-20, 25-27 and 34-36 are the play, record and preview modes of the three
    * StyleBacking groups, so plain StyleBackingPlay also counts here.
    */
   public final boolean isStyleBackingOverdub() {
      switch(this.ordinal()) {
      case 18:
      case 19:
      case 20:
      case 25:
      case 26:
      case 27:
      case 34:
      case 35:
      case 36:
         return true;
      default:
         return false;
      }
   }

   public final boolean isStyleBackingRecord() {
      switch(this) {
      case AudioDemoStyleBackingOverdubAudioRec:
      case UserAudioStyleBackingOverdubAudioRec:
      case DeviceAudioStyleBackingOverdubAudioRec:
         return true;
      default:
         return false;
      }
   }

   public final boolean isStyleBackingPlay() {
      switch(this) {
      case AudioDemoStyleBackingPlay:
      case UserAudioStyleBackingPlay:
      case DeviceAudioStyleBackingPlay:
         return true;
      default:
         return false;
      }
   }

   /**
    * Covers every NewRec mode and its Preview (12, 13, 28, 29, 38-41, 43-46) plus Idle at 47.
    * PresetPDF (37) and UserPDF (42) fall outside.
    */
   public final boolean isEditOrNewRecPreview() {
      switch(this.ordinal()) {
      case 12:
      case 13:
      case 28:
      case 29:
      case 38:
      case 39:
      case 40:
      case 41:
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
         return true;
      default:
         return false;
      }
   }

   /**
    * The chord settings (chord analysis and its simple chords) apply to the audio songs' analysed
    * chart, which the modes of isSupportingOverdub show.
    */
   public final boolean isChordSettingAvailable() {
      return isSupportingOverdub();
   }

   /**
    * Play and OverdubAudioRec of AudioDemo, UserAudio and DeviceAudio, with and without style
    * backing. Their Preview and Edit modes are excluded.
    */
   public final boolean isSupportingOverdub() {
      switch(this.ordinal()) {
      case 14:
      case 15:
      case 18:
      case 19:
      case 21:
      case 22:
      case 25:
      case 26:
      case 30:
      case 31:
      case 34:
      case 35:
         return true;
      default:
         return false;
      }
   }

   public final boolean isDemoOrUserAudioPlay() {
      switch(this) {
      case AudioDemoPlay:
      case UserAudioPlay:
      case DeviceAudioPlay:
         return true;
      default:
         return false;
      }
   }

   /**
    * The three modes of isDemoOrUserAudioPlay plus the three StyleBackingPlay modes.
    */
   public final boolean isAudioPlayWithBacking() {
      switch(this) {
      case AudioDemoPlay:
      case UserAudioPlay:
      case DeviceAudioPlay:
      case AudioDemoStyleBackingPlay:
      case UserAudioStyleBackingPlay:
      case DeviceAudioStyleBackingPlay:
         return true;
      default:
         return false;
      }
   }

   /**
    * Only the previews of the StyleBacking groups count here, not their play or record modes.
    * UserAudioNewRec and the PDF AudioNewRec modes are likewise excluded.
    */
   public final boolean isPreviewable() {
      switch(this) {
      case PresetMIDIOverdubAudioRecPreview:
      case UserMIDIOverdubAudioRecPreview:
      case AudioDemoPlay:
      case AudioDemoOverdubAudioRec:
      case AudioDemoOverdubAudioRecPreview:
      case AudioDemoEditPreview:
      case AudioDemoStyleBackingOverdubAudioRecPreview:
      case UserAudioPlay:
      case UserAudioOverdubAudioRec:
      case UserAudioOverdubAudioRecPreview:
      case UserAudioEditPreview:
      case UserAudioStyleBackingOverdubAudioRecPreview:
      case UserAudioNewRecPreview:
      case DeviceAudioPlay:
      case DeviceAudioOverdubAudioRec:
      case DeviceAudioOverdubAudioRecPreview:
      case DeviceAudioEditPreview:
      case DeviceAudioStyleBackingOverdubAudioRecPreview:
      case PresetPDFAudioNewRecPreview:
      case UserPDFAudioNewRecPreview:
         return true;
      default:
         return false;
      }
   }

   public final boolean isAudioPlayOrOverdub() {
      switch(this) {
      case AudioDemoPlay:
      case AudioDemoOverdubAudioRec:
      case UserAudioPlay:
      case UserAudioOverdubAudioRec:
      case DeviceAudioPlay:
      case DeviceAudioOverdubAudioRec:
         return true;
      default:
         return false;
      }
   }

   /**
    * The non-preview modes that record audio: each OverdubAudioRec (3, 9, 15, 19, 22, 26, 31, 35)
    * and each AudioNewRec (28, 38, 43).
    */
   public final boolean isRecordingEnabled() {
      switch(this.ordinal()) {
      case 3:
      case 9:
      case 15:
      case 19:
      case 22:
      case 26:
      case 28:
      case 31:
      case 35:
      case 38:
      case 43:
         return true;
      default:
         return false;
      }
   }

   /**
    * Every audio-source mode (14-36) plus the PDF AudioNewRec modes and their previews (38, 39,
    * 43, 44). No MIDI mode is included.
    */
   public final boolean isPreviewCapable() {
      switch(this.ordinal()) {
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 38:
      case 39:
      case 43:
      case 44:
         return true;
      default:
         return false;
      }
   }

   /**
    * Same set as isPreviewCapable but without the StyleBacking ordinals 18-20, 25-27 and 34-36.
    */
   public final boolean isAudioPlayable() {
      switch(this.ordinal()) {
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
      case 24:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 38:
      case 39:
      case 43:
      case 44:
         return true;
      default:
         return false;
      }
   }

   public final boolean isAudioOverdubRec() {
      switch(this) {
      case AudioDemoOverdubAudioRec:
      case UserAudioOverdubAudioRec:
      case DeviceAudioOverdubAudioRec:
         return true;
      default:
         return false;
      }
   }

   public final boolean isMidiOverdubOrPlay() {
      switch(this) {
      case PresetMIDIPlay:
      case PresetMIDIOverdubMIDIRec:
      case PresetMIDIOverdubAudioRec:
      case UserMIDIPlay:
      case UserMIDIOverdubMIDIRec:
      case UserMIDIOverdubAudioRec:
         return true;
      default:
         return false;
      }
   }

   public final boolean isPresetOrUserPlayOrPdf() {
      switch(this) {
      case PresetMIDIPlay:
      case UserMIDIPlay:
      case PresetPDF:
      case UserPDF:
         return true;
      default:
         return false;
      }
   }

   public final boolean isMidiPlayOrAudioOverdub() {
      switch(this) {
      case PresetMIDIPlay:
      case PresetMIDIOverdubAudioRec:
      case UserMIDIPlay:
      case UserMIDIOverdubAudioRec:
         return true;
      default:
         return false;
      }
   }

   /**
    * The Preset and User MIDI modes except EditPreview (5, 11) and the NewRec modes, plus
    * PresetPDF (37) and UserPDF (42).
    */
   public final boolean isPlaybackOrEdit() {
      switch(this.ordinal()) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 37:
      case 42:
         return true;
      default:
         return false;
      }
   }

   public final boolean isMidiPlayOrStyleBackingPlay() {
      switch(this) {
      case PresetMIDIPlay:
      case UserMIDIPlay:
      case AudioDemoStyleBackingPlay:
      case UserAudioStyleBackingPlay:
      case DeviceAudioStyleBackingPlay:
         return true;
      default:
         return false;
      }
   }

   /**
    * Every MIDI mode except the two OverdubAudioRecPreview modes and UserMIDINewRec. Also includes
    * StyleBacking play and record, both PDF base modes and the PDF MIDINewRec previews.
    */
   public final boolean isMidiOrStyleBacking() {
      switch(this) {
      case PresetMIDIPlay:
      case PresetMIDIOverdubMIDIRec:
      case PresetMIDIOverdubMIDIRecPreview:
      case PresetMIDIOverdubAudioRec:
      case PresetMIDIEditPreview:
      case UserMIDIPlay:
      case UserMIDIOverdubMIDIRec:
      case UserMIDIOverdubMIDIRecPreview:
      case UserMIDIOverdubAudioRec:
      case UserMIDIEditPreview:
      case UserMIDINewRecPreview:
      case AudioDemoStyleBackingPlay:
      case AudioDemoStyleBackingOverdubAudioRec:
      case UserAudioStyleBackingPlay:
      case UserAudioStyleBackingOverdubAudioRec:
      case DeviceAudioStyleBackingPlay:
      case DeviceAudioStyleBackingOverdubAudioRec:
      case PresetPDF:
      case UserPDF:
      case PresetPDFMIDINewRecPreview:
      case UserPDFMIDINewRecPreview:
         return true;
      default:
         return false;
      }
   }

   /**
    * The six modes of isMidiOverdubOrPlay plus the six StyleBacking play and record modes and the
    * two PDF base modes.
    */
   public final boolean isMidiOverdubOrPdf() {
      switch(this) {
      case PresetMIDIPlay:
      case PresetMIDIOverdubMIDIRec:
      case PresetMIDIOverdubAudioRec:
      case UserMIDIPlay:
      case UserMIDIOverdubMIDIRec:
      case UserMIDIOverdubAudioRec:
      case AudioDemoStyleBackingPlay:
      case AudioDemoStyleBackingOverdubAudioRec:
      case UserAudioStyleBackingPlay:
      case UserAudioStyleBackingOverdubAudioRec:
      case DeviceAudioStyleBackingPlay:
      case DeviceAudioStyleBackingOverdubAudioRec:
      case PresetPDF:
      case UserPDF:
         return true;
      default:
         return false;
      }
   }

   /**
    * The non-preview modes that record MIDI: the two OverdubMIDIRec modes (1, 7) and the MIDI
    * NewRec modes (12, 40, 45).
    */
   public final boolean isNewMidiRecord() {
      switch(this.ordinal()) {
      case 1:
      case 7:
      case 12:
      case 40:
      case 45:
         return true;
      default:
         return false;
      }
   }

   /**
    * Every MIDI mode (0-13) plus PresetPDF, UserPDF and the PDF MIDINewRec modes with their
    * previews. The PDF AudioNewRec modes are excluded. Ordinals 12, 40 and 45 are listed last but
    * take the same branch.
    */
   public final boolean isRecordable() {
      boolean result;
      switch(this.ordinal()) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 13:
      case 37:
      case 41:
      case 42:
      case 46:
      case 12:
      case 40:
      case 45:
         result = true;
         break;
      default:
         result = false;
      }

      return result;
   }

   public final boolean isPresetOrUserMidiAudioOverdub() {
      switch(this) {
      case PresetMIDIOverdubAudioRec:
      case UserMIDIOverdubAudioRec:
         return true;
      default:
         return false;
      }
   }

   public final boolean isMidiOverdubOnly() {
      switch(this) {
      case PresetMIDIOverdubMIDIRec:
      case UserMIDIOverdubMIDIRec:
         return true;
      default:
         return false;
      }
   }

   /**
    * Every constant is listed, so the default throws NoWhenBranchMatchedException only for a
    * constant added to the enum but not to this switch. Only PresetPDF and UserPDF return true.
    */
   public final boolean isPlayablePdf() {
      switch(this) {
      case PresetMIDIOverdubAudioRecPreview:
      case UserMIDIOverdubAudioRecPreview:
      case AudioDemoPlay:
      case AudioDemoOverdubAudioRec:
      case AudioDemoOverdubAudioRecPreview:
      case AudioDemoEditPreview:
      case AudioDemoStyleBackingOverdubAudioRecPreview:
      case UserAudioPlay:
      case UserAudioOverdubAudioRec:
      case UserAudioOverdubAudioRecPreview:
      case UserAudioEditPreview:
      case UserAudioStyleBackingOverdubAudioRecPreview:
      case UserAudioNewRecPreview:
      case DeviceAudioPlay:
      case DeviceAudioOverdubAudioRec:
      case DeviceAudioOverdubAudioRecPreview:
      case DeviceAudioEditPreview:
      case DeviceAudioStyleBackingOverdubAudioRecPreview:
      case PresetPDFAudioNewRecPreview:
      case UserPDFAudioNewRecPreview:
      case PresetMIDIPlay:
      case PresetMIDIOverdubMIDIRec:
      case PresetMIDIOverdubMIDIRecPreview:
      case PresetMIDIOverdubAudioRec:
      case PresetMIDIEditPreview:
      case UserMIDIPlay:
      case UserMIDIOverdubMIDIRec:
      case UserMIDIOverdubMIDIRecPreview:
      case UserMIDIOverdubAudioRec:
      case UserMIDIEditPreview:
      case UserMIDINewRecPreview:
      case AudioDemoStyleBackingPlay:
      case AudioDemoStyleBackingOverdubAudioRec:
      case UserAudioStyleBackingPlay:
      case UserAudioStyleBackingOverdubAudioRec:
      case DeviceAudioStyleBackingPlay:
      case DeviceAudioStyleBackingOverdubAudioRec:
      case PresetPDFMIDINewRecPreview:
      case UserPDFMIDINewRecPreview:
      case UserAudioNewRec:
      case PresetPDFAudioNewRec:
      case UserPDFAudioNewRec:
      case UserMIDINewRec:
      case PresetPDFMIDINewRec:
      case UserPDFMIDINewRec:
      case Idle:
         return false;
      case PresetPDF:
      case UserPDF:
         return true;
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Also lists every constant, so a new constant must be placed here or the default throws. True
    * for the two PDF base modes and their four non-preview NewRec modes, false for the PDF
    * previews.
    */
   public final boolean isPdfNewRecord() {
      boolean result;
      switch(this) {
      case PresetMIDIOverdubAudioRecPreview:
      case UserMIDIOverdubAudioRecPreview:
      case AudioDemoPlay:
      case AudioDemoOverdubAudioRec:
      case AudioDemoOverdubAudioRecPreview:
      case AudioDemoEditPreview:
      case AudioDemoStyleBackingOverdubAudioRecPreview:
      case UserAudioPlay:
      case UserAudioOverdubAudioRec:
      case UserAudioOverdubAudioRecPreview:
      case UserAudioEditPreview:
      case UserAudioStyleBackingOverdubAudioRecPreview:
      case UserAudioNewRecPreview:
      case DeviceAudioPlay:
      case DeviceAudioOverdubAudioRec:
      case DeviceAudioOverdubAudioRecPreview:
      case DeviceAudioEditPreview:
      case DeviceAudioStyleBackingOverdubAudioRecPreview:
      case PresetPDFAudioNewRecPreview:
      case UserPDFAudioNewRecPreview:
      case PresetMIDIPlay:
      case PresetMIDIOverdubMIDIRec:
      case PresetMIDIOverdubMIDIRecPreview:
      case PresetMIDIOverdubAudioRec:
      case PresetMIDIEditPreview:
      case UserMIDIPlay:
      case UserMIDIOverdubMIDIRec:
      case UserMIDIOverdubMIDIRecPreview:
      case UserMIDIOverdubAudioRec:
      case UserMIDIEditPreview:
      case UserMIDINewRecPreview:
      case AudioDemoStyleBackingPlay:
      case AudioDemoStyleBackingOverdubAudioRec:
      case UserAudioStyleBackingPlay:
      case UserAudioStyleBackingOverdubAudioRec:
      case DeviceAudioStyleBackingPlay:
      case DeviceAudioStyleBackingOverdubAudioRec:
      case PresetPDFMIDINewRecPreview:
      case UserPDFMIDINewRecPreview:
      case UserAudioNewRec:
      case UserMIDINewRec:
      case Idle:
         result = false;
         break;
      case PresetPDF:
      case UserPDF:
      case PresetPDFAudioNewRec:
      case UserPDFAudioNewRec:
      case PresetPDFMIDINewRec:
      case UserPDFMIDINewRec:
         result = true;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   /**
    * The plain Play modes of every source, the three StyleBackingPlay modes and the two PDF base
    * modes. No record, preview or edit mode is included.
    */
   public final boolean isAudioOrPlaybackTarget() {
      boolean result;
      switch(this) {
      case AudioDemoPlay:
      case UserAudioPlay:
      case DeviceAudioPlay:
      case PresetMIDIPlay:
      case UserMIDIPlay:
      case AudioDemoStyleBackingPlay:
      case UserAudioStyleBackingPlay:
      case DeviceAudioStyleBackingPlay:
      case PresetPDF:
      case UserPDF:
         result = true;
         break;
      default:
         result = false;
      }

      return result;
   }

   /**
    * False exactly for Idle and the six non-preview NewRec modes (UserMIDINewRec, UserAudioNewRec
    * and the four PDF ones). True for every other mode.
    */
   public final boolean isPlaybackOrRecordSupported() {
      return this.isPreviewable() || this.isMidiOrStyleBacking();
   }

   /** A session whose song the app plays as audio, under the name the A-B repeat reads it by. */
   public final boolean isAudioSS() {
      return this.isPreviewable();
   }

   /** A session whose song or style backing the instrument plays as MIDI. */
   public final boolean isMidiSS() {
      return this.isMidiOrStyleBacking();
   }

   /** A session whose audio the app transposes itself. */
   public final boolean isAudioTranspose() {
      return this.isPreviewable();
   }

   /** A MIDI mode outside the MIDI song sessions: the new MIDI recordings. */
   public final boolean isOtherMidi() {
      return this.isRecordable() && !this.isMidiOrStyleBacking();
   }

   /** A session whose score is made from MIDI, so its quantize can be changed. */
   public final boolean allowsScoreQuantize() {
      return this.isRecordable();
   }

   /** The instrument plays the song, so its guide lamps may change while it plays. */
   public final boolean allowsGuideLampWhilePlaying() {
      return this.isMidiOrStyleBacking();
   }

   /**
    * Whether the song of this mode is played by the instrument (the modes whose playback state is
    * the instrument's), under the name the disconnect reset reads it by.
    */
   public final boolean isOnInstrument() {
      return this.isMidiOrStyleBacking();
   }

   /** A song is loaded in every mode but Idle. */
   public final boolean isLoaded() {
      return this != Idle;
   }

   /** The loaded song plays on the instrument, which the song guide and the part switches act on. */
   public final boolean isPlayable() {
      return this.isMidiOrStyleBacking();
   }

   // The modes the audio error handler tells apart: the instrument plays the song (MIDI or style
   // backing), a recording mode, and the app's audio playback
   public final boolean isSongPlayMode() {
      return isMidiOrStyleBacking();
   }

   public final boolean isRecordMode() {
      return isNewMidiRecord() || isRecordingEnabled();
   }

   public final boolean isAudioPlayMode() {
      return isPreviewable();
   }

   /** The chord chart's A-B marks: an audio session's range, which the app plays. */
   public final boolean isABRepeatAvailable() {
      return isAudioSS();
   }

   /** The chord chart's A-B marks: a MIDI session's range, which the instrument plays. */
   public final boolean isABRepeatEditable() {
      return isMidiSS();
   }

   /** The tempo slider's kinds: an audio song's speed, a MIDI song's tempo, a new MIDI recording's tempo. */
   public final boolean isAudioSong() {
      return isAudioSS();
   }

   public final boolean isMidiSong() {
      return isMidiSS();
   }

   public final boolean isUserMidiSong() {
      return isNewMidiRecord();
   }

   // Under the names the recording reads them by: a recording mode, a mode whose song is on the instrument (every MIDI
   // mode, so it needs the connection), an audio recording mode
   public final boolean isRecMode() {
      return isRecordMode();
   }

   public final boolean getRequiresConnection() {
      return isRecordable();
   }

   public final boolean isAudio() {
      return isRecordingEnabled();
   }

   public final boolean isRecording() {
      return isRecordMode();
   }
   /**
    * settings: the transpose menu's song transpose checks (TransposeMenus). No song to transpose in
    * Idle and the new recordings (the modes isPlaybackOrRecordSupported leaves out); the instrument's
    * ±12 song transpose support (MinMaxTwelveMode) is needed by the sessions whose audio the app
    * transposes, on the ±12 keyboard createSongTransposeItem builds.
    */
   public final boolean isTransposeDisabled() {
      return !isPlaybackOrRecordSupported();
   }
   public final boolean requiresSongTransposeSupport() {
      return isAudioTranspose();
   }
   /**
    * settings: the balance screen's song slider (BalanceMainPresenter), as the song kinds of the
    * balance fragment: the instrument plays the song or the style backing (the song's volume, or the
    * style's while a style backing plays), else the app plays audio (the device's or the wireless
    * audio's volume), else no song (no volume).
    */
   public final boolean isActive() {
      return isMidiOrStyleBacking();
   }
   public final boolean isStyleSelected() {
      return isStyleBackingOverdub();
   }
   public final boolean isDeviceMode() {
      return isPreviewable();
   }

   // The playback setting list's gates (PlaybackGuideItemsKt): its MIDI song settings show
   // in the MIDI song sessions (as the score's part channel entries do), its guide lamp settings
   // stay enabled while the instrument plays the song, and the quick start shows also while a style
   // backing plays (its intro and count-in are what the quick start skips)
   public final boolean allowsPlayback() {
      return this.isMidiOverdubOrPlay();
   }

   public final boolean locksPlayback() {
      return this.allowsGuideLampWhilePlaying();
   }

   public final boolean waitsForPlayback() {
      return this.isStyleBackingPlay();
   }
}

/*
 * Chooses and builds the tempo slider area for the current song from AppState. dispatchTempoItem,
 * reached through tempoItem, picks by session mode: audio songs get a percent slider, MIDI and
 * user MIDI songs go to tempoItemByMode, and every other case gets tempoTextItem, a caption with
 * no slider. tempoItemByMode picks an absolute-BPM gauge or a relative-tempo slider from the
 * spec's HoldFlag. Both of those builders fall back to the text item when the connection is down.
 */
package app.presenter;

import com.dalratix.kotlinutilitylib.Comparable_clampedKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import app.action2.ActionType;
import app.action2.LeftOriginSliderState;
import app.action2.SPAction;
import app.action2.TempoSliderAreaState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.filter.SpeedRate;
import app.settings7.HoldFlag;
import app.settings7.RelativeTempoDisplaySupport;
import app.song.PlaybackState2;
import app.song.SessionMode;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class TempoItemsKt{    
    
public static final TempoSliderAreaState tempoGaugeItem(AppState appState,TextFormatter textFormatter){
  // Only a style that hides tempo when stopped falls back here, and only while the song is not
  // playing.
  if(appState.getStyle().hidesTempoWhenStopped()){
      if(appState.getSong().getPlaybackState() != PlaybackState2.Playing){
          return tempoTextItem(appState,textFormatter);
      }
  }

  if(!appState.getConnection().isConnected() ) return ( tempoTextItem(appState,textFormatter));

  // The slider is full at 280 BPM and above
  double relativeValue=(appState.getSong().getMidiAbsoluteTempo().getValue() > 280L) ? 1.0 : (appState.getSong().getMidiAbsoluteTempo().getValue() / 280.0);

String iconText=textFormatter.formatCaption("LSKey_UI_Tempo",appState);

// The label shows the raw BPM; with 140 BPM the slider value above is 140 / 280.0 = 0.5, and 300
// BPM caps it at 1.0.
String labelText=String.valueOf(appState.getSong().getMidiAbsoluteTempo().getValue());

LeftOriginSliderState leftOriginSliderState=new LeftOriginSliderState(relativeValue,true,app.action2.ActionType.SetMidiSongAbsoluteTempo.INSTANCE,EventFactoryKt.midiAbsoluteTempoTapAction(SPAction.decoder),MapsKt.emptyMap());

return new TempoSliderAreaState(leftOriginSliderState,iconText,labelText,MapsKt.emptyMap());
}

public static final TempoSliderAreaState tempoItem(AppState appState,TextFormatter textFormatter){
  return dispatchTempoItem(appState,textFormatter);
}

public static final TempoSliderAreaState tempoTextItem(AppState appState,TextFormatter textFormatter){
// A null slider and an empty label leave only the tempo caption.
TempoSliderAreaState tempoSliderAreaState=new TempoSliderAreaState(null,textFormatter.formatCaption("LSKey_UI_Tempo",appState),"",MapsKt.emptyMap());

  return tempoSliderAreaState;
}

public static final float getCenteredValue(SpeedRate speedRate){
  // Shifts the rate down by 0.5, so a rate of 1.0 gives 0.5 and 0.75 gives 0.25.
  return (speedRate).getRate() - 0.5F ;
}

public static final TempoSliderAreaState percentTempoItem(AppState appState,TextFormatter textFormatter){
  // Rounded to the nearest whole percent; a rate of 1.25 gives 125, shown as "125%".
  long percent=MathKt.roundToLong((appState.getSong().getAudioTempo().getRate() * 100) ) ;

  String localeIcon=textFormatter.formatCaption("LSKey_UI_Tempo",appState);

  String abbrevPercentage=percent + "%";

  // The centered value also goes into a LeftOriginSliderState, the same slider type the MIDI
  // builders use.
  double centerOriginSliderValue=getCenteredValue(appState.getSong().getAudioTempo());

  ActionType.SetAudioSongTempo setAudioSongTempo=ActionType.SetAudioSongTempo.INSTANCE;

  SPAction.Decoder decoder=SPAction.decoder;

   SPAction tapAction=EventFactoryKt.audioTempoTapAction(decoder);

       LeftOriginSliderState centerOriginSliderState=new LeftOriginSliderState(centerOriginSliderValue,true,setAudioSongTempo,tapAction,MapsKt.emptyMap());

return new TempoSliderAreaState(centerOriginSliderState,localeIcon,abbrevPercentage,MapsKt.emptyMap());
}

public static final TempoSliderAreaState tempoItemByMode(AppState appState,TextFormatter textFormatter){
TempoSliderAreaState decodable;

    HoldFlag holdFlag=appState.getSpec().getHoldFlag();

// Any HoldFlag value other than Yes or No throws NoWhenBranchMatchedException.
if(holdFlag == HoldFlag.Yes){
    decodable=tempoGaugeItem(appState,textFormatter);
  } else if(holdFlag == HoldFlag.No){

  decodable=tempoDisplayItem(appState,textFormatter);
  } else {
    throw new NoWhenBranchMatchedException();
  }

  return decodable;
}

public static final TempoSliderAreaState dispatchTempoItem(AppState appState,TextFormatter textFormatter){
  // Checked before isAudioSong, so this mode gets the text item even if it also counts as an audio
  // song.
  if(appState.getSong().getSessionMode() == SessionMode.UserAudioNewRec){
      return tempoTextItem(appState ,textFormatter);
  }

  if(appState.getSong().getSessionMode().isAudioSong()){
      return percentTempoItem(appState,textFormatter);
  }

  // MIDI and user MIDI songs share the HoldFlag-based choice.
  if(appState.getSong().getSessionMode().isMidiSong()){
     return tempoItemByMode(appState,textFormatter);
  }

if(appState.getSong().getSessionMode().isUserMidiSong()){
    return tempoItemByMode(appState,textFormatter);
  }

  return tempoTextItem(appState,textFormatter);
}

public static final TempoSliderAreaState tempoDisplayItem(AppState appState,TextFormatter textFormatter){
if(!appState.getConnection().isConnected()) return (tempoTextItem(appState,textFormatter));

String localizedStringKey=textFormatter.formatCaption("LSKey_UI_Tempo",appState);

// The percentage truncates instead of rounding: 0.875 gives 87.5, shown as "87%". When the display
// is disabled the label is empty.
String text=isTempoDisplayEnabled(appState)?String.valueOf((long)(appState.getSong().getMidiRelativeTempo() * 100)) + "%" : "";

double relativeValue=toNormalizedTempo(appState.getSong().getMidiRelativeTempo());

// Also passed as the slider's second flag, so the slider follows the same rule as the label.
boolean isTempoDisplayEnabled=isTempoDisplayEnabled(appState);

ActionType.SetMidiSongRelativeTempo setMidiSongRelativeTempo=ActionType.SetMidiSongRelativeTempo.INSTANCE;

  LeftOriginSliderState absoluteTempoEvent=new LeftOriginSliderState(relativeValue,isTempoDisplayEnabled,setMidiSongRelativeTempo,EventFactoryKt.midiRelativeTempoTapAction(SPAction.decoder),MapsKt.emptyMap());

TempoSliderAreaState leftOriginSlider=new TempoSliderAreaState(absoluteTempoEvent,localizedStringKey,text,MapsKt.emptyMap());

return leftOriginSlider;
}

public static final boolean isTempoDisplayEnabled(AppState appState){
        RelativeTempoDisplaySupport rule=appState.getSpec().getRelativeTempoDisplaySupport();

  // A spec with support Yes always shows the relative tempo; otherwise it shows only while
  // playing.
  if(rule == RelativeTempoDisplaySupport.Yes){

      return true;
    }

    return (appState.getSong().getPlaybackState() == PlaybackState2.Playing);
  }

public static final double toNormalizedTempo(float tempo){
  // Maps a relative tempo of 0.25..2.0 onto 0..1
  Comparable clampedValue=Comparable_clampedKt.clamped((tempo - 0.25) / 1.75, RangesKt.rangeTo(0.0, 1.0) );

    // For example 1.0 gives 0.75 / 1.75, about 0.43; 0.1 clamps to 0 and 3.0 clamps to 1.
    double result= ((Number) clampedValue).doubleValue();
    return result;
      }

}

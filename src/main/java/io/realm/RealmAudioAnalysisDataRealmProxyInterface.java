package io.realm;

/**
 * The accessors that RealmAudioAnalysisDataRealmProxy overrides. audioSongID is the primary key there.
 */
public interface RealmAudioAnalysisDataRealmProxyInterface {
  public String realmGet$audioSongID();
  public void realmSet$audioSongID(String value);
  public String realmGet$jsonString();
  public void realmSet$jsonString(String value);
}

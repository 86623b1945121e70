package io.realm;

/**
 * The accessors that s3_2 overrides. audioSongID is the primary key there.
 */
public interface RealmAudioAnalysisDataRealmProxyInterface {
  public String realmGet$audioSongID();
  public void realmSet$audioSongID(String value);
  public String realmGet$jsonString();
  public void realmSet$jsonString(String value);
}

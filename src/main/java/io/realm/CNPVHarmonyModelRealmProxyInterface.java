/*
 * Declares realmGet$ and realmSet$ accessor pairs for one stored record, and each setter takes the
 * type its getter returns. The record holds four strings, five ints (including id and order) and
 * three booleans. Its id is an int, whereas CNPStyleParamModelRealmProxyInterface keys its record
 * with a String id.
 */
package io.realm;

public interface CNPVHarmonyModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$name_jp();
    public void realmSet$name_jp(String value);
    public String realmGet$descriptKey();
    public void realmSet$descriptKey(String value);
    public String realmGet$iconID();
    public void realmSet$iconID(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public int realmGet$vocalHarmonyLeadLevel();
    public void realmSet$vocalHarmonyLeadLevel(int value);
    public int realmGet$vocalHarmonyHarmLevel();
    public void realmSet$vocalHarmonyHarmLevel(int value);
    public boolean realmGet$vhbalanceEnabled();
    public void realmSet$vhbalanceEnabled(boolean value);
    public int realmGet$revDepthMic();
    public void realmSet$revDepthMic(int value);
    public boolean realmGet$vocalHarmonyOnOff();
    public void realmSet$vocalHarmonyOnOff(boolean value);
    public boolean realmGet$vocalEffectOnOff();
    public void realmSet$vocalEffectOnOff(boolean value);
  }

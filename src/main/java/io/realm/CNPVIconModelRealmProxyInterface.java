package io.realm;

/**
 * Accessor names match the seven columns of the CNPVIconModel schema used in CNPVIconModelRealmProxy.
 */
public interface CNPVIconModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$msb();
    public void realmSet$msb(int value);
    public int realmGet$lsb();
    public void realmSet$lsb(int value);
    public int realmGet$pc();
    public void realmSet$pc(int value);
    public int realmGet$voiceNum();
    public void realmSet$voiceNum(int value);
    public boolean realmGet$isVRM();
    public void realmSet$isVRM(boolean value);
    public String realmGet$iconID();
    public void realmSet$iconID(String value);
}

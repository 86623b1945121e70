/*
 * Maps each service kind to its DNS-SD type string, such as the UDP Apple MIDI type; getAll
 * returns a separate copy of values() in declaration order.
 */
package app.connection;

public enum ServiceType {
    AppleMIDI("_apple-midi._udp"),
    GalsaZa("_marec._tcp");

    public final String serviceType;

    public String getServiceType() {
        return this.serviceType;
    }

    ServiceType(String str) {
        this.serviceType = str;
    }

    public static ServiceType[] getAll() {
        ServiceType[] values = values();
        ServiceType[] serviceTypeArr = new ServiceType[values.length];
        System.arraycopy(values, 0, serviceTypeArr, 0, values.length);
        return serviceTypeArr;
    }
}

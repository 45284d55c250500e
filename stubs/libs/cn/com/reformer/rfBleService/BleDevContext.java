/* Stand-in for the Reformer BLE SDK's BleDevContext: a door reader in range (not the real SDK). */
package cn.com.reformer.rfBleService;

public class BleDevContext {

    public String name;
    public String address;
    public int rssi;
    public byte[] mac;
    public long time;

    public BleDevContext(String name, String address, int rssi, byte[] mac, long time) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.mac = mac;
        this.time = time;
    }
}

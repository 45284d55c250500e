/* Stand-in for the Kookong SDK's IrData: a remote's id, carrier frequency, type and extension data (not the real SDK). */
package com.kookong.app.data;

import java.util.HashMap;

public class IrData {
    public int rid;
    public int fre;
    public short type;
    public HashMap<Integer, String> exts;
}

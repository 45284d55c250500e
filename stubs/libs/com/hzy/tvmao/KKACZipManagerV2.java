/*
 * Stand-in for the Kookong SDK's KKACZipManagerV2 (not the real SDK): keeps an air conditioner's
 * state (power 0 on / 1 off; mode 0 cool, 1 heat, 2 auto, 3 fan, 4 dry; 16-30 degrees; wind 0
 * auto, 1 low, 2 medium, 3 high) and gives its infrared data. Kookong's code tables are not here:
 * the key data is the remote's carrier frequency (2 bytes) followed by power, mode, temperature
 * and wind, one byte each; the parameters are the remote's id (4 bytes) and type (2 bytes).
 */
package com.hzy.tvmao;

import com.kookong.app.data.IrData;

import java.nio.ByteBuffer;

public class KKACZipManagerV2 {

    private static final int MIN_TEMP = 16;
    private static final int MAX_TEMP = 30;
    private static final int MODE_FAN = 3;

    private IrData irData;
    private int power = 1;
    private int model = 0;
    private int temp = 26;
    private int windSpeed = 0;

    public void initIRData(IrData data) {
        irData = data;
    }

    public boolean stateIsEmpty() {
        return irData == null;
    }

    /** "power,mode,temp,wind"; an empty or unreadable string keeps the current state. */
    public void setACStateV2FromString(String state) {
        String[] parts = state == null ? new String[0] : state.split(",");
        if (parts.length != 4) {
            return;
        }
        try {
            power = Integer.parseInt(parts[0]);
            model = Integer.parseInt(parts[1]);
            temp = Integer.parseInt(parts[2]);
            windSpeed = Integer.parseInt(parts[3]);
        } catch (NumberFormatException ignored) {
        }
    }

    public String getACStateV2InString() {
        return power + "," + model + "," + temp + "," + windSpeed;
    }

    public int getPowerState() {
        return power;
    }

    public void changePowerState() {
        power = power == 0 ? 1 : 0;
    }

    public int getCurModelType() {
        return model;
    }

    public boolean isContainsTargetModel(int targetModel) {
        return targetModel >= 0 && targetModel <= 4;
    }

    public void changeACTargetModel(int targetModel) {
        if (isContainsTargetModel(targetModel)) {
            model = targetModel;
        }
    }

    public int getCurWindSpeed() {
        return windSpeed;
    }

    public boolean setTargetWindSpeed(int speed) {
        if (speed < 0 || speed > 3) {
            return false;
        }
        windSpeed = speed;
        return true;
    }

    public boolean isTempCanControl() {
        return model != MODE_FAN;
    }

    public int getMinTemp() {
        return MIN_TEMP;
    }

    public int getMaxTemp() {
        return MAX_TEMP;
    }

    public int getCurTemp() {
        return temp;
    }

    public void setTargetTemp(int target) {
        temp = Math.max(MIN_TEMP, Math.min(MAX_TEMP, target));
    }

    public void increaseTmp() {
        setTargetTemp(temp + 1);
    }

    public void decreaseTmp() {
        setTargetTemp(temp - 1);
    }

    public byte[] getACKeyIr() {
        int fre = irData == null ? 0 : irData.fre;
        return ByteBuffer.allocate(6).putShort((short) fre).put((byte) power).put((byte) model)
                .put((byte) temp).put((byte) windSpeed).array();
    }

    public byte[] getAcParams() {
        return irData == null ? new byte[0] : ByteBuffer.allocate(6).putInt(irData.rid).putShort(irData.type).array();
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

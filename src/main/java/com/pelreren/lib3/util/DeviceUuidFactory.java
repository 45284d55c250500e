/*
 * Supplies a 16-character identifier that stays fixed once stored. The first call derives it and
 * saves it under SystemConfig.DEVICE_ID through SPUtil, and later calls return the saved value.
 * Derivation hashes the Android ID with MD5 and maps each of the 16 digest bytes onto digits and
 * uppercase letters. An empty or rejected Android ID, or any exception, falls back to 16 random
 * characters from the same alphabet.
 */
package com.pelreren.lib3.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.util.audio.utils.Logger;

import java.security.MessageDigest;
import java.util.Random;

/**
 * 设备UUID生成工厂工具类
 * 基于 Android ID 生成固定长度（16字符）的唯一设备标识
 */
public class DeviceUuidFactory {

    /**
     * 获取设备UUID（每个设备固定值，16个字符）
     * 基于 Android ID 生成，确保每个设备唯一且固定
     */
    public static String getDeviceUuid(Context context){
        String uuid = SPUtil.getString(context, SystemConfig.DEVICE_ID);
        // An empty stored value is treated as missing, so a new ID is generated and saved.
        if(!TextUtils.isEmpty(uuid)){
            return uuid;
        }

        // 基于 Android ID 生成固定的设备标识
        String deviceId = generateDeviceIdFromAndroidId(context);
        SPUtil.putString(context, SystemConfig.DEVICE_ID, deviceId);
        Logger.i("DeviceUuidFactory", "生成设备ID: " + deviceId);
        return deviceId;
    }

    /**
     * 基于 Android ID 生成16字符的设备标识
     */
    private static String generateDeviceIdFromAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
            );

            // One fixed Android ID value is rejected the same way as an empty one.
            if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
                // Android ID 无效，使用随机生成的16字符
                Logger.w("DeviceUuidFactory", "Android ID 无效，使用随机生成");
                return generateRandomDeviceId();
            }

            // 对 Android ID 进行哈希处理并截取到16字符
            String hashedId = hashTo16Char(androidId);
            Logger.i("DeviceUuidFactory", "基于 Android ID 生成设备ID");
            return hashedId;

        } catch (Exception e) {
            Logger.e("DeviceUuidFactory", "获取 Android ID 失败: " + e.getMessage());
            e.printStackTrace();
            // 降级方案：使用随机字符串
            return generateRandomDeviceId();
        }
    }

    /**
     * 使用 MD5 哈希算法并转为字母数字格式（固定16字符）
     */
    private static String hashTo16Char(String input) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; an MD5 digest is always 16 bytes, so the
            // loop reads every byte.
            byte[] digest = md.digest(input.getBytes());

            // 将字节数组转换为字母数字字符串（取前16字节）
            StringBuilder sb = new StringBuilder(16);
            String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

            for (int i = 0; i < 16; i++) {
                // Math.abs of a byte gives 0 to 128, which is then reduced mod 36. For example, a
                // byte of -5 maps to '5', and 40 maps to '4'.
                int index = Math.abs(digest[i]) % chars.length();
                sb.append(chars.charAt(index));
            }

            return sb.toString();
        } catch (Exception e) {
            Logger.e("DeviceUuidFactory", "哈希转换失败: " + e.getMessage());
            // 降级：使用随机生成
            return generateRandomDeviceId();
        }
    }

    /**
     * 生成随机设备ID（16字符）
     */
    private static String generateRandomDeviceId() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(16);
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        for (int i = 0; i < 16; i++) {
            // Uses java.util.Random. The value stays stable only because getDeviceUuid saves it.
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }

        return sb.toString();
    }

}

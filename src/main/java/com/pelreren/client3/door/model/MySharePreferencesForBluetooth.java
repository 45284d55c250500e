/*
 * Static helpers over app preferences. Boolean and string flags are read and written through
 * SPUtil under fixed keys, and whole objects are stored by Java-serializing them and saving the
 * bytes as an uppercase hex string. Each object lives in its own SharedPreferences file named by
 * the caller's key, under the single entry "key". The two permission checks read back a cached
 * VistorNewGetBlueToothResult saved under the user's unique id plus "KEYSLIST" and scan its keys
 * for a supplier type. All methods share one application Context captured when the class loads.
 */
package com.pelreren.client3.door.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.util.SPUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

public class MySharePreferencesForBluetooth {

  /**
   * Taken once during class initialization, so SelletorApplication.Instance() must already exist
   * when this class is first touched; otherwise initialization fails.
   */
  private static Context context =
      SelletorApplication.Instance().getApplicationContext();

  /**
   * 获取蓝牙开关状态，以SDK是否初始化为准
   */
  public static boolean getSwichForBuleTooth() {
    boolean bluetoothSwitch =
        SPUtil.getBoolean(context, "bluetooth_switch");
    // The outcome follows the "SDK" key alone, so only setSDKInit changes it.
    if (getSDKInit()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 获取息屏开关状态
   */
  public static boolean getSwichForOnOffScreen() {
    boolean onOffScreen =
        SPUtil.getBoolean(context, "screen_switch");
    return onOffScreen;
  }

  /**
   * 蓝牙开关
   */
  public static void writeBuleToothStatus(boolean isBuleTooth) {
    SPUtil.putBoolean(context, "bluetooth_switch",
        isBuleTooth);
  }

  /**
   * 息屏开关
   */
  public static void writeOnOffScreenStatus(boolean isOnOffScreen) {
    // Pairs with getSwichForOnOffScreen through the shared "screen_switch" key.
    SPUtil.putBoolean(context, "screen_switch",
        isOnOffScreen);
  }

  /**
   * 获取项目权限
   */
  public static boolean getProjectPermission() {
    boolean projectPro =
        SPUtil.getBoolean(context, "project_Promission");
    return projectPro;
  }

  /**
   * 返回app是不是第一次登陆
   */
  public static boolean getCheckFristTimeInApp() {
    boolean firstUse =
        SPUtil.getBoolean(context, "first_use");
    return firstUse;
  }

  /**
   * 设置app有没有第一次登陆
   */
  public static void setCheckFristTimeInApp(boolean isFrist) {
    // Writes the same "first_use" key that getCheckFristTimeInApp reads.
    SPUtil.putBoolean(context, "first_use",
        isFrist);
  }

  /**
   * 获取登陆ID
   */
  public static String getUseId() {
    String bluetoothName =
        SPUtil.getString(context, "used_id");
    return bluetoothName;
  }

  /**
   * 存储userId
   */
  public static void setUseId(String useId) {
    SPUtil.putString(context, "used_id", useId);
  }

  /**
   * 获取SDK是否初始化
   */
  public static boolean getSDKInit() {
    boolean sdkInit =
        SPUtil.getBoolean(context, "SDK");
    return sdkInit;
  }

  /**
   * Writes the "SDK" key, which decides both getSDKInit and getSwichForBuleTooth.
   */
  public static void setSDKInit(boolean isInit) {
    SPUtil.putBoolean(context, "SDK", isInit);
  }

  /**
   * 根据传入的标识符KEY，获取对应之前存下来的Object对象
   */
  public static Object readObject(String KEY) {
    try {
      // Each KEY names a separate preferences file; the object itself sits under the entry "key"
      // inside it.
      SharedPreferences sp = context.getSharedPreferences(KEY,
          Context.MODE_PRIVATE);
      // A file without the entry falls through to the final return null.
      if (sp.contains("key")) {
        // 从xml文件中加载字符
        String string = sp.getString("key", "");
        // 没有值的时候直接返回null
        if (TextUtils.isEmpty(string)) {
          return null;
        }
        // xml中取出来的字符串转化为字节数组，并加载为对象，返回。
        byte[] stringToBytes = stringToBytes(string);
        // Reverses saveObject: hex text back to bytes, then Java deserialization of the single
        // object written there.
        ByteArrayInputStream bais = new ByteArrayInputStream(stringToBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The caller must cast the result; a stored object of another type fails at the caller's
        // cast, not here.
        return ois.readObject();
      }
    } catch (StreamCorruptedException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    // Reached when the entry is missing or one of the caught exceptions occurred; the stack trace
    // is printed and nothing is rethrown.
    return null;
  }

  /**
   * 根据标识符Key，将自己传入的Object对象保存到xml中去
   */
  public static void saveObject(String KEY, Object obj) {
    // 保存对象到xml文档
    try {
      // Uses the same per-KEY file and "key" entry that readObject reads, so a later save replaces
      // the earlier object.
      SharedPreferences sp = context.getSharedPreferences(KEY,
          Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      // obj must be Serializable, along with every non-transient field it holds; otherwise
      // NotSerializableException, an IOException, skips the save and is only logged.
      oos.writeObject(obj);
      // Example: bytes {0x0A, 0xFF} become "0AFF", which stringToBytes turns back into the same
      // two bytes.
      String bytesToHexString = bytesToHexString(baos.toByteArray());
      editor.putString("key", bytesToHexString);
      // commit writes synchronously on the calling thread, unlike apply.
      editor.commit();
    } catch (IOException e) {
      e.printStackTrace();
      Log.e("", "保存obj失败");
    }
  }
  //字节转换类

  public static String bytesToHexString(byte[] src) {
    // Null input maps to null and an empty array to an empty string, so callers can tell the two
    // apart.
    if (src == null) {
      return null;
    }
    if (src.length == 0) {
      return "";
    }
    StringBuffer stringBuffer = new StringBuffer(src.length);
    for (int i = 0; i < src.length; i++) {
      // Masking with 0xFF turns a negative byte into 0 to 255, so (byte) 0xFF gives "ff" rather
      // than a sign-extended "ffffffff".
      String newString = Integer.toHexString(src[i] & 0xFF);
      // Single-digit values get a leading zero so every byte takes exactly two characters: 0x0A
      // gives "0A".
      if (newString.length() < 2) {
        stringBuffer.append(0);
      }
      stringBuffer.append(newString.toUpperCase());
    }
    return stringBuffer.toString();
  }

  public static byte[] stringToBytes(String HexString) {
    // Upper-casing first lets lowercase input decode, and surrounding whitespace is dropped before
    // the length check.
    HexString = HexString.toUpperCase().trim();
    int length = HexString.length();
    // Odd length cannot form whole bytes, so it yields null, as does any non-hex character below.
    if (length % 2 != 0) {
      return null;
    }
    // 长度除以2
    byte[] buffer = new byte[length / 2];
    // Each pass consumes two characters: the high nibble at i, then ++i for the low nibble, and
    // the loop's i++ moves to the next pair.
    for (int i = 0; i < HexString.length(); i++) {
      int value = 0;
      int tmp;
      char nibble = HexString.charAt(i);
      if (nibble >= '0' && nibble <= '9') {
        value = nibble - '0';
      } else if (nibble >= 'A' && nibble <= 'F') {
        value = nibble - 'A' + 10;
      } else {
        return null;
      }
      value <<= 4;
      nibble = HexString.charAt(++i);
      if (nibble >= '0' && nibble <= '9') {
        tmp = nibble - '0';
      } else if (nibble >= 'A' && nibble <= 'F') {
        tmp = nibble - 'A' + 10;
      } else {
        return null;
      }
      tmp = value + tmp;
      // i is odd here, and odd i / 2 equals the pair's index: for "0AFF", i=1 stores 0x0A at 0 and
      // i=3 stores 0xFF at 1.
      buffer[i / 2] = (byte) tmp;
    }
    return buffer;
  }

  /**
   * 检测诺普顿锁的权限
   */
  public static boolean checkNuoPuDunPermission() {
    // Any failure, such as no cached object for this user, a wrong type or a missing result, is
    // caught and yields false.
    try {
      // Reads the key list cached under the user's unique id plus "KEYSLIST", in the same file
      // layout saveObject writes.
      VistorNewGetBlueToothResult vistorNewGetBlueToothResult =
          (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth
              .readObject(SelletorApplication.Instance().getUserInfo().getUniqueId()
                  + "KEYSLIST");
      List<VistorNewGetBlueToothResult.VistorNewKeys> keyList =
          vistorNewGetBlueToothResult.getResult().getKeys();
      if (keyList != null) {
        // Returns true on the first key whose device object is non-null and has supplier type "1";
        // entries without a device object are skipped.
        for (int i = 0; i < keyList.size(); i++) {
          // 确定有诺普顿锁的权限
          if (keyList.get(i).getBlueToothDeviceVo()
              != null && "1".equals(
              keyList.get(i).getBlueToothDeviceVo().getSupplierType())) {
            return true;
          }
        }
        // 没有诺普顿锁的权限
        return false;
      } else {
        return false;
      }
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * 检测立方锁的权限
   */
  public static boolean checkLiFangPermission() {
    // Same lookup and error handling as checkNuoPuDunPermission, but the match is supplier type
    // "2".
    try {
      VistorNewGetBlueToothResult vistorNewGetBlueToothResult =
          (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth
              .readObject(SelletorApplication.Instance().getUserInfo().getUniqueId()
                  + "KEYSLIST");
      List<VistorNewGetBlueToothResult.VistorNewKeys> keyList =
          vistorNewGetBlueToothResult.getResult().getKeys();
      if (keyList != null) {
        for (int i = 0; i < keyList.size(); i++) {
          // 确定有立方锁的权限
          if (keyList.get(i).getBlueToothDeviceVo()
              != null && "2".equals(
              keyList.get(i).getBlueToothDeviceVo().getSupplierType())) {
            return true;
          }
        }
        // 没有立方锁的权限
        return false;
      } else {
        return false;
      }
    } catch (Exception e) {
    }
    return false;
  }
}

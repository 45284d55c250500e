/*
 * Keeps per-user switches (bluetooth, screen, project permission, first-time, SDK) in a
 * SharedPreferences file whose name is the stored user id followed by a fixed suffix; the user id
 * itself sits in a file named by the suffix alone. It also stores any Serializable object as an
 * upper-case hex string under the single key "key" in a caller-named file, and reads it back the
 * same way. The two supplier checks read back the keys list cached under the logged-in unique id
 * plus "KEYSLIST". Call setUsedId before the per-user accessors, because every one of them
 * rebuilds its file name from getUsedId on each call.
 */
package com.pelreren.client3.user.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import com.pelreren.client3.SelletorApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

public class MySharePreferencesForBluetooth {
	/**
	 * Each getter reassigns this to the file it just opened; the setters use a local variable and
	 * leave it unchanged.
	 */
	static SharedPreferences share;
	/**
	 * Captured at class load, so SelletorApplication must be initialised before this class is first
	 * touched.
	 */
	private static Context context = SelletorApplication.Instance().getApplicationContext();
	private static String SP_BLUETOOTH_SWITCH = "SP_BLUETOOTH_SWITCH";
	private static String USED_ID = "USED_ID";
	private static String BLUETOOTH_SWITCH = "bluetooth_switch";
	private static String SCREEN_SWITCH = "screen_switch";
	private static String PROJECT_PROMISSION = "project_Promission";
	private static String TIME="time";
	
	/**
	 * Reports the stored switch only while the SDK flag is also true; otherwise false, and both
	 * default to false.
	 */
	public static boolean GetSwichForBuleTooth() {
		share = context.getSharedPreferences(getUsedId() + SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		boolean b = share.getBoolean(BLUETOOTH_SWITCH, false);
		if (getSDKIntd()) {
			return b;
		} else {
			return false;
		}
	}

	public static boolean GetSwichForOnOffScreen() {
		share = context.getSharedPreferences(getUsedId() + SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		boolean b = share.getBoolean(SCREEN_SWITCH, false);
		return b;
	}

	/**
	 * commit writes synchronously; its boolean result is ignored.
	 */
	public static void writeBuleToothStatus(boolean b) {
		SharedPreferences share = context.getSharedPreferences(getUsedId() + SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		Editor edit = share.edit();
		edit.putBoolean(BLUETOOTH_SWITCH, b);
		edit.commit();
	}

	public static void writeOnOffScreenStatus(boolean b) {
		SharedPreferences share = context.getSharedPreferences(getUsedId() + SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		Editor edit = share.edit();
		edit.putBoolean(SCREEN_SWITCH, b);
		edit.commit();
	}

	/**
	 * Defaults to true when never written; no method here writes this key.
	 */
	public static boolean GetProjectPromiss() {
		share = context.getSharedPreferences(getUsedId() + SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		boolean b = share.getBoolean(PROJECT_PROMISSION, true);
		return b;
	}
	
	/**
	 * Stays true until setCheakFristTimeInApp(false) is stored for the current user id.
	 */
	public static boolean getCheakFristTimeInApp() {
		share = context.getSharedPreferences(getUsedId() + SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		boolean b = share.getBoolean(TIME, true);
		return b;
	}
	public static void setCheakFristTimeInApp(boolean b) {
		SharedPreferences share = context.getSharedPreferences(getUsedId() + SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		Editor edit = share.edit();
		edit.putBoolean(TIME, b);
		edit.commit();
	}

	/**
	 * Reads the unprefixed file, which every per-user accessor calls to build its own file name.
	 */
	public static String getUsedId() {
		share = context.getSharedPreferences(SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		String usedId = share.getString(USED_ID, "");
		return usedId;
	}

	public static void setUsedId(String usedId) {
		SharedPreferences share = context.getSharedPreferences(SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		Editor edit = share.edit();
		edit.putString(USED_ID, usedId);
		edit.commit();
	}

	public static boolean getSDKIntd() {
		share = context.getSharedPreferences(getUsedId() + SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		boolean b = share.getBoolean("SDK", false);
		return b;
	}

	public static void setSDKIntd(boolean b) {
		SharedPreferences share = context.getSharedPreferences(getUsedId() + SP_BLUETOOTH_SWITCH, Context.MODE_PRIVATE);
		Editor edit = share.edit();
		edit.putBoolean("SDK", b);
		edit.commit();
	}
	/**
	 * Only one object fits per file, since a later save to the same fileName overwrites "key". A
	 * non-Serializable object throws NotSerializableException, an IOException, which is caught and
	 * logged, so nothing is stored.
	 */
	public static void saveObject(String fileName, Object object) {
		SharedPreferences mySharedPreferences = null;
		Editor edit = null;
		try {
			mySharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			edit = mySharedPreferences.edit();
			ByteArrayOutputStream byteout = new ByteArrayOutputStream();
			ObjectOutputStream outputStream = new ObjectOutputStream(byteout);
			outputStream.writeObject(object);
			String objectVal = MySharePreferencesForBluetooth.bytesToHexString(byteout.toByteArray());
			edit.putString("key", objectVal);
			edit.commit();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("", "保存obj失败");
		}
	}

	/**
	 * 对二进制字节数组进行十六进制字符串格式化
	 * 
	 * @param bytes
	 *            byte[] 二进制字节数组
	 * @return String 十六进制串
	 */
	public static String bytesToHexString(byte[] bytes) {

		StringBuffer sb;
		// 如果字节数组为空或者不是二进制的字节（长度为0）
		if (bytes == null) {
			return null;
		}
		if (bytes.length == 0) {
			return "";
		}
		sb = new StringBuffer(bytes.length);
		String sTemp;
		for (int i = 0; i < bytes.length; i++) {
			// 把查询出来的二进制转化成16进制
			sTemp = Integer.toHexString(0xFF & bytes[i]);
			if (sTemp.length() < 2)
				sb.append(0);
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * Returns null when the file has no "key", when the value is empty, or when deserialization
	 * throws IOException or ClassNotFoundException.
	 */
	public static Object readObject(String fileName) {
		try {
			SharedPreferences mySharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			if (mySharedPreferences.contains("key")) {
				String objectVal = mySharedPreferences.getString("key", "");
				if (TextUtils.isEmpty(objectVal)) {
					return null;
				}
				byte[] buffer = StringToBytes(objectVal);
				ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
				ObjectInputStream obs = new ObjectInputStream(bais);
				return obs.readObject();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将十六进制字符串转换为字节数组
	 * 
	 * @param s
	 *            String 十六进制串
	 * @return byte[] 长度为奇数或含非十六进制字符时返回null
	 */
	public static byte[] StringToBytes(String s) {
		// Upper-casing lets lowercase hex decode too.
		s = s.toUpperCase().trim();
		if (s.length() % 2 != 0) {
			return null;
		}
		byte[] baKeyword = new byte[s.length() / 2];
		for (int i = 0; i < baKeyword.length; i++) {
			int nDigitUpper, nDigitLower;
			int nReturn;

			if ((s.charAt(i * 2) >= '0') && (s.charAt(i * 2) <= '9')) {
				nDigitUpper = s.charAt(i * 2) - '0';
			} else if ((s.charAt(i * 2) >= 'A') && (s.charAt(i * 2) <= 'F')) {
				nDigitUpper = s.charAt(i * 2) - 'A' + 10;
			} else {
				return null;
			}
			if ((s.charAt(i * 2 + 1) >= '0') && (s.charAt(i * 2 + 1) <= '9')) {
				nDigitLower = s.charAt(i * 2 + 1) - '0';
			} else if ((s.charAt(i * 2 + 1) >= 'A') && (s.charAt(i * 2 + 1) <= 'F')) {
				nDigitLower = s.charAt(i * 2 + 1) - 'A' + 10;
			} else {
				return null;
			}
			// Example: "0A" gives 0*16+10 = 10; "FF" gives 255, which the byte cast turns into -1.
			nReturn = nDigitUpper * 16 + nDigitLower;
			baKeyword[i] = (byte) nReturn;
		}
		return baKeyword;
	}
	
	/**
	 * Returns true at the first cached key whose device has supplier type "1". Any exception, such
	 * as a NullPointerException when nothing is cached, gives false.
	 */
	public static boolean cheackNuoPuDunPromiss(){
		boolean nPdFlag=false;
		try {
			String localLoginId = SelletorApplication.Instance().getUserInfo().getUniqueId();
			VistorNewGetBlueToothResult result = (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth
					.readObject(localLoginId + "KEYSLIST");
			List<VistorNewGetBlueToothResult.VistorNewKeys> dataList = result.getResult().getKeys();
			if (dataList != null) {
				for (int i = 0; i < dataList.size(); i++) {
					if (dataList.get(i).getBlueToothDeviceVo() != null) {
						if ("1".equals(dataList.get(i).getBlueToothDeviceVo().getSupplierType())){
							nPdFlag=true;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			nPdFlag=false;
		}
		return nPdFlag;
	}
	
	/**
	 * Same as cheackNuoPuDunPromiss, but matches supplier type "2".
	 */
	public static boolean cheackLiFangPromiss(){
		boolean nLfFlag=false;
		try {
			String localLoginId = SelletorApplication.Instance().getUserInfo().getUniqueId();
			VistorNewGetBlueToothResult result = (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth
					.readObject(localLoginId + "KEYSLIST");
			List<VistorNewGetBlueToothResult.VistorNewKeys> dataList = result.getResult().getKeys();
			if (dataList != null) {
				for (int i = 0; i < dataList.size(); i++) {
					if (dataList.get(i).getBlueToothDeviceVo() != null) {
						if ("2".equals(dataList.get(i).getBlueToothDeviceVo().getSupplierType())){
							nLfFlag=true;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			nLfFlag=false;
		}
		return nLfFlag;
	}
}

/*
 * Bound Android service that connects to a BLE bracelet, finds its write and notify
 * characteristics, sends one-command-byte frames and turns the bracelet's notifications into
 * Handler messages. The expected order is initialize, connect, wait for
 * ACTION_GATT_SERVICES_DISCOVERED, call inintUUID, then send commands through the static
 * devOperation once READ_DEV_OPERATION arrives. Static state joins the parts: current lets
 * DevOperation write without holding a reference, and devOpCode, set by callers before a command,
 * decides how onDeviceData reads the next reply. Firmware upgrade frames go out one at a time,
 * each sent from the previous write's callback.
 */
package com.pelreren.client3.bracelet;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.pelreren.client3.bracelet.model.KyeRuningAndTime;
import com.pelreren.client3.bracelet.model.SampleGattAttributes;

import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 手环的蓝牙服务：连接手环（GATT），向写特征值发命令，按 devOpCode 解析通知特征值的回复，
 * 结果通过 setHandler 设入的 Handler 发给界面（30 当前数据，31 时间已设，32 亮屏已设，38 历史日期，48 历史步数）
 */
public class BluetoothLeService extends Service {
    /**
     * Sent as plain Intents with no extras, so receivers can only tell them apart by action
     * string.
     */
    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String READ_DEV_OPERATION = "com.example.bluetooth.le.READ_DEV_OPERATION";

    // 命令字：帧的第一个字节，手环回复时原样带回
    private static final byte CMD_CURRENT_VALUE = 0x02;
    private static final byte CMD_DATE_TIME = 0x08;
    private static final byte CMD_PERSONAL_INFO = 0x05;
    private static final byte CMD_NOTIFICATION = 0x0A;
    private static final byte CMD_HISTORY_DATE = 0x33;
    private static final byte CMD_HISTORY_DETAIL = 0x34;
    private static final byte CMD_UPGRADE = 0x20;
    /**
     * Bytes in one write: one command byte plus at most 19 payload bytes. This is why upgrade
     * chunks and notification text are cut to FRAME_SIZE - 1.
     */
    private static final int FRAME_SIZE = 20;

    /** 手环的 mac 地址 */
    public static String mAdress;
    /** 正在等待回复的操作：2 当前数据，8 设时间，9 亮屏设置，51 历史日期，52 历史步数 */
    public static int devOpCode;
    /**
     * Shared command sender with no state of its own; every command goes to whichever instance
     * current points at.
     */
    public static final DevOperation devOperation = new DevOperation();

    /**
     * Set in onBind. Cleared in onUnbind only when it still points at this instance, so a late
     * unbind of an old instance cannot clear a newer one.
     */
    private static BluetoothLeService current;

    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private Handler mHandler;
    /**
     * Pending upgrade chunks. It is locked on itself because the caller's thread and the GATT
     * callback threads both touch it.
     */
    private final ArrayDeque<byte[]> upgradeFrames = new ArrayDeque<>();

    /**
     * Returns the service object itself, so in-process clients call its methods directly.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        current = this;
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing before clearing current releases the GATT connection and drops queued upgrade
        // frames while the instance is still the one DevOperation targets.
        close();
        if (current == this) {
            current = null;
        }
        return super.onUnbind(intent);
    }

    /**
     * Returns false when the device has no Bluetooth manager or adapter; mBluetoothAdapter then
     * stays null and connect refuses every address.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        return mBluetoothAdapter != null;
    }

    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        // Dropping any previous connection first means a reconnect replaces the old BluetoothGatt
        // rather than leaving it open beside the new one.
        close();
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // autoConnect false asks for a direct attempt. The outcome arrives later in
        // onConnectionStateChange, so returning true only means the attempt started.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        return mBluetoothGatt != null;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Keeps mBluetoothGatt so the disconnect callback can still arrive; close, reached from
     * connect or onUnbind, is what releases it.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    private void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        // After this, write() fails for every command until inintUUID finds the characteristic
        // again on a new connection.
        writeCharacteristic = null;
        synchronized (upgradeFrames) {
            upgradeFrames.clear();
        }
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        // Null before connect or after close; the list is only useful once the services-discovered
        // broadcast has been sent.
        return mBluetoothGatt == null ? null : mBluetoothGatt.getServices();
    }

    /**
     * 找到手环服务的写/通知特征值并打开通知；通知打开后发 READ_DEV_OPERATION，界面开始读数据
     */
    public void inintUUID() {
        if (mBluetoothGatt == null) {
            return;
        }
        BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(SampleGattAttributes.BRACELET_SERVICE));
        if (service == null) {
            return;
        }
        // May be null if the service lacks this characteristic; write() then returns false for
        // every command.
        writeCharacteristic = service.getCharacteristic(UUID.fromString(SampleGattAttributes.BRACELET_WRITE));
        BluetoothGattCharacteristic notify = service.getCharacteristic(UUID.fromString(SampleGattAttributes.BRACELET_NOTIFY));
        if (notify == null) {
            return;
        }
        // Turns on local delivery only; the descriptor write below is what asks the bracelet to
        // start sending.
        mBluetoothGatt.setCharacteristicNotification(notify, true);
        BluetoothGattDescriptor descriptor = notify.getDescriptor(UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
        if (descriptor == null) {
            // With no config descriptor, no onDescriptorWrite will come, so the ready broadcast is
            // sent here instead.
            broadcastUpdate(READ_DEV_OPERATION);
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // READ_DEV_OPERATION follows from onDescriptorWrite, whatever status that write reports.
        mBluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * 空中升级：把固件分帧写给手环
     */
    public void airUpgrade(byte[] data) {
        synchronized (upgradeFrames) {
            upgradeFrames.clear();
            // Chunks of FRAME_SIZE - 1 = 19 bytes: 50 bytes of data gives chunks starting at 0, 19
            // and 38, sized 19, 19 and 12. Empty data queues nothing.
            for (int i = 0; i < data.length; i += FRAME_SIZE - 1) {
                byte[] part = Arrays.copyOfRange(data, i, Math.min(data.length, i + FRAME_SIZE - 1));
                upgradeFrames.add(part);
            }
            // Only the first chunk goes out here. Each later chunk is sent when
            // onCharacteristicWrite reports success, and that includes the success of any ordinary
            // command write made meanwhile.
            sendNextUpgradeFrame();
        }
    }

    private void sendNextUpgradeFrame() {
        synchronized (upgradeFrames) {
            byte[] part = upgradeFrames.poll();
            // A refused write empties the queue, so the upgrade stops rather than skipping a
            // chunk.
            if (part != null && !write(CMD_UPGRADE, part)) {
                upgradeFrames.clear();
            }
        }
    }

    /**
     * Builds the frame as the command byte followed by the payload: command 0x08 with 6 payload
     * bytes gives 7 bytes. A true result only means Android accepted the write request.
     */
    private boolean write(byte cmd, byte[] payload) {
        if (mBluetoothGatt == null || writeCharacteristic == null) {
            return false;
        }
        byte[] frame = new byte[payload.length + 1];
        frame[0] = cmd;
        System.arraycopy(payload, 0, frame, 1, payload.length);
        writeCharacteristic.setValue(frame);
        return mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    private void broadcastUpdate(String action) {
        sendBroadcast(new Intent(action));
    }

    /**
     * Results are dropped without notice when no Handler has been set.
     */
    private void sendMessage(int what, Object obj) {
        if (mHandler != null) {
            mHandler.obtainMessage(what, obj).sendToTarget();
        }
    }

    /**
     * Reads a big-endian 4-byte value: bytes 00 00 01 2C give 300. The & 0xff on each byte stops
     * sign extension.
     */
    private static int readInt(byte[] value, int offset) {
        return ((value[offset] & 0xff) << 24) | ((value[offset + 1] & 0xff) << 16)
                | ((value[offset + 2] & 0xff) << 8) | (value[offset + 3] & 0xff);
    }

    /**
     * 按正在等待的操作解析手环的回复
     */
    void onDeviceData(byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        // A reply counts only if devOpCode expects it and its first byte echoes the matching
        // command, so other notifications are ignored.
        switch (devOpCode) {
            case 2:
                // 当前数据：步数、距离（米）、卡路里
                if (value[0] == CMD_CURRENT_VALUE && value.length >= 13) {
                    sendMessage(30, new int[]{readInt(value, 1), readInt(value, 5), readInt(value, 9)});
                }
                break;
            case 8:
                if (value[0] == CMD_DATE_TIME) {
                    sendMessage(31, null);
                }
                break;
            case 9:
                if (value[0] == CMD_PERSONAL_INFO) {
                    sendMessage(32, null);
                }
                break;
            case 51:
                if (value[0] == CMD_HISTORY_DATE) {
                    sendMessage(38, null);
                }
                break;
            case 52:
                // 历史步数：天数 n，每天 年(2000起) 月 日 步数(4字节)
                if (value[0] == CMD_HISTORY_DETAIL && value.length >= 2) {
                    List<KyeRuningAndTime> list = new ArrayList<>();
                    int count = value[1] & 0xff;
                    for (int i = 0; i < count && 2 + i * 7 + 7 <= value.length; i++) {
                        int offset = 2 + i * 7;
                        KyeRuningAndTime item = new KyeRuningAndTime();
                        item.setTime(String.format(Locale.getDefault(), "%04d/%02d/%02d",
                                2000 + (value[offset] & 0xff), value[offset + 1] & 0xff, value[offset + 2] & 0xff));
                        item.setRunStep(readInt(value, offset + 3));
                        list.add(item);
                    }
                    // Sent even when the list is empty, for example when the count byte is 0.
                    sendMessage(48, list);
                }
                break;
            default:
                break;
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcastUpdate(ACTION_GATT_CONNECTED);
                // Discovery results come back in onServicesDiscovered; the connected broadcast
                // goes out before discovery finishes.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery broadcasts nothing, so listeners never get the signal to call
            // inintUUID.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            broadcastUpdate(READ_DEV_OPERATION);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Successful writes drive the upgrade queue forward; a failed write ends the
                // upgrade by emptying the queue.
                sendNextUpgradeFrame();
            } else {
                synchronized (upgradeFrames) {
                    upgradeFrames.clear();
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Every changed characteristic is passed on without checking which one it is.
            onDeviceData(characteristic.getValue());
        }
    };

    /**
     * 手环的命令（写到当前连接的手环）
     */
    public static class DevOperation {

        /**
         * Returns false when no service is bound. The public commands below ignore that result, so
         * a command sent while disconnected is lost without notice.
         */
        private boolean write(byte cmd, byte[] payload) {
            return current != null && current.write(cmd, payload);
        }

        public void readCurrentValue() {
            write(CMD_CURRENT_VALUE, new byte[0]);
        }

        /** 同步手机时间：年(2000起) 月 日 时 分 秒 */
        public void writeDate_Time() {
            // Uses local time. The year is sent as an offset from 2000 in one byte, and the month
            // gets +1 because Calendar months start at 0; 15:30:05 becomes the bytes 15, 30, 5.
            Calendar c = Calendar.getInstance();
            write(CMD_DATE_TIME, new byte[]{(byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
                    (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
                    (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)});
        }

        /** 个人信息/设置项：项目号 + 值 */
        public void writePersonalInfo(byte item, byte[] value) {
            // The payload is the item byte followed by the value bytes, so a 2-byte value makes a
            // 3-byte payload.
            byte[] payload = new byte[value.length + 1];
            payload[0] = item;
            System.arraycopy(value, 0, payload, 1, value.length);
            write(CMD_PERSONAL_INFO, payload);
        }

        /** 来电/短信提醒：名称或号码、内容、来源应用 */
        public void sendNotificationData(String name, String content, String packageName) {
            // Fields are joined with newlines and encoded as UTF-8. "Bob", "Hi" and "x.y" give 10
            // bytes, which are sent whole; anything longer is cut to the first 19 bytes.
            byte[] text = (name + "\n" + content + "\n" + packageName).getBytes(Charset.forName("UTF-8"));
            write(CMD_NOTIFICATION, Arrays.copyOf(text, Math.min(text.length, FRAME_SIZE - 1)));
        }

        public void readHistoryRecodeDate() {
            write(CMD_HISTORY_DATE, new byte[0]);
        }

        public void readHistoryRecodeDatail(byte day, byte type) {
            // Sends day and type as two raw bytes with no range check.
            write(CMD_HISTORY_DETAIL, new byte[]{day, type});
        }
    }
}

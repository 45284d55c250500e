package com.pelreren.client3.door.bluetooth.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pelreren.client3.R;
import com.pelreren.client3.door.MyKeyTongTongActivity;
import com.pelreren.client3.service.SignedInUser;

import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Quick open (the home's 一键开门 ET9912): the keys come from the server, the scan finds the door of a key, the door's
 * open code is fetched and written to it, and the door's "BLUE:00" answer shows the success sheet.
 * The test answers as the door would.
 */
@RunWith(RobolectricTestRunner.class)
public class BlueToothDoorQuickOpenActivityTest {

    private static final String MAC = "AA:BB:CC:DD:EE:01";

    @Test
    public void theNearDoorOfAKeyOpens() {
        BlueToothDoorQuickOpenActivity screen = startScanning();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice door = scanFindsTheDoor(adapter);
        BluetoothGatt gatt = shadowOf(door).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic notify = doorService(gatt);
        BluetoothGattCallback doorSide = connectAndAwaitTheCode(gatt);
        assertEquals("0102030405060708", new String(shadowOf(gatt).getLatestWrittenBytes()));

        notify.setValue("BLUE:00".getBytes());
        doorSide.onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idle();
        String tip = ((TextView) screen.getOpenDoorDialog().requireView().findViewById(R.id.textTipOper)).getText().toString();
        assertTrue(tip, tip.startsWith("开门完成") || tip.startsWith("已完成开门"));
    }

    /** Quick open from a page is the one-key open, and its sheet says so. */
    @Test
    public void theSheetIsTitledOneKeyOpen() {
        BlueToothDoorQuickOpenActivity screen = startScanning();
        View sheet = screen.getOpenDoorDialog().requireView();
        assertEquals("一键开门", ((TextView) sheet.findViewById(R.id.textTitle)).getText().toString());
    }

    /** The door refuses ("BLUE:01"): the open is tried three times in all, then the sheet shows the failure and offers a retry. */
    @Test
    public void aRefusingDoorIsTriedThreeTimes() {
        BlueToothDoorQuickOpenActivity screen = startScanning();
        BluetoothDevice door = scanFindsTheDoor(BluetoothAdapter.getDefaultAdapter());
        for (int attempt = 0; attempt < 3; attempt++) {
            int n = attempt;
            SignedInUser.await(() -> shadowOf(door).getBluetoothGatts().size() > n);
            BluetoothGatt gatt = shadowOf(door).getBluetoothGatts().get(n);
            BluetoothGattCharacteristic notify = doorService(gatt);
            BluetoothGattCallback doorSide = connectAndAwaitTheCode(gatt);
            notify.setValue("BLUE:01".getBytes());
            doorSide.onCharacteristicChanged(gatt, notify);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View sheet = screen.getOpenDoorDialog().requireView();
        assertEquals("开门失败(1)", ((TextView) sheet.findViewById(R.id.textTipOper)).getText().toString());
        assertEquals("再次开门", ((TextView) sheet.findViewById(R.id.tv_reopen)).getText().toString());
        assertEquals(3, shadowOf(door).getBluetoothGatts().size());
    }

    /** No door of a key answers the scan: the sheet says so and offers the smart keys instead of a retry. */
    @Test
    public void withNoDoorNearTheSheetLeadsToTheSmartKeys() {
        BlueToothDoorQuickOpenActivity screen = startScanning();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View sheet = screen.getOpenDoorDialog().requireView();
        assertEquals("未搜索到门禁设备", ((TextView) sheet.findViewById(R.id.textTipOper)).getText().toString());
        TextView toKeys = sheet.findViewById(R.id.tv_reopen);
        assertEquals("去我的钥匙", toKeys.getText().toString());
        toKeys.performClick();
        assertEquals(MyKeyTongTongActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The scan sees the key's door (its MAC in the manufacturer data); after the scan window the app connects to it. */
    private static BluetoothDevice scanFindsTheDoor(BluetoothAdapter adapter) {
        BluetoothDevice door = adapter.getRemoteDevice(MAC);
        byte[] advert = {9, (byte) 0xff, 0, 0, (byte) 0xaa, (byte) 0xbb, (byte) 0xcc, (byte) 0xdd, (byte) 0xee, 0x01};
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, advert));
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(door, record, -60, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SignedInUser.await(() -> !shadowOf(door).getBluetoothGatts().isEmpty());
        return door;
    }

    /** The door accepts the connection; the app then writes the open code to it. */
    private static BluetoothGattCallback connectAndAwaitTheCode(BluetoothGatt gatt) {
        BluetoothGattCallback doorSide = shadowOf(gatt).getGattCallback();
        doorSide.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        SignedInUser.await(() -> shadowOf(gatt).getLatestWrittenBytes() != null);
        return doorSide;
    }

    /** The user signed in, Bluetooth, location and their permissions on; quick open started from a page, scanning. */
    private static BlueToothDoorQuickOpenActivity startScanning() {
        SignedInUser.signIn();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BlueToothDoorQuickOpenActivity.quickOpen(home, FromPage.OtherPage);
        Intent start = shadowOf(home).getNextStartedActivity();
        BlueToothDoorQuickOpenActivity screen = Robolectric.buildActivity(BlueToothDoorQuickOpenActivity.class, start).setup().get();
        SignedInUser.await(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        return screen;
    }

    /** The door's GATT service (fff0: notify fff1, write fff2). */
    private static BluetoothGattCharacteristic doorService(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        return notify;
    }
}

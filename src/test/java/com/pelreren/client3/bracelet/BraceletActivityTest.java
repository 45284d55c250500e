/*
 * Plays the bracelet's side of a Bluetooth LE exchange against BraceletActivity under
 * Robolectric's shadows. Each test enables the adapter, binds the real BluetoothLeService and
 * presses run_sync; the connecting tests then hand the scan a device named X6-0061 and connect the
 * shadow GATT created for it. Before connecting, braceletService gives that GATT the bracelet
 * service. From then on, answer() sets the notify characteristic's value and fires
 * onCharacteristicChanged. The test checks the bytes the app last wrote before it sends the next
 * answer, so each answer must follow the write it replies to. The third test gives the scan no
 * device and lets the clock run out.
 */
package com.pelreren.client3.bracelet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pelreren.client3.R;
import com.pelreren.client3.bracelet.model.KyeRuningAndTime;
import com.pelreren.client3.bracelet.model.SampleGattAttributes;
import com.pelreren.client3.service.SignedInUser;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bracelet: a scanned "X6" bracelet is connected through BluetoothLeService, today's
 * figures are read and shown after the clock and screen setting are written, and the step history
 * opens the statistics page. The test answers as the bracelet would.
 */
@RunWith(RobolectricTestRunner.class)
public class BraceletActivityTest {

    private static final String MAC = "C8:0F:10:00:00:61";

    @Test
    public void aScannedBraceletIsReadAndItsHistoryShown() {
        SignedInUser.signIn();
        Application app = ApplicationProvider.getApplicationContext();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        // Robolectric answers bindService for BluetoothLeService with this binder, so the activity
        // talks to the service instance set up here.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class), service.onBind(new Intent()));

        BraceletActivity screen = Robolectric.buildActivity(BraceletActivity.class).setup().get();
        screen.findViewById(R.id.run_sync).performClick();
        BluetoothDevice bracelet = adapter.getRemoteDevice(MAC);
        shadowOf(bracelet).setName("X6-0061");
        // The single LE scan callback started by run_sync is given the device by hand, with an
        // RSSI of -50 and an empty scan record.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(bracelet, -50, new byte[0]);
        // Idling lets the app act on the scan result and connect; the shadow records one
        // BluetoothGatt for the device, read below as get(0).
        idle();

        BluetoothGatt gatt = shadowOf(bracelet).getBluetoothGatts().get(0);
        // The service is made discoverable before the connection is reported, so a service
        // discovery after the connection finds the write and notify characteristics.
        BluetoothGattCharacteristic notify = braceletService(gatt);
        BluetoothGattCallback device = shadowOf(gatt).getGattCallback();
        device.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        assertArrayEquals(new byte[]{0x02}, shadowOf(gatt).getLatestWrittenBytes());

        // A 13-byte answer: 0x02 followed by three big-endian ints (ByteBuffer's default order),
        // 1234, 2500 and 88000, giving 1 + 3×4 bytes.
        answer(device, gatt, notify, ByteBuffer.allocate(13).put((byte) 0x02).putInt(1234).putInt(2500).putInt(88000).array());
        // Only the leading 0x08 of this write is asserted; the bytes after it are left unchecked.
        assertEquals(0x08, shadowOf(gatt).getLatestWrittenBytes()[0]);
        // In this exchange, each answer starts with the byte of the write it replies to.
        answer(device, gatt, notify, new byte[]{0x08});
        assertArrayEquals(new byte[]{0x05, 0x09, 0x01}, shadowOf(gatt).getLatestWrittenBytes());
        answer(device, gatt, notify, new byte[]{0x05});
        // The expected texts show the first int as it is in week_step and put 2500 as "2.50" in
        // daily_running.
        assertEquals("同步完成", ((TextView) screen.findViewById(R.id.deal_state)).getText().toString());
        assertEquals("1234", ((TextView) screen.findViewById(R.id.week_step)).getText().toString());
        assertEquals("2.50", ((TextView) screen.findViewById(R.id.daily_running)).getText().toString());

        // musicContorl leads to the step history: the app writes 0x33, then after its echo writes
        // 0x34, 1, 0.
        screen.findViewById(R.id.musicContorl).performClick();
        assertArrayEquals(new byte[]{0x33}, shadowOf(gatt).getLatestWrittenBytes());
        answer(device, gatt, notify, new byte[]{0x33});
        assertArrayEquals(new byte[]{0x34, 1, 0}, shadowOf(gatt).getLatestWrittenBytes());
        // The history answer is a 2-byte header (0x34 and a count of 7) followed by seven 7-byte
        // records. Each record holds year 26, month 12, the day and a 4-byte step count. Days 10
        // to 16 carry 1000 to 1600 steps, 51 bytes in all.
        ByteBuffer days = ByteBuffer.allocate(2 + 7 * 7).put((byte) 0x34).put((byte) 7);
        for (int day = 10; day <= 16; day++) {
            days.put((byte) 26).put((byte) 12).put((byte) day).putInt(day * 100);
        }
        answer(device, gatt, notify, days.array());

        // After the full history answer, the screen starts BraceletStepCountActivity with the
        // entries in the serializable extra contentlist.
        Intent steps = shadowOf(screen).getNextStartedActivity();
        assertEquals(BraceletStepCountActivity.class.getName(), steps.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<KyeRuningAndTime> shown = (List<KyeRuningAndTime>) steps.getSerializableExtra("contentlist");
        // Five entries arrive, the first being the 12th with its 1200 steps, so the 10th and 11th
        // are not among them. The last carries 1234, the step count from the first answer, not the
        // 1600 sent for the 16th.
        assertEquals(5, shown.size());
        assertEquals("2026/12/12", shown.get(0).getTime());
        assertEquals(1200, shown.get(0).getRunStep());
        assertEquals(1234, shown.get(4).getRunStep());
    }

    /** A few metres walked today still show the week's distance, not "0.01". */
    @Test
    public void aShortWalkTodayKeepsTheWeeksDistance() {
        SignedInUser.signIn();
        Application app = ApplicationProvider.getApplicationContext();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class), service.onBind(new Intent()));

        BraceletActivity screen = Robolectric.buildActivity(BraceletActivity.class).setup().get();
        screen.findViewById(R.id.run_sync).performClick();
        BluetoothDevice bracelet = adapter.getRemoteDevice(MAC);
        shadowOf(bracelet).setName("X6-0061");
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(bracelet, -50, new byte[0]);
        idle();
        BluetoothGatt gatt = shadowOf(bracelet).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic notify = braceletService(gatt);
        BluetoothGattCallback device = shadowOf(gatt).getGattCallback();
        device.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();

        // Here the day's figure is 5 against 88000 for the week. The writes are not checked; the
        // three answers follow the same order as in the first test.
        answer(device, gatt, notify, ByteBuffer.allocate(13).put((byte) 0x02).putInt(12).putInt(5).putInt(88000).array());
        answer(device, gatt, notify, new byte[]{0x08});
        answer(device, gatt, notify, new byte[]{0x05});
        // The expected texts put 5 as "0.01" in daily_running, while week_running still shows
        // 88000 as "88.00".
        assertEquals("0.01", ((TextView) screen.findViewById(R.id.daily_running)).getText().toString());
        assertEquals("88.00", ((TextView) screen.findViewById(R.id.week_running)).getText().toString());
    }

    /** No bracelet answers the scan: after 8 s the screen says so and the connect button works again. */
    @Test
    public void withNoBraceletTheScanGivesUp() {
        SignedInUser.signIn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BraceletActivity screen = Robolectric.buildActivity(BraceletActivity.class).setup().get();
        screen.findViewById(R.id.run_sync).performClick();
        // While the scan runs, run_sync is not clickable, so a second press cannot start another
        // scan.
        assertEquals(false, screen.findViewById(R.id.run_sync).isClickable());

        // idleFor advances the main looper's clock by 8 seconds, running the tasks that were
        // posted with a delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("手环连接失败，请重新连接", ((TextView) screen.findViewById(R.id.deal_state)).getText().toString());
        assertEquals(true, screen.findViewById(R.id.run_sync).isClickable());
        // Giving up also stops the LE scan, so no scan callback is left registered with the
        // adapter.
        assertEquals(0, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());
    }

    /** The bracelet's GATT service (write and notify characteristics) as the phone discovers it. */
    private static BluetoothGattCharacteristic braceletService(BluetoothGatt gatt) {
        // Built from SampleGattAttributes' UUIDs: a primary service holding a write characteristic
        // and a notify characteristic, which carries the client configuration descriptor.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString(SampleGattAttributes.BRACELET_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(SampleGattAttributes.BRACELET_WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(SampleGattAttributes.BRACELET_NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        // allowCharacteristicNotification lets a setCharacteristicNotification call on notify
        // succeed on the shadow. Only notify is returned, since answers arrive through it while
        // writes are read from the shadow.
        shadowOf(gatt).allowCharacteristicNotification(notify);
        return notify;
    }

    private static void answer(BluetoothGattCallback device, BluetoothGatt gatt, BluetoothGattCharacteristic notify, byte[] value) {
        // onCharacteristicChanged passes only the characteristic, so the bytes must be set on it
        // before the callback fires.
        notify.setValue(value);
        device.onCharacteristicChanged(gatt, notify);
        // Idling after each answer runs whatever the app posted to the main looper, so the write
        // or screen update it causes is in place before the next assertion.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Feeds HomeDeviceDataViewModel answers parsed with Gson and checks how it files the devices. The
 * all-rooms entry gets the answer's devices, the common room gets the commonBo devices, and each
 * room id gets its own devices. A second answer for the same family replaces the first rather than
 * adding to it.
 */
package com.pelreren.iehp.smart.shkit.activity.main.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.pelreren.iehp.smart.shlib.bean.RoomDeviceNScenarioBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Family dashboard: one answer of getRoomDeviceNScenario is split into the rooms' device lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeviceDataViewModelTest {

    /**
     * Wraps the given device objects in an answer with no sub-gateways and one common device c1 in
     * room 50001, so that only the devices array differs between calls.
     */
    private static RoomDeviceNScenarioBean.DataBean data(String devices) {
        return new Gson().fromJson("{\"subGWSNList\":[],\"devices\":[" + devices + "],"
                + "\"commonBo\":{\"devices\":[{\"deviceSn\":\"c1\",\"roomId\":50001}],\"scenarios\":[]}}",
                RoomDeviceNScenarioBean.DataBean.class);
    }

    @Test
    public void devicesGoToTheirRoomsAndAReloadDropsEmptiedRooms() {
        HomeDeviceDataViewModel vm = new HomeDeviceDataViewModel();
        vm.setHomeDeviceData(data("{\"deviceSn\":\"a\",\"roomId\":50001},{\"deviceSn\":\"b\",\"roomId\":50002},"
                + "{\"deviceSn\":\"c\",\"roomId\":50001}"), 40001L);

        assertEquals(LoadState.COMPLETE, vm.getDeviceDataLiveData().getValue().getLoadState());
        // Three devices in the answer: a and c in 50001, b in 50002. c1 is not counted in the
        // all-rooms total and appears only in the common room.
        assertEquals(3, vm.getDeviceData(HomeDeviceDataViewModel.ID_ALL_ROOM).getDevices().size());
        assertEquals(1, vm.getDeviceData(HomeDeviceDataViewModel.ID_COMMON_ROOM).getDevices().size());
        // c at index 1 after a shows that a room's list keeps the answer's order.
        assertEquals("c", vm.getDeviceData(50001L).getDevices().get(1).getDeviceSn());
        assertEquals(1, vm.getDeviceData(50002L).getDevices().size());

        vm.setHomeDeviceData(data("{\"deviceSn\":\"a\",\"roomId\":50001}"), 40001L);
        assertEquals(1, vm.getDeviceData(50001L).getDevices().size());
        // The reload leaves 50002 with no device, and the room must disappear (null) rather than
        // stay as an empty list.
        assertNull(vm.getDeviceData(50002L));
    }
}

/*
 * Calls HomePageService and DevicesService as a screen would, with SHSDK bound to user 20001 and a
 * session string. setUp first resets the backend, initialises MMKV and the SDK, and points the
 * base URLs at the server setting. One test follows the home page: family list, then that family's
 * floors, then the first floor's devices, expecting 我的家 and 客厅灯. The other binds an old session
 * and expects onFailure with code 29 and its message. Answers arrive through callbacks, so each is
 * awaited by idling the main looper.
 */
package com.pelreren.iehp.smart.shlib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.pelreren.client3.LoginSession;
import com.pelreren.iehp.smart.shlib.SHSDK;
import com.pelreren.iehp.smart.shlib.bean.FloorListBean;
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;
import com.pelreren.iehp.smart.shlib.bean.RoomDeviceNScenarioBean;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetIndexRoomManagementCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomDeviceNScenarioCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantUrl;
import com.pelreren.lib3.config.CommonLibConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A smart-home service call through HttpClient to the stand-in cloud, and its error paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePageServiceTest {

    /** What the screen's callback was given. */
    static class Result implements GetFamilyListCallBack {
        HomePageFamilyListBean bean;
        /**
         * -1 marks that onFailure never ran; the first test checks it is still -1.
         */
        int failureCode = -1;
        String failureMsg;
        boolean done;

        @Override
        public void onSuccess(HomePageFamilyListBean result) {
            bean = result;
            done = true;
        }

        @Override
        public void onFailure(int errorCode, String errorString) {
            failureCode = errorCode;
            failureMsg = errorString;
            done = true;
        }

        /**
         * onError's bean is kept just as a success's is, so failureCode stays -1 on this path too.
         */
        @Override
        public void onError(Context context, HomePageFamilyListBean result) {
            bean = result;
            done = true;
        }

        /**
         * Waits up to 10 s, running the main looper's queue then sleeping 20 ms per pass; it
         * asserts only that some answer came, and returns itself so its fields can be read.
         */
        Result await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() {
        // the seed's devices in their seeded order (an earlier test may have reordered a room's)
        LoginSession.resetBackend();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        SHSDK.init(app);
        SHSDK.setDebugMode(true, ConstantUrl.BuildType.TEST_URL);
        // as the host does after setBuildType: the smart-home cloud on this machine
        ConstantUrl.IP_BASE_URL = CommonLibConfig.SERVER_SETTING + "sh";
        ConstantUrl.IP_BASE_SCENE_URL = CommonLibConfig.SERVER_SETTING + "dfs";
        ConstantUrl.IP_BASE_H5_URL = CommonLibConfig.SERVER_SETTING + "shh5";
    }

    @Test
    public void homePageGetsTheFamilyAndItsDevices() throws InterruptedException {
        SHSDK.bind(20001, "sh-session-20001");
        Result r = new Result();
        HomePageService.getInstance().getFamilyList(r);
        r.await();
        assertEquals(-1, r.failureCode);
        HomePageFamilyListBean.DataBean.ListBean family = r.bean.getData().getList().get(0);
        assertEquals("我的家", family.getFamilyName());

        // as the home page does: the family's floors, then the first floor's devices
        final Object[] answers = {null, null};
        HomePageService.getInstance().getRoomManagement(family.getFamilyId(), 0, new GetIndexRoomManagementCallBack() {
            @Override
            public void onSuccess(FloorListBean result) {
                answers[0] = result;
            }

            // The failure and error paths store nothing, so on either the slot stays null and the
            // wait ends in "no answer" after 10 s.
            @Override
            public void onFailure(int errorCode, String errorString) {
            }

            @Override
            public void onError(Context context, FloorListBean result) {
            }
        });
        await(answers, 0);
        // The first floor's id picks the floor for the devices call.
        long floorId = ((FloorListBean) answers[0]).getData().getFloor().get(0).getFloorId();
        DevicesService.getInstance().getRoomDeviceNScenario(family.getFamilyId(), floorId, -1, new GetRoomDeviceNScenarioCallBack() {
            @Override
            public void onSuccess(RoomDeviceNScenarioBean result) {
                answers[1] = result;
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
            }

            @Override
            public void onError(Context context, RoomDeviceNScenarioBean result) {
            }
        });
        await(answers, 1);
        RoomDeviceNScenarioBean devices = (RoomDeviceNScenarioBean) answers[1];
        // The first device's name depends on the seeded order that setUp restores.
        assertEquals("客厅灯", devices.getData().getDevices().get(0).getDeviceName());
    }

    /**
     * Polls one slot for up to 10 s, idling the main looper and sleeping 20 ms between checks, and
     * fails with "no answer" if it stays null.
     */
    private static void await(Object[] answers, int i) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (answers[i] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer", answers[i] != null);
    }

    @Test
    public void staleSessionGoesToOnFailureWithTheServerCode() throws InterruptedException {
        // The same user with another session string: the call ends in onFailure, with code 29 and
        // the message passed through as given.
        SHSDK.bind(20001, "sh-session-old");
        Result r = new Result();
        HomePageService.getInstance().getFamilyList(r);
        r.await();
        assertEquals(29, r.failureCode);
        assertEquals("登录已失效，请重新登录", r.failureMsg);
    }
}

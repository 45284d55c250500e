/*
 * Calls DeviceTypeManager's static state-text and default-param methods directly, with a plain
 * Application as the app. Each answer is compared with the exact string, count, operator or value
 * expected, and the unknown type 12345 gets null back.
 */
package com.pelreren.iehp.smart.shlib.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.bean.ParamsBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** State text and default linkage params of the device descriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceTypeManagerTest {

    /**
     * Copies the given beans into a new ArrayList, the type the manager's methods take.
     */
    private static ArrayList<ParamsBean> params(ParamsBean... p) {
        return new ArrayList<>(Arrays.asList(p));
    }

    @Test
    public void stateTextJoinsSlotsAndClosedDeviceHidesTheRestOnHome() {
        // Each bean is a parameter id, an int value and an operator, which may be null.
        ArrayList<ParamsBean> ac = params(new ParamsBean("04030000050002", 0, null),
                new ParamsBean("03030000070001", 28, ">"), new ParamsBean("04030000090001", 1, null),
                new ParamsBean("04030000050001", 3, null));
        // air conditioner (0x0300): off on the home page shows only "关"
        assertEquals("关", DeviceTypeManager.getHomeDeviceState(0x0300, ac));
        // The condition text keeps all four beans in list order, joined with " | "; the value 28
        // with ">" reads 高于28℃.
        assertEquals("关 | 高于28℃ | 低风 | 制冷", DeviceTypeManager.getConditionDeviceState(0x0300, ac));

        ArrayList<ParamsBean> relay = params(new ParamsBean("04020501020001", 0, null), new ParamsBean("04020501020002", 1, null));
        assertEquals("一路开 | 二路关", DeviceTypeManager.getExecuteDeviceState(517, relay));
        // The same relay list gives one text per way when executed, but on the home page only 在线.
        assertEquals("在线", DeviceTypeManager.getHomeDeviceState(517, relay));

        // alarm (0x0115); the threshold sensor (0x0302) shows its temperature and its humidity
        assertEquals("告警", DeviceTypeManager.getHomeDeviceState(0x0115, params(new ParamsBean("02011500410001", 1, "=="))));
        // Here the operator picks the word: ">" gives 高于 and "<" gives 低于, with °C after 26 and %
        // after 68.
        assertEquals("高于26°C | 低于68%", DeviceTypeManager.getConditionDeviceState(0x0302,
                params(new ParamsBean("01030204020001", 26, ">"), new ParamsBean("01030204050001", 68, "<"))));
        assertNull(DeviceTypeManager.getHomeDeviceState(12345, relay));
    }

    @Test
    public void sweeperControlThreeReadsSpotCleaning() {
        // the sweeper's control value: 3 starts spot cleaning, 4 sends it back to charge
        assertEquals("定点清扫", DeviceTypeManager.getExecuteDeviceState(DeviceType.HAIER_SWEEP,
                params(new ParamsBean("0500534E200001", 3, "=="))));
    }

    @Test
    public void defaultLinkageParamsDependOnTypeAndLinkType() {
        // type 1 = linkage (0 = scene); link type 1 = condition, LinkType.EXECUTE = action
        ArrayList<ExtsBean> condition = DeviceTypeManager.getDefaultParam(868, 0, 0, 0, 1, 1, "");
        // A condition for type 868 gets eight entries; the fourth, index 3, compares with ">"
        // against "26".
        assertEquals(8, condition.size());
        assertEquals("03036400070001", condition.get(3).getBasMeteId());
        assertEquals(">", condition.get(3).getOperator());
        assertEquals("26", condition.get(3).getRightValue());
        ArrayList<ExtsBean> execute = DeviceTypeManager.getDefaultParam(868, 0, 0, 0, 1, LinkType.EXECUTE, "");
        // The same slot as an action is a plain "==".
        assertEquals("==", execute.get(3).getOperator());

        ArrayList<ExtsBean> lock = DeviceTypeManager.getDefaultParam(10, 0, 0, 0, 1, 1, ""); // door lock
        assertEquals("<", lock.get(4).getOperator());
        // For the lock the fifth entry's operator is "<" and its param is "20".
        assertEquals("20", lock.get(4).getParam());

        // the smart mirror flag gives the mirror's own air conditioner ids
        ArrayList<ExtsBean> mirror = DeviceTypeManager.getDefaultParam(0x0300, 0, 0, 0, 1, LinkType.EXECUTE, Constant.FLAG_SMART_MIRROR);
        assertEquals("04036400050002", mirror.get(0).getBasMeteId());
        // With the mirror flag the list holds four entries.
        assertEquals(4, mirror.size());
        assertNull(DeviceTypeManager.getDefaultParam(12345, 0, 0, 0, 0, 0, ""));
    }
}

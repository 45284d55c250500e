/*
 * Checks the LAN gateway protocol at two levels. First, a three-layer node string built by
 * CreateProtocolBuf must parse back into the same ids and values. Second, a full kit session must
 * re-establish its socket after a gateway restart. The second test drives real screens through
 * KitSession and counts state queries in the recorded gateway requests.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.garrozo.iehp.pelreren.iehp.util.StringTool;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.my.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import gbap.server.im.proto.model.ProtocolBuf;

/** The LAN gateway link: the protocol's encode/decode round trip, and the link kept up with the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class WsManagerTest {

    @Test
    public void threeLayerProtocolSurvivesEncodeAndDecode() throws Exception {
        // In the node string, $ opens the device list, # separates devices, @ opens a device's
        // meters and & separates meters. So device SN1 carries the meters 0402 and 0403, and SN2
        // carries none.
        byte[] bytes = CreateProtocolBuf.createExistGandsonNodeProtocol(302, 7, "GW01", 0,
                new String[]{"Gw:id=GW01$Dev:deviceSN=SN1,deviceType=48@Mete:id=0402,value=1&Mete:id=0403,value=0#Dev:deviceSN=SN2"});
        // The bytes pass through StringTool.parseBytes before the protobuf parse, so the round
        // trip covers that step too.
        ParseProtoBufDataBean bean = ParseProtoBufData.getInstance().parseData(ProtocolBuf.Protocol.parseFrom(StringTool.parseBytes(bytes)));
        assertEquals(302, bean.getID());
        assertEquals("GW01", bean.getGwID());
        assertEquals("GW01", ParseProtoBufData.getInstance().getFirstLayerNodeAllValue(bean, 0).get("id"));
        assertEquals(2, bean.getFirstLayerNodes().get(0).getSecondLayerNodes().size());
        assertEquals("48", ParseProtoBufData.getInstance().getSecondLayerNodeAllValue(bean, 0, 0).get("deviceType"));
        assertEquals("SN2", ParseProtoBufData.getInstance().getSecondLayerNodeAllValue(bean, 0, 1).get("deviceSN"));
        // The index (0,0,1) is SN1's second meter, 0403, whose value is 0.
        assertEquals("0", ParseProtoBufData.getInstance().getThirdLayerNodeAllValue(bean, 0, 0, 1).get("value"));
    }

    /**
     * The kit's home page keeps its link with the family's gateway: after the gateway's reboot
     * (from the settings) drops it, the screen turned on links again and asks for the devices' state.
     */
    @Test
    public void theLinkIsBackAfterTheGatewayRebootsWhenTheScreenTurnsOn() throws Exception {
        // The session is started before a gateway is added and the home screen opened. The finally
        // block closes it even when an await fails.
        KitSession.start();
        KitSession.addGateway(90001L, "客厅网关");
        MainKitActivity main = KitSession.home();
        try {
            // Waits for a connected link and at least one 301 request before going to the
            // settings.
            KitSession.await(() -> WsManager.getInstance().getmStatus() == WsStatus.CONNECT_SUCCESS && stateAsked() > 0);

            main.findViewById(R.id.tv_me).performClick();
            KitSession.layout(main);
            main.findViewById(R.id.rl_setting).performClick();
            SettingActivity settings = KitSession.next(main, SettingActivity.class);
            // Requests made so far are counted, so the last check needs a new state query after
            // reconnecting, not the one from startup.
            int asked = stateAsked();
            settings.findViewById(R.id.rl_restart).performClick();
            KitSession.confirm();
            // The confirmed restart must drop the link before the screen-on broadcast is sent.
            KitSession.await(() -> WsManager.getInstance().getmStatus() == WsStatus.CONNECT_FAIL);

            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            // Advances the main looper's clock by three seconds so that any delayed work posted
            // after the broadcast can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            KitSession.await(() -> WsManager.getInstance().getmStatus() == WsStatus.CONNECT_SUCCESS && stateAsked() > asked);
        } finally {
            KitSession.close();
        }
    }

    /** How often the gateway was asked for the devices' state (301). */
    private static int stateAsked() {
        // Splitting with a limit of -1 keeps trailing empty parts, so the number of pieces minus
        // one is the number of occurrences. For example, text with two 301 entries splits into
        // three pieces and counts 2.
        return KitSession.stubData("lanRequests").split("\"id\":301,", -1).length - 1;
    }
}

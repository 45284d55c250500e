package com.pelreren.iehp.smart.shkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.ImageFormat;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil;
import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.ChooseDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.SearchActivity;
import com.pelreren.iehp.smart.shkit.activity.my.DeviceManagementActivity;
import com.pelreren.iehp.smart.shlib.SHSDK;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.GatewayService;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.RoomDeviceNScenarioBean;
import com.pelreren.iehp.smart.shlib.bean.SearchDeviceBean;
import com.pelreren.iehp.smart.shlib.callback.DiscoveryDevicesCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomDeviceNScenarioCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.callback.LoginCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;
import com.syvito.base.PluginProcess;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the smart-home kit started as the host starts it (SHUIKitImpl.init after the user
 * accepted the privacy terms) and signed in as the stand-in cloud's seeded user 20001, family 30001.
 */
public final class KitSession {

    private KitSession() {
    }

    /** Puts the stand-in backend back to its seed, starts the kit and signs the user in. */
    public static AppUserInfoBean.DataBean start() throws Exception {
        SHUIKitImpl kit = init();
        AtomicReference<AppUserInfoBean> user = new AtomicReference<>();
        UserService.getInstance().thirdPartyLoginByToken("sh-token-10001", new LoginCallBack() {
            @Override
            public void onSuccess(AppUserInfoBean bean) {
                user.set(bean);
            }

            @Override
            public void onError(Context context, AppUserInfoBean bean) {
                throw new AssertionError("login refused: " + bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError("login failed: " + code + " " + msg);
            }
        });
        await(() -> user.get() != null);
        AppUserInfoBean.DataBean data = user.get().getData();
        assertNotNull(data);
        kit.saveAppUserInfo(data);
        SHSDK.bind(data.getUserId(), data.getSessionId());
        return data;
    }

    /** Puts the stand-in backend back to its seed and starts the kit, no one signed in yet. */
    public static SHUIKitImpl init() throws Exception {
        close();
        new URL(CommonLibConfig.SERVER_SETTING + "stub/reset").openStream().close();
        Application app = RuntimeEnvironment.getApplication();
        // the plug-in manager binds the plug-in process service while the kit starts
        PluginProcess.bind(app);
        SHUIKitImpl kit = SHUIKitImpl.getInstance();
        kit.init(app);
        kit.setUserAcceptPrivate();
        kit.init(app);
        return kit;
    }

    private static ActivityController<MainKitActivity> home;

    /** The kit's main screen as the host opens it, laid out, its home page loaded (the family's rooms). */
    public static MainKitActivity home() {
        home = Robolectric.buildActivity(MainKitActivity.class).setup();
        MainKitActivity main = home.get();
        await(() -> {
            layout(main);
            return main.findViewById(R.id.tv_room_name) != null || main.findViewById(R.id.tv_device_name) != null;
        });
        settle();
        layout(main);
        return main;
    }

    /**
     * Closes the main screen home() opened (its pages stop listening) and the kit's link to the gateway,
     * once what its pages asked for has been answered and the main looper has run (ButterKnife takes taps
     * again after the last one): a later answer would run on a closed page, with the user it cleared.
     */
    public static void close() {
        settle();
        if (home != null) {
            home.pause().stop().destroy();
            home = null;
        }
        WsManager.getInstance().disconnect();
    }

    /** A layout pass of the screen's window, as the phone's next frame does. */
    public static void layout(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps what shows this text on the screen (the view, or the row or button holding it), once it shows. */
    public static void tap(Activity activity, String text) {
        tap(shows(activity, text));
    }

    /** Taps the view {@code id} (in a row) that shows this text, once it shows. */
    public static void tap(Activity activity, int id, String text) {
        tap(shows(activity, id, text));
    }

    /** The view showing this text on the screen that a tap reaches (itself or the row or button holding it), once it shows. */
    public static View shows(Activity activity, String text) {
        return shows(activity, 0, text);
    }

    private static View shows(Activity activity, int id, String text) {
        AtomicReference<View> found = new AtomicReference<>();
        try {
            await(() -> {
                layout(activity);
                found.set(shown(activity.getWindow().getDecorView(), id, text));
                return found.get() != null;
            });
        } catch (AssertionError notShown) {
            throw new AssertionError("no " + text + " on the screen: " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        }
        return found.get();
    }

    /** Shown, and across the screen (a page of a pager scrolled aside is not). */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && at[0] >= 0 && at[0] < view.getRootView().getWidth();
    }

    /** The texts the screen shows (not on pages scrolled aside). */
    public static List<String> texts(Activity activity) {
        layout(activity);
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts this view (a dialog's) shows. */
    public static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
    }

    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && onScreen(view)) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** The view of the dialog (or other fragment) of this type the screen shows, in any of its fragment managers, once shown. */
    public static View shown(FragmentActivity activity, Class<? extends Fragment> type) {
        AtomicReference<Fragment> found = new AtomicReference<>();
        await(() -> {
            found.set(find(activity.getSupportFragmentManager(), type));
            return found.get() != null && found.get().getView() != null;
        });
        return found.get().requireView();
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment in = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    /**
     * Taps the view (if it takes taps itself), or the row or button holding it; then the main looper runs
     * (ButterKnife takes the next tap once its debounce task has run).
     */
    public static void tap(View view) {
        (view.isClickable() ? view : tapped(view)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view itself or the row or button holding it that takes a tap, or null. */
    private static View tapped(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The view with this text that shows on the screen (not on a page scrolled aside) and takes a tap (itself or its row), or null. */
    public static View shown(View view, String text) {
        return shown(view, 0, text);
    }

    private static View shown(View view, int id, String text) {
        if (!onScreen(view)) {
            return null;
        }
        if (view instanceof TextView && (id == 0 || view.getId() == id) && text.contentEquals(((TextView) view).getText()) && tapped(view) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View in = shown(((ViewGroup) view).getChildAt(i), id, text);
                if (in != null) {
                    return in;
                }
            }
        }
        return null;
    }

    /** The signed-in user's device with this serial, from the home page's list of family 30001, floor 1. */
    public static Device device(String deviceSn) {
        AtomicReference<RoomDeviceNScenarioBean> answer = new AtomicReference<>();
        DevicesService.getInstance().getRoomDeviceNScenario(30001, 1, -1, new GetRoomDeviceNScenarioCallBack() {
            @Override
            public void onSuccess(RoomDeviceNScenarioBean result) {
                answer.set(result);
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                throw new AssertionError("devices failed: " + errorCode + " " + errorString);
            }

            @Override
            public void onError(Context context, RoomDeviceNScenarioBean result) {
                throw new AssertionError("devices refused: " + result.getMsg());
            }
        });
        await(() -> answer.get() != null);
        for (Device device : answer.get().getData().getDevices()) {
            if (deviceSn.equals(device.getDeviceSn())) {
                return device;
            }
        }
        throw new AssertionError("no device " + deviceSn);
    }

    /** The text of the kit's last toast (ToastUtils shows it in a custom view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast_message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The texts of every toast the kit showed in this test, oldest first. */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast_message);
            texts.add(text != null ? text.getText().toString() : null);
        }
        return texts;
    }

    /** Adds gateway {@code gatewayId} to family 30001 as the gateway info screen does, and makes it the user's. */
    public static void addGateway(long gatewayId, String name) {
        AtomicReference<String> done = new AtomicReference<>();
        GatewayService.getInstance().addGateway(30001, gatewayId, name, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean result) {
                done.set("ok");
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                throw new AssertionError("gateway not added: " + errorCode + " " + errorString);
            }

            @Override
            public void onError(Context context, BaseBean result) {
                throw new AssertionError("gateway refused: " + result.getMsg());
            }
        });
        await(() -> done.get() != null);
        SHUIKitImpl.getInstance().getAppUserInfo().setGatewayId(gatewayId);
    }

    /**
     * Device {@code deviceSn}, one of the stand-in gateway's devices waiting to be paired, joins family
     * 30001 (which has a gateway) as adding it does: the gateway's scan for it, then named into a room.
     */
    public static void join(String deviceSn, String name, long roomId) {
        AtomicReference<Device> found = new AtomicReference<>();
        DevicesService.getInstance().deviceDiscovery(30001, 1, deviceSn, null, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean result) {
                DevicesService.getInstance().getDiscoveryDevices(30001, new DiscoveryDevicesCallBack() {
                    @Override
                    public void onSuccess(SearchDeviceBean bean) {
                        for (Device device : bean.getData().getDeviceMsgList()) {
                            if (deviceSn.equals(device.getDeviceSn())) {
                                found.set(device);
                            }
                        }
                    }

                    @Override
                    public void onError(Context context, SearchDeviceBean bean) {
                        throw new AssertionError("not found: " + bean.getMsg());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorString) {
                        throw new AssertionError("not found: " + errorCode + " " + errorString);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                throw new AssertionError("no scan: " + errorCode + " " + errorString);
            }

            @Override
            public void onError(Context context, BaseBean result) {
                throw new AssertionError("scan refused: " + result.getMsg());
            }
        });
        await(() -> found.get() != null);
        Device device = found.get();
        AtomicReference<String> done = new AtomicReference<>();
        DevicesService.getInstance().updateDevice(30001, device.getAgreementId(), device.getManufacturerId(), roomId, device.getDeviceId(),
                deviceSn, device.getDeviceType(), name, null, null, new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        done.set("ok");
                    }

                    @Override
                    public void onFailure(int errorCode, String errorString) {
                        throw new AssertionError("not named: " + errorCode + " " + errorString);
                    }

                    @Override
                    public void onError(Context context, BaseBean result) {
                        throw new AssertionError("naming refused: " + result.getMsg());
                    }
                });
        await(() -> done.get() != null);
    }

    /** The kit's main screen as the host opens it, laid out; a test closes it when done (pause, stop, destroy). */
    public static ActivityController<MainKitActivity> main() {
        ActivityController<MainKitActivity> main = Robolectric.buildActivity(MainKitActivity.class).setup();
        layout(main.get());
        return main;
    }

    /** The main screen's My tab, tapped and laid out. */
    public static void myTab(MainKitActivity main) {
        main.findViewById(R.id.tv_me).performClick();
        layout(main);
    }

    /** A layout pass of every window shown (screens full size, dialogs and popups as large as they ask). */
    public static void layoutWindows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root == null) {
                continue;
            }
            ViewGroup.LayoutParams params = root.getLayoutParams();
            root.measure(spec(params == null ? -1 : params.width, 1080), spec(params == null ? -1 : params.height, 1920));
            root.layout(root.getLeft(), root.getTop(), root.getLeft() + root.getMeasuredWidth(), root.getTop() + root.getMeasuredHeight());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int spec(int size, int screen) {
        return size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(size > 0 ? size : screen, View.MeasureSpec.EXACTLY);
    }

    /** The shown view showing exactly this text in the app's windows, the topmost first; null if none. */
    public static View shownText(String text) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = global.getRootView(names[i]);
            ArrayList<View> found = new ArrayList<>();
            if (root != null) {
                root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            for (View view : found) {
                if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The shown view with this id in the app's windows (screens, dialogs, popups), the topmost first; null if none. */
    public static View shown(int id) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = global.getRootView(names[i]);
            View view = root == null ? null : root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The row of the list (laid out) whose view {@code textId} shows this text; null if none. */
    public static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label != null && label.isShown() && text.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The screen {@code from} started next, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        try {
            await(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError none) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing; toasts " + toasts()
                    + ", on the screen " + texts(from.getWindow().getDecorView(), new ArrayList<>()));
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The search page the device hint opened: its finds looked at and the one of that name tapped. */
    public static ChooseDeviceActivity found(Activity hint, String name) {
        SearchActivity search = next(hint, SearchActivity.class);
        View look = search.findViewById(R.id.btn_look_dev);
        await(() -> look.getVisibility() == View.VISIBLE);
        look.performClick();
        confirm();
        ChooseDeviceActivity found = next(search, ChooseDeviceActivity.class);
        tap(found, name);
        return found;
    }

    /** My tab's 设备: the family's devices by room, once listed. */
    public static DeviceManagementActivity myDevices(MainKitActivity main) {
        myTab(main);
        main.findViewById(R.id.rl_device).performClick();
        DeviceManagementActivity devices = next(main, DeviceManagementActivity.class);
        await(() -> devices.findViewById(R.id.xl2_sv) != null
                && ((ExpandableListView) devices.findViewById(R.id.xl2_sv)).getExpandableListAdapter() != null);
        return devices;
    }

    /** Taps the confirm button of the kit's last alert (AlertDialogUtil's SweetAlertDialog). */
    public static void confirm() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragging this list, scrolled to its end, up inside its refresh layout: the page loads more. */
    public static void pullUp(View refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        int y = refresh.getHeight() - 1;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (; y > 0; y -= 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Holds a QR code with this text in front of the scanner's camera (one frame: black modules on white). */
    public static void showQr(String text) throws Exception {
        BitMatrix picture = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int w = picture.getWidth();
        int h = picture.getHeight();
        byte[] y = new byte[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                y[row * w + col] = picture.get(col, row) ? 0 : (byte) 255;
            }
        }
        ProcessCameraProvider.sendFrame(new ImageProxy() {
            @Override
            public void close() {
            }

            @Override
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getWidth() {
                return w;
            }

            @Override
            public int getHeight() {
                return h;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[]{() -> ByteBuffer.wrap(y)};
            }
        });
    }

    /** A collection of the stand-in backend as it stands now (what the kit posted), as JSON text. */
    public static String stubData(String collection) {
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/" + collection).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper until the kit's requests on their way have been answered (their callbacks run,
     * and the requests these sent), as SignedInUser.settle does after every test.
     */
    public static void settle() {
        SignedInUser.settle();
    }

    /**
     * Runs check while the device's last report, as the kit keeps it, holds these nodes (id, value,
     * id, value...), then puts the kept report back.
     */
    public static void withKeptReport(String deviceSn, Runnable check, String... idsAndValues) {
        List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> kept = DeviceFileUtil.getDeviceLayerNode(deviceSn);
        List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> report = new ArrayList<>();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode node = new ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode();
            node.setHashMap(new HashMap<>(Map.of("id", idsAndValues[i], "value", idsAndValues[i + 1])));
            report.add(node);
        }
        DeviceFileUtil.updateDeviceLayerNode(deviceSn, report, FileUtil.createNewFile(DeviceFileUtil.LOCALPATH + deviceSn));
        try {
            check.run();
        } finally {
            if (kept != null) {
                DeviceFileUtil.updateDeviceLayerNode(deviceSn, kept, new java.io.File(DeviceFileUtil.LOCALPATH + deviceSn));
            } else {
                DeviceFileUtil.deleteDeviceLayerNode(deviceSn);
            }
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on it), at most 30 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}

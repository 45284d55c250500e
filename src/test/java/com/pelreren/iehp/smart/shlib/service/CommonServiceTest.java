/*
 * Sends a scene file through CommonService in three calls, each answering a Result.
 * getFileFidWithContent gives a bean with fid, url and file name, and uploadFile sends that file.
 * downloadFile brings it back, and its text must equal what went in. setUp initialises MMKV and
 * the SDK in debug mode and points the three base URLs at the server setting.
 */
package com.pelreren.iehp.smart.shlib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.pelreren.iehp.smart.shlib.SHSDK;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantUrl;
import com.pelreren.lib3.config.CommonLibConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** A scene/linkage file through the smart-home file server: fid, upload, download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonServiceTest {

    /**
     * Collects whichever callback answers; each of the four sets done, and every path but
     * onSuccess sets error.
     */
    static class Result extends FileFidCallBack {
        FileFidBean bean;
        String error;
        boolean done;

        @Override
        public void onSuccess(FileFidBean result) {
            bean = result;
            done = true;
        }

        @Override
        public void onFailure(int errorCode, String errorString) {
            // A failure reads as the code and the message joined by a space.
            error = errorCode + " " + errorString;
            done = true;
        }

        @Override
        public void onError(Context context, String errorString) {
            error = errorString;
            done = true;
        }

        @Override
        public void onError(Context context, Exception e) {
            error = String.valueOf(e);
            done = true;
        }

        /**
         * Polls for up to 10 s: each pass runs what is queued on the main looper, where answers
         * can be posted, then sleeps 20 ms. It then requires an answer and no error, and returns
         * the bean.
         */
        FileFidBean await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer", done);
            assertEquals(null, error);
            return bean;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        SHSDK.init(app);
        SHSDK.setDebugMode(true, ConstantUrl.BuildType.TEST_URL);
        // Set after setDebugMode, these three values are the ones in effect for the calls below.
        ConstantUrl.IP_BASE_URL = CommonLibConfig.SERVER_SETTING + "sh";
        ConstantUrl.IP_BASE_SCENE_URL = CommonLibConfig.SERVER_SETTING + "dfs";
        ConstantUrl.IP_BASE_H5_URL = CommonLibConfig.SERVER_SETTING + "shh5";
    }

    @Test
    public void sceneFileGoesUpAndComesBack() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        String dir = context.getFilesDir() + "/scene/";
        String scene = "{\"scenarioName\":\"回家\"}";
        Result fid = new Result();
        CommonService.getInstance().getFileFidWithContent(scene, dir, fid);
        FileFidBean bean = fid.await();
        assertNotNull(bean.getFid());
        assertTrue(bean.getUrl().startsWith("http://"));

        Result up = new Result();
        CommonService.getInstance().uploadFile(context, bean, up);
        up.await();
        File local = new File(dir + bean.getFileName());
        // delete returns true only if the file sits at dir plus the bean's file name; with it
        // gone, the text read at the end can come only from the download.
        assertTrue(local.delete());

        Result down = new Result();
        CommonService.getInstance().downloadFile(context, bean, down);
        down.await();
        assertEquals(scene, FileUtil.readTxtFile(local));
    }
}

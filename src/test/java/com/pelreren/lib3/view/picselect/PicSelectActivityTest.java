/*
 * Runs PicSelectActivity against a ContentProvider registered under "media", the MediaStore
 * authority, which serves a fixed list of file paths. The first test lists two files and waits for
 * the grid to show the camera tile plus both pictures. With a limit of one, a second pick is
 * refused with a toast, and only the first pick comes back. The second test lists no pictures and
 * registers a camera activity so the capture intent resolves. It then taps the camera tile and
 * feeds back RESULT_OK, expecting the activity to finish at once with one existing photo path.
 */
package com.pelreren.lib3.view.picselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.pelreren.lib3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PicSelectActivityTest {

    /** The phone's gallery: two pictures. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so each test can set the rows before the provider is built. query reads it on
         * every call, so it must be set first, or the loop throws on null.
         */
        static String[] paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each row carries one value, the path, so this only works for a projection of one
            // column. MatrixCursor rejects a row whose length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picturesArePickedUpToTheAllowedCount() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = new File(dir, "1.jpg");
        File second = new File(dir, "2.jpg");
        // The files are created empty; the test compares only their paths in the result.
        first.createNewFile();
        second.createNewFile();
        Gallery.paths = new String[]{first.getPath(), second.getPath()};
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Both storage permissions are granted up front, so the activity can query the gallery
        // without a runtime request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent().putExtra(PicSelectActivity.EXTRA_SELECT_COUNT, 1);
        PicSelectActivity activity = Robolectric.buildActivity(PicSelectActivity.class, intent).setup().visible().get();
        GridView grid = activity.findViewById(R.id.gv_multi_image);
        // Loading completes asynchronously, so the test polls up to 100 × 20 ms, idling the main
        // looper each time, until the adapter holds three entries.
        for (int i = 0; i < 100 && grid.getAdapter().getCount() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, grid.getAdapter().getCount()); // the camera, then the two pictures

        // performItemClick(view, position, id): position 2 is 2.jpg and is picked first, then
        // position 1 is over the limit of one.
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 1, 1);
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_multi_image_commit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Only 2.jpg comes back, since the refused pick of 1.jpg left the selection unchanged.
        assertEquals(Arrays.asList(second.getPath()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(PicSelectActivity.EXTRA_RESULT));
    }

    @Test
    public void takenPhotoIsReturnedAtOnce() {
        // An empty gallery, so the grid holds only the camera tile at position 0.
        Gallery.paths = new String[0];
        Robolectric.buildContentProvider(Gallery.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // An activity that answers ACTION_IMAGE_CAPTURE, so the camera tile has a capture intent
        // it can start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        PicSelectActivity activity = Robolectric.buildActivity(PicSelectActivity.class, new Intent()).setup().visible().get();
        GridView grid = activity.findViewById(R.id.gv_multi_image);
        grid.performItemClick(null, 0, 0); // the camera tile

        Intent shot = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo's output URI is expected under this FileProvider authority.
        assertEquals("com.selletor.client.FileProvider", output.getAuthority());
        // No result data is passed, so the activity has to take the photo from the location it put
        // in EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<String> result = shadowOf(activity).getResultIntent().getStringArrayListExtra(PicSelectActivity.EXTRA_RESULT);
        assertEquals(1, result.size());
        // Nothing here writes the photo, so the file existing means the activity created it before
        // starting the camera.
        assertTrue(new File(result.get(0)).exists());
    }
}

package com.pelreren.client3.user.profile;

import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * My promotion QR code (ST17): the code is drawn, and sharing opens the share board.
 */
@RunWith(RobolectricTestRunner.class)
public class UserQRCodeActivityTest {

    @Test
    public void drawsTheCodeAndSharesIt() {
        LoginSession.seededUser();
        // the image cache directory, made by the image loader's disk cache once the app showed pictures
        new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "imageCache").mkdirs();
        UserQRCodeActivity activity = Robolectric.buildActivity(UserQRCodeActivity.class).setup().get();
        ImageView code = activity.findViewById(R.id.img_my_qr_code);
        waitFor(() -> code.getDrawable() != null);

        activity.onShareClick(null);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ShareToolsDialogFragment"));
    }
}

package com.pelreren.client3.user.profile;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.king.zxing.util.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

/**
 * My promotion QR code: Mine's 我的二维码 draws the code, and sharing it opens the share board; the
 * code is drawn with its image folder gone, and another user of the phone gets their own code.
 */
@RunWith(RobolectricTestRunner.class)
public class UserQRCodeActivityTest {

    @Test
    public void mineShowsMyCodeAndSharesIt() {
        // a start of the program has no image loader yet: the one an earlier test of this JVM started
        // holds that test's application and folders
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_main_mine));
        waitFor(() -> LoginSession.shows(main, "小张"));
        click(main.findViewById(R.id.cl_qr_code));
        UserQRCodeActivity mine = Robolectric.buildActivity(UserQRCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView code = mine.findViewById(R.id.img_my_qr_code);
        waitFor(() -> code.getDrawable() != null && code.isShown());

        ArrayList<View> share = new ArrayList<>();
        mine.getWindow().getDecorView().findViewsWithText(share, mine.getString(R.string.user_code_share), View.FIND_VIEWS_WITH_TEXT);
        click(share.get(0));
        DialogFragment board = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("ShareToolsDialogFragment");
        assertTrue(board.getDialog().isShowing());
        assertTrue(board.getDialog().findViewById(R.id.tv_share_message).isShown());
    }

    /** The image folder gone (the phone's cache cleared): the page still draws the code. */
    @Test
    public void theCodeIsDrawnWhenItsImageFolderIsGone() {
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        LoginSession.seededUser();
        File folder = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "imageCache");
        for (File file : folder.listFiles()) {
            file.delete();
        }
        assertTrue(folder.delete());
        UserQRCodeActivity mine = Robolectric.buildActivity(UserQRCodeActivity.class).setup().get();
        ImageView code = mine.findViewById(R.id.img_my_qr_code);
        waitFor(() -> code.getDrawable() != null && code.isShown());
    }

    /** After the seeded user, a second account logs in on the same phone: its code invites for it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherUserOfThePhoneGetsTheirOwnCode() {
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        LoginSession.seededUser();
        assertTrue(shownCode().contains("invitedUserId=10001&"));
        LoginSession.logIn("13800000002");
        waitFor(() -> SelletorApplication.Instance().getUserInfo().getUserId() == 10002);
        assertTrue(shownCode().contains("invitedUserId=10002&"));
    }

    /** What the invite page's code reads, once it is drawn. */
    private static String shownCode() {
        UserQRCodeActivity page = Robolectric.buildActivity(UserQRCodeActivity.class).setup().get();
        ImageView code = page.findViewById(R.id.img_my_qr_code);
        waitFor(() -> code.getDrawable() != null && code.isShown());
        return CodeUtils.parseQRCode(((BitmapDrawable) code.getDrawable()).getBitmap());
    }
}

/*
 * Drives profile editing through Robolectric, starting from a user set up by
 * LoginSession.seededUser and building each later screen from the intent the previous one started,
 * so the clicks must run in the order written. One test registers a fake camera app with the
 * package manager, then walks the avatar action sheet into PicSelectActivity and expects it to
 * start an image-capture intent. The other clears the nickname and follows the verify dialog into
 * EditUserInfoActivity and then EditUserNickNameActivity. It checks that a digits-only name is
 * refused with a toast and that a valid name ends up on the application's user info.
 */
package com.pelreren.client3.user.profile;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.user.AboutUsActivity;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.lib3.view.picselect.PicSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing the profile: a user without a nickname is asked for one before posting, and the
 * nickname page refuses one made of digits; the avatar menu's 拍照 opens the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {

    @Test
    public void theTakePhotoEntryOfTheAvatarMenuOpensTheCamera() {
        LoginSession.seededUser();
        // Storage and camera permissions are granted up front, so permission checks along the
        // avatar flow pass without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Robolectric's package manager resolves nothing for ACTION_IMAGE_CAPTURE by default, so
        // this ResolveInfo makes an activity appear to handle the capture intent; the package and
        // class names are arbitrary.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        EditUserInfoActivity profile = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        click(profile.findViewById(R.id.rl_user_img));
        // The action sheet is a fragment, found by its tag rather than by a view id on the profile
        // page.
        Fragment sheet = profile.getSupportFragmentManager().findFragmentByTag("ActionSheetDialogFragment");
        RecyclerView items = sheet.requireView().findViewById(R.id.rv_action_sheet);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null; 0 as a measure spec means UNSPECIFIED with
        // size 0.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 600);
        click(items.getChildAt(0)); // 拍照

        // The picker is built from the intent the profile page started; its own next started
        // intent is read below.
        PicSelectActivity picker = Robolectric.buildActivity(PicSelectActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().visible().get();
        Intent shot = shadowOf(picker).getNextStartedActivity();
        // Mapping a missing intent to null turns "nothing was started" into an assertion failure
        // instead of a NullPointerException.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot == null ? null : shot.getAction());
    }

    @Test
    public void theNicknamePromptLeadsToSavingANickname() {
        LoginSession.seededUser();
        // With the nickname set to null, the verify check below has something to prompt for.
        SelletorApplication.Instance().getUserInfo().setNickName(null);
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // With no nickname, the call returns false and leaves a dialog showing, whose confirm
        // button is tapped next.
        assertFalse(UserVerifyUtil.showVerifyInfoDialog(page, true));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(EditUserInfoActivity.class.getName(), edit.getComponent().getClassName());

        EditUserInfoActivity profile = Robolectric.buildActivity(EditUserInfoActivity.class, edit).setup().get();
        click(profile.findViewById(R.id.rl_nick_name));
        EditUserNickNameActivity nickname = Robolectric.buildActivity(EditUserNickNameActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        EditText name = nickname.findViewById(R.id.et_name);
        // "12345" is all digits, so saving is refused with the toast and the page stays open.
        name.setText("12345");
        click(nickname.findViewById(R.id.btn_right_1));
        assertEquals("不能使用纯数字的昵称", ShadowToast.getTextOfLatestToast());

        name.setText("小李");
        click(nickname.findViewById(R.id.btn_right_1));
        // Saving finishes asynchronously, so the test polls until the nickname page finishes
        // before reading the stored name.
        waitFor(nickname::isFinishing);
        assertEquals("小李", SelletorApplication.Instance().getUserInfo().getNickName());
    }
}

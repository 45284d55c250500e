/*
 * Picks one temporary .png file through the activity's picker and uploads it. Once the screen is
 * finishing, the test reads project P001's photo-wall entry from StandInData and checks that its
 * imgUrl names a .png. The picker result is fed back with the same Intent that the first grid cell
 * started, with the file path in the picList extra.
 */
package com.pelreren.client3.telephone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.service.SignedInUser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Upload a community photo: a picked picture goes to OSS and its address is saved to the
 * community's photo wall, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadCommunityPhotoActivityTest {

    @After
    public void restoreWall() {
        LoginSession.resetBackend();
    }

    @Test
    public void aPickedPhotoIsSavedToTheWall() throws IOException {
        SignedInUser.signIn();
        File pic = File.createTempFile("community", ".png");
        // The file holds plain text, not image data; the test only needs a readable path with a
        // .png suffix.
        Files.write(pic.toPath(), "stand-in photo".getBytes("UTF-8"));
        UploadCommunityPhotoActivity screen = Robolectric.buildActivity(UploadCommunityPhotoActivity.class).setup().get();

        GridView pictures = screen.findViewById(R.id.gv_select_pic_list);
        // Clicking grid position 0 opens the picker; the click needs no view and no id.
        pictures.performItemClick(null, 0, 0);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picList", new ArrayList<>(Collections.singletonList(pic.getPath()))));
        screen.findViewById(R.id.tv_upload_image).performClick();

        // The screen finishing is the signal that the upload and the save have both completed.
        SignedInUser.await(screen::isFinishing);
        String saved = StandInData.item("communityPhotos", "projectCode", "P001").get("imgUrl").getAsString();
        assertEquals(true, saved.contains(".png"));
    }
}

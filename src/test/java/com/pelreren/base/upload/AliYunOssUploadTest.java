/*
 * Drives AliYunOssUpload end to end against the backend that LoginSession seeds. Each test first
 * logs the seeded user in, then asks for an upload and blocks in LoginSession.waitFor, which idles
 * the main looper until a callback has answered. asynUploadFile is checked by fetching the
 * returned URL and comparing bytes. The batch methods onUPloadImag and onUnCompressUPloadImag are
 * checked for being answered once and in order, for leaving the source files on disk, and for
 * ending in the failure callback when the token request cannot connect. Within a test, batches go
 * through one object from getInstance, so a later batch meets whatever an earlier one left
 * running.
 */
package com.pelreren.base.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.pelreren.base.picadd.AliYunOssUpload;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A picture upload: the STS call, the OSS PUT to the stand-in, then the picture served at IMG_SERVER + key. */
@RunWith(RobolectricTestRunner.class)
public class AliYunOssUploadTest {

    @Test
    public void uploadedPictureIsServed() throws Exception {
        // Resets the backend to its seed, waits until the DES key is set, then logs the seeded
        // user in, so the upload's requests carry a session.
        LoginSession.seededUser();
        File pic = File.createTempFile("pic", ".png");
        // Kept so that the bytes served back can be compared with exactly what was written.
        byte[] bytes = "stand-in picture".getBytes("UTF-8");
        Files.write(pic.toPath(), bytes);

        AtomicReference<String> url = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        // Arguments are the extension, the local path and the folder, "report", which reappears in
        // the returned URL's key.
        AliYunOssUpload.getInstance(SelletorApplication.Instance()).asynUploadFile(".png", pic.getPath(), "report",
                new AliYunOssUpload.OnUploadFile() {
                    @Override
                    public void onUploadFileSuccess(String str) {
                        url.set(str);
                    }

                    @Override
                    public void onUploadFileFailed(String exception) {
                        error.set(exception);
                    }
                });
        // Waits for either callback, so a failure ends the wait at once instead of running to the
        // timeout.
        LoginSession.waitFor(() -> url.get() != null || error.get() != null);
        // Asserting on the error first shows the failure text rather than a null pointer on url
        // below.
        assertNull(error.get());
        // The key must sit under enjoy-oss/report/ on IMG_SERVER; for example, the folder "report"
        // passed above ends up as the second path segment.
        assertEquals(true, url.get().startsWith(SystemConfig.IMG_SERVER + "enjoy-oss/report/"));
        // Downloads the served picture: a byte-for-byte match shows the PUT stored the file
        // unchanged.
        try (InputStream in = new URL(url.get()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // read returns -1 at end of stream, which the > 0 test stops on.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            assertArrayEquals(bytes, out.toByteArray());
        }
    }

    /** A picture small enough to go up as it is (no compressed copy is made) is still on the phone afterwards. */
    @Test
    public void aSmallPictureStaysOnThePhoneAfterItsUpload() throws Exception {
        LoginSession.seededUser();
        File pic = File.createTempFile("pic", ".png");
        Files.write(pic.toPath(), "stand-in picture".getBytes("UTF-8"));

        AtomicReference<UploadImgResult> done = new AtomicReference<>();
        AliYunOssUpload.getInstance(SelletorApplication.Instance()).onUPloadImag("report",
                new ArrayList<>(Collections.singletonList(pic.getPath())), new AliYunOssUpload.OnUploadCallBackFile() {
                    @Override
                    public void onUploadFileSuccess(UploadImgResult result) {
                        done.set(result);
                    }

                    @Override
                    public void onUploadFileFailed(BaseResultModel exception) {
                        // A failure answer is turned into an AssertionError carrying its desc.
                        throw new AssertionError(exception.getDesc());
                    }
                });
        LoginSession.waitFor(() -> done.get() != null);
        // One path was sent, so exactly one uploaded entry is expected.
        assertEquals(1, done.get().getResult().size());
        // The source file must survive the upload; only a compressed copy could be removed.
        assertTrue(pic.exists());
    }

    /** A batch whose picture is gone fails; the next batch then goes up and is answered once. */
    @Test
    public void aBatchAfterAFailedOneIsAnsweredOnce() throws Exception {
        LoginSession.seededUser();
        File gone = File.createTempFile("pic", ".png");
        // Creating and then deleting the temp file leaves a path that no longer exists, so this
        // batch's upload must fail.
        gone.delete();
        File pic = File.createTempFile("pic", ".png");
        Files.write(pic.toPath(), "stand-in picture".getBytes("UTF-8"));

        // Synchronized because answers may be added from callback threads while the test thread
        // reads the size.
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        AliYunOssUpload upload = AliYunOssUpload.getInstance(SelletorApplication.Instance());
        for (File batch : new File[]{gone, pic}) {
            // The count before the request lets the wait below end on this batch's own answer.
            int before = answers.size();
            upload.onUPloadImag("report", new ArrayList<>(Collections.singletonList(batch.getPath())), new AliYunOssUpload.OnUploadCallBackFile() {
                @Override
                public void onUploadFileSuccess(UploadImgResult result) {
                    answers.add(batch.getName() + " uploaded");
                }

                @Override
                public void onUploadFileFailed(BaseResultModel exception) {
                    answers.add(batch.getName() + " failed");
                }
            });
            // Waiting per batch makes the second request start only after the first has been
            // answered.
            LoginSession.waitFor(() -> answers.size() > before);
        }
        // The exact list proves one answer per batch, in order: with a duplicate answer for either
        // batch, the list would have three entries and the comparison would not hold.
        SignedInUser.settle();
        assertEquals(Arrays.asList(gone.getName() + " failed", pic.getName() + " uploaded"), answers);
    }

    /** Pictures going up as they are stay on the phone when a batch to compress is asked for while they go up. */
    @Test
    public void picturesGoingUpAsTheyAreStayWhenABatchToCompressComesMeanwhile() throws Exception {
        LoginSession.seededUser();
        File first = File.createTempFile("pic", ".png");
        File second = File.createTempFile("pic", ".png");
        File other = File.createTempFile("pic", ".png");
        for (File pic : new File[]{first, second, other}) {
            Files.write(pic.toPath(), "stand-in picture".getBytes("UTF-8"));
        }

        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        AliYunOssUpload upload = AliYunOssUpload.getInstance(SelletorApplication.Instance());
        // Starts the as-they-are batch of two files and does not wait for it.
        upload.onUnCompressUPloadImag("report", new ArrayList<>(Arrays.asList(new SelectPicModel(first.getPath()), new SelectPicModel(second.getPath()))),
                new AliYunOssUpload.OnUploadCallBackFile() {
                    @Override
                    public void onUploadFileSuccess(UploadImgResult result) {
                        answers.add("as they are uploaded");
                    }

                    @Override
                    public void onUploadFileFailed(BaseResultModel exception) {
                        throw new AssertionError(exception.getDesc());
                    }
                });
        // Asked for immediately, so this compressing batch arrives while the first batch is still
        // going up.
        upload.onUPloadImag("report", new ArrayList<>(Collections.singletonList(other.getPath())), new AliYunOssUpload.OnUploadCallBackFile() {
            @Override
            public void onUploadFileSuccess(UploadImgResult result) {
                answers.add("compressed uploaded");
            }

            @Override
            public void onUploadFileFailed(BaseResultModel exception) {
                throw new AssertionError(exception.getDesc());
            }
        });
        // Both batches must answer before the files are checked, so a deletion made during either
        // batch would have happened by then.
        LoginSession.waitFor(() -> answers.size() == 2);
        assertTrue(first.exists());
        assertTrue(second.exists());
    }

    /** With no network, the upload token cannot be fetched: the batch is answered as failed instead of waiting for ever. */
    @Test
    public void aBatchIsAnsweredAsFailedWhenTheUploadTokenCannotBeFetched() throws Exception {
        LoginSession.seededUser();
        File pic = File.createTempFile("pic", ".png");
        Files.write(pic.toPath(), "stand-in picture".getBytes("UTF-8"));

        AtomicReference<String> answer = new AtomicReference<>();
        // SERVER_URL is static and shared by every test in the JVM, so it is saved here for the
        // finally block.
        String server = CommonLibConfig.SERVER_URL;
        // no network: the token's request cannot connect
        CommonLibConfig.SERVER_URL = "http://127.0.0.1:9/";
        try {
            AliYunOssUpload.getInstance(SelletorApplication.Instance()).onUPloadImag("report",
                    new ArrayList<>(Collections.singletonList(pic.getPath())), new AliYunOssUpload.OnUploadCallBackFile() {
                        @Override
                        public void onUploadFileSuccess(UploadImgResult result) {
                            answer.set("uploaded");
                        }

                        @Override
                        public void onUploadFileFailed(BaseResultModel exception) {
                            answer.set("failed");
                        }
                    });
            LoginSession.waitFor(() -> answer.get() != null);
        } finally {
            // Restored even when waitFor times out, so later tests still reach the backend.
            CommonLibConfig.SERVER_URL = server;
        }
        // The batch must be answered, and answered as a failure, rather than left unanswered.
        assertEquals("failed", answer.get());
    }

    /** A batch asked for while a queued batch has just been started waits for it: each batch gets its own pictures' keys, once. */
    @Test
    public void aBatchAskedForWhileAQueuedOneRunsWaitsForIt() throws Exception {
        LoginSession.seededUser();
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        AliYunOssUpload upload = AliYunOssUpload.getInstance(SelletorApplication.Instance());
        // Created up front because pictures() throws a checked Exception, which the success
        // callback below cannot throw.
        ArrayList<String> third = pictures(1);
        upload.onUPloadImag("report", pictures(1), new AliYunOssUpload.OnUploadCallBackFile() {
            @Override
            public void onUploadFileSuccess(UploadImgResult result) {
                answers.add("first: " + result.getResult().size());
                // asked for once the first is answered, as the queued second one starts
                new Handler(Looper.getMainLooper()).post(() -> upload.onUPloadImag("report", third, new AliYunOssUpload.OnUploadCallBackFile() {
                    @Override
                    public void onUploadFileSuccess(UploadImgResult result) {
                        answers.add("third: " + result.getResult().size());
                    }

                    @Override
                    public void onUploadFileFailed(BaseResultModel exception) {
                        answers.add("third failed");
                    }
                }));
            }

            @Override
            public void onUploadFileFailed(BaseResultModel exception) {
                answers.add("first failed");
            }
        });
        // Queued behind the first batch, which is still running.
        upload.onUPloadImag("report", pictures(2), new AliYunOssUpload.OnUploadCallBackFile() {
            @Override
            public void onUploadFileSuccess(UploadImgResult result) {
                answers.add("second: " + result.getResult().size());
            }

            @Override
            public void onUploadFileFailed(BaseResultModel exception) {
                answers.add("second failed");
            }
        });
        // Waits for three answers; the assertion below then checks their order and picture counts
        // together.
        LoginSession.waitFor(() -> answers.size() >= 3);
        // Each count matches its own batch: first 1, second 2, third 1. A batch given another
        // batch's keys would show a different count or order.
        assertEquals(Arrays.asList("first: 1", "second: 2", "third: 1"), answers);
    }

    /**
     * Writes count temporary .png files with the same bytes and returns their paths; a count of 0
     * gives an empty list.
     */
    private static ArrayList<String> pictures(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File pic = File.createTempFile("pic", ".png");
            Files.write(pic.toPath(), "stand-in picture".getBytes("UTF-8"));
            paths.add(pic.getPath());
        }
        return paths;
    }
}

package com.pelreren.client3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.main.MainActivity;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Test helper: the seeded user's main screen as the program shows it after login (guide done, home
 * page drawn), and a user's way from it: a tap on a text seen on screen, then the page that tap
 * started, as the system would start it.
 */
public final class MainScreen {
    private MainScreen() {
    }

    public static MainActivity open() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_home_container);
        LoginSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return main;
    }

    /** Scrolls the home page down to the card showing the text and taps it. */
    public static void tapHome(MainActivity main, String text) {
        RecyclerView list = main.findViewById(R.id.rv_home_container);
        for (int i = 0; i < list.getAdapter().getItemCount() && !seen(main, text); i++) {
            list.scrollToPosition(i);
            LoginSession.waitFor(() -> true);
        }
        tap(main, text);
    }

    /** Whether the text is on the activity's screen: shown, with a height, inside the window. */
    public static boolean seen(Activity activity, String text) {
        return !found(activity.getWindow().getDecorView(), text).isEmpty();
    }

    /**
     * The views showing the text (or, empty, its hint) with a height, brought into the window as a
     * user scrolls to them; the one showing just that text first.
     */
    private static ArrayList<View> found(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        collect(root, text, found);
        found.removeIf(view -> {
            if (!view.getGlobalVisibleRect(new Rect())) {
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return !view.getGlobalVisibleRect(new Rect());
        });
        found.sort((a, b) -> Boolean.compare(!exact(a, text), !exact(b, text)));
        return found;
    }

    private static void collect(View view, String text, ArrayList<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getHeight() > 0) {
            TextView shown = (TextView) view;
            CharSequence words = shown.getText().length() > 0 ? shown.getText() : shown.getHint();
            if (words != null && words.toString().contains(text)) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static boolean exact(View view, String text) {
        return text.contentEquals(((TextView) view).getText());
    }

    /** Taps the text seen on the activity's screen. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text seen in the window: the view that takes the tap, or its list's row. */
    public static void tap(View root, String text) {
        ArrayList<View> found = found(root, text);
        assertFalse("no " + text + " on screen", found.isEmpty());
        View view = found.get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                LoginSession.waitFor(() -> true);
                return;
            }
            view = parent;
        }
        LoginSession.click(view);
    }

    /** The page the activity started last, started as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        LoginSession.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no page started", intent);
        try {
            Class<T> page = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T started = Robolectric.buildActivity(page, intent).setup().get();
            LoginSession.waitFor(() -> true);
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result of the page, which the activity started for a result, back to the activity. */
    public static void back(Activity from, Activity page) {
        shadowOf(from).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        LoginSession.waitFor(() -> true);
    }

    /** Taps the first cell of the page's picture grid; the picker answers with one new picture (a PNG of that name). */
    public static void pickPicture(Activity page, int gridId, String name) {
        ((AdapterView<?>) page.findViewById(gridId)).performItemClick(null, 0, 0);
        Intent picker = shadowOf(page).getNextStartedActivity();
        try {
            File picture = File.createTempFile(name, ".png");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
            ArrayList<String> chosen = new ArrayList<>();
            chosen.add(picture.getPath());
            shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picList", chosen));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

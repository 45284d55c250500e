/*
 * Gathers what Robolectric has on screen by walking WindowManagerGlobal's root views. windows()
 * keeps the shown roots and orders them by window type. texts() walks each root in that order and
 * collects the non-blank texts of its shown TextViews. save() paints the same roots, in the same
 * order, into one bitmap and writes it as a PNG under target/screenshots.
 */
package com.pelreren.client3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** What the screen shows under Robolectric: every window (activity, dialogs) drawn into one PNG, and its texts. */
final class Screen {
    private Screen() {
    }

    static List<View> windows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            // A root that is not shown is left out, so neither texts() nor save() ever sees it.
            if (root != null && root.isShown()) {
                roots.add(root);
            }
        }
        // bottom to top: the activity's window (a base application window) under its dialogs
        roots.sort(Comparator.comparingInt(root -> root.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : 0));
        // Roots whose layout params are not WindowManager.LayoutParams sort as type 0, below the
        // application window. List.sort is stable, so roots of equal type keep
        // WindowManagerGlobal's order.
        return roots;
    }

    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when any ancestor is hidden, so returning here skips a hidden view's
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and whitespace-only ones are dropped: a label of "  " adds
            // nothing, and " 提交 " adds "提交".
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the windows bottom to top, each at its place on screen; needs @GraphicsMode(NATIVE). */
    static File save(String name) throws IOException {
        List<View> roots = windows();
        // Starting at 1 keeps the bitmap at least 1×1 when there are no windows or none has a size
        // yet, since createBitmap rejects a zero width or height.
        int width = 1;
        int height = 1;
        for (View root : roots) {
            width = Math.max(width, root.getWidth());
            height = Math.max(height, root.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            // Each window is drawn at its place on screen: a dialog at (40, 600) is translated by
            // those amounts. save and restore undo the translation before the next window is
            // drawn.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screenshots", name + ".png");
        // mkdirs creates target/screenshots on first use, and FileOutputStream overwrites a file
        // of the same name.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}

/*
 * Walks the app's startup screens under Robolectric. start looks up the launcher activity through
 * the package manager. follow builds each activity, idles the main looper until the activity
 * starts another one, saves the screen, and moves on to that next activity until none is started.
 * save prints the visible texts and writes a PNG whose name counts up across both opens.
 */
package com.yy.android.yyedu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, run by the README (not part of the test suite): the host's part only. It builds
 * the launcher activity that the manifest names, follows the activities that the app itself starts,
 * and for each screen prints its class and visible texts and saves a PNG under target/screens/.
 * The launcher is opened twice: the first open of a version, then a later one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * The screens.dir system property overrides the output folder.
     */
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    /**
     * Numbers the PNGs across both opens, so a screen seen twice gets two files.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first activity that answers MAIN/LAUNCHER for this package; if there is none,
        // get(0) throws.
        String launcher = found.get(0).activityInfo.name;
        for (int open = 1; open <= 2; open++) {
            System.out.println("== open " + open + ": " + launcher);
            Intent intent = new Intent(main).setClassName(ctx, launcher);
            follow(intent);
        }
    }

    @SuppressWarnings("unchecked")
    private void follow(Intent intent) throws Exception {
        while (intent != null) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible, so its views are
            // laid out before drawing.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            Intent next = null;
            // Polls for up to 4 s of wall time in 100 ms steps; a screen that starts nothing in
            // that time is saved and ends the chain.
            long until = System.currentTimeMillis() + 4000;
            while (next == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(100);
                }
            }
            save(activity);
            // An intent without a component can't be built as an activity here, so it also ends
            // the chain.
            intent = next != null && next.getComponent() != null ? next : null;
        }
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("screen " + activity.getClass().getName() + ": " + texts);
        // createBitmap refuses a zero size, so a view with no size still gets a 1 x 1 image.
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; each printed text is wrapped in brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}

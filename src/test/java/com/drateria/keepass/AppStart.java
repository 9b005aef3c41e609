/*
 * Resolves the launcher activity from the package manager's launch intent and creates it through
 * Robolectric with that intent. It then lets the main looper settle before capturing the screen.
 * The decor view is drawn into a bitmap of its laid-out size, and collectTexts walks the view tree
 * depth first, parents before children, to gather visible text. GraphicsMode NATIVE makes drawing
 * into the bitmap use real rendering.
 */
package com.drateria.keepass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: plays Android's part for a launch from the home screen. It starts the manifest's
 * launcher activity, draws its window into <build dir>/start/screen.png and writes the texts on
 * screen to <build dir>/start/texts.txt (and prints them).
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and the next statement then fails
        // with NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted during startup, so the drawn screen reflects it.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // createBitmap throws if the width or height is 0, which happens when the decor has not
        // been laid out.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The folder comes from the build.dir system property, or target when it is unset; a
        // failed mkdirs shows up only when the file is opened.
        File dir = new File(System.getProperty("build.dir", "target"), "start");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality 100 has no effect on it.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        Files.write(new File(dir, "texts.txt").toPath(), texts);
        System.out.println("Screen of " + launcher.getName() + ": " + new File(dir, "screen.png") + "\n"
                + String.join("\n", texts));
    }

    /** The text of every shown TextView, or its hint while it is empty. */
    private static void collectTexts(View view, List<String> texts) {
        // A hidden or fully transparent view is skipped together with its whole subtree; isShown
        // also checks every ancestor.
        if (!view.isShown() || view.getAlpha() == 0f) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // For example, an empty field with a hint adds the hint, while an empty field without
            // one adds nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited by index, so texts come out in tree order.
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}

/*
 * Runs the app once as a command rather than a check: it asserts nothing, and its only results are
 * the console listing and the PNG file. It dismisses the first-run agreement and then waits until
 * the home list has data, so the capture shows a loaded page rather than an empty one.
 */
package com.lormetra.smallart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.fragment.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): starts the backend stand-in, launches SplashActivity in the Robolectric host,
 * follows it to MainActivity, prints the texts the screen shows and writes a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Host.follow();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_0");
        // The agreement lives in the home tab's child fragment tagged "first", and its confirm
        // button must be tapped before the list fills.
        Host.tap(home.getChildFragmentManager().findFragmentByTag("first").getView().findViewById(R.id.tv_sure));
        Host.waitFor(() -> home.mAdapter.getData().size() > 0);

        View root = main.getWindow().getDecorView();
        // The view tree is measured and laid out at exactly 1080 by 1920, the bitmap's own size,
        // so the drawing fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels come out here because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + main.getClass().getSimpleName() + " shows:\n" + texts);
        // The path is relative, so a target directory must already exist under the working
        // directory or opening the stream throws.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png");
    }

    /**
     * Walks the tree depth-first in child order. An INVISIBLE or GONE view is skipped along with
     * its whole subtree, and each non-empty TextView, subclasses included, adds one line.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

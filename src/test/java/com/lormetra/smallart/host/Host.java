package com.lormetra.smallart.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.server.VideoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests' host: the backend stand-in on this machine, and following the app from screen to screen. */
public final class Host {

    /**
     * Kept for the whole test JVM, so every test shares one backend and one video service, each
     * started on first use.
     */
    private static BackendServer server;
    private static VideoService videoService;

    private Host() {
    }

    /**
     * The backend stand-in, started once and put back to its seed data for each test; the app's
     * Constant.BASE_URL setting points at it.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            // Port 0 is passed, so the actual port is read back with port() when the base URL is
            // set.
            server = BackendServer.start(0);
            // Set only on the first start; the server keeps that port, so the URL stays right for
            // every later test.
            System.setProperty("smallart.base_url", "http://localhost:" + server.port());
        }
        try {
            // Reset on every call, including the first, so each test sees only the seed data.
            server.reset();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Both steps run on every call, because each test gets a new Application. A test should
        // call server() before any screen starts, or freshStatics drops that screen's RxBus
        // subscriptions.
        currentApplicationForARouter();
        freshStatics();
        return server;
    }

    /**
     * The outside video service stand-in (VideoApi's fixed *.video-service.example hosts), started
     * once and emptied for each test. The JVM's HTTP proxy setting points those hosts at it; localhost
     * (the backend) stays direct through http.nonProxyHosts' default.
     */
    public static synchronized VideoService videoService() {
        if (videoService == null) {
            videoService = VideoService.start(0);
            System.setProperty("http.proxyHost", "localhost");
            System.setProperty("http.proxyPort", String.valueOf(videoService.port()));
        }
        // Emptied on every call, including the first.
        videoService.reset();
        return videoService;
    }

    /**
     * What a device gets new with each start of the app but one test JVM keeps: utilcode's SPUtils keeps each
     * store it opened in a static map (over an earlier test's preferences), RxBus keeps the subscriptions of
     * earlier tests' screens, which then answer this test's events, and RxJava's scheduler threads keep
     * their timers. Start each test without them.
     */
    private static void freshStatics() {
        try {
            java.lang.reflect.Field stores = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            stores.setAccessible(true);
            ((java.util.Map<?, ?>) stores.get(null)).clear();
            java.lang.reflect.Field bus = RxBus.class.getDeclaredField("mBus");
            bus.setAccessible(true);
            // Swapping in a new processor drops every earlier subscriber without unsubscribing it:
            // their events no longer reach anyone.
            bus.set(RxBus.getInstance(), io.reactivex.processors.PublishProcessor.create().toSerialized());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Shutdown cancels pending timers from earlier tests. Start rebuilds the pools so later
        // schedules still run.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    /**
     * ARouter keeps the Application it was first started with in a static field (once per process on a
     * device); Robolectric makes a new Application for each test in the same class loader, so point
     * ARouter at the current one, or a navigation() without a context starts its activity in a stale one.
     */
    private static void currentApplicationForARouter() {
        try {
            // Internal class and field looked up by name; if either is missing, the test fails
            // with an AssertionError.
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            // The target is null because the field is static.
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline of 10 s, with 20 ms sleeps: roughly 500 passes at most.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs what other threads posted to the main looper, such as response callbacks,
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition, so a condition that is true on the last pass still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the app last asked for, with its intent, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow() {
        shadowOf(Looper.getMainLooper()).idle();
        // Takes an intent that was started and removes it, so each start is followed at most once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        ComponentName component = intent.getComponent();
        // An implicit intent names no class to build, so only explicit intents can be followed.
        assertNotNull("implicit intent " + intent, component);
        try {
            Class<T> type = (Class<T>) Class.forName(component.getClassName());
            // setup() takes the activity through create, start, resume and visible, as a launch
            // does.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A finger's tap at the view's centre on the 1080x1920 screen (robolectric.properties), once a list or
     * scroll view that holds it has been scrolled to show it: the touch goes to whatever view its window has at
     * that point, so a control that is off screen, cut or covered fails.
     */
    public static void tap(View view) {
        // Lets short delayed posts run first, such as layout passes and click debounces.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        drawFrame(view.getRootView());
        // the finger first swipes a list or scroll view that holds the control until it is in view
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        drawFrame(view.getRootView());
        int[] screen = new int[2];
        int[] window = new int[2];
        view.getLocationOnScreen(screen);
        view.getLocationInWindow(window);
        // Centre in view coordinates; e.g. a 200x80 view at window (40, 300) is tapped at (140,
        // 340).
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        android.graphics.Rect shown = new android.graphics.Rect();
        // Window coordinates: the visible part must hold the centre, so a view clipped across its
        // middle fails.
        assertTrue("not shown: " + view, view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.contains((int) (window[0] + x), (int) (window[1] + y)));
        assertTrue("off screen: " + view, screen[0] + x < 1080 && screen[1] + y < 1920);
        assertNoDialogOver(view.getRootView());
        // DOWN and UP share one time and point, as a tap with no movement.
        long time = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(time, time, action, window[0] + x, window[1] + y, 0);
            // Sent to the root, so the hierarchy decides which view receives it, as with a real
            // touch.
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // A click handler runs from a post made on ACTION_UP, so the looper must run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A dialog of the same screen lies over the screen's own window (whenever it was added) and over the
     * screen's earlier dialogs, and takes every touch (it is modal).
     */
    @SuppressWarnings("unchecked")
    private static void assertNoDialogOver(View root) {
        try {
            // mViews and mParams are parallel lists in the order the windows were added: the same
            // index is the same window.
            Object windows = android.view.WindowManagerGlobal.getInstance();
            java.lang.reflect.Field viewsField = windows.getClass().getDeclaredField("mViews");
            java.lang.reflect.Field paramsField = windows.getClass().getDeclaredField("mParams");
            viewsField.setAccessible(true);
            paramsField.setAccessible(true);
            java.util.List<View> views = (java.util.List<View>) viewsField.get(windows);
            java.util.List<WindowManager.LayoutParams> params = (java.util.List<WindowManager.LayoutParams>) paramsField.get(windows);
            // When the root is not among the windows, own is -1 and the loop checks nothing.
            int own = views.indexOf(root);
            for (int i = 0; own >= 0 && i < views.size(); i++) {
                WindowManager.LayoutParams p = params.get(i);
                // A dialog is a visible, non-base window with the same token as this screen's
                // window.
                boolean dialog = i != own && p.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                        && p.token == params.get(own).token && views.get(i).getVisibility() == View.VISIBLE;
                // Added later than this window, or this window is the activity's base window,
                // which all its dialogs cover.
                boolean above = i > own || params.get(own).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                // Modal only when none of the three flags is set.
                boolean modal = (p.flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0;
                assertTrue("covered by a dialog: " + views.get(i), !(dialog && above && modal));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits as a user does until a page that slides in (a tab's ViewPager page) has come to rest. */
    public static void settle(View any) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Drawn after the second of idling, so a scroll that only moves on a draw can finish.
        drawFrame(any.getRootView());
    }

    /**
     * Draws the window once, as each frame on a device does; the host draws no frames of its own, and
     * some scrolls (a ViewPager's page change) only move on when their view is drawn.
     */
    private static void drawFrame(View root) {
        // At least 1x1: createBitmap throws on a width or height of 0, which a window has before
        // layout.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(frame));
        frame.recycle();
        // Runs what the draw posted, such as the next step of a scroll.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        // A missing id throws a NullPointerException; a view that is not a TextView throws a
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}

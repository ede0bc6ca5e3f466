/*
 * Each test starts from fresh state. StubAds is reset, the static "vivo" field of the three SDK
 * classes is nulled by reflection so getInstance builds new ones, MySDK settings are reloaded,
 * permissions are granted, and a new activity gets a FrameLayout content view. The helpers step
 * the paused main Looper, wait for background downloads, read RecordAd counters from
 * SharedPreferences and search view trees depth first. Image URLs point at one HTTP server on the
 * loopback address, created on the first setUp and shared by every later test in the JVM through a
 * static field.
 */
package com.callevex.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callevex.manager.RecordAd;
import com.callevex.manager.VivoNatSdk;
import com.callevex.manager.VivoSdk;
import com.callevex.manager.VivoSdkVideo;
import com.callevex.nativead.common.container.ADLoadListener;
import com.sun.net.httpserver.HttpServer;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.StubAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The game's side for every test: fresh singletons and settings, an activity holding a FrameLayout,
 * the permissions granted, nothing served, and images on a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTest {

    /**
     * Static, so only the first setUp creates and starts it.
     */
    private static HttpServer server;
    protected Activity activity;
    protected FrameLayout container;
    /** What the listeners below heard, in order. */
    protected final List<String> heard = new ArrayList<>();
    /**
     * Records "success" or the failure text exactly as passed, which tests compare through
     * heard.toString().
     */
    protected final ADLoadListener loadListener = new ADLoadListener() {
        @Override
        public void onADLoadSuccess() {
            heard.add("success");
        }

        @Override
        public void onADLoadFail(String codeAndMsg) {
            heard.add(codeAndMsg);
        }
    };

    @Before
    public void setUpGame() throws Exception {
        // Resetting first keeps flags and queued natives from one test out of the next.
        StubAds.reset();
        for (Class<?> sdk : new Class<?>[]{VivoSdk.class, VivoNatSdk.class, VivoSdkVideo.class}) {
            // The field is static, so set(null, null) clears it without an instance.
            java.lang.reflect.Field instance = sdk.getDeclaredField("vivo");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Nulled before init so that settings changed with set() in one test do not carry into the
        // next, which set() relies on when it writes into MySDK.settings.
        MySDK.settings = null;
        MySDK.init(RuntimeEnvironment.getApplication());
        // Several tests need these; VivoSdkSplashTest denies one of them again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // Ads attached to the decor view end up above this container.
        activity.setContentView(container);
        if (server == null) {
            // Port 0 lets the system choose a free port, which url() reads back, and a backlog of
            // 0 takes the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                // For example, "/interbg.png" maps to
                // src/main/res/drawable/vivo_module_interbg.png, a path relative to the working
                // directory.
                java.nio.file.Path file = Paths.get("src/main/res/drawable/vivo_module_" + path.substring(1));
                // "/junk" gets the bytes "no image", and a file that does not exist gives null.
                byte[] body = path.equals("/junk") ? "no image".getBytes() : Files.exists(file) ? Files.readAllBytes(file) : null;
                // A length of -1 sends a 404 with no body, and a good answer declares its exact
                // byte length.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
    }

    /** A picture the server has: interbg.png (64x55), close.png (48x48); other names fail, /junk is no image. */
    protected static String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    protected static void set(String key, String value) {
        MySDK.settings.setProperty(key, value);
    }

    /**
     * The ad has the fixed title "Ad title", the description "Ad description" and close.png as its
     * icon. It is queued in StubAds.natives and returned so tests can read its exposures and
     * clicks.
     */
    protected static NativeResponse serveNative(String imgPath, int adType, int appStatus) {
        NativeResponse response = new NativeResponse("Ad title", "Ad description", url(imgPath), url("/close.png"),
                adType, appStatus, null);
        StubAds.natives.add(response);
        return response;
    }

    protected static void idle() {
        // Runs the main Looper's tasks that are due now without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the Looper's clock forward, running tasks that fall due, which is how the 1 s
        // retries and 5 s splashes are reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main Looper until the condition holds, while image downloads go on. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 10 ms sleep cap the wait at about 5 s. Each round idles first so
        // callbacks that download threads post get run.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("condition not met in 5 s");
    }

    protected int count(RecordAd.Type type, RecordAd.Action action) {
        // The key is the two enum values joined by "_", and 0 is returned when nothing was
        // recorded.
        return activity.getSharedPreferences("RecordAd", Context.MODE_PRIVATE).getInt(type + "_" + action, 0);
    }

    protected ViewGroup decor() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** The first view under root that is of the type and, when text is given, shows it. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        // Pre-order search, root before children. A non-null text casts the match to TextView, so
        // text must only be given with a TextView type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Base class for app tests. Before each test it makes sure the config server runs and points the
 * shjbk.server property at it. After each test it tears down every activity it launched, resets
 * static state in MainActivity and SplashActivity, and deletes any edited config copy. Subclasses
 * start activities through launch, wait on background work with waitFor or waitForStarted, and may
 * serve an edited config with serveConfig before starting the app.
 */
package com.branolio.shjbk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branolio.shjbk.activity.SplashActivity;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.utils.AppUtil;
import com.branolio.shjbk.utils.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

import config.ConfigServer;

/**
 * Runs the app as a user starts it: the config server stand-in on 127.0.0.1 (shjbk.server points the app at it),
 * activities started from their intents, the main looper idled while background work answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final File CONFIG_DIR = new File("stubs/config");
    /**
     * Started only while null, then reused by later tests; variant and variantDir belong to one
     * test and are removed in closeApp.
     */
    private static HttpServer server;
    private HttpServer variant;
    private Path variantDir;
    /**
     * Each controller made by launch, in launch order; closeApp reverses the list and pauses,
     * stops and destroys each activity.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    protected Application app;

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = ConfigServer.start(CONFIG_DIR, 0);
        }
        // Set again before every test, so a property left pointing at an earlier test's variant
        // server is replaced.
        System.setProperty("shjbk.server", ConfigServer.origin(server));
    }

    @After
    public void closeApp() {
        // Newest activity first. A controller the test already finished throws, and that is
        // swallowed so the rest still close.
        Collections.reverse(controllers);
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the test
            }
        }
        // These MainActivity fields are static and would carry into the next test; they are reset
        // only when this test ran a MainActivity.
        if (controllers.stream().anyMatch(c -> c.get() instanceof MainActivity)) {
            MainActivity.pageNumClick = 0;
            MainActivity.isShowBannerChapinAdByToday = true;
        }
        SplashActivity.bottomNavigationTag = "A";
        idle();
        if (variant != null) {
            variant.stop(0);
            // Reverse path order puts each file before its folder, e.g.
            // variantDir/config-shanhaijing.json before variantDir, so each folder is empty when
            // deleted.
            try (Stream<Path> files = Files.walk(variantDir)) {
                files.sorted(Collections.reverseOrder()).forEach(path -> path.toFile().delete());
            } catch (IOException ignored) {
                // a temp folder left behind
            }
        }
    }

    /** Serves stubs/config with config-shanhaijing.json changed by edit, and points the app at it. */
    protected void serveConfig(Consumer<JsonObject> edit) throws IOException {
        Path dir = variantDir = Files.createTempDirectory("config");
        try (Stream<Path> files = Files.walk(CONFIG_DIR.toPath())) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = dir.resolve(CONFIG_DIR.toPath().relativize(from).toString());
                if (Files.isDirectory(from)) Files.createDirectories(to); else Files.copy(from, to);
            }
        }
        Path json = dir.resolve("config-shanhaijing.json");
        JsonObject config = JsonParser.parseString(Files.readString(json)).getAsJsonObject();
        edit.accept(config);
        Files.writeString(json, config.toString());
        // The shared server keeps running; only the property moves, so the app reads this copy on
        // its next start.
        variant = ConfigServer.start(dir.toFile(), 0);
        System.setProperty("shjbk.server", ConfigServer.origin(variant));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loop: idle the main looper, check the condition, then sleep 20 ms of real time so background
     * threads can answer. It stops when the condition holds, or fails once 10 seconds of
     * wall-clock time pass.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity from its intent, as the system would, with it on top of the running task. */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, cls);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // setup brings the activity up to resumed and visible; the controller is kept for
        // closeApp, and the idle runs work the activity posted while starting.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected ActivityController<?> controllerOf(Activity activity) {
        return controllers.stream().filter(c -> c.get() == activity).findFirst().orElseThrow();
    }

    protected Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Waits until the app starts an activity of cls, and returns that intent. */
    protected Intent waitForStarted(Class<?> cls) {
        // A one-slot array, because the lambda may capture only effectively final locals.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // Drains the queue of started activities on each poll. Intents for other classes are
            // taken and dropped, and draining stops at the first match, leaving later intents
            // queued.
            while (found[0] == null && (intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected void giveConsent() {
        SPUtil.put(app, "sp_privacy", true);
        SPUtil.put(app, "sp_version_code", AppUtil.getAppVersionCode(app));
    }

    /** The usual start: consent given, the launcher intent, the config, the splash ad, then MainActivity. */
    protected MainActivity startMain() {
        giveConsent();
        launch(SplashActivity.class, launcherIntent());
        // MainActivity is launched from the very intent SplashActivity started, so it gets the
        // same extras.
        return launch(MainActivity.class, waitForStarted(MainActivity.class));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The text views under root that show, in order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        // A view that is INVISIBLE or GONE drops its whole subtree. Otherwise texts come
        // depth-first, parent before children, and empty texts are skipped.
        if (root.getVisibility() != View.VISIBLE) return texts;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}

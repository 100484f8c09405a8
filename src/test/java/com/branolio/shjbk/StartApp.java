/*
 * Runs one JUnit test method from a plain main, printing failure traces and exiting with 0 on
 * success or 1 otherwise. The test launches the manifest's launcher activity and waits until a
 * dialog has been shown or the activity is finishing. It prints the visible texts and draws the
 * window into a bitmap, with any showing dialog dimmed and centred on top, then saves it as a PNG.
 */
package com.branolio.shjbk;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: serves stubs/config on 127.0.0.1, points the app at it (shjbk.server), starts the
 * manifest's launcher activity with the launcher intent under Robolectric and lets the app's own start run; then
 * prints what the screen shows and saves it as target/start.png.
 */
public class StartApp {

    /**
     * Request.method runs only Launch.launch, so no other test in the class runs.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launch.class, "launch"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes draw calls produce real pixels. The qualifiers fix the screen at
     * 360x640 dp, which is 720x1280 px at xhdpi.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch extends AppTest {
        @Test
        public void launch() throws Exception {
            System.out.println("config server: " + System.getProperty("shjbk.server"));
            Activity activity = launch(launcherActivity(), launcherIntent());
            // The wait ends on whichever comes first, so a screen that finishes without a dialog
            // is still captured.
            waitFor(() -> ShadowDialog.getLatestDialog() != null || activity.isFinishing());
            View screen = activity.getWindow().getDecorView().getRootView();
            System.out.println("screen " + activity.getClass().getSimpleName() + ": " + shownTexts(screen));
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View dialogView = dialog.getWindow().getDecorView();
                System.out.println("dialog: " + shownTexts(dialogView));
                // The translucent black fill dims the whole screen. The translate then centres the
                // dialog, for example a 600 px wide dialog on a 720 px screen is offset by 60 px.
                canvas.drawColor(0x99000000);
                canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
            }
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }

        @SuppressWarnings("unchecked")
        private Class<? extends Activity> launcherActivity() throws ClassNotFoundException {
            assertNotNull("no launcher activity", launcherIntent());
            return (Class<? extends Activity>) Class.forName(launcherIntent().getComponent().getClassName());
        }
    }
}

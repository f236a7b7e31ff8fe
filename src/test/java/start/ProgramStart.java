package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: runs the program in its host here, Robolectric. The Application that the
 * manifest names is created by the host; this launches the launcher activity, lets the main looper
 * run as on a phone (virtual time, in steps), starts each activity that the program starts, writes a
 * PNG of each activity screen it reaches into target/screens/ and prints which activities it reached.
 * It makes no assertions and takes no shortcut past the program's own flow. It is no test: surefire
 * runs it only when asked by name (-Dtest=ProgramStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    private static final Duration STEP = Duration.ofMillis(100);
    private static final int STEPS = Integer.getInteger("start.seconds", 30) * 10;

    @Test
    public void run() throws Exception {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        String launcher = found.get(0).activityInfo.name;
        System.out.println("application: " + app.getClass().getName());
        List<String> reached = new ArrayList<>();
        ActivityController<? extends Activity> current = start(launch.setClassName(app, launcher), reached);
        for (int i = 0; i < STEPS; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next != null) {
                ActivityController<? extends Activity> previous = current;
                current = start(next, reached);
                if (previous.get().isFinishing()) previous.pause().stop().destroy();
                else previous.pause().stop();
            }
        }
        screenshot(current.get(), reached.size() + "-" + current.get().getClass().getSimpleName() + "-end");
        System.out.println("activities reached: " + reached);
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> start(Intent intent, List<String> reached) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        reached.add(type.getName());
        System.out.println("reached " + type.getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(controller.get(), reached.size() + "-" + type.getSimpleName());
        return controller;
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }
}

package start;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part before and around the program, which Robolectric, its host here, leaves out. Before
 * the Application is created (callers run with @LazyApplication(ON), so the Application comes with
 * launch()): the framework clock is set to the wall clock, which the app's own code reads, and the
 * host's MediaPlayer gets a media-info provider (a short sound for every source), as a phone decodes
 * the app's sounds. Then the providers that the manifest declares are created (Robolectric has run the
 * Application's onCreate with its creation, so they come just after it, not just before it as on a
 * phone) and the launcher activity is started; each activity gets a display, as on a phone; when the
 * top activity finishes, the one below comes back; an intent for another app's screen (no component:
 * settings, the store, the permission controller) is printed and skipped. README's start (ProgramStart)
 * and the tests that start the program from its launcher use it; testutil.MainScreen its providers.
 */
public class Phone {
    private static final Duration STEP = Duration.ofMillis(100);
    private final File screens;
    private final List<String> reached = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Writes a PNG of each activity screen it reaches into screens, unless that is null. */
    public Phone(File screens) {
        this.screens = screens;
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    /** Creates the manifest's providers, then starts the launcher activity. */
    public void launch() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        System.out.println("application: " + app.getClass().getName());
        installProviders(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        stack.push(start(launch.setClassName(app, launcher)));
    }

    /**
     * Android creates the providers that the manifest declares before the app runs (higher initOrder
     * first), each with its own ProviderInfo; Robolectric creates none. WorkManager's startup is left
     * out where an earlier test in this JVM has initialised WorkManager already (its instance is static).
     */
    public static void installProviders(Context app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
            .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
        for (ProviderInfo info : providers) {
            if (info.name.equals(InitializationProvider.class.getName()) && WorkManager.isInitialized()) continue;
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /**
     * Lets the main looper run for the given time in steps (virtual time), starting each activity that the
     * program starts on top of the one that started it; when the top one finishes, the one below comes back.
     */
    public void run(Duration time) throws Exception {
        for (long i = time.dividedBy(STEP); i > 0; i--) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            ActivityController<? extends Activity> top = stack.peek();
            Intent next = shadowOf(top.get()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("skipped, another app's screen: " + next);
            } else if (next != null) {
                top.pause();
                stack.push(start(next));
                top.stop();
                if (top.get().isFinishing()) stack.remove(top.destroy());
            } else if (top.get().isFinishing() && stack.size() > 1) {
                stack.pop().pause();
                stack.peek().restart().resume();
                top.stop().destroy();
                System.out.println("back to " + current().get().getClass().getName());
            }
        }
    }

    /** The activity on screen. */
    public ActivityController<? extends Activity> current() {
        return stack.peek();
    }

    public List<String> reached() {
        return reached;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller;
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            controller = Robolectric.buildActivity(type, intent).setup();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        reached.add(type.getName());
        System.out.println("reached " + type.getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(controller.get(), reached.size() + "-" + type.getSimpleName());
        return controller;
    }

    /** A PNG of the activity's screen, named name, into the screens directory (none without one). */
    public void screenshot(Activity activity, String name) throws Exception {
        if (screens == null) return;
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }
}

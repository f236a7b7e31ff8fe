package start;

import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * README's start command: runs the program in its host here, Robolectric. The phone's part (Phone) comes
 * first: the clock and sound before the Application, which the host creates lazily from the manifest, then
 * the manifest's providers; this launches the launcher activity, lets the main looper run as on a phone
 * (virtual time, in steps), starts each activity that the program starts, writes a PNG of each activity
 * screen it reaches into target/screens/ and prints which activities it reached. It makes no assertions,
 * taps nothing and takes no shortcut past the program's own flow. It is no test: surefire runs it only
 * when asked by name (-Dtest=ProgramStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProgramStart {
    @Test
    public void run() throws Exception {
        Phone phone = new Phone(new File(System.getProperty("screens.dir", "target/screens")));
        phone.launch();
        phone.run(Duration.ofSeconds(Integer.getInteger("start.seconds", 30)));
        phone.screenshot(phone.current().get(), phone.reached().size() + "-" + phone.current().get().getClass().getSimpleName() + "-end");
        System.out.println("activities reached: " + phone.reached());
    }
}

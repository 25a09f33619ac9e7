// Starts the app and saves its screen. Not a test: surefire's default run leaves it out.
package droids1.prasad.shivmantra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.os.Looper;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		var app = RuntimeEnvironment.getApplication();
		// Asks the package manager for the manifest's launcher intent, so the shot shows whichever
		// activity is the entry point.
		var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		var main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		var screen = Robolectric.buildActivity(main, launch).setup().get().getWindow().getDecorView();
		// Idles six seconds of main-looper time so that timed work such as animations finishes
		// before the capture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the laid-out decor view into the bitmap; real pixels need the NATIVE graphics mode
		// set on the class.
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory, and the target folder must already exist.
		try (var out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}
}

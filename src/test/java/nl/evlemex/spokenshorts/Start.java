/*
 * Launches the menu activity under Robolectric from the package's launch intent, prints the name
 * of the launched class, then prints each menu label's text and fitted size. It then draws the
 * whole window into a bitmap and writes it as a PNG file.
 */
package nl.evlemex.spokenshorts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app in Robolectric, its host here: prints what the menu shows and saves target/menu.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent names the activity the package declares for launching.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Giving the window focus makes the menu fit its text sizes, so the printed sizes are the
		// final ones.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().windowFocusChanged(true).get();
		System.out.println("Launched " + launch.getComponent().getClassName());
		for (TextView view : new TextView[] { menu.mTextViewTitle, menu.mTextViewVolume, menu.mTextViewStart,
				menu.mTextViewContinue, menu.mTextViewAbout, menu.mTextViewHelp, menu.mTextViewPreferences }) {
			// Line breaks are shown as " / " so each label prints on one line.
			System.out.println(view.getText().toString().replace("\n", " / ") + "  [text size " + view.getTextSize() + "]");
		}
		View screen = menu.getWindow().getDecorView();
		// The bitmap matches the decor view, so the whole screen is captured.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The stream is closed even if writing fails; the target directory must already exist for
		// the file to be opened.
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as target/menu.png");
	}
}

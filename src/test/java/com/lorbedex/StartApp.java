package com.lorbedex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app here, with Robolectric as its host: launches the manifest's MAIN / LAUNCHER
 * activity, as a launcher would, and saves its screen to target/lorbedex-menu.png. Run it with
 * {@code mvn -q test -Dtest=StartApp}; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Every sound needs MediaInfo, or the shadow player rejects its source during launch.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity main = LorbedexTest.launch(RuntimeEnvironment.getApplication());
		// Pending posted work runs before the screen is drawn.
		ShadowLooper.idleMainLooper();
		View screen = main.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The relative path resolves against the working directory, and target must already exist.
		try (FileOutputStream out = new FileOutputStream("target/lorbedex-menu.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + main.getClass().getName() + " (" + main.getTitle() + "): its screen is in target/lorbedex-menu.png");
	}
}

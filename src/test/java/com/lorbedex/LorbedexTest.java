/*
 * Checks the letter menu activity under Robolectric. It covers launching the menu the way a home
 * screen does, the 52 letter tiles and the intents they send to the slate, the song toggle and its
 * release on destroy, the web tile, the options menu, and the err extra that sends the menu
 * straight to the first letter. Each test works on a freshly started activity and reads what it
 * started from the shadow activity's queue of started intents. launch is also used by
 * SlateUserIntefaceTest and StartApp.
 */
package com.lorbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LorbedexTest {
	private Context context;

	@Before
	public void knowEverySound() {
		context = RuntimeEnvironment.getApplication();
		// Every media source reports a 1000 ms length and no preparation delay, so the activity's
		// MediaPlayer calls succeed without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Starts the activity that the manifest names for MAIN / LAUNCHER, as a launcher would. */
	static Activity launch(Context context) throws Exception {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.lorbedex");
		// The class comes from the manifest's launch intent, not from a name in the test, so the
		// test follows whichever activity the manifest marks as the entry point; setup runs it
		// from create through resume.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(main, launch).setup().get();
	}

	private int id(String type, String name) {
		// getIdentifier returns 0 for a missing resource, so this assertion fails with the
		// type/name that was not found instead of passing 0 on.
		int id = context.getResources().getIdentifier(name, type, "com.lorbedex");
		assertTrue(type + "/" + name, id != 0);
		return id;
	}

	@Test
	public void startsFromLauncherAtLetterMenu() throws Exception {
		Activity menu = launch(context);
		assertTrue(menu instanceof Lorbedex);
		for (int n = 1; n <= 52; n++) {
			ImageView tile = menu.findViewById(id("id", "aa" + n));
			assertEquals(id("drawable", "aa" + n), SlateUserIntefaceTest.shown(tile));
		}
		assertEquals(R.drawable.sound, SlateUserIntefaceTest.shown(menu.findViewById(R.id.sound)));
		assertEquals(R.drawable.krify_logo, SlateUserIntefaceTest.shown(menu.findViewById(R.id.krify)));
		// Launching alone must start nothing; getNextStartedActivity returns null when the queue
		// of started intents is empty.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void everyTileOpensSlateForItsLetter() throws Exception {
		Activity menu = launch(context);
		for (int n = 1; n <= 52; n++) {
			menu.findViewById(id("id", "aa" + n)).performClick();
			// getNextStartedActivity also takes the intent off the queue, so each pass of the loop
			// sees only the intent from its own click.
			Intent slate = shadowOf(menu).getNextStartedActivity();
			assertEquals(SlateUserInteface.class.getName(), slate.getComponent().getClassName());
			// Tile n sends resources numbered n + 9, so tile 1 opens letter 10 and tile 52 opens
			// letter 61.
			int letter = n + 9;
			assertEquals("tile " + n, id("drawable", "ll" + letter), slate.getIntExtra("word", 0));
			assertEquals("tile " + n, id("drawable", "img" + letter), slate.getIntExtra("animation", 0));
			assertEquals("tile " + n, id("drawable", "hh" + letter), slate.getIntExtra("dottedletter", 0));
			assertEquals("tile " + n, id("drawable", "aab" + letter), slate.getIntExtra("dottedword", 0));
			assertEquals("tile " + n, id("raw", "s" + letter), slate.getIntExtra("sound", 0));
		}
	}

	@Test
	public void soundTilePlaysThenPausesSong() throws Exception {
		Lorbedex menu = (Lorbedex) launch(context);
		menu.findViewById(R.id.sound).performClick();
		assertTrue(menu.mediaPlayer.isPlaying());
		menu.findViewById(R.id.sound).performClick();
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(menu.mediaPlayer).getState());
	}

	@Test
	public void closingMenuReleasesSong() throws Exception {
		// The activity is built directly instead of through launch so that the controller stays at
		// hand to drive pause, stop and destroy.
		ActivityController<Lorbedex> controller = Robolectric.buildActivity(Lorbedex.class).setup();
		controller.get().findViewById(R.id.sound).performClick();
		controller.pause().stop().destroy();
		// END is the player's state after release, so destroying the menu must release the song
		// that the tap started.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.get().mediaPlayer).getState());
	}

	@Test
	public void krifyTileOpensItsWebPage() throws Exception {
		Activity menu = launch(context);
		menu.findViewById(R.id.krify).performClick();
		Intent web = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http", web.getData().getScheme());
	}

	@Test
	public void optionsMenuShowsSettings() throws Exception {
		Activity menu = launch(context);
		Menu options = new RoboMenu(menu);
		// The window asks the activity for its options panel through this call.
		assertTrue(menu.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, options));
		MenuItem settings = options.findItem(R.id.menu_settings);
		assertTrue(settings.isVisible());
		assertEquals("Settings", settings.getTitle().toString());
	}

	@Test
	public void startedWithErrOpensFirstLetterAtOnce() {
		// The menu is started the way the slate starts it when its sound cannot play; setup alone
		// must then open letter 10 with no tile tapped.
		Intent err = new Intent(context, Lorbedex.class).putExtra("err", "121");
		Lorbedex menu = Robolectric.buildActivity(Lorbedex.class, err).setup().get();
		assertEquals("121", menu.err);
		SlateUserIntefaceTest.assertOpensLetter(menu, 10);
	}
}

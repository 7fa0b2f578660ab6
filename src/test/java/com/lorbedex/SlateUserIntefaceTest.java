/*
 * Drives the letter slate activity and its second variant, Sui, under Robolectric. Each test taps
 * a menu tile to get the slate's intent, opens the slate with it, and then checks images by the
 * resource id they came from, pixels drawn on the two drawing surfaces, the sound, the pulsing
 * picture, the timed slideshow and the screenshot mail. The clock moves only when a test moves it
 * through ShadowLooper, so every frame and slideshow step happens at a known time. LorbedexTest
 * also uses assertOpensLetter and shown.
 */
package com.lorbedex;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import java.io.FileNotFoundException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics makes drawing onto a Canvas produce real pixels, which render and pixel compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlateUserIntefaceTest {
	private Context context;

	@Before
	public void setUpHost() {
		context = RuntimeEnvironment.getApplication();
		// The picture's animations start each other for ever: frames run only as a test moves the clock.
		ShadowChoreographer.setPaused(true);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The intent that menu tile n sends. */
	private Intent tile(int n) throws Exception {
		Activity menu = LorbedexTest.launch(context);
		menu.findViewById(context.getResources().getIdentifier("aa" + n, "id", "com.lorbedex")).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	private SlateUserInteface open(Intent intent) {
		SlateUserInteface slate = Robolectric.buildActivity(SlateUserInteface.class, intent).setup().get();
		// Runs the work that the slate posted while starting and that falls due within 50 ms on
		// the paused clock, so each test begins after that start-up work.
		ShadowLooper.idleMainLooper(50, MILLISECONDS);
		return slate;
	}

	static int shown(ImageView view) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, so image checks
		// compare ids rather than pixels.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static void drag(View surface, float fromX, float fromY, float toX, float toY) {
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		// The move jumps straight to the end point, so the stroke is a straight line from start to
		// end; for a drag from (10,10) to (100,50) its midpoint is (55,30).
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private static Bitmap render(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// The view is drawn into an off-screen bitmap of its own size, so it must already be laid
		// out with a width and height above zero.
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private int pixel(int drawable) {
		// Pixel (1,1) of the decoded drawable is matched against pixel (1,1) of a rendered surface
		// to show that the dotted image lies under that surface.
		return BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(1, 1);
	}

	private static void assertPlays(SlateUserInteface slate, int sound) {
		assertEquals(sound, slate.soundRes);
		assertTrue(slate.mediaPlayer.isPlaying());
	}

	/** Runs frames until the picture's animation ends and the next one takes its place. */
	private static Animation nextPulse(SlateUserInteface slate, Animation current) {
		// Each pass moves the clock by one frame; the 1000-frame cap ends the loop if the
		// animation never changes, and the asserts below then fail.
		for (int frame = 0; frame < 1000 && slate.animation.getAnimation() == current; frame++) {
			ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), MILLISECONDS);
		}
		assertNotSame(current, slate.animation.getAnimation());
		assertNotNull(slate.animation.getAnimation());
		return slate.animation.getAnimation();
	}

	/** The scale that an animation has reached at its end. */
	private static float endScale(Animation pulse) {
		Transformation end = new Transformation();
		// Asking for the time start + offset + duration gives the transformation at the
		// animation's last moment; MSCALE_X below is its horizontal scale.
		pulse.getTransformation(pulse.getStartTime() + pulse.getStartOffset() + pulse.getDuration(), end);
		float[] matrix = new float[9];
		end.getMatrix().getValues(matrix);
		return matrix[Matrix.MSCALE_X];
	}

	static Intent assertOpensLetter(Activity from, int letter) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(SlateUserInteface.class.getName(), next.getComponent().getClassName());
		// The arithmetic needs each resource set's ids to run consecutively from letter 10 to
		// letter 61; for example, letter 14 gives R.drawable.ll10 + 4.
		assertEquals(R.drawable.ll10 + letter - 10, next.getIntExtra("word", 0));
		assertEquals(R.drawable.img10 + letter - 10, next.getIntExtra("animation", 0));
		assertEquals(R.drawable.hh10 + letter - 10, next.getIntExtra("dottedletter", 0));
		assertEquals(R.drawable.aab10 + letter - 10, next.getIntExtra("dottedword", 0));
		assertEquals(R.raw.s10 + letter - 10, next.getIntExtra("sound", 0));
		return next;
	}

	@Test
	public void showsItsLetterWithPulsingPictureSoundAndDottedImages() throws Exception {
		// Tile 3 opens letter 12, since tile n sends letter n + 9.
		SlateUserInteface slate = open(tile(3));
		assertEquals(R.drawable.ll12, shown(slate.word));
		assertEquals(R.drawable.img12, shown(slate.animation));
		assertPlays(slate, R.raw.s12);
		assertSame(slate.letterLayout, slate.letterSurface.getParent());
		assertSame(slate.wordLayout, slate.wordSurface.getParent());
		assertTrue(slate.letterSurface.getWidth() > 0 && slate.wordSurface.getHeight() > 0);
		// Under each surface lies its dotted image.
		assertEquals(pixel(R.drawable.hh12), render(slate.letterSurface).getPixel(1, 1));
		assertEquals(pixel(R.drawable.aab12), render(slate.wordSurface).getPixel(1, 1));
		// The picture grows, then shrinks back, then grows again.
		Animation grow = slate.animation.getAnimation();
		// Each nextPulse waits for the running animation to hand over to the next one; the third
		// call shows that the chain keeps going after the second grow.
		Animation shrink = nextPulse(slate, grow);
		Animation growAgain = nextPulse(slate, shrink);
		nextPulse(slate, growAgain);
		// Growing ends above 1.2 times full size, and shrinking ends back at 1 within 0.01.
		assertTrue(endScale(grow) > 1.2f);
		assertEquals(1f, endScale(shrink), 0.01f);
		assertTrue(endScale(growAgain) > 1.2f);
	}

	@Test
	public void dragOnEitherSurfaceDrawsAPath() throws Exception {
		SlateUserInteface slate = open(tile(1));
		for (View surface : new View[] {slate.letterSurface, slate.wordSurface}) {
			drag(surface, 10, 10, 100, 50);
			// No colour button has been pressed yet, so blue is the stroke's starting colour;
			// (55,30) is the midpoint of the drag.
			assertEquals(Color.BLUE, render(surface).getPixel(55, 30));
		}
		assertFalse(slate.letterSurface.path.isEmpty());
		assertFalse(slate.wordSurface.path.isEmpty());
	}

	@Test
	public void colourButtonsSetBothSurfaces() throws Exception {
		SlateUserInteface slate = open(tile(1));
		int[][] buttons = {{R.id.red, Color.RED}, {R.id.green, Color.GREEN}, {R.id.yellow, Color.YELLOW}, {R.id.blue, Color.BLUE}};
		for (int[] button : buttons) {
			slate.findViewById(button[0]).performClick();
			assertEquals(button[1], slate.letterSurface.paint.getColor());
			assertEquals(button[1], slate.wordSurface.paint.getColor());
		}
	}

	@Test
	public void eraserReopensSameLetterBlank() throws Exception {
		// Tile 5 opens letter 14, and the drag leaves a stroke on the letter surface that the new
		// slate must not show.
		SlateUserInteface slate = open(tile(5));
		drag(slate.letterSurface, 10, 10, 100, 100);
		slate.findViewById(R.id.eraser).performClick();
		// The eraser finishes this slate and starts a new one for the same letter instead of
		// clearing the surfaces in place.
		assertTrue(slate.isFinishing());
		SlateUserInteface blank = open(assertOpensLetter(slate, 14));
		assertTrue(blank.letterSurface.path.isEmpty());
		assertTrue(blank.wordSurface.path.isEmpty());
	}

	@Test
	public void nextAndBackMoveAllFiveIdsTogether() throws Exception {
		SlateUserInteface slate = open(tile(20));
		// Back on this slate, its letter is still 29: a second tap opens the same neighbours.
		for (int tap = 0; tap < 2; tap++) {
			slate.findViewById(R.id.next).performClick();
			assertOpensLetter(slate, 30);
			slate.findViewById(R.id.back).performClick();
			assertOpensLetter(slate, 28);
		}
	}

	@Test
	public void nextStopsAtLastLetterAndBackAtFirst() throws Exception {
		// Tile 52 opens letter 61, the last: next starts nothing and the slate keeps showing
		// letter 61, and tile 1's letter 10 likewise has nothing before it.
		SlateUserInteface last = open(tile(52));
		last.findViewById(R.id.next).performClick();
		assertNull(shadowOf(last).getNextStartedActivity());
		assertEquals(R.drawable.ll61, shown(last.word));
		assertEquals(R.drawable.img61, shown(last.animation));
		SlateUserInteface first = open(tile(1));
		first.findViewById(R.id.back).performClick();
		assertNull(shadowOf(first).getNextStartedActivity());
		assertEquals(R.drawable.ll10, shown(first.word));
		assertEquals(R.drawable.img10, shown(first.animation));
	}

	@Test
	public void soundIconRunsSlideshowUntilTappedAgain() throws Exception {
		SlateUserInteface slate = open(tile(1));
		drag(slate.letterSurface, 10, 10, 100, 50);
		drag(slate.wordSurface, 10, 10, 100, 50);
		// The slideshow changes this slate's views in place, and its first step comes within 100
		// ms of the tap.
		slate.findViewById(R.id.soundicon).performClick();
		assertEquals(R.drawable.pause, shown(slate.soundicon));
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		// The next letter's surfaces come blank.
		assertTrue(slate.letterSurface.path.isEmpty());
		assertTrue(slate.wordSurface.path.isEmpty());
		assertEquals(R.drawable.ll11, shown(slate.word));
		assertEquals(R.drawable.img11, shown(slate.animation));
		assertEquals(R.drawable.hh11, shown(slate.Dottedletter));
		assertEquals(R.drawable.aab11, shown(slate.Dottedword));
		assertPlays(slate, R.raw.s11);
		// The next step comes within the following 7000 ms and takes letter 11 to letter 12.
		ShadowLooper.idleMainLooper(7000, MILLISECONDS);
		assertEquals(R.drawable.ll12, shown(slate.word));
		slate.findViewById(R.id.soundicon).performClick();
		assertEquals(R.drawable.play, shown(slate.soundicon));
		// Tapping again stops the steps: 14000 ms, two step lengths, pass with letter 12 still
		// shown.
		ShadowLooper.idleMainLooper(14000, MILLISECONDS);
		assertEquals(R.drawable.ll12, shown(slate.word));
	}

	/** Starts the slideshow on letter 10's slate, hides the slate for two steps, then shows it for one. */
	private static void assertSlideshowWaitsWhileHidden(ActivityController<? extends Activity> controller, long step) {
		// The views are looked up by id, so the same check serves both SlateUserInteface and Sui.
		ImageView word = controller.get().findViewById(R.id.word);
		controller.get().findViewById(R.id.soundicon).performClick();
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		// While paused for two step lengths the slate must stay on letter 11; after resume, one
		// step length is enough to reach letter 12.
		controller.pause();
		ShadowLooper.idleMainLooper(2 * step, MILLISECONDS);
		assertEquals(R.drawable.ll11, shown(word));
		controller.resume();
		ShadowLooper.idleMainLooper(step, MILLISECONDS);
		assertEquals(R.drawable.ll12, shown(word));
	}

	@Test
	public void slideshowWaitsWhileSlateIsHidden() throws Exception {
		assertSlideshowWaitsWhileHidden(Robolectric.buildActivity(SlateUserInteface.class, tile(1)).setup(), 7000);
	}

	@Test
	public void backKeyStopsSlideshow() throws Exception {
		SlateUserInteface slate = open(tile(1));
		slate.findViewById(R.id.soundicon).performClick();
		// onKeyDown is called directly instead of dispatching the key through the window.
		slate.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// 7100 ms covers the 100 ms first step plus one 7000 ms step, yet letter 10 must remain,
		// so the back key stops the slideshow before its first step.
		ShadowLooper.idleMainLooper(7100, MILLISECONDS);
		assertEquals(R.drawable.ll10, shown(slate.word));
	}

	@Test
	public void homeReturnsToMenu() throws Exception {
		SlateUserInteface slate = open(tile(7));
		slate.findViewById(R.id.home).performClick();
		assertEquals(Lorbedex.class.getName(), shadowOf(slate).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emailButtonOffersScreenshotByMailOrInDialog() throws Exception {
		SlateUserInteface slate = open(tile(2));
		slate.findViewById(R.id.email).performClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// The list items are MenuItem objects read by position: 0 mails the screenshot and 1 shows
		// it in a dialog.
		assertEquals("E_Mail", ((MenuItem) menu.getListView().getAdapter().getItem(0)).getTitle().toString());
		assertEquals("ScreenShot", ((MenuItem) menu.getListView().getAdapter().getItem(1)).getTitle().toString());
		shadowOf(menu).clickOnItem(0);
		Intent chooser = shadowOf(slate).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps a single ACTION_SEND intent whose stream is a content Uri to a PNG.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri shot = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
		assertEquals("content", shot.getScheme());

		slate.findViewById(R.id.email).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Choosing ScreenShot shows a further dialog with the captured screen as its view.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Save", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		Bitmap screen = ((BitmapDrawable) ((ImageView) shadowOf(dialog).getView()).getDrawable()).getBitmap();
		// The equal widths show that the picture is taken from the whole window's decor view.
		assertEquals(slate.getWindow().getDecorView().getWidth(), screen.getWidth());
	}

	@Test
	public void screenshotThatCannotBeStoredIsNotMailed() throws Exception {
		SlateUserInteface slate = open(tile(2));
		// The refusing store is registered after the slate opens, so only the screenshot step
		// meets it: the MediaStore insert succeeds but writing the file fails.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingStore());
		slate.findViewById(R.id.email).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// A screenshot that cannot be written must not be mailed: no chooser is started, and a
		// toast reports the failure.
		assertNull(shadowOf(slate).getNextStartedActivity());
		assertEquals("Screenshot could not be saved", ShadowToast.getTextOfLatestToast());
	}

	/** An image store that takes the entry but refuses to have its file written. */
	public static class RefusingStore extends ContentProvider {
		/**
		 * onCreate returns true so the provider counts as started; insert returns the given Uri
		 * with a segment 1 appended.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
		/**
		 * Every attempt to open the entry's file fails, and the slate must handle that failure.
		 */
		@Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException { throw new FileNotFoundException("refused"); }
		@Override public int delete(Uri uri, String selection, String[] args) { return 1; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		@Override public String getType(Uri uri) { return null; }
	}

	/** The second slate, started with the ids that tile n sends. */
	private ActivityController<Sui> openSui(int n) throws Exception {
		// setClass keeps the tile's extras but directs them to Sui, so Sui reads the same five ids
		// as the first slate.
		return Robolectric.buildActivity(Sui.class, tile(n).setClass(context, Sui.class)).setup();
	}

	@Test
	public void suiSlideshowWaitsWhileHidden() throws Exception {
		// Sui's slideshow is checked with 10000 ms steps, against 7000 ms for SlateUserInteface.
		assertSlideshowWaitsWhileHidden(openSui(1), 10000);
	}

	@Test
	public void suiNextAndBackKeepItsOwnLetter() throws Exception {
		Sui sui = openSui(20).get();
		for (int tap = 0; tap < 2; tap++) {
			sui.findViewById(R.id.next).performClick();
			// Only the word id is checked here: tile 20 opens letter 29, so next and back send
			// letters 30 and 28 on both taps.
			assertEquals(R.drawable.ll30, shadowOf(sui).getNextStartedActivity().getIntExtra("word", 0));
			sui.findViewById(R.id.back).performClick();
			assertEquals(R.drawable.ll28, shadowOf(sui).getNextStartedActivity().getIntExtra("word", 0));
		}
	}

	@Test
	public void suiEraserReplacesItsScreen() throws Exception {
		Sui sui = openSui(5).get();
		sui.findViewById(R.id.eraser).performClick();
		// Tile 5 opens letter 14, which the eraser starts again while this screen finishes.
		assertEquals(R.drawable.ll14, shadowOf(sui).getNextStartedActivity().getIntExtra("word", 0));
		assertTrue(sui.isFinishing());
	}

	@Test
	public void soundThatCannotPlayReturnsToMenuWithErr() throws Exception {
		// The tile intent is taken before the provider changes, so only the slate meets a provider
		// that has no media info for any source.
		Intent intent = tile(1);
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		SlateUserInteface slate = open(intent);
		ShadowActivity.IntentForResult back = shadowOf(slate).getNextStartedActivityForResult();
		assertEquals(Lorbedex.class.getName(), back.intent.getComponent().getClassName());
		// The slate reports the failure by starting the menu for a result with err set to "121",
		// the same value LorbedexTest starts the menu with.
		assertEquals("121", back.intent.getStringExtra("err"));
	}
}

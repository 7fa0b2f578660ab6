/*
 * Shows one letter of a tracing slate: a word image, an animated picture and a sound, chosen by
 * resource IDs passed as intent extras, plus two touch views where the user traces over dotted
 * letter and dotted word bitmaps. Next, back and eraser relaunch the activity with the five IDs
 * shifted by one or unchanged, so stepping between letters relies on each resource family having
 * consecutive IDs in the same order. The sound button toggles a Handler slideshow that steps those
 * IDs in place every seven seconds, and pausing, the back key and navigation cancel it. The color
 * buttons set the Paint of both tracing views, and a context menu on the email button captures the
 * screen to send or preview.
 */
package com.lorbedex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class SlateUserInteface extends Activity {
	ImageView soundicon,word,Dottedletter,Dottedword,animation,red,blue,yellow,green;
	MediaPlayer mediaPlayer;
	Path path=new Path();
	LinearLayout MyView,letterLayout,wordLayout,dottedlet,dotword;
	Bitmap dottedWordBitmap,dottedLetterBitmap;
	Canvas canvas;
	/**
	 * Its parity tracks the slideshow: odd means running, even means stopped, and onResume reads
	 * it to decide whether to restart the ticks.
	 */
	int pressCount=0;
	/**
	 * The five IDs always move together, by the same step, so the word, picture, dotted images and
	 * sound stay on the same letter.
	 */
	int wordRes,dottedLetterRes,dottedWordRes,animationRes,soundRes;
	/**
	 * The Paint of each tracing view is reached directly by the color buttons in Click, and Slide
	 * resets each view's Path.
	 */
	Explorer letterSurface; 
	surface1 wordSurface;
	Button email;
	int REQUEST_CODE=0;
	String address=" ";
    String subject="Hello";
	Intent intent;
	ArrayAdapter<String> adapter;
	String[] menuItems={"E_Mail","ScreenShot"};
	Handler handler;
	Runnable runnable;

	Toast toast;
	LinearLayout.LayoutParams params,params1,params2,params3,params4;
	Thread thread;
	int spareIndex,spareCount,inc;

	int exspath;
	String surpath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slate_interface);
		MyView=findViewById(R.id.view);
		adapter=new ArrayAdapter<String>(this, android.R.layout.list_content, menuItems);
		// Registering the email button lets Click open the context menu with openContextMenu,
		// without waiting for a long press.
		registerForContextMenu(findViewById(R.id.email));
		Dottedletter=findViewById(R.id.dottedletter);
		Dottedword=findViewById(R.id.dottedword);
		word=findViewById(R.id.word);
		animation=findViewById(R.id.animation);
		blue=findViewById(R.id.blue);
		yellow=findViewById(R.id.yellow);
		red=findViewById(R.id.red);
		green=findViewById(R.id.green);
		soundicon=findViewById(R.id.soundicon);
		email=findViewById(R.id.email);
		wordRes=getIntent().getIntExtra("word", 0);
		dottedLetterRes=getIntent().getIntExtra("dottedletter", 1);
		dottedWordRes=getIntent().getIntExtra("dottedword", 2);
		animationRes=getIntent().getIntExtra("animation", 3);
		soundRes=getIntent().getIntExtra("sound",4);
		dottedWordBitmap=BitmapFactory.decodeResource(getResources(), dottedWordRes);
		dottedLetterBitmap=BitmapFactory.decodeResource(getResources(), dottedLetterRes);
		// dottedLetterBitmap is decoded before letterSurface exists because Explorer.onDraw draws it
		// unconditionally; a null bitmap there would fail on the first draw.
		letterLayout=findViewById(R.id.linlay1);
		wordLayout=findViewById(R.id.linlay2);
		letterSurface=new Explorer(this, null);
		wordSurface=new surface1(this, null);
		new surface2(this, null);
		letterLayout.addView(letterSurface);
		wordLayout.addView(wordSurface);
		word.setImageResource(wordRes);
		animation.setImageResource(animationRes);
		// Plays the letter's sound once each time the activity is created, including after next,
		// back or eraser relaunch it.
		Play(soundRes);


		Log.d("intentword", "word"+wordRes);
		Log.d("intentdataletter", "dotted letter"+dottedLetterRes);
		Log.d("animation","animatio"+animationRes);
		Log.d("intentdataword", "dottedword"+dottedWordRes);
		Log.d("intentsound", "sound"+soundRes);


		// The end of this first scale starts the endless alternation between the rescale and scale
		// animations.
		Animation scaleimage = AnimationUtils.loadAnimation
				(this,R.anim.scale);
		animation.startAnimation(scaleimage);
		scaleimage.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationStart(Animation animation){}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation){
				AnimateandSlideShow();
			}});

	}

	/**
	 * If creating or starting the player throws, the catch opens the Lorbedex activity with an
	 * error extra. On normal completion the listener releases the player.
	 */
	private void Play(int resid) {
		try
		{
			mediaPlayer=MediaPlayer.create(SlateUserInteface.this,resid);

			if(mediaPlayer!=null)
			{
				mediaPlayer.start();
			}

			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}}); }
		catch(Exception e)
		{
			Intent i= new Intent(getBaseContext(),Lorbedex.class);
			i.putExtra("err","121");
			startActivityForResult(i,REQUEST_CODE);
		}

	}
	
	/*
	 * Pressing Button will be enabled and launch its functionality in particular event.
	 * 
	 */
	@SuppressLint("NewApi")
	public void Click(View v)
	{
		switch(v.getId())
		{
		case R.id.soundicon:
			// Odd counts start the slideshow and show the pause icon, and even counts stop it.
			// Example: the first press gives 1, starting it, and the second gives 2, calling quit.
			pressCount++;
			if(pressCount%2==0)
			{
				soundicon.setImageResource(R.drawable.play);
				quit();
			}
			else{
				soundicon.setImageResource(R.drawable.pause);
				Slide();

			}
			break;	


		// Each handler-guarded case cancels a pending slideshow tick before the screen changes, so
		// the old Runnable cannot update views in the background.
		case R.id.next:
			if(handler!=null)
				handler.removeCallbacks(runnable,null); 
			try
			{
				// Past ll60, that is at ll61, there is no next letter, so the last word and
				// picture are shown in place. Otherwise a new instance opens with every ID plus
				// one, so a word one step below ll61 opens the ll61 letter.
				if(wordRes>R.drawable.ll60)
				{
					word.setImageResource(R.drawable.ll61);
					animation.setImageResource(R.drawable.img61);
				}
				else{
					intent=new Intent(SlateUserInteface.this,SlateUserInteface.class);
					intent.putExtra("word", wordRes+1);
					intent.putExtra("animation",animationRes+1);
					intent.putExtra("dottedletter", dottedLetterRes+1);
					intent.putExtra("dottedword", dottedWordRes+1);
					intent.putExtra("sound",soundRes+1);
					startActivity(intent);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,e.getMessage().toString(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.back:
			if(handler!=null)
				handler.removeCallbacks(runnable,null); 
			// Below ll11, that is at ll10, the first word and picture are shown in place.
			// Otherwise a new instance opens with every ID minus one.
			if(wordRes<R.drawable.ll11)
			{
				word.setImageResource(R.drawable.ll10);
				animation.setImageResource(R.drawable.img10);
			}
			else{
				intent=new Intent(SlateUserInteface.this,SlateUserInteface.class);
				intent.putExtra("word", wordRes-1);
				intent.putExtra("animation",animationRes-1);
				intent.putExtra("dottedletter", dottedLetterRes-1);
				intent.putExtra("dottedword", dottedWordRes-1);
				intent.putExtra("sound",soundRes-1);
				startActivity(intent);
			}
			break;
		case R.id.blue:
			letterSurface.paint.setColor(Color.BLUE);
			wordSurface.paint.setColor(Color.BLUE);
			break ;
		case R.id.red:	
			letterSurface.paint.setColor(Color.RED);
			wordSurface.paint.setColor(Color.RED);
			break ;
		case R.id.green:
			letterSurface.paint.setColor(Color.GREEN);
			wordSurface.paint.setColor(Color.GREEN);
			break ;
		case R.id.yellow:
			letterSurface.paint.setColor(Color.YELLOW);
			wordSurface.paint.setColor(Color.YELLOW);
			break ;
		// Relaunching with the same IDs and finishing this instance gives fresh tracing views with
		// empty paths, which clears all drawing on the slate.
		case R.id.eraser:
			if(handler!=null)
				handler.removeCallbacks(runnable,null); 
			intent=new Intent(SlateUserInteface.this,SlateUserInteface.class);
			intent.putExtra("word", wordRes);
			intent.putExtra("animation",animationRes);
			intent.putExtra("dottedletter", dottedLetterRes);
			intent.putExtra("dottedword", dottedWordRes);
			intent.putExtra("sound",soundRes);
			startActivity(intent);
			finish();
			break;
		case R.id.email:
			if(handler!=null)
				handler.removeCallbacks(runnable,null); 
			openContextMenu(v);
			break;
		case R.id.home:
			if(handler!=null)
				handler.removeCallbacks(runnable,null); 
			intent=new Intent(SlateUserInteface.this,Lorbedex.class);
			startActivity(intent);
			break;	
		}
	}
	/**
	 * Runs rescale, and its end calls ReAnimateandSlideShow, which runs scale and calls back here,
	 * so the picture pulses until the activity goes away.
	 */
	public void AnimateandSlideShow()
	{
		Animation scaleimage = AnimationUtils.loadAnimation
				(this,R.anim.rescale);
		animation.startAnimation(scaleimage);
		scaleimage.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationStart(Animation animation){}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation){
				ReAnimateandSlideShow();
			}
		});
	}
	public void ReAnimateandSlideShow()
	{
		Animation scaleimage = AnimationUtils.loadAnimation
				(this,R.anim.scale);
		animation.startAnimation(scaleimage);
		scaleimage.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationStart(Animation animation){}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation){
				AnimateandSlideShow();
			}
		});
	}


	@Override
	public void onCreateContextMenu (ContextMenu menu,View v,
			ContextMenuInfo menuInfo ) 
	{
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.context,menu);
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {		
		switch(item.getItemId()){
		case R.id.item1:

			View v1 = MyView.getRootView();
			v1.setDrawingCacheEnabled(true);
			// The copy is made while the drawing cache is still enabled, because disabling it on
			// the next line can free the cached bitmap.
			Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);

			String path= MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
			// insertImage returns null when the image could not be stored, and in that case no
			// email is offered.
			if(path==null)
			{
				Toast.makeText(this,"Screenshot could not be saved",Toast.LENGTH_SHORT).show();
				break;
			}
			Uri screenshotUri = Uri.parse(path);

			final Intent intent = new Intent(android.content.Intent.ACTION_SEND);

			String[] mailto = {address};

			// The screenshot is shared by its content URI as EXTRA_STREAM, and the chooser lets
			// the user pick the app that sends it.
			intent.setType("image/png");
			intent.putExtra(android.content.Intent.EXTRA_EMAIL, mailto);
			intent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

			startActivity(Intent.createChooser(intent, "Send email..."));
			break;

		case R.id.item2:
			AlertDialog.Builder ab=new
			AlertDialog.Builder(this);
			View v3 =MyView.getRootView();
			v3.setDrawingCacheEnabled(true);
			// The root view is captured the same way as for email, but the bitmap is only shown in
			// a dialog and not stored.
			Bitmap bitmap2 = Bitmap.createBitmap(v3.getDrawingCache());
			v3.setDrawingCacheEnabled(false);

			final ImageView bmImage=new ImageView(this);

			bmImage.setImageBitmap(bitmap2);
			ab.setView(bmImage);
			ab.setPositiveButton("Save", null);
			ab.create();
			ab.show();
			break;


		}
		return super.onContextItemSelected(item);
	}

	/**
	 * Tracing surface for the dotted letter: draws dottedLetterBitmap at the top-left, then the
	 * finger path over it.
	 */
	public class Explorer extends View{
		/**
		 * The later setStyle call wins, so the path is drawn as a 6-pixel stroke with round joins.
		 */
		Paint paint = new Paint();
		Path path = new Path();
		public Explorer(Context context,AttributeSet attribs) {
			super(context,attribs);
			paint.setStrokeWidth(6);
			paint.setColor(Color.BLUE);
			paint.setStyle(Paint.Style.FILL);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);


		}
		public void setImageDrawable(ImageView im) {

		}
		@Override
		protected void onDraw(Canvas canvas)
		{
			// When the dotted ImageView exists, its drawable is cleared on every draw, so only
			// this view's copy of the bitmap shows. Both branches draw the bitmap first and the
			// path after it, so the ink sits on top.
			if(Dottedletter!=null)
			{
				Dottedletter.setImageDrawable(null);
				canvas.drawBitmap(dottedLetterBitmap,0,0,paint);
				canvas.drawPath(path,paint);

			}
			else{
				canvas.drawBitmap(dottedLetterBitmap,0,0,paint);
				canvas.drawPath(path,paint);
			}
		}
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			float evx=event.getX();
			float evy=event.getY();
			// ACTION_DOWN must return true, or no MOVE events follow. ACTION_MOVE falls through to
			// the invalidate call, so each new segment is redrawn, and any other action returns
			// false, leaving the event unconsumed.
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				path.moveTo(evx,evy);
				break;
			case MotionEvent.ACTION_MOVE:
				path.lineTo(evx,evy);
			case MotionEvent.ACTION_UP:
				invalidate();
				break;
			default:
				return false;			
			}
			return true;
		}
	}
	/**
	 * Same tracing behaviour as Explorer, over dottedWordBitmap.
	 */
	public class surface1 extends View
	{
		Paint paint = new Paint();
		Path path = new Path();
		public surface1(Context context,AttributeSet attribs) {
			super(context,attribs);
			paint.setStrokeWidth(6);
			paint.setColor(Color.BLUE);
			paint.setStyle(Paint.Style.FILL);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
		}
		public void setImageDrawable(ImageView im) {

		}
		@Override
		protected void onDraw(Canvas canvas)
		{
			// Same pattern as Explorer: the word ImageView is emptied, then the word bitmap is
			// drawn under the traced path.
			if(Dottedword!=null)
			{
				Dottedword.setImageDrawable(null);
				canvas.drawBitmap(dottedWordBitmap,0,0,paint);
				canvas.drawPath(path,paint);
			}
			else{
				canvas.drawBitmap(dottedWordBitmap,0,0,paint);
				canvas.drawPath(path,paint);
			}	
		}
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			float evx=event.getX();
			float evy=event.getY();
			// Same event handling as Explorer: DOWN starts a subpath, MOVE adds a line and
			// redraws, UP redraws.
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				path.moveTo(evx,evy);
				break;
			case MotionEvent.ACTION_MOVE:
				path.lineTo(evx,evy);

			case MotionEvent.ACTION_UP:
				invalidate();
				break;
			default:
				return false;
			}

			return true;
		}
	}
	/**
	 * Draws only its path, with no bitmap behind it. The SRC transfer mode replaces the
	 * destination pixels with the stroke instead of blending with them.
	 */
	public class surface2 extends View
	{
		Paint paint = new Paint();
		Path path = new Path();
		public surface2(Context context,AttributeSet attribs) {
			super(context,attribs);
			paint.setStrokeWidth(6);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		}

		/**
		 * No default color is set in the constructor, so the Paint keeps its initial color until
		 * this is called.
		 */
		public void colorChanged(int color) {
			paint.setColor(color);
		}
		public void setImageDrawable(ImageView im) {

		}
		@Override
		protected void onDraw(Canvas canvas)
		{		
			canvas.drawPath(path,paint);	
		}
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			float evx=event.getX();
			float evy=event.getY();
			// Same fall-through from MOVE into the invalidate call as in the other tracing views.
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				path.moveTo(evx,evy);
				break;
			case MotionEvent.ACTION_MOVE:
				path.lineTo(evx,evy);

			case MotionEvent.ACTION_UP:
				invalidate();
				break;
			default:
				return false;
			}

			return true;
		}
	}
	/**
	 * Each call makes a new Handler and Runnable. The first tick comes after 100 ms and every
	 * later one 7000 ms after the previous. Example: from a word two steps below ll61, ticks at
	 * 0.1 s and 7.1 s advance twice, then later ticks only repost.
	 */
	public void Slide()
	{
		handler = new Handler();
		runnable = new Runnable() {
			int i = wordRes;
			public void run() {
				// advance to the next letter until the last drawable is reached
				if (wordRes < R.drawable.ll61)
				{	
					// All five IDs step together, then the images are updated and both dotted
					// bitmaps are decoded again, because the tracing views draw those fields and
					// not the ImageViews.
					wordRes++; animationRes++; dottedLetterRes++;dottedWordRes++; soundRes++;
					word.setImageResource(wordRes);
					animation.setImageResource(animationRes);
					Dottedletter.setVisibility(View.VISIBLE);
					Dottedword.setVisibility(View.VISIBLE);
					Dottedletter.setImageResource(dottedLetterRes);
					Dottedword.setImageResource(dottedWordRes);
					dottedWordBitmap=BitmapFactory.decodeResource(getResources(), dottedWordRes);
					dottedLetterBitmap=BitmapFactory.decodeResource(getResources(), dottedLetterRes);
					// Clearing both paths and invalidating removes ink traced over the previous
					// letter before the new sound plays.
					letterSurface.path.reset();
					wordSurface.path.reset();
					letterSurface.invalidate();
					wordSurface.invalidate();
					Play(soundRes);
				}
				if (i > R.drawable.ll61) {
					i = R.drawable.ll11;
				}
				// The Runnable reposts itself even when nothing changed, so it keeps ticking until
				// quit or removeCallbacks cancels it.
				handler.postDelayed(this, 7000);
			}

		};
		handler.postDelayed(runnable, 100);
	}
	/**
	 * Needs handler to be set, which holds after any odd press of the sound button, because Slide
	 * creates it. Removing the Runnable cancels the pending tick, and the next Slide call creates
	 * a new Handler.
	 */
	public void quit()
	{

		handler.removeCallbacks(runnable,null); 
		handler.removeCallbacks(runnable);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Cancels the slideshow before the default back handling leaves the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(handler!=null)
				handler.removeCallbacks(runnable,null); 
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// A running slideshow waits while the slate is hidden, and goes on when it shows again.
		if(handler!=null)
			quit();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume after onCreate, handler is still null, so nothing is posted. Later
		// resumes restart the ticks only when pressCount is odd.
		if(handler!=null && pressCount%2==1)
			handler.postDelayed(runnable, 7000);
	}


}

/*
 * Shows one tracing lesson. Five resource ids from the starting intent pick a word picture, an
 * animated picture, a sound and two dotted images, and the user traces over the dotted images with
 * a finger. The two tracing views draw the activity's dotted bitmaps with their own stroke path
 * under them. Click handles colour, erasing, moving between items, going home, the context menu
 * and a timed slideshow. Moving to another item or erasing starts a new instance with shifted or
 * equal ids, while the slideshow advances the ids in place through a Handler that reposts itself.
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
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Sui extends Activity {

LinearLayout explorerContainer,surfaceContainer;
surface1 surfaceView;
Explorer explorerView;
 MediaPlayer mediaPlayer;
 ArrayAdapter<String> adapter;
 Canvas canvas;
 Path path=new Path();
 LinearLayout.LayoutParams params,params1,params2,params3,params4;
 ImageView red,green,blue,yellow;
 Toast toast;
 LinearLayout MyView;
 ImageView Dottedletter,Dottedword,soundicon,animation;
 /**
  * Decoded from the dotted ids; onDraw of both tracing views reads these fields on every draw, and
  * Slide replaces them when it moves to the next item.
  */
 Bitmap dottedWordBitmap,dottedLetterBitmap;
 /**
  * Parity records the slideshow switch: odd means the sound icon turned it on, even means off, and
  * onResume checks this parity.
  */
 int clickCount=0;
int REQUEST_CODE=0;
 LinearLayout dotlet,dotword;
 /**
  * Both stay null until the first Slide call, which is why the code checks handler before using
  * them.
  */
 Handler handler;
 Runnable runnable;
 String surpath,subject="Hello";
 int spareCount;
 Button email;
 int exspath;
 int spareIndex,inc;
 Thread worker;
 ImageView word;
 /**
  * The five ids of the current item; navigation treats neighbouring items as ids one apart and
  * always shifts all five together.
  */
 int wordId,dottedLetterId,dottedWordId,animationId,soundId;
 Intent intent;
 String address = "learner@slate-mail.example";
 String[] menuItems={"E_Mail", "ScreenShot"};
 
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState); 
	setContentView(R.layout.slate_interface);
	MyView=findViewById(R.id.view);
	 adapter=new ArrayAdapter<String>(this,android.R.layout.list_content,menuItems);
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
	wordId=getIntent().getIntExtra("word", 0);
	dottedLetterId=getIntent().getIntExtra("dottedletter", 1);
	dottedWordId=getIntent().getIntExtra("dottedword", 2);
	animationId=getIntent().getIntExtra("animation", 3);
	soundId=getIntent().getIntExtra("sound", 4);
	// The bitmaps are decoded before the tracing views are added, because their onDraw draws these
	// fields without a null check.
	dottedWordBitmap=BitmapFactory.decodeResource(getResources(),dottedWordId);
	dottedLetterBitmap=BitmapFactory.decodeResource(getResources(),dottedLetterId);
	explorerContainer=findViewById(R.id.linlay1);
	surfaceContainer=findViewById(R.id.linlay2);
    explorerView=new Explorer(this,null);
	surfaceView=new surface1(this,null);
	new surface2(this,null);
	
	explorerContainer.addView(explorerView);
	surfaceContainer.addView(surfaceView);
	
	word.setImageResource(wordId);
	animation.setImageResource(animationId);
	// The item's sound plays once as soon as the screen opens.
	Play(soundId);
	Log.d("intentword","word"+wordId);
	Log.d("intentdataletter","dotted letter"+dottedLetterId);
	Log.d("animation","animatio"+animationId);
	Log.d("intentdataword", "dottedword"+dottedWordId);
	Log.d("intentsound", "sound"+soundId);	
	Animation scaleimage=AnimationUtils.loadAnimation(this, R.anim.scale);
	animation.startAnimation(scaleimage);
	// When this first enlargement ends, the alternating loop in AnimateandSlideShow takes over.
	scaleimage.setAnimationListener(new AnimationListener(){
	@Override
	public void onAnimationStart(Animation animation) {
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	 }

	@Override
	public void onAnimationEnd(Animation animation) {
		AnimateandSlideShow();
		}
	
	});	

}
private void Play(int resid) {

try {
// create returns null when no player can be built for the id, so start is guarded.
mediaPlayer = MediaPlayer.create(this,resid);
if (mediaPlayer != null) {
mediaPlayer.start();
}
// a missing sound makes this throw and leads to the error screen below
mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
@Override
public void onCompletion(MediaPlayer mp) {
// Frees the player's resources once the sound has finished.
mp.release();
}
});
}
catch (Exception e) {
	// Any failure while creating or starting the sound sends the user to Lorbedex with error
	// code "121".
	Intent i=new Intent(this.getBaseContext(),Lorbedex.class);
	i.putExtra("err", "121");
	startActivityForResult(i,REQUEST_CODE);
}

}
/**
 * One handler serves all buttons, chosen by view id; the navigation and menu cases first cancel a
 * pending slideshow step so it cannot fire after the user moves on.
 */
public void Click(View view) {

	@SuppressLint("NewApi") int id = view.getId();
	switch (id) {
	case R.id.home:
		if(handler!=null)
			handler.removeCallbacks(runnable,null);
		intent=new Intent(this,Lorbedex.class);
		startActivity(intent);
		break;
		
	case R.id.back:
		
		if(handler!=null)
			handler.removeCallbacks(runnable,null);
		
		// Below ll11 there is no earlier item, so the ll10/img10 pair is shown in place. For
		// example, with wordId at ll11 the else branch opens Sui with every id lowered by one.
		if(wordId<R.drawable.ll11)
		{
			word.setImageResource(R.drawable.ll10);
			animation.setImageResource(R.drawable.img10);
		}
		else{
		// All five ids move together so the word, letter, picture and sound stay on the same item.
		// The new item opens as a fresh Sui, which rebuilds the drawing views with the new bitmaps
		// and blank paths.
		intent = new Intent(this, Sui.class);
	    intent.putExtra("word",wordId-1);
		intent.putExtra("animation",animationId-1);
		intent.putExtra("dottedletter",dottedLetterId-1);
		intent.putExtra("dottedword",dottedWordId-1);
		intent.putExtra("sound",soundId-1);
		startActivity(intent);
		}
		break;

	case R.id.soundicon:
		// The first tap makes the count 1, shows the pause icon and starts the slideshow; the
		// second makes it 2, shows play and stops it.
		clickCount++;
		if(clickCount%2==0){
			soundicon.setImageResource(R.drawable.play);
			this.quit();
		}
		else{
			soundicon.setImageResource(R.drawable.pause);
			this.Slide();
		}
		break;
	case R.id.next:
		if(handler!=null)
	    handler.removeCallbacks(runnable,null);
		try{
		// Past ll60 there is no later item, so the last pair ll61/img61 is shown in place;
		// otherwise a new Sui opens with all five ids raised by one.
		if(wordId>R.drawable.ll60){
			word.setImageResource(R.drawable.ll61);
			animation.setImageResource(R.drawable.img61);
		}
		else
		{
		intent = new Intent(this, Sui.class);
	    intent.putExtra("word",wordId+1);
		intent.putExtra("animation",animationId+1);
		intent.putExtra("dottedletter",dottedLetterId+1);
		intent.putExtra("dottedword",dottedWordId+1);
		intent.putExtra("sound",soundId+1);
		startActivity(intent);
		}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Any exception while switching items is reported as a short toast carrying its
			// message.
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}
		break;
	case R.id.email:
		if(handler!=null)
			handler.removeCallbacks(runnable,null);
		// Opens the context menu registered for this button in onCreate and filled in
		// onCreateContextMenu.
		openContextMenu(view);
		break;
		
	case R.id.eraser:
		if(handler!=null)
			handler.removeCallbacks(runnable,null);
		 // Erasing restarts the screen with the same five ids and finishes this one, so both paths
		 // start empty and the back stack does not grow.
		 intent = new Intent(this, Sui.class);
		 intent.putExtra("word",wordId);
		 intent.putExtra("animation",animationId);
		 intent.putExtra("dottedletter",dottedLetterId);
		 intent.putExtra("dottedword",dottedWordId);
		 intent.putExtra("sound",soundId);
		startActivity(intent);
		finish();

		break;
		
	case R.id.blue:
		// Both tracing views take the colour; each path is drawn with a single paint, so strokes
		// already drawn also change colour on the next redraw.
		explorerView.paint.setColor(Color.BLUE);
		surfaceView.paint.setColor(Color.BLUE);
		break;

	case R.id.yellow:
		explorerView.paint.setColor(Color.YELLOW);
		surfaceView.paint.setColor(Color.YELLOW);
		break;
	case R.id.red:
		explorerView.paint.setColor(Color.RED);
		surfaceView.paint.setColor(Color.RED);
		break; 
	case R.id.green:
		explorerView.paint.setColor(Color.GREEN);
		surfaceView.paint.setColor(Color.GREEN);
		break; 
	}
}
/**
 * Tracing view for the dotted letter: all strokes go into one path, drawn over dottedLetterBitmap.
 */
public class Explorer extends View{
	
	Paint paint=new Paint();
	Path path =new Path();
	public  Explorer(Context context,AttributeSet attrs){
		super(context,attrs);
		// Only the last setStyle counts, so strokes are 6-pixel outlines with round joins rather
		// than filled shapes.
		paint.setStrokeWidth(6f);
		paint.setColor(Color.BLUE);
		paint.setStyle(Style.FILL);
		paint.setStyle(Style.STROKE);
		paint.setStrokeJoin(Join.ROUND);
	}

	public void setImageDrawable(ImageView ex){
	}
	@Override
	protected void onDraw(Canvas canvas) {
		if(Dottedletter!=null)
		{
		    // The dotted letter ImageView is emptied on each draw, so the letter is seen only as
		    // drawn here, at the view's top-left corner.
		    Dottedletter.setImageDrawable(null);
		    canvas.drawBitmap(dottedLetterBitmap,0,0,paint);
		    canvas.drawPath(path,paint );
		   
		}
		else
		{
			
			canvas.drawBitmap(dottedLetterBitmap,0,0,paint);
		    canvas.drawPath(path,paint );
		}
		
	}
	
	/**
	 * Returning true on ACTION_DOWN makes the view receive the move and up events that follow; any
	 * other action returns false.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		float eventX = event.getX();
		float eventY = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			path.moveTo(eventX, eventY);
			return true;
		case MotionEvent.ACTION_MOVE:
			// No break: after the path is extended, MOVE falls through to UP so each move redraws
			// the view.
			path.lineTo(eventX, eventY);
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
 * Same tracing logic as Explorer, but over dottedWordBitmap and the Dottedword ImageView.
 */
public class surface1 extends View {
	
	Paint paint = new Paint();
	Path path = new Path();

	public surface1(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint.setStrokeWidth(6f);
		paint.setColor(Color.BLUE);
		paint.setStyle(Style.FILL);
		paint.setStyle(Style.STROKE);
		paint.setStrokeJoin(Join.ROUND);
	}

	public void setImageDrawable(ImageView dotteddot) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
	
		if(Dottedword!=null)
		{
		    Dottedword.setImageDrawable(null);
		    canvas.drawBitmap(dottedWordBitmap,0,0,paint);
			canvas.drawPath(path, paint);
		}
		else
		{
			canvas.drawBitmap(dottedWordBitmap,0,0,paint);
			canvas.drawPath(path, paint);
		}
	}

	@Override

	public boolean onTouchEvent(MotionEvent event) {

		float eventX = event.getX();
		float eventY = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			path.moveTo(eventX, eventY);
			return true;
		case MotionEvent.ACTION_MOVE:
			path.lineTo(eventX, eventY);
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
 * A tracer without a background bitmap whose colour comes from colorChanged; the SRC transfer mode
 * makes a stroke replace the pixels under it instead of blending.
 */
public class surface2 extends View {
	
	Paint paint = new Paint();
	Path path = new Path();

	public surface2(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(6f);
		paint.setStyle(Style.STROKE);
		paint.setStrokeJoin(Join.ROUND);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

	}

	public void colorChanged(int color) {

		paint.setColor(color);
	}

	public void setImageDrawable(ImageView dotteddot) {

	}

	@Override
	protected void onDraw(Canvas canvas) {

		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float eventX = event.getX();
		float eventY = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			path.moveTo(eventX, eventY);
			return true;
		case MotionEvent.ACTION_MOVE:
			path.lineTo(eventX, eventY);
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
 * Plays the shrinking animation, and when it ends the enlarging one in ReAnimateandSlideShow
 * starts; the two methods call each other, so the picture keeps pulsing.
 */
public void AnimateandSlideShow()
{
	Animation scaleimage=AnimationUtils.loadAnimation(this, R.anim.rescale);
	animation.startAnimation(scaleimage);
	scaleimage.setAnimationListener(new AnimationListener(){
	@Override
	public void onAnimationStart(Animation animation) {
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	 }
	@Override
	public void onAnimationEnd(Animation animation) {
		ReAnimateandSlideShow();
		}
	});
}
/**
 * Mirror of AnimateandSlideShow using the scale animation; each round loads a new Animation object
 * and attaches a new listener.
 */
public void ReAnimateandSlideShow()
{
	Animation scaleimage=AnimationUtils.loadAnimation(this, R.anim.scale);
	animation.startAnimation(scaleimage);
	scaleimage.setAnimationListener(new AnimationListener(){
	@Override
	public void onAnimationStart(Animation animation) {
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	 }
	@Override
	public void onAnimationEnd(Animation animation) {
		AnimateandSlideShow();
		
		}
	
	});
	
}
@Override
	  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
	    MenuInflater inflater= getMenuInflater();
	    // The items come from the context menu resource; the choice is handled in
	    // onContextItemSelected.
	    inflater.inflate(R.menu.context, menu);
	    super.onCreateContextMenu(menu, v, menuInfo);
	  }
@Override
public boolean onContextItemSelected(MenuItem item)
{
	switch(item.getItemId()){	 
	case R.id.item1:
        // The screenshot is the whole window, taken from the root view's drawing cache.
        View v1=MyView.getRootView();
        
        v1.setDrawingCacheEnabled(true);
         
        // The cached bitmap is copied before the cache is turned off, because turning it off
        // destroys the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
        v1.setDrawingCacheEnabled(false);
         
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // as a string, or null when storing fails.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
        if(path==null) {
            Toast.makeText(this, "Screenshot could not be saved", Toast.LENGTH_SHORT).show();
            break;
        }
        Uri screenshotUri = Uri.parse(path);
         
        // The chooser lists apps that accept an image share; the address and subject only pre-fill
        // the message.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        String[] mailto = {address};
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_EMAIL, mailto);
        intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        
        startActivity(Intent.createChooser(intent, "Send email..."));
         break;
	    
        case R.id.item2:
         // Shows the same window capture in a dialog; the Save button has no listener, so pressing
         // it only closes the dialog.
         AlertDialog.Builder ab=new AlertDialog.Builder(this);
         View v2=MyView.getRootView();
         v2.setDrawingCacheEnabled(true);
         Bitmap b=Bitmap.createBitmap(v2.getDrawingCache());
         v2.setDrawingCacheEnabled(false);
         ImageView bmImage = new ImageView(this);
         bmImage.setImageBitmap(b);
         ab.setView(bmImage);
         ab.setPositiveButton("Save", null);
         ab.create();
         ab.show();
         break;
	}	
	
	// Both cases end by breaking out of the switch, so the super call decides the return value.
	return super.onContextItemSelected(item);
}

/**
 * Starts the slideshow: the first step runs after 100 ms, and each step reposts itself 10 s later,
 * so the chain runs until its callbacks are removed.
 */
public void Slide(){
	// Each call builds a new Handler and Runnable, replacing the pair that quit removes.
	handler=new Handler();
	runnable=new Runnable() {
    int i=wordId;
	  
	@Override
	  public void run() {	
		  
			// Below ll61 each step moves all five ids one item ahead. For example, from ll59 the
			// steps show ll60, then ll61, and after that the ids stay put while the runnable keeps
			// rescheduling itself.
			if(wordId<R.drawable.ll61){
				wordId++;
				animationId++;
			    dottedLetterId++;
			    dottedWordId++;
			    soundId++;
			    word.setImageResource(wordId);
				animation.setImageResource(animationId);
				// The dotted images are shown again, and the bitmaps are decoded anew; the tracing
				// views drop the old strokes and redraw with the new item.
				Dottedletter.setVisibility(View.VISIBLE);
	    	    Dottedword.setVisibility(View.VISIBLE);
	    	    Dottedletter.setImageResource(dottedLetterId);
	        	Dottedword.setImageResource(dottedWordId);
	        	dottedWordBitmap=BitmapFactory.decodeResource(getResources(),dottedWordId);
		        dottedLetterBitmap=BitmapFactory.decodeResource(getResources(),dottedLetterId);
		        explorerView.path.reset();
		        surfaceView.path.reset();
		        explorerView.invalidate();
		        surfaceView.invalidate();
				Play(soundId);
			}
			if(i>R.drawable.ll61){
				i=R.drawable.ll11;
			}

			handler.postDelayed(this, 10000);
		}
	  
  };
  handler.postDelayed(runnable, 100);
 }

@Override
protected void onPause() {
	super.onPause();
	// A running slideshow waits while this screen is hidden, and goes on when it shows again.
	if(handler!=null)
		quit();
}
@Override
protected void onResume() {
	super.onResume();
	// Reposts the slideshow only when the sound icon left it on (odd count); the next step then
	// waits the full 10 s.
	if(handler!=null && clickCount%2==1)
		handler.postDelayed(runnable, 10000);
}

/**
 * A null token removes every pending post of runnable; handler is null until Slide runs, so
 * callers check it first or call this only after Slide.
 */
public void quit()
{
	 handler.removeCallbacks(runnable,null);	 
  }
}

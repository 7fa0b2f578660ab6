/*
 * Shows a grid of 52 image tiles, a song toggle and a link button, and opens SlateUserInteface for
 * the tile that is tapped. onCreate inflates the layout, looks up the 52 tiles and creates a
 * MediaPlayer for the bundled song. When the screen first starts with launch extras, onCreate also
 * opens the slate for the first tile at once. ImageClick works from the tapped view's id: each
 * tile case packs five integer resource ids into a fresh Intent, the sound case pauses or resumes
 * the shared player, and the link case hands a web address to the system. The player made in
 * onCreate is the one ImageClick toggles and onDestroy releases, so it lives from onCreate until
 * onDestroy.
 */
package com.lorbedex;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

/**
 * The mapping from tile to resources lives in the case labels of ImageClick, not in any table, so
 * adding a tile means adding a layout id and a matching case there.
 */
public class Lorbedex extends Activity {
	/**
	 * One field per grid tile, filled in onCreate from the ids aa1 through aa52, so field N holds
	 * the view whose id is aaN; ImageClick keys on those same ids, not on these fields.
	 */
	ImageView letterTile1, letterTile2, letterTile3,letterTile4,
			  letterTile5, letterTile6, letterTile7,letterTile8,
			  letterTile9, letterTile10, letterTile11,letterTile12,
			  letterTile13, letterTile14, letterTile15,letterTile16,
			  letterTile17, letterTile18, letterTile19,letterTile20,
			  letterTile21, letterTile22,letterTile23,letterTile24,
			  letterTile25,letterTile26,letterTile27, letterTile28,
			  letterTile29, letterTile30,letterTile31,letterTile32,
			  letterTile33,letterTile34,letterTile35, letterTile36,
			  letterTile37, letterTile38,letterTile39,letterTile40,
			  letterTile41,letterTile42,letterTile43, letterTile44,
			  letterTile45, letterTile46,letterTile47,letterTile48,
			  letterTile49,letterTile50,letterTile51,letterTile52;
	/**
	 * The one player for the song: onCreate creates it, the sound button toggles it and onDestroy
	 * releases it. MediaPlayer.create returns null when the resource cannot be prepared.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Shared by every branch of ImageClick; each branch replaces it with a new Intent before
	 * adding extras, so values from an earlier tap never carry into the next one.
	 */
	Intent intent;
	/**
	 * Holds the "err" string from the launch extras, or null when the extras lack that key; only
	 * onCreate writes it.
	 */
	String err;
	/**
	 * The layout must be set before any findViewById call, or every lookup would find no view and
	 * return null.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorbedex);
		
		// The generic findViewById infers ImageView from the field type, so a view with one of
		// these ids that is not an ImageView fails with a ClassCastException at this assignment.
		letterTile1=findViewById(R.id.aa1);
		letterTile2=findViewById(R.id.aa2);
		letterTile3=findViewById(R.id.aa3);
		letterTile4=findViewById(R.id.aa4);
		letterTile5=findViewById(R.id.aa5);
		letterTile6=findViewById(R.id.aa6);
		letterTile7=findViewById(R.id.aa7);
		letterTile8=findViewById(R.id.aa8);
		letterTile9=findViewById(R.id.aa9);
		letterTile10=findViewById(R.id.aa10);
		letterTile11=findViewById(R.id.aa11);
		letterTile12=findViewById(R.id.aa12);
		letterTile13=findViewById(R.id.aa13);
		letterTile14=findViewById(R.id.aa14);
		letterTile15=findViewById(R.id.aa15);
		letterTile16=findViewById(R.id.aa16);
		letterTile17=findViewById(R.id.aa17);
		letterTile18=findViewById(R.id.aa18);
		letterTile19=findViewById(R.id.aa19);
		letterTile20=findViewById(R.id.aa20);
		letterTile21=findViewById(R.id.aa21);
		letterTile22=findViewById(R.id.aa22);
		letterTile23=findViewById(R.id.aa23);
		letterTile24=findViewById(R.id.aa24);
		letterTile25=findViewById(R.id.aa25);
		letterTile26=findViewById(R.id.aa26);
		letterTile27=findViewById(R.id.aa27);
		letterTile28=findViewById(R.id.aa28);
		letterTile29=findViewById(R.id.aa29);
		letterTile30=findViewById(R.id.aa30);
		letterTile31=findViewById(R.id.aa31);
		letterTile32=findViewById(R.id.aa32);
		letterTile33=findViewById(R.id.aa33);
		letterTile34=findViewById(R.id.aa34);
		letterTile35=findViewById(R.id.aa35);
		letterTile36=findViewById(R.id.aa36);
		letterTile37=findViewById(R.id.aa37);
		letterTile38=findViewById(R.id.aa38);
		letterTile39=findViewById(R.id.aa39);
		letterTile40=findViewById(R.id.aa40);
		letterTile41=findViewById(R.id.aa41);
		letterTile42=findViewById(R.id.aa42);
		letterTile43=findViewById(R.id.aa43);
		letterTile44=findViewById(R.id.aa44);
		letterTile45=findViewById(R.id.aa45);
		letterTile46=findViewById(R.id.aa46);
		letterTile47=findViewById(R.id.aa47);
		letterTile48=findViewById(R.id.aa48);
		letterTile49=findViewById(R.id.aa49);
		letterTile50=findViewById(R.id.aa50);
		letterTile51=findViewById(R.id.aa51);
		// aa52 is the last tile id, so the ids aa1 through aa52 pair one to one with the 52 fields
		// above.
		letterTile52=findViewById(R.id.aa52);

				// create() both builds and prepares the player, so the sound button can call
				// start() directly; nothing starts it here, so the song stays silent until that
				// button is pressed.
				mediaPlayer = MediaPlayer.create(this, R.raw.letters_song);
		// On a first start any extras at all take this branch, whether or not they hold "err". With
		// no extras, getExtras() is null and the grid just shows; a recreated menu just shows too.
		Bundle extras = getIntent().getExtras();
		// Launched with extras: open the first letter's slate right away
		if (extras != null && savedInstanceState == null) {
			// getString gives null when "err" is absent, so err can be null even inside this
			// branch.
			err = extras.getString("err");
			// Sends the same five extras as the aa1 case in ImageClick; if that tile's resources
			// change, both places must change together.
			Intent in = new Intent(Lorbedex.this, SlateUserInteface.class);
			in.putExtra("word", R.drawable.ll10);
			in.putExtra("animation", R.drawable.img10);
			in.putExtra("dottedletter", R.drawable.hh10);
			in.putExtra("dottedword", R.drawable.aab10);
			in.putExtra("sound", R.raw.s10);
			// The slate opens on top of this screen, so leaving it returns to the grid already
			// laid out above.
			startActivity(in);
			
		}
	}
	
	/**
	 * Handles taps on the tiles and the two buttons by the clicked view's id. A layout onClick
	 * attribute can reach it only while it stays public, returns void and takes one View. An id
	 * with no matching case leaves the switch and does nothing.
	 */
	public void ImageClick(View v) {
		// Case labels must be compile-time constants; R.id fields are final in an app module,
		// which is what allows them here.
		switch (v.getId()) {
		// Tile ids and resource suffixes are offset by nine, so tile aaN sends the resources
		// numbered N+9; aa1 sends the set ll10, img10, hh10, aab10 and s10.
		case R.id.aa1:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			// All five values are int resource ids, so the slate screen must read them with
			// getIntExtra under these exact keys.
			intent.putExtra("word", R.drawable.ll10);
			intent.putExtra("animation", R.drawable.img10);
			intent.putExtra("dottedletter", R.drawable.hh10);
			intent.putExtra("dottedword", R.drawable.aab10);
			intent.putExtra("sound", R.raw.s10);
			startActivity(intent);
			break;
		// Same N+9 rule: aa2 gives 2 + 9 = 11.
		case R.id.aa2:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll11);
			intent.putExtra("animation", R.drawable.img11);
			intent.putExtra("dottedletter", R.drawable.hh11);
			intent.putExtra("dottedword", R.drawable.aab11);
			intent.putExtra("sound", R.raw.s11);
			startActivity(intent);
			break;
		case R.id.aa3:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll12);
			intent.putExtra("animation", R.drawable.img12);
			intent.putExtra("dottedletter", R.drawable.hh12);
			intent.putExtra("dottedword", R.drawable.aab12);
			intent.putExtra("sound", R.raw.s12);
			startActivity(intent);
			break;
			
		case R.id.aa4:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll13);
			intent.putExtra("animation", R.drawable.img13);
			intent.putExtra("dottedletter", R.drawable.hh13);
			intent.putExtra("dottedword", R.drawable.aab13);
			intent.putExtra("sound", R.raw.s13);
			startActivity(intent);
			break;
			
		case R.id.aa5:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll14);
			intent.putExtra("animation", R.drawable.img14);
			intent.putExtra("dottedletter", R.drawable.hh14);
			intent.putExtra("dottedword", R.drawable.aab14);
			intent.putExtra("sound", R.raw.s14);
			startActivity(intent);
					
			break;
			
		case R.id.aa6:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll15);
			intent.putExtra("animation", R.drawable.img15);
			intent.putExtra("dottedletter", R.drawable.hh15);
			intent.putExtra("dottedword", R.drawable.aab15);
			intent.putExtra("sound", R.raw.s15);
			startActivity(intent);
						
			break;
			
		case R.id.aa7:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll16);
			intent.putExtra("animation", R.drawable.img16);
			intent.putExtra("dottedletter", R.drawable.hh16);
			intent.putExtra("dottedword", R.drawable.aab16);
			intent.putExtra("sound", R.raw.s16);
			startActivity(intent);		
			break;
			
		case R.id.aa8:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll17);
			intent.putExtra("animation", R.drawable.img17);
			intent.putExtra("dottedletter", R.drawable.hh17);
			intent.putExtra("dottedword", R.drawable.aab17);
			intent.putExtra("sound", R.raw.s17);
			startActivity(intent);
						
			break;
			
		case R.id.aa9:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll18);
			intent.putExtra("animation", R.drawable.img18);
			intent.putExtra("dottedletter", R.drawable.hh18);
			intent.putExtra("dottedword", R.drawable.aab18);
			intent.putExtra("sound", R.raw.s18);
			startActivity(intent);
							
			break;
			
		// Worked case of the offset: aa10 gives 10 + 9 = 19, so this tile sends ll19, img19, hh19,
		// aab19 and s19.
		case R.id.aa10:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll19);
			intent.putExtra("animation", R.drawable.img19);
			intent.putExtra("dottedletter", R.drawable.hh19);
			intent.putExtra("dottedword", R.drawable.aab19);
			intent.putExtra("sound", R.raw.s19);
			startActivity(intent);
							
			break;
			
		case R.id.aa11:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll20);
			intent.putExtra("animation", R.drawable.img20);
			intent.putExtra("dottedletter", R.drawable.hh20);
			intent.putExtra("dottedword", R.drawable.aab20);
			intent.putExtra("sound", R.raw.s20);
			startActivity(intent);		
			break;
			
		case R.id.aa12:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll21);
			intent.putExtra("animation", R.drawable.img21);
			intent.putExtra("dottedletter", R.drawable.hh21);
			intent.putExtra("dottedword", R.drawable.aab21);
			intent.putExtra("sound", R.raw.s21);
			startActivity(intent);		
			break;
			
		case R.id.aa13:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll22);
			intent.putExtra("animation", R.drawable.img22);
			intent.putExtra("dottedletter", R.drawable.hh22);
			intent.putExtra("dottedword", R.drawable.aab22);
			intent.putExtra("sound", R.raw.s22);
			startActivity(intent);			
			break;
			
		case R.id.aa14:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll23);
			intent.putExtra("animation", R.drawable.img23);
			intent.putExtra("dottedletter", R.drawable.hh23);
			intent.putExtra("dottedword", R.drawable.aab23);
			intent.putExtra("sound", R.raw.s23);
			startActivity(intent);			
			break;
			
		case R.id.aa15:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll24);
			intent.putExtra("animation", R.drawable.img24);
			intent.putExtra("dottedletter", R.drawable.hh24);
			intent.putExtra("dottedword", R.drawable.aab24);
			intent.putExtra("sound", R.raw.s24);
			startActivity(intent);				
			break;
			
		case R.id.aa16:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll25);
			intent.putExtra("animation", R.drawable.img25);
			intent.putExtra("dottedletter", R.drawable.hh25);
			intent.putExtra("dottedword", R.drawable.aab25);
			intent.putExtra("sound", R.raw.s25);
			startActivity(intent);		
					
			break;
			
		case R.id.aa17:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll26);
			intent.putExtra("animation", R.drawable.img26);
			intent.putExtra("dottedletter", R.drawable.hh26);
			intent.putExtra("dottedword", R.drawable.aab26);
			intent.putExtra("sound", R.raw.s26);
			startActivity(intent);				
			break;
			
		case R.id.aa18:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll27);
			intent.putExtra("animation", R.drawable.img27);
			intent.putExtra("dottedletter", R.drawable.hh27);
			intent.putExtra("dottedword", R.drawable.aab27);
			intent.putExtra("sound", R.raw.s27);
			startActivity(intent);			
			break;
			
		case R.id.aa19:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll28);
			intent.putExtra("animation", R.drawable.img28);
			intent.putExtra("dottedletter", R.drawable.hh28);
			intent.putExtra("dottedword", R.drawable.aab28);
			intent.putExtra("sound", R.raw.s28);
			startActivity(intent);		
					
			break;
			
		// aa20 gives 29 by the same rule. A case that breaks the N+9 pattern would show another
		// tile's letter and sound, so check all five suffixes when editing a case.
		case R.id.aa20:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll29);
			intent.putExtra("animation", R.drawable.img29);
			intent.putExtra("dottedletter", R.drawable.hh29);
			intent.putExtra("dottedword", R.drawable.aab29);
			intent.putExtra("sound", R.raw.s29);
			startActivity(intent);		
					
			break;
			
		case R.id.aa21:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll30);
			intent.putExtra("animation", R.drawable.img30);
			intent.putExtra("dottedletter", R.drawable.hh30);
			intent.putExtra("dottedword", R.drawable.aab30);
			intent.putExtra("sound", R.raw.s30);
			startActivity(intent);		
			break;
			
		case R.id.aa22:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll31);
			intent.putExtra("animation", R.drawable.img31);
			intent.putExtra("dottedletter", R.drawable.hh31);
			intent.putExtra("dottedword", R.drawable.aab31);
			intent.putExtra("sound", R.raw.s31);
			startActivity(intent);		
			break;
			
		case R.id.aa23:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll32);
			intent.putExtra("animation", R.drawable.img32);
			intent.putExtra("dottedletter", R.drawable.hh32);
			intent.putExtra("dottedword", R.drawable.aab32);
			intent.putExtra("sound", R.raw.s32);
			startActivity(intent);		
			break;
			
		case R.id.aa24:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll33);
			intent.putExtra("animation", R.drawable.img33);
			intent.putExtra("dottedletter", R.drawable.hh33);
			intent.putExtra("dottedword", R.drawable.aab33);
			intent.putExtra("sound", R.raw.s33);
			startActivity(intent);			
			break;
			
		case R.id.aa25:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll34);
			intent.putExtra("animation", R.drawable.img34);
			intent.putExtra("dottedletter", R.drawable.hh34);
			intent.putExtra("dottedword", R.drawable.aab34);
			intent.putExtra("sound", R.raw.s34);
			startActivity(intent);				
			break;
			
		case R.id.aa26:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll35);
			intent.putExtra("animation", R.drawable.img35);
			intent.putExtra("dottedletter", R.drawable.hh35);
			intent.putExtra("dottedword", R.drawable.aab35);
			intent.putExtra("sound", R.raw.s35);
			startActivity(intent);				
			break;
			
		case R.id.aa27:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll36);
			intent.putExtra("animation", R.drawable.img36);
			intent.putExtra("dottedletter", R.drawable.hh36);
			intent.putExtra("dottedword", R.drawable.aab36);
			intent.putExtra("sound", R.raw.s36);
			startActivity(intent);			
			break;
			
		case R.id.aa28:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll37);
			intent.putExtra("animation", R.drawable.img37);
			intent.putExtra("dottedletter", R.drawable.hh37);
			intent.putExtra("dottedword", R.drawable.aab37);
			intent.putExtra("sound", R.raw.s37);
			startActivity(intent);				
			break;
			
		case R.id.aa29:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll38);
			intent.putExtra("animation", R.drawable.img38);
			intent.putExtra("dottedletter", R.drawable.hh38);
			intent.putExtra("dottedword", R.drawable.aab38);
			intent.putExtra("sound", R.raw.s38);
			startActivity(intent);			
			break;
			
		case R.id.aa30:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll39);
			intent.putExtra("animation", R.drawable.img39);
			intent.putExtra("dottedletter", R.drawable.hh39);
			intent.putExtra("dottedword", R.drawable.aab39);
			intent.putExtra("sound", R.raw.s39);
			startActivity(intent);		
			break;
			
		case R.id.aa31:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll40);
			intent.putExtra("animation", R.drawable.img40);
			intent.putExtra("dottedletter", R.drawable.hh40);
			intent.putExtra("dottedword", R.drawable.aab40);
			intent.putExtra("sound", R.raw.s40);
			startActivity(intent);		
			break;
			
		case R.id.aa32:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll41);
			intent.putExtra("animation", R.drawable.img41);
			intent.putExtra("dottedletter", R.drawable.hh41);
			intent.putExtra("dottedword", R.drawable.aab41);
			intent.putExtra("sound", R.raw.s41);
			startActivity(intent);		
			break;
			
		case R.id.aa33:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll42);
			intent.putExtra("animation", R.drawable.img42);
			intent.putExtra("dottedletter", R.drawable.hh42);
			intent.putExtra("dottedword", R.drawable.aab42);
			intent.putExtra("sound", R.raw.s42);
			startActivity(intent);		
			break;
			
		case R.id.aa34:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll43);
			intent.putExtra("animation", R.drawable.img43);
			intent.putExtra("dottedletter", R.drawable.hh43);
			intent.putExtra("dottedword", R.drawable.aab43);
			intent.putExtra("sound", R.raw.s43);
			startActivity(intent);		
					
			break;
		// The rule still holds here: 35 + 9 = 44, and each of the five resources uses that suffix.
		case R.id.aa35:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll44);
			intent.putExtra("animation", R.drawable.img44);
			intent.putExtra("dottedletter", R.drawable.hh44);
			intent.putExtra("dottedword", R.drawable.aab44);
			intent.putExtra("sound", R.raw.s44);
			startActivity(intent);	
			break;
		case R.id.aa36:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll45);
			intent.putExtra("animation", R.drawable.img45);
			intent.putExtra("dottedletter", R.drawable.hh45);
			intent.putExtra("dottedword", R.drawable.aab45);
			intent.putExtra("sound", R.raw.s45);
			startActivity(intent);	
			break;
		case R.id.aa37:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll46);
			intent.putExtra("animation", R.drawable.img46);
			intent.putExtra("dottedletter", R.drawable.hh46);
			intent.putExtra("dottedword", R.drawable.aab46);
			intent.putExtra("sound", R.raw.s46);
			startActivity(intent);	
			break;
		case R.id.aa38:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll47);
			intent.putExtra("animation", R.drawable.img47);
			intent.putExtra("dottedletter", R.drawable.hh47);
			intent.putExtra("dottedword", R.drawable.aab47);
			intent.putExtra("sound", R.raw.s47);
			startActivity(intent);	
			break;
		case R.id.aa39:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll48);
			intent.putExtra("animation", R.drawable.img48);
			intent.putExtra("dottedletter", R.drawable.hh48);
			intent.putExtra("dottedword", R.drawable.aab48);
			intent.putExtra("sound", R.raw.s48);
			startActivity(intent);	
			break;
		case R.id.aa40:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll49);
			intent.putExtra("animation", R.drawable.img49);
			intent.putExtra("dottedletter", R.drawable.hh49);
			intent.putExtra("dottedword", R.drawable.aab49);
			intent.putExtra("sound", R.raw.s49);
			startActivity(intent);	
			break;
		case R.id.aa41:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll50);
			intent.putExtra("animation", R.drawable.img50);
			intent.putExtra("dottedletter", R.drawable.hh50);
			intent.putExtra("dottedword", R.drawable.aab50);
			intent.putExtra("sound", R.raw.s50);
			startActivity(intent);	
			break;
		case R.id.aa42:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll51);
			intent.putExtra("animation", R.drawable.img51);
			intent.putExtra("dottedletter", R.drawable.hh51);
			intent.putExtra("dottedword", R.drawable.aab51);
			intent.putExtra("sound", R.raw.s51);
			startActivity(intent);	
			break;
		case R.id.aa43:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll52);
			intent.putExtra("animation", R.drawable.img52);
			intent.putExtra("dottedletter", R.drawable.hh52);
			intent.putExtra("dottedword", R.drawable.aab52);
			intent.putExtra("sound", R.raw.s52);
			startActivity(intent);	
			break;
		case R.id.aa44:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll53);
			intent.putExtra("animation", R.drawable.img53);
			intent.putExtra("dottedletter", R.drawable.hh53);
			intent.putExtra("dottedword", R.drawable.aab53);
			intent.putExtra("sound", R.raw.s53);
			startActivity(intent);	
			break;
		case R.id.aa45:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll54);
			intent.putExtra("animation", R.drawable.img54);
			intent.putExtra("dottedletter", R.drawable.hh54);
			intent.putExtra("dottedword", R.drawable.aab54);
			intent.putExtra("sound", R.raw.s54);
			startActivity(intent);	
			break;
		case R.id.aa46:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll55);
			intent.putExtra("animation", R.drawable.img55);
			intent.putExtra("dottedletter", R.drawable.hh55);
			intent.putExtra("dottedword", R.drawable.aab55);
			intent.putExtra("sound", R.raw.s55);
			startActivity(intent);	
			break;
		case R.id.aa47:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll56);
			intent.putExtra("animation", R.drawable.img56);
			intent.putExtra("dottedletter", R.drawable.hh56);
			intent.putExtra("dottedword", R.drawable.aab56);
			intent.putExtra("sound", R.raw.s56);
			startActivity(intent);	
			break;
		case R.id.aa48:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll57);
			intent.putExtra("animation", R.drawable.img57);
			intent.putExtra("dottedletter", R.drawable.hh57);
			intent.putExtra("dottedword", R.drawable.aab57);
			intent.putExtra("sound", R.raw.s57);
			startActivity(intent);	
			break;
		case R.id.aa49:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll58);
			intent.putExtra("animation", R.drawable.img58);
			intent.putExtra("dottedletter", R.drawable.hh58);
			intent.putExtra("dottedword", R.drawable.aab58);
			intent.putExtra("sound", R.raw.s58);
			startActivity(intent);	
			break;
		case R.id.aa50:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll59);
			intent.putExtra("animation", R.drawable.img59);
			intent.putExtra("dottedletter", R.drawable.hh59);
			intent.putExtra("dottedword", R.drawable.aab59);
			intent.putExtra("sound", R.raw.s59);
			startActivity(intent);	
			break;
		case R.id.aa51:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll60);
			intent.putExtra("animation", R.drawable.img60);
			intent.putExtra("dottedletter", R.drawable.hh60);
			intent.putExtra("dottedword", R.drawable.aab60);
			intent.putExtra("sound", R.raw.s60);
			startActivity(intent);	
			break;
		// Last tile: aa52 gives 52 + 9 = 61, the highest suffix any case uses, so tile resources
		// run from 10 through 61.
		case R.id.aa52:
			 intent = new Intent(Lorbedex.this, SlateUserInteface.class);
			intent.putExtra("word", R.drawable.ll61);
			intent.putExtra("animation", R.drawable.img61);
			intent.putExtra("dottedletter", R.drawable.hh61);
			intent.putExtra("dottedword", R.drawable.aab61);
			intent.putExtra("sound", R.raw.s61);
			startActivity(intent);	
			// Without this break the last tile would fall through into the sound toggle and start
			// or pause the song after opening its slate.
			break;
			
		// Toggles the player shared with onCreate and onDestroy: a playing song is paused, and
		// anything else is started. Calling start() after pause() resumes from the paused
		// position, while start() after the track has finished plays it again from the beginning.
		case R.id.sound:
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			} else {
				mediaPlayer.start();
			}
			break;
			// Opens a fixed web address with ACTION_VIEW and leaves the choice of app to the
			// system. If no installed app can handle the link, startActivity throws
			// ActivityNotFoundException.
			case R.id.krify:
				 intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.slatemaker.example"));
					startActivity(intent);
				break;
		}
	}
	/**
	 * Releasing frees the player's native resources, and any later call on a released player is
	 * invalid, so release waits until the activity itself is being destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The song's player goes with this screen, so a recreated menu leaves no player behind.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}
	/**
	 * Inflates the activity_lorbedex menu resource into the options menu; returning true makes the
	 * system show it.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		
		 getMenuInflater().inflate(R.menu.activity_lorbedex, menu);
	      return true;
	                                 }



}

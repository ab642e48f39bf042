/*
 * Holds the game's images, fonts and frame animations in public static fields, filled from two
 * texture atlases and two bitmap font files. loadSplash reads a small splash atlas holding the
 * background and loading images. load reads the larger screen atlas, looks up each named region,
 * groups frame regions into FTAnimation sequences, builds the two fonts and finally calls
 * AudioManager.load. Each loader does its work only on its first call, guarded by a private flag.
 * The fields stay null until the matching loader has run, so loadSplash must come before the
 * splash regions are drawn and load before any screen, bubble or font field is read.
 */
package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quamerix.Resources;
import com.quamerix.anim.FTAnimation;

/**
 * Every member is static, so the loaded assets are shared process-wide and reached without an
 * instance.
 */
public class Assets {

	/**
	 * Set only by loadSplash; kept apart from screenAtlas so the splash images can be shown before
	 * the larger atlas is read.
	 */
	public static TextureAtlas splashAtlas;
	/**
	 * Both regions come from splashAtlas, so they are usable once loadSplash has run, even while
	 * load has not.
	 */
	public static TextureRegion mainBg,loading;
	
	/**
	 * Whole menu images, looked up alongside the frame sequences below but not part of any
	 * animation.
	 */
	public static TextureRegion continuePic,selectLevelPic,moreGamesPic;
	
	/**
	 * Source of every region except the two splash ones; assigned at the start of load, before any
	 * lookup uses it.
	 */
	public static TextureAtlas screenAtlas;
	/**
	 * Texture read straight from a PNG file and then wrapped in a TextureRegion to build font, so
	 * it must be loaded before the font.
	 */
	public static Texture fontTexture;
	public static BitmapFont font;
	/**
	 * Same pattern as fontTexture and font, using the green variant of the font files.
	 */
	public static Texture greenFontTexture;
	public static BitmapFont greenFont;
	
	/**
	 * Thirteen frames, a through m, which load passes in that order to continueAnimation;
	 * selectLevel and moreGames below follow the same a to m layout.
	 */
	public static TextureRegion continueA,continueB,continueC,continueD,continueE,continueF,continueG,continueH;	
	public static TextureRegion continueI,continueJ,continueK,continueL,continueM;
	/**
	 * Five frames, a through e, for continueBreakAnimation; the two other Break groups are laid
	 * out the same way.
	 */
	public static TextureRegion continueBreakA,continueBreakB,continueBreakC,continueBreakD,continueBreakE;
	public static TextureRegion moreGamesA,moreGamesB,moreGamesC,moreGamesD,moreGamesE,moreGamesF;
	public static TextureRegion moreGamesG,moreGamesH,moreGamesI,moreGamesJ,moreGamesK,moreGamesL,moreGamesM;
	public static TextureRegion moreGamesBreakA,moreGamesBreakB,moreGamesBreakC,moreGamesBreakD,moreGamesBreakE;
	public static TextureRegion selectLevelA,selectLevelB,selectLevelC,selectLevelD,selectLevelE,selectLevelF,selectLevelG,selectLevelH;	
	public static TextureRegion selectLevelI,selectLevelJ,selectLevelK,selectLevelL,selectLevelM;
	public static TextureRegion selectLevelBreakA,selectLevelBreakB,selectLevelBreakC,selectLevelBreakD,selectLevelBreakE;
	
	/**
	 * Single images looked up by name in load and used as they are, without animation.
	 */
	public static TextureRegion next,prev,playBg,soundOn,soundOff,lock,unlock,levelBg;
	public static TextureRegion bubble,bubbleA,bubbleB,bubbleC,bubbleD,bubbleFoam,pause,home,shader,tip,notip,
	resume,gameOver,gameWin,gameCleared,replay,play,muteOn,muteOff;
	/**
	 * Bubble frames come in four stages, A to D, with fifteen frames each (a through o). Six-frame
	 * transition groups (AToB, BToC, CToD) link consecutive stages, and only stage D has a
	 * five-frame Break group.
	 */
	public static TextureRegion bubbleAA,bubbleAB,bubbleAC,bubbleAD,bubbleAE,bubbleAF,bubbleAG,bubbleAH,
	bubbleAI,bubbleAJ,bubbleAK,bubbleAL,bubbleAM,bubbleAN,bubbleAO,bubbleAToBA,bubbleAToBB,bubbleAToBC,bubbleAToBD,bubbleAToBE,bubbleAToBF,
	bubbleBA,bubbleBB,bubbleBC,bubbleBD,bubbleBE,bubbleBF,bubbleBG,bubbleBH,
	bubbleBI,bubbleBJ,bubbleBK,bubbleBL,bubbleBM,bubbleBN,bubbleBO,bubbleBToCA,bubbleBToCB,bubbleBToCC,bubbleBToCD,bubbleBToCE,bubbleBToCF,
	bubbleCA,bubbleCB,bubbleCC,bubbleCD,bubbleCE,bubbleCF,bubbleCG,bubbleCH,
	bubbleCI,bubbleCJ,bubbleCK,bubbleCL,bubbleCM,bubbleCN,bubbleCO,bubbleCToDA,bubbleCToDB,bubbleCToDC,bubbleCToDD,bubbleCToDE,bubbleCToDF,
	bubbleDA,bubbleDB,bubbleDC,bubbleDD,bubbleDE,bubbleDF,bubbleDG,bubbleDH,bubbleDI,bubbleDJ,bubbleDK,bubbleDL,bubbleDM,bubbleDN,bubbleDO,
	bubbleDBreakA,bubbleDBreakB,bubbleDBreakC,bubbleDBreakD,bubbleDBreakE;
	/**
	 * Seven frames, a through g, for bubbleFoamAnimation.
	 */
	public static TextureRegion bubbleFoamA,bubbleFoamB,bubbleFoamC,bubbleFoamD,bubbleFoamE,bubbleFoamF,bubbleFoamG;
	/**
	 * Built in load from the regions above; the regions are passed after the float argument in
	 * alphabetical suffix order, so reordering the arguments reorders the frames.
	 */
	public static FTAnimation continueAnimation,continueBreakAnimation;
	public static FTAnimation selectLevelAnimation,selectLevelBreakAnimation;
	public static FTAnimation moreGamesAnimation,moreGamesBreakAnimation;
	/**
	 * One looping stage animation per bubble stage plus the three transitions and the D break,
	 * eight in all, built at the end of the region lookups.
	 */
	public static FTAnimation bubbleAAnimation,bubbleAToBAnimation,bubbleBAnimation,bubbleBToCAnimation,bubbleCAnimation,bubbleCToDAnimation,bubbleDAnimation,bubbleDBreakAnimation;
	public static FTAnimation bubbleFoamAnimation;
	
	/**
	 * Resolves the path against the app's internal files and creates a new Texture on every call.
	 * The result is not registered here; load wraps each call in Resources.registry.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}
	
	/**
	 * Each flag is set as its loader begins, so a second call to that loader returns without
	 * touching any field.
	 */
	private static boolean isLoadSplash=false;
	private static boolean isLoadScreen=false;
	
	/**
	 * Because isLoadSplash is set before the atlas is read, an exception from the lines below
	 * still leaves it true, and later calls will not try again.
	 */
	public static void loadSplash() {
		if (!isLoadSplash) {
			isLoadSplash=true;
			// The pack file lists the region names and the page images; TextureAtlas loads those
			// images as the atlas is built. The atlas passes through Resources.registry, and its
			// return value is what is stored.
			splashAtlas=Resources.registry(new TextureAtlas("data/images/splash.txt"));
			// findRegion returns null for a name the atlas lacks, and that null is stored without
			// any check.
			mainBg=splashAtlas.findRegion("main_bg");
			loading=splashAtlas.findRegion("loading");
		}
	}

	
	/**
	 * Returns true whether the assets were loaded just now or on an earlier call, so the result
	 * carries no status.
	 */
	public static boolean load() {
		if (!isLoadScreen) {
			// Set before any loading, so a failure partway through still marks the screen assets
			// as loaded, and no later call retries them.
			isLoadScreen=true;
			// Every findRegion call in this method reads from this atlas, so it has to be assigned
			// first.
			screenAtlas=Resources.registry(new TextureAtlas("data/images/screen.txt"));
			continuePic=screenAtlas.findRegion("continue");
			selectLevelPic=screenAtlas.findRegion("selectlevel");
			moreGamesPic=screenAtlas.findRegion("moregames");
		
			// Region names are the lower-case base name plus an underscore and a letter suffix;
			// the field name mirrors the suffix in upper case.
			continueA=screenAtlas.findRegion("continue_a");
			continueB=screenAtlas.findRegion("continue_b");
			continueC=screenAtlas.findRegion("continue_c");
			continueD=screenAtlas.findRegion("continue_d");
			continueE=screenAtlas.findRegion("continue_e");
			continueF=screenAtlas.findRegion("continue_f");
			continueG=screenAtlas.findRegion("continue_g");
			continueH=screenAtlas.findRegion("continue_h");
			continueI=screenAtlas.findRegion("continue_i");
			continueJ=screenAtlas.findRegion("continue_j");
			continueK=screenAtlas.findRegion("continue_k");
			continueL=screenAtlas.findRegion("continue_l");
			continueM=screenAtlas.findRegion("continue_m");
			
			continueBreakA=screenAtlas.findRegion("continue_break_a");
			continueBreakB=screenAtlas.findRegion("continue_break_b");
			continueBreakC=screenAtlas.findRegion("continue_break_c");
			continueBreakD=screenAtlas.findRegion("continue_break_d");
			continueBreakE=screenAtlas.findRegion("continue_break_e");
			
			selectLevelA=screenAtlas.findRegion("selectlevel_a");
			selectLevelB=screenAtlas.findRegion("selectlevel_b");
			selectLevelC=screenAtlas.findRegion("selectlevel_c");
			selectLevelD=screenAtlas.findRegion("selectlevel_d");
			selectLevelE=screenAtlas.findRegion("selectlevel_e");
			selectLevelF=screenAtlas.findRegion("selectlevel_f");
			selectLevelG=screenAtlas.findRegion("selectlevel_g");
			selectLevelH=screenAtlas.findRegion("selectlevel_h");
			selectLevelI=screenAtlas.findRegion("selectlevel_i");
			selectLevelJ=screenAtlas.findRegion("selectlevel_j");
			selectLevelK=screenAtlas.findRegion("selectlevel_k");
			selectLevelL=screenAtlas.findRegion("selectlevel_l");
			selectLevelM=screenAtlas.findRegion("selectlevel_m");
			
			selectLevelBreakA=screenAtlas.findRegion("selectlevel_break_a");
			selectLevelBreakB=screenAtlas.findRegion("selectlevel_break_b");
			selectLevelBreakC=screenAtlas.findRegion("selectlevel_break_c");
			selectLevelBreakD=screenAtlas.findRegion("selectlevel_break_d");
			selectLevelBreakE=screenAtlas.findRegion("selectlevel_break_e");
			
			moreGamesA=screenAtlas.findRegion("moregames_a");
			moreGamesB=screenAtlas.findRegion("moregames_b");
			moreGamesC=screenAtlas.findRegion("moregames_c");
			moreGamesD=screenAtlas.findRegion("moregames_d");
			moreGamesE=screenAtlas.findRegion("moregames_e");
			moreGamesF=screenAtlas.findRegion("moregames_f");
			moreGamesG=screenAtlas.findRegion("moregames_g");
			moreGamesH=screenAtlas.findRegion("moregames_h");
			moreGamesI=screenAtlas.findRegion("moregames_i");
			moreGamesJ=screenAtlas.findRegion("moregames_j");
			moreGamesK=screenAtlas.findRegion("moregames_k");
			moreGamesL=screenAtlas.findRegion("moregames_l");
			moreGamesM=screenAtlas.findRegion("moregames_m");
			
			moreGamesBreakA=screenAtlas.findRegion("moregames_break_a");
			moreGamesBreakB=screenAtlas.findRegion("moregames_break_b");
			moreGamesBreakC=screenAtlas.findRegion("moregames_break_c");
			moreGamesBreakD=screenAtlas.findRegion("moregames_break_d");
			moreGamesBreakE=screenAtlas.findRegion("moregames_break_e");
			
			// Each menu sequence takes its thirteen a to m frames but a different float: 0.12 for
			// continue, 0.13 for select level, 0.16 for more games.
			continueAnimation=new FTAnimation(0.12f, continueA,continueB,continueC,continueD,continueE,
					continueF,continueG,continueH,continueI,continueJ,continueK,continueL,continueM);
			selectLevelAnimation=new FTAnimation(0.13f, selectLevelA,selectLevelB,selectLevelC,selectLevelD,selectLevelE,
					selectLevelF,selectLevelG,selectLevelH,selectLevelI,selectLevelJ,selectLevelK,selectLevelL,selectLevelM);
			moreGamesAnimation=new FTAnimation(0.16f, moreGamesA,moreGamesB,moreGamesC,moreGamesD,moreGamesE,
					moreGamesF,moreGamesG,moreGamesH,moreGamesI,moreGamesJ,moreGamesK,moreGamesL,moreGamesM);
			
			// The three break sequences share the float 0.1 and five frames each.
			continueBreakAnimation = new FTAnimation(0.1f, continueBreakA,continueBreakB,continueBreakC,continueBreakD,continueBreakE);
			selectLevelBreakAnimation = new FTAnimation(0.1f, selectLevelBreakA,selectLevelBreakB,selectLevelBreakC,selectLevelBreakD,selectLevelBreakE);
			moreGamesBreakAnimation = new FTAnimation(0.1f, moreGamesBreakA,moreGamesBreakB,moreGamesBreakC,moreGamesBreakD,moreGamesBreakE);
			
			// Several field names differ from their region names: prev reads prepage, next reads
			// nextpage, gameWin reads levelup and gameOver reads gameover.
			soundOn=screenAtlas.findRegion("sound_on");
			soundOff=screenAtlas.findRegion("sound_off");
			lock=screenAtlas.findRegion("lock");
			unlock=screenAtlas.findRegion("unlock");
			levelBg=screenAtlas.findRegion("level_bg");
			prev=screenAtlas.findRegion("prepage");
			next=screenAtlas.findRegion("nextpage");
			playBg=screenAtlas.findRegion("play_bg");
			bubble=screenAtlas.findRegion("bubble");
			bubbleA=screenAtlas.findRegion("bubble_a");
			bubbleB=screenAtlas.findRegion("bubble_b");
			bubbleC=screenAtlas.findRegion("bubble_c");
			bubbleD=screenAtlas.findRegion("bubble_d");
			bubbleFoam=screenAtlas.findRegion("bubble_foam");
			resume=screenAtlas.findRegion("resume");
			gameOver=screenAtlas.findRegion("gameover");
			gameWin=screenAtlas.findRegion("levelup");
			gameCleared=screenAtlas.findRegion("gamecleared");
			pause=screenAtlas.findRegion("pause");
			replay=screenAtlas.findRegion("replay");
			play=screenAtlas.findRegion("play");
			home=screenAtlas.findRegion("home");
			muteOn=screenAtlas.findRegion("mute_on");
			muteOff=screenAtlas.findRegion("mute_off");
			shader=screenAtlas.findRegion("shader");
			tip=screenAtlas.findRegion("tip");
			notip=screenAtlas.findRegion("notip");
			
			// Stage A frames a through o (fifteen regions), followed by the six A to B transition
			// frames a through f.
			bubbleAA=screenAtlas.findRegion("bubble_a_a");
			bubbleAB=screenAtlas.findRegion("bubble_a_b");
			bubbleAC=screenAtlas.findRegion("bubble_a_c");
			bubbleAD=screenAtlas.findRegion("bubble_a_d");
			bubbleAE=screenAtlas.findRegion("bubble_a_e");
			bubbleAF=screenAtlas.findRegion("bubble_a_f");
			bubbleAG=screenAtlas.findRegion("bubble_a_g");
			bubbleAH=screenAtlas.findRegion("bubble_a_h");
			bubbleAI=screenAtlas.findRegion("bubble_a_i");
			bubbleAJ=screenAtlas.findRegion("bubble_a_j");
			bubbleAK=screenAtlas.findRegion("bubble_a_k");
			bubbleAL=screenAtlas.findRegion("bubble_a_l");
			bubbleAM=screenAtlas.findRegion("bubble_a_m");
			bubbleAN=screenAtlas.findRegion("bubble_a_n");
			bubbleAO=screenAtlas.findRegion("bubble_a_o");
			bubbleAToBA=screenAtlas.findRegion("bubble_a_to_b_a");
			bubbleAToBB=screenAtlas.findRegion("bubble_a_to_b_b");
			bubbleAToBC=screenAtlas.findRegion("bubble_a_to_b_c");
			bubbleAToBD=screenAtlas.findRegion("bubble_a_to_b_d");
			bubbleAToBE=screenAtlas.findRegion("bubble_a_to_b_e");
			bubbleAToBF=screenAtlas.findRegion("bubble_a_to_b_f");
			
			// Stage B, laid out like stage A: fifteen frames, then six B to C transition frames.
			bubbleBA=screenAtlas.findRegion("bubble_b_a");
			bubbleBB=screenAtlas.findRegion("bubble_b_b");
			bubbleBC=screenAtlas.findRegion("bubble_b_c");
			bubbleBD=screenAtlas.findRegion("bubble_b_d");
			bubbleBE=screenAtlas.findRegion("bubble_b_e");
			bubbleBF=screenAtlas.findRegion("bubble_b_f");
			bubbleBG=screenAtlas.findRegion("bubble_b_g");
			bubbleBH=screenAtlas.findRegion("bubble_b_h");
			bubbleBI=screenAtlas.findRegion("bubble_b_i");
			bubbleBJ=screenAtlas.findRegion("bubble_b_j");
			bubbleBK=screenAtlas.findRegion("bubble_b_k");
			bubbleBL=screenAtlas.findRegion("bubble_b_l");
			bubbleBM=screenAtlas.findRegion("bubble_b_m");
			bubbleBN=screenAtlas.findRegion("bubble_b_n");
			bubbleBO=screenAtlas.findRegion("bubble_b_o");
			bubbleBToCA=screenAtlas.findRegion("bubble_b_to_c_a");
			bubbleBToCB=screenAtlas.findRegion("bubble_b_to_c_b");
			bubbleBToCC=screenAtlas.findRegion("bubble_b_to_c_c");
			bubbleBToCD=screenAtlas.findRegion("bubble_b_to_c_d");
			bubbleBToCE=screenAtlas.findRegion("bubble_b_to_c_e");
			bubbleBToCF=screenAtlas.findRegion("bubble_b_to_c_f");
			
			// Stage C, the same layout again, ending with the six C to D transition frames.
			bubbleCA=screenAtlas.findRegion("bubble_c_a");
			bubbleCB=screenAtlas.findRegion("bubble_c_b");
			bubbleCC=screenAtlas.findRegion("bubble_c_c");
			bubbleCD=screenAtlas.findRegion("bubble_c_d");
			bubbleCE=screenAtlas.findRegion("bubble_c_e");
			bubbleCF=screenAtlas.findRegion("bubble_c_f");
			bubbleCG=screenAtlas.findRegion("bubble_c_g");
			bubbleCH=screenAtlas.findRegion("bubble_c_h");
			bubbleCI=screenAtlas.findRegion("bubble_c_i");
			bubbleCJ=screenAtlas.findRegion("bubble_c_j");
			bubbleCK=screenAtlas.findRegion("bubble_c_k");
			bubbleCL=screenAtlas.findRegion("bubble_c_l");
			bubbleCM=screenAtlas.findRegion("bubble_c_m");
			bubbleCN=screenAtlas.findRegion("bubble_c_n");
			bubbleCO=screenAtlas.findRegion("bubble_c_o");
			bubbleCToDA=screenAtlas.findRegion("bubble_c_to_d_a");
			bubbleCToDB=screenAtlas.findRegion("bubble_c_to_d_b");
			bubbleCToDC=screenAtlas.findRegion("bubble_c_to_d_c");
			bubbleCToDD=screenAtlas.findRegion("bubble_c_to_d_d");
			bubbleCToDE=screenAtlas.findRegion("bubble_c_to_d_e");
			bubbleCToDF=screenAtlas.findRegion("bubble_c_to_d_f");
			
			// Stage D has the fifteen stage frames but no transition, since it is the last stage;
			// its break frames follow.
			bubbleDA=screenAtlas.findRegion("bubble_d_a");
			bubbleDB=screenAtlas.findRegion("bubble_d_b");
			bubbleDC=screenAtlas.findRegion("bubble_d_c");
			bubbleDD=screenAtlas.findRegion("bubble_d_d");
			bubbleDE=screenAtlas.findRegion("bubble_d_e");
			bubbleDF=screenAtlas.findRegion("bubble_d_f");
			bubbleDG=screenAtlas.findRegion("bubble_d_g");
			bubbleDH=screenAtlas.findRegion("bubble_d_h");
			bubbleDI=screenAtlas.findRegion("bubble_d_i");
			bubbleDJ=screenAtlas.findRegion("bubble_d_j");
			bubbleDK=screenAtlas.findRegion("bubble_d_k");
			bubbleDL=screenAtlas.findRegion("bubble_d_l");
			bubbleDM=screenAtlas.findRegion("bubble_d_m");
			bubbleDN=screenAtlas.findRegion("bubble_d_n");
			bubbleDO=screenAtlas.findRegion("bubble_d_o");
			
			// Only stage D gets break frames, so bubbleDBreakAnimation is the only bubble break
			// sequence.
			bubbleDBreakA=screenAtlas.findRegion("bubble_d_break_a");
			bubbleDBreakB=screenAtlas.findRegion("bubble_d_break_b");
			bubbleDBreakC=screenAtlas.findRegion("bubble_d_break_c");
			bubbleDBreakD=screenAtlas.findRegion("bubble_d_break_d");
			bubbleDBreakE=screenAtlas.findRegion("bubble_d_break_e");
			
			// Foam frames a through g, seven in all, looked up after the bubble stages but
			// independent of them.
			bubbleFoamA=screenAtlas.findRegion("bubble_foam_a");
			bubbleFoamB=screenAtlas.findRegion("bubble_foam_b");
			bubbleFoamC=screenAtlas.findRegion("bubble_foam_c");
			bubbleFoamD=screenAtlas.findRegion("bubble_foam_d");
			bubbleFoamE=screenAtlas.findRegion("bubble_foam_e");
			bubbleFoamF=screenAtlas.findRegion("bubble_foam_f");
			bubbleFoamG=screenAtlas.findRegion("bubble_foam_g");
			
			// All four stage animations and the three transitions take 0.15; only the D break and
			// the foam below take 0.1.
			bubbleAAnimation=new FTAnimation(0.15F, bubbleAA,bubbleAB,bubbleAC,bubbleAD,bubbleAE,bubbleAF,bubbleAG,bubbleAH
					,bubbleAI,bubbleAJ,bubbleAK,bubbleAL,bubbleAM,bubbleAN,bubbleAO);
			bubbleAToBAnimation=new FTAnimation(0.15F, bubbleAToBA,bubbleAToBB,bubbleAToBC,bubbleAToBD,bubbleAToBE,bubbleAToBF);
			
			bubbleBAnimation=new FTAnimation(0.15F, bubbleBA,bubbleBB,bubbleBC,bubbleBD,bubbleBE,bubbleBF,bubbleBG,bubbleBH
					,bubbleBI,bubbleBJ,bubbleBK,bubbleBL,bubbleBM,bubbleBN,bubbleBO);
			bubbleBToCAnimation=new FTAnimation(0.15F, bubbleBToCA,bubbleBToCB,bubbleBToCC,bubbleBToCD,bubbleBToCE,bubbleBToCF);
			
			bubbleCAnimation=new FTAnimation(0.15F, bubbleCA,bubbleCB,bubbleCC,bubbleCD,bubbleCE,bubbleCF,bubbleCG,bubbleCH
					,bubbleCI,bubbleCJ,bubbleCK,bubbleCL,bubbleCM,bubbleCN,bubbleCO);
			bubbleCToDAnimation=new FTAnimation(0.15F, bubbleCToDA,bubbleCToDB,bubbleCToDC,bubbleCToDD,bubbleCToDE,bubbleCToDF);
			
			bubbleDAnimation=new FTAnimation(0.15F, bubbleDA,bubbleDB,bubbleDC,bubbleDD,bubbleDE,bubbleDF,bubbleDG,bubbleDH
					,bubbleDI,bubbleDJ,bubbleDK,bubbleDL,bubbleDM,bubbleDN,bubbleDO);
			// The D break animation and the foam animation take five and seven frames.
			bubbleDBreakAnimation=new FTAnimation(0.1F, bubbleDBreakA,bubbleDBreakB,bubbleDBreakC,bubbleDBreakD,bubbleDBreakE);
			bubbleFoamAnimation=new FTAnimation(0.1F, bubbleFoamA,bubbleFoamB,bubbleFoamC,bubbleFoamD,bubbleFoamE,bubbleFoamF,bubbleFoamG);
			
			// The PNG texture is registered and stored first because the BitmapFont on the next
			// line wraps fontTexture in a TextureRegion; swapping the two lines would hand the
			// font a null texture.
			fontTexture=Resources.registry(loadTexture("data/fonts/vitamin.png"));
			// The glyph layout comes from the .fnt file and the images from the wrapped texture;
			// the false argument builds the font without flipping it vertically.
			font=Resources.registry(new BitmapFont(Gdx.files.internal("data/fonts/vitamin.fnt"),new TextureRegion(fontTexture),false));
			// The scale applies to all text later drawn with this font object; for example, a
			// glyph 40 units tall is drawn 28 units tall at 0.7.
			font.setScale(0.7f);
			
			greenFontTexture=Resources.registry(loadTexture("data/fonts/vitamin_green.png"));
			// Built the same way as font, so greenFontTexture must likewise be assigned first.
			greenFont=Resources.registry(new BitmapFont(Gdx.files.internal("data/fonts/vitamin_green.fnt"),new TextureRegion(greenFontTexture),false));
			// Given the same 0.7 scale as font, so the two fonts draw at matching sizes.
			greenFont.setScale(0.7f);
			
			// Called inside the guard and after all images and fonts, so it runs only on the first
			// call to load and only once those assets have been read.
			AudioManager.load();
		}
		// Also reached on repeat calls, where the method changes nothing.
		return true;
	}
}

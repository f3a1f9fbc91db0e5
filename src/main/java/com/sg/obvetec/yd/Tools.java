/*
 * Provides the 2D drawing helpers of an Android game: image loading by numeric id, palette
 * recolouring of PNG bytes, anchor-based clipped drawing, a fixed-size draw queue, data file
 * readers and integer math tables. Callers queue primitives with the addObject family, which fills
 * one slot of parallel static arrays and records its index in drawObj through setIndex. drawMe
 * later reads a slot back and renders it on a Canvas, shifted by setOffX and setOffY. Images load
 * lazily from assets on the first getImage, and drawClipImage cuts and transforms a region once,
 * keeping it in hmImage until freeTranImage. jbInit reads PNG bytes from the classpath instead and
 * recolours them with imgConvert before decoding, and all state is static and shared by every
 * caller.
 */
package com.sg.obvetec.yd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Random;

public final class Tools {
	/**
	 * Shared generator behind NextInt and nextInt.
	 */
	public static Random rnd = new Random();
	/**
	 * Transform codes read by drawClipImage; the frame drawers toggle the lowest bit to mirror a
	 * part, which swaps NONE with HORIZONTAL and VERTICAL with CENTER.
	 */
	public static final byte TRANS_NONE = 0;
	public static final byte TRANS_HORIZONTAL = 1;
	public static final byte TRANS_VERTICAL = 2;
	public static final byte TRANS_CENTER = 3;
	public static final byte TRANS_RANDOM = 4;
	
	public static final byte TILE_EMPTY = 0;
	public static final byte TILE_HIT = 1;
	public static final byte TILE_LD_REBOUND = 2;
	public static final byte TILE_SPEEL = 3;
	public static final byte TILE_RB_PASS_B = 4;
	public static final byte TILE_RB_PASS_T = 5;
	public static final byte TILE_RB_PASS_LR = 6;
	public static final byte TILE_RT_PASS_B = 7;
	public static final byte TILE_RT_PASS_T = 8;
	public static final byte TILE_RT_PASS_LR = 9;
	public static final byte TILE_LB_PASS_B = 10;
	public static final byte TILE_LB_PASS_T = 11;
	public static final byte TILE_LB_PASS_LR = 12;
	public static final byte TILE_LT_PASS_B = 13;
	public static final byte TILE_LT_PASS_T = 14;
	public static final byte TILE_LT_PASS_LR = 15;

	/**
	 * Image ids index FILESNAME, so IMG_01_RZSGKEY (2) names "01_rzsgkey"; adding an image means
	 * inserting its name at the same position and renumbering every later constant.
	 */
	public static final short IMG_00 = 0;
	public static final short IMG_01 = 1;
	public static final short IMG_01_RZSGKEY = 2;
	public static final short IMG_02 = 3;
	public static final short IMG_02_RZSGKEY = 4;
	public static final short IMG_03 = 5;
	public static final short IMG_03_RZSGKEY = 6;
	public static final short IMG_04 = 7;
	public static final short IMG_04_RZSGKEY = 8;
	public static final short IMG_05 = 9;
	public static final short IMG_05_RZSGKEY = 10;
	public static final short IMG_06 = 11;
	public static final short IMG_06_RZSGKEY = 12;
	public static final short IMG_07 = 13;
	public static final short IMG_07_RZSGKEY = 14;
	public static final short IMG_08 = 15;
	public static final short IMG_08_RZSGKEY = 16;
	public static final short IMG_09 = 17;
	public static final short IMG_09_RZSGKEY = 18;
	public static final short IMG_10 = 19;
	public static final short IMG_10_RZSGKEY = 20;
	public static final short IMG_11 = 21;
	public static final short IMG_11_RZSGKEY = 22;
	public static final short IMG_12 = 23;
	public static final short IMG_13 = 24;
	public static final short IMG_14 = 25;
	public static final short IMG_15 = 26;
	public static final short IMG_16 = 27;
	public static final short IMG_17 = 28;
	public static final short IMG_18 = 29;
	public static final short IMG_19 = 30;
	public static final short IMG_20 = 31;
	public static final short IMG_21 = 32;
	public static final short IMG_22 = 33;
	public static final short IMG_23 = 34;
	public static final short IMG_24 = 35;
	public static final short IMG_25 = 36;
	public static final short IMG_26 = 37;
	public static final short IMG_27 = 38;
	public static final short IMG_28 = 39;
	public static final short IMG_29 = 40;
	public static final short IMG_30 = 41;
	public static final short IMG_31 = 42;
	public static final short IMG_32 = 43;
	public static final short IMG_33 = 44;
	public static final short IMG_34 = 45;
	public static final short IMG_35 = 46;
	public static final short IMG_36 = 47;
	public static final short IMG_37 = 48;
	public static final short IMG_38 = 49;
	public static final short IMG_39 = 50;
	public static final short IMG_40 = 51;
	public static final short IMG_41 = 52;
	public static final short IMG_AIER = 53;
	public static final short IMG_BAOQI = 54;
	public static final short IMG_BG_0 = 55;
	public static final short IMG_BG_0_YUN = 56;
	public static final short IMG_BG_1 = 57;
	public static final short IMG_BG_2 = 58;
	public static final short IMG_BIGBOLTDOG = 59;
	public static final short IMG_BIGNUMBER = 60;
	public static final short IMG_BLOODEFT = 61;
	public static final short IMG_BOAR = 62;
	public static final short IMG_BOLTDOG = 63;
	public static final short IMG_BOOM = 64;
	public static final short IMG_BOSS = 65;
	public static final short IMG_BOSSBOOMEFT = 66;
	public static final short IMG_CANNON = 67;
	public static final short IMG_CATTLE = 68;
	public static final short IMG_CODE = 69;
	public static final short IMG_CODE1 = 70;
	public static final short IMG_COMBO = 71;
	public static final short IMG_COMBO1 = 72;
	public static final short IMG_CP = 73;
	public static final short IMG_DARKWARRIOR = 74;
	public static final short IMG_DART = 75;
	public static final short IMG_DECK01 = 76;
	public static final short IMG_DECK02 = 77;
	public static final short IMG_DECK03 = 78;
	public static final short IMG_DECK04 = 79;
	public static final short IMG_DECK05 = 80;
	public static final short IMG_DECK06 = 81;
	public static final short IMG_DECK07 = 82;
	public static final short IMG_DECK08 = 83;
	public static final short IMG_DECK09 = 84;
	public static final short IMG_DECK10 = 85;
	public static final short IMG_DECK11 = 86;
	public static final short IMG_DECK12 = 87;
	public static final short IMG_DECK13 = 88;
	public static final short IMG_DECK14 = 89;
	public static final short IMG_DECK15 = 90;
	public static final short IMG_DECK16 = 91;
	public static final short IMG_DECK17 = 92;
	public static final short IMG_DECK18 = 93;
	public static final short IMG_DECK19 = 94;
	public static final short IMG_DECK20 = 95;
	public static final short IMG_DECK21 = 96;
	public static final short IMG_DECK22 = 97;
	public static final short IMG_DECK23 = 98;
	public static final short IMG_DECK_01 = 99;
	public static final short IMG_DECK_14 = 100;
	public static final short IMG_DECK_18 = 101;
	public static final short IMG_DECK_35 = 102;
	public static final short IMG_DECK_36 = 103;
	public static final short IMG_DECK_37 = 104;
	public static final short IMG_DECK_38 = 105;
	public static final short IMG_DECK_XJ = 106;
	public static final short IMG_DFQ = 107;
	public static final short IMG_DFQ_A = 108;
	public static final short IMG_DFQ_B = 109;
	public static final short IMG_DFQ_C = 110;
	public static final short IMG_DFQ_D = 111;
	public static final short IMG_DFQ_MOTO = 112;
	public static final short IMG_DRIVE_EFF = 113;
	public static final short IMG_EFF_CP = 114;
	public static final short IMG_EFF_NUM = 115;
	public static final short IMG_EFF_WD0 = 116;
	public static final short IMG_EFF_WD1 = 117;
	public static final short IMG_EFF_WD2 = 118;
	public static final short IMG_EFT0 = 119;
	public static final short IMG_EFT1 = 120;
	public static final short IMG_EFT_BAOZHA = 121;
	public static final short IMG_FACE = 122;
	public static final short IMG_FOGEFT = 123;
	public static final short IMG_FUHUOSTR = 124;
	public static final short IMG_GAME_BG = 125;
	public static final short IMG_GANGKE = 126;
	public static final short IMG_GOLD = 127;
	public static final short IMG_GOLD1 = 128;
	public static final short IMG_HITEFF = 129;
	public static final short IMG_HITEFT = 130;
	public static final short IMG_KEY = 131;
	public static final short IMG_KEY1 = 132;
	public static final short IMG_KEY_01 = 133;
	public static final short IMG_KEY_02 = 134;
	public static final short IMG_KEY_03 = 135;
	public static final short IMG_KEY_04 = 136;
	public static final short IMG_KEY_05 = 137;
	public static final short IMG_KEY_06 = 138;
	public static final short IMG_KEY_07 = 139;
	public static final short IMG_KEY_08 = 140;
	public static final short IMG_KEY_09 = 141;
	public static final short IMG_KEY_10 = 142;
	public static final short IMG_KEY_105 = 143;
	public static final short IMG_KEY_11 = 144;
	public static final short IMG_KEY_12 = 145;
	public static final short IMG_KEY_13 = 146;
	public static final short IMG_KEY_14 = 147;
	public static final short IMG_KEY_15 = 148;
	public static final short IMG_KEY_16 = 149;
	public static final short IMG_KEY_17 = 150;
	public static final short IMG_KEY_18 = 151;
	public static final short IMG_KEY_19 = 152;
	public static final short IMG_KEY_20 = 153;
	public static final short IMG_KEY_21 = 154;
	public static final short IMG_KEY_22 = 155;
	public static final short IMG_KEY_23 = 156;
	public static final short IMG_KEY_24 = 157;
	public static final short IMG_KEY_25 = 158;
	public static final short IMG_KEY_EFF = 159;
	public static final short IMG_KEY_OK = 160;
	public static final short IMG_LAOSHU = 161;
	public static final short IMG_LIGHT = 162;
	public static final short IMG_LITTERNUMBER = 163;
	public static final short IMG_LOCK = 164;
	public static final short IMG_LVLUPCHAR = 165;
	public static final short IMG_LVLUPCHAR1 = 166;
	public static final short IMG_LVLUPEFT = 167;
	public static final short IMG_MAWEI = 168;
	public static final short IMG_MENU = 169;
	public static final short IMG_MENU01 = 170;
	public static final short IMG_MENU03 = 171;
	public static final short IMG_MENU04 = 172;
	public static final short IMG_MENU05 = 173;
	public static final short IMG_MENU06 = 174;
	public static final short IMG_MENU07 = 175;
	public static final short IMG_MENU08 = 176;
	public static final short IMG_MENU09 = 177;
	public static final short IMG_MENU10 = 178;
	public static final short IMG_MENU11 = 179;
	public static final short IMG_MENU12 = 180;
	public static final short IMG_MENUBG = 181;
	public static final short IMG_MENUBG1 = 182;
	public static final short IMG_MENUBG2 = 183;
	public static final short IMG_MENUBG3 = 184;
	public static final short IMG_MENUBG4 = 185;
	public static final short IMG_MENUBG5 = 186;
	public static final short IMG_MENUSTR = 187;
	public static final short IMG_MENUUI_1 = 188;
	public static final short IMG_MENUUI_10 = 189;
	public static final short IMG_MENUUI_11 = 190;
	public static final short IMG_MENUUI_12 = 191;
	public static final short IMG_MENUUI_13 = 192;
	public static final short IMG_MENUUI_14 = 193;
	public static final short IMG_MENUUI_15 = 194;
	public static final short IMG_MENUUI_2 = 195;
	public static final short IMG_MENUUI_3 = 196;
	public static final short IMG_MENUUI_4 = 197;
	public static final short IMG_MENUUI_5 = 198;
	public static final short IMG_MENUUI_6 = 199;
	public static final short IMG_MENUUI_7 = 200;
	public static final short IMG_MENUUI_8 = 201;
	public static final short IMG_MENUUI_9 = 202;
	public static final short IMG_MIDNUNBER = 203;
	public static final short IMG_MORE_0 = 204;
	public static final short IMG_MORE_1 = 205;
	public static final short IMG_MORE_2 = 206;
	public static final short IMG_MORE_3 = 207;
	public static final short IMG_MORE_4 = 208;
	public static final short IMG_MORE_5 = 209;
	public static final short IMG_MOTO_ATT = 210;
	public static final short IMG_NUM = 211;
	public static final short IMG_NV1 = 212;
	public static final short IMG_RANKBG_0 = 213;
	public static final short IMG_RANKBG_1 = 214;
	public static final short IMG_RANKBG_2 = 215;
	public static final short IMG_RENZHE = 216;
	public static final short IMG_RENZHE_3 = 217;
	public static final short IMG_ROLEHEAD = 218;
	public static final short IMG_SHADOW = 219;
	public static final short IMG_SHAN1 = 220;
	public static final short IMG_SHAN2 = 221;
	public static final short IMG_SHINESCREEN = 222;
	public static final short IMG_SHOTEFT = 223;
	public static final short IMG_SOUND = 224;
	public static final short IMG_SOUND_OFF = 225;
	public static final short IMG_SP = 226;
	public static final short IMG_SWORDEFT = 227;
	public static final short IMG_UI_0 = 228;
	public static final short IMG_UI_1 = 229;
	public static final short IMG_UI_10 = 230;
	public static final short IMG_UI_11 = 231;
	public static final short IMG_UI_12 = 232;
	public static final short IMG_UI_14_1 = 233;
	public static final short IMG_UI_16 = 234;
	public static final short IMG_UI_17 = 235;
	public static final short IMG_UI_18 = 236;
	public static final short IMG_UI_19 = 237;
	public static final short IMG_UI_2 = 238;
	public static final short IMG_UI_20 = 239;
	public static final short IMG_UI_21 = 240;
	public static final short IMG_UI_22 = 241;
	public static final short IMG_UI_23 = 242;
	public static final short IMG_UI_24 = 243;
	public static final short IMG_UI_25 = 244;
	public static final short IMG_UI_3 = 245;
	public static final short IMG_UI_4 = 246;
	public static final short IMG_UI_5 = 247;
	public static final short IMG_UI_6 = 248;
	public static final short IMG_UI_7 = 249;
	public static final short IMG_UI_8 = 250;
	public static final short IMG_UI_9 = 251;
	public static final short IMG_WORD1 = 252;
	public static final short IMG_WORD2 = 253;
	public static final short IMG_WORD3 = 254;
	public static final short IMG_MENUUI_1_0 = 255;


	
	/**
	 * Bare file names without folder or extension: getImage adds "images/" and ".png", jbInit adds
	 * "/images/" and ".png". The order must match the IMG_ constants.
	 */
	public static final String[] FILESNAME = {"00","01","01_rzsgkey","02","02_rzsgkey","03","03_rzsgkey","04","04_rzsgkey","05","05_rzsgkey","06","06_rzsgkey","07","07_rzsgkey","08","08_rzsgkey","09","09_rzsgkey","10","10_rzsgkey","11","11_rzsgkey","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31","32","33","34","35","36","37","38","39","40","41","aier","baoqi","bg_0","bg_0_yun","bg_1","bg_2","bigboltdog","bignumber","bloodeft","boar","boltdog","boom","boss","bossboomeft","cannon","cattle","code","code1","combo","combo1","cp","darkwarrior","dart","deck01","deck02","deck03","deck04","deck05","deck06","deck07","deck08","deck09","deck10","deck11","deck12","deck13","deck14","deck15","deck16","deck17","deck18","deck19","deck20","deck21","deck22","deck23","deck_01","deck_14","deck_18","deck_35","deck_36","deck_37","deck_38","deck_xj","dfq","dfq_a","dfq_b","dfq_c","dfq_d","dfq_moto","drive_eff","eff_cp","eff_num","eff_wd0","eff_wd1","eff_wd2","eft0","eft1","eft_baozha","face","fogeft","fuhuostr","game_bg","gangke","gold","gold1","hiteff","hiteft","key","key1","key_01","key_02","key_03","key_04","key_05","key_06","key_07","key_08","key_09","key_10","key_105","key_11","key_12","key_13","key_14","key_15","key_16","key_17","key_18","key_19","key_20","key_21","key_22","key_23","key_24","key_25","key_eff","key_ok","laoshu","light","litternumber","lock","lvlupchar","lvlupchar1","lvlupeft","mawei","menu","menu01","menu03","menu04","menu05","menu06","menu07","menu08","menu09","menu10","menu11","menu12","menubg","menubg1","menubg2","menubg3","menubg4","menubg5","menustr","menuui_1","menuui_10","menuui_11","menuui_12","menuui_13","menuui_14","menuui_15","menuui_2","menuui_3","menuui_4","menuui_5","menuui_6","menuui_7","menuui_8","menuui_9","midnunber","more_0","more_1","more_2","more_3","more_4","more_5","moto_att","num","nv1","rankbg_0","rankbg_1","rankbg_2","renzhe","renzhe_3","rolehead","shadow","shan1","shan2","shinescreen","shoteft","sound","sound_off","sp","swordeft","ui_0","ui_1","ui_10","ui_11","ui_12","ui_14_1","ui_16","ui_17","ui_18","ui_19","ui_2","ui_20","ui_21","ui_22","ui_23","ui_24","ui_25","ui_3","ui_4","ui_5","ui_6","ui_7","ui_8","ui_9","word1","word2","word3","menuui_1_0"};  
	
	
	/**
	 * Original bitmaps, one per id, filled on demand by getImage.
	 */
	public static Bitmap[] imgs = new Bitmap[FILESNAME.length];
	/**
	 * Recoloured bitmaps from jbInit, indexed by image id and by trans % 10; the second dimension
	 * has six slots, so only target schemes 0 to 5 fit.
	 */
	public static Bitmap[][] imgbuff = new Bitmap[FILESNAME.length][6];
	/**
	 * Cut and transformed clips built by drawClipImage, keyed by "img,trans,x,y,w,h"; entries stay
	 * until freeTranImage clears them.
	 */
	static HashMap<String,Bitmap> hmImage = new HashMap<String,Bitmap>();
	
	// Palette colour sets used by imgConvert; row = colour scheme, column = shade
	private static int[][] hscolor = { { 4063294, 3735639, 5512561, 6750361,
			7866568, 11555048, 13142248, 13351401 },
			{ 2136, 5511, 9383, 13004, 2708735, 4622079, 9224959,
					11987711 },
			{ 6771468, 10324224, 11968768, 13153280, 14603008, 15594806,
					15530585, 15990187 },
			{ 4525325, 7081229, 10358029, 13050399, 15535373, 16717072,
					16743785, 16766910 },
			{ 15872, 1988352, 3830045, 3250432, 5818376, 8972368,
					11069576, 14150073 },
			{ 3750201, 6645093, 9145227, 10855845, 12237498, 13158600,
					15592941, 16646143 } };

	/**
	 * Lookup table for calc_crc: entry k is the CRC-32 of the single byte k with the reflected
	 * polynomial 0xEDB88320, the checksum that PNG chunks carry.
	 */
	static int[] crc_table;
	static {
		crc_table = new int[256];
		for ( int n, k = 0; k < 256; k++) {
			n = k;
			// Eight rounds, one per bit, each shifting right and folding in the polynomial when
			// the bit shifted out was 1.
			byte C = 8;
			while (--C >= 0)
                if ((n & 1)!=0)
                    n = 0xEDB88320 ^ (n>>> 1);
				else
                    n >>>= 1;
			Tools.crc_table[k] = n;
		}
	}

	/**
	 * 得到 Bitmap createBuff( int width, int height )
	 * 创建一个空图
	 * @param width int
	 * @param height int
	 * @return Bitmap
	 */
	public static Bitmap createBuff( int width, int height )
	{
		// RGB_565 has no alpha channel, so the buffer cannot hold transparent pixels.
		return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
	}
	/**
	 * Loads a bitmap from the app assets by full path; on any failure it prints the name and stack
	 * trace and returns null.
	 */
	public static Bitmap createImage( String imgName )
	{
		Bitmap bmp = null;
		InputStream is = null;
		try
		{
			is = GCanvas.res.getAssets().open( imgName );
			bmp = BitmapFactory.decodeStream(is);
			is.close();
		}
		catch( Exception e )
		{
			System.out.println("imgName:"+imgName);
			e.printStackTrace();
		}
		return bmp;
	}
	//释放所有图片
	public static void removeAllImage( )
	{
		// Visits every image id; what is released for an id is up to removeImage.
		for ( int i = 0; i < imgs.length; i++ )
		{
			removeImage( i );
		}
	}
	public static void removeImage( int imgID )
	{
	}
	//释放所有图片
	public static void removeAllSinleImage( int[] img )
	{
		// Calls removeImage for each id not listed in img, then drops every recoloured bitmap from
		// jbInit, listed or not.
		boolean flag; 
		for ( int i = 0; i < imgs.length; i++ )
		{
			flag = true;
			// Linear scan of the keep list; an id listed twice behaves the same as once.
			for(int j=0;j<img.length;j++){
				if(img[j] == i){
					flag = false;
					break;
				}
			}
			if(flag){
				removeImage( i );
			}
		}
		
		// A fresh array discards all cached recoloured bitmaps, so the next jbInit for any id
		// reads and converts the file again.
		imgbuff = null;
		imgbuff = new Bitmap[FILESNAME.length][6];
	}
	/**
	 * 画笔画图的坐标都是绝对值
	 * @param screen
	 * @param img
	 * @param x_dst
	 * @param y_dst
	 * @param xSrc
	 * @param ySrc
	 * @param wSrc
	 * @param hSrc
	 * @param anchor
	 * @param trans
	 * @param color
	 */
	public static void drawClipImage( Canvas screen, int img, int x_dst, int y_dst,
			int xSrc, int ySrc, int wSrc, int hSrc, int anchor, int trans ,int color )
	{
		// Draws the region (xSrc, ySrc, wSrc, hSrc) of image img with its anchor point at (x_dst,
		// y_dst), cutting and transforming the region first or taking it from hmImage.
		Bitmap source = null;
		source = getImage( img );
		int w = source.getWidth();
		int h = source.getHeight();
		
		// Negative origins or empty sizes draw nothing.
		if ( wSrc <=0||hSrc <=0||xSrc<0||ySrc<0)
		{
			return;	
		}
		
		// Clamps the region to the bitmap; e.g. a request 50 wide at xSrc 80 on a 100-wide image
		// becomes 20 wide.
		if ( xSrc + wSrc > source.getWidth( ) )
		{
			wSrc = source.getWidth( ) - xSrc;
		}
		if ( ySrc + hSrc > source.getHeight( ) )
		{
			hSrc = source.getHeight( ) - ySrc;
		}
		// isDraw returns true for every input, so this line never stops the draw.
		if( !isDraw( x_dst , y_dst , wSrc , hSrc , anchor ) ) return;
		// Turns the anchor point into the top-left corner; e.g. HCENTER_BOTTOM at (100, 200) with
		// a 40 by 30 region draws from (80, 170). The branches for a zero width or height fall
		// back to the whole bitmap size.
		switch ( anchor )
		{
			case LEFT_TOP:
			
			break;
			case LEFT_VCENTER:
				if( hSrc != 0 )
					y_dst -= ( hSrc / 2 );
				else 
					y_dst -= ( source.getHeight( ) / 2 );
			break;
			case HCENTER_BOTTOM:
				if( wSrc != 0 && hSrc != 0 )
				{
					x_dst -= ( wSrc / 2 );
					y_dst -= ( hSrc );
				}
				else if( wSrc == 0 && hSrc != 0 )
				{
					x_dst -= ( source.getWidth( ) / 2 );
					y_dst -= ( hSrc );
				}
				else if( wSrc != 0 && hSrc == 0 )
				{
					x_dst -= ( wSrc / 2 );
					y_dst -= ( source.getHeight( ) );
				}
				else if( wSrc == 0 && hSrc == 0 )
				{
					x_dst -= ( source.getWidth( ) / 2 );
					y_dst -= ( source.getHeight( ) );
				}
			break;
			case HCENTER_TOP:
				
				if( wSrc != 0 )
				{
					x_dst -= ( wSrc / 2 );
				}
				else 
				{
					x_dst -= ( source.getWidth( ) / 2 );
				}

			break;
			case HCENTER_VCENTER:
				if( wSrc != 0 && hSrc != 0 )
				{
					x_dst -= ( wSrc / 2 );
					y_dst -= ( hSrc / 2 );
				}
				else if( wSrc == 0 && hSrc != 0 )
				{
					x_dst -= ( source.getWidth( ) / 2 );
					y_dst -= ( hSrc / 2 );
				}
				else if( wSrc != 0 && hSrc == 0 )
				{
					x_dst -= ( wSrc / 2 );
					y_dst -= ( source.getHeight( ) / 2 );
				}
				else if( wSrc == 0 && hSrc == 0 )
				{
					x_dst -= ( source.getWidth( ) / 2 );
					y_dst -= ( source.getHeight( ) / 2 );
				}
			
			break;
			case LEFT_BOTTOM:
				if( hSrc != 0 )
				{
					y_dst -= ( hSrc );
				}
				else 
				{
					y_dst -= ( source.getHeight( ) );
				}
			break;
			case RIGHT_VCENTER:
				if( wSrc != 0 && hSrc != 0 )
				{
					x_dst -= ( wSrc );
					y_dst -= ( hSrc / 2 );
				}
				else if( wSrc == 0 && hSrc != 0 )
				{
					x_dst -= ( source.getWidth( ) );
					y_dst -= ( hSrc / 2 );
				}
				else if( wSrc != 0 && hSrc == 0 )
				{
					x_dst -= ( wSrc );
					y_dst -= ( source.getHeight( ) / 2 );
				}
				else if( wSrc == 0 && hSrc == 0 )
				{
					x_dst -= ( source.getWidth( ) );
					y_dst -= ( source.getHeight( ) / 2 );
				}
			break;
			case RIGHT_BOTTOM:
				if( wSrc != 0 && hSrc != 0 )
				{
					x_dst -= ( wSrc );
					y_dst -= ( hSrc  );
				}
				else if( wSrc == 0 && hSrc != 0 )
				{
					x_dst -= ( source.getWidth( ) );
					y_dst -= ( hSrc );
				}
				else if( wSrc != 0 && hSrc == 0 )
				{
					x_dst -= ( wSrc );
					y_dst -= ( source.getHeight( )  );
				}
				else if( wSrc == 0 && hSrc == 0 )
				{
					x_dst -= ( source.getWidth( ) );
					y_dst -= ( source.getHeight( ) );
				}
			break;
			case RIGHT_TOP:
				if( wSrc != 0 )
				{
					x_dst -= ( wSrc  );
				}
				else 
				{
					x_dst -= ( source.getWidth( ) );
				}
			break;
		}
		// Transformed clips are cached by image, transform and clip rectangle
		StringBuffer key = new StringBuffer();
		// The key covers every input that changes the cut bitmap but not the destination, so one
		// cached clip serves every position it is drawn at.
		key.append(img).append(',').append(trans).append(',').append(xSrc).append(',').append(ySrc)
				.append(',').append(wSrc).append(',').append(hSrc);
		Bitmap newBmp = hmImage.get(key.toString());
		
		if(newBmp == null){
			// Matrix values for TRANS_VERTICAL: x kept, y negated and shifted.
			float[] a = {
					1.0f,0.0f,0.0f,
					0.0f,-1.0f,120.0f,
					0.0f,0.0f,1.0f
			};
			
			Matrix cutMatrix = new Matrix();
			switch (trans) {
			case TRANS_NONE:
				newBmp = Bitmap.createBitmap(source, xSrc, ySrc, wSrc, hSrc, cutMatrix, true);
				break;
			case TRANS_HORIZONTAL:
				// A scale of -1 on x mirrors the clip left to right.
				cutMatrix.setScale(-1, 1);
				newBmp = Bitmap.createBitmap(source, xSrc, ySrc, wSrc, hSrc, cutMatrix, true);
				break;
			case TRANS_VERTICAL:
				cutMatrix.setValues(a);
				newBmp = Bitmap.createBitmap(source, xSrc, ySrc, wSrc, hSrc, cutMatrix, true);
				break;
			case TRANS_CENTER:
				// Rotating by 180 degrees turns the clip upside down and mirrors it, the same as
				// flipping both axes.
				cutMatrix.setTranslate(w,h);
				cutMatrix.preRotate(180);
				newBmp = Bitmap.createBitmap(source, xSrc, ySrc, wSrc,hSrc, cutMatrix, true);
				break;
			}
		}
			
		// Runs on cache hits too, writing the same bitmap back under its key.
		hmImage.put(key.toString(), newBmp);
		// Drawn without a Paint at the anchor-adjusted corner.
		screen.drawBitmap(newBmp, x_dst, y_dst,null);
		
	}

	/**
	 * Empties the clip cache, which otherwise gains an entry for each distinct image, transform
	 * and region drawn.
	 */
	public static void freeTranImage()
	{
		hmImage.clear();
	}

	/**
	 * Visibility test called by the adders; it returns true for every input, so nothing is culled.
	 */
	public static final boolean isDraw(int x,int y,int w,int h,int anchor){
		boolean isDraw = true;
		return isDraw;

	}
	
	/**
	 * Returns image index with its palette recoloured: imgConvert maps colours from hscolor row
	 * trans / 10 to row trans % 10, e.g. trans 3 turns row 0 colours into row 3 colours. The
	 * decoded bitmap is cached in imgbuff[index][trans % 10], so later calls skip reading and
	 * converting.
	 */
	public static Bitmap jbInit(byte index, byte trans)throws Exception {
	byte[] data = null;
	if (imgbuff[index][trans % 10] == null) {
			// Reads from the classpath root, not from the assets that getImage uses.
			InputStream is = "".getClass().getResourceAsStream("/images/" + Tools.FILESNAME[index] + ".png");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Copies the stream byte by byte into memory so imgConvert can edit the raw PNG bytes
			// before decoding.
			while (true) {
			int c = is.read();
			if (c == -1)
			break;
			baos.write((byte) c);
			}
			is.close();
			data = baos.toByteArray();
		imgConvert(data, trans);
		imgbuff[index][trans % 10] = BitmapFactory.decodeByteArray(data, 0, data.length);
	}
	return imgbuff[index][trans % 10];
	}
	
	// Swaps palette colours of a PNG byte array between hscolor schemes and rewrites the chunk CRC
	private static void imgConvert(byte[] data, int color) {
		// Reads the PNG layout: 8 signature bytes plus the 25-byte header chunk put the next chunk
		// at offset 33, with its length at 33 to 36, its type at 37 to 40 and its data from 41.
		// That chunk is treated as the palette, three bytes per colour.
		try {
		// Any exception, such as an index past the array, is swallowed, leaving the bytes
		// converted up to that point.
		int crc = 0;
		int ib0 = data[0 + 33] & 0xff;
		int ib1 = data[1 + 33] & 0xff;
		int ib2 = data[2 + 33] & 0xff;
		int ib3 = data[3 + 33] & 0xff;
		crc = (ib0 << 24) | (ib1 << 16) | (ib2 << 8) | (ib3 << 0);
		// Despite its name, crc here holds the chunk data length.
		int zip_len = crc;
		// Steps one RGB triple at a time across data bytes 41 up to 41 + length.
		for (int i = 8 + 33; i < zip_len + 41; i = i + 3) {
		int sb0 = data[i] & 0xff;
		int sb1 = data[i + 1] & 0xff;
		int sb2= data[i + 2] & 0xff;

		int xrgb = ((sb0 << 16) | (sb1 << 8) | (sb2 << 0)) & 0xFFFFFF;
		int xrgb1 = xrgb;
		// Looks the colour up in the source row; a match is replaced by the colour at the same
		// shade index in the target row. If a colour appears twice in the source row, the later
		// match wins.
		for (int j = 0; j < hscolor[0].length; j++) {
		if (xrgb == hscolor[color / 10][j]) {
		xrgb1 = hscolor[color % 10][j];
		}

		}
		if (xrgb1 != xrgb) {
		data[i] = (byte) ((xrgb1 >>16) & 0xFF);
		data[i + 1] = (byte) ((xrgb1 >> 8) & 0xFF);
		data[i + 2] = (byte) (xrgb1 & 0xFF);

		}
		if (xrgb1 != xrgb) {
		data[i] = (byte) (xrgb1 >> 16 & 0xFF);
		data[i + 1] = (byte) (xrgb1 << 8 >> 16 & 0xFF);
		data[i + 2] = (byte) (xrgb1 << 16 >> 16 & 0xFF);
		}
		}
		// After the data comes the chunk CRC, computed over type and data (offset 37, length + 4)
		// and written big-endian, so the edited chunk still matches its checksum.
		int dwCrc = zip_len + 41;
		long lCrc = calc_crc(data, 37, dwCrc - 37);
		data[dwCrc] = (byte) ((lCrc >>> 24) & 0xFF);
		data[dwCrc + 1] = (byte) ((lCrc >>> 16) & 0xFF);
		data[dwCrc + 2] = (byte) ((lCrc >>> 8) & 0xFF);
		data[dwCrc + 3] = (byte) ((lCrc >>> 0) & 0xFF);
		} catch (Exception e) {
		}

	}
	/**
	 * CRC-32 over len bytes from start: begin with all ones, one table lookup per byte, complement
	 * at the end; the result is returned unsigned in a long.
	 */
	static long calc_crc(byte[] array, int start, int len) {
	int C = -1; // 0xFFFFFFFF
	for (; --len >= 0; start++)
	C = crc_table[(C ^ array[start]) & 0xFF] ^ (C >>> 8);
	C = ~C;
	return ((long) C & 0xFFFFFFFFL);
	}
	
	
	
	/**
	 * Lazy loader: the first call for an id decodes "images/<name>.png" from assets and stores it
	 * in imgs. A failed load stays null and is tried again on the next call.
	 */
	public static Bitmap getImage( int imgID ){

		Bitmap temp = null;
		temp = imgs[imgID];
		if ( temp == null ){
			imgs[imgID] = createImage( "images/" + FILESNAME[imgID] + ".png" );
			temp = imgs[imgID];
		}
		return temp;
	}
	
	/**
	 * Queues an image slot like the clip form of addObject but also sets isFill; it skips the
	 * isDraw test and does not set color, so color keeps the slot's earlier value.
	 */
	static void AddObject_rotateimg( int img, int x, int y,
            int clip_x, int clip_y, int clip_w, int clip_h, int anchor, int trans ,boolean isFill,int drawlevel)
      {
          imgIndex[curIndex] = (short)img;
          Tools.x[curIndex] = (short)x;
          Tools.y[curIndex] = (short)y;
          clipX[curIndex] = (short)clip_x;
          clipY[curIndex] = (short)clip_y;
          clipW[curIndex] = (short)clip_w;
          clipH[curIndex] = (short)clip_h;
          Tools.anchor[curIndex] = anchor;
          Tools.trans[curIndex] = (byte)trans;
          drawLevel[curIndex] = (short)drawlevel;
          Tools.isFill[curIndex] = isFill;
          type[curIndex] = TYPE_IMG;
          setIndex();
      }

	/**
	 * Queues a whole animation frame as one TYPE_FRAMEC slot by reusing fields: x1 and y1 hold the
	 * frame and clip tables, clipX and clipY the offsets, clipW the frame number and clipH the
	 * transform. drawMe unpacks them into DrawFrame_C. A negative frame number queues nothing.
	 */
	public static void AddObject_FRAME_C( short imageID, short[][] frameData,
			short[][] pointData, short offsetX, short offsetY, int frameID, int transform, int level )
	{
		if( frameID < 0 ) return;
		imgIndex[curIndex] = imageID;
		x1[curIndex] = frameData;
		y1[curIndex] = pointData;
		clipX[curIndex] = offsetX;
		clipY[curIndex] = offsetY;
		clipW[curIndex] = (short)frameID;
		clipH[curIndex] = (short)transform;
		anchor[curIndex] = LEFT_TOP;
		trans[curIndex] = TRANS_NONE;
		isFill[curIndex] = true;
		drawLevel[curIndex] = (short)level;
		type[curIndex] = TYPE_FRAMEC;
		setIndex();
	}
	
	/**
	 * Shape slot without corner radii; rw, rh and isFill keep the slot's earlier values.
	 */
	public static void addObject( byte type, int x, int y, int w, int h, int anchor, int color,int drawlevel )
	{
		if( !isDraw( x , y , w , h , anchor )) return ;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.w[curIndex] = (short)w;
		Tools.h[curIndex] = (short)h;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		

		setIndex();
	}
	/**
	 * Round rectangle or arc form: rw and rh are the corner radii, or the start and sweep angles
	 * for TYPE_ARC. It sets no anchor or fill flag and skips the isDraw test.
	 */
	public static void addObject( byte type, int x, int y, int w, int h, int rw, int rh, int color, int drawlevel )
	{
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.w[curIndex] = (short)w;
		Tools.h[curIndex] = (short)h;
		Tools.rw[curIndex] = (short)rw;
		Tools.rh[curIndex] = (short)rh;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		setIndex();
	}
	/**
	 * Full shape form with radii, fill flag and anchor.
	 */
	public static void addObject( byte type, int x, int y, int w, int h, int rw, int rh, boolean isFill, int anchor, int color, int drawlevel )
	{
		if( !isDraw( x , y , w , h , anchor )) return ;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.w[curIndex] = (short)w;
		Tools.h[curIndex] = (short)h;
		Tools.rw[curIndex] = (short)rw;
		Tools.rh[curIndex] = (short)rh;
		Tools.isFill[curIndex] = isFill;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		setIndex();
	}
	/**
	 * Rectangle form, storing the same fields as addRect.
	 */
	public static void addObject( byte type, int x, int y, int rect_w, int rect_h, boolean isFill, int anchor, int color,int drawlevel )
	{
		if( !isDraw( x , y , rect_w , rect_h , anchor ))return ;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.w[curIndex] = (short)rect_w;
		Tools.h[curIndex] = (short)rect_h;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.isFill[curIndex] = isFill;
		drawLevel[curIndex] = (short)drawlevel;
		setIndex();
	}
	/**
	 * x, y is the top-left for LEFT_TOP and the bottom-left for any other anchor, as drawMe reads
	 * it.
	 */
	public static void addRect( byte type, int x, int y, int rect_w, int rect_h, boolean isFill, int anchor, int color,int drawlevel )
	{
		if( !isDraw( x , y , rect_w , rect_h , anchor )) return ;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.w[curIndex] = (short)rect_w;
		Tools.h[curIndex] = (short)rect_h;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.isFill[curIndex] = isFill;
		
		drawLevel[curIndex] = (short)drawlevel;
		setIndex();
	}
	/**
	 * The two coordinates are the centre, stored in x and y; drawMe draws it with a fixed radius
	 * of 9 and always as an outline, whatever isFill says.
	 */
	public static void addCircle( int radiuX, int radiuY, boolean isFill, int color,int drawlevel )
	{
		type[curIndex] = TYPE_CIRCLE;
		x[curIndex] = (short)radiuX;
		y[curIndex] = (short)radiuY;
		Tools.color[curIndex] = color;
		Tools.isFill[curIndex] = isFill;
		
		drawLevel[curIndex] = (short)drawlevel;
		setIndex();
	}

	// Outlined text: four shifted copies in one colour, then the text itself in another, all at size 25
	public static void addColorString( byte type, String String, int x, int y, int anchor, int color, int colors, int drawlevel )
	{
		// Each copy takes its own queue slot, five per call, all at the same level.
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)( x + 1 );
		Tools.y[curIndex] = (short)y;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.frontSize[curIndex] = 25;
		setIndex();
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)( x - 1 );
		Tools.y[curIndex] = (short)y;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.frontSize[curIndex] = 25;
		setIndex();
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)( y + 1 );
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.frontSize[curIndex] = 25;
		setIndex();
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)( y - 1 );
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.frontSize[curIndex] = 25;
		setIndex();
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = colors;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.frontSize[curIndex] = 25;
		setIndex();
	}
	
	/**
	 * Outline text with rising levels: six copies shifted one pixel sideways and diagonally in
	 * color at drawlevel to drawlevel + 5, then the text in colors at drawlevel + 6, seven slots
	 * in all. Text size is not set, so frontSize keeps the slot's earlier value.
	 */
	public static void addObject( byte type, String String, int x, int y, int anchor, int color,int colors,int drawlevel )
	{
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)( x + 1 );
		Tools.y[curIndex] = (short)y;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		setIndex();
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)( x - 1 );
		Tools.y[curIndex] = (short)y;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)( drawlevel + 1 );
		setIndex();
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)( x + 1 );
		Tools.y[curIndex] = (short)( y + 1 );
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)( drawlevel + 2 );
		setIndex();
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)( x - 1 );
		Tools.y[curIndex] = (short)( y - 1 );
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)( drawlevel + 3 );
		setIndex();
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)( x + 1 );
		Tools.y[curIndex] = (short)( y - 1 );
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)( drawlevel + 4 );
		setIndex();
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)( x - 1 );
		Tools.y[curIndex] = (short)( y + 1 );
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)( drawlevel + 5 );
		setIndex();
		
		
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)( x );
		Tools.y[curIndex] = (short)( y );
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = colors;
		Tools.drawLevel[curIndex] = (short)( drawlevel + 6 );
		setIndex();

	}
	
	/**
	 * Single text slot with an explicit size.
	 */
	public static void addObject( byte type, int size, String String, int x, int y, int anchor, int color, int drawlevel )
	{
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.frontSize[curIndex] = size;
		setIndex();
	}
	/**
	 * Text slot without a size; frontSize keeps the slot's earlier value.
	 */
	public static void addString(byte type, String String , int x, int y, int anchor, int color,int drawlevel )
	{
		Tools.str[curIndex] = String;
		Tools.type[curIndex] = type;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.anchor[curIndex] = anchor;
		Tools.color[curIndex] = color;
		Tools.drawLevel[curIndex] = (short)drawlevel;

		setIndex();
	}
	/**
	 * Whole-image slot with the clip set to the full bitmap. A negative img stands for image -1 -
	 * img, e.g. -3 means image 2; the sign is kept in imgIndex and drawMe maps it the same way.
	 * color is stored as -1.
	 */
	public static void addObject( int img, int x, int y, int anchorDraw, byte trans ,int drawlevel )
	{
		
		// getImage loads the bitmap now if it is not cached yet.
		if( !isDraw( x , y , getImage(img<0?-1-img:img).getWidth( ) , getImage(img<0?-1-img:img).getHeight() , anchorDraw )) return ;
		Tools.imgIndex[curIndex] = (short)img;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.clipX[curIndex] = (short)0;
		Tools.clipY[curIndex] = (short)0;
		Tools.clipW[curIndex] = (short)getImage(img<0?-1-img:img).getWidth( );
		Tools.clipH[curIndex] = (short)getImage(img<0?-1-img:img).getHeight( );
		
		Tools.anchor[curIndex] = anchorDraw;
		Tools.trans[curIndex] = (byte)trans;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.type[curIndex] = TYPE_IMG; 
		Tools.color[curIndex] =  -1 ;

		setIndex();
	}
	/**
	 * Same as the previous overload but stores colors for the slot.
	 */
	public static void addObject( int img, int x, int y, int anchorDraw, byte trans ,int colors , int drawlevel )
	{
		
		if( !isDraw( x , y , getImage(img<0?-1-img:img).getWidth( ) , getImage(img<0?-1-img:img).getHeight() , anchorDraw )) return ;
		Tools.imgIndex[curIndex] = (short)img;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.clipX[curIndex] = (short)0;
		Tools.clipY[curIndex] = (short)0;
		Tools.clipW[curIndex] = (short)getImage(img<0?-1-img:img).getWidth( );
		Tools.clipH[curIndex] = (short)getImage(img<0?-1-img:img).getHeight( );
		
		Tools.anchor[curIndex] = anchorDraw;
		Tools.trans[curIndex] = (byte)trans;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.color[curIndex] = colors;
		Tools.type[curIndex] = TYPE_IMG; 

		setIndex();
	}
	
	/**
	 * Clip slot from an explicit x, y, w, h.
	 */
	public static void addObject( int img, int x, int y, int clip_x, int clip_y ,int clip_w , int clip_h , int anchorDraw, byte trans ,int drawlevel )
	{
		if( !isDraw( x , y , clip_w , clip_h , anchorDraw )) return ;
		Tools.imgIndex[curIndex] = (short)img;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.clipX[curIndex] = (short)clip_x;
		Tools.clipY[curIndex] = (short)clip_y;
		Tools.clipW[curIndex] = (short)clip_w;
		Tools.clipH[curIndex] = (short)clip_h;
		
		Tools.anchor[curIndex] = anchorDraw;
		Tools.trans[curIndex] = (byte)trans;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.color[curIndex] = -1;
		Tools.type[curIndex] = TYPE_IMG;

		setIndex();
	}
	
	/**
	 * RGB holds the clip as x, y, w, h; as signed bytes each value must stay within -128 to 127.
	 */
	public static void addObject( int img, int x, int y, byte[] RGB, int anchorDraw, byte trans ,int drawlevel )
	{
		if( !isDraw( x , y , RGB[2] , RGB[3] , anchorDraw )) return ;
		Tools.imgIndex[curIndex] = (short)img;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.clipX[curIndex] = (short)RGB[0];
		Tools.clipY[curIndex] = (short)RGB[1];
		Tools.clipW[curIndex] = (short)RGB[2];
		Tools.clipH[curIndex] = (short)RGB[3];
		
		Tools.anchor[curIndex] = anchorDraw;
		Tools.trans[curIndex] = (byte)trans;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.color[curIndex] = -1;
		Tools.type[curIndex] = TYPE_IMG;

		setIndex();
	}
	/**
	 * Byte clip form that also stores colors.
	 */
	public static void addObject( int img, int x, int y, byte[] RGB, int anchorDraw, byte trans ,int colors , int drawlevel )
	{
		if( !isDraw( x , y , RGB[2] , RGB[3] , anchorDraw )) return ;
		Tools.imgIndex[curIndex] = (short)img;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.clipX[curIndex] = (short)RGB[0];
		Tools.clipY[curIndex] = (short)RGB[1];
		Tools.clipW[curIndex] = (short)RGB[2];
		Tools.clipH[curIndex] = (short)RGB[3];
		
		Tools.anchor[curIndex] = anchorDraw;
		Tools.trans[curIndex] = (byte)trans;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.color[curIndex] = colors;
		Tools.type[curIndex] = TYPE_IMG;

		setIndex();
	}
	
	/**
	 * Int clip form; each value is cut to a short when stored.
	 */
	public static void addObject( int img, int x, int y, int[] RGB, int anchorDraw, byte trans ,int drawlevel )
	{
		if( !isDraw( x , y , RGB[2] , RGB[3] , anchorDraw )) return ;
		Tools.imgIndex[curIndex] = (short)img;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.clipX[curIndex] = (short)RGB[0];
		Tools.clipY[curIndex] = (short)RGB[1];
		Tools.clipW[curIndex] = (short)RGB[2];
		Tools.clipH[curIndex] = (short)RGB[3];
		
		Tools.anchor[curIndex] = anchorDraw;
		Tools.trans[curIndex] = (byte)trans;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.color[curIndex] = -1;
		Tools.type[curIndex] = TYPE_IMG;
		setIndex();
	}
	public static void addObject( int img, int x, int y, short[] RGB, int anchorDraw, byte trans ,int drawlevel )
	{
		if( !isDraw( x , y , RGB[2] , RGB[3] , anchorDraw )) return ;
		Tools.imgIndex[curIndex] = (short)img;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.clipX[curIndex] = (short)RGB[0];
		Tools.clipY[curIndex] = (short)RGB[1];
		Tools.clipW[curIndex] = (short)RGB[2];
		Tools.clipH[curIndex] = (short)RGB[3];
		
		Tools.anchor[curIndex] = anchorDraw;
		Tools.trans[curIndex] = (byte)trans;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.color[curIndex] = -1;
		Tools.type[curIndex] = TYPE_IMG;
		setIndex();
	}
	/**
	 * color is first set to -1 and then overwritten, so colors is what the slot keeps.
	 */
	public static void addObject( int img, int x, int y, short[] RGB, int anchorDraw, byte trans , int colors, int drawlevel )
	{
		
		if( !isDraw( x , y , RGB[2] , RGB[3] , anchorDraw )) return ;
		Tools.imgIndex[curIndex] = (short)img;
		Tools.x[curIndex] = (short)x;
		Tools.y[curIndex] = (short)y;
		Tools.clipX[curIndex] = (short)RGB[0];
		Tools.clipY[curIndex] = (short)RGB[1];
		Tools.clipW[curIndex] = (short)RGB[2];
		Tools.clipH[curIndex] = (short)RGB[3];
		
		Tools.anchor[curIndex] = anchorDraw;
		Tools.trans[curIndex] = (byte)trans;
		Tools.drawLevel[curIndex] = (short)drawlevel;
		Tools.color[curIndex] = -1;
		Tools.type[curIndex] = TYPE_IMG;
		Tools.color[curIndex] = colors;
		setIndex();
	}
	public static void addZhiXian(int type,Canvas screen, int imgID,float alpha, int x, int y, int clip_x, int clip_y ,int clip_w , int clip_h , float useLen,int layers ,int alpha2)
	{
		
		// Stores the parameters of a rotated clip: centre in cx and cy, the float angle truncated
		// to whole degrees in degree, the length in len and alpha2 in type2. screen is not used
		// and nothing is drawn here.
		Tools.type[curIndex] = (byte)type;
		Tools.cx[curIndex] = (short)x;
		Tools.cy[curIndex] = (short)y;
		Tools.clipX[curIndex] = (short)clip_x;
		Tools.clipY[curIndex] = (short)clip_y;
		Tools.clipW[curIndex] = (short)clip_w;
		Tools.clipH[curIndex] = (short)clip_h;

		Tools.drawLevel[curIndex] = (short)layers;
		Tools.imgIndex[curIndex] = (short)imgID;
		Tools.degree[curIndex] = (short) (alpha) ;
		Tools.len[curIndex] = (short) (useLen);
		Tools.type2[curIndex] = (short)alpha2;
		setIndex();
	}
	
	public static void addQiuGan(int type,Canvas screen, int imgID,float alpha, long cx, long cy, float useLen,int layers ,int alpha2)
	{
		
		// Same fields without a clip; the long centre is cut to a short first, so values outside
		// -32768 to 32767 wrap.
		Tools.type[curIndex] = (byte)type;
		Tools.cx[curIndex] = (short)cx;
		Tools.cy[curIndex] = (short)cy;

		Tools.drawLevel[curIndex] = (short)layers;
		Tools.imgIndex[curIndex] = (short)imgID;
		Tools.degree[curIndex] = (short) (alpha) ;
		Tools.len[curIndex] = (short) (useLen);
		Tools.type2[curIndex] = (short)alpha2;
		setIndex();
	}
	public static void addBaifenbi(int type,Canvas screen, int imgID,float alpha, int cx, int cy, int useLen, int[] clip ,int layers ,int alpha2)
	{
		
		// Stores a centre, a length in scorelen and the clip array itself in clipnum, so later
		// changes to clip show in the queued slot.
		Tools.type[curIndex] = (byte)type;
		Tools.cx[curIndex] = (short)cx;
		Tools.cy[curIndex] = (short)cy;

		Tools.drawLevel[curIndex] = (short)layers;
		Tools.imgIndex[curIndex] = (short)imgID;
		Tools.scorelen[curIndex] = (short) (useLen);
		Tools.clipnum[curIndex] = clip;
		Tools.degree[curIndex] = (short) (alpha) ;
		Tools.type2[curIndex] = (short)alpha2;
		setIndex();
	}

	// Splits the text into cells of 22 pixels and queues one string object per character
	static void DrawString_GB( Canvas screen, int size, String text, int x, int y, int width, int height,
			int startLine, int lineSpace, int color, int drawlevel )
	{
		int col = 0;
		int row = 0;
		// rows and cols count 22-pixel cells; a width or height under 22 makes them 0, and the
		// division by cols or row %= rows then throws ArithmeticException.
		int rows = height / 22;
		int cols = width / 22;
		int length = text.length();
		int lines = length / cols + 1;
		// Shows at most rows lines starting at startLine.
		for ( int line = startLine; line < ( startLine + rows < lines ? startLine + rows : lines ); line++ )
		{
			for ( int k = line * cols; k < ( ( line + 1 ) * cols >= length ? length : ( line + 1 ) * cols ); k++ )
			{
				// Each character is queued on its own, centred in its cell; rows are 17 pixels
				// apart here, and texts of two or three characters sit 5 pixels higher.
				addObject( TYPE_STRING, size, text.substring( k, k + 1 ), x + col * 22,
						row * 17 + ( ( length != 2 && length != 3 ? 0 : -5 ) + y ), HCENTER_TOP, color, drawlevel );
				if ( ++col >= cols )
				{
					col = 0;
					row++;
				}
				// Wraps row to 0 after rows lines.
				row %= rows;
			}
		}
	}

	/**
	 * Same layout without a Canvas, using size 20, LEFT_TOP anchors and a row step of lineSpace +
	 * 20.
	 */
	static void DrawString_GB( String text, int x, int y, int width, int height, int startLine, int lineSpace,
			int color, int drawlevel )
	{
		int col = 0;
		int row = 0;
		int rows = height / 22;
		int cols = width / 22;
		int length = text.length();
		int lines = length / cols + 1;
		for ( int line = startLine; line < ( startLine + rows < lines ? startLine + rows : lines ); line++ )
		{
			for ( int k = line * cols; k < ( ( line + 1 ) * cols >= length ? length : ( line + 1 ) * cols ); k++ )
			{
				addObject( TYPE_STRING, 20, text.substring( k, k + 1 ), col * 22 + x,
						( length != 2 && length != 3 ? 0 : -5 ) + y + ( lineSpace + 20 ) * row, LEFT_TOP, color, drawlevel );
				if ( ++col >= cols )
				{
					col = 0;
					row++;
				}
				row %= rows;
			}
		}
	}

	public static boolean getProperties( short value, byte index )
	{
		// Tests one bit; e.g. value 5 (binary 101) gives true for index 0 and 2 and false for 1.
		return (( value >> index ) & 0x1) ==1;
	}

	public static boolean TopLeftHit( int ax, int ay, int aw, int ah, int bx, int by, int bw, int bh )
	{
		// Overlap test for rectangles given by their top-left corner; touching edges do not count.
		return ax < bx + bw && ax + aw > bx && ay < by + bh && ay + ah > by;
	}

	// Rectangles whose y is the bottom edge
	public static boolean hit( int ax, int ay, int aw, int ah, int bx, int by, int bw, int bh )
	{
		// Turns each bottom y into a top; with <= touching edges count, e.g. a ending at x 10 and
		// b starting at x 10 is a hit.
		int aTop = ay - ah;
		int bTop = by - bh;
		return ax <= bx + bw && bx <= ax + aw && aTop <= bTop + bh && bTop <= aTop + ah;
	}
	
	public static void drawCleanScreen( Canvas screen , int color , Paint paint )
	{
		// Fills a fixed 480 by 320 area.
		paint.setColor( color );
		screen.drawRect( 0, 0, 480, 320 , paint );
	}

	public static void drawColorString( Canvas screen, Paint paint, String s, int x, int y, int anchor, int color, int size )
	{
		// A non-zero color draws once in that colour with the camera offset applied; 0 switches to
		// the two-tone path.
		paint.setTextSize( size );
		paint.setTextAlign( Paint.Align.LEFT );
		// Anchor values share numbers: RIGHT equals LEFT_BOTTOM (2) and LEFT equals RIGHT_BOTTOM
		// (8), so strings queued with those anchors take these cases, both moving the baseline
		// down 10 pixels. Every other anchor stays left-aligned.
		switch ( anchor )
		{
			case RIGHT:
				y += 10;
				paint.setTextAlign( Paint.Align.RIGHT );
				break;
			case LEFT:
				y += 10;
				paint.setTextAlign( Paint.Align.LEFT );
				break;
		}
		if ( color != 0 )
		{
			paint.setColor( color );
			screen.drawText( s, x - setOffX, y - setOffY, paint );
		}
		else
		{
			// Two-tone text: upper band and lower band drawn in different colours
			setClip( screen, 0, 0, 480, 20 );
			paint.setARGB( 255, 255, 180, 21 );
			screen.drawText( s, x, y, paint );
			restoreClip( screen );
			setClip( screen, 0, 8, 480, 20 );
			paint.setARGB( 255, 217, 128, 0 );
			screen.drawText( s, x - setOffX, y - setOffY, paint );
			restoreClip( screen );
			setClip( screen, 0, 0, 480, 320 );
			restoreClip( screen );
		}
	}

	public static void drawJianTou( Canvas screen, int cx, int cy, float degree, int imgID, int unused )
	{
		// Rotates the canvas by degree around (cx, cy) and draws the image with pixel (38, 13) of
		// it on that point, then sets an identity matrix; any matrix set before the call is
		// replaced, not restored.
		Bitmap image = getImage( imgID );
		Matrix matrix = new Matrix();
		matrix.setRotate( degree, cx, cy );
		screen.setMatrix( matrix );
		screen.drawBitmap( image, cx - 38, cy - 13, null );
		matrix.setRotate( 0.0F );
		screen.setMatrix( matrix );
	}

	public static void drawQiuGan( Canvas screen, int cx, int cy, float degree, int imgID, int offsetY )
	{
		// Same rotation; the image is centred horizontally on cx and starts offsetY below cy.
		Bitmap image = getImage( imgID );
		Matrix matrix = new Matrix();
		matrix.setRotate( degree, cx, cy );
		screen.setMatrix( matrix );
		screen.drawBitmap( image, cx - image.getWidth() / 2, cy + offsetY, null );
		matrix.setRotate( 0.0F );
		screen.setMatrix( matrix );
	}

	public static void drawZhiXian( Canvas screen, int cx, int cy, int clip_x, int clip_y, int clip_w, int clip_h,
			float degree, int imgID, int unused )
	{
		// Cuts the clip into a new bitmap on each call, rotates around (cx, cy) and draws it 30
		// pixels below cy, centred by the width of the full image rather than the clip.
		Matrix matrix = new Matrix();
		Bitmap image = getImage( imgID );
		Bitmap clip = Bitmap.createBitmap( image, clip_x, clip_y, clip_w, clip_h );
		matrix.setRotate( degree, cx, cy );
		screen.setMatrix( matrix );
		screen.drawBitmap( clip, cx - image.getWidth() / 2, cy + 30, null );
		matrix.setRotate( 0.0F );
		screen.setMatrix( matrix );
	}
	
/************************* 文件读取方法********************** ********************/
	public static byte[] getDatScript(String filename, String section) throws IOException {
		// Reads one named section of a packed file. Layout: short marker 'A' (65), short count,
		// count names each as a length byte and UTF-8 bytes, then count ints giving each section's
		// end offset in the data area that follows. It returns null on a wrong marker, an absent
		// name or any exception, and the stream is closed in every case.
		DataInputStream data = Tools.openFile(filename);
		byte[] buffer = null;
		try {
		String[] s;
		int sn, len[], thiswhere = 0;
		byte[] a;
		sn = -1;
		if (data.readShort() == 'A')
		{
			len = new int[data.readShort()];
			s = (new String[len.length]);
			for (int i = 0; i < len.length; i++) {
				len[i] = data.read();
				a = (new byte[len[i]]);
				data.read(a);
				s[i] = (new String(a,"UTF-8"));
				// With duplicate names the last match is used.
				if (s[i].equals(section))
				sn = i;
			}
			if (sn == -1)
			return null;
			len = new int[s.length];
			for (int i = 0; i < len.length; i++) {
			len[i] = data.readInt();
			}
			// A section starts where the previous one ends; e.g. ends {100, 250} give section 1 a
			// start of 100, so it skips 100 bytes and reads 150.
			if (sn == 0)
			thiswhere = 0;
			else
			thiswhere = len[sn - 1];
			len[sn] -= thiswhere;
			buffer = (new byte[len[sn]]);
			data.skip(thiswhere);
			data.read(buffer, 0, buffer.length);
		} else {
			System.out.println("file format error");
			return null;
		}
		} catch (Exception e) {
		return null;
		} finally {
		data.close();
		}
		return buffer;
	}

	static Hashtable datBuff = new Hashtable();

	public static byte[] getGameDat(String datName) {
		// Returns the array stored under datName, or null if none is.
		return (byte[]) datBuff.get(datName);
	}


	public static DataInputStream openFile(String filename) throws IOException {
		// The caller owns the returned stream and must close it.
		InputStream temp = GCanvas.res.getAssets().open( filename );
		return temp == null ? null : new DataInputStream(temp);
	}

	static short[][] ReadFrameData( String filename )
	{
		// Reads a ragged table of shorts: a short row count, then per row a short length and its
		// values. Returns null after an IOException.
		short[][] data = null;
		try
		{
			DataInputStream in = openFile( filename );
			data = new short[ in.readShort() ][];
			for ( int i = 0; i < data.length; i++ )
			{
				data[ i ] = new short[ in.readShort() ];
				for ( int j = 0; j < data[ i ].length; j++ )
				{
					data[ i ][ j ] = in.readShort();
				}
			}
			in.close();
			return data;
		}
		catch ( IOException e )
		{
			System.out.println( "readData err " + filename );
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Entry count from the last ReadClipData call.
	 */
	int readClipLen;

	public short[][] ReadClipData( String filename, int mode )
	{
		// Reads count entries of exactly four shorts each, the x, y, w, h layout the frame drawers
		// use for clip tables; it is an instance method because it records readClipLen.
		short[][] data = null;
		try
		{
			InputStream is = GCanvas.res.getAssets().open( filename );
			if ( is != null )
			{
				DataInputStream in = new DataInputStream( is );
				short count = in.readShort();
				readClipLen = count;
				data = new short[ count ][];
				for ( int i = 0; i < count; i++ )
				{
					data[ i ] = new short[ 4 ];
					for ( int j = 0; j < 4; j++ )
					{
						data[ i ][ j ] = in.readShort();
					}
				}
				in.close();
				return data;
			}
			data = null;
		}
		catch ( IOException e )
		{
			System.out.println( "readData err " + filename );
			e.printStackTrace();
		}
		return data;
	}

	// Finds the angle (0..90) whose SIN table entry range contains x, searching upward from start
	public static int getIn90Angle(int x, int start) {
		// Example: x 1500 from start 0 fails at 0 since 1500 is at least 1143, then stops at 1
		// because 1143 <= 1500 < 2287. A start of 90, or x at or above SIN[90], ends at 90, and
		// recursion depth grows with the distance searched.
		if (start + 1 > 90) {
		start = 90;
		} else if (x < SIN[start] || x >= SIN[start + 1]) {
		start = getIn90Angle(x, start + 1);
		}
		return start;
	}
	public static long Sqrt( long value )
	{
		// Integer square root by Newton steps, rounding down, stopping once the estimate stops
		// falling; e.g. 10 goes 10, 5, 3, then 3 again, giving 3. Zero and negative input return
		// 0.
		long r = 0, r1 = value ;
		if( value > 0 )
		{
			do
			{
				r = r1 ;
				r1 = (  r + value / r ) >> 1 ;
			}
			while( r1 < r );
		}
		return r ;
	}
	/**
	 * Sine for whole degrees 0 to 90, scaled so SIN[90] is 65536; sineTimes256 and cosTimes256
	 * fold every angle onto this range.
	 */
	private static final int[] SIN = { 0, 1143, 2287, 3429, 4571, 5711, 6850,
			7986, 9120, 10252, 11380, 12504, 13625, 14742, 15854, 16961, 18064,
			19160, 20251, 21336, 22414, 23486, 24550, 25606, 26655, 27696,
			28729, 29752, 30767, 31772, 32767, 33753, 34728, 35693, 36647,
			37589, 38521, 39440, 40347, 41243, 42125, 42995, 43852, 44695,
			45525, 46340, 47142, 47929, 48702, 49460, 50203, 50931, 51643,
			52339, 53019, 53683, 54331, 54963, 55577, 56175, 56755, 57319,
			57864, 58393, 58903, 59395, 59870, 60326, 60763, 61183, 61583,
			61965, 62328, 62672, 62997, 63302, 63589, 63856, 64103, 64331,
			64540, 64729, 64898, 65047, 65176, 65286, 65376, 65446, 65496,
			65526, 65536, };

	/**
	 * 按 num 个字符一段切分字符串
	 */	
	public static String[] changeString(String text ,int num ){
		// Piece count rounded up; e.g. "abcdefg" with num 3 gives "abc", "def", "g". num must be
		// positive, and the count is cast to byte, so it must stay at or below 127.
		int len = (text.length()/num) + (text.length()%num==0?0:1);
		String[] buf = new String[(byte)len];
		for(int i=0;i<buf.length;i++){
			buf[i] = text.substring(i*num, Math.min((i*num)+num, text.length()));
		}
		
		return buf;
	}
	
	
	public static void setClip( Canvas screen , int clipX , int clipY , int clipW  , int clipH )
	{
		// Saves the canvas state before clipping; each setClip needs a matching restoreClip, or
		// later draws stay clipped.
		screen.save();
		screen.clipRect(clipX , clipY , clipX+clipW, clipY+clipH);
	}
	public static void restoreClip(Canvas screen){
		// Pops the state saved by setClip, undoing its clip and any matrix change made since.
		screen.restore();
	}
	/**
	 * Capacity of the draw queue.
	 */
	public static final int MAX = 5000;
	/**
	 * Camera offset subtracted from queued coordinates when drawMe and DrawFrame_C draw.
	 */
	static int setOffX = 0, setOffY = 0;
	/**
	 * Next slot to fill; setIndex wraps it to 0 at MAX, after which older slots are overwritten.
	 */
	static int curIndex = 0;
	/**
	 * Slot indices in the order they were queued; max_obj counts them.
	 */
	public static int[] drawObj = new int[ MAX ] ;
	/**
	 * Only incremented here, by setIndex; drawObj holds MAX entries, so max_obj must be set back
	 * to 0 before MAX adds.
	 */
	public static short max_obj = 0 ;
	/**
	 * Parallel slot fields; each adder writes only the fields its kind needs and nothing clears a
	 * slot, so unwritten fields keep that slot's earlier values.
	 */
	static short[] clipX = new short[ MAX ], clipY = new short[ MAX ],
	clipW = new short[ MAX ], clipH = new short[ MAX ], x = new short[ MAX ],
	y = new short[ MAX ], w = new short[ MAX ], h = new short[ MAX ],
	rw = new short[ MAX ], rh = new short[ MAX ], imgIndex = new short[ MAX ],
	drawLevel = new short[ MAX ];
	private static int[] frontSize = new int[ MAX ];
	static int[] anchor = new int[ MAX ],
	color = new int[ MAX ] ;
	static byte[] trans = new byte[ MAX ];
	static boolean[] isFill = new boolean[ MAX ];
    static String[] str = new String[ MAX ];
	static byte[] type = new byte[ MAX ];
	/**
	 * Centre, extra value and angle fields for addZhiXian, addQiuGan and addBaifenbi; values pass
	 * through a short cast before being stored.
	 */
	static int[] cx = new int[ MAX ] ,cy= new int[ MAX ] ,type2= new int[ MAX ]; 
	
	static int[] degree = new int[ MAX ] ,len= new int[ MAX ] ,scorelen= new int[ MAX ];
	static int[][] clipnum = new int[ MAX ][3] ;
	/**
	 * Frame and clip tables for TYPE_FRAMEC slots.
	 */
	static short[][][] x1 = new short[ MAX ][][], y1 = new short[ MAX ][][];
	
	/**
	 * @param screen
	 * @param imageID
	 * @param frameData
	 * @param pointData
	 * @param offsetX
	 * @param offsetY
	 * @param frameNo
	 * @param transform
	 * @param drawLevel
	 */
	public static void DrawFrame_A( Canvas screen , short imageID, byte[][] frameData,
			byte[][] pointData, int offsetX, int offsetY, byte frameNo,
			byte transform ,short drawLevel)
	{
		// Queues each part of frame frameNo. A frame row holds five entries per part: clip index,
		// x, mirrored x, y and transform; clip rows hold x, y, w, h. transform 1 picks the
		// mirrored x and flips the part's low transform bit. Parts are queued at LEFT_BOTTOM, and
		// screen is not used.
		int[] dstXY = new int[ 2 ] ;
		if (frameData == null||frameNo<0) {
			return;}
		for (int i = 0; i < frameData[ frameNo ].length; i += 5)
		{
			dstXY[ 0 ] = frameData[ frameNo ][ 1 + ( transform == 1 ? 2 : 0 ) + i ] +offsetX ;
			dstXY[ 1 ] = frameData[ frameNo ][ 2 + i ] + offsetY ;

			// Clip x and y go through bToi so bytes read as 0 to 255; width and height stay
			// signed.
			int cx = bToi( pointData[ frameData[ frameNo ][ i ] ][ 0 ] );
			int cy = bToi( pointData[ frameData[ frameNo ][ i ] ][ 1 ] );
			byte cw = pointData[ frameData[ frameNo ][ i ] ][ 2 ];
			byte ch = pointData[ frameData[ frameNo ][ i ] ][ 3 ];
			byte transf = transform == 1 ? (byte)(frameData[ frameNo ][ 4 + i ] ^ 1) :  frameData[ frameNo ][ 4 + i ];
					Tools.addObject(imageID, dstXY[0],
						dstXY[1], cx, cy, cw, ch, LEFT_BOTTOM, transf,drawLevel);
	

		}
	}
	
	/**
	 * @param screen
	 * @param imageID
	 * @param frameData
	 * @param pointData
	 * @param offsetX
	 * @param offsetY
	 * @param points
	 * @param transform
	 * @param levels 
	 */
	public static void DrawFrame_B( Canvas screen , int imageID, byte[][] frameData,
			byte[][] pointData, int offsetX, int offsetY, int points, int transform, int levels)
	{
		
		// Like DrawFrame_A but queues parts at LEFT_TOP with clip values read as signed bytes;
		// GetXY with LEFT_TOP returns the point unchanged. Every part gets level levels.
		int[] xy = new int[ 2 ] ;
		int[] dstXY = new int[ 2 ] ;
		
		if (frameData == null || points<0) {
			return;}
		int curLevel = levels;
		for (int j = 0; j < frameData[ points ].length; j += 5) {
			
			dstXY[ 0 ] = frameData[ points ][ 1 + ( transform == 1 ? 2 : 0 ) + j ]+ offsetX ;
			dstXY[ 1 ] = frameData[ points ][ 2 + j ] + offsetY ;
		
				
				byte cx = pointData[ frameData[ points ][ 0 + j ] ][ 0 ];
				byte cy = pointData[ frameData[ points ][ 0 + j ] ][ 1 ];
				byte cw = pointData[ frameData[ points ][ 0 + j ] ][ 2 ];
				byte ch = pointData[ frameData[ points ][ 0 + j ] ][ 3 ];
                byte transf =transform == 1 ? (byte)(frameData[ points ][ 4 + j ] ^ 1):  frameData[ points ][ 4 + j ];
				
				xy=GetXY( dstXY, cw, ch, LEFT_TOP);
		
				Tools.addObject( imageID, xy[ 0 ], xy[ 1 ], cx, cy, cw, ch, LEFT_TOP, transf, curLevel );
			
			
			
		}
	}

	/**
	 * @param screen
	 * @param imageID
	 * @param frameData
	 * @param pointData
	 * @param offsetX
	 * @param offsetY
	 * @param frameID
	 * @param transform
	 * @param level
	 */
	public static void DrawFrame_C( Canvas screen , short imageID, short[][] frameData,
			short[][] pointData, short offsetX, short offsetY, int frameID, int transform,int level)
	{
		// Draws a frame at once instead of queueing it; drawMe calls it for TYPE_FRAMEC slots.
		// Frame numbers outside the table draw nothing. Each part's y is its bottom edge: GetXY
		// with LEFT_BOTTOM moves it up by the clip height, then drawClipImage draws from the
		// top-left after subtracting the camera offset.
		int[] dstXY = new int[ 2 ] ;
		
		if(frameData!=null && frameID>=0 && frameID<frameData.length)
			{
			for(int j=0;j<frameData[frameID].length;j+=5)
				{
					
				dstXY[ 0 ] = frameData[ frameID ][ 1 + ( transform == 1 ? 2 : 0 ) + j ] + offsetX ;
			   	 
				dstXY[ 1 ] = frameData[ frameID ][ 2 + j ] + offsetY ;
				short cx = pointData[ frameData[ frameID ][ 0 + j ] ][ 0 ];
				short cy = pointData[ frameData[ frameID ][ 0 + j ] ][ 1 ];
				short cw = pointData[ frameData[ frameID ][ 0 + j ] ][ 2 ];
				short ch = pointData[ frameData[ frameID ][ 0 + j ] ][ 3 ];
				
                byte transf =transform == 1 ? (byte)(frameData[ frameID ][ 4 + j ] ^ 1):  (byte)(frameData[ frameID ][ 4 + j ]) ;
                dstXY = GetXY( dstXY,  cw , ch, LEFT_BOTTOM);
                drawClipImage( screen, imageID, dstXY[0]-setOffX, dstXY[1]-setOffY, cx, cy, cw, ch, LEFT_TOP, transf,-1 );
		
			  }
		}
		
		
}
	
	/**
	 * Queues a frame like DrawFrame_B from short tables at level anthorCoef; blockState 1 picks
	 * the mirrored x and flips the low transform bit. A null table or negative blockID only prints
	 * a message.
	 */
	public static void DrawFrame_D( Canvas screen , short imageID, short[][] frameBlock,
			short[][] texPoints, short offsetX, short offsetY, short blockID,
			short blockState, int anthorCoef )
	{
		if(frameBlock!=null&&blockID>=0)
		{
			int[] drawxy = new int[ 2 ];
			for(int j=0;j<frameBlock[blockID].length;j+=5)
			{	
				
				drawxy[ 0 ] = frameBlock[ blockID ] [ 1 +( blockState ==1?2:0)+j]+offsetX ;
				drawxy[ 1 ] = frameBlock[ blockID ] [ 2 +j]+offsetY ;
				short tex_x = texPoints[ frameBlock[ blockID ][ 0 +j ] ][ 0 ];
				short tex_y = texPoints[ frameBlock[ blockID ][ 0 +j ] ][ 1 ];
				short tex_w = texPoints[ frameBlock[ blockID ][ 0 +j ] ][ 2 ];
				short tex_h = texPoints[ frameBlock[ blockID ][ 0 +j ] ][ 3 ];
                byte transf =blockState ==1 ? (byte)(frameBlock[ blockID ][ 4 + j ] ^ 1) :  (byte)frameBlock[ blockID ][ 4 + j ] ;

                
                
				drawxy = GetXY( drawxy,  tex_w , tex_h, LEFT_TOP);
				
				Tools.addObject( imageID, drawxy[ 0 ], drawxy[ 1 ], tex_x, tex_y, tex_w, tex_h, LEFT_TOP, transf, anthorCoef );
			
		
			}
		}
		else System.out.println("frameData== null");
	}
	
	public static int[] GetXY( int[] xy, short w, short h,int anthor ) 
	{
		
		// Returns a new array moved from the anchor point to the top-left corner, leaving xy
		// unchanged; e.g. HCENTER_BOTTOM, (100, 200), w 40, h 30 gives (80, 170). Unknown anchors
		// return the point as is.
		int[] a = { xy[ 0 ], xy[ 1] };
		switch(anthor){
		
		case LEFT_TOP:
			break;
		case LEFT_VCENTER:
			a[1]-=(h/2);
			
			break;
		case LEFT_BOTTOM:
			a[1]-=h;
			
			
			break;
		case HCENTER_TOP:
			a[0]-=(w/2);
			break;
		case HCENTER_VCENTER:
			a[0]-=(w/2);
			a[1]-=(h/2);
			
			break;
		case HCENTER_BOTTOM:
			a[0]-=(w/2);
			a[1]-=h;
			
			break;
		case RIGHT_TOP:
			a[0]-=w;
			
			break;
		case RIGHT_VCENTER:
			a[0]-=w;
			a[1]-=h/2;
		
			break;
			
		case RIGHT_BOTTOM:
			a[0]-=w;
			a[1]-=h;
		
			break;
		}
	
		return a;
	}

	public static void drawMe( Canvas screen , int idx, Paint paint )
	{
		// Renders queued slot idx with the camera offset subtracted; the slot's type decides which
		// fields are read.
		switch ( type[ idx ] )
		{
			case Tools.TYPE_ROUND_RECT:
				int y_ = y[ idx ];
				// For any anchor other than LEFT_TOP, y is the bottom edge.
				if( anchor[ idx ] != LEFT_TOP ) y_ = y[ idx ] - h[ idx ];
				paint.setColor( color[ idx ] );
				if( isFill[ idx ] )
				{
					paint.setStyle( Paint.Style.FILL );
					screen.drawRoundRect( new RectF( x[ idx ] - setOffX , y_ - setOffY , x[ idx ] - setOffX + w[ idx ] , y_ - setOffY + h[ idx ] ) , rw[ idx ] , rh[ idx ] , paint );
				
				}
				else
				{
					paint.setStyle( Paint.Style.STROKE );
					screen.drawRoundRect( new RectF( x[ idx ] - setOffX , y_ - setOffY , x[ idx ] - setOffX + w[ idx ] , y_ - setOffY + h[ idx ] ) , rw[ idx ] , rh[ idx ] , paint );
				}
				
				break;
			case Tools.TYPE_RECT:
				int y1 = y[ idx ];
				if( anchor[ idx ] != LEFT_TOP ) y1 = y[ idx ] - h[ idx ];
				paint.setColor( color[ idx ] );
				if( isFill[ idx ] )
				{
					paint.setStyle( Paint.Style.FILL );
					screen.drawRect( new RectF( x[ idx ] - setOffX , y1 - setOffY , x[ idx ] - setOffX + w[ idx ] , y1 - setOffY + h[ idx ] ) , paint );
				}
				else
				{
					paint.setStyle( Paint.Style.STROKE );
					screen.drawRect( new RectF( x[ idx ] - setOffX , y1 - setOffY , x[ idx ] - setOffX + w[ idx ] , y1 - setOffY + h[ idx ] ) , paint );
				}
				break;
				
			case Tools.TYPE_CIRCLE:
				paint.setColor( color[ idx ] );
				paint.setStyle( Paint.Style.STROKE );
				screen.drawCircle( x[ idx ] - setOffX , y[ idx ] - setOffY , 9 , paint ) ;
				break;
				
			case Tools.TYPE_ARC:
				// rw and rh are the start and sweep angles in degrees; the paint style is whatever
				// the previous draw left.
				int y2 = y[ idx ];
				if( anchor[ idx ] != LEFT_TOP ) y2 = y[ idx ] - h[ idx ];
				paint.setColor( color[ idx ] );
				if( isFill[ idx ] )
				{
                    screen.drawArc(new RectF( x[ idx ] - setOffX , y2 - setOffY , x[ idx ] - setOffX + w[ idx ] , y2 - setOffY + h[ idx ] ) , rw[ idx ] , rh[ idx ], true, paint );
				}
				else
				{
					screen.drawArc( new RectF( x[ idx ] - setOffX , y2 - setOffY , x[ idx ] - setOffX + w[ idx ] , y2 - setOffY + h[ idx ] ) , rw[ idx ] , rh[ idx ]  , true, paint );
				}
				break;
				
			case Tools.TYPE_STRING:  
                 drawColorString( screen , paint, "" + str[idx] , x[ idx ] , y[ idx ]    , anchor[ idx ] , color[ idx ] , (frontSize[idx]) ) ;
                 // Clears the string after drawing so the slot no longer holds it; drawing the
                 // same slot again prints "null".
                 str[idx] = null;
				
                 break;
			case Tools.TYPE_IMG:
				// Negative ids map to -1 - id, matching the adders.
				drawClipImage( screen , imgIndex[ idx ] < 0 ? -1 - imgIndex[ idx ] : imgIndex[ idx ], x[ idx ] - setOffX , y[ idx ] - setOffY , clipX[ idx ] , clipY[ idx ] , clipW[ idx ] , clipH[ idx ] , anchor[ idx ] , trans[ idx ] ,color[idx] );
				break;
			case TYPE_FRAMEC:
				
				// Unpacks the fields packed by AddObject_FRAME_C: clipW is the frame number and
				// clipH the transform.
				DrawFrame_C(screen, imgIndex[idx],x1[idx],Tools.y1[idx],clipX[idx], clipY[idx], clipW[idx], clipH[idx], drawLevel[idx]);
			
				break;

			case Tools.TYPE_POINT:
				paint.setColor( color[ idx ] );
				screen.drawPoint( x[ idx ] - setOffX , y[ idx ] - setOffY , paint );
				break;
			case Tools.TYPE_TRIANGLE:
				paint.setColor( color[ idx ] );
				paint.setStyle( Paint.Style.STROKE );
				paint.setStrokeWidth(3);
				// Uses fixed coordinates; the slot's position is ignored.
				Path triangle = new Path();
				triangle.moveTo(10, 330);
				triangle.lineTo(70, 330);
				triangle.lineTo(40, 270);
				triangle.close();//封闭
				screen.drawPath(triangle, paint);
				break;	
			
			case Tools.TYPE_LINE:
				paint.setColor( color[ idx ] );
				// w and h hold the line's end point.
				screen.drawLine(x[idx] - setOffX,y[idx] - setOffY,w[idx] - setOffX,h[idx] - setOffY,paint);
				break;
			
			case Tools.TYPE_T_LINE:
				paint.setColor( color[ idx ] );
				screen.drawLine(x[idx] - setOffX,y[idx] - setOffY,w[idx] - setOffX,h[idx] - setOffY,paint);
				break;	
		}
	}
	
	
	
	public static void drawnumframe( int imgId, int x, int y, int clip_x,
			int clip_y, int clip_w, int clip_h ,int levl )
	{
		// y is the vertical centre of the clip: it moves up by half the clip height and is queued
		// at LEFT_TOP.
		addObject( imgId, x, y - clip_h / 2, clip_x, clip_y, clip_w, clip_h, LEFT_TOP, TRANS_NONE, levl );
	}

	public static void Drawnumframe( int imgId, int x, int y, int clip_x,
			int clip_y, int clip_w, int clip_h, int anthor , int levels )
	{
		addObject( imgId, x, y, clip_x, clip_y, clip_w, clip_h, anthor, TRANS_NONE, levels );
	}
	public static void drawnum( int imgId, int num, int x, int y, int w, int h,
			boolean isRight, boolean rightIsCenter,int levl )
	{
		// Draws num from a strip of equal-width digits, digit d at source x w * d. Without
		// rightIsCenter the ones digit sits at x and higher digits step w + 1 left, e.g. 123 puts
		// 3 at x, 2 at x - (w + 1), 1 at x - 2(w + 1). With rightIsCenter the highest digit starts
		// at x and the rest step right. With isRight a number below 10 gets a leading 0 one cell
		// left, so 7 reads 07.
		int ui = 0;
		int i = 0;
		int t = num;
		// i becomes the digit count minus one, so in the rightIsCenter layout the highest digit
		// lands at x.
		if ( rightIsCenter )
		{
			while ( t > 9 )
			{
				t = t / 10;
				i++;
			}
		}
		if ( num < 10 && isRight )
		{
			_drawnum( imgId, 0, x - ( w + 1 ) * 1, y, w, h , levl);
		}
		if ( num < 0 )
		{
			// Negative numbers are drawn by their absolute value with no sign.
			num = Math.abs( num );
		}
		if ( num >= 10 )
		{
			while ( num > 9 )
			{
				if( rightIsCenter )
				{
					_drawnum( imgId , num % 10 , x + ( i - ui ) * ( w + 1 ) , y , w , h ,levl);
				}
				else
				{
					_drawnum( imgId , num % 10 , x - ( w + 1 ) * ui , y , w , h ,levl);
				}
				num = num / 10;
				ui++;
				if ( num < 10 )
				{
					if( rightIsCenter )
					{
						_drawnum( imgId , num , x + ( i - ui ) * ( w + 1 ) , y , w , h ,levl);
					}
					else
					{
						_drawnum( imgId , num , x - ( w + 1 ) * ui , y , w , h ,levl);
					}
				}
			}
		}
		else
		{
			_drawnum( imgId, num, x, y, w, h , levl);
		}
	}

	// Draws digits right to left; clip holds x, y, w, h of each digit 0..9, digits is the minimum digit count
	public static void drawnum( int imgId, int num, int x, int y, int[] clip, int space, int digits, int anthor, int levl )
	{
		// Trace 305 with digits 4: 5 at x, then 0 and 3 further left, then one more 0 because a
		// digit is still owed, giving 0305; each step moves left by the width of the digit just
		// drawn plus space.
		Drawnumframe( imgId, x, y, clip[ num % 10 * 4 ], clip[ num % 10 * 4 + 1 ], clip[ num % 10 * 4 + 2 ], clip[ num % 10 * 4 + 3 ], anthor, levl );
		int rest = digits - 1;
		if ( num / 10 > 0 )
		{
			drawnum( imgId, num / 10, x - clip[ num % 10 * 4 + 2 ] - space, y, clip, space, rest, anthor, levl );
		}
		else if ( rest > 0 )
		{
			drawnum( imgId, 0, x - clip[ num % 10 * 4 + 2 ] - space, y, clip, space, rest, anthor, levl );
		}
	}

	public static void drawnum( short imgId, int num, int x, int y, int[] clip, int space, int digits, int anthor, int levl )
	{
		// Same as the int overload; a short id selects this one.
		Drawnumframe( imgId, x, y, clip[ num % 10 * 4 ], clip[ num % 10 * 4 + 1 ], clip[ num % 10 * 4 + 2 ], clip[ num % 10 * 4 + 3 ], anthor, levl );
		int rest = digits - 1;
		if ( num / 10 > 0 )
		{
			drawnum( imgId, num / 10, x - clip[ num % 10 * 4 + 2 ] - space, y, clip, space, rest, anthor, levl );
		}
		else if ( rest > 0 )
		{
			drawnum( imgId, 0, x - clip[ num % 10 * 4 + 2 ] - space, y, clip, space, rest, anthor, levl );
		}
	}
	
	private static void setIndex()
	{
		// Commits the slot at curIndex by recording it in drawObj and advancing; adders must fill
		// every field before calling, since the slot index moves on here.
		drawObj[ max_obj++ ] = curIndex;
		curIndex++;
		if ( curIndex == MAX )
		{
			curIndex = 0;
		}
	}

	public static void _drawnum( int imgId, int idx, int x, int y, int w, int h ,int levl)
	 
	{
		// Queues digit idx from a strip where each digit is w wide.
		drawnumframe( imgId, x, y, w * idx, 0, w, h,levl );
	}
	
	public static int bToi( int vb )
	{
	 // Reads a signed byte as 0 to 255, e.g. -1 becomes 255.
	 return vb < 0 ? vb + 0x100 : vb ;
	}
	public static int NextInt( int loop )
	{
		// Random integer from 0 to loop inclusive.
		return Math.abs( rnd.nextInt() ) % ( loop+1 ) ;
	}
	public static int nextInt( int min, int max )
	{
		
		// Random integer between the bounds inclusive, in either order; e.g. (5, 2) gives 2 to 5.
		if(min!=max)
		{
			if(min>max) {
				int tmp=min;
				min=max;
				max=tmp;
			}
			return min + ( Math.abs( rnd.nextInt() ) % (max-min+1) ) ;
		}
		else
		{
			return min;
		}
	}
	/**
	 * Anchor, direction and type codes share one number space and several coincide (LEFT_BOTTOM
	 * and RIGHT are 2, RIGHT_BOTTOM and LEFT are 8); the field a value is stored in decides its
	 * meaning.
	 */
	public static final byte UP = 1, DOWN = 4, TYPE_RECT = 1,
	LEFT = 8, LEFT_BOTTOM = 2, LEFT_TOP = 0, LEFT_VCENTER = 1,
	TYPE_ROUND_RECT = 0, RIGHT = 2, RIGHT_BOTTOM = 8, RIGHT_TOP = 6,
	RIGHT_VCENTER = 7, TYPE_ARC = 2, HCENTER_TOP = 3, HCENTER_VCENTER = 4,
	HCENTER_BOTTOM = 5, TYPE_STRING = 4, TYPE_IMG = 5, TYPE_LINE = 3,
	TYPE_CIRCLE = 8, TYPE_POINT = 7, TYPE_TRIANGLE = 6,TYPE_FRAMEC = 10 ;
	public static final byte TYPE_T_LINE  = 9 ;
	public static final int L_INFO = 21;
	
	public static final int SINGLE_END = 120 ;

	// returns q sine value      	 
	public static int sineTimes256(int angle)
	{      	     
		// Folds the angle into 0 to 359, then onto 0 to 90 by quadrant; e.g. 135 returns SIN[45]
		// and 200 returns -SIN[20]. Results use the table's scale, 65536 for 1.
		while(angle<0)
			angle+=360;     
		angle = angle % 360;
		if(angle<=90)
		{                       
			return SIN[angle];               }
		if(angle<=180) 
		{
			return SIN[180-angle];      	    
			}else if(angle<=270) 
			{                      
				return -SIN[angle-180];         	    
			}       
		return -SIN[360-angle]; 
		
		}          // returns a cosine value     
	/**
	 * Uses cos(a) = sin(a + 90); past 270 it subtracts 270 instead, e.g. 300 gives the sine of 30.
	 * Adding 3600 first keeps angles down to -3600 non-negative.
	 */
	public static int cosTimes256(int angle) 
	{          	 
		angle = (angle+3600)%360;
		
		if(angle<=270) 
		{                   
			return sineTimes256(angle+90);     
		}else{     		        	 
			return sineTimes256(angle-270);       	  
			} 
	}
	
}

/*
 * Holds each level's layout and draws the side-scrolling floor, the scenery objects ("deck") and
 * sparkle effects. InitMap turns a rank into a layout number, then sets the floor type, pixel
 * size, start point, exit strip and walkable band. MoveScreen eases the shared camera offsets
 * Tools.setOffX/setOffY toward the role. DrawMap reads those offsets, and DrawFloor may shift
 * setOffY while shaking. RunDeckShanGuang fills a caller-owned Vector with sparkle entries;
 * DrawDeckShanGuang queues them and ages them out. ReadDeckData and ReadDeckData_ parse a
 * count-prefixed table of short rows.
 */
package com.sg.obvetec.yd;

import android.graphics.Canvas;
import android.graphics.Color;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class Map
{
	/**
	 * Floor types, stored in map_type and used as switch cases in InitMap and DrawFloor.
	 */
	public final static byte FLOOR_JIEDAO = 0;
	public final static byte FLOOR_XIASHUIDAO = 1;
	public final static byte FLOOR_SHINEI = 2;
	/**
	 * Largest camera step in pixels per MoveScreen call on each axis.
	 */
	public final static int SCEEN_MOVE = 10;
	static Map me;
	static GCanvas canvas;
	static Engine engine;
	static short[][] mProperties;// 地图属性
	static String[][] mName;// 对应每个地图块的图片文件的名称
	static byte[][] mData;// 地图块的索引值矩阵，大小为mapH*mapW
	static byte tileWidth, tileHight;// 地图块的宽度和高度
	static int mapW = 0, mapH = 0;// 地图‘横向块数’、‘纵向块数’
	static int screenWidth, screenHeight;// 屏幕的宽度和高度
	static int layer;
	/**
	 * Index 0 is the map width and index 1 the height, both in pixels, copied from InitMap's
	 * mapinfo row.
	 */
	static int[] mapSize = new int[2];

	short map_type;// 地图类型

	/**
	 * Horizontal camera bounds: InitMap sets min to 0 and max to the map width, and MoveScreen
	 * subtracts a 480 px view from max.
	 */
	int sceen_minX, sceen_maxX;
	public short[] InitRoleXY = new short[2];// 角色初始x,y(可用于在map中定义角色的位置)
	/**
	 * InitMap puts index 0 at 16 px left of the right map edge, index 2 at 16, and index 4 at 0.
	 */
	public short[] NextRankArea = new short[5];// 过图区域
	/**
	 * InitMap fills indexes 0 and 1 with 0 and the map width, and indexes 2 and 3 with a y range
	 * chosen by floor type.
	 */
	public short[] MoveArea = new short[4];// 移动区域

	/**
	 * Screen position the role is meant to sit at; MoveScreen recomputes it on every call.
	 */
	int map_adjustX, map_adjustY;



	// 对应关卡的图片的索引
	static int deck_id[] = { 0, 1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52 };

	/**
	 * Registers this object in the static me and copies GCanvas.me and Engine.me, so those must
	 * already be set or later canvas.engine reads in MoveScreen and DrawDeck fail.
	 */
	public Map()
	{
		me = this;
		canvas = GCanvas.me;
		engine = Engine.me;
	}
	
/** 对象初始化(Engine)
 * @param mapWidth 默认屏幕宽度
 * @param mapHeight 默认屏幕高度
 */
	public Map(Engine engine, int mapWidth, int mapHeight)
	{
		// Screen size is static and shared, and the camera is reset to the origin, but me and
		// canvas are not set here.
		screenWidth = mapWidth;
		screenHeight = mapHeight;
		// 设置offX,offY;
		setOff(0, 0);
		Map.engine = engine;
	}

/** 设置Map偏移量
 * @param x
 * @param y
 */
	public static void setOff(int x, int y)
	{
		Tools.setOffX = x;
		Tools.setOffY = y;
	}

/** 初始化地图(每次进图调用一次)
 * @param rank
 */
	public void InitMap(short rank)
	{
		// Rows are indexed by layout number and hold floor type, width and height; every height is
		// 320.
		short[][] mapinfo = { /*0 */{ FLOOR_JIEDAO, 720, 320 },//类型，width，height
				/*1 */{ FLOOR_XIASHUIDAO, 720, 320 },
				/*2 */{ FLOOR_XIASHUIDAO, 720, 320 },
				/*3 */{ FLOOR_XIASHUIDAO, 960, 320 },
				/*4 */{ FLOOR_XIASHUIDAO, 480, 320 },
				/*5 */{ FLOOR_XIASHUIDAO, 480, 320 },
				/*6 */{ FLOOR_JIEDAO, 720, 320 },
				/*7 */{ FLOOR_JIEDAO, 960, 320 },
				/*8 */{ FLOOR_JIEDAO, 720, 320 },
				/*9 */{ FLOOR_JIEDAO, 480, 320 },
				/*10*/{ FLOOR_JIEDAO, 720, 320 },
				/*11*/{ FLOOR_SHINEI, 720, 320 },
				/*12*/{ FLOOR_SHINEI, 960, 320 },
				/*13*/{ FLOOR_SHINEI, 720, 320 },
				/*14*/{ FLOOR_SHINEI, 960, 320 },
				/*15*/{ FLOOR_SHINEI, 480, 320 },
				/*16*/{ FLOOR_SHINEI, 480, 320 },
				/*17*/{ FLOOR_JIEDAO, 960, 320 },
				/*18*/{ FLOOR_XIASHUIDAO, 960, 320 },
				/*19*/{ FLOOR_SHINEI, 960, 320 },
				/*20*/{ FLOOR_SHINEI, 960, 320 },
				/*21*/{ FLOOR_SHINEI, 480, 320 },
		};

		// Maps a rank to a layout number; it has 61 entries.
		byte j[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 6, 7, 9, 10, 11, 12, 13, 14, 13, 12, 14, 15, 16, 7, 17, 7, 17, 8, 7, 17, 8, 7, 9, 8, 1, 4, 3, 18, 2, 3, 1, 2, 5, 1, 18, 4, 5, 11, 15, 13, 16, 15, 16, 11, 13, 11, 15, 13, 19, 20, 15, 21, };

		String ranktxt;

		// The branch follows engine.gameRank while the index uses rank; ranks above 100 cycle over
		// entries 1 to 60, e.g. rank 101 gives (0 % 60) + 1 = 1 and layout 1, and rank 160 gives
		// 60 and layout 21.
		if (engine.gameRank > 100)
		{
			ranktxt = "rank" + j[(rank - 101) % (j.length - 1) + 1] + ".dat";
			map_type = mapinfo[j[(rank - 101) % (j.length - 1) + 1]][0];
			mapSize[0] = mapinfo[j[(rank - 101) % (j.length - 1) + 1]][1];
			mapSize[1] = mapinfo[j[(rank - 101) % (j.length - 1) + 1]][2];
		}
		else
		{
			// Ranks up to 100 index j directly, so rank must lie in 0 to 60.
			ranktxt = "rank" + j[rank] + ".dat";
			map_type = mapinfo[j[rank]][0];
			mapSize[0] = mapinfo[j[rank]][1];
			mapSize[1] = mapinfo[j[rank]][2];
		}

		sceen_minX = 0;
		sceen_maxX = mapSize[0];

		// Each floor type gets its own start y, exit strip height and walkable y band; only the x
		// values depend on the map width.
		switch (map_type)
		{
		case FLOOR_JIEDAO:
		{
			InitRoleXY[0] = 1;
			InitRoleXY[1] = 230;

			NextRankArea[0] = (short) (mapSize[0] - 16);
			NextRankArea[1] = 180;
			NextRankArea[2] = 16;
			NextRankArea[3] = 100;
			NextRankArea[4] = 0;

			MoveArea[0] = 0;
			MoveArea[1] = (short) mapSize[0];
			MoveArea[2] = 180;
			MoveArea[3] = 280;
		}
			break;
		case FLOOR_XIASHUIDAO:
		{
			InitRoleXY[0] = 1;
			InitRoleXY[1] = 208;

			NextRankArea[0] = (short) (mapSize[0] - 16);
			NextRankArea[1] = 152;
			NextRankArea[2] = 16;
			NextRankArea[3] = 104;
			NextRankArea[4] = 0;

			MoveArea[0] = 0;
			MoveArea[1] = (short) mapSize[0];
			MoveArea[2] = 162;
			MoveArea[3] = 256;
		}
			break;
		case FLOOR_SHINEI:
		{
			InitRoleXY[0] = 1;
			InitRoleXY[1] = 220;

			NextRankArea[0] = (short) (mapSize[0] - 16);
			NextRankArea[1] = 150;
			NextRankArea[2] = 16;
			NextRankArea[3] = 130;
			NextRankArea[4] = 0;

			MoveArea[0] = 0;
			MoveArea[1] = (short) mapSize[0];
			MoveArea[2] = 160;
			MoveArea[3] = 280;
		}
			break;
		}

	}

	/**
	 * Only delegates to free, whose body is empty.
	 */
	public void initMap()
	{

		free();
	}

	public void free()
	{
	}

/** 地图初始化
 * @param data
 */
	public void init(short[] data)
	{
		
	}

	public void setMap(Canvas g)
	{
	}

/** 设置画地图时画布的偏移量
 * @param dx
 * @param dy
 * @return 是否已到达目标位置
 */
	public boolean MoveScreen(int dx, int dy, GameRole role)
	{
		// Returns true when the horizontal offset snaps to its target or rests at either edge; the
		// vertical axis never affects the result.
		boolean arrivePos = false;
		// While driving, the target depends only on facing; on foot a facing-based shift is added
		// to 240.
		if (canvas.engine.RoleIsDrive)
		{
			// 主角车形状有点突出，右边距离后移
			if (role.isLeft == 1)
				map_adjustX = 155;
			else
				map_adjustX = 0;
		}
		else
		{
			if (role.isLeft == 1)
				map_adjustX = -5;
			else
				// 由于人物图形下方的空白比较多，平衡下左右的时候位移
				map_adjustX = -30;
			// x定位
			map_adjustX += 240;
		}

		// y定位
		map_adjustY = 288;

		// Moves at most 10 px per call, e.g. on foot facing right with dx 600 and setOffX 0 the
		// target is 600 - 210 = 390, so setOffX becomes 10 this call.
		if (Math.abs(dx - Tools.setOffX - map_adjustX) > Map.SCEEN_MOVE)
		{
			if (dx - Tools.setOffX - map_adjustX >= Map.SCEEN_MOVE)
				Tools.setOffX += Map.SCEEN_MOVE;
			else
				Tools.setOffX -= Map.SCEEN_MOVE;
		}
		else
		{
			arrivePos = true;
			Tools.setOffX = (short) (dx - map_adjustX);
		}

		// Clamps to 0 through width - 480; a 480 px wide map pins setOffX to 0.
		Tools.setOffX = (short) Math.max(Tools.setOffX, sceen_minX);
		Tools.setOffX = (short) Math.min(Tools.setOffX, sceen_maxX - 480);

		// At either edge the camera cannot move further, so the caller is told it has arrived.
		if (Tools.setOffX == 0 || Tools.setOffX == mapSize[0] - 480)
			arrivePos = true;

		if (Math.abs(dy - Tools.setOffY - map_adjustY) > Map.SCEEN_MOVE)
		{
			if (dy - Tools.setOffY - map_adjustY >= Map.SCEEN_MOVE)
				Tools.setOffY += Map.SCEEN_MOVE;
			else
				Tools.setOffY -= Map.SCEEN_MOVE;
		}
		else
		{
			Tools.setOffY = (short) (dy - map_adjustY);
		}

		// With every mapinfo height at 320 the upper bound is 0, so these two clamps leave setOffY
		// at 0.
		Tools.setOffY = (short) Math.min(Tools.setOffY, mapSize[1] - 320);
		Tools.setOffY = (short) Math.max(Tools.setOffY, 0);

		return arrivePos;
	}

/** 画地图(地面 + 上下黑边)
 * @param g
 */
	public void DrawMap(Canvas g)
	{
		// The floor is drawn first because shaking may change setOffY, which the black bars then
		// use.
		DrawFloor(g, map_type);//画地板

		// These two black bars cover the rows above and below the 320 px play area.
		Tools.addObject(Tools.TYPE_RECT, Tools.setOffX - 20,Tools.setOffY, 520, 52,true, 0,Color.BLACK,500);
		Tools.addObject(Tools.TYPE_RECT, Tools.setOffX - 20, Tools.setOffY+320, 520, 32,true, 2,Color.BLACK,500);
	}

/** [方法]画地板
 * @param g
 * @param stype
 */
	public void DrawFloor(Canvas g, short stype)
	{
		int i;
		int offset = 0;
		// Odd and even gameTime values push setOffY and the tile offset in opposite directions by
		// shakePower; ShakeTime drops by one per call.
		if (canvas.effect.ShakeTime > 0)
		{
			Tools.setOffY = GCanvas.gameTime % 2 == 1 ? Tools.setOffY + canvas.effect.shakePower : Tools.setOffY - canvas.effect.shakePower;
			offset = GCanvas.gameTime % 2 == 1 ? canvas.effect.shakePower : -canvas.effect.shakePower;
			canvas.effect.ShakeTime--;
		}

		// Aligns tiles to the 72 px grid, e.g. setOffX 150 gives 144 - 150 = -6, so eight tiles
		// cover -6 to 570 across the 480 px view.
		int yy = (Tools.setOffX / 72) * 72 - Tools.setOffX;

		switch (stype)
		{
		case FLOOR_JIEDAO:
			Tools.addObject(Tools.TYPE_RECT, Tools.setOffX-50, Tools.setOffY + 51, 580, 30,true, 0,-16754509,100);

			for (i = 0; i < 8; i++)
			{
				Tools.drawClipImage(g, Tools.IMG_BG_0, yy + i * 72, offset + 78, 0, 0, 72, 210, Tools.LEFT_TOP, Tools.TRANS_NONE, -1);// 背景
			}
			break;

		case FLOOR_XIASHUIDAO:
			for (i = 0; i < 8; i++)
			{
				Tools.drawClipImage(g, Tools.IMG_BG_1, yy + i * 72, offset + 51, 0, 0, 72, 237, Tools.LEFT_TOP, Tools.TRANS_NONE, -1);// 背景
			}
			break;

		case FLOOR_SHINEI:
			for (i = 0; i < 8; i++)
			{
				Tools.drawClipImage(g, Tools.IMG_BG_2, yy + i * 72, offset + 51, 0, 0, 72, 237, Tools.LEFT_TOP, Tools.TRANS_NONE, -1);// 背景
			}
			break;
		}

		// Scenery is queued after the floor tiles are drawn.
		DrawDeck(stype);
	}

/** [方法]画关卡
 * @param stype 地板类型
 */
	public void DrawDeck(short stype)
	{
		// Each deckdata row holds a deck_id index, x, y, a flip flag and an optional fifth value;
		// rank 0 draws no scenery.
		if (GameRole.deckdata != null)
		{
			if (canvas.engine.gameRank != 0)
			{
				// 超过该y值的物件画在人物前面
				int coverY = stype == FLOOR_XIASHUIDAO ? 250 : 280;

				for (int i = 0; i < GameRole.deckdata.length; i++)
				{
					// deck_id indexes 31 to 41 hold values 42 to 52; these are anchored at the top
					// at the camera's y, value 43 is skipped, and the other rules below do not
					// apply.
					if (deck_id[GameRole.deckdata[i][0]] > 41 && deck_id[GameRole.deckdata[i][0]] <= 52)
					{
						if (deck_id[GameRole.deckdata[i][0]] != 43)
							Tools.addObject(deck_id[GameRole.deckdata[i][0]], GameRole.deckdata[i][1] , Tools.setOffY , Tools.LEFT_TOP,(GameRole.deckdata[i][3] == 0 ? (byte) 0 : (byte) 1), 0);

						continue;
					}

					// A fifth value of 0 forces no transform with sort key y; any other value
					// keeps the flip flag and uses y + 1.
					if(GameRole.deckdata[i].length > 4)//带有第5维参数（层数）
					{
						if(GameRole.deckdata[i][4] == 0)//既然了已经有参数了，层数为0就直接最后面画了
						{
							Tools.addObject(deck_id[GameRole.deckdata[i][0]], GameRole.deckdata[i][1] , GameRole.deckdata[i][2], Tools.LEFT_BOTTOM, Tools.TRANS_NONE, GameRole.deckdata[i][2]);
						}
						else
						{//否则就看层数，并且边界无效
							Tools.addObject(deck_id[GameRole.deckdata[i][0]], GameRole.deckdata[i][1] , GameRole.deckdata[i][2], Tools.LEFT_BOTTOM, (GameRole.deckdata[i][3] == 0 ? (byte) 0 : (byte) 1), GameRole.deckdata[i][2] + 1);
						}
					}
					else if(GameRole.deckdata[i][2] > coverY)//杆子要超过人物才能盖住人物
					{
						// Sort key y + 10 puts objects lower than coverY ahead of the role.
						Tools.addObject(deck_id[GameRole.deckdata[i][0]], GameRole.deckdata[i][1] , GameRole.deckdata[i][2], Tools.LEFT_BOTTOM, (GameRole.deckdata[i][3] == 0 ? (byte) 0 : (byte) 1), GameRole.deckdata[i][2] + 10);
					}
					else
					{
						Tools.addObject(deck_id[GameRole.deckdata[i][0]], GameRole.deckdata[i][1] , GameRole.deckdata[i][2], Tools.LEFT_BOTTOM, (GameRole.deckdata[i][3] == 0 ? (byte) 0 : (byte) 1), GameRole.deckdata[i][2]);
					}
				}
			}
		}
	}

	public void DrawDeckShanGuang(Vector G_shanGuang)
	{
		// Each entry is {x, y, stage, layer}; stages 0 and 2 queue IMG_SHAN2 and stage 1 queues
		// IMG_SHAN1, and a stage outside 0 to 2 queues nothing that call.
		if (G_shanGuang.size() > 0)
		{
			// Walks backwards so removeElementAt does not skip the entry that shifts into the
			// freed slot.
			for (int i = G_shanGuang.size() - 1; i >= 0; i--)
			{
				int tt[] = (int[]) G_shanGuang.elementAt(i);// 0,1:x,y 2:阶段 3:层级
				switch (tt[2])
				{
				case 0:
					Tools.addObject(Tools.IMG_SHAN2 , tt[0], tt[1], Tools.HCENTER_VCENTER, Tools.TRANS_NONE, tt[3] + 5);
					break;
				case 1:
					Tools.addObject(Tools.IMG_SHAN1 , tt[0], tt[1], Tools.HCENTER_VCENTER, Tools.TRANS_NONE, tt[3] + 5);
					break;
				case 2:
					Tools.addObject(Tools.IMG_SHAN2 , tt[0], tt[1], Tools.HCENTER_VCENTER, Tools.TRANS_NONE, tt[3] + 5);
					break;
				}

				// Each call advances the stage, and an entry is dropped once it reaches 3.
				tt[2]++;
				if (tt[2] >= 3)
				{
					G_shanGuang.removeElementAt(i);
				}
			}
		}
	}

	public void RunDeckShanGuang(int startX, int startY, int width, int height, int stype, Vector G_shanGuang)
	{

		// Splits the area into 20 px cells, e.g. 50 by 30 gives 3 by 2 = 6 cells, with xx = startX
		// - 5 and yy = startY + 5.
		byte wSize = (byte) (width / 20 + 1);
		byte hSize = (byte) (height / 20 + 1);

		int count = (width / 20 + 1) * (height / 20 + 1);
		int xx = startX - (20 - (width % 20)) / 2;
		int yy = startY + (20 - (height % 20)) / 2;
		for (int i = 0; i < count; i++)
		{

			// Only cells whose random value is below 2 get a sparkle, and that value becomes its
			// starting stage.
			int rand = 3 - Tools.NextInt(5);
			if (rand < 2)
			{
				// Cell rows run upward from yy, and the position is jittered around an 8 px inset.
				int[] t = { xx + i % wSize * 20 + 8 + (3 - Tools.NextInt(7)), yy - (i / wSize) * 20 - 8 + (3 - Tools.NextInt(7)), rand, stype };
				G_shanGuang.addElement(t);
			}
		}
	}

/** [方法]读取关卡内容
 * @param stg 参数 data文件夹里的 .dat 文件名称
 * @return
 */
	public short[][] ReadDeckData(String stg)
	{
		// Reads a big-endian short row count, then for each row a byte length and that many
		// shorts; on IOException the partly filled array, or an empty one, is returned.
		short[][] sz = new short[0][];
		try
		{
			DataInputStream in = Tools.openFile("data/mapenemy/" + stg);
			short length = in.readShort();
			sz = new short[length][];
			for (int i = 0; i < length; i++)
			{
				byte lenlen = in.readByte();
				sz[i] = new short[lenlen];
				for (int p = 0; p < lenlen; p++)
				{
					sz[i][p] = in.readShort();
				}
			}
			in.close();
		}
		catch (IOException e)
		{
			System.out.println("readData err " + stg);
			e.printStackTrace();
		}
		return sz;
	}
	public short[][] ReadDeckData_(String stg)
	{
		// Same format as ReadDeckData but read from the asset folder data/deck, returning null
		// when opening or the first read fails.
		short[][] sz = null;
		try
		{
			InputStream is = GCanvas.res.getAssets().open("data/deck/" + stg);
			if (is != null)
			{
				DataInputStream in = new DataInputStream(is);
				short length = in.readShort();
				sz = new short[length][];
				for (int i = 0; i < length; i++)
				{
					byte lenlen = in.readByte();
					sz[i] = new short[lenlen];
					for (int p = 0; p < lenlen; p++)
					{
						sz[i][p] = in.readShort();
					}
				}
				in.close();
			}
		}
		catch (IOException e)
		{
			System.out.println("readData err " + stg);
			e.printStackTrace();
		}
		return sz;
	}

}

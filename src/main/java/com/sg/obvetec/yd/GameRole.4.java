package com.sg.obvetec.yd;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

/**
 * Holds one role's stats and animation state. The loaders fill shared clip and frame tables on
 * Engine and the canvas effect, so the calling instance needs engine and canvas set.
 */
public class GameRole {

    static short[][] RoleDaoProp;
    static short[][] deckdata;

    byte[] ai = new byte[2];
    GCanvas canvas;
    byte[] canhit = new byte[5];
    public static int KOEnemyNum;
    static short[] DaoNaiJiu = new short[4];
    Engine engine;
    Map map;

    short frameX;
    short frameY;

    boolean AiactCom;
    short Xmove;
    short Ymove;
    byte act;
    byte actstep;
    short attRange;
    short attackpow;
    int baoji;
    short behitpower;
    short exp;
    short feelRange;
    public byte hitAA;
    short hp;
    byte imgframe;
    short index;
    int isLeft;
    short level;
    short maxhp;
    short maxrage;
    boolean nextIsLeft;
    short rage;
    byte runtime;
    byte showLife;
    short state;
    byte step;
    byte stoptime;
    short type;
    int x;
    int y;

    /**
     * Rebuilds engine.GameEnemy for stage cs. cs 0 uses the built-in list below, and any other
     * value reads an emy*.dat deck. Image data loads through this instance, while the roles
     * created here get no canvas or engine.
     */
    public void InitEnemy(short cs) {
        byte[] gamejunid = new byte[10];
        int kindnum = 0;
        deckdata = null;
        canvas.engine.EnemyLen = 0;
        // In this path the listed stats are used unscaled, state is set to 0 after InitRole,
        // EnemyLen stays 0 and KOEnemyNum is not reset.
        if (cs == 0) {
            short[][] emydata = new short[][]{new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 1, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 2, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 8, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}};
            canvas.engine.GameEnemyLen = emydata.length;
            canvas.engine.GameEnemy = new GameRole[canvas.engine.GameEnemyLen];
            int k = 0;
            while (k < emydata.length) {
                canvas.engine.GameEnemy[k] = new GameRole();
                short jtmeid = emydata[k][0];
                short posx = emydata[k][1];
                short posy = emydata[k][2];
                short gj = emydata[k][3];
                short sz = emydata[k][4];
                short lj = emydata[k][5];
                // InitRole resets hp, maxhp, attackpow and exp to defaults, so the table values
                // must be assigned after it.
                canvas.engine.GameEnemy[k].InitRole(jtmeid, posx, posy);
                canvas.engine.GameEnemy[k].x = posx;
                canvas.engine.GameEnemy[k].y = posy;
                canvas.engine.GameEnemy[k].frameX = posx;
                canvas.engine.GameEnemy[k].frameY = posy;
                canvas.engine.GameEnemy[k].attackpow = gj;
                canvas.engine.GameEnemy[k].hp = sz;
                canvas.engine.GameEnemy[k].maxhp = sz;
                canvas.engine.GameEnemy[k].exp = lj;
                canvas.engine.GameEnemy[k].state = (short) 0;
                k++;
            }
            // These are exactly the kinds used in the table above; keep the two in step.
            InitRoleImgData(5);
            InitRoleImgData(1);
            InitRoleImgData(2);
            InitRoleImgData(8);
            return;
        }
        short gjl;
        // Stages above 100 cycle through 60 deck files: cs 101 reads emy1.dat, 160 reads emy60.dat
        // and 161 reads emy1.dat again.
        String sfdf = cs > (short) 100 ? "emy" + (((cs - 101) % 60) + 1) + ".dat" : "emy" + cs + ".dat";
        short[][] emydata = canvas.map.ReadDeckData(sfdf);
        canvas.engine.GameEnemyLen = emydata.length;
        // Stage 21 gets one extra slot, filled below at index 12. Its deck must hold exactly 12
        // rows for that slot to be the appended last one.
        if (cs == (short) 21) {
            canvas.engine.GameEnemyLen = emydata.length + 1;
        }
        canvas.engine.GameEnemy = new GameRole[canvas.engine.GameEnemyLen];
        KOEnemyNum = 0;
        int i = 0;
        while (i < emydata.length) {
            canvas.engine.GameEnemy[i] = new GameRole();
            short jtmeid2 = emydata[i][0];
            short posx = emydata[i][1];
            short posy = emydata[i][2];
            short gj = emydata[i][3];
            short sz;
            short lj;
            // Rows need at least four values, and a row with more than four is read as six.
            // Four-value rows give hp 0 and exp 0.
            if (emydata[i].length > 4) {
                sz = emydata[i][4];
                lj = emydata[i][5];
            } else {
                sz = (short) 0;
                lj = (short) 0;
            }
            // Deck attack is scaled: gj 10 gives (30*3)/2 = 45, and gj 11 gives 93/2 = 46 by
            // integer division.
            int gjk = ((gj + 20) * 3) / 2;
            gjl = (short) gjk;
            canvas.engine.GameEnemy[i].InitRole(jtmeid2, posx, posy);
            canvas.engine.GameEnemy[i].x = posx;
            canvas.engine.GameEnemy[i].y = posy;
            canvas.engine.GameEnemy[i].frameX = posx;
            canvas.engine.GameEnemy[i].frameY = posy;
            canvas.engine.GameEnemy[i].attackpow = gjl;
            canvas.engine.GameEnemy[i].hp = sz;
            canvas.engine.GameEnemy[i].maxhp = sz;
            canvas.engine.GameEnemy[i].exp = lj;
            canvas.engine.GameEnemy[i].isLeft = 1;
            canvas.engine.GameEnemy[i].nextIsLeft = true;
            // Above rank 100 every enemy gets the same fixed stats, replacing the deck values.
            if (canvas.engine.gameRank > 100) {
                canvas.engine.GameEnemy[i].attackpow = (short) 155;
                canvas.engine.GameEnemy[i].hp = (short) 12000;
                canvas.engine.GameEnemy[i].maxhp = (short) 12000;
                canvas.engine.GameEnemy[i].exp = (short) 61;
            }
            // Only kinds 1 to 8 count toward EnemyLen. Kind 9 is given hp 3 and, like every kind
            // outside 1..8, is not counted.
            if (jtmeid2 <= (short) 0 || jtmeid2 >= (short) 9) {
                if (jtmeid2 == (short) 9) {
                    canvas.engine.GameEnemy[i].hp = (short) 3;
                    canvas.engine.GameEnemy[i].maxhp = (short) 3;
                }
            } else {
                Engine engine = canvas.engine;
                engine.EnemyLen++;
            }
            // collect each distinct enemy kind once so its image data is loaded once
            if (i != 0) {
                // gamejunid has 10 slots, so a deck may use at most 10 distinct kinds, each stored
                // as a byte.
                int j = 0;
                while (j < kindnum) {
                    if (gamejunid[j] == jtmeid2) {
                        break;
                    }
                    if (j == kindnum - 1) {
                        gamejunid[kindnum] = (byte) jtmeid2;
                        kindnum++;
                        break;
                    }
                    j++;
                }
            } else {
                kindnum = 1;
                gamejunid[0] = (byte) jtmeid2;
            }
            i++;
        }
        for (i = 0; i < kindnum; i++) {
            InitRoleImgData(gamejunid[i]);
        }
        if (cs == (short) 21) {
            // The extra role is added after the deck loop with fixed position and stats. Its kind
            // 8 images load again even if the deck already used kind 8.
            canvas.engine.GameEnemy[12] = new GameRole();
            canvas.engine.GameEnemy[12].InitRole((short) 8, 360, 224);
            canvas.engine.GameEnemy[12].x = 360;
            canvas.engine.GameEnemy[12].y = 224;
            canvas.engine.GameEnemy[12].frameX = (short) 360;
            canvas.engine.GameEnemy[12].frameY = (short) 224;
            canvas.engine.GameEnemy[12].attackpow = (short) 0;
            canvas.engine.GameEnemy[12].hp = (short) 30000;
            canvas.engine.GameEnemy[12].maxhp = (short) 30000;
            canvas.engine.GameEnemy[12].exp = (short) 1000;
            canvas.engine.GameEnemy[12].isLeft = 1;
            canvas.engine.GameEnemy[12].nextIsLeft = true;
            InitRoleImgData(8);
        }
    }

    /**
     * Reads an asset holding a big-endian short count followed by four bytes per clip. On
     * IOException it logs and returns null, or the partly filled table if the count was already
     * read.
     */
    public byte[][] ReadClip(String fname) {
        byte[][] td3 = (byte[][]) null;
        try {
            InputStream fs = GCanvas.res.getAssets().open("data/roledata/" + fname);
            if (fs != null) {
                DataInputStream in = new DataInputStream(fs);
                td3 = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{in.readShort(), 4});
                for (int i = 0; i < td3.length; i++) {
                    td3[i][0] = in.readByte();
                    td3[i][1] = in.readByte();
                    td3[i][2] = in.readByte();
                    td3[i][3] = in.readByte();
                }
                in.close();
                return td3;
            }
            td3 = null;
        } catch (IOException e) {
            System.out.println("readData err " + fname);
            e.printStackTrace();
        }
        return td3;
    }

    /**
     * Layout is one byte of frame count, then per frame one byte of part count and five bytes per
     * part; a 3-part frame holds 15 bytes. Counts are signed bytes, so each must be 0..127. On an
     * IOException after the count, frames read so far are returned and later entries stay null.
     */
    public byte[][] ReadFrame(String fname) {
        byte[][] frame = (byte[][]) null;
        try {
            int i;
            DataInputStream in = Tools.openFile("data/roledata/" + fname);
            byte fcount = in.readByte();
            frame = new byte[fcount][];
            for (i = 0; i < fcount; i++) {
                int flen = in.readByte() * 5;
                frame[i] = new byte[flen];
                for (int j = 0; j < flen; j++) {
                    frame[i][j] = in.readByte();
                }
            }
            in.close();
            return frame;
        } catch (IOException e) {
            System.out.println("readData err " + fname);
            e.printStackTrace();
            return frame;
        }
    }

    /**
     * Resets every stat to defaults (hp 385, attack 20, level 1, exp 0) and places the role at mx,
     * my; callers set real stats afterwards. Kind 0 also clears hitAA and copies rage and hp into
     * the engine, which needs canvas set.
     */
    public void InitRole(short roleKind, int mx, int my) {
        type = roleKind;
        state = (short) 1;
        index = (short) 0;
        imgframe = (byte) 0;
        isLeft = 0;
        stoptime = (byte) 0;
        runtime = (byte) 0;
        this.ai[0] = (byte) 20;
        this.ai[1] = (byte) 10;
        getRoleWH(roleKind);
        this.step = (byte) 6;
        for (int i = 0; i < 5; i++) {
            this.canhit[i] = (byte) 1;
        }
        this.rage = (short) 100;
        this.maxrage = (short) 100;
        this.feelRange = (short) 200;
        this.behitpower = (short) 0;
        this.actstep = (byte) 0;
        this.attRange = (short) 0;
        this.AiactCom = false;
        if (roleKind == (short) 0) {
            this.hitAA = (byte) 0;
            this.canvas.engine.temprage = this.rage;
            // hp here is still the value from before this call, since it is reset to maxhp further
            // down.
            this.canvas.engine.temphp = this.hp;
        } else {
            // Movement offsets are cleared only for kinds other than 0.
            this.Xmove = (short) 0;
            this.Ymove = (short) 0;
        }
        this.showLife = (byte) 0;
        this.level = (short) 1;
        this.exp = (short) 0;
        this.maxhp = (short) 385;
        this.hp = this.maxhp;
        this.attackpow = (short) 20;
        this.baoji = 5;
        this.x = mx;
        this.y = my;
        this.act = (byte) 0;
    }

    /**
     * Loads clip and frame data for one kind; kinds without a case, including 9, load nothing.
     */
    public void InitRoleImgData(int kind) {
        switch (kind) {
            case 0:
                // RoleDaoProp must be loaded before kind 0, because column 2 of its first four
                // rows seeds DaoNaiJiu.
                DaoNaiJiu[0] = RoleDaoProp[0][2];
                DaoNaiJiu[1] = RoleDaoProp[1][2];
                DaoNaiJiu[2] = RoleDaoProp[2][2];
                DaoNaiJiu[3] = RoleDaoProp[3][2];
                this.engine.DfqEff0Clip = ReadClip("eff0_c.dat");
                this.engine.DfqEff0Frame = ReadFrame("eff0_f.dat");
                this.canvas.effect.DartClip = readFrameData("dart_c.dat");
                this.canvas.effect.DartFrame = readFrameData("dart_f.dat");
                this.engine.DfqEff1Clip = ReadClip("eff1_c.dat");
                this.engine.DfqEff1Frame = ReadFrame("eff1_f.dat");
                Engine.RoleClipData[0] = readFrameData("dfq_c.dat");
                Engine.RoleFrameData[0] = readFrameData("dfq_f.dat");
                this.engine.DfqDaDaoClip[0] = ReadClip("dfq1_c.bin");
                this.engine.DfqDaDaoFrame[0] = ReadFrame("dfq1_f.bin");
                this.engine.DfqDaDaoClip[1] = ReadClip("dfq2_c.bin");
                this.engine.DfqDaDaoFrame[1] = ReadFrame("dfq2_f.bin");
                this.engine.DfqDaDaoClip[2] = ReadClip("dfq3_c.bin");
                this.engine.DfqDaDaoFrame[2] = ReadFrame("dfq3_f.bin");
                this.engine.DfqDaDaoClip[3] = ReadClip("dfq4_c.bin");
                this.engine.DfqDaDaoFrame[3] = ReadFrame("dfq4_f.bin");
                this.engine.DfqMotoClip = ReadClip("dfqmoto_c.bin");
                this.engine.DfqMotoFrame = ReadFrame("dfqmoto_f.bin");
                this.canvas.effect.EftClipData[6] = readFrameData("moto_zd_c.dat");
                this.canvas.effect.EftFrameData[6] = readFrameData("moto_zd_f.dat");
                this.canvas.effect.EftClipData[8] = readFrameData("hiteft_c.dat");
                this.canvas.effect.EftFrameData[8] = readFrameData("hiteft_f.dat");
                this.canvas.effect.EftClipData[9] = readFrameData("fogeft_c.dat");
                this.canvas.effect.EftFrameData[9] = readFrameData("fogeft_f.dat");
                this.canvas.effect.EftClipData[17] = readFrameData("shinescreen_c.dat");
                this.canvas.effect.EftFrameData[17] = readFrameData("shinescreen_f.dat");
                this.canvas.effect.EftClipData[22] = readFrameData("baoqi_c.dat");
                this.canvas.effect.EftFrameData[22] = readFrameData("baoqi_f.dat");
                this.canvas.effect.EftClipData[24] = readFrameData("baozha_c.dat");
                this.canvas.effect.EftFrameData[24] = readFrameData("baozha_f.dat");
                this.canvas.effect.EftClipData[25] = readFrameData("lvlup_c.dat");
                this.canvas.effect.EftFrameData[25] = readFrameData("lvlup_f.dat");
                this.canvas.effect.EftClipData[2] = readFrameData("bloodeft_c.dat");
                this.canvas.effect.EftFrameData[2] = readFrameData("bloodeft_f.dat");
                // Set only after effect slot 17 has been filled.
                Effect.ShineScreenReady = 1;
                return;
            case 1:
                Engine.RoleClipData[1] = readFrameData("boar_c.dat");
                Engine.RoleFrameData[1] = readFrameData("boar_f.dat");
                this.canvas.effect.EftClipData[3] = readFrameData("shoteft_c.dat");
                this.canvas.effect.EftFrameData[3] = readFrameData("shoteft_f.dat");
                return;
            case 2:
                Engine.RoleClipData[2] = readFrameData("cattle_c.dat");
                Engine.RoleFrameData[2] = readFrameData("cattle_f.dat");
                return;
            case 3:
                Engine.RoleClipData[3] = readFrameData("darkwarrior_c.dat");
                Engine.RoleFrameData[3] = readFrameData("darkwarrior_f.dat");
                this.canvas.effect.EftClipData[0] = readFrameData("swordeft_c.dat");
                this.canvas.effect.EftFrameData[0] = readFrameData("swordeft_f.dat");
                return;
            case 4:
            // Kinds 4 and 5 share the data stored in slot 4, and slot 5 is never filled here.
            case 5:
                Engine.RoleClipData[4] = readFrameData("renzhe_c.dat");
                Engine.RoleFrameData[4] = readFrameData("renzhe_f.dat");
                return;
            case 6:
                Engine.RoleClipData[6] = readFrameData("boltdog_c.dat");
                Engine.RoleFrameData[6] = readFrameData("boltdog_f.dat");
                return;
            case 7:
                Engine.RoleClipData[7] = readFrameData("bigboltdog_c.dat");
                Engine.RoleFrameData[7] = readFrameData("bigboltdog_f.dat");
                this.canvas.effect.EftClipData[13] = readFrameData("cannon_c.dat");
                this.canvas.effect.EftFrameData[13] = readFrameData("cannon_f.dat");
                return;
            case 8:
                Engine.RoleClipData[8] = readFrameData("boss_c.dat");
                Engine.RoleFrameData[8] = readFrameData("boss_f.dat");
                this.canvas.effect.EftClipData[15] = readFrameData("bossboomeft_c.dat");
                this.canvas.effect.EftFrameData[15] = readFrameData("bossboomeft_f.dat");
                return;
            default:
                return;
        }
    }

    /**
     * Builds the trap tables once. Each table is skipped if already present, so repeat calls
     * change nothing.
     */
    public void InitTrap1Data() {
        int i;
        if (this.engine.trap1Clip == null) {
            byte[][] clips = new byte[7][];
            clips[0] = new byte[]{(byte) 0, (byte) 0, (byte) 16, (byte) 12};
            clips[1] = new byte[]{(byte) 16, (byte) 0, (byte) 24, (byte) 15};
            clips[2] = new byte[]{(byte) 12, (byte) 16, (byte) 28, (byte) 15};
            clips[3] = new byte[]{(byte) 12, (byte) 31, (byte) 32, (byte) 16};
            clips[4] = new byte[]{(byte) 0, (byte) 12, (byte) 12, (byte) 40};
            clips[5] = new byte[]{(byte) 4, (byte) 12, (byte) 5, (byte) 8};
            clips[6] = new byte[]{(byte) 1, (byte) 12, (byte) 10, (byte) 24};
            // Same as new byte[7][4]; each clip is four bytes, like the rows ReadClip returns.
            this.engine.trap1Clip = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{7, 4});
            for (i = 0; i < this.engine.trap1Clip.length; i++) {
                this.engine.trap1Clip[i][0] = clips[i][0];
                this.engine.trap1Clip[i][1] = clips[i][1];
                this.engine.trap1Clip[i][2] = clips[i][2];
                this.engine.trap1Clip[i][3] = clips[i][3];
            }
        }
        if (this.engine.trap1frame == null) {
            // Frames follow ReadFrame's layout of five bytes per part: frames 4 to 7 have two
            // parts and the rest one.
            byte[] frame0 = new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            byte[] frame1 = new byte[]{(byte) 1, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            byte[] frame2 = new byte[]{(byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            byte[] frame3 = new byte[]{(byte) 3, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            byte[] frame4 = new byte[]{(byte) 0, (byte) 0, (byte) 2, (byte) 0, (byte) 0, (byte) 5, (byte) 5, (byte) 0, (byte) 6, (byte) 0};
            byte[] frame5 = new byte[]{(byte) 1, (byte) 0, (byte) 15, (byte) 0, (byte) 0, (byte) 6, (byte) 7, (byte) 0, (byte) 7, (byte) 0};
            byte[] frame6 = new byte[]{(byte) 3, (byte) 0, (byte) 14, (byte) 0, (byte) 0, (byte) 6, (byte) 11, (byte) 0, (byte) 11, (byte) 0};
            byte[] frame7 = new byte[]{(byte) 2, (byte) 0, (byte) 31, (byte) 0, (byte) 0, (byte) 4, (byte) 8, (byte) 0, (byte) 8, (byte) 0};
            byte[] frame8 = new byte[]{(byte) 5, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            // Each literal is copied into an array of its own length, so the sizes given (5 or 10)
            // must match the literals.
            this.engine.trap1frame = new byte[9][];
            this.engine.trap1frame[0] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[0].length; i++) {
                this.engine.trap1frame[0][i] = frame0[i];
            }
            this.engine.trap1frame[1] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[1].length; i++) {
                this.engine.trap1frame[1][i] = frame1[i];
            }
            this.engine.trap1frame[2] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[2].length; i++) {
                this.engine.trap1frame[2][i] = frame2[i];
            }
            this.engine.trap1frame[3] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[3].length; i++) {
                this.engine.trap1frame[3][i] = frame3[i];
            }
            this.engine.trap1frame[4] = new byte[10];
            for (i = 0; i < this.engine.trap1frame[4].length; i++) {
                this.engine.trap1frame[4][i] = frame4[i];
            }
            this.engine.trap1frame[5] = new byte[10];
            for (i = 0; i < this.engine.trap1frame[5].length; i++) {
                this.engine.trap1frame[5][i] = frame5[i];
            }
            this.engine.trap1frame[6] = new byte[10];
            for (i = 0; i < this.engine.trap1frame[6].length; i++) {
                this.engine.trap1frame[6][i] = frame6[i];
            }
            this.engine.trap1frame[7] = new byte[10];
            for (i = 0; i < this.engine.trap1frame[7].length; i++) {
                this.engine.trap1frame[7][i] = frame7[i];
            }
            this.engine.trap1frame[8] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[8].length; i++) {
                this.engine.trap1frame[8][i] = frame8[i];
            }
        }
    }
}

package com.sg.obvetec.yd;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public final class GCanvas extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener, GestureDetector.OnGestureListener {

    private Paint paint;

    static int gameTime = 0;

    int charIndex;
    int charIndex1;
    int charIndex2;
    int charIndex3;
    int charIndex4;
    int charIndex5;
    int charIndex6;

    byte propIndex;

    Engine engine;

    static int index = 0;

    /**
     * Draws the four-tab menu selected by index (0 stats, 1 weapons, 2 mount, 3 shop) on a cleared
     * screen. Tab 1 writes the propIndex clamp back to the field, so it still holds when tab 3 is
     * shown later.
     */
    public void DrawPropMenu(Canvas g) {
        // Sparse width table passed to every drawnum call below; entries never assigned stay 0.
        int[] ZhanliWidth = new int[40];
        ZhanliWidth[0] = 7;   //0
        ZhanliWidth[2] = 7;   //2
        ZhanliWidth[3] = 9;   //3
        ZhanliWidth[4] = 14;  //4
        ZhanliWidth[6] = 7;   //6
        ZhanliWidth[7] = 9;   //7
        ZhanliWidth[8] = 21;  //8
        ZhanliWidth[10] = 7;  //10
        ZhanliWidth[11] = 9;  //11
        ZhanliWidth[12] = 28; //12
        ZhanliWidth[14] = 7;  //14
        ZhanliWidth[15] = 9;  //15
        ZhanliWidth[16] = 35; //16

        ZhanliWidth[18] = 7;  //18
        ZhanliWidth[19] = 9;  //19
        ZhanliWidth[20] = 42; //20
        ZhanliWidth[22] = 7;  //22
        ZhanliWidth[23] = 9;  //23
        ZhanliWidth[24] = 49; //24
        ZhanliWidth[26] = 7;  //26
        ZhanliWidth[27] = 9;  //27
        ZhanliWidth[28] = 56; //28
        ZhanliWidth[30] = 7;  //30
        ZhanliWidth[31] = 9;  //31
        ZhanliWidth[32] = 63; //32
        ZhanliWidth[34] = 7;  //34
        ZhanliWidth[35] = 9;  //35
        ZhanliWidth[36] = 70; //36
        ZhanliWidth[38] = 7;  //38
        ZhanliWidth[39] = 9;  //39
        // -16777216 is 0xFF000000, opaque black.
        drawCleanScreen(g, -16777216, paint);

        // Only the upper bound is clamped; it keeps the tab offsets below within the four tabs.
        if (index > 3) {
            index = 3;
        }
        Tools.addObject(198, Tools.setOffX + 0, Tools.setOffY + 0, 0, (byte) 0, 0);
        // The highlight moves 58 px per tab, so index 2 puts it at setOffX + 159.
        Tools.addObject(199, Tools.setOffX + 43 + index * 58, Tools.setOffY + 43, 0, (byte) 0, 2);
        // Each tab label is a 21 px slice of image 200, so index 3 reads from source x 63.
        Tools.addObject(200, Tools.setOffX + 53 + index * 58, Tools.setOffY + 49, 0, 0 + index * 21, 38, 19, 0, (byte) 0, 2);

        switch (index) {
            case 0:
                Tools.addObject(237, Tools.setOffX + 79, Tools.setOffY + 102, 0, (byte) 0, 1);
                Tools.addObject((byte) 0, Tools.setOffX + 140, 102, 270, 70, 3, 3, true, 0, -14478582, 1);
                charIndex1 = 0;
                charIndex2 = 0;
                charIndex3 = 0;
                charIndex4 = 0;
                charIndex5 = 0;
                charIndex6 = 0;
                // Counts 0..69 and wraps to 0; on the wrap frame the text is not drawn.
                if (charIndex < 70) {
                    Tools.DrawString_GB(g, 12, "从今天起，世界上没有玛维，我现在的名字叫做－－复仇利刃！", Tools.setOffX + 150 + 21, Tools.setOffY + 118, 240, 70, 0, 3, -3739591, 2);
                    charIndex++;
                } else {
                    charIndex = 0;
                }

                String[] names = new String[]{
                        "等级：",
                        "积分：",
                        "生命：",
                        "怒气：",
                        "攻击：",
                        "暴击："
                };

                // Two columns of three: i / 3 picks the column (118 px apart), i % 3 the row (24
                // px apart). For i = 4 that is column 1, row 1.
                for (int i = 0; i < 6; i++) {
                    Tools.addObject((byte) 4, 20, names[i], Tools.setOffX + 120 + 29 + (i / 3) * 118, Tools.setOffY + 194 + (i % 3) * 24, 0, -13628411, 2);
                    // Row 0 of the second column (i == 3) gets a 20 px tall box; the others are 15
                    // px.
                    if (i == 3) {
                        Tools.addObject((byte) 0, Tools.setOffX + 206 + (i / 3) * 118, ((i) % 3) * 24 + 182, 52, 20, 3, 3, true, 0, -9422800, 2);
                    } else {
                        Tools.addObject((byte) 0, Tools.setOffX + 206 + (i / 3) * 118, ((i) % 3) * 24 + 182, 52, 15, 3, 3, true, 0, -9422800, 2);
                    }
                }
                Tools.drawnum((short) 211, engine.MainRole.level, Tools.setOffX + 120 + 108 + 25, Tools.setOffY + 196 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);
                Tools.drawnum((short) 211, engine.MainRole.maxrage, Tools.setOffX + 120 + 205 + 25 + 17 + 8, Tools.setOffY + 196 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);
                // A 7x9 clip of image 211 drawn between the rage and maxrage numbers.
                Tools.addObject(211, Tools.setOffX + 120 + 178 + 25 + 17 + 9, Tools.setOffY + 196 - 14 + 3, 0, 0, 7, 9, 0, (byte) 0, 3);
                Tools.drawnum((short) 211, engine.MainRole.rage, Tools.setOffX + 120 + 178 + 25 + 17 + 8, Tools.setOffY + 196 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);

                Tools.drawnum((short) 211, engine.Jifen, Tools.setOffX + 120 + 108 + 25, Tools.setOffY + 220 -14 +3, ZhanliWidth, 0, 1, 6, 3);
                Tools.drawnum((short) 211, engine.MainRole.attackpow, Tools.setOffX + 120 + 205 + 25 + 15, Tools.setOffY + 220 - 14 +3, ZhanliWidth, 0, 1, 6, 3);

                Tools.drawnum((short) 211, engine.MainRole.hp, Tools.setOffX + 120 + 108 + 25, Tools.setOffY + 244 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);
                Tools.drawnum((short) 211, engine.MainRole.baoji, Tools.setOffX + 120 + 205 + 25 + 15, Tools.setOffY + 244 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);

                // The prompt shows on one frame in three, so it blinks.
                if ((gameTime % 3) == 0) {
                    drawImgChar("点击确认图标升级", Tools.setOffX + 180, Tools.setOffY + 320 - 10, 3);
                }

                break;
            case 1:

                // RoleDaoProp, DaoNaiJiu, namess and the image id list all take indexes 0..3, so
                // larger values are capped here.
                if (propIndex > 3) propIndex = 3;

                String[] namess = new String[4];
                String[] user = new String[3];
                namess[0] = "复仇烈焰";
                namess[1] = "冰怒寒霜";
                namess[2] = "魔宗秘刃";
                namess[3] = "神之惩戒";
                user[0] = "攻击:   " + (int) GameRole.RoleDaoProp[propIndex][0];
                user[1] = "暴击:   " + (int) GameRole.RoleDaoProp[propIndex][1];
                // Weapon 0 shows unlimited durability instead of a current/max pair.
                if (propIndex == 0) {
                    user[2] = "耐久:无限";
                } else {
                    user[2] = "耐久:" + (int) GameRole.DaoNaiJiu[propIndex] + "/" + (int) GameRole.RoleDaoProp[propIndex][2];
                }
                Tools.addObject((byte) 0, Tools.setOffX + 157, Tools.setOffY + 109, 266, 150, 3, 3, true, 0, -14478582, 2);
                // Image id for each weapon, indexed by the clamped propIndex.
                Tools.addObject(new short[]{236, 241, 242, 243}[propIndex], Tools.setOffX + (74), Tools.setOffY + 107, 0, (byte) 0, 2);
                Tools.addObject((byte) 4, 12, namess[propIndex], Tools.setOffX + (77), Tools.setOffY + 172 + 15, 0, -65536, 0);
                Tools.addObject((byte) 4, 12, user[0], Tools.setOffX + 60, Tools.setOffY + 203, 0, -14478582, 3);
                Tools.addObject((byte) 4, 12, user[1], Tools.setOffX + 60, Tools.setOffY + 223, 0, -14478582, 3);
                Tools.addObject((byte) 0, Tools.setOffX + 94, Tools.setOffY + 201 - 8, 46, 14, 3, 3, true, 0, -6527675, 2);
                Tools.addObject((byte) 0, Tools.setOffX + 94, Tools.setOffY + 201 + 17 - 5, 46, 14, 3, 3, true, 0, -6527675, 2);

                // The two arrow images shift 1 px in opposite directions on alternate frames.
                Tools.addObject(14, Tools.setOffX + 36 + ((gameTime % 2) == 0 ? -1 : 1), Tools.setOffY + 112, 0, (byte) 1, 3);
                Tools.addObject(14, Tools.setOffX + 135 + ((gameTime % 2) == 0 ? 1 : -1), Tools.setOffY + 112, 0, (byte) 0, 3);

                switch (propIndex) {
                    case 0:
                        charIndex = 0;
                        charIndex2 = 0;
                        charIndex3 = 0;
                        charIndex4 = 0;
                        charIndex5 = 0;
                        charIndex6 = 0;
                        if (charIndex1 < 70) {
                            Tools.DrawString_GB(g, 12, "烈焰王子所锻造的武器！吸吮了敌人的鲜血之后便有了烈焰的花纹。", Tools.setOffX + 120 + 20 + 51, Tools.setOffY + 232 - 100, 180, 120, charIndex1 / 18, 4, -3739591, 2);
                        } else {
                            charIndex1 = 0;
                        }
                        break;
                    case 1:
                        charIndex = 0;
                        charIndex1 = 0;
                        charIndex3 = 0;
                        charIndex4 = 0;
                        charIndex5 = 0;
                        charIndex6 = 0;
                        if (charIndex1 < 70) {
                            Tools.DrawString_GB(g, 12, "古老的冰龙被赶到世界之角后，用尽所有的力量打造出这把威力极大的武器。", Tools.setOffX + 120 + 20 + 51, Tools.setOffY + 232 - 100, 180, 120, charIndex1 / 18, 4, -3739591, 2);
                        } else {
                            charIndex1 = 0;
                        }
                        break;
                    case 2:
                        charIndex = 0;
                        charIndex2 = 0;
                        charIndex1 = 0;
                        charIndex4 = 0;
                        charIndex5 = 0;
                        charIndex6 = 0;
                        if (charIndex1 < 70) {
                            Tools.DrawString_GB(g, 12, "神秘的魔宗在九幽之地锻造的禁忌魔器，企图用它血染大地。", Tools.setOffX + 120 + 20 +51, Tools.setOffY + 232 - 100, 180, 120, charIndex1 / 18, 4, -3739591, 2);
                        } else {
                            charIndex1 = 0;
                        }
                        break;
                    case 3:
                        charIndex = 0;
                        charIndex2 = 0;
                        charIndex3 = 0;
                        charIndex1 = 0;
                        charIndex5 = 0;
                        charIndex6 = 0;
                        if (charIndex1 < 70) {
                            Tools.DrawString_GB(g, 12, "神亲自打造的惩戒之刃，任何灵魂在面对它的时候都会颤抖！", Tools.setOffX + 120 + 20 + 51, Tools.setOffY + 232 - 100, 180, 120, charIndex1 / 18, 4, -3739591, 2);
                        } else {
                            charIndex1 = 0;
                        }
                        break;
                }
                break;
            case 2:

                // Vertical offset for each of the three mount frames, chosen by gameTime % 3.
                byte[] gameHigth = new byte[]{53, 57, 53};

                Tools.addObject(201, Tools.setOffX + 240, Tools.setOffY + 85, 3, (byte) 0, 2);
                Tools.DrawFrame_B(g, 112, engine.DfqMotoFrame, engine.DfqMotoClip, (short) (Tools.setOffX + 120 + 80), (short) (Tools.setOffY + 182 - gameHigth[gameTime % 3]), (short) (gameTime % 3), 0, 2001);
                Tools.addObject(219, Tools.setOffX + 120 + 80, Tools.setOffY + 174, 0, 0, 27, 11, 0, (byte) 0, 2001);
                Tools.addObject(219, Tools.setOffX + 120 + 80 + 27, Tools.setOffY + 174, 9, 0, 18, 11, 0, (byte) 0, 2001);
                Tools.addObject(219, Tools.setOffX + 120 + 80 + 27 + 18, Tools.setOffY + 174, 9, 0, 18, 11, 0, (byte) 0, 2001);
                Tools.addObject(219, Tools.setOffX + 120 + 80 + 27 + 36, Tools.setOffY + 174, 15, 0, 22, 11, 0, (byte) 0, 2001);
                // Only remainders 0, 1 and 2 draw the effect clip, so it is hidden every fourth
                // frame.
                if ((gameTime % 4) == 0) {
                    Tools.addObject(123, Tools.setOffX + 120 + 73 - 20 + 5, Tools.setOffY + 182, 0, 0, 27, 14, 2, (byte) 0, 2001);
                    Tools.addObject(123, Tools.setOffX + 120 + 73 - 20 + 5 + 60, Tools.setOffY + 182 + 2, 0, 0, 27, 14, 2, (byte) 0, 2001);
                } else if ((gameTime % 4) == 1) {
                    Tools.addObject(123, Tools.setOffX + 120 + 73 - 20 + 5, Tools.setOffY + 182, 0, 14, 22, 12, 2, (byte) 0, 2001);
                    Tools.addObject(123, Tools.setOffX + 120 + 73 - 20 + 5 + 60, Tools.setOffY + 182 + 2, 0, 14, 22, 12, 2, (byte) 0, 2001);
                } else if ((gameTime % 4) == 2) {
                    Tools.addObject(123, Tools.setOffX + 120 + 73 - 20 + 5, Tools.setOffY + 182, 22, 14, 12, 9, 2, (byte) 0, 2001);
                    Tools.addObject(123, Tools.setOffX + 120 + 73 - 20 + 5 + 60, Tools.setOffY + 182 + 2, 22, 14, 12, 9, 2, (byte) 0, 2001);
                }
                Tools.addObject((byte) 0, Tools.setOffX + 76, Tools.setOffY + 218, 329, 70, 3, 2, true, 0, -14478582, 3);
                if (charIndex5 < 70) {
                    Tools.DrawString_GB(g, 12, "一辆好的座驾，可以体现男儿豪情！超爽的攻击让你体验秒杀的快感！", Tools.setOffX + 100, Tools.setOffY + 232, 300, 279, charIndex5 / 18, 4, -3739591, 2001);
                } else {
                    charIndex5 = 0;
                }
                break;
            case 3:
                // Source row for each shop item label, in 25 px steps. addY[1] is never assigned
                // and stays 0. For i = 0 the clip starts at y 175, and for i = 1 at y 0.
                byte[] addY = new byte[8];

                addY[0] = 7;
                addY[2] = 1;
                addY[3] = 2;
                addY[4] = 3;
                addY[5] = 4;
                addY[6] = 5;
                addY[7] = 6;

                // Eight items in two columns of four: i / 4 picks the column (169 px apart), i % 4
                // the row (40 px apart). For i = 5 that is x + 169 and y + 40.
                for (int i = 0; i < 8; i++) {
                    // The selected item gets a red frame that alternates between two sizes on odd
                    // and even frames. It also draws its label from image 189 instead of 190.
                    if (propIndex == i) {
                        if ((gameTime % 2) == 0) {
                            // -65536 is 0xFFFF0000, opaque red.
                            Tools.addObject((byte) 1, Tools.setOffX + 82 + (i / 4 * 169), Tools.setOffY + 82 + ((i % 4)) * 40, 148, 35, true, 0, -65536, 1);
                        } else {
                            Tools.addObject((byte) 1, Tools.setOffX + 84 + (i / 4 * 169), Tools.setOffY + 84 + ((i % 4)) * 40, 144, 31, true, 0, -65536, 1);
                        }
                        Tools.addObject(189, Tools.setOffX + 157 + (i / 4 * 169), Tools.setOffY + 87 + ((i % 4)) * 40, 0, addY[i] * 25, 98, 25, 3, (byte) 0, 5);
                    } else {
                        Tools.addObject(190, Tools.setOffX + 157 + (i / 4 * 169), Tools.setOffY + 87 + ((i % 4)) * 40, 0, addY[i] * 25, 98, 25, 3, (byte) 0, 5);
                    }
                    Tools.addObject((byte) 0, Tools.setOffX + 85 + (i / 4 * 169), Tools.setOffY + 85 + ((i % 4)) * 40, 142, 29, 3, 3, true, 0, -14478582, 4);
                }

                // One description per shop item. propIndex indexes this array directly, so it must
                // stay within 0..7 here.
                String[] namesss = new String[]{
                        "关键时刻，血量怎能不够，救命礼包让你坚挺持久。",
                        "神器！超炫的造型！超强的攻击！超高的暴击！一劳永逸，通关必备！",
                        "武器钝了怎么有效杀伤敌人，赶紧修复耐久，让神器更锋利。",
                        "一辆好的座驾，可以体现男儿豪情！超爽的攻击让你体验秒杀的快感！",
                        "超快的恢复速度，从此以后必杀无限放！５倍的恢复速度，让你想放就放！",
                        "没有攻击力如何保护你女人？最好的防御就是反击！瞬间三倍攻击，秒杀不是问题！",
                        "升级慢？压力大？双倍经验让你获得的经验加倍，等级提升飞快！",
                        "快速升级有木有！直接连升５级，实力暴涨，还在等什么？"
                };

                Tools.addObject((byte) 0, Tools.setOffX + 76, Tools.setOffY + 240, 330, 53, 3, 3, true, 0, -14478582, 2);
                Tools.DrawString_GB(g,12,         namesss[propIndex],Tools.setOffX + 90, Tools.setOffY + 252, 300, 70, charIndex6 / 18, 2, -3739591, 2);

                // Same one-in-three blink as the upgrade prompt on tab 0.
                if ((gameTime % 3) == 0) {
                    drawImgChar("点击确认购买道具", Tools.setOffX + 160, Tools.setOffY + 320 - 10, 3);
                }
                break;
        }

    }
}

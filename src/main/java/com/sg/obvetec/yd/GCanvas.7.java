package com.sg.obvetec.yd;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import java.io.IOException;

/**
 * Game surface that routes touch and key input by the static gameStatus value and queues each
 * frame's drawing through Tools.addObject. Nearly all state is static, so it is shared by every
 * instance of this view.
 */
public final class GCanvas extends SurfaceView implements SurfaceHolder.Callback,
        View.OnTouchListener, GestureDetector.OnGestureListener{

    static byte gameStatus = -4, pauseSt, lastStatus=-4, nextStatus=-4;


    static float scaleWidthPercent, scaleHeightPercent;
    static int index = 0, gameTime = 0;
    public static boolean reKey = false;
    static String[] gamename;
    static String[] gameInfo;

    int moveopen;
    /** 各关卡解锁状态 */
    public static byte[] RankState;
    public static int[] getXY;
    public byte TiShiJifen5;
    byte moreTimeIndex,propIndex;
    int[] menumotion;

    int DownTouchID, UpTouchID, TouchMoveX, TouchMoveY;

    byte[] keyData;

    //屏幕触摸变量
    public int[] _getXY;

    Engine engine;
    GameRole gameRole;
    Message msg;

    private Paint paint;
    private GestureDetector detector;

    private byte infoIndex;
    private boolean isInfo;

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return false;
    }


    @Override
    public void onLongPress(MotionEvent e) {
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return false;
    }


    @Override
    public void onShowPress(MotionEvent e) {
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event)
    {

        return detector.onTouchEvent(event);
    }


    /**
     * 触摸屏幕时,该函数进行回调.
     */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event)
    {

        // Maps screen pixels to logical coordinates by dividing by the scale factors, so both
        // factors must be nonzero. With scaleWidthPercent 2.0, a touch at x 480 becomes 240. getXY
        // must be allocated before the first touch arrives.
        getXY[0] = (int) (event.getX()/scaleWidthPercent);
        getXY[1] = (int) (event.getY()/scaleHeightPercent);

        // Returning true below consumes ACTION_DOWN, and Android only sends the later MOVE and UP
        // events of a gesture to a view that consumed its DOWN.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN: // 按下事件

                try {
                    // Remembers which target was pressed, so that UP can check it is released on
                    // the same one.
                    DownTouchID = HitTouch(getXY[0], getXY[1]);
                    //获取点击坐标
                    getKeyRect(getXY[0], getXY[1]);
                } catch (IllegalArgumentException e) {

                    e.printStackTrace();
                } catch (SecurityException e) {

                    e.printStackTrace();
                }

                break;

            case MotionEvent.ACTION_MOVE: // 移动事件

                // Status 26 is the only one that reads touch movement, and it is polled on every
                // move event.
                if (gameStatus == 26) {//行走事件
                    playKey();
                }
                break;
            case MotionEvent.ACTION_UP: // 抬起事件

                try {
                    UpTouchID = HitTouch(getXY[0], getXY[1]);
                    // The tap only fires when press and release land on the same target and that
                    // target is not -1. Sliding off a target before lifting cancels the tap.
                    if ((UpTouchID == DownTouchID) && (UpTouchID != -1))
                    {
                        TouchEvent(UpTouchID);
                    }
                    // Lifting the finger clears keyData[0..4] and releases the key codes -1 to -5.
                    // keyData must therefore hold at least five entries.
                    keyData[0] = 0;
                    keyData[1] = 0;
                    keyData[2] = 0;
                    keyData[3] = 0;
                    keyData[4] = 0;
                    keyReleased(-1);
                    keyReleased(-2);
                    keyReleased(-3);
                    keyReleased(-4);
                    keyReleased(-5);

                    // Resets the touch state so the next gesture starts from no target and no move
                    // origin.
                    UpTouchID = -1;
                    DownTouchID = -1;
                    _getXY[0] = 0;
                    _getXY[1] = 0;
                    if (TouchMoveX != -1)
                    {
                        keyReleased(-1);
                        keyReleased(-2);
                        keyReleased(-3);
                        keyReleased(-4);
                        keyReleased(-5);
                    }
                    TouchMoveX = -1;
                    TouchMoveY = -1;
                    reAllKey();
                } catch (IllegalArgumentException e) {

                    e.printStackTrace();
                } catch (SecurityException e) {

                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

        return true;
    }


    /**
     * Draws the opening animation one frame per call. moveopen 0 holds the idle screen until a key
     * sets it to 1, and each later call advances it by one. Frame 18 switches to status 23, and
     * moveopen then runs past the handled cases.
     */
    protected void drawopen() {
        switch (moveopen) {
            case 0:

                Tools.addObject(169, 0, 0, 0, (byte) 0,0);
                // The overlay is shown on two ticks out of every four, so it blinks while the
                // screen waits for a key.
                if (gameTime % 4 == 0 || gameTime % 4 == 1) {
                    Tools.addObject(170, 240, 160, 4, (byte) 0,0);
                }
                break;
            case 1:
            case 4:
                Tools.addObject(169, 0, 0, 0, (byte) 0,0);
                Tools.addObject(171, 116, 320, 2, (byte) 0,1);
                break;
            case 2:
            case 5:
                Tools.addObject(169, 0, 0, 0, (byte) 0,0);
                Tools.addObject(172, 116, 320, 2, (byte) 0,1);
                break;
            case 3:
            case 6:
                Tools.addObject(169, 0, 0, 0, (byte) 0,0);
                Tools.addObject(173, 116, 320, 2, (byte) 0,1);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                // Slides left 37 pixels per frame: moveopen 7 gives x 5 and moveopen 10 gives x
                // -106.
                Tools.addObject(173, 116 - (moveopen - 4) * 37, 320, 2,
                        (byte) 0,0);
                break;
            case 11:
            case 12:
                Tools.addObject(174, 0, 0, 0, (byte) 0,0);
                break;
            case 13:
            case 14:
                Tools.addObject(175, 0, 0, 0, (byte) 0,0);
                break;
            case 15:
                Tools.addObject(175, 0, 0, 0, (byte) 0,0);
                // Seven rows 40 pixels apart, at y 25 to 265. Frames 15 to 18 move them from x 480
                // to 450 in steps of 10.
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(176, 480, 25 + i * 40, 0, 0 + i * 30, 150,
                            30, 6, (byte) 0,2);
                }
                break;
            case 16:
                Tools.addObject(175, 0, 0, 0, (byte) 0,0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(176, 470, 25 + i * 40, 0, 0 + i * 30, 150,
                            30, 6, (byte) 0,2);
                }
                break;
            case 17:
                Tools.addObject(175, 0, 0, 0, (byte) 0,0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(176, 460, 25 + i * 40, 0, 0 + i * 30, 150,
                            30, 6, (byte) 0,2);
                }
                break;
            case 18:

                Tools.addObject(175, 0, 0, 0, (byte) 0,0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(176, 450, 25 + i * 40, 0, 0 + i * 30, 150,
                            30, 6, (byte) 0,2);
                }
                setST((byte) 23);
                break;
            default:
                break;
        }
        if (moveopen > 0) {
            moveopen++;
        }
    }

    /**
     * Same sequence as drawopen, but the row source offsets come from menumotion, which needs at
     * least seven entries. moveopen only advances on even gameTime, so each frame lasts two ticks
     * when gameTime rises by one per call.
     */
    protected void drawopen1() {
        switch (moveopen) {
            case 0:

                Tools.addObject(169, 0, 0, 0, (byte) 0,0);
                if (gameTime % 4 == 0 || gameTime % 4 == 1) {
                    Tools.addObject(170, 240, 160, 4, (byte) 0,0);
                }
                break;
            case 1:
            case 4:
                Tools.addObject(169, 0, 0, 0, (byte) 0,0);
                break;
            case 2:
            case 5:
                Tools.addObject(169, 0, 0, 0, (byte) 0,0);
                break;
            case 3:
            case 6:
                Tools.addObject(169, 0, 0, 0, (byte) 0,0);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                Tools.addObject(175, 0, 0, 0, (byte) 0,0);
                break;
            case 13:
            case 14:
                Tools.addObject(175, 0, 0, 0, (byte) 0, 0);
                break;
            case 15:
                Tools.addObject(175, 0, 0, 0, (byte) 0, 0);
                for (int i = 0; i < 6; i++) {

                    Tools.addObject(176, 480, 25 + i * 40, 0,
                            menumotion[i] * 30 + 0, 150, 30, 6, (byte) 0, 2);

                }

                break;
            case 16:
                Tools.addObject(175, 0, 0, 0, (byte) 0, 0);
                for (int i = 0; i < 7; i++) {

                    Tools.addObject(176, 470, 25 + i * 40, 0, menumotion[i]
                            * 30 + 0, 150, 30, 6, (byte) 0, 2);

                }
                break;
            case 17:
                Tools.addObject(175, 0, 0, 0, (byte) 0, 0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(176, 460, 25 + i * 40, 0, menumotion[i]
                            * 30 + 0, 150, 30, 6, (byte) 0, 2);
                }
                break;
            case 18:

                Tools.addObject(175, 0, 0, 0, (byte) 0, 0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(176, 450, 25 + i * 40, 0, menumotion[i]
                            * 30 + 0, 150, 30, 6, (byte) 0, 2);
                }
                setST((byte) 23);
                break;
            default:
                break;
        }
        if (moveopen > 0 && gameTime % 2 == 0) {
            moveopen++;
        }
    }

    int krX, krY, krW, krH;
    byte touchTrn;

    // 根据先后两次按下的坐标记录一个矩形区域
    void getKeyRect(int x, int y) {
        if (touchTrn == 0) {
            krX = krY = krW = krH = 0;
            touchTrn = 1;

        } else if (touchTrn == 1) {
            krX = x;
            krY = y;
            krW = krH = 1;
            touchTrn = 2;

        } else if (touchTrn == 2) {
            // The third press is kept only when it is at or right of the corner and at or above
            // it. Otherwise the corner is dropped and the next press sets a new one. Example: a
            // corner at (100, 200) with a press at (150, 120) gives width 50 and height 80.
            if (krX > x || krY < y) {
                krX = krY = krW = krH = 0;
                touchTrn = 1;

            } else {
                krW = Math.abs(x - krX);
                krH = Math.abs(y - krY);
                touchTrn = 0;
            }
        }
    }
    /**
     * Called when the game is hidden. Statuses -4, 11, 23 and 99 are left unchanged. In other
     * statuses the first hide only sets Message.isPause, and a hide while that flag is already set
     * enters status 11. Music is stopped in every case.
     */
    public void hideNotify() {

        if (gameStatus != -4 && gameStatus != 11 && gameStatus != 23 && gameStatus != 99)
        {
            pauseSt = gameStatus;
            if (Message.isPause)
            {
                gameStatus = 11;
            }
            else
            {
                Message.isPause = true;
            }
        }
        if(Sound.isPlayBG==true){
            Sound.stopCurMusic();
        }
        else {
            Sound.stopCurMusic();
        }
    }
    /**
     * Keys are handled in priority order. A pause in status 11 comes first, then an open info box,
     * then the handler for the current gameStatus.
     */
    public void keyPressed( int keyCode) throws IOException
    {
        if (gameStatus == 11)
        {
            // While paused, only -5 resumes: it restores the saved status and restarts the music.
            // Every other key is ignored.
            if (keyCode == -5)
            {
                gameStatus = pauseSt;
                Sound.playmusic(R.raw.music1, true);

            }
            return;
        }

        // While info is shown, a key skips infoIndex ahead to 26 when it lies between 6 and 25.
        // The key never reaches the status handlers.
        if (isInfo)
        {
            if (infoIndex > 5 && infoIndex < 26)
            {
                infoIndex = 26;
            }
            return;
        }

        if (engine.gameRank == 0&&(engine.eventIndex==24||engine.eventIndex==18))
        {
            reKey = true;
        }
        switch (gameStatus)
        {
            case 0:
                if (keyCode == -6)
                {
                    if(Sound.isPlayBG==true){
                        Sound.playmusic(R.raw.music1, true);
                        Log.i("zx", "ST_ISTOMENU");
                    }
                    engine.freeGameData();
                    Tools.removeAllImage();
                    System.gc();
                    setST((byte) 23);
                }
                else if(keyCode == -7){
                    System.gc();
                    setST((byte) 27);
                }
                break;
            case 1:

                if (keyCode == -6)
                {
                    engine.Jifen=0;
                    // Clears the unlock state of seven ranks, so RankState must hold at least
                    // seven entries.
                    for (int i = 0; i < 7; i++)
                    {
                        RankState[i] = 0;
                    }
                    InitGameData();
                    setST((byte) 16);
                    Map.setOff(0, 0);
                    boolean isPlayBG = Sound.isPlayBG;
                }
                else if(keyCode == -7)
                {
                    setST((byte) 23);
                }
                break;
            case 2:
                if (keyCode == -6)
                {
                    index = 44;
                }
                break;
            case 3:
                if (keyCode == -6)
                {
                    msg.toSendState(6, (byte) 26, (byte) 23);
                }
                else if(keyCode==-7){
                    engine.freeGameData();
                    setST((byte) 23);
                }
                break;
            case 4:
                // In these statuses keys are ignored until index exceeds 10.
                if (index > 10)
                {
                    if (keyCode == -6||keyCode==-5||keyCode==53)
                    {
                        setST(propIndex);
                        index = 3;
                        propIndex = 6;
                    }
                    else{
                        setInfo("此功能已开通");
                        gameStatus = 26;
                    }
                }
                else if(keyCode==-7){
                    gameStatus = 26;
                }
                break;
            case 5:
                if (index > 10)
                {
                    if (keyCode == -6||keyCode==-5||keyCode==53)
                    {
                        setST((byte) 17);
                        index = 3;
                        propIndex = 0;
                    }
                    else if(keyCode==-7){
                        gameStatus = 26;
                    }
                }
                break;
            case 6:
                if (index > 10)
                {
                    if (keyCode == -6||keyCode==-5||keyCode==53)
                    {
                        if(Message.pay4==false){
                            setST((byte) 17);
                            index = 3;
                            propIndex = 4;
                        }
                        else{
                            setInfo("此功能已开通");
                            gameStatus = 26;
                        }

                    }
                    else if(keyCode==-7){
                        gameStatus = 26;
                    }
                }
                break;
            case 7:
                if (index > 10)
                {
                    if (keyCode == -6||keyCode==-5||keyCode==53)
                    {
                        setST((byte) 17);
                        index = 3;
                        propIndex = 2;
                    }
                    else if(keyCode==-7){
                        gameStatus = 26;
                    }
                }
                break;
            case 8:
                if (keyCode == -6||keyCode==-5||keyCode==53)
                {
                    if(Message.pay1==false){
                        setST((byte) 17);
                        index = 3;
                        propIndex = 1;
                    }
                    else{
                        setST((byte) 17);
                        propIndex = 0;
                        index = 3;
                    }
                }
                else if(keyCode==-7){
                    gameStatus = 26;
                }
                break;

            case 9:
                if (index > 70&&keyCode==-6)
                {
                    engine.freeGameData();
                    setST((byte) 23);
                }
                break;
            case 10:
                if (keyCode==-6) {
                    System.gc();
                    setST((byte) 15);
                }
                else if(keyCode==-7){
                    System.gc();
                    setST((byte) 27);
                    index=3;
                }
                break;
            case 12:
                if (keyCode == -6||keyCode==-5||keyCode==53)
                {
                    // Confirm saves and shows the result. Both confirm and -7 then return to
                    // status 8.
                    if (writeDB()) {
                        setInfo("保存成功！");
                    }
                    else {
                        setInfo("保存失败！");
                    }
                    gameStatus = 8;
                }
                if(keyCode==-7){
                    gameStatus = 8;
                }
                break;
            case 14:
                if(index>10){
                    if (keyCode == -6||keyCode==-5||keyCode==53){
                        if(Message.pay3&&GameRole.DfqMotoNaiJiu!=0){
                            gameStatus = 26;
                            if (!engine.RoleIsDrive) {
                                engine.MainRole.SetRoleState((byte) 14);}
                            else{
                                setInfo("已装备");
                            }
                        }
                        else{
                            if(lastStatus==26){
                                setST((byte) 17);
                                index=2;
                            }
                            else{
                                gameStatus = 17;
                            }

                        }
                    }
                    if(keyCode==-7){
                        gameStatus = lastStatus;
                        if(nextStatus==17){
                            propIndex = 3;
                            index=3;
                        }
                    }

                }
                break;
            case 13:
                if(index>10){
                    if (keyCode == -6||keyCode==-5||keyCode==53){
                        if(Message.pay1==false){
                            if(lastStatus!=26){
                                msg.toSendState(3, (byte) 17, (byte) 17);
                            }
                            else{
                                setST((byte) 17);
                                index = 3;
                                propIndex = 1;
                            }
                        }
                        else{
                            Engine.RoleWeaponID=3;
                            gameStatus = 26;
                        }

                    }
                    else if(keyCode==-7){
                        setST(lastStatus);
                        if(nextStatus==17){
                            propIndex = 1;
                            index=3;
                        }
                    }
                }
                break;
            case 15:
                // Left and right cycle index through 0..5 only, wrapping at both ends.
                if (keyCode == 52 || keyCode == -3)
                {
                    if (index == 0) {
                        index = 5;
                    }
                    else {
                        index--;
                    }
                }
                else if (keyCode == 54 || keyCode == -4)
                {
                    if (index == 5) {
                        index = 0;
                    }
                    else {
                        index++;
                    }
                }
                else if (keyCode == -7)
                {
                    setST((byte) 23);
                    index = 1;
                }
                else if (keyCode == -6||keyCode==-5||keyCode==53)
                {
                    // 各选项对应的关卡编号
                    byte[] rankIds = {1, 6, 13, 22, 33, 46, 0};
                    engine.isTiShiYaopin = 0;
                    engine.isTiShiYaopin1 = 0;
                    engine.isTiShiNuqi = 0;
                    engine.isTiShiNuqi1 = 0;
                    gameRole.isChangeState = false;
                    // Entry 6 is handled apart from RankState. It needs Message.pay10 and starts
                    // rank 101.
                    if (index == 6) {
                        if (Message.pay10) {
                            engine.gameRank = 101;
                            setST((byte) 16);
                            writeDB();
                        }
                    }
                    else if (RankState[index] == 1) {
                        if (lastStatus == 23) {
                            InitGameData();
                            readDB();
                        }
                        else {
                            writeDB();
                        }
                        // Maps the menu entry to a rank number, for example index 2 gives rank 13.
                        engine.gameRank = rankIds[index];
                        if (!Message.pay7) {
                            TiShiJifen5 = 0;
                        }
                        Map.setOff(0, 0);
                        setST((byte) 16);
                        boolean isPlayBG = Sound.isPlayBG;
                    }
                    else {
                        setInfo("需通过上一关解锁");
                    }
                }
                break;
            case 23:

                MenuKeypress(keyCode);
                break;

            case 32:
                moreGameCtrl(keyCode);
                break;
            case 22:
                // Only the first key starts the opening animation. Later keys do nothing while it
                // runs.
                if (moveopen == 0) {
                    moveopen = 1;
                }
                break;
            case 28:

                HelpKeypress(keyCode);
                break;
            case 29:
                HelpKeypress(keyCode);
                break;

            case 18:

                SetupKeyPress(keyCode);
                break;
            case 17:

                PropMenuKeyPress(keyCode);
                break;
            case 20:
                setST((byte) 22);

                break;
            case 27:
                MidMenuKeypress(keyCode);
                break;
            case 31:

                ctrlQuit(keyCode);
                break;

            case 26:
                engine.Keypress_Engine(keyCode);

                break;

            case 99:
                msg.ctrl(keyCode);
                break;

            case 21:
                ctrlSound(keyCode);
                break;

            default:
                break;

        }
    }

    /**
     * Releases are forwarded only in status 26. In other statuses they are dropped.
     */
    public void keyReleased(int keyCode) {

        if (gameStatus == 26) {//游戏行走事件
            engine.KeyRelease_Engine(keyCode);
        }

    }

    void moreGameCtrl(int key) {
        switch (key) {
            case -6:
                GMIDlet.instance.download(index1);
                break;
            case -3:
                moreTimeIndex = 0;
                // Wraps across gamename in both directions, so gamename must be non-empty. Manual
                // paging resets the auto-advance counter.
                index1 = index1 == 0 ? gamename.length - 1 : index1 - 1;
                break;
            case -4:
                moreTimeIndex = 0;
                index1 = index1 == gamename.length - 1 ? 0 : index1 + 1;
                break;
            case -7:
                setST((byte) 23);
                break;
            default:
                break;
        }

    }

    int index1;

    public void moreGameDraw( Canvas canvas,int x, int y) {
        this.drawCleanScreen(canvas,0xff000000,paint);
        // Each game's picture id is index1 plus 207, so entry 0 uses 207.
        Tools.addObject(index1 + 3 + 204, x + 152, y + 30, 0, (byte) 0,1);
        Tools.addObject((byte) 4, 20, gamename[index1], x + 150,
                y + 110, 0, -1,1);

        // The description is split by Tools.changeString with 10. Its lines are drawn 20 pixels
        // apart from y + 130.
        String str[] = Tools.changeString(gameInfo[index1], 10);
        for (int i = 0; i < str.length; i++) {
            Tools.addObject((byte) 4, 20, str[i], x + 140, y + 130 + i * 20,
                    0, -1,1);

        }

        Tools.addObject(206, x + 160, y + 30 + 165 + 10, 0,
                (byte) 0,1);
        Tools.addObject(205, x + 160 + 27, y + 255, 0, (byte) 0,1);
        Tools.addObject((byte) 1, x + 190, y + 258, moreTimeIndex * 2, 3, true, 0,
                0xffff0000,1);
        // The arrows shift by one pixel every two ticks of index, which makes them wiggle.
        Tools.addObject(204, x + 3 + (index % 4 < 2 ? 0 : -1), y + 220, 0,
                (byte) 0,1);
        Tools.addObject(204, x + 480 - 18 + (index % 4 < 2 ? 0 : 1), y + 220, 0,
                (byte) 1,1);
        // Auto-advances to the next game after 51 drawn frames. The counter stays within byte
        // range.
        moreTimeIndex++;
        if (moreTimeIndex > 50) {
            moreTimeIndex = 0;
            index1 = index1 == gamename.length - 1 ? 0 : index1 + 1;
        }
        drawYesNo("免费下载", "返回菜单");


    }


}

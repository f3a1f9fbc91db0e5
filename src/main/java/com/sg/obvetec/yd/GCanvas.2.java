package com.sg.obvetec.yd;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import java.io.IOException;

public final class GCanvas extends SurfaceView implements SurfaceHolder.Callback,
    View.OnTouchListener, GestureDetector.OnGestureListener {
  byte loadIndex;

  static byte gameStatus = -4;
  static byte lastStatus = -4;
  static byte nextStatus = -4;
  static int index = 0;
  int _seleIndex;
  static int gameTime;

  byte menuIndex;
  byte propIndex;
  
  byte[] keyData;
  public int[] _getXY;

  static int g_temptime;

  public static int[] getXY;
  
  public static boolean isKey = true;

  static int touch_keyX;
  static int touch_keyY;

  static int[][] TouchData;

  static byte LoadInfo;

  Engine engine;
  

  private void DrawLoad(Canvas canvas, Paint paint) throws IOException {
	  String[] arrLoadInfo= new String[2];
		Map.setOff(0, 0);
	    drawCleanScreen(canvas, -16777216, paint);
	    switch (LoadInfo) {
	    case 0:
	    	arrLoadInfo[0] = "\u6700\u5f3a\u7684\u6b66\u5668\uff0c\u8d85\u5e05\u8d85\u723d\uff0c\u5728\u6b66\u5668\u754c\u9762\u88c5\u5907\u4e0a\u5427";
	    	arrLoadInfo[1] = "";
	        break;
	    case 1:
	    	arrLoadInfo[0] = "\u8d2d\u4e70\u5546\u57ce\u4e2d\u7684\u529f\u80fd\u53ef\u4ee5\u73a9\u7684\u66f4\u52a0\u723d\u5feb";
	        arrLoadInfo[1] = "";
	        break;
	    case 2:
	    	arrLoadInfo[0] = "\u89c9\u5f97\u5347\u7ea7\u53d8\u6162\u4e86\uff1f\u76f4\u63a5\u63d0\u5347\uff15\u7ea7\u5427";
	        arrLoadInfo[1] = "";
	        break;
	    case 3:
	    	arrLoadInfo[0] = "\u70b9\u51fb\u6218\u8f66\u56fe\u6807\u6362\u4e0a\u9177\u5e05\u7684\u65e0\u654c\u6218\u8f66";
	        arrLoadInfo[1] = "";
	        break;
	    case 4:
	    	arrLoadInfo[0] = "\u5173\u95ed\u6e38\u620f\u97f3\u4e50\u53ef\u4ee5\u4f7f\u5f97\u6e38\u620f\u66f4\u6d41\u7545";
	        arrLoadInfo[1] = "";
	        break;
	      default:
	    	  arrLoadInfo[0] = "";
		    	arrLoadInfo[1] = "";
	        break;
	    }
	    Tools.addObject((byte)1, Tools.setOffX, Tools.setOffY + 235, 480, 20,
	        true, 0, -11383213, 0);
	    // loadIndex advances one step per frame until initGame reports done. For example,
	    // loadIndex 5 gives x = 5*28 - 80 = 60 past setOffX.
	    short x = (short)((loadIndex *28) - 80 + Tools.setOffX);
	    short y = (short)(Tools.setOffY + 250);
	    // gameTime % 3 selects the animation frame and alternates the lift between 57 and 53.
	    Tools.DrawFrame_B(canvas, 112, engine.DfqMotoFrame,engine.DfqMotoClip, x, y -
	                  (gameTime % 3 == 1 ? 57 : 53), gameTime % 3, 0,1);
	    if (gameTime % 4 == 0) {
	      Tools.addObject(123, x - 22, y, 0, 0, 27, 14,
	                      2, (byte) 0, 1);
	      Tools.addObject(123, x - 22 + 60, y + 2, 0, 0,
	                      27, 14, 2, (byte) 0, 1);
	    }
	    else if (gameTime % 4 == 1) {
	      Tools.addObject(123, x - 22, y, 0, 14, 22, 12, 2,
	                      (byte) 0, 1);
	      Tools.addObject(123, x - 22 + 60, y + 2, 0, 14,
	                      22, 12, 2, (byte) 0, 1);
	    }
	    else if (gameTime % 4 == 2) {
	      Tools.addObject(123, x - 22, y, 22, 14, 12, 9, 2,
	                      (byte) 0, 1);
	      Tools.addObject(123, x - 22 + 60, y + 2,22, 14, 12, 9,
	                      2, (byte) 0, 1);
	    }
	    
	    Tools.addObject((byte)4, 20, "\u5c0f\u63d0\u793a\uff1a", Tools.setOffX + 20, Tools.setOffY + 320 -40, 0, 0xffffffff, 2);
	    Tools.addObject((byte)4, 20, arrLoadInfo[0], Tools.setOffX + 35, Tools.setOffY + 320 -20, 0, 0xffffffff, 2);
	    Tools.addObject((byte)4, 20, arrLoadInfo[1], Tools.setOffX + 20, Tools.setOffY + 320 -4, 2, 0xffffffff, 2);


	    if (engine.initGame(loadIndex)) {
	      // Reset so the next load starts from step 0.
	      loadIndex = 0;
	      // Picks the tip for the next load screen. NextInt(100) % 5 yields 0 to 4, matching the
	      // cases above.
	      LoadInfo = (byte) (Tools.NextInt(100) % 5);
	      // Rank 0 shows the intro text via status 2. Other ranks go straight to status 25.
	      if (engine.gameRank == 0) {
	        engine.getChangeString(
	            "\u90fd\u5e02\u7684\u4e0b\u6c34\u9053\u4f4f\u7740\u4e00\u7fa4\u795e\u79d8\u7684\u5fcd\u8005\u9f9f\uff0c\u6bcf\u5f53\u90aa\u6076\u7684\u529b\u91cf\u51fa\u73b0\u7684\u65f6\u5019\uff0c\u4ed6\u4eec\u5c31\u4f1a\u594b\u8d77\u6297\u4e89\u2026\u2026");
	        setST((byte) 2);
	      }
	      else {
	        setST((byte) 25);
	      }
	    }
	    else {
	      loadIndex++;
	    }

		
	}

  // Returns the index of the touched area, or -719 when nothing was hit.
  private int HitTouch(int x,int y) {
    int p;
    for (int i = 0;i<TouchData.length;i++) {
      if (TouchData[i][4] == -1 && gameStatus != 26) {
        // "&&" binds tighter than "||", so an open talk alone is enough here, for any -1 row. The
        // scan keeps going afterwards, so several -1 rows can each send key -5 in one touch.
        if (i == 28 && engine.AsideTalkKeyflag != 0 ||
            engine.talkIsOpen) {
			try {
				keyPressed( -5);
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        else {
          if (Tools.hit(x, y, 1, 1, TouchData[i][0], TouchData[i][1],
              TouchData[i][2], TouchData[i][3])) {return i;}
        }
      }
      else if (TouchData[i][4] == -2 && (gameStatus == 23 || gameStatus == 27 || gameStatus == 17)) {
        // In menu statuses, the first tap on an item only moves the selection. A second tap on the
        // already-selected item returns the row and acts on it.
        _seleIndex = -1;
        if (gameStatus == 23) {
          for (p = 0; p < 7; p++) {
            if (Tools.hit(x, y, 1, 1, 344, 53 + 40 * p, 105, 28)) {
              if (menuIndex == p) {return i;}
              menuIndex = (byte) p;
              continue;
            }
          }
        }
        else if (gameStatus == 27) {
          for (p = 0; p < 5; p++) {
            if (Tools.hit(x, y, 1, 1, 161, 106 + 46 * p, 160,
                          31)) {
              if (index == p) {return i;}
              index = p;
              continue;
            }
          }
        }
        else if (gameStatus == 17) {
          for (p = 0; p < 4; p++) {
            if (Tools.hit(x, y, 1,1, p * 59 + 44, 72, 49,
                          30)) {
              if (index == p) {continue;}
              // Switching tab resets the item selection inside the new tab.
              index = p;
              propIndex = 0;
              continue;
            }
          }
          if (index == 3 && gameStatus == 17) {
            for (p = 0; p < 8; p++) {
              if (Tools.hit(x, y, 1, 1,  82 + 169 * (p / 4), 122 + 40 * (p % 4), 148,
                            35)) {
                if (propIndex == p) {return i;}
                propIndex = (byte) p;
              }
            }
          }
          if (index == 1) {
            if (Tools.hit(x,y,1,1,29,156,34,52)) { return 32; }
            else if (Tools.hit(x,y,1,1,126,155,35,52)) { return 33; }
          }
        }
      }
      else if (TouchData[i][4] == -10 && gameStatus == 26) {
        if (gameStatus == 26 && (engine.AsideTalkKeyflag != 0 || engine.talkIsOpen)) { return i; }
      }
      else if (gameStatus == 18 && TouchData[i][4] == -20) {
        for (p = 0; p < 2; p++) {
          // Two buttons stacked 40 pixels apart share this one row, and p picks which of them was
          // hit.
          if (Tools.hit(x, y, 1, 1, TouchData[i][0],TouchData[i][1] + p * 40, TouchData[i][2],
                        TouchData[i][3])) {
            if (p == index) {return i;}
            index = p;
          }
        }
      }
      else {
        for (int s = 4; s < TouchData[i].length; s++) {
          if (TouchData[i][s] == gameStatus &&
              Tools.hit(x, y, 1, 1, TouchData[i][0], TouchData[i][1],
                        TouchData[i][2], TouchData[i][3])) {
            // Rows 21 and 22 stay inactive until engine.showKeyTime exceeds 2.
            if (i == 21 || i == 22) {
              if (engine.showKeyTime > 2) {
                return i;
              }
            }
            else {return i; }
          }
        }
      }
    }
    // -719 is the "no hit" result, so callers must not treat it as a row index.
    return -719;
  }

  private void TouchEvent(int touchId) throws IOException {

    switch (touchId) {
     case 12:
      // Touch ids 12 to 16 also set keyData[0..4] before sending the key, and no other id sets
      // them.
      keyData[0] = 1;
      keyPressed( -1);
      break;
    case 13:
      keyData[1] = 1;
      keyPressed( -2);
      break;

    case 14:

      keyData[2] = 1;
      keyPressed( -3);
      break;
    case 15:
      keyData[3] = 1;
      keyPressed( -4);
      break;
    case 16:
      keyData[4] = 1;
      keyPressed( -5);
      break;
    case 0:
      // Ids 0 and 1 send no key while gameStatus is 26.
      if (gameStatus != 26) {
        keyPressed( -6);
      }
      break;
    case 1:
      if (gameStatus != 26) {
        keyPressed( -7);
      }
      break;
    case 23:
      keyPressed( 35);
      break;
    case 29:
      keyPressed( -5);
      break;
    case 19:

      keyPressed( -6);
      break;

    case 41:
      keyPressed( -6);
      break;
    case 20:
      keyPressed( -7);
      break;
    case 26:
      keyPressed( -7);
      break;
    case 27:
      keyPressed( -6);
      break;
    case 42:
      keyPressed( -3);
      break;

    case 5:
      keyPressed( -5);
      break;

    case 25:
      keyPressed( 55);
      break;
    case 24:
      keyPressed( 49);
      break;
    case 22:
      keyPressed( 48);
      break;
    case 21:
      keyPressed( 42);

      break;
    case 3:
    case 39:
      keyPressed( -3);
      break;
    case 6:
      keyPressed( -3);

      break;
    case 4:
    case 40:
      keyPressed( -4);
      break;
    case 7:
      keyPressed( -4);

      break;
    case 2:
    case 11:
    case 30:
    case 31:
      keyPressed( -5);
      break;
    case 28:
      keyPressed( -5);
      break;
    case 18:
      keyPressed( 35);

      break;
    case 43:

      keyPressed( -4);
      break;
    case 32:
      keyPressed( -1);
      break;
    case 33:
      keyPressed( -2);
      break;
    case 8:
    	// Ids 8 to 10 set the selection directly without sending any key.
    	index = 0;
      break;
    case 9:
    	index = 1;
      break;
    case 10:
    	index = 2;
      break;
    default:

      break;
    }

  }

  /**
   * Splits text into chunks of lineLength characters, rounding the count up. For example, 25
   * characters with lineLength 10 give 3 lines: [0,10), [10,20) and [20,25). Empty text gives an
   * empty array. The count is held in a byte, so the text must fit in 127 lines.
   */
  public static String[] changeString(String text, int lineLength) {
    int l = text.length();
    byte loop = (byte) ( (l + lineLength - 1) / lineLength);
    String[] str = new String[loop];
    for (int i = 0; i < loop; i++) {
      str[i] = text.substring(i * lineLength, Math.min(i * lineLength + lineLength, l));
    }
    return str;
  }

  private void ctrlQuit(int p) {
    // -7 returns to the previous status. -6 exits the application.
    switch (p) {
      case -7:
        setST(lastStatus);
        break;
      case -6:
        GMIDlet.quitApp();
        break;
      default:
        break;
    }
  }


  private void ctrlSound(int p) {
	Log.i("zx", "ctrlSound");
    switch (p) {
      // -5, -6 and 53 turn music on, and -7 mutes it. From status 21 both lead on to 22, and from
      // status 18 both return to the previous status.
      case -5:
      case -6:
      case 53:
        Sound.playmusic(R.raw.music1, true);
        
        Sound.isPlayBG = true;
        if (gameStatus == 21) {
          setST((byte) 22);
        }
        else if (gameStatus == 18) {
          setST(lastStatus);
          Log.i("zx", "\u5f00\u542f\u97f3\u4e50\uff1f");
        }

        break;
      case -7:
        Sound.setVolume(0);
        Sound.isPlayBG = false;
        if (gameStatus == 21) {
          setST((byte) 22);

        }
        else if (gameStatus == 18) {

          setST(lastStatus);
          Log.i("zx", "\u5f00\u542f\u97f3\u4e50\uff1f1");
        }
        break;
      default:
        break;
    }

  }


  private void drawCP(Canvas c,Paint p) {
	  
    drawCleanScreen(c,-16777216, p);

    // setST leaves index at 0, so this switches to status 22 on the first frame.
    if (++index >= 1) {
    	if(GMIDlet.isMusicEnabled()) {
    		Sound.playmusic(R.raw.music1, true);
    		Sound.isPlayBG = true;
            Sound.isPlayEffect = true;
	    } else {
	    	Sound.setVolume(0);
	        Sound.isPlayBG = false;
	        Sound.isPlayEffect = false;
	        
	    }
      setST( (byte) 22);
      

    }
  }

  private void drawSP(Canvas c, Paint p) {
    drawCleanScreen(c, -1, p);
    // Same one-frame pass as drawCP, here leading on to status 20.
    if (++index >= 1) {
      setST((byte) 20);
    }
  }

  public void DrawBuyChe(Canvas c) {
    if (lastStatus == 26) {
      engine.DrawGame(c);

      if (Message.pay3) {
        if (gameTime % 3 != 0) {
            Tools.addObject((byte) 4, 20, "\u70b9\u51fb\u786e\u8ba4\u88c5\u5907", Tools.setOffX + 180,
                            Tools.setOffY + 320 - 5, 0, -16711681,3000);
          }
        else {
            Tools.addObject((byte) 4, 20, "\u70b9\u51fb\u786e\u8ba4\u88c5\u5907", Tools.setOffX + 180,
                            Tools.setOffY + 320 - 5, 0, -16746633,3000);
          }
      }
    }
    else {
      // Outside status 26, the prop menu is drawn behind this panel with tab 3 and item 2 forced
      // every frame.
      index = 3;
      propIndex = 2;
      DrawPropMenu( c);
    }
    Tools.addObject((byte) 1, Tools.setOffX,
                    Tools.setOffY + 320 - 90 - 20, 480, 110, true, 0,
                    -16754504,2000);
    Tools.addObject((byte) 1, Tools.setOffX + 2,
                    Tools.setOffY + 320 - 87 - 20, 476, 106, true, 0,
                    -16250872,2000);
    
    Tools.addObject((byte) 4, 20, "\u4e00\u8f86\u597d\u7684\u5ea7\u9a7e\uff0c\u53ef\u4ee5\u4f53\u73b0",
            Tools.setOffX + 120, Tools.setOffY + 240 - 3, 0, -3739591,2001);
    Tools.addObject((byte) 4, 20, "\u7537\u513f\u8c6a\u60c5\uff01\u8d85\u723d\u7684\u653b\u51fb\u8ba9",
            Tools.setOffX + 120, Tools.setOffY + 260, 0, -3739591,2001);
    Tools.addObject((byte) 4, 20, "\u4f60\u4f53\u9a8c\u79d2\u6740\u7684\u5feb\u611f\uff01",
            Tools.setOffX + 120, Tools.setOffY + 280 + 3, 0, -3739591,2001);

    DrawKeyInfo("\u786e\u5b9a", "\u8fd4\u56de",-1118482,2000);
    // Capped at 100 so the per-frame counter cannot overflow.
    index++;
    if (index > 100) {
      index = 100;
    }
  }
  public void DrawBuyDao(Canvas c) {
    if (lastStatus == 26) {
      engine.DrawGame(c);

      
      if (gameTime % 3 != 0) {
    	  drawImgChar("\u70b9\u51fb\u786e\u8ba4\u88c5\u5907", Tools.setOffX + 207,
                  Tools.setOffY + 320 - 8, 3000);
          }
      
    }
    else {
      index = 3;
      propIndex = 0;
      DrawPropMenu(c);

    }
    Tools.addObject((byte) 1,Tools.setOffX,
                    Tools.setOffY + 320 - 90, 480, 90, true, 0,
                    -16754504,2000);
    Tools.addObject((byte) 1,Tools.setOffX + 2,
                    Tools.setOffY + 320 - 87, 476, 86, true, 0,
                    -16250872,2000);
    Tools.addObject((byte) 4, 20, "\u795e\u5668\uff01\u8d85\u70ab\u7684\u9020\u578b\uff01\u8d85\u5f3a\u7684\u653b\u51fb\uff01\u8d85\u9ad8\u7684\u66b4\u51fb\uff01\u4e00",
    		  Tools.setOffX + 0 + 15,Tools.setOffY + 258, 0, -3739591, 2001);
    Tools.addObject((byte) 4, 20, "\u52b3\u6c38\u9038\uff0c\u901a\u5173\u5fc5\u5907\uff01",
    		  Tools.setOffX + 0 + 15 + 140,Tools.setOffY + 281, 0, -3739591, 2001);
    DrawKeyInfo("\u786e\u5b9a", "\u8fd4\u56de",-1118482,2000);
    index++;
    if (index > 100) {
      index = 100;
    }
  }





  /**
   * ifShadow is used as the number of characters per line, not as a shadow flag, and must be
   * positive. The do-while always emits at least one line, so empty text still returns 1. For
   * example, 25 characters with ifShadow 10 draw at Y, Y+strLeading and Y+2*strLeading, and the
   * method returns 3.
   */
  public static int drawString(String strText, int X, int Y, int strLeading,
          int strFontColor, int strFontOrFrameColor, int ifShadow, int strFontSize) {
	int currStartCursor = 0;
	int maxCharPerLine = ifShadow;
	int currLength = 0;
	int currLine = Y;
	int linecount = 0;
	int currStrLen = strText.length();
	do {
		currLength = Math.min(currStartCursor + maxCharPerLine, currStrLen);
		Tools.addObject((byte) 4, 20, strText.substring(currStartCursor, currLength),
	                      X, currLine,
	                      strFontSize,strFontColor,strFontOrFrameColor);
		currStartCursor = currLength;
		currLine += strLeading;
		linecount++;
	} while (currLength < currStrLen);
	return linecount;

	}
      



  private void playKey() {
    if (isKey) {
      // On-screen stick centred at (80, 240). Crossing back past the centre against the held
      // direction clears that axis and releases all keys before a new direction is taken.
      if (getXY[0] - 80 > 0 && _getXY[0] == -1) {
        _getXY[0] = 0;
        touch_keyX = 0;
        touch_keyY = 0;
        reAllKey();
      }
      if (getXY[0] - 80 < 0 && _getXY[0] == 1) {
        _getXY[0] = 0;
        touch_keyX = 0;
        touch_keyY = 0;
        reAllKey();
      }
      if (getXY[1] - 240 > 0 && _getXY[1] == 1) {
        _getXY[1] = 0;
        touch_keyX = 0;
        touch_keyY = 0;
        reAllKey();
      }
      if (getXY[1] - 240 < 0 && _getXY[1] == -1) {
        _getXY[1] = 0;
        touch_keyX = 0;
        touch_keyY = 0;
        reAllKey();
      }

      // The axis with the larger offset from the centre wins, and ties go to the vertical branch.
      // An offset of 80 or more on the winning axis presses nothing.
      if (Math.abs(getXY[0] - 80) > Math.abs(getXY[1] - 240)) {
        touch_keyY = 0;
        if (getXY[0] > 80 && Math.abs(getXY[0] - 80) < 80) {

          // A key is pressed only on entering a direction, while _getXY for that axis is 0. The
          // other direction keys are released first, so only one is held at a time.
          if (_getXY[0] == 0) {
            _getXY[0] = 1;
            _getXY[1] = 0;

            keyReleased( -1);
            keyReleased( -2);
            keyReleased( -3);

            try {
            	keyPressed( -4);
            } catch (IOException e) {
				e.printStackTrace();
			}

          }
          // The knob offset moves by 5 per call up to ±20, reaching the limit after four calls.
          if (touch_keyX < 20) {
            touch_keyX += 5;
          }

        }
        else if (getXY[0] < 80 && Math.abs(getXY[0] - 80) < 80) {

          if (_getXY[0] == 0) {
            _getXY[0] = -1;
            _getXY[1] = 0;

            keyReleased( -1);
            keyReleased( -2);
            keyReleased( -4);

            try {
            	keyPressed( -3);
            } catch (IOException e) {
				e.printStackTrace();
			}
          }
          if (touch_keyX > -20) {
            touch_keyX -= 5;
          }
        }
      }
      else {

        touch_keyX = 0;
        if (getXY[1] < 240 && Math.abs(getXY[1] - 240) < 80) {

          if (_getXY[1] == 0) {
            _getXY[1] = 1;
            _getXY[0] = 0;

            keyReleased( -2);
            keyReleased( -3);
            keyReleased( -4);
            try {
            	keyPressed( -1);
            } catch (IOException e) {
				e.printStackTrace();
			}
          }
          if (touch_keyY > -20) {
            touch_keyY -= 5;
          }

        }
        else if (getXY[1] > 240 && Math.abs(getXY[1] - 240) < 80) {
          if (_getXY[1] == 0) {
            _getXY[1] = -1;
            _getXY[0] = 0;

            keyReleased( -1);
            keyReleased( -4);
            keyReleased( -3);
            try{
            keyPressed( -2);
            } catch (IOException e) {
				e.printStackTrace();
			}
          }
          if (touch_keyY < 20) {
            touch_keyY += 5;
          }
        }

      }
    }
  }
  
  /**
   * lastStatus is taken before gameStatus is overwritten, so setST(lastStatus) can return to the
   * previous screen. Calling it twice in a row swaps back and forth between two screens. index and
   * g_temptime restart at 0 for every new status.
   */
  public static void setST(byte status) {
	  nextStatus = status;
	  lastStatus = gameStatus;
	  gameStatus = nextStatus;
	  g_temptime = 0;
	  
	  index = 0;
  }


  /**
   * Insertion sort of Tools.drawObj by drawLevel, ascending. The strict "<" keeps objects of equal
   * level in the order they were added, so later additions still draw on top of earlier ones at
   * the same level. The do-while may shift once before testing because the outer check already
   * found drawObj[i] below drawObj[i-1]. j stops at -1 or at the first slot whose level is not
   * greater.
   */
  private void sort() {
	  for (int i = 1; i < Tools.max_obj; i++) {
		  if (Tools.drawLevel[Tools.drawObj[i]] < Tools.drawLevel[Tools.drawObj[i - 1]]) {

			  int temp = Tools.drawObj[i];
			  int j = i - 1;
			  do  {
				  Tools.drawObj[j + 1] = Tools.drawObj[j];
			  } while (--j >= 0 &&
					  (Tools.drawLevel[temp] < Tools.drawLevel[Tools.drawObj[j]]));
			  Tools.drawObj[j + 1] = temp;
		  }
	  }

  }
  
}

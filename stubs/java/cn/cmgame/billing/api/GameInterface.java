/*
 * Purchase results come from one static flag that persists across calls until setPaid changes it;
 * leaving and more games use a platform dialog and toast.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for the China Mobile game billing SDK, which cannot be had here. It holds only the
 * members GMIDlet calls. No purchase is ever paid: doBilling answers RESULT_REFUSED and
 * getActivateFlag is false, unless a test's own call to setPaid(true) makes doBilling answer
 * RESULT_PAID.
 */
public class GameInterface {
	/** Result codes handed to IPayCallback.onResult. */
	public static final int RESULT_PAID = 1, RESULT_REFUSED = 0;

	private static boolean paid;

	public interface IPayCallback {
		void onResult(int code, String msg, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** For tests only: makes the following purchases answer paid (true) or refused (false). */
	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public static void initializeApp(Activity activity) {
	}

	/** Whether the item of this pay code is already activated: never, here. */
	public static boolean getActivateFlag(String payCode) {
		return false;
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String payCode,
			String cpParam, IPayCallback callback) {
		if (paid) {
			callback.onResult(RESULT_PAID, "paid " + payCode, null);
		} else {
			callback.onResult(RESULT_REFUSED, "refused " + payCode, null);
		}
	}

	/** The SDK's game hall cannot be reached here; it only says so. */
	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	/** Asks whether to leave the game; the buttons call the callback. */
	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏?")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}

/*
 * Static helpers shared by the screens: dp-to-pixel conversion, trimming strings to ten
 * characters, mapping project-status and bid-type codes to integer constants, reading display
 * metrics and asset text, measuring a list's scroll offset, comparing yyyy-MM-dd dates and
 * relaunching the app. No method keeps state between calls; each works only from its arguments and
 * the Context or Activity passed in.
 */
package com.valnorel.app.baseFunction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppHelper {
	/**
	 * Scales dp by densityDpi / 160 and truncates toward zero: at densityDpi 480, 10 dp gives 3 ×
	 * 10 = 30 px, and at 240, 1.5 dp gives 2.25, returned as 2.
	 */
	public static int dpToPx(Context context, float dp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int px = (int) (metrics.densityDpi / 160f * dp);
		return px;
	}

	/**
	 * Returns "" for null, the first 10 characters of a longer string, and a shorter string
	 * unchanged; a 12-character string comes back as its first 10.
	 */
	public static String truncateTo10(String s) {
		if (s != null) {
			if (s.length() > 10) {
				s = s.substring(0, 10);
			}
		} else {
			s = "";
		}
		return s;
	}

	/**
	 * 获取项目状态对应的字符串资源
	 * 
	 * @param status
	 * @return
	 */
	public static int getStatusColorRes(String status) {
		// status must not be null, since equals is called on it; the first matching code picks the
		// constant, and 0 is returned when none match.
		int resColor = 0;
		if (status.equals(ProjectCodes.PROJECT_CODE_1)) {
			resColor = 2131099799;
		} else if (status.equals(ProjectCodes.PROJECT_CODE_2)) {
			resColor = 2131099800;
		} else if (status.equals(ProjectCodes.PROJECT_CODE_3)) {
			resColor = 2131099801;
		} else if (status.equals(ProjectCodes.PROJECT_CODE_4)) {
			resColor = 2131099802;
		} else if (status.equals(ProjectCodes.PROJECT_CODE_6)) {
			resColor = 2131099803;
		} else if (status.equals(ProjectCodes.PROJECT_CODE_5)) {
			resColor = 2131099804;
		}

		return resColor;
	}

	public static int getButtonColorRes(String status) {
		// Same scheme as getStatusColorRes for the bid-type codes: null input throws and an
		// unknown code yields 0.
		int resColor = 0;

		if (status.equals(BidTypes.PUBLIC_BID)) {
			resColor = 2131099818;
		} else if (status.equals(BidTypes.INVITED_BID)) {
			resColor = 2131099819;
		} else if (status.equals(BidTypes.COMPETITIVE_NEGOTIATION)) {
			resColor = 2131099820;
		} else if (status.equals(BidTypes.SINGLE_SOURCE)) {
			resColor = 2131099821;
		} else if (status.equals(BidTypes.INQUIRY_PURCHASE)) {
			resColor = 2131099822;
		}

		return resColor;

	}

	/**
	 * 获取手机屏幕分辨率
	 * 
	 * @param mActivity
	 * @return
	 */
	public static DisplayMetrics getDisplayMetrics2(Activity mActivity) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics;
	}

	/**
	 * 读取assets文件夹中的文本文件
	 * 
	 * @return
	 */
	public static String readAssetText(String filename, Context con) {
		InputStreamReader isr = null;
		BufferedReader br = null;
		String line = "";
		StringBuffer buffer = new StringBuffer();

		try {
			isr = new InputStreamReader(con.getResources().getAssets()
					.open(filename));
			br = new BufferedReader(isr);
			// readLine drops line terminators, so lines are joined with nothing between them: an
			// asset holding "a" and "b" on two lines reads as "ab".
			while ((line = br.readLine()) != null) {
				buffer.append(line);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (null != br)
					br.close();
				if (null != isr)
					isr.close();
				System.gc();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return buffer.toString();
	}

	public static int getListScrollOffset(AbsListView listView) {
		View c = listView.getChildAt(0);
		// With no child shown the offset is 0.
		if (c == null) {
			return 0;
		}

		int firstVisiblePosition = listView.getFirstVisiblePosition();
		int top = c.getTop();
		// Assumes every row is as tall as the first visible one: first visible position 3, row
		// height 100 and top -20 give 20 + 300 = 320.
		return -top + firstVisiblePosition * c.getHeight();
	}

	/**
	 * 比较两个时间的大小
	 * 
	 * @param DATE1
	 * @param DATE2
	 * @return
	 */
	public static int compareDates(String DATE1, String DATE2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			if (dt1.getTime() > dt2.getTime()) {
				System.out.println("dt1 在dt2前");
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt1在dt2后");
				return -1;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Equal dates and unparsable input both return 0; 1 means DATE1 is later and -1 means it
		// is earlier.
		return 0;
	}

	/**
	 * 重启应用
	 */
	public static void restartApp(Context context) {
		Context ctx = context;
		PackageManager pm = ctx.getPackageManager();
		Intent intent = pm.getLaunchIntentForPackage(ctx.getPackageName());
		// The tracked pages are finished through the page helper before the launch activity is
		// started with CLEAR_TOP.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		GlobalStore.getPageHelper().finishAll();
		ctx.startActivity(intent);
	}
}

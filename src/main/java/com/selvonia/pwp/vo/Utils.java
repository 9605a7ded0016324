/*
 * Static helpers for an Android app: a connectivity check, screen size and dp-to-pixel conversion,
 * date arithmetic and formatting, and an update check through the Umeng update agent.
 * getNextTimeStr turns an amount into milliseconds with formatToTimeMillis, adds it to a given
 * server time, then formats the result as MM-dd through getTimeByDate and formatDate. getDate and
 * getWeek each parse a yyyy-MM-dd string with their own formatter and fall back to a default value
 * when parsing fails.
 */
package com.selvonia.pwp.vo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

	public static boolean isNetworkConnected(Context ct) {
		// 判断手机当前网络是否连接
		ConnectivityManager cm = (ConnectivityManager) ct
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = cm.getActiveNetworkInfo();
		// All three checks must pass; with no active network the info is null and the result is
		// false.
		return (networkinfo != null && networkinfo.isAvailable() && networkinfo
				.isConnected());
	}

	public static int getWindowWidth(Activity ct) {
		WindowManager wm = ct.getWindowManager();
		Display display = wm.getDefaultDisplay();
		return display.getWidth();
	}

	public static int getWindowHeight(Activity ct) {
		WindowManager wm = ct.getWindowManager();
		Display display = wm.getDefaultDisplay();
		return display.getHeight();
	}

	public static int dpToPx(Context ct, int dp) {
		Resources r = ct.getResources();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				r.getDisplayMetrics());
		// Rounds rather than truncates, so dp 3 at density 1.5 gives 4.5 and returns 5.
		return Math.round(px);
	}
	
	/**
	 * 将时间数值换算成距离当前服务器时间之后的日期(MM-dd格式)
	 * @param num	时间
	 * @param type	1:秒，2:分钟，3:小时，4:天
	 * @param date	当前server时间
	 */
	public static String getNextTimeStr(double num,int type,Date date){
		long nowLong = date.getTime();//现在服务器时间的毫秒数
		// Example: num 2 with type 3 adds 7,200,000 ms. An unknown type yields -1, so the result
		// is one millisecond before date.
		Date nextDate = new Date(nowLong + formatToTimeMillis(num, type));
		return getTimeByDate(nextDate);
	}
	
	/* 将不同单位时间的数值换算成毫秒 */
	public static long formatToTimeMillis(double num, int type) {
		long time = 0;
		// Zero or negative amounts give 0 whatever the type, so the date is left unchanged.
		if (num <= 0) {
			time = 0;
		} else {
			switch (type) {
			case 1:
				// The cast drops fractional milliseconds, so 1.0005 seconds becomes 1000.
				time = (long) (num * 1000);
				break;
			case 2:
				time = (long) (num * 60 * 1000);
				break;
			case 3:
				time = (long) (num * 60 * 60 * 1000);
				break;
			case 4:
				time = (long) (num * 24 * 60 * 60 * 1000);
				break;
			default:
				time = -1;
				break;
			}
		}
		return time;
	}
	
	/* 将日期转换成MM-dd格式 */
	public static String getTimeByDate(Date date){
		return formatDate(date, "MM-dd");
	}
	public static String formatDate(Date date,String pattern){
		// A new formatter is built on each call, using the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}
	
	/* 自动检查更新 */
	public static void umengCheckUpdate(final Context ct,
			final boolean needPrompt) {
		/* 设置：不只在WiFi下提示更新 */
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		/* 设置：不自动弹出更新提示框 */
		UmengUpdateAgent.setUpdateAutoPopup(false);
		/* 根据不同的返回值显示更新对话框或吐司提示 */
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				// Status values other than 0 to 3 fall through with no action.
				switch (updateStatus) {
				case 0: // has update
					UmengUpdateAgent.showUpdateDialog(ct, updateInfo);
					break;
				case 1: // has no update
					if (needPrompt)
						Toast.makeText(ct, "新版本努力开发中", Toast.LENGTH_SHORT)
								.show();
					break;
				// Status 2 is ignored even when needPrompt is true.
				case 2: // none wifi
					break;
				case 3: // time out
					if (needPrompt)
						Toast.makeText(ct, "链接超时", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
		// The settings and listener above are set before this call, so they apply to the check it
		// starts; with auto popup off, a dialog appears only through showUpdateDialog in case 0.
		UmengUpdateAgent.update(ct);
	}

	/**
	 * 日期格式为yyyy-MM-dd,返回相应的其他格式
	 * 
	 * @param dateStr
	 *            日期字符串
	 * @param type
	 *            type是0返回"月.日/年", 是1返回年, 是2返回月份英文名, 是3返回天
	 */
	public static String getDate(String dateStr, int type) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
		String time = "";
		try {
			// If parsing fails, time stays empty for every type, and an unknown type also returns
			// an empty string.
			Date cDate = df.parse(dateStr);
			String day = cDate.getDate() + "";
			// Date.getYear returns the year minus 1900 and getMonth counts from 0, hence the
			// offsets; getMonth 2 gives m 3.
			String year = (cDate.getYear() + 1900) + "";
			int m = (cDate.getMonth() + 1);
			String month = m + "";

			// Zero-pads to two digits, so day 5 becomes "05" and month 3 becomes "03".
			if (day.length() == 1) {
				day = "0" + day;
			}
			if (month.length() == 1) {
				month = "0" + month;
			}
			if (type == 0) {
				time = month + "." + day + "/" + year;
			} else if (type == 1) {
				time = year;
			} else if (type == 2) {
				switch (m) {
				case 1:
					time = "January";
					break;
				case 2:
					time = "February";
					break;
				case 3:
					time = "March";
					break;
				case 4:
					time = "April";
					break;
				case 5:
					time = "May";
					break;
				case 6:
					time = "June";
					break;
				case 7:
					time = "July";
					break;
				case 8:
					time = "August";
					break;
				case 9:
					time = "September";
					break;
				case 10:
					time = "October";
					break;
				case 11:
					time = "November";
					break;
				case 12:
					time = "December";
					break;
				default:
					time = "December";
					break;
				}
			} else if (type == 3) {
				time = day;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public static String getWeek(String dateStr) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
		// Sunday is the default, which is also what a parse failure returns.
		String week = "日";
		try {
			Date cDate = df.parse(dateStr);
			// getDay returns 0 for Sunday through 6 for Saturday.
			int d = cDate.getDay();

			if (d == 0) {
				week = "日";
			} else if (d == 1) {
				week = "一";
			} else if (d == 2) {
				week = "二";
			} else if (d == 3) {
				week = "三";
			} else if (d == 4) {
				week = "四";
			} else if (d == 5) {
				week = "五";
			} else if (d == 6) {
				week = "六";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return week;
	}

}

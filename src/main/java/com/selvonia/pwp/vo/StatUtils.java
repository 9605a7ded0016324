/*
 * Wraps analytics event calls, each method sending one fixed event id. like and unLike also attach
 * the item id as a label, so counts can be split per sentence.
 */
package com.selvonia.pwp.vo;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatUtils {
	
	//升级数
	public static void clickUpdateCount(Context ct){
		MobclickAgent.onEvent(ct, "update");
	}
	
	//分享数
	public static void clickShareCount(Context ct){
		MobclickAgent.onEvent(ct, "share");
	}
	
	//退出
	public static void clickExitCount(Context ct){
		MobclickAgent.onEvent(ct, "exit");
	}
	
	//查看更多
	public static void clickMoreCount(Context ct){
		MobclickAgent.onEvent(ct, "more");
	}
	
	//搜索当天
	public static void clickTodayCount(Context ct){
		MobclickAgent.onEvent(ct, "today");
	}
	
	//搜索历史
	public static void clickSearchCount(Context ct){
		MobclickAgent.onEvent(ct, "search");
	}
	
	//抛环次数
	public static void clickCount(Context ct){
		MobclickAgent.onEvent(ct, "count");
	}
	
	//点赞统计
	public static void like(Context ct,String itemid){
		// The label is the plain item id, even for taps on the unlike counter of the same
		// sentence.
		MobclickAgent.onEvent(ct, "like",itemid);
	}
	
	//反点赞统计
	public static void unLike(Context ct,String itemid){
		MobclickAgent.onEvent(ct, "unlike", itemid);
	}
	
	//页面停留时间统计
	public static void staytime_begin(Context ct,String min,String pageName){
		// Starts a timed event with min as the event id and pageName as the label; staytime_end
		// passes the same pair to close it.
		MobclickAgent.onEventBegin(ct, min, pageName);
	}
	
	public static void staytime_end(Context ct,String min,String pageName){
		MobclickAgent.onEventEnd(ct, min,pageName);
	}
}

/*
 * Holds constant URLs, each built by appending a game page path to HTTP_URL, plus isMr, a mutable
 * shared flag that starts true.
 */
package com.selvonia.pwp.vo;

public class Configuration {
	
	
	public final static String HTTP_URL= "http://api.service.example/weixingame/games/";
	public final static String  SE_SHUANG = HTTP_URL+"se2/index.html";
	public final static String MEINV = HTTP_URL+"mnbyg/index.html";
	public final static String LIGHT = HTTP_URL+"diandeng/index.html";
	public final static String SJM = HTTP_URL+"shenjingmao2/index.html";
	//2048
	public final static String GAME_2048=HTTP_URL+"2048/index.html";
	
	/*
	 * 骚情是否更新
	 */
	public static Boolean isMr=true;
}

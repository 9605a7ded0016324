/*
 * Downloads the sentence feed from baseUrl and parses its JSON array into MrBean objects with
 * their MrItemBean lists. When the first reply is null or empty, it requests the same URL one more
 * time. If nothing usable arrives, the caller gets null.
 */
package com.selvonia.pwp.data;

import android.content.Context;

import com.selvonia.pwp.bean.MrBean;
import com.selvonia.pwp.bean.MrItemBean;
import com.selvonia.pwp.vo.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataFetcher {

	/**
	 * Fixed query with start=0 and count=30; the two timeouts below are milliseconds passed to
	 * HttpUtils.
	 */
	public static String baseUrl = "http://api.service.example/wp/Service?type=Sentence&start=0&count=30";
	public static int connectTimeout = 5000;
	public static int readTimeout = 10000;
	private static  String failed="failed";
	
	public static String retryIfEmpty(String retStr,String URL,Context ct){
		//为空 二次调用
		if("".equals(retStr)||retStr==null){
			// Retries only once, and the second result is returned as is, even if it is null or
			// empty.
			return HttpUtils.getZipContent(URL,connectTimeout,readTimeout,ct);
		}
		return retStr;
	}
	
	
	/**
	 * 获得骚情数据
	 */
	public static List<MrBean> getData(Context ct){
		String URL=baseUrl;
		
		List<MrBean> mrList = null;
		String retStr= HttpUtils.getZipContent(URL,connectTimeout,readTimeout,ct);
		
		retStr=retryIfEmpty(retStr,URL,ct);
		// A null reply or the literal "failed" skips parsing, so getData returns null.
		if(retStr!=null&&!(failed.equals(retStr))){
			// 解析回调
			mrList = new ArrayList<MrBean>();
			try {
				JSONArray jsonMr = new JSONArray(retStr);
				for (int i = 0; i < jsonMr.length(); i++) {
					JSONObject j = jsonMr.getJSONObject(i);
					MrBean mr = new MrBean();
					mr.setDate(j.getString("outtime"));

					// An element without "sentences" keeps a null item list rather than an empty
					// one.
					if (j.has("sentences")) {
						List<MrItemBean> list = new ArrayList<MrItemBean>();
						JSONArray mrItem = j.getJSONArray("sentences");
						for (int k = 0; k < mrItem.length(); k++) {
							JSONObject oo = mrItem.getJSONObject(k);
							MrItemBean bean = new MrItemBean();
							bean.setId(oo.getString("id"));
							
							// Prefixing the id gives the unlike counter its own key, for example
							// id "7" becomes "mr7".
							bean.setUnLikeId("mr"+oo.getString("id"));
							
							bean.setSentence(oo.getString("sentence"));
							list.add(bean);
						}
						mr.setMrItemList(list);
					}
					mrList.add(mr);
				}
				return mrList;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// 解析出错时返回已解析的部分
		return mrList;
	}
}

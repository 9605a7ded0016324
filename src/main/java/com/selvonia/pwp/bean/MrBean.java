/*
 * Pairs a date string with its list of sentence items; DataFetcher fills one for each element of
 * the top-level JSON array.
 */
package com.selvonia.pwp.bean;

import java.util.List;

public class MrBean {

	private String date;
	
	private List<MrItemBean> mrItemList;
	
	public void setDate(String date){
		this.date=date;
	}
	public String getDate(){
		return date;
	}
	
	public void setMrItemList(List<MrItemBean> mrItemList){
		this.mrItemList=mrItemList;
	}
	public List<MrItemBean> getMrItemList(){
		return mrItemList;
	}
	
	
	
}

package com.selvonia.pwp.bean;

import java.util.List;

/**
 * One day of data: the "outtime" value and the sentences listed under it.
 */
public class MrBean {

	private String data;
	
	/**
	 * Stays null when the JSON object has no "sentences" key, so callers must check before use.
	 */
	private List<MrItemBean> mrItemList;
	
	public void setData(String data){
		this.data=data;
	}
	public String getData(){
		return data;
	}
	
	public void setMrItemList(List<MrItemBean> mrItemList){
		this.mrItemList=mrItemList;
	}
	public List<MrItemBean> getMrItemList(){
		return mrItemList;
	}
	
	
	
}

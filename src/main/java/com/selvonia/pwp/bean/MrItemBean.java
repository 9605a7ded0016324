/*
 * Holds one sentence item: its id, a second id for the separate unlike counter (DataFetcher sets
 * it to "mr" plus the id), and the text.
 */
package com.selvonia.pwp.bean;

public class MrItemBean {

	private String id;
	private String unLikeId;
	private String sentence;
	
	public void setId(String id){
		this.id=id;
	}
	public String getId(){
		return id;
	}
	
	
	
	
	public void setUnLikeId(String unLikeId){
		this.unLikeId=unLikeId;
	}
	public String getUnLikeId(){
		return this.unLikeId;
	}
	
	
	public void setSentence(String sentence){
		this.sentence=sentence;
	}
	public String getSentence(){
		return sentence;
	}
	
	
	
}

/*
 * Binds a list of sentence items to rows of an adapter view, each row showing a 1-based number,
 * the sentence and two counters. For each row getView inflates the layout, gathers the counter
 * views into a ButtonPair, and gets two social SDK services, one keyed by the item id and one by
 * its unlike id. Each service's entity fills its counter, either at once if it is already
 * initialized or later in an init callback. Tapping a counter records an analytics event, posts a
 * like to that service and shows the returned count.
 */
package com.selvonia.pwp.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvonia.pwp.activity.R;
import com.selvonia.pwp.bean.MrItemBean;
import com.selvonia.pwp.vo.StatUtils;
import com.umeng.socialize.bean.LIKESTATUS;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.List;

public class MrAdapter extends BaseAdapter {

	/** 日历数据源 每日明日数据 */
	private List<MrItemBean> mrItemList;
	/** 上下文 */
	private Context ct;

	/**
	 * The list is kept by reference and must be non-null, since getCount calls size on it.
	 */
	public MrAdapter(List<MrItemBean> mrItemList, Context ct) {
		super();
		this.mrItemList = mrItemList;
		this.ct = ct;
	}

	// 设置新的数据来源
	public void setMrItemList(List<MrItemBean> mrItemList) {
		// Only swaps the reference; rows redraw only after the owner calls notifyDataSetChanged.
		this.mrItemList = mrItemList;
	}

	@Override
	public int getCount() {
		return mrItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Row ids are simply positions.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
  
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so each view and listener here belongs to this
		// row alone.
		View layout = LayoutInflater.from(ct).inflate(R.layout.mr_item, null);
		final MrItemBean mrItemBean = mrItemList.get(position);

		LinearLayout likeLLayout = (LinearLayout) layout
				.findViewById(R.id.mr_likeLLayout);
		LinearLayout unlikeLLayout = (LinearLayout) layout
				.findViewById(R.id.mr_unlikeLLayout);

		/*----------------item上的组件-------------------*/
		TextView numberText = (TextView) layout
				.findViewById(R.id.mritem_numberText);
		TextView contentText = (TextView) layout
				.findViewById(R.id.mritem_contentText);
		TextView likeText = (TextView) layout.findViewById(R.id.mritem_likeText);
		TextView unlikeText = (TextView) layout
				.findViewById(R.id.mritem_unlikeText);
		ImageView likeImage=(ImageView) layout
				.findViewById(R.id.mritem_likeImage);
		ImageView unlikeImage=(ImageView) layout
				.findViewById(R.id.mritem_unlikeImage);
		
		  // Bundles the row's four counter views so the static helpers and their async callbacks
		  // can update this row.
		  ButtonPair mPair = new ButtonPair(likeText, likeImage, unlikeText, unlikeImage);
		/*----------------item上的组件-------------------*/

		final UMSocialService controller = initActionBar(ct, mPair, mrItemBean);// 点赞
		// The unlike service is keyed by getUnLikeId, so item "12" uses "mr12", and the unlike
		// total is stored as that second entity's like count.
		final  UMSocialService controller_unLike = initActionBar_unlike(ct, mPair, mrItemBean);// 反点赞

		//点赞 反点赞初始化 --end
		
		numberText.setText((position + 1) + "");
		contentText.setText(mrItemBean.getSentence());

		
		//监听事件  点赞
		likeLLayout.setOnClickListener(new View.OnClickListener() {
			// Each tap records the analytics event first and then posts to the like service.
			@Override
			public void onClick(View v) {
				StatUtils.like(ct,mrItemBean.getId());
				//点赞发送请求
				controller.postLike(ct, new SocializeListeners.SocializeClientListener() {
					
					@Override
					public void onStart() {}
						
					@Override
					public void onComplete(int status, SocializeEntity entity) {
							// A null entity in the reply leaves the counter and icon unchanged.
							if (entity != null) {
								likeText.setText(String.valueOf(entity.getLikeCount()));
								likeImage.setBackgroundResource(R.drawable.like_click);
							}
						
					}
				});	
			}
		});
		
		//监听事件  反点赞
		unlikeLLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Mirrors the like listener, but it posts a like to the unlike-keyed
						// service and updates the unlike views.
						StatUtils.unLike(ct, mrItemBean.getId());
						//点赞发送请求
						controller_unLike.postLike(ct, new SocializeListeners.SocializeClientListener() {
							
							@Override
							public void onStart() { }
							
							@Override
							public void onComplete(int status, SocializeEntity entity) {
								if (entity != null) {
									unlikeText.setText(String.valueOf(entity.getLikeCount()));
									unlikeImage.setBackgroundResource(R.drawable.unlike_click);
								}

							}
						});
					}
				});
		return layout;
	}
	
	//友盟 反点赞初始化
	protected static UMSocialService initActionBar_unlike(Context context,final ButtonPair mPair,MrItemBean mrItemBean){
		// An uninitialized entity is loaded asynchronously and the counter is filled in
		// onComplete; otherwise the cached entity fills it right away. Either way the service is
		// returned.
		UMSocialService controller = UMServiceFactory.getUMSocialService(mrItemBean.getUnLikeId(),RequestType.SOCIAL);
		if (!controller.getEntity().mInitialized) {
			controller.initEntity(context, new SocializeListeners.SocializeClientListener() {
				@Override
				public void onStart() {

				}

				@Override
				public void onComplete(int status, SocializeEntity entity) {
					matchEntity_unlike(mPair, entity);
				}
			});
		} else {
			matchEntity_unlike(mPair, controller.getEntity());
		}
		return controller;
	}
	
	//友盟 反点赞处理
	private static synchronized void matchEntity_unlike(ButtonPair mPair,SocializeEntity entity) {
		// Static synchronized, so updates from all rows run one at a time under the class lock.
		if (entity != null) {
			mPair.unlikeText.setText(String.valueOf(entity.getLikeCount()));
			LIKESTATUS likestatus = entity.getLikeStatus();
			// Only a status whose string form is "1" switches the icon; any other status keeps the
			// layout's default drawable.
			if (likestatus.toString().trim().equals("1")) {
				mPair.unlikeImage.setBackgroundResource(R.drawable.unlike_click);
			}
		}
	}
	
	//友盟  点赞初始化
	protected static UMSocialService initActionBar(Context context,final ButtonPair mPair,MrItemBean mrItemBean){
		// Same flow as initActionBar_unlike, but keyed by the plain item id and filling the like
		// views.
		UMSocialService controller = UMServiceFactory.getUMSocialService(mrItemBean.getId(),RequestType.SOCIAL);
		if (!controller.getEntity().mInitialized) {
			controller.initEntity(context, new SocializeListeners.SocializeClientListener() {
				@Override
				public void onStart() {

				}

				@Override
				public void onComplete(int status, SocializeEntity entity) {
					matchEntity(mPair, entity);
				}
			});
		} else {
			matchEntity(mPair, controller.getEntity());
		}
		return controller;
	}
	
	//友盟  点赞处理
	private static synchronized void matchEntity(ButtonPair mPair,SocializeEntity entity) {
		if (entity != null) {
			mPair.likeText.setText(String.valueOf(entity.getLikeCount()));
			LIKESTATUS likestatus = entity.getLikeStatus();
			if (likestatus.toString().trim().equals("1")) {
				mPair.likeImage.setBackgroundResource(R.drawable.like_click);
			}
		}
	}

	/**
	 * Holds views that belong to a single row; a new one is created for each getView call.
	 */
	private static class ButtonPair {

		TextView likeText;
		ImageView likeImage;
		TextView unlikeText;
		ImageView unlikeImage;
		
		public ButtonPair(TextView likeText,ImageView likeImage,TextView unlikeText ,ImageView unlikeImage){
			this.likeText=likeText;
			this.likeImage=likeImage;
			this.unlikeText=unlikeText;
			this.unlikeImage=unlikeImage;
		}
		
	}
	
}

// Stand-in for the Umeng social SDK's service: likes are kept in memory in this service's entity,
// and no social server is reached.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMSocialService {

    private static final int STATUS_OK = 200;

    private final SocializeEntity entity = new SocializeEntity();

    public SocializeEntity getEntity() {
        return entity;
    }

    public void initEntity(Context context, SocializeListeners.SocializeClientListener listener) {
        listener.onStart();
        entity.mInitialized = true;
        listener.onComplete(STATUS_OK, entity);
    }

    public void postLike(Context context, SocializeListeners.SocializeClientListener listener) {
        listener.onStart();
        entity.toggleLike();
        listener.onComplete(STATUS_OK, entity);
    }
}

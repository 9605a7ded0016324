// Stand-in for the Umeng social SDK's callback types.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    public interface SocializeClientListener {

        void onStart();

        void onComplete(int status, SocializeEntity entity);
    }
}

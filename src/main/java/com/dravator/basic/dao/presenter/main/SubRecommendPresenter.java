/*
 * Follows or unfollows a media item with no view attached. Both requests go through request(). A
 * success becomes a MediaFollowEvent posted on the default EventBus, with isSubscribe set to 1 for
 * follow and 0 for unfollow.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import org.greenrobot.eventbus.EventBus;

import app.download.ToastUtils2;

/**
 * Follow / unfollow of the media in the recommended-subscription strip. It has no view: a
 * successful change is announced with a MediaFollowEvent, on which the lists refresh their follow
 * state; a failure shows the server's message.
 */
public class SubRecommendPresenter extends BasePresenter<IBaseView> {

    public SubRecommendPresenter(Context context) {
        // The view is null, so no code in this class may call mView.
        super(context, null);
    }

    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        boolean follow = FollowMediaLogic.class.getName().equals(logicName);
        // Replies from any Logic other than the two follow Logics post nothing.
        if (!follow && !DelFollowMediaLogic.class.getName().equals(logicName)) {
            return;
        }
        MediaFollowEvent event = new MediaFollowEvent();
        // Without FollowMediaParams the event is still posted, only without a media id.
        if (params instanceof FollowMediaParams) {
            event.setMediaId(((FollowMediaParams) params).getMediaId());
        }
        event.setIsSubscribe(follow ? 1 : 0);
        EventBus.getDefault().post(event);
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        // Every error shows its message as a toast, whatever its code or Logic.
        ToastUtils2.show(message);
    }
}

package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

import app.ui.AppRouter;

/**
 * Channel detail navigation of the radio/TV pages. A channel with a stream opens its live detail
 * page with the whole bean; one without opens the page for channels without a live stream, which
 * gets the fields one by one (the channel id doubles as programme id).
 */
public final class RFTFragment {

    private RFTFragment() {
    }

    public static void skipChannelDetail(RTFLiveBean item, int rtfType) {
        if (item == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RTFType", rtfType);
        bundle.putString("roomId", item.getRoomId());
        bundle.putInt("chatRoomType", item.getChatRoomType());
        bundle.putInt("chatType", item.getChatType());
        if (TextUtils.isEmpty(item.getUrl())) {
            bundle.putString("channelId", item.getId());
            bundle.putString("programId", item.getId());
            bundle.putString("programCover", item.getCoverImg_s());
            bundle.putString("programName", item.getLiveProgramName());
            bundle.putParcelable("rftBean", item);
            AppRouter.openPageWithBundle("/rft/RftWithOutLiveActivity", bundle);
        } else {
            bundle.putParcelable("RTFLiveBean", item);
            AppRouter.openPageWithBundle("/rft/RftLiveDetailActivity", bundle);
        }
    }
}

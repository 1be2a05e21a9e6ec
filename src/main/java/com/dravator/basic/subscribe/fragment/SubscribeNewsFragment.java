package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.search2.ChannelSearchNewsFragment;

/**
 * Articles of media accounts (自媒体) that match the search key: the news search over no fixed
 * channel. Opened with getNewInstance, or by route with the extras "searchKey" and "type".
 * BaseNewsListFragment recognises this class by name and keeps the plain list style for it.
 */
@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
public class SubscribeNewsFragment extends ChannelSearchNewsFragment {
    public static final String KEY_TYPE = "type";
    public static final String KEY_SEARCH = "searchKey";
    public static final String KEY_SHOW_MEDIA = "showMedia";

    public int type;
    public boolean showMedia;

    /**
     * @param type      the content type searched (2: media articles)
     * @param searchKey the keyword
     * @param showMedia whether the caller shows the media account with each article
     */
    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, boolean showMedia) {
        SubscribeNewsFragment fragment = new SubscribeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(channelBeanKey, mediaChannel());
        bundle.putString("search_key", searchKey);
        bundle.putString(KEY_SEARCH, searchKey);
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(KEY_SHOW_MEDIA, showMedia);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** No channel filter: the search covers the articles of all media accounts. */
    public static ChannelBean mediaChannel() {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setVirtual(true);
        channelBean.setSourceType("mp");
        return channelBean;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Opened by route, the arguments hold only searchKey and type.
        if (bundle.getParcelable(channelBeanKey) == null) {
            bundle.putParcelable(channelBeanKey, mediaChannel());
        }
        if (TextUtils.isEmpty(bundle.getString("search_key"))) {
            bundle.putString("search_key", bundle.getString(KEY_SEARCH));
        }
        super.initBundle(bundle);
        type = bundle.getInt(KEY_TYPE, 2);
        showMedia = bundle.getBoolean(KEY_SHOW_MEDIA, false);
    }
}

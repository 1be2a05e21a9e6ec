/*
 * Walks an adapter's rows after a follow change and updates every news row whose media account
 * matches, redrawing each changed row.
 */
package util;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.List;

import app.adapter.BaseTypedAdapter;

/** After a follow / unfollow reply: marks every row of that media account as followed or not and redraws those rows. */
public final class FollowStateHelper {

    private FollowStateHelper() {
    }

    public static void updateFollowState(String mediaId, boolean followed, BaseTypedAdapter<?, ?> adapter) {
        if (adapter == null || TextUtils.isEmpty(mediaId)) {
            return;
        }
        List<?> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (!(item instanceof NewsItemBean)) {
                continue;
            }
            MediaBean media = ((NewsItemBean) item).getMediaBean();
            // mediaId is non-empty here, so a row whose account has no id simply fails to match.
            if (media != null && mediaId.equals(media.mediaId)) {
                media.setIsSubScribe(followed ? 1 : 0);
                // The list index is passed as the adapter position, so row i of getItems is the
                // row that gets redrawn.
                adapter.notifyItemChanged(i);
            }
        }
    }
}

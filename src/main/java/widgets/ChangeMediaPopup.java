/*
 * Shows a popup that lists the current user's media entries from UserManager. On construction, the
 * entry whose id matches the user's current mediaId gets select 1, every other entry gets 0, and
 * the list goes to the adapter. Tapping an item marks the selection again the same way across the
 * adapter's data, reports the matching entry to the listener and refreshes the list. The popup is
 * focusable and closes on outside touch.
 */
package widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.adapter.MediaListAdapter;

import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

import java.util.List;

import user.UserManager;

import decoration.DividerDecoration;

/**
 * 功能：切换媒体Popup
 */
public class ChangeMediaPopup extends PopupWindow {

  public Activity activity;
  public RecyclerView recyclerView;
  public MediaListAdapter adapter;
  public OnMediaSelectListener listener;
  public View contentView;

  public ChangeMediaPopup(Activity activity, OnMediaSelectListener listener) {
    contentView = LayoutInflater.from(activity).inflate(R.layout.item_change_media_me, null, false);
    setContentView(contentView);
    this.listener = listener;
    this.activity = activity;
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setOutsideTouchable(true);
    // Outside touches can close a PopupWindow only when it has a background drawable, so a fully
    // transparent one is set.
    setBackgroundDrawable(new ColorDrawable(0));
    adapter = new MediaListAdapter<>(activity);
    adapter.setItemStyle(501);
    recyclerView = contentView.findViewById(R.id.rv_change_media);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.addItemDecoration(new DividerDecoration(activity, R.drawable.shape_divider));
    recyclerView.setAdapter(adapter);

    // The list is skipped when it is null or empty, which leaves the adapter with no data.
    if (hasMediaList()) {
      List<MediaIdListBean> mediaList = UserManager.getInstance().getUserInfo().getMediaList();
      // 设置当前选中媒体
      for (int i = 0; i < mediaList.size(); i++) {
        MediaIdListBean mediaItem = mediaList.get(i);
        if (TextUtils.equals(mediaItem.getMediaId(), UserManager.getInstance().getUserInfo().getMediaId())) {
          mediaItem.setSelect(1);
        } else {
          mediaItem.setSelect(0);
        }
      }
      adapter.setData(true, mediaList);
    }

    adapter.setOnItemClickListener((position, item, view) -> onItemClick(listener, position, item, view));
  }

  private void onItemClick(OnMediaSelectListener listener, int position, Object item, View view) {
    // With no listener, a tap does nothing at all, and the selection stays as it was.
    if (listener != null) {
      for (int i = 0; i < adapter.getItemCount(); i++) {
        MediaIdListBean data = (MediaIdListBean) adapter.getDataList().get(i);
        if (TextUtils.equals(data.getMediaId(), ((MediaIdListBean) item).getMediaId())) {
          data.setSelect(1);
          // The listener is called once for each entry with a matching id, so duplicate ids give
          // more than one call.
          listener.onMediaSelected(data);
        } else {
          data.setSelect(0);
        }
      }
      // A full refresh redraws both the newly selected row and the row that lost its selection.
      adapter.notifyDataSetChanged();
    }
  }

  public boolean hasMediaList() {
    // True only when the list exists and has at least one entry.
    return UserManager.getInstance().getUserInfo().getMediaList() != null
        && UserManager.getInstance().getUserInfo().getMediaList().size() > 0;
  }

  public interface OnMediaSelectListener {
    void onMediaSelected(MediaIdListBean bean);
  }
}

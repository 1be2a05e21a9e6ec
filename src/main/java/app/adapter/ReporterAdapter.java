/*
 * Lists reporters with a name and an avatar, and passes a tapped reporter to the registered
 * listener. The avatar is the reporter's head image when one is set; otherwise it is one of two
 * built-in icons, depending on whether the reporter has a media id.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import app.download.ImageLoader;

import java.util.List;

public class ReporterAdapter extends RecyclerView.Adapter<ReporterAdapter.ReporterViewHolder> {
    public List<ReporterArrBean> reporters;
    public Context context;

    public OnReporterClickListener listener;
    public ReporterViewHolder lastHolder;

    public ReporterAdapter(Context context, List<ReporterArrBean> reporters) {
        this.reporters = reporters;
        this.context = context;
    }

    /**
     * With clear, the given list replaces the current one as is; otherwise its items are appended
     * to the current list, which must then be mutable. Either way, all rows are redrawn.
     */
    public void updateReporters(boolean clear, List<ReporterArrBean> reporterBeans){
        if (clear) {
            reporters = reporterBeans;
        } else {
            reporters.addAll(reporterBeans);
        }
        notifyDataSetChanged();
    }

    public List<ReporterArrBean> getReporters() {
        return reporters;
    }

    @Override
    public int getItemCount() {
        // reporters must be non-null, since its size is read directly.
        return reporters.size();
    }

    @Override
    public void onBindViewHolder(ReporterViewHolder holder, int position) {
        final ReporterArrBean reporterArrBean = reporters.get(position);

        // The listener is set again on each bind with the bean for that position, so a recycled
        // view reports the reporter it now shows.
        holder.itemView.setOnClickListener(view -> onItemClick(reporterArrBean, view));

        //姓名
        holder.nameText.setText(reporterArrBean.getReporterName());

        //头像
        String headImage = reporterArrBean.getReporterHeadImg();
        String mediaId = reporterArrBean.getReporterMediaId();
        // A set head image takes precedence over the media id; both fallbacks are local resources.
        if (TextUtils.isEmpty(headImage)) {
            if (TextUtils.isEmpty(mediaId)) {
                holder.avatar.setImageResource(R.drawable.ic_report);

            } else {
                holder.avatar.setImageResource(R.mipmap.ic_media_report);
            }
        } else {
            ImageLoader.loadRoundedImage(3, context, holder.avatar, reporterArrBean.getReporterHeadImg(), 50f);
        }
    }

    @Override
    public ReporterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_report, parent, false);
        // Each new row gets the same background before any binding.
        view.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        final ReporterViewHolder holder = new ReporterViewHolder(view);
        // lastHolder tracks only the most recently created holder, not the last bound one.
        lastHolder = holder;
        return holder;
    }

    public void setOnReporterClickListener(OnReporterClickListener listener) {
        this.listener = listener;
    }

    private void onItemClick(ReporterArrBean reporterArrBean, View v) {
        if (null != listener) {
            listener.onReporterClick(reporterArrBean);
        }
    }

    public static class ReporterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that the superclass stores as itemView.
         */
        public View itemView;
        public ImageView avatar;
        public TextView nameText;
        public RelativeLayout rootLayout;

        public ReporterViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatar = itemView.findViewById(R.id.img_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            rootLayout = itemView.findViewById(R.id.ll_root);

        }
    }

    public interface OnReporterClickListener {
        void onReporterClick(ReporterArrBean reporterBean);
    }
}

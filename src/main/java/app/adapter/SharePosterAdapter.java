/*
 * Renders share posters in a big (type 1) or small (type 2) layout from each item's ShareInfo. A
 * poster shows the poster or cover image, the title, the app slogan, the publication date split
 * into year, month and day, and a QR code. Clicks on view_background are reported as child clicks.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;

import java.util.Calendar;
import java.util.Date;

import app.advert.DateUtil;
import app.widget.DisplayUtils;
import app.download.QrCodeUtils;
import app.download.SpUtils;
import app.http2.JsonUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class SharePosterAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    public Context context;

    public SharePosterAdapter(Context context) {
        super();
        addItemType(1, R.layout.bottom_poster_share_big);
        addItemType(2, R.layout.bottom_poster_share_small);
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        // Without share info the bind stops early, so a recycled view keeps whatever an earlier
        // bind set.
        if (shareInfo == null) {
            return;
        }

        ImageView mImageView = helper.getView(R.id.poster_img);
        // Type 1 uses the share poster image; every other type uses the cover image.
        String posterUrl = item.getItemType() == 1 ? shareInfo.getSharePoster() : shareInfo.getCoverImg();
        Glide.with(context)
                .asBitmap()
                .load(posterUrl)
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(mImageView);

        helper.setText(R.id.poster_title, shareInfo.getShareTitle());

        TextView tvTimeYear = helper.getView(R.id.tv_poster_time_year);
        TextView tvTimeMonth = helper.getView(R.id.tv_poster_time_month);
        TextView tvTimeDay = helper.getView(R.id.tv_poster_time_day);

        // The slogan comes from JSON stored under app_mode_last. When that does not parse into an
        // object, the slogan view is left as it was.
        String value = SpUtils.getString(context, "app_mode_last");
        ExpandInfoResponse expandInfoResponse = JsonUtils.fromJson(value, ExpandInfoResponse.class);
        if (expandInfoResponse != null) {
            helper.setText(R.id.tv_slogan, expandInfoResponse.getAppSlogan());
        }

        String pubTime = shareInfo.getPubTime();
        // The date views are filled only when pubTime is non-empty, parsing it as yyyy-MM-dd.
        if (!TextUtils.isEmpty(pubTime)) {
            String format = "yyyy-MM-dd";
            Date date = DateUtil.parse(pubTime, format);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            int year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so one is added: a raw value of 2 becomes 3 and is
            // shown as 03.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvTimeYear.setText(String.valueOf(year));
            tvTimeMonth.setText(padTwoDigits(month));
            tvTimeDay.setText(padTwoDigits(day));
        }

        ImageView imageView = helper.getView(R.id.er_img);
        Bitmap bitmap = shareInfo.getBitmap();
        // A bitmap already on the share info is used as is. Otherwise a 45 dp square QR code of
        // the share URL is generated on each bind.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            Bitmap qrBitmap = QrCodeUtils.createQrCode(
                    context,
                    shareInfo.getRemoveDetailParamShareUrl(),
                    DisplayUtils.dp2px(45),
                    DisplayUtils.dp2px(45),
                    null,
                    null,
                    true
            );
            imageView.setImageBitmap(qrBitmap);
        }
    }

    public final String padTwoDigits(int month) {
        // Pads single digits with a leading zero: 3 gives 03 and 12 stays 12.
        return month > 9 ? String.valueOf(month) : "0" + month;
    }

    public final String getAspectRatio(int type) {
        // Types 1, 3, 5 and 6 share 3:2. Any type not listed, such as 4, 8 or 9, falls back to
        // 4:3.
        switch (type) {
            case 1:
            case 3:
            case 5:
            case 6:
                return "3:2";
            case 2:
                return "2:1";
            case 7:
                return "4:1";
            case 10:
                return "16:9";
            default:
                return "4:3";
        }
    }

}

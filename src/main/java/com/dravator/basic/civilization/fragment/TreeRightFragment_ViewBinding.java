/*
 * Binds every TreeRightFragment view field to its view in the inflated layout, and clears all of
 * them on unbind. The constructor fails at once if a view id is missing or has the wrong type.
 * unbind works only once.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.widget.FlowLayout;

import butterknife.internal.Utils;

public class TreeRightFragment_ViewBinding implements Unbinder {
    public TreeRightFragment target;

    /**
     * Each lookup names its field in the message of the exception thrown when the id is missing or
     * the view has another type, so a layout change that drops an id fails at inflation rather
     * than at first use.
     */
    @UiThread
    public TreeRightFragment_ViewBinding(TreeRightFragment target, View source) {
        this.target = target;

        target.infoView = Utils.findRequiredViewAsType(source, R.id.ll_info_details, "field 'infoView'", LinearLayout.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_station_cover, "field 'mCover'", ImageView.class);
        target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
        target.tvStationAddr = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tvStationAddr'", TextView.class);
        target.tvStationPerson = Utils.findRequiredViewAsType(source, R.id.tv_station_person, "field 'tvStationPerson'", TextView.class);
        target.tvPartyNum = Utils.findRequiredViewAsType(source, R.id.tv_party_num, "field 'tvPartyNum'", TextView.class);
        target.tvStationNum = Utils.findRequiredViewAsType(source, R.id.tv_station_num, "field 'tvStationNum'", TextView.class);
        target.mFlowView = Utils.findRequiredViewAsType(source, R.id.ll_flow_view, "field 'mFlowView'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_station_view, "field 'mFlowLayout'", FlowLayout.class);
        target.mActResItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_actres_list, "field 'mActResItemLayout'", LinearLayout.class);
        target.mActResLayout = Utils.findRequiredViewAsType(source, R.id.ll_actres_view, "field 'mActResLayout'", LinearLayout.class);
        target.mTeamItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_team_list, "field 'mTeamItemLayout'", LinearLayout.class);
        target.mTeamLayout = Utils.findRequiredViewAsType(source, R.id.ll_team_view, "field 'mTeamLayout'", LinearLayout.class);
        target.mPlaceItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_place_list, "field 'mPlaceItemLayout'", LinearLayout.class);
        target.mPlaceLayout = Utils.findRequiredViewAsType(source, R.id.ll_place_view, "field 'mPlaceLayout'", LinearLayout.class);
    }

    /**
     * Sets every field to null so that the fragment stops holding the destroyed view hierarchy
     * between onDestroyView and a new onCreateView.
     */
    @Override
    @CallSuper
    public void unbind() {
        TreeRightFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so any later unbind call hits the
        // null check and throws.
        this.target = null;

        target.infoView = null;
        target.mCover = null;
        target.tvStationName = null;
        target.tvStationAddr = null;
        target.tvStationPerson = null;
        target.tvPartyNum = null;
        target.tvStationNum = null;
        target.mFlowView = null;
        target.mFlowLayout = null;
        target.mActResItemLayout = null;
        target.mActResLayout = null;
        target.mTeamItemLayout = null;
        target.mTeamLayout = null;
        target.mPlaceItemLayout = null;
        target.mPlaceLayout = null;
    }
}

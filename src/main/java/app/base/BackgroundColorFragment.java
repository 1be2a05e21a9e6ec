/*
 * Extends the video list fragment so that, once the base class has built the page view, the root
 * view gets a background colour chosen from the app theme's list style. Subclasses can return
 * false from isSettingBgColor to keep the layout's own background.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

public abstract class BackgroundColorFragment<VB extends ViewBinding> extends VideoPlayerFragment<VB> {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is assigned inside super.onCreateView, so the colour can only be applied after
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (isSettingBgColor()) {
            setBgColor();
        }
        return view;
    }

    public void setBgColor() {
        // List style 2 uses the card background colour; any other style value uses the
        // login/register background.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
    }

    /**
     * 是否设置背景色
     */
    public boolean isSettingBgColor() {
        return true;
    }
}

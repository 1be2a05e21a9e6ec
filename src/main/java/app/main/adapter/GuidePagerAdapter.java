/*
 * Builds one guide page per image resource ID. Each page is an inflated layout that is added to
 * the container and also returned as the page key. That is why destroyItem removes the key as a
 * view and isViewFromObject matches by identity. Only the last page gets a touch listener, which
 * navigates to the "/main/main" route with a fade transition and a navigation callback built on
 * the activity.
 */
package app.main.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dravator.basic.main.R;

import com.alibaba.android.arouter.launcher.ARouter;

import router.NavigationCallbackImpl;

public class GuidePagerAdapter extends PagerAdapter {

    public Activity activity;

    public Integer[] images;


    public GuidePagerAdapter(Activity activity, Integer[] images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated with no parent. addView attaches it below, and the same view
        // object is what destroyItem later removes.
        View amvView = View.inflate(activity, R.layout.item_guide_adapter, null);
        ImageView imageView = amvView.findViewById(R.id.image);
        imageView.setImageResource(images[position]);
        // With three images, only position 2 gets the listener, and the earlier pages just show
        // their image.
        if (position == images.length - 1) {
            // touching the last guide page opens the main page
            imageView.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    ARouter.getInstance().build("/main/main").withTransition(R.anim.fade_in, R.anim.fade_out).navigation(activity, new NavigationCallbackImpl(activity));
                }
                // Returning true consumes every event of the gesture, so the up event arrives and
                // navigation runs once per touch.
                return true;
            });

        }
        container.addView(amvView);
        return amvView;
    }
}

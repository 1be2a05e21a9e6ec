/*
 * Pulls a content view out of the view tree so another layout can take its place, recording the
 * context, former parent, view and position in a LoadInfo. For an Activity the view is the first
 * child of android.R.id.content; for a View it is the view itself, found by identity among its
 * parent's children. isMainThread compares the calling thread's Looper with the main Looper.
 */
package app.loadsir;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.loadsir.core.LoadInfo;

public class LoadSirHelper {

    // Detaches the target's content view from its parent and describes where it was
    public static LoadInfo attachToTarget(Object target) {

        Context context;
        ViewGroup contentParent;

        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            context = activity;
            contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        } else if (target instanceof View) {
            View view = (View) target;
            contentParent = (ViewGroup) view.getParent();
            context = view.getContext();
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }


        // A View with no parent leaves contentParent null, so the count is 0, the index stays 0
        // and nothing is removed.
        int childCount = contentParent == null ? 0 : contentParent.getChildCount();

        //The index of target in its parent, default 0
        int index = 0;

        View oldContent;
        if (target instanceof View) {
            View loadTarget = (View) target;
            oldContent = loadTarget;
            //Find the index of target in contentParent
            for (int i = 0; i < childCount; i++) {
                if (contentParent.getChildAt(i) == loadTarget) {
                    index = i;
                    break;
                }
            }
        } else {
            // An Activity without a content container, or with an empty one, yields null here and
            // is rejected just below.
            oldContent =  contentParent != null
                    ? contentParent.getChildAt(0) : null;
        }

        if (oldContent == null) {
            throw new IllegalArgumentException(String.format("enexpected error when register LoadSir in %s",
                    target.getClass().getSimpleName()));
        }

        if(contentParent != null) {
            contentParent.removeView(oldContent);
        }

        return new LoadInfo(context, contentParent, oldContent, index);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

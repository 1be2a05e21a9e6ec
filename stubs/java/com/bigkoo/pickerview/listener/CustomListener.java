// Stand-in for Android-PickerView com.bigkoo.pickerview.listener.CustomListener (com.contrarywind:Android-PickerView, not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

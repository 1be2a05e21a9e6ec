package com.dravator.xinhuasdk.smartrefresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The SDK's "load more" footer: SmartRefresh's classic footer, set as the global default footer
 * by HBaseApplication.
 */
public class XHClassicsFooter extends ClassicsFooter {

    public XHClassicsFooter(Context context) {
        this(context, null);
    }

    public XHClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

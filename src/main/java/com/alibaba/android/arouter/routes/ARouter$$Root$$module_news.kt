/*
 * Adds two group keys, "news" and "new", each to its own group class; the keys differ, so both are
 * kept, and a null map is skipped.
 */
package com.alibaba.android.arouter.routes

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_news`: IRouteRoot {
  override fun loadInto(@Nullable routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }

  routes["news"] = `ARouter$$Group$$news`::class.java
  routes["new"] = `ARouter$$Group$$new`::class.java
  }
}

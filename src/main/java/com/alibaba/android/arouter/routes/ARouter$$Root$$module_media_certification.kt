/*
 * Registers the short key "mc", not the module name media_certification, for ARouter$$Group$$mc in
 * the given map; a null map is skipped.
 */
package com.alibaba.android.arouter.routes

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_media_certification`: IRouteRoot {
  override fun loadInto(@Nullable routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }

  routes["mc"] = `ARouter$$Group$$mc`::class.java
  }
}

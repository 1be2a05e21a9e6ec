/*
 * Puts "rft" to ARouter$$Group$$rft into the supplied map; a null map is ignored, and a second
 * call rewrites the same entry.
 */
package com.alibaba.android.arouter.routes

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_rft`: IRouteRoot {
  override fun loadInto(@Nullable routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }

  routes["rft"] = `ARouter$$Group$$rft`::class.java
  }
}

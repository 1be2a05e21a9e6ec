/*
 * Links the group key "subscribe" to ARouter$$Group$$subscribe in the given map; if the map is
 * null, the method exits without changes.
 */
package com.alibaba.android.arouter.routes

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_subscribe`: IRouteRoot {
  override fun loadInto(@Nullable routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }

  routes["subscribe"] = `ARouter$$Group$$subscribe`::class.java
  }
}

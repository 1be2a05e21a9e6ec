/*
 * Puts a single entry, "civilization" to ARouter$$Group$$civilization, into the given map, leaving
 * a null map untouched and overwriting any prior value for that key.
 */
package com.alibaba.android.arouter.routes

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_civilization`: IRouteRoot {
  override fun loadInto(@Nullable routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }

  routes["civilization"] = `ARouter$$Group$$civilization`::class.java
  }
}

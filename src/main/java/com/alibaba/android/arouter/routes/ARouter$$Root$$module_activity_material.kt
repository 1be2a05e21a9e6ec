/*
 * Maps the group key "material" to ARouter$$Group$$material in the caller's map; a null map is
 * skipped, and an earlier "material" entry is replaced.
 */
package com.alibaba.android.arouter.routes

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_activity_material`: IRouteRoot {
  override fun loadInto(@Nullable routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }

  routes["material"] = `ARouter$$Group$$material`::class.java
  }
}

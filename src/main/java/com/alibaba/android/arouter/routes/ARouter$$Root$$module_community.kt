/*
 * Links the group key "community" to ARouter$$Group$$community in the supplied map; if the map is
 * null, the method returns without doing anything.
 */
package com.alibaba.android.arouter.routes

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_community`: IRouteRoot {
  override fun loadInto(@Nullable routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }

  routes["community"] = `ARouter$$Group$$community`::class.java
  }
}

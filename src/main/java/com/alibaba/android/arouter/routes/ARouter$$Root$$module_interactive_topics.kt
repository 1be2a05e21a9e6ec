/*
 * Maps the key "topics", not the module name interactive_topics, to ARouter$$Group$$topics, whose
 * loadInto adds the nine topic routes; a null map is skipped.
 */
package com.alibaba.android.arouter.routes

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_interactive_topics`: IRouteRoot {
  override fun loadInto(@Nullable routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }

  routes["topics"] = `ARouter$$Group$$topics`::class.java
  }
}

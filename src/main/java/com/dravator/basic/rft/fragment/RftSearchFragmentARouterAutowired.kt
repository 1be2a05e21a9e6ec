/*
 * Reads RftSearchFragment's launch arguments into its fields when ARouter injects it: "searchKey"
 * becomes searchKeyword and "type" becomes searchType. Each field keeps its current value when its
 * key or the arguments bundle is absent.
 */
package com.dravator.basic.rft.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `RftSearchFragment$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? RftSearchFragment
    if (substitute != null) {
      // The key is "searchKey", not the field name, so callers must pass the keyword under that
      // key.
      substitute.searchKeyword = substitute.getArguments()?.getString("searchKey", substitute.searchKeyword) ?: substitute.searchKeyword
    } else {
      throw IllegalStateException("The target that needs to be injected must be RftSearchFragment, please check your\n"
            + "            code!")
    }
    substitute.searchType = substitute.getArguments()?.getInt("type", substitute.searchType) ?: substitute.searchType
  }
}

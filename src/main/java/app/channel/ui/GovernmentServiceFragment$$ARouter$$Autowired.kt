/*
 * Copies the "tabName" argument into a GovernmentServiceFragment during ARouter injection, after
 * looking up ARouter's SerializationService.
 */
package app.channel.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.channel.ui.GovernmentServiceFragment
import com.alibaba.android.arouter.launcher.ARouter

class `GovernmentServiceFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or any other type throws IllegalStateException.
        val substitute = target as? GovernmentServiceFragment
                ?: throw IllegalStateException("""
                    The target that needs to be injected must be GovernmentServiceFragment, please check
                                your code!
                    """.trimIndent())
        val arguments = substitute.arguments
        if (arguments != null) {
            // Passing the current tabName as the default keeps it when the key is absent.
            substitute.tabName = arguments.getString("tabName", substitute.tabName)
        }
    }
}

package app.channel.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.channel.ui.ServiceListFragment2 as LJServiceListFragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * groupCode comes from the "tabName" key and groupName from "serviceTitle". Each keeps its current
 * value when its key is missing. Throws for any other target type.
 */
class `ServiceListFragment2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? LJServiceListFragment
                ?: throw IllegalStateException("""
                    The target that needs to be injected must be LJServiceListFragment, please check your
                                code!
                    """.trimIndent())
        val arguments = substitute.arguments
        if (arguments != null) {
            substitute.groupCode = arguments.getString("tabName", substitute.groupCode)
        }
        val arguments1 = substitute.arguments
        if (arguments1 != null) {
            substitute.groupName = arguments1.getString("serviceTitle", substitute.groupName)
        }
    }
}

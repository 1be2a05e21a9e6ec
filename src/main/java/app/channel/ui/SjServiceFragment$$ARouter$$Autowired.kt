/*
 * Fills a SjServiceFragment's tabName from its arguments Bundle when ARouter injection runs, after
 * first looking up the SerializationService through ARouter.
 */
package app.channel.ui

import app.channel.ui.SjServiceFragment
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SjServiceFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(instance: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a SjServiceFragment ends injection with an IllegalStateException.
        val substitute = instance as? SjServiceFragment
            ?: throw IllegalStateException("The target that needs to be injected must be SjServiceFragment, please check your\n            code!")
        // A missing Bundle or missing key keeps the current tabName.
        substitute.tabName = substitute.arguments?.getString("tabName", substitute.tabName) ?: substitute.tabName
    }
}

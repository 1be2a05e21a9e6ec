/*
 * Fills an RtfListenerRadioFragment from its arguments: the Int under "type" goes to type and the
 * ChannelBean under "channel" goes to channel. inject throws IllegalStateException when the target
 * is not that fragment.
 */
package app.rft.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import app.rft.fragment.RtfListenerRadioFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `RtfListenerRadioFragment$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? RtfListenerRadioFragment
    if (substitute != null) {
      // The field's current value serves as the default, so a bundle without "type", or a null
      // bundle, leaves type as it was.
      substitute.type = substitute.getArguments()?.getInt("type", substitute.type) ?: substitute.type
    } else {
      throw IllegalStateException("The target that needs to be injected must be RtfListenerRadioFragment, please check your\n"
            + "            code!")
    }
    substitute.getArguments()?.run { getParcelable<ChannelBean>("channel") }?.run { substitute.channel = this }
  }
}

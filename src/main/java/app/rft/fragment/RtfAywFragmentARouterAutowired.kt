/*
 * Copies launch arguments into an RtfAywFragment. inject reads the Int under "type" into rtfType
 * and the ChannelBean under "channel" into channel, and throws IllegalStateException if the target
 * is any other type.
 */
package app.rft.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import app.rft.fragment.RtfAywFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `RtfAywFragment$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? RtfAywFragment
    if (substitute != null) {
      substitute.rtfType = substitute.getArguments()?.getInt("type", substitute.rtfType) ?: substitute.rtfType
    } else {
      throw IllegalStateException("The target that needs to be injected must be RtfAYWFragment, please check your code!")
    }
    // channel is assigned only when a non-null ChannelBean is found, so a missing key keeps its
    // earlier value.
    substitute.getArguments()?.run { getParcelable<ChannelBean>("channel") }?.run { substitute.channel = this }
  }
}

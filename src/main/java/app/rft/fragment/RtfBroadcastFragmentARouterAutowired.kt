/*
 * Copies the ChannelBean parcelable stored under "channel" in an RtfBroadcastFragment's arguments
 * into its channel field, and throws IllegalStateException if inject receives any other target
 * type.
 */
package app.rft.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import app.rft.fragment.RtfBroadcastFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `RtfBroadcastFragment$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? RtfBroadcastFragment
    if (substitute != null) {
      // When the arguments are null or hold no "channel" entry, the chain stops at null and
      // channel keeps its current value.
      substitute.getArguments()?.run { getParcelable<ChannelBean>("channel") }?.run { substitute.channel = this }
    } else {
      throw IllegalStateException("The target that needs to be injected must be RtfBroadcastFragment, please check your\n"
            + "            code!")
    }
  }
}

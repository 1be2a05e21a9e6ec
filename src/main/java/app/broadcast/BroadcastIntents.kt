/*
 * Builds one-shot, immutable IntentSenders that fire a broadcast, either implicitly by action
 * alone or explicitly to one receiver class with optional extras.
 */
package app.broadcast

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

object BroadcastIntents {
    /**
     * 广播方式的intent
     */
    fun createBroadcastIntentSender(context: Context, action: String): IntentSender {
        // Request code 0 and no FLAG_UPDATE_CURRENT mean that if a matching pending intent for
        // this action already exists, it is returned unchanged.
        return PendingIntent.getBroadcast(context, 0,
                Intent(action),
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE).intentSender
    }

    /**
     * 指定接收组件的广播方式的intent
     */
    fun createComponentBroadcastIntentSender(context: Context, action: String, clz: Class<*>, bundle: Bundle?): IntentSender {
        val intent = Intent(action)
        // Setting the component makes the broadcast explicit, so only the given receiver class
        // gets it.
        intent.component = ComponentName(context, clz)
        if(bundle != null) {
            intent.putExtras(bundle)
        }
        // Extras are ignored when matching, so an existing one has its extras replaced by this bundle.
        return PendingIntent.getBroadcast(context, 0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).intentSender
    }
}

package com.alibaba.android.arouter.routes

// The build's copy of src/pending/java/.../ARouter$$Group$$topics.kt without the entries whose screen still waits in
// src/pending/java; the full table replaces it when they compile.

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import topics.fragment.InteractionTopicFragment
import net.dravator.topics.activity.MediaPreviewActivity
import net.dravator.topics.activity.MyAttentionActivity
import net.dravator.topics.activity.PlateDetailActivity
import net.dravator.topics.activity.PostCommentActivity

/**
 * Fills the route table for the "topics" group. The root class for module_interactive_topics maps
 * the key "topics" to this class.
 */
class `ARouter$$Group$$topics`: IRouteGroup {
  override fun loadInto(@Nullable atlas: MutableMap<String, RouteMeta>?) {
    // A null map is skipped silently, so no route is added and no error is raised.
    if (atlas == null) {
      return
    }

  // FRAGMENT entries differ from ACTIVITY entries only in their RouteType. The other arguments
  // follow the same pattern.
  atlas["/topics/InteractionTopicFragment"] = RouteMeta.build(RouteType.FRAGMENT, InteractionTopicFragment::class.java, "/topics/interactiontopicfragment", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/MediaPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaPreviewActivity::class.java, "/topics/mediapreviewactivity", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/MyAttentionActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyAttentionActivity::class.java, "/topics/myattentionactivity", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/PlateDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PlateDetailActivity::class.java, "/topics/platedetailactivity", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/PostCommentActivity"] = RouteMeta.build(RouteType.ACTIVITY, PostCommentActivity::class.java, "/topics/postcommentactivity", "topics", null, -1, Int.MIN_VALUE)
  }
}

/*
 * Fills a caller-supplied map with the nine routes of the "topics" group, each keyed by path and
 * mapped to a RouteMeta naming its target class and whether that target is an activity or a
 * fragment. ARouter$$Root$$module_interactive_topics maps the key "topics" to this class, which is
 * how the two are linked.
 */
package com.alibaba.android.arouter.routes

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import topics.fragment.InteractionTopicFragment
import net.dravator.topics.activity.CreateDynamicsActivity
import net.dravator.topics.activity.MediaPreviewActivity
import net.dravator.topics.activity.MyAttentionActivity
import net.dravator.topics.activity.PlateDetailActivity
import net.dravator.topics.activity.PostCommentActivity
import net.dravator.topics.activity.PostDetailActivity
import net.dravator.topics.activity.ReleaseActivity
import net.dravator.topics.activity.ScPostDetailActivity

class `ARouter$$Group$$topics`: IRouteGroup {
  override fun loadInto(@Nullable atlas: MutableMap<String, RouteMeta>?) {
    // A null map is ignored and nothing is registered; otherwise all nine keys are written, and
    // any existing value under the same key is replaced.
    if (atlas == null) {
      return
    }

  // Each key keeps the class name's case, but the path passed to RouteMeta.build is all lower case
  // ("/topics/CreateDynamicsActivity" versus "/topics/createdynamicsactivity"). The group argument
  // "topics" matches the key prefix, and the last three arguments are the same in every entry.
  atlas["/topics/CreateDynamicsActivity"] = RouteMeta.build(RouteType.ACTIVITY, CreateDynamicsActivity::class.java, "/topics/createdynamicsactivity", "topics", null, -1, Int.MIN_VALUE)
  // This is the only fragment route in this group; every other entry is an activity.
  atlas["/topics/InteractionTopicFragment"] = RouteMeta.build(RouteType.FRAGMENT, InteractionTopicFragment::class.java, "/topics/interactiontopicfragment", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/MediaPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaPreviewActivity::class.java, "/topics/mediapreviewactivity", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/MyAttentionActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyAttentionActivity::class.java, "/topics/myattentionactivity", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/PlateDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PlateDetailActivity::class.java, "/topics/platedetailactivity", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/PostCommentActivity"] = RouteMeta.build(RouteType.ACTIVITY, PostCommentActivity::class.java, "/topics/postcommentactivity", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/PostDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity::class.java, "/topics/postdetailactivity", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/ReleaseActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReleaseActivity::class.java, "/topics/releaseactivity", "topics", null, -1, Int.MIN_VALUE)
  atlas["/topics/ScPostDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ScPostDetailActivity::class.java, "/topics/scpostdetailactivity", "topics", null, -1, Int.MIN_VALUE)
  }
}

/*
 * Hosts the post's comment fragment in one frame and, when the activity finishes, returns that
 * fragment's praise changes to the caller.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import net.dravator.topics.R
import net.dravator.topics.fragment.PostCommentFragment

/**
 * Full-page comment list of a post (extras KEY_POST_ID, KEY_OPEN_COMMENT). On leaving, it returns
 * RESULT_OK with the praise counts changed here under KEY_COMMENT_PRAISE_MAP, so the detail page
 * can show the same counts.
 */
@Route(path = "/topics/PostCommentActivity")
class PostCommentActivity : AppCompatActivity() {

    private var fragment: PostCommentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_post_comment)
        setTitle(R.string.sc_string_post_comment_title)
        val tag = PostCommentFragment::class.java.simpleName
        // After recreation the fragment manager restores the fragment under this tag, so reusing
        // it avoids adding a second copy on top of it.
        fragment = supportFragmentManager.findFragmentByTag(tag) as? PostCommentFragment
        if (fragment == null) {
            // A missing post id becomes an empty string rather than null.
            val postId = intent.getStringExtra(KEY_POST_ID) ?: ""
            val openComment = intent.getBooleanExtra(KEY_OPEN_COMMENT, false)
            val created = PostCommentFragment.newInstance(postId, true, openComment)
            supportFragmentManager.beginTransaction()
                .add(R.id.sc_fl_post_comment, created, tag)
                .commit()
            fragment = created
        }
    }

    override fun finish() {
        // With no fragment the result still carries an empty map, so the caller always gets
        // RESULT_OK and a map.
        val changes = fragment?.praiseChanges ?: HashMap()
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_COMMENT_PRAISE_MAP, changes))
        // The result has to be set before super.finish(), or it does not reach the caller.
        super.finish()
    }

    companion object {
        const val KEY_POST_ID = "KEY_POST_ID"
        const val KEY_OPEN_COMMENT = "KEY_OPEN_COMMENT"
        const val KEY_COMMENT_PRAISE_MAP = "KEY_COMMENT_PRAISE_MAP"
    }
}

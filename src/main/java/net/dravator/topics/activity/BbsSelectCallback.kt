package net.dravator.topics.activity

import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import dialog.BbsSelectDialog
import net.dravator.topics.databinding.TopicActivityReleaseBinding

/**
 * Puts the board chosen in BbsSelectDialog on the ReleaseActivity form. Topics belong to a board,
 * so a topic picked under another board is cleared when a board already set is changed.
 */
class BbsSelectCallback(
    private val binding: TopicActivityReleaseBinding,
    private val activity: ReleaseActivity
) : BbsSelectDialog.Callback {

    override fun onBbsSelected(board: CommunityChannelBean) {
        if (!activity.plateCode.isNullOrEmpty() && board.code != activity.plateCode) {
            activity.topicId = null
            binding.tvTopic.text = ""
        }
        activity.plateCode = board.code
        binding.tvBbs.text = board.name
    }
}

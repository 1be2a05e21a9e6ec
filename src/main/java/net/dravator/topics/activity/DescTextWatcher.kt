package net.dravator.topics.activity

import android.text.Editable
import android.text.TextWatcher
import net.dravator.topics.databinding.TopicActivityReleaseBinding

/**
 * Watches the description field of ReleaseActivity: the submit button's look follows whether
 * title and description are both filled in.
 */
class DescTextWatcher(
    private val binding: TopicActivityReleaseBinding,
    private val activity: ReleaseActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        activity.updateSubmitButton()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}

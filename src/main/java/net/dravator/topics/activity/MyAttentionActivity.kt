/*
 * Hosts a tabbed pager for the attention screens, hiding the base title bar and using its own back
 * button, which finishes the activity. TabLayoutMediator keeps the tabs and pages in step, and
 * each tab takes its title from the attention_tabs string array by position.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import net.dravator.topics.R
import net.dravator.topics.databinding.ScActivityMyAttentionBinding
import topic.adapter.HomePagerAdapter

@Route(path = "/topics/MyAttentionActivity")
class MyAttentionActivity : BaseTitleActivity<ScActivityMyAttentionBinding>() {

    companion object{
        const val RESULT_CANCEL_ATTENTION_SUC = 100
        const val RESULT_ATTENTION_SUC = 101
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.GONE
        titleDivider.visibility = View.GONE
        binding.ivBack.setOnClickListener(this::onBackClick)
        attentionAdapter = HomePagerAdapter(this)
        binding.viewPager.adapter = attentionAdapter
        // Tabs are only created and linked to pages once attach() is called.
        TabLayoutMediator(binding.tlTabs,binding.viewPager,this::bindTabTitle).attach()
    }

    private fun bindTabTitle(tab: TabLayout.Tab,position:Int){
        // The attention_tabs array needs at least as many entries as the adapter has pages, or the
        // lookup goes out of bounds.
        tab.setText(StringUtils.getStringArray(R.array.attention_tabs)[position])
    }

    private lateinit var attentionAdapter :HomePagerAdapter

    private fun onBackClick(view: View){
        finish()
    }
}

package topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.Resource2
import topics.viewmodel.AttentionViewModel
import user.UserManager

/**
 * One tab of "my follows" (MyAttentionActivity): a plain list of what the signed-in user follows,
 * loaded once through AttentionViewModel.
 */
abstract class AttentionTabFragment<T> : Fragment() {

    protected val viewModel: AttentionViewModel by lazy { ViewModelProvider(this).get(AttentionViewModel::class.java) }

    /** The tab's list adapter. */
    abstract fun listAdapter(): RecyclerView.Adapter<*>

    /** The tab's request for this user id. */
    abstract fun request(userId: Int): LiveData<Resource2<T>>

    /** Hands a loaded reply to the adapter. */
    abstract fun show(data: T)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = listAdapter()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userId = UserManager.getInstance().userId?.toIntOrNull() ?: return
        request(userId).observe(viewLifecycleOwner) {
            when (it) {
                is Resource2.Success -> show(it.data)
                is Resource2.Failure -> it.showError()
                else -> {}
            }
        }
    }
}

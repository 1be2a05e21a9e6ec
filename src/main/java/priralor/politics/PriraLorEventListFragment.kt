/*
 * Passes each requested page of the view model's event list to handleResult.
 */
package priralor.politics

class PriraLorEventListFragment : PriraLorEventBaseFragment() {

    override fun observeData() {
        viewModel().getEventList(pageNum).observe(this, {
            handleResult(it)
        })
    }

}

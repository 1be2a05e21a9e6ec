/*
 * Runs suspend calls on a shared PostApiClient as cold flows of Resource2 states: Loading first
 * when asked, then Success or Failure from isSuccess(), with thrown errors turned into Failure.
 * The upstream runs on Dispatchers.IO, and on completion uiState may be posted back to Idle. One
 * overload emits the response itself, the other a caller-given value.
 */
package app.api3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravator.basic.common.base.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

open class StraitCircleViewModel :ViewModel(){
    /**
     * Typed to Resource2.Idle, so it can only ever hold Idle; postValue is used because
     * onCompletion sits above flowOn and runs on an IO thread.
     */
    val uiState = MutableLiveData<Resource2.Idle>()
    /**
     * Built on the first request, then reused by every request of this view model.
     */
    val state: PostApiClient by lazy { PostApiClient() }
    fun <T: BaseResponse> request(
        isShowLoading: Boolean = true,
        saveCache: Boolean = true,
        dispatchGlobal: Boolean = true,
        request: suspend PostApiClient.() -> T
    ): Flow<Resource2<T>> {
        // No response cache sits under this client, so saveCache changes nothing here.
        val showLoading = isShowLoading
        val resetOnComplete = dispatchGlobal
        return flow {
            // The lambda runs with the client as receiver, so it can call client methods directly.
            val response = request(state)
            if (response.isSuccess()) {
                emit(Resource2.Success(response))
            } else {
                emit(Resource2.Failure(response.msg))
            }
        }
            //进行请求前判断是否需要展示progressbar
            .onStart {
                if (showLoading) {
                    emit(Resource2.Loading)
                }
            }
            //转化异常
            .catch {
                // Sits after onStart, so errors from the block or onStart end as one Failure;
                // errors thrown by the collector are not caught here.
                emit(Resource2.Failure(throwable = it))
            }//判断是否需要将状态恢复为空
            .onCompletion {
                if (resetOnComplete) {
                    // Runs after success, after a caught error and on cancellation alike.
                    uiState.postValue(Resource2.Idle)
                }
            }.flowOn(Dispatchers.IO)
    }

    fun <T> request(
        showLoading: Boolean = true,
        resetOnComplete: Boolean = true,
        value: T,
        request: suspend PostApiClient.() -> BaseResponse
    ): Flow<Resource2<T>> =
        flow {
            val response = request(state)
            if (response.isSuccess()) {
                // The response body is dropped; on success the passed value is echoed back
                // instead.
                emit(Resource2.Success(value))
            } else {
                emit(Resource2.Failure(response.msg))
            }
        }
            //进行请求前判断是否需要展示progressbar
            .onStart {
                if (showLoading) {
                    emit(Resource2.Loading)
                }
            }
            //转化异常
            .catch {
                emit(Resource2.Failure(throwable = it))
            }//判断是否需要将状态恢复为空
            .onCompletion {
                if (resetOnComplete) {
                    uiState.postValue(Resource2.Idle)
                }
            }.flowOn(Dispatchers.IO)

    /** Emits Success(initial) when the request succeeds. */
    fun <T> requestWithInitial(
        initial: T,
        showLoading: Boolean = true,
        resetOnComplete: Boolean = true,
        request: suspend PostApiClient.() -> BaseResponse
    ): Flow<Resource2<T>> = request(showLoading = showLoading, resetOnComplete = resetOnComplete, value = initial, request = request)
}

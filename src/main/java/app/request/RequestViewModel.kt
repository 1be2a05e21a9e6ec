/*
 * Runs suspend requests as cold flows of Result on the IO dispatcher, with one lazily built
 * UserInfoStore shared as the receiver of every request. Each flow may emit Loading first, then
 * Success or Error, and on completion may post Finished to a LiveData rather than emitting it.
 */
package app.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

open class RequestViewModel : ViewModel() {

    /**
     * Receives Finished through postValue, because onCompletion sits above flowOn and so runs on
     * an IO thread.
     */
    val stateLiveData = MutableLiveData<Result.Finished>()

    val state by lazy {
        UserInfoStore()
    }

    /**
     * 根据请求返回的baseResponse发出结果
     */
    fun <T> requestFlow(
        showLoadingStart: Boolean = true,
        showLoadingEnd: Boolean = true,
        request: suspend UserInfoStore.() -> PriraLorBaseResponse<T>
    ): Flow<Result<T>> {
        return flow {
            // Nothing runs until the flow is collected, and each collection sends the request
            // again.
            val res = request(state)
            if (res.isSuccess) {
                emit(Result.Success(res.data))
            } else {
                emit(Result.Error(res.message))
            }
        }.onStart {
            if (showLoadingStart) {
                emit(Result.Loading)
            }
        }.catch {
            // An exception from the request becomes an Error with no message, so displayMessage
            // falls back to ErrorMessageMapper.
            emit(Result.Error(throwable = it))
        }.onCompletion {
            if (showLoadingEnd) {
                stateLiveData.postValue(Result.Finished)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 根据请求直接返回data
     */
    fun <T> requestWithData(
        showLoadingStart: Boolean = true,
        showLoadingEnd: Boolean = true,
        data: T,
        request: suspend UserInfoStore.() -> BaseResponse
    ): Flow<Result<T>> {
        return flow {
            // Only success is checked here; the response body is ignored and the caller's data is
            // emitted instead.
            val res = request(state)
            if (res.isSuccess()) {
                emit(Result.Success(data))
            } else {
                emit(Result.Error(res.msg))
            }
        }.onStart {
            if (showLoadingStart) {
                emit(Result.Loading)
            }
        }.catch {
            emit(Result.Error(throwable = it))
        }.onCompletion {
            if (showLoadingEnd) {
                stateLiveData.postValue(Result.Finished)
            }
        }.flowOn(Dispatchers.IO)
    }
}

/*
 * Exposes the Topics API through a ListenableFuture instead of a suspend call. The factory returns
 * null when no TopicsManager can be obtained for the context. Otherwise the private implementation
 * runs each request in a new main-dispatcher coroutine and converts the resulting Deferred into a
 * future.
 */
package app.topics

import android.content.Context

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager

import kotlinx.coroutines.guava.asListenableFuture

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsRequester {
    companion object {
        @JvmStatic
        fun from(context: Context): TopicsRequester? {
            val topicsManager = TopicsManager.obtain(context)
            return topicsManager?.let {
                TopicsRequesterImpl(it)
            }
        }
    }

    abstract fun requestTopics(request: GetTopicsRequest): ListenableFuture<*>

    private class TopicsRequesterImpl(private val topicsManager: TopicsManager) : TopicsRequester(){

        override fun requestTopics(request: GetTopicsRequest) : ListenableFuture<*> {
            // A fresh scope per call means no lifecycle owns the request, and the returned future
            // completes with the topics response or its exception.
            return CoroutineScope(Dispatchers.Main).async {
                topicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }
}

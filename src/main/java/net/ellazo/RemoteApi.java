/*
 * Interface whose method, the Java form of a Kotlin suspend function, fetches a response body for
 * a given URL.
 */
package net.ellazo;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import remote.HttpRequest;
import remote.RequestUrl;

public interface RemoteApi {
    @HttpRequest
    Object fetch(@RequestUrl String url, Continuation<? super ResponseBody> continuation);
}

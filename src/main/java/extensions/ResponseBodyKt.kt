/*
 * Returns the body stream with its Content-Length, using 0 when the header is absent and throwing
 * when there is no body.
 */
package extensions

import okhttp3.ResponseBody
import retrofit2.Response
import java.io.InputStream

fun Response<ResponseBody>.getContentLengthAndStream(): Pair<Long, InputStream> {
    val _size = headers()["Content-Length"]?.toLong() ?: 0L
    val _stream = body()?.byteStream()
    if (_stream != null) return Pair(_size, _stream)
    throw Exception("No content")
}

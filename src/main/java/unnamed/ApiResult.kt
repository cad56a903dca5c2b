// Written from its callers: a Retrofit response unwrapped to its body; a non-2xx answer throws HttpErrorException.
package unnamed

import retrofit2.Response

object ApiResults {
    fun <T> unwrap(response: Response<T>): T {
        if (!response.isSuccessful) throw HttpErrorException(response.code())
        return response.body() as T
    }
}

package com.lanbefen.network

/**
 * Holds data and message for the three request states; only Error passes its arguments up to these
 * fields.
 */
sealed class ApiResult<T>(val data : T?=null,val message:String?=null){

    class Success<T>(data: T): ApiResult<T>()
    class Error<T>(message:String, data: T?=null): ApiResult<T>(data,message)
    class Loading<T>: ApiResult<T>()
}

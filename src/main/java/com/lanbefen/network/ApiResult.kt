package com.lanbefen.network

/**
 * Holds data and message for the three request states; Success and Error pass their arguments up
 * to these fields.
 */
sealed class ApiResult<T>(val data : T?=null,val message:String?=null){

    class Success<T>(data: T): ApiResult<T>(data)
    class Error<T>(message:String, data: T?=null): ApiResult<T>(data,message)
    class Loading<T>: ApiResult<T>()
}

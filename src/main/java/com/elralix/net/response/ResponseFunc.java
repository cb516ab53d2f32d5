package com.elralix.net.response;

import com.bx.baseim.net.ApiException;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;

import io.reactivex.functions.Function;

/**
 * Unwraps an answer to its data. A failed answer becomes an ApiException with its code, message,
 * data and ext; a successful one without data becomes an ApiException with code "8000".
 */
public class ResponseFunc<T> implements Function<ResponseResult<T>, T> {

    @Override
    public T apply(ResponseResult<T> result) throws ApiException {
        if (!ResultSubscriber.Companion.isSuccess(result.getCode())) {
            throw new ApiException(result.getCode(), result.getMsg(), result.getData(), result.getExt());
        }
        if (result.getData() == null) {
            throw new ApiException(result.getCode(), result.getMsg());
        }
        return result.getData();
    }
}

package com.velvatra.hermes.comm.consts

/**
 * Hermes 异常
 */
class HermesException(val isSuccess: Boolean, val errorCode: String?, val errorMsg: String) :
    Exception(errorMsg)

/*
 * Checks how ResponseFunc turns a Gson-parsed ResponseResult into either its data or an
 * ApiException. answer builds the result from a JSON string, and failure runs apply on it and
 * returns the exception that the test expects.
 */
package com.elralix.net.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bx.baseim.net.ApiException;
import com.elralix.net.bean.ResponseResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

public class ResponseFuncTest {

    /**
     * Parses through a TypeToken so that Gson sees the full generic type ResponseResult<String>,
     * not only the raw class.
     */
    private static ResponseResult<String> answer(String json) {
        return new Gson().fromJson(json, new TypeToken<ResponseResult<String>>() {
        }.getType());
    }

    private static ApiException failure(String json) throws Exception {
        try {
            new ResponseFunc<String>().apply(answer(json));
        } catch (ApiException e) {
            return e;
        }
        // This is reached only when apply returned without throwing. The return after it keeps
        // Java satisfied, because the language cannot see that fail always throws.
        fail("no ApiException");
        return null;
    }

    @Test
    public void successGivesTheData() throws Exception {
        assertEquals("x", new ResponseFunc<String>().apply(answer("{\"code\":\"8000\",\"data\":\"x\"}")));
    }

    @Test
    public void businessErrorKeepsCodeMessageAndExt() throws Exception {
        ApiException e = failure("{\"code\":\"8098\",\"msg\":\"m\",\"ext\":{\"k\":\"v\"}}");
        assertEquals("8098", e.code);
        assertEquals("m", e.getMessage());
        assertEquals("v", e.ext.get("k"));
    }

    @Test
    public void successWithoutDataIsCode8000() throws Exception {
        // Code 8000 without data still ends in an ApiException that carries code 8000, so a
        // success needs data as well as the code.
        assertEquals("8000", failure("{\"code\":\"8000\",\"msg\":\"ok\"}").code);
    }
}

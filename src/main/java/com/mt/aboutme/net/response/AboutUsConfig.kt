package com.mt.aboutme.net.response

import android.content.Context

import app.res.R

import java.io.Serializable

data class AboutUsConfig(
        val logoUrl: String?,
        val customerTel: String?,
        val customerTelDesc: String?,
        val itemList: List<AboutUsConfigItem>?
) : Serializable {

    // Falls back to the bundled service number when none is configured
    fun getCustomerTel(context: Context): String {
        // Null, empty and whitespace-only values all count as unset and fall back to the resource.
        if (customerTel.isNullOrBlank()) {
            return context.getString(R.string.mt_aboutme_service_num)
        }
        // Null was ruled out above, so this assertion never throws.
        return customerTel!!
    }

    // Falls back to the bundled service tip when none is configured
    fun getCustomerDesc(context: Context): String {
        if (customerTelDesc.isNullOrBlank()) {
            return context.getString(R.string.mt_aboutme_service_tip)
        }
        return customerTelDesc!!
    }
}

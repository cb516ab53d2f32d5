/*
 * Carries one nullable contactId, set through the constructor or later.
 */
package com.bx.im.repository.request

class ActiveStatusRequest(var contactId: String? = null)

package com.bx.core.net

import java.io.Serializable

/**
 * Base of the request bodies sent as JSON; subclasses add their own fields.
 */
open class BxBaseRequest : Serializable

/*
 * Typed ResultSubscriber used to subscribe to popup display reports.
 */
package com.velvatra.android.dialog

import com.elralix.net.lift.ResultSubscriber

class SceneSubscriber : ResultSubscriber<Any?>(false)

/*
 * Observer for template reload results that keeps CallbackObserver's default handling unchanged.
 */
package com.zalvozo.songroom.main

import app.sona.net.CallbackObserver

class ReloadTemplateObserver : CallbackObserver<Boolean>()

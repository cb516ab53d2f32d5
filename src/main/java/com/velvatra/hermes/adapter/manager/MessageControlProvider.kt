/*
 * Gives MessageManager a function that returns the message DAO from HDBHelper.
 */
package com.velvatra.hermes.adapter.manager

import com.velvatra.hermes.db.HDBHelper
import app.db.dao.MessageDao

val MessageManager.getMessageControlOf: () -> MessageDao
    get() = { HDBHelper.messageDao() }

/*
 * Sends join and reserve requests for a conference and starts a 25-second timer for each. Both
 * paths store the latest conference in one shared field, so a join and a reserve overwrite each
 * other's entry. Each kind keeps one pending timer job, and a new request of that kind cancels the
 * old timer first.
 */
package com.velvatra.mercury.library.whiteboard

import conference.Conference
import conference.ConferenceError
import conference.ConferenceManager
import conference.ConferenceScope
import conference.RequestFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object WhiteBoardInterface {
    var conference: Conference? = null
        private set
    var reserveCallback: ((Conference, ConferenceError?) -> Unit)? = null
    var joinCallback: ((Conference, ConferenceError?) -> Unit)? = null

    var reserveJob: Job? = null
        private set
    var reserveTimeoutCallback: ((Conference, ConferenceError?) -> Unit)? = null
    var joinJob: Job? = null
        private set
    var joinTimeoutCallback: ((Conference, ConferenceError?) -> Unit)? = null

    fun joinConference(conference: Conference) {
        val join = { internalJoin(conference) }
        join()
    }

    fun reserveConference(conference: Conference) {
        val reserve = { internalReserve(conference) }
        reserve()
    }

    private fun internalJoin(conference: Conference) {
        // Cancelling first stops a superseded join from later firing the timeout callback.
        joinJob?.cancel()
        this.conference = conference
        // Reports an error if the join is not settled within 25 seconds.
        joinJob = ConferenceScope.scope().launch {
            delay(25 * 1000L)
            // The lambda captures the parameter, not the shared field, so the timeout reports this
            // call's conference even if a later reserve replaced the field.
            joinTimeoutCallback?.invoke(conference, ConferenceError(-1, "join conference error"))
        }
        ConferenceManager.send(RequestFactory.createJoinRequest(conference.id, conference.userId))
    }

    private fun internalReserve(conference: Conference) {
        reserveJob?.cancel()
        this.conference = conference
        // Reports a timeout if the reservation is not settled within 25 seconds.
        reserveJob = ConferenceScope.scope().launch {
            delay(25 * 1000L)
            reserveTimeoutCallback?.invoke(conference, ConferenceError(-1, "reserve conference timeout"))
        }
        ConferenceManager.send(RequestFactory.createReserveRequest(conference.id, conference.userId, conference.reserveParams))
    }
}

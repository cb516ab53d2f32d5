package app.sona.listener

/**
 * What a room plugin accepts as its event handler: every plugin listener extends it.
 */
interface ListenerAttachable

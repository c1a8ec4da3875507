package session

/** Marks the start of a logout; ProfileFragment.logout() clears the session itself. */
class SessionHelper

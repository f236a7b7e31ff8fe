package callback

/** Marks a helper handed to a full-screen ad; the ad keeps it and calls nothing on it. */
interface AdHelper

package callback

/** Marks a listener handed to an ad for its load and display; the ads keep it and call nothing on it. */
interface AdLoadListener

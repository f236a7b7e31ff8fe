package reciter

import java.io.Serializable

/** A reciter of the reader's audio; ChapterPlaybackItem keeps one and reads nothing of it. */
class ReciterModel : Serializable

package app.quran

import java.io.Serializable

/** One verse of a Translation; nothing reads its members. */
class Verse : Serializable

package com.app.learn_quran.adapter

import app.media.LetterSelectListener
import example.HarakatExampleAdapter

/** The practice pages show examples the same way the harakat example pages do. */
class PracticePagerAdapter(listener: LetterSelectListener) : HarakatExampleAdapter(listener)

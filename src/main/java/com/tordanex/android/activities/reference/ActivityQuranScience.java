package com.tordanex.android.activities.reference;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.BoldHeaderBinding;
import res.R;

/**
 * The Quran sciences page that the home's image opens: a header with a way back.
 */
public class ActivityQuranScience extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_science);
        BoldHeaderBinding binding = BoldHeaderBinding.bind(findViewById(R.id.quranScienceRoot));
        binding.header.setTitleText(R.string.reader_quran_science);
        binding.header.setBGColor(R.attr.readerHeaderBackground);
        binding.header.setCallback(this::finish);
    }
}

/*
 * Supplies a fixed list of seven dhikr phrases. Each is a DhikrModel built from a Turkish
 * transliteration, the Arabic text, two further Latin transliterations and the value 100.
 */
package dhikr;

import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DhikrList {

    /**
     * Every call builds a new list of new DhikrModel objects, so callers never share instances
     * through it. The entries keep the order written here.
     */
    public static final List getDhikrs() {
        return CollectionsKt.listOf(new DhikrModel("Estağfirullahe'l-azîm", "استغفر الله العظيم", "Astaghfirullah al-azim", "Astaghfiroullah al-azim", 100), new DhikrModel("La ilahe illallah", "لا إله إلا الله", "La ilaha illa Allah", "La ilaha illa Allah", 100), new DhikrModel("Ya Hayyu Ya Kayyum", "يا حي يا قيوم", "Ya Hayyu Ya Qayyum", "Ya Hayyou Ya Qayyoum", 100), new DhikrModel("Âllâhümme salli alâ Muhammed", "اللهم صل على محمد", "Allahumma salli ala Muhammad", "Allahoumma salli ala Mohammed", 100), new DhikrModel("La havle ve la kuvvete illa billahil aliyyil azim", "لا حول ولا قوة إلا بالله العلي العظيم", "La hawla wa la quwwata illa billah al-aliyy al-azim", "La hawla wa la qouwwata illa billah al-aliy al-azim", 100), new DhikrModel("Sübhanallahi ve bihamdihi", "سبحان الله وبحمده", "Subhanallahi wa bihamdihi", "Soubhanallahi wa bihamdihi", 100), new DhikrModel("Hasbunallahu ve ni'mel vekil", "حسبنا الله ونعم الوكيل", "Hasbunallahu wa ni'mal wakeel", "Hasbounallahu wa ni'mal wakil", 100));
    }
}

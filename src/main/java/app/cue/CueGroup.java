/*
 * Holds a list of cues with one presentation time in microseconds. The constructor stores the list
 * as an e0_2 made by e0_2.y, and EMPTY pairs e0_2.H() with time zero.
 */
package app.cue;

import com.google.common.collect.e0_2;

import media.MediaUtil;

import java.util.List;

public final class CueGroup {

    public static final CueGroup EMPTY = new CueGroup(e0_2.H(), /* presentationTimeUs= */ 0);

    private static final String FIELD_CUES = MediaUtil.intToKey(0);
    private static final String FIELD_PRESENTATION_TIME = MediaUtil.intToKey(1);

    public final e0_2 cues;
    public final long presentationTimeUs;

    public CueGroup(List<Cue> cues, long presentationTimeUs) {
        this.cues = e0_2.y(cues);
        this.presentationTimeUs = presentationTimeUs;
    }
}

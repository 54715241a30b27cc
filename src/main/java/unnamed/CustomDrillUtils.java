/*
 * Turns a custom drill's available notes, which the drill puts into a map keyed by clef number,
 * into one list of CalendarUtils per clef, each built from a note's id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Bag: a custom drill's notes by clef (CustomDrill.getAvailableNotes) as packed notes (CalendarUtils). */
public final class CustomDrillUtils {
    private CustomDrillUtils() {
    }

    public static Map<Integer, List<CalendarUtils>> pitchesByClef(CustomDrill drill) {
        HashMap<Integer, ArrayList<com.zalberio.musictheory.Note>> notesByClef = new HashMap<>();
        // getAvailableNotes fills the passed map, so a drill that adds nothing gives an empty
        // result.
        drill.getAvailableNotes(notesByClef);
        // Clef keys follow the HashMap's iteration order, while each clef's list keeps its notes'
        // order.
        Map<Integer, List<CalendarUtils>> pitches = new LinkedHashMap<>();
        for (Map.Entry<Integer, ArrayList<com.zalberio.musictheory.Note>> entry : notesByClef.entrySet()) {
            List<CalendarUtils> list = new ArrayList<>();
            for (com.zalberio.musictheory.Note note : entry.getValue()) {
                list.add(new CalendarUtils(note.getId()));
            }
            pitches.put(entry.getKey(), list);
        }
        return pitches;
    }
}

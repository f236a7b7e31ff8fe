/*
 * Starts an HTTP server once for the whole class on a loopback port and checks its JSON answers
 * with Gson: prayer times, cities, calculation methods and adhan files. startServer must run
 * first, because every request URL is built from the port it returns, and stopServer ends the
 * server after the last test. getArray expects status 200 and a JSON array. firstDay also expects
 * exactly one city and returns that city's first day for one school. The tests cover the order and
 * format of the times, the effect of school and method, refused requests, city search and qibla,
 * and WAV downloads.
 */
package prayerserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PrayerTimesServerTest {
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port. start returns the port actually bound, which
        // open and the adhan URL check rely on.
        port = PrayerTimesServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        PrayerTimesServer.stop();
    }

    private static HttpURLConnection open(String path) throws Exception {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
    }

    private static JsonArray getArray(String path) throws Exception {
        HttpURLConnection c = open(path);
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }

    private static JsonObject firstDay(String city, String method, String school) throws Exception {
        JsonArray body = getArray("/api/prayer-times?calculationMethod=" + method + "&cities=" + city + "&locale=en");
        assertEquals(1, body.size());
        // The path is the entry's timeData object, then the array named by school (SHAFI or
        // HANAFI), then its first day.
        return body.get(0).getAsJsonObject().getAsJsonObject("timeData").getAsJsonArray(school).get(0).getAsJsonObject();
    }

    @Test
    public void prayerTimesAreComputedFromTheCitysCoordinates() throws Exception {
        JsonArray body = getArray("/api/prayer-times?calculationMethod=1&cities=istanbul&locale=en");
        JsonObject entry = body.get(0).getAsJsonObject();
        assertEquals("istanbul", entry.get("city").getAsString());
        assertEquals("1", entry.get("calculationMethod").getAsString());
        JsonArray shafi = entry.getAsJsonObject("timeData").getAsJsonArray("SHAFI");
        assertTrue(shafi.size() >= 59);
        JsonObject day = shafi.get(0).getAsJsonObject();
        assertTrue(day.get("date").getAsString().matches("\\d{4}-\\d{2}-01T00:00:00"));
        int previous = -1;
        for (String prayer : new String[] {"fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha"}) {
            String text = day.get(prayer).getAsString();
            int minute = day.get(prayer + "Min").getAsInt();
            // Each time string must be its minute of the day written as HH:mm; for example, minute
            // 785 gives 13:05.
            assertEquals(text, String.format("%02d:%02d", minute / 60, minute % 60));
            // previous starts at -1, so a fajr at minute 0 still passes. Each later prayer must
            // come strictly after the one before it.
            assertTrue(prayer + " follows the one before", minute > previous);
            previous = minute;
        }
        // Istanbul (29°E) keeps UTC+3 (the 45°E meridian's time): its solar noon, and so dhuhr,
        // falls between about 12:50 and 13:20 all year.
        int dhuhr = day.get("dhuhrMin").getAsInt();
        // The bounds in minutes are 765 (12:45) and 805 (13:25), leaving a margin around the
        // expected range.
        assertTrue(dhuhr > 12 * 60 + 45 && dhuhr < 13 * 60 + 25);
        // Mecca lies far south and east in another zone: other times the same day.
        assertTrue(firstDay("mecca", "1", "SHAFI").get("fajrMin").getAsInt() != day.get("fajrMin").getAsInt());
    }

    @Test
    public void schoolAndMethodChangeTheTimes() throws Exception {
        JsonObject shafi = firstDay("london", "1", "SHAFI");
        JsonObject hanafi = firstDay("london", "1", "HANAFI");
        // Hanafi asr waits for a longer shadow, so it comes later. The dhuhr check on the next
        // line shows that the school does not move noon.
        assertTrue(hanafi.get("asrMin").getAsInt() > shafi.get("asrMin").getAsInt());
        assertEquals(shafi.get("dhuhr"), hanafi.get("dhuhr"));
        // The Egyptian method's fajr angle (19.5°) is deeper than the MWL's (18°): an earlier fajr.
        assertTrue(firstDay("london", "2", "SHAFI").get("fajrMin").getAsInt() < shafi.get("fajrMin").getAsInt());
        // Method 6 has no package enum: its own angles (the MWL's) give the MWL's fajr.
        assertEquals(shafi.get("fajr"), firstDay("london", "6", "SHAFI").get("fajr"));
    }

    @Test
    public void unknownMethodIsRefusedAndUnknownCityGivesNothing() throws Exception {
        // An unknown method gets an error status, while an unknown city gets a normal 200 with an
        // empty array.
        assertEquals(404, open("/api/prayer-times?calculationMethod=99&cities=istanbul&locale=en").getResponseCode());
        assertEquals(0, getArray("/api/prayer-times?calculationMethod=1&cities=atlantis&locale=en").size());
    }

    @Test
    public void citiesMethodsAndSearch() throws Exception {
        JsonArray selected = getArray("/api/cities?selected=true&locale=en");
        assertEquals(1, selected.size());
        JsonObject istanbul = selected.get(0).getAsJsonObject();
        assertEquals("Istanbul", istanbul.get("name").getAsString());
        // The qibla from Istanbul points south-east, about 152°.
        double qibla = istanbul.get("qibladegree").getAsDouble();
        assertTrue(qibla > 145 && qibla < 160);

        JsonArray found = getArray("/api/cities/search?q=LON&locale=en");
        // The uppercase query LON matches only the city whose id is london, so matching ignores
        // case.
        assertEquals(1, found.size());
        assertEquals("london", found.get(0).getAsJsonObject().get("id").getAsString());
        // t%C3%BC is the UTF-8 percent-encoding of tü, so the server must decode the query as
        // UTF-8. Two cities match it.
        assertEquals(2, getArray("/api/cities/search?q=t%C3%BCrk&locale=en").size());
        assertEquals(0, getArray("/api/cities/search?q=zzz&locale=en").size());
        // An empty query matches nothing rather than every city.
        assertEquals(0, getArray("/api/cities/search?q=&locale=en").size());

        JsonArray methods = getArray("/api/calculation-methods?locale=en");
        assertTrue(methods.get(0).getAsJsonObject().get("selected").getAsBoolean());
    }

    @Test
    public void adhanListPointsAtDownloadableFiles() throws Exception {
        JsonArray adhans = getArray("/v1/adhan");
        assertEquals(3, adhans.size());
        String url = adhans.get(1).getAsJsonObject().get("downloadUrl").getAsString();
        // downloadUrl is built on the server's own loopback address and port.
        assertTrue(url.startsWith("http://127.0.0.1:" + port + "/v1/adhan/files/"));
        HttpURLConnection file = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, file.getResponseCode());
        try (InputStream in = file.getInputStream()) {
            // A WAV file begins with the four ASCII bytes RIFF.
            assertEquals("RIFF", new String(in.readNBytes(4), StandardCharsets.US_ASCII));
        }
        assertEquals(404, open("/v1/adhan/files/none.wav").getResponseCode());
    }
}

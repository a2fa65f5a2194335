/*
 * Stand-in for the image search site, on 127.0.0.1: answers /resource/BaseSearchResource/get/?data={...}
 * with the entries of catalogue.txt (id, image, words) that hold the query as a word, PAGE at a time
 * from the request's bookmark, with the next bookmark or -end- after the last; serves each entry's
 * image from img/.
 */
package searchserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class SearchServer extends Dispatcher {
    static final int PAGE = 10;
    static final File HOME = new File("stubs/searchserver");

    private final MockWebServer server = new MockWebServer();
    private final List<String[]> catalogue = new ArrayList<>();

    public SearchServer() throws IOException {
        for (String line : Files.readAllLines(new File(HOME, "catalogue.txt").toPath())) {
            catalogue.add(line.split(" "));
        }
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if (url.encodedPath().equals("/resource/BaseSearchResource/get/")) {
            return search(url.queryParameter("data"));
        }
        File file = new File(HOME, "img/" + url.pathSegments().get(url.pathSize() - 1));
        try {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse search(String data) {
        JsonObject options = new Gson().fromJson(data, JsonObject.class).getAsJsonObject("options");
        String query = options.get("query").getAsString().toLowerCase(Locale.ROOT);
        List<String[]> found = new ArrayList<>();
        for (String[] entry : catalogue) {
            if (Arrays.asList(entry).subList(2, entry.length).contains(query)) {
                found.add(entry);
            }
        }
        JsonArray bookmarks = options.getAsJsonArray("bookmarks");
        String bookmark = bookmarks.size() == 0 ? "0" : bookmarks.get(0).getAsString();
        int start = bookmark.equals("-end-") ? found.size() : Integer.parseInt(bookmark);
        int end = Math.min(start + PAGE, found.size());
        List<Object> results = new ArrayList<>();
        for (String[] entry : found.subList(start, end)) {
            // The 474x and orig links differ only in one path segment, and dispatch serves the
            // same file for both, so no scaled copy is ever sent.
            String image = url() + "img/%s/" + entry[0] + "/" + entry[1] + ".png";
            results.add(Map.of("images", Map.of("474x", Map.of("url", String.format(image, "474x")),
                    "orig", Map.of("url", String.format(image, "orig")))));
        }
        String next = end < found.size() ? String.valueOf(end) : "-end-";
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(new Gson().toJson(Map.of(
                "resource_response", Map.of("data", Map.of("results", results)),
                "resource", Map.of("options", Map.of("bookmarks", List.of(next))))));
    }
}

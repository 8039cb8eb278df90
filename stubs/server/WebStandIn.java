// Stand-in for the web services the app calls (search suggestions, example sentences and the
// dictionary, translation, the pronunciation page, the lesson audio in storage, YouTube playlists
// and related videos), which cannot be had here. start() runs it beside the start and the tests:
// http on 127.0.0.1:80 and https on :443. The run setting in pom.xml points the code's host names
// at it (jdk.net.hosts.file = stubs/server/hosts) and trusts the certificate that the build makes
// for them. Each answer is computed from the request (video lists from the playlist or video id) and
// the word list beside this file (words.tsv); the lesson audio is a fixed half second of silence.
// To add a service: one line in HANDLERS ("host/path prefix" -> method answering that path), and the
// host name in stubs/server/hosts.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WebStandIn {
    /** Answers one request: the body, worked out from the path and the query parameters. */
    public interface Handler {
        String answer(String path, Map<String, String> query) throws Exception;
    }

    static final Map<String, Handler> HANDLERS = new LinkedHashMap<>();

    static {
        HANDLERS.put("suggestqueries.google.com/complete/search", WebStandIn::suggest);
        HANDLERS.put("api.tracau.vn/", WebStandIn::tracau);
        HANDLERS.put("translate.googleapis.com/translate_a/single", WebStandIn::translate);
        HANDLERS.put("translation.googleapis.com/language/translate/v2", WebStandIn::translateV2);
        HANDLERS.put("youglish.com/pronounce/", WebStandIn::pronounce);
        HANDLERS.put("firebasestorage.googleapis.com/v0/b/", WebStandIn::lessonAudio);
        HANDLERS.put("www.googleapis.com/youtube/v3/playlistItems", WebStandIn::playlistItems);
        HANDLERS.put("www.googleapis.com/youtube/v3/search", WebStandIn::relatedVideos);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final char[] PASSWORD = "standin".toCharArray();
    private static boolean started;
    private static List<String[]> words;

    private WebStandIn() {
    }

    /**
     * Starts the server in a JVM of its own (the Android host's TLS provider does not serve the JDK's
     * https server), once, unless one already answers; it stops when this JVM ends.
     */
    public static synchronized void start() throws Exception {
        if (started || answers()) return;
        started = true;
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"),
                "-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"),
                "-Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore"),
                WebStandIn.class.getName()).redirectOutput(ProcessBuilder.Redirect.INHERIT)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 100 && !answers(); i++) Thread.sleep(100);
    }

    private static boolean answers() {
        try (Socket socket = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Serves http on 127.0.0.1:80 and https on :443 until its standard input closes. */
    public static void main(String[] args) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", WebStandIn::serve);
        http.start();
        File dir = new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", WebStandIn::serve);
        https.start();
        while (System.in.read() >= 0) {
            // The starting JVM holds the other end; it closes when that JVM ends.
        }
        System.exit(0);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        int status = 404;
        String body = "not found";
        for (Map.Entry<String, Handler> handler : HANDLERS.entrySet()) {
            if (!(host + path).startsWith(handler.getKey())) continue;
            try {
                body = handler.getValue().answer(path, query(exchange.getRequestURI().getRawQuery()));
                status = 200;
            } catch (Exception e) {
                status = 500;
                body = e.toString();
            }
            break;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    /** The word list: each row {English, Vietnamese}; a row without a space is a word, else a sentence. */
    static synchronized List<String[]> words() throws IOException {
        if (words == null) {
            File dir = new File(System.getProperty("jdk.net.hosts.file")).getParentFile();
            words = new ArrayList<>();
            for (String line : Files.readAllLines(new File(dir, "words.tsv").toPath())) {
                if (!line.startsWith("#") && line.contains("\t")) words.add(line.split("\t", 2));
            }
        }
        return words;
    }

    /** Lower case without accents, so "hoc" finds "học". */
    static String plain(String s) {
        return Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").replace('đ', 'd');
    }

    /** Sentences (rows with a space) whose column holds the word, as a whole word. */
    static List<String[]> sentencesWith(String word, int column) throws IOException {
        Pattern pattern = Pattern.compile("(?<!\\p{L})" + Pattern.quote(plain(word)) + "(?!\\p{L})");
        List<String[]> found = new ArrayList<>();
        for (String[] row : words()) {
            if (row[0].contains(" ") && pattern.matcher(plain(row[column])).find()) found.add(row);
        }
        return found;
    }

    /** Google suggest: ["q", [entries starting with q]]. */
    static String suggest(String path, Map<String, String> query) throws IOException {
        String q = query.getOrDefault("q", "");
        List<String> found = new ArrayList<>();
        for (String[] row : words()) {
            if (found.size() < 10 && plain(row[0]).startsWith(plain(q))) found.add(row[0]);
        }
        return GSON.toJson(Arrays.asList(q, found));
    }

    /**
     * Dictionary and example sentences: /KEY/s/WORD/LANG. "sentences" holds the sentences with the
     * word (in Vietnamese unless LANG is "en" or "ev"); "tratu" holds the word's English-Vietnamese
     * entry, or nothing for a word not in the list.
     */
    static String tracau(String path, Map<String, String> query) throws IOException {
        String[] parts = path.split("/");
        String word = parts[3];
        int column = parts[4].equals("en") || parts[4].equals("ev") ? 0 : 1;
        List<Map<String, Object>> sentences = new ArrayList<>();
        StringBuilder examples = new StringBuilder();
        for (String[] row : sentencesWith(word, column)) {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("en", row[0]);
            fields.put("vi", row[1]);
            sentences.add(Map.of("fields", fields));
            examples.append("<li>").append(row[0]).append(" = ").append(row[1]).append("</li>");
        }
        List<Map<String, Object>> entries = new ArrayList<>();
        for (String[] row : words()) {
            if (!row[0].contains(" ") && row[0].equalsIgnoreCase(word)) {
                String html = "<article id=\"dict_ev\"><h2 style=\"color:#1565C0\">" + row[0] + "</h2><ul><li>"
                        + row[1] + "</li></ul><ol>" + examples + "</ol></article>";
                entries.add(Map.of("fields", Map.of("word", row[0], "fulltext", html)));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sentences", sentences);
        answer.put("tratu", entries);
        return GSON.toJson(answer);
    }

    /**
     * Google translate (client=gtx): [[["translation","source"]],null,"sl"]. A sentence in the list
     * gets its pair; otherwise each known word or phrase is replaced, and the rest stays as it is.
     */
    static String translate(String path, Map<String, String> query) throws IOException {
        String text = query.getOrDefault("q", "");
        // The third element echoes sl, so sl=auto stays "auto"; Google's answer puts the detected
        // language there.
        return GSON.toJson(Arrays.asList(List.of(Arrays.asList(translated(text, query.get("sl")), text, null, null, 1)), null, query.get("sl")));
    }

    /** Google Cloud Translation v2: {"data":{"translations":[{"translatedText":"..."}]}}, worked out as above. */
    static String translateV2(String path, Map<String, String> query) throws IOException {
        // Reads one q, and a repeated q keeps only its last value, while the v2 API returns a
        // translation for each q.
        String result = translated(query.getOrDefault("q", ""), query.get("source"));
        return GSON.toJson(Map.of("data", Map.of("translations", List.of(Map.of("translatedText", result)))));
    }

    private static String translated(String text, String sourceLanguage) throws IOException {
        int from = "vi".equals(sourceLanguage) ? 1 : 0;
        Map<String, String> known = new HashMap<>();
        List<String> sources = new ArrayList<>();
        for (String[] row : words()) {
            if (known.putIfAbsent(row[from].toLowerCase(Locale.ROOT), row[1 - from]) == null) sources.add(row[from]);
        }
        String result = known.get(text.trim().toLowerCase(Locale.ROOT));
        if (result == null) {
            sources.sort((a, b) -> b.length() - a.length());
            StringBuilder alternatives = new StringBuilder();
            for (String source : sources) {
                alternatives.append(alternatives.length() > 0 ? "|" : "").append(Pattern.quote(source));
            }
            Matcher matcher = Pattern.compile("(?iu)(?<!\\p{L})(" + alternatives + ")(?!\\p{L})").matcher(text);
            StringBuffer out = new StringBuffer();
            while (matcher.find()) {
                matcher.appendReplacement(out, Matcher.quoteReplacement(known.get(matcher.group(1).toLowerCase(Locale.ROOT))));
            }
            result = matcher.appendTail(out).toString();
        }
        return result;
    }

    /** Pronunciation page for /pronounce/WORD/english: the word and the sentences that say it. */
    static String pronounce(String path, Map<String, String> query) throws IOException {
        String word = path.split("/")[2];
        StringBuilder page = new StringBuilder("<html><body><h1>" + word + "</h1><ul>");
        for (String[] row : sentencesWith(word, 0)) page.append("<li>").append(row[0]).append("</li>");
        return page.append("</ul></body></html>").toString();
    }

    /**
     * A dialogue lesson's audio, /v0/b/BUCKET/o/lidav2/FILE: half a second of silence as 16-bit
     * mono WAV at 11025 Hz. Every byte of it stays below 0x80, so the text body carries it unchanged.
     */
    static String lessonAudio(String path, Map<String, String> query) {
        int samples = 5512;
        StringBuilder wav = new StringBuilder("RIFF");
        littleEndian(wav, 36 + samples * 2, 4).append("WAVEfmt ");
        littleEndian(wav, 16, 4);
        littleEndian(wav, 1, 2);
        littleEndian(wav, 1, 2);
        littleEndian(wav, 11025, 4);
        littleEndian(wav, 11025 * 2, 4);
        littleEndian(wav, 2, 2);
        littleEndian(wav, 16, 2).append("data");
        littleEndian(wav, samples * 2, 4);
        return wav.append(new String(new char[samples * 2])).toString();
    }

    private static StringBuilder littleEndian(StringBuilder out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.append((char) ((value >> (8 * i)) & 0xFF));
        return out;
    }

    /** An 11-character video id made from the text. */
    static String videoId(String seed) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        return Base64.getUrlEncoder().encodeToString(digest).substring(0, 11);
    }

    /** How many videos a list answer holds: maxResults, at most 5. */
    static int count(Map<String, String> query) {
        // YouTube accepts maxResults up to 50, but here at most 5 come back, and a value that is
        // not a number fails with 500 rather than YouTube's 400.
        return Math.min(Integer.parseInt(query.getOrDefault("maxResults", "5")), 5);
    }

    /**
     * YouTube playlistItems: {"items":[{"snippet":{"title","description","resourceId":{"videoId"}}}]},
     * the playlist's videos, each named by an id made from the playlist id and its place.
     */
    static String playlistItems(String path, Map<String, String> query) throws Exception {
        String playlist = query.get("playlistId");
        List<Object> items = new ArrayList<>();
        for (int i = 1; i <= count(query); i++) {
            // Only title, description and resourceId; YouTube's playlist item snippet also carries
            // channel, position, date and thumbnails.
            Map<String, Object> snippet = new LinkedHashMap<>();
            snippet.put("title", "Video " + i + " of " + playlist);
            snippet.put("description", "Playlist " + playlist + ", video " + i);
            snippet.put("resourceId", Map.of("kind", "youtube#video", "videoId", videoId(playlist + "/" + i)));
            items.add(Map.of("snippet", snippet));
        }
        return GSON.toJson(Map.of("items", items));
    }

    /**
     * YouTube search with relatedToVideoId: {"items":[{"id":{"videoId"},"snippet":{"title","description"}}]},
     * videos named by ids made from the given video id.
     */
    static String relatedVideos(String path, Map<String, String> query) throws Exception {
        String video = query.get("relatedToVideoId");
        List<Object> items = new ArrayList<>();
        for (int i = 1; i <= count(query); i++) {
            // Only title and description; a YouTube search snippet also carries channel, date and
            // thumbnails.
            Map<String, Object> snippet = new LinkedHashMap<>();
            snippet.put("title", "Related to " + video + " #" + i);
            snippet.put("description", "A video like " + video);
            items.add(Map.of("id", Map.of("kind", "youtube#video", "videoId", videoId(video + "/" + i)), "snippet", snippet));
        }
        return GSON.toJson(Map.of("items", items));
    }
}

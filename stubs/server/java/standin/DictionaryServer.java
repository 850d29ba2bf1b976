/*
 * Stand-in for the free dictionary web service (GET /api/v2/entries/<lang>/<word>): answers English
 * words in that API's JSON shape from WordNet 3.1 (extjwnl with its WordNet data jar): one entry with
 * a meaning per part of speech, each sense giving its definition, example and synonyms. Unknown
 * words and other languages get 404.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entries carry only word and meanings; the public service also returns phonetics, license and
 * source URLs, and antonyms alongside synonyms.
 */
public class DictionaryServer {

    public static int start(int port) throws IOException, JWNLException {
        Dictionary wordNet = Dictionary.getDefaultResourceInstance();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v2/entries/", exchange -> handle(exchange, wordNet));
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException, JWNLException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 5001);
        System.out.println("Dictionary stand-in on http://127.0.0.1:" + port + "/api/v2/entries/");
    }

    private static void handle(HttpExchange exchange, Dictionary wordNet) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getRawPath().substring("/api/v2/entries/".length()).split("/");
            if (parts.length != 2 || !parts[0].toLowerCase().split("[-_]")[0].equals("en")) {
                // The public service's 404 body also has message and resolution fields; this stub
                // sends only title.
                reply(exchange, 404, Map.of("title", "No Definitions Found"));
                return;
            }
            String word = URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            List<Map<String, Object>> meanings = new ArrayList<>();
            for (POS pos : POS.getAllPOS()) {
                IndexWord indexWord = wordNet.lookupIndexWord(pos, word);
                if (indexWord == null) {
                    continue;
                }
                List<Map<String, Object>> definitions = new ArrayList<>();
                for (Synset synset : indexWord.getSenses()) {
                    definitions.add(definition(synset, indexWord.getLemma()));
                }
                Map<String, Object> meaning = new LinkedHashMap<>();
                meaning.put("partOfSpeech", pos.getLabel());
                meaning.put("definitions", definitions);
                meanings.add(meaning);
            }
            if (meanings.isEmpty()) {
                reply(exchange, 404, Map.of("title", "No Definitions Found"));
                return;
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("word", word);
            entry.put("meanings", meanings);
            reply(exchange, 200, List.of(entry));
        } catch (Exception e) {
            reply(exchange, 500, Map.of("title", String.valueOf(e.getMessage())));
        }
    }

    // A WordNet gloss is the definition followed by "; "-separated quoted examples.
    private static Map<String, Object> definition(Synset synset, String lemma) {
        List<String> text = new ArrayList<>();
        String example = null;
        for (String part : synset.getGloss().split("; ")) {
            if (part.startsWith("\"")) {
                if (example == null) {
                    example = part.replace("\"", "");
                }
            } else {
                text.add(part);
            }
        }
        Set<String> synonyms = new LinkedHashSet<>();
        for (Word other : synset.getWords()) {
            if (!other.getLemma().equalsIgnoreCase(lemma)) {
                synonyms.add(other.getLemma());
            }
        }
        Map<String, Object> definition = new LinkedHashMap<>();
        definition.put("definition", String.join("; ", text));
        if (example != null) {
            definition.put("example", example);
        }
        // No antonyms list is added beside synonyms, unlike the public service's definitions.
        definition.put("synonyms", new ArrayList<>(synonyms));
        return definition;
    }

    private static void reply(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

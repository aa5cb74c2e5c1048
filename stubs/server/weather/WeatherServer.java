// Stand-in for the weather service the app queries (its v3 JSON API: weather/now.json,
// weather/daily.json and life/suggestion.json), which can't be reached from here. A JDK HTTP
// server on 127.0.0.1 answers for the city asked, by Chinese name or pinyin in any case, from
// cities.csv beside it; the life suggestions are worked out from that day's weather.
package weather;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public final class WeatherServer {
    record Day(String name, String pinyin, String text, int code, int high, int low,
               String windDirection, int windScale, int humidity) {
    }

    private final Map<String, List<Day>> cities = new HashMap<>();
    private final HttpServer server;

    private WeatherServer() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WeatherServer.class.getResourceAsStream("cities.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split(",");
                Day day = new Day(f[0], f[1], f[3], Integer.parseInt(f[4]), Integer.parseInt(f[5]),
                        Integer.parseInt(f[6]), f[7], Integer.parseInt(f[8]), Integer.parseInt(f[9]));
                List<Day> days = cities.computeIfAbsent(f[0], k -> new ArrayList<>());
                days.add(day);
                cities.putIfAbsent(f[1].toLowerCase(Locale.ROOT), days);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v3/", this::handle);
        server.start();
    }

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static WeatherServer start() throws IOException {
        return new WeatherServer();
    }

    /** What the app's bftq.weather.base setting takes to query this stand-in. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v3";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        // Only the location parameter decides the city, matched case-insensitively against a
        // Chinese name or pinyin from cities.csv; other parameters such as key, language and unit
        // are ignored, while the real service checks the key and also accepts coordinates or an IP
        // as the location.
        List<Day> days = cities.get(query.getOrDefault("location", "").trim().toLowerCase(Locale.ROOT));
        if (days == null) {
            send(exchange, 404, Map.of("status", "The location can not be found.", "status_code", "AP010010"));
            return;
        }
        Day today = days.get(0);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("location", Map.of("id", today.pinyin(), "name", today.name(), "country", "CN"));
        switch (exchange.getRequestURI().getPath()) {
            case "/v3/weather/now.json":
                // The current temperature here is the rounded mean of the day's high and low, so a
                // high of 30 and a low of 21 give 25.5 and report "26", whereas the real service
                // reports the observed temperature.
                result.put("now", Map.of("text", today.text(), "code", String.valueOf(today.code()),
                        "temperature", String.valueOf(Math.round((today.high() + today.low()) / 2.0))));
                break;
            case "/v3/weather/daily.json":
                int start = Integer.parseInt(query.getOrDefault("start", "0"));
                int count = Integer.parseInt(query.getOrDefault("days", "3"));
                List<Map<String, String>> daily = new ArrayList<>();
                for (int i = start; i < Math.min(days.size(), start + count); i++) {
                    daily.add(daily(days.get(i), LocalDate.now().plusDays(i)));
                }
                result.put("daily", daily);
                break;
            case "/v3/life/suggestion.json":
                result.put("suggestion", List.of(suggestion(today)));
                break;
            default:
                send(exchange, 404, Map.of("status", "The API does not exist.", "status_code", "AP100001"));
                return;
        }
        // last_update here is always 08:00 of today's date, not the time the data last changed.
        result.put("last_update", LocalDate.now() + "T08:00:00+08:00");
        send(exchange, 200, Map.of("results", List.of(result)));
    }

    private static Map<String, String> daily(Day day, LocalDate date) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("date", date.toString());
        map.put("text_day", day.text());
        map.put("code_day", String.valueOf(day.code()));
        map.put("high", String.valueOf(day.high()));
        map.put("low", String.valueOf(day.low()));
        map.put("wind_direction", day.windDirection());
        map.put("wind_scale", String.valueOf(day.windScale()));
        map.put("humidity", String.valueOf(day.humidity()));
        return map;
    }

    /** The day's life suggestions by plain rules on its weather code, temperatures, wind and humidity. */
    private static Map<String, Object> suggestion(Day day) {
        int code = day.code();
        boolean sunny = code <= 3;
        boolean cloudy = code >= 4 && code <= 9;
        boolean wet = code >= 10 && code <= 25;
        boolean haze = code >= 26 && code <= 31;
        boolean windy = day.windScale() >= 5;
        double t = (day.high() + day.low()) / 2.0;
        String sun = sunny ? (t >= 20 ? "强" : "中等") : cloudy ? "弱" : "最弱";
        String summary = day.text() + "，" + day.low() + "~" + day.high() + "°C，";
        Function<String, Map<String, String>> tip = brief -> item(brief, summary + brief + "。");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ac", tip.apply(t >= 28 ? "开启制冷空调" : t <= 8 ? "开启制暖空调" : "较少开启"));
        map.put("air_pollution", haze ? item("较差", "气象条件不利于空气污染物扩散，请减少外出。")
                : windy || wet ? item("良", "气象条件有利于空气污染物扩散。")
                : item("中", "气象条件对空气污染物扩散无明显影响。"));
        map.put("airing", tip.apply(wet ? "不宜" : sunny && day.humidity() < 60 ? "适宜" : "基本适宜"));
        map.put("allergy", tip.apply(windy || haze ? "易发" : "不易发"));
        map.put("beer", tip.apply(t >= 25 ? "适宜" : t < 10 ? "不适宜" : "较适宜"));
        map.put("boating", tip.apply(wet || windy ? "不适宜" : "适宜"));
        map.put("car_washing", tip.apply(wet || haze ? "不宜" : "适宜"));
        map.put("comfort", tip.apply(t >= 28 ? "热" : t >= 18 ? "舒适" : t >= 10 ? "凉" : "冷"));
        map.put("fishing", tip.apply(wet || windy ? "不宜" : "适宜"));
        map.put("flu", tip.apply(day.high() - day.low() >= 10 || t < 5 ? "易发" : "少发"));
        map.put("kiteflying", tip.apply(wet ? "不宜" : day.windScale() >= 2 && day.windScale() <= 4 ? "适宜" : "不太适宜"));
        map.put("road_condition", tip.apply(wet ? "湿滑" : haze ? "能见度低" : "干燥"));
        map.put("shopping", tip.apply(wet ? "较适宜" : "适宜"));
        map.put("sport", tip.apply(wet || windy || haze ? "较不宜" : "适宜"));
        map.put("sunscreen", tip.apply(sun));
        map.put("umbrella", tip.apply(wet ? "带伞" : "不用带伞"));
        map.put("uv", tip.apply(sun));
        return map;
    }

    private static Map<String, String> item(String brief, String details) {
        return Map.of("brief", brief, "details", details);
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Fetches current, three-day and life-suggestion weather for a location over HTTP and parses each
 * JSON reply with Gson into its entity class. The three public methods differ only in path and
 * extra query text and share one private get that builds the URL, opens the connection, parses and
 * disconnects. One instance is shared through getInstance, and its single Gson object serves every
 * call.
 */
package com.raldador.bftq.data;

import com.google.gson.Gson;
import com.raldador.bftq.entity.CurrentWeatherBean;
import com.raldador.bftq.entity.ThreeDayWeatherBean;
import com.raldador.bftq.entity.WeatherLifeBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import me.goldze.mvvmhabit.base.BaseModel;

/**
 * The app's one source of weather: the weather service's v3 JSON API. Its base address and key
 * are the settings bftq.weather.base and bftq.weather.key (system properties).
 */
public class DemoRepository extends BaseModel {
    public static final String BASE_SETTING = "bftq.weather.base";
    public static final String KEY_SETTING = "bftq.weather.key";
    private static final String DEFAULT_BASE = "https://api.seniverse.com/v3";
    private static volatile DemoRepository INSTANCE;
    private final Gson gson = new Gson();

    public static DemoRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (DemoRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DemoRepository();
                }
            }
        }
        return INSTANCE;
    }

    public CurrentWeatherBean getCurrentWeather(String location) throws IOException {
        return get("/weather/now.json", location, "", CurrentWeatherBean.class);
    }

    public ThreeDayWeatherBean getThreeDayWeather(String location) throws IOException {
        return get("/weather/daily.json", location, "&start=0&days=3", ThreeDayWeatherBean.class);
    }

    public WeatherLifeBean getWeatherLife(String location) throws IOException {
        return get("/life/suggestion.json", location, "", WeatherLifeBean.class);
    }

    private <T> T get(String path, String location, String extra, Class<T> type) throws IOException {
        // Each value is URL-encoded as UTF-8, so a location "san francisco" becomes
        // "san+francisco"; the key falls back to empty when its property is unset, and extra is
        // appended raw, so it must already begin with "&", as in "&start=0&days=3".
        String query = "?key=" + URLEncoder.encode(System.getProperty(KEY_SETTING, ""), "UTF-8")
                + "&location=" + URLEncoder.encode(location, "UTF-8")
                + "&language=zh-Hans&unit=c" + extra;
        URL url = new URL(System.getProperty(BASE_SETTING, DEFAULT_BASE) + path + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Both timeouts are 5000 ms; a connect or read that takes longer throws an IOException out
        // to the caller.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        // Reading the body sends the request; an HTTP error status makes getInputStream throw
        // before Gson runs, and the finally block disconnects on success and failure alike.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } finally {
            connection.disconnect();
        }
    }
}

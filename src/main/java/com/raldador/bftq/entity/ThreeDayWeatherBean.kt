package com.raldador.bftq.entity

/** The weather service's weather/daily.json response, asked for three days from today. */
class ThreeDayWeatherBean {
    var results: List<Result>? = null

    class Result {
        var daily: List<Daily>? = null
    }

    class Daily {
        var text_day: String? = null
        var code_day: String? = null
        var high: String? = null
        var low: String? = null
        var wind_direction: String? = null
        var wind_scale: String? = null
    }
}

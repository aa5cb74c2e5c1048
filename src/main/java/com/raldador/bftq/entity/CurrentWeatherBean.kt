/*
 * Nested mutable classes mirror the JSON tree: a results list whose entries hold a location name
 * and the now temperature, and any field absent from the answer stays null.
 */
package com.raldador.bftq.entity

/** The weather service's weather/now.json response. */
class CurrentWeatherBean {
    var results: List<Result>? = null

    class Result {
        var location: Location? = null
        var now: Now? = null
    }

    class Location {
        var name: String? = null
    }

    class Now {
        var temperature: String? = null
    }
}
